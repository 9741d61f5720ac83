/*
 * Checks the transformers that convert between the version-neutral filter objects and the FES 2.0
 * and 1.1 models. For 2.0, a neutral object is turned into a data object and back, and must equal
 * the original. The checks cover logic, spatial and resource-id content. For 1.1, the transformers
 * must return the very instance they are given in both directions.
 */
package com.luciad.ogc.filter.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.internal.ogc.filter.model.TLinOGCFilter20DataTypes;
import com.luciad.internal.ogc.filter.xml.TLinFilterDataModelTransformationFactory;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCDistance;
import com.luciad.ogc.filter.model.TLcdOGCDistanceBuffer;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.filter.model.TLcdOGCResourceId;
import com.luciad.reference.TLcdGeodeticReference;
import com.luciad.shape.shape2D.TLcdLonLatBounds;
import com.luciad.shape.shape2D.TLcdLonLatPoint;
import com.luciad.shape.shape2D.TLcdLonLatPolygon;
import com.luciad.util.TLcdDistanceUnit;

import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.namespace.QName;

import org.junit.Test;

/**
 * Transformations between the version-neutral filter objects and the FES 2.0 and 1.1 models.
 */
public class TLinFilterDataModelTransformationFactoryTest {

  @Test
  public void neutralFilterGoesTo20AndBack() {
    TLcdOGCFilter filter = Filter20XMLTest.expectedFilter();
    // Converts the neutral filter into an FES 2.0 data object whose data type is FilterType.
    ILcdDataObject fes = (ILcdDataObject) TLinFilterDataModelTransformationFactory.createSuperTo20Transformer().transform(filter);
    assertEquals(TLinOGCFilter20DataTypes.FilterType, fes.getDataType());
    // This long property name holds the filter's single top-level operator, whichever kind it is.
    ILcdDataObject or = (ILcdDataObject) fes.getValue("comparisonOps_spatialOps_temporalOps_logicOps_extensionOps_Function__Id");
    // The operator's type property carries the element QName in the FES 2.0 namespace, here Or.
    assertEquals(new QName("http://www.opengis.net/fes/2.0", "Or"), or.getValue("type"));
    // The same property on the Or holds a list, here with two operands.
    assertEquals(2, ((List<?>) or.getValue("comparisonOps_spatialOps_temporalOps_logicOps_extensionOps_Function__Id")).size());

    Object back = TLinFilterDataModelTransformationFactory.create20ToSuperTransformer().transform(fes);
    // The reverse transformer must rebuild an object equal to the filter that went in.
    assertEquals(filter, back);
  }

  @Test
  public void filter11ObjectsAreTheNeutralObjects() {
    TLcdOGCFilter filter = TLcdOGCFilterDecoderTest.expectedFilter();
    // assertSame requires the 1.1 transformers to return the input instance itself, in both
    // directions, with no copy.
    assertSame(filter, TLinFilterDataModelTransformationFactory.create11ToSuperTransformer().transform(filter));
    assertSame(filter, TLinFilterDataModelTransformationFactory.createSuperTo11Transformer().transform(filter));
  }

  private static void assertSurvives20(Object aObject) {
    // Converts to FES 2.0 and straight back; equality means nothing was lost or altered on the
    // way.
    Object fes = TLinFilterDataModelTransformationFactory.createSuperTo20Transformer().transform(aObject);
    assertEquals(aObject, TLinFilterDataModelTransformationFactory.create20ToSuperTransformer().transform(fes));
  }

  @Test
  public void spatialOperatorsGoTo20AndBack() {
    TLcdGeodeticReference reference = new TLcdGeodeticReference();
    TLcdLonLatPoint point = new TLcdLonLatPoint(4.35, 50.85);
    // A three-point polygon used as the WITHIN operand.
    TLcdLonLatPolygon polygon = new TLcdLonLatPolygon(new TLcdLonLatPoint(4, 50), new TLcdLonLatPoint(5, 50), new TLcdLonLatPoint(5, 51));
    // TLcdLonLatBounds takes a corner and then a width and a height, so this box spans 4 to 5 in
    // longitude and 50 to 51 in latitude.
    assertSurvives20(new TLcdOGCFilter(new TLcdOGCBBoxOperator(TLcdOGCFilterFactory.property("geom"), new TLcdLonLatBounds(4, 50, 1, 1), reference)));
    assertSurvives20(new TLcdOGCFilter(new TLcdOGCBinarySpatialOperator(TLcdOGCBinarySpatialOperator.WITHIN, TLcdOGCFilterFactory.property("geom"), polygon, reference)));
    // The buffer distance is 12.5 in nautical-mile units, so the unit must survive the conversion
    // as well as the number.
    assertSurvives20(new TLcdOGCFilter(new TLcdOGCDistanceBuffer(TLcdOGCDistanceBuffer.BEYOND, TLcdOGCFilterFactory.property("geom"), point, reference,
                                                                 new TLcdOGCDistance(12.5, TLcdDistanceUnit.NM_UNIT))));
  }

  @Test
  public void resourceIdVersionAndDatesGoTo20AndBack() throws Exception {
    // One id carries version data, a previous id and a version value, and the other carries a
    // start and end date.
    TLcdOGCResourceId versioned = new TLcdOGCResourceId("city.2");
    versioned.setPreviousRid("city.1");
    versioned.setVersion("LAST");
    TLcdOGCResourceId dated = new TLcdOGCResourceId("city.3");
    dated.setStartDate(DatatypeFactory.newInstance().newXMLGregorianCalendar("2020-01-01T00:00:00Z"));
    dated.setEndDate(DatatypeFactory.newInstance().newXMLGregorianCalendar("2021-01-01T00:00:00Z"));
    // Both ids go into a single resource-id filter, so one round trip checks both kinds.
    assertSurvives20(new TLcdOGCFilter(TLcdOGCFilterFactory.resourceIds(versioned, dated)));
  }
}
