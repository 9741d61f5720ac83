/*
 * Checks how SE parameter values built from text and expressions evaluate on a data object: a mix
 * of parts is joined as text, a single part keeps the type of its value, and a measure takes a
 * unit unless its text ends in px. Each test uses one StyleContext made from an ExpressionFactory
 * with its other three arguments null, and road builds a fresh Road object on each call.
 */
package com.luciad.internal.ogc.sld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.evaluator.ExpressionFactory;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.view.gxy.StyleContext;
import com.luciad.internal.ogc.sld.label.MeasureExpression;
import com.luciad.util.TLcdDistanceUnit;
import com.luciad.util.iso19103.TLcdISO19103Measure;

import java.net.URI;

import java.util.Arrays;

import org.junit.Test;

/**
 * An SE parameter value (literal text mixed with expressions) evaluated on a feature.
 */
public class SldValueExpressionTest {

  /**
   * Builds a new data model on each call, with ref typed as a string and lanes as an object, so
   * lanes can hold a number, a list or a double across the cases.
   */
  private static TLcdDataObject road(String aRef, Object aLanes) {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://example.org/roads");
    builder.typeBuilder("Road").addProperty("ref", TLcdCoreDataTypes.STRING_TYPE);
    builder.typeBuilder("Road").addProperty("lanes", TLcdCoreDataTypes.OBJECT_TYPE);
    TLcdDataType type = builder.createDataModel().getDeclaredType("Road");
    TLcdDataObject road = new TLcdDataObject(type);
    road.setValue("ref", aRef);
    road.setValue("lanes", aLanes);
    return road;
  }

  @Test
  public void mixedContentIsJoinedAsText() {
    StyleContext context = new StyleContext(new ExpressionFactory(), null, null, null);
    // The two parts, the text "Road " and the ref property, are joined in order, giving "Road A1"
    // for ref A1.
    Expression label = new Expression(Arrays.asList("Road ", TLcdOGCFilterFactory.property("ref")));
    assertEquals("Road A1", new SldValueExpression(label, context).evaluateText(road("A1", 2)));

    // A single part keeps its type; a collection value is listed.
    Expression lanes = new Expression(TLcdOGCFilterFactory.property("lanes"));
    assertEquals(2, new SldValueExpression(lanes, context).evaluate(road("A1", 2)));
    // A list value of lanes comes back as the text "[2, 3]", not as the list itself.
    assertEquals("[2, 3]", new SldValueExpression(lanes, context).evaluate(road("A1", Arrays.asList(2, 3))));
    // A null Expression gives null text rather than an exception.
    assertNull(new SldValueExpression(null, context).evaluateText(road("A1", 2)));
    // a single expression part without an expression has no value
    assertNull(new SldValueExpression(new Expression((ILcdOGCExpression) null), context).evaluateText(road("A1", 2)));
  }

  @Test
  public void measuresCarryTheirUnitUnlessGivenInPixels() {
    StyleContext context = new StyleContext(new ExpressionFactory(), null, null, null);
    URI metre = URI.create("http://www.opengeospatial.org/se/units/metre");
    // The metre URI turns the lanes value 3.5 into a measure of 3.5 with the metre unit of
    // TLcdDistanceUnit.
    Object width = new MeasureExpression(new Expression(TLcdOGCFilterFactory.property("lanes")), metre, context).evaluate(road("A1", 3.5));
    assertEquals(3.5, ((TLcdISO19103Measure) width).getValue(), 1e-6);
    assertSame(TLcdDistanceUnit.METRE_UNIT, ((TLcdISO19103Measure) width).getUnitOfMeasure());
    // The text "12px" is read as 12 pixels and returned as the float 12, with the metre unit
    // ignored.
    assertEquals(12f, new MeasureExpression(new Expression("12px"), metre, context).evaluate(road("A1", 2)));
    // Without a unit the value 2 is returned as the float 2f, not as a measure.
    assertEquals(2f, new MeasureExpression(new Expression(TLcdOGCFilterFactory.property("lanes")), null, context).evaluate(road("A1", 2)));
  }
}
