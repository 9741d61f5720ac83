package com.luciad.ogc.filter.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.internal.ogc.filter.model.TLinOGCFilter20DataTypes;
import com.luciad.internal.ogc.filter.xml.TLinFilterDataModelTransformationFactory;
import com.luciad.ogc.filter.model.TLcdOGCFilter;

import java.util.List;

import javax.xml.namespace.QName;

import org.junit.Test;

/**
 * Transformations between the version-neutral filter objects and the FES 2.0 and 1.1 models (job B10).
 */
public class TLinFilterDataModelTransformationFactoryTest {

  @Test
  public void neutralFilterGoesTo20AndBack() {
    TLcdOGCFilter filter = Filter20XMLTest.expectedFilter();
    ILcdDataObject fes = (ILcdDataObject) TLinFilterDataModelTransformationFactory.createSuperTo20Transformer().transform(filter);
    assertEquals(TLinOGCFilter20DataTypes.FilterType, fes.getDataType());
    ILcdDataObject or = (ILcdDataObject) fes.getValue("comparisonOps_spatialOps_temporalOps_logicOps_extensionOps_Function__Id");
    assertEquals(new QName("http://www.opengis.net/fes/2.0", "Or"), or.getValue("type"));
    assertEquals(2, ((List<?>) or.getValue("comparisonOps_spatialOps_temporalOps_logicOps_extensionOps_Function__Id")).size());

    Object back = TLinFilterDataModelTransformationFactory.create20ToSuperTransformer().transform(fes);
    assertEquals(filter, back);
  }

  @Test
  public void filter11ObjectsAreTheNeutralObjects() {
    TLcdOGCFilter filter = TLcdOGCFilterDecoderTest.expectedFilter();
    assertSame(filter, TLinFilterDataModelTransformationFactory.create11ToSuperTransformer().transform(filter));
    assertSame(filter, TLinFilterDataModelTransformationFactory.createSuperTo11Transformer().transform(filter));
  }
}
