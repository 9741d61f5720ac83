/*
 * Checks two data models built in code: the SE model, whose declared types include styles, rules
 * and raster symbolizers and whose function types extend the filter expression type, and the SLD
 * model, whose types create instances of the style classes. The first test also checks that a
 * style's rule list can be filled in place.
 */
package com.luciad.internal.ogc.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;
import com.luciad.ogc.sld.style.SldDataTypes;

import java.util.List;

import org.junit.Test;

/**
 * The SE 1.1 data model and the SLD ("se/super") data model, built in code.
 */
public class SeDataModelTest {

  @Test
  public void seModelHoldsTheSymbologyEncodingTypes() {
    TLcdDataModel se = SeDataModel.getDataModel();
    assertEquals("http://www.opengis.net/se", se.getName());
    assertNotNull(se.getDeclaredType("FeatureTypeStyleType"));
    assertNotNull(se.getDeclaredType("RasterSymbolizerType"));
    // SE functions are filter expressions.
    assertTrue(TLcdOGCFilterDataTypes.ExpressionType.isAssignableFrom(se.getDeclaredType("RecodeType")));

    ILcdDataObject style = SeDataModel.FEATURE_TYPE_STYLE_TYPE.newInstance();
    style.setValue("Name", "roads");
    ILcdDataObject rule = se.getDeclaredType("RuleType").newInstance();
    rule.setValue("MaxScaleDenominator", 50000.0);
    @SuppressWarnings("unchecked")
    List<Object> rules = (List<Object>) style.getValue("Rule_OnlineResource");
    rules.add(rule);
    assertEquals(1, ((List<?>) style.getValue("Rule_OnlineResource")).size());
    assertEquals("roads", style.getValue("Name"));
  }

  @Test
  public void sldModelMapsTypesToTheStyleClasses() {
    TLcdDataModel sld = SldDataTypes.getDataModel();
    assertEquals("http://www.opengis.net/se/super", sld.getName());
    // Each SLD type maps to a style class through getInstanceClass, and newInstance returns an
    // object of that class, as the text symbolizer check below shows.
    assertEquals(com.luciad.ogc.sld.style.FeatureTypeStyle.class, SldDataTypes.featureTypeStyleType.getInstanceClass());
    // The text symbolizer type stands under the class name PolygonSymbolizer2.
    assertEquals(com.luciad.ogc.sld.style.PolygonSymbolizer2.class, SldDataTypes.textSymbolizerType.getInstanceClass());
    assertTrue(SldDataTypes.textSymbolizerType.newInstance() instanceof com.luciad.ogc.sld.style.PolygonSymbolizer2);
  }
}
