/*
 * Decodes and encodes FES 2.0 documents with `TLcdOGCFilterDecoder` and `TLcdOGCFilterEncoder` and
 * compares the results with filters built by the factory or read from test resources. Most tests
 * round-trip: decode a resource or an inline string, encode it with `VERSION_2_0_0`, check
 * fragments of the XML, then decode again and compare. Some decoded filters are turned into
 * predicates and evaluated on `CityData` objects, which checks polygon holes and GML time values.
 * Where objects have no value equality, the tests compare `toString` output or re-encoded
 * documents instead.
 */
package com.luciad.ogc.filter.xml;

import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.and;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.between;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.function;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.gt;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.isNull;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.like;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.literal;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.not;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.or;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.property;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.luciad.format.gml32.model.TLcdGML32TimeInstant;
import com.luciad.format.gml32.model.TLcdGML32TimePeriod;
import com.luciad.ogc.common.OGCSchemas;
import com.luciad.ogc.filter.evaluator.CityData;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterEvaluator;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.shape.ILcdPoint;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryTemporalOperator;
import com.luciad.ogc.filter.model.TLcdOGCDistanceBuffer;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.ogc.filter.model.TLcdOGCResourceIdsOperator;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCTemporalFilterCapabilities;
import com.luciad.reference.TLcdGeodeticReference;
import com.luciad.util.ILcdDynamicFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.Test;

/**
 * FES 2.0 filters decoded and encoded through the filter decoder and encoder;
 * spatial operands are GML 3.2 geometries, temporal operands GML 3.2 times.
 */
public class Filter20XMLTest {

  /** The filter of filter20.xml, built with the factory. */
  static TLcdOGCFilter expectedFilter() {
    // Case matching is turned off explicitly; equality with the decoded document depends on this
    // flag as well as on the operands.
    TLcdOGCBinaryComparisonOperator nameIsBrussels = TLcdOGCFilterFactory.eq(property("name"), literal("Brussels"));
    nameIsBrussels.setMatchCase(false);
    return new TLcdOGCFilter(or(
        nameIsBrussels,
        and(between(property("population"), literal("1000"), literal("50000")),
            not(isNull(property("river"))),
            like(property("name"), "Br*"),
            gt(function("strLength", property("name")), literal("5")))));
  }

  /**
   * The resource is loaded relative to this class's package and the stream is closed afterwards;
   * the result is left untyped because a document can decode to a filter or to capabilities.
   */
  private static Object decode(String aResource) throws IOException {
    try (InputStream in = Filter20XMLTest.class.getResourceAsStream(aResource)) {
      return new TLcdOGCFilterDecoder().decode(in);
    }
  }

  @Test
  public void fes20DocumentDecodesToTheFactoryFilter() throws IOException {
    assertEquals(expectedFilter(), decode("filter20.xml"));
  }

  @Test
  public void fes20EncodingDecodesBackToAnEqualFilter() throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The encoded XML must use FES 2.0 `ValueReference` for property names and wrap literal
    // boundaries in `LowerBoundary`.
    new TLcdOGCFilterEncoder(TLcdOGCFilterEncoder.Version.VERSION_2_0_0).encode(expectedFilter(), out);
    String xml = out.toString("UTF-8");
    assertTrue(xml, xml.contains("<fes:ValueReference>population</fes:ValueReference>"));
    assertTrue(xml, xml.contains("<fes:LowerBoundary><fes:Literal>1000</fes:Literal></fes:LowerBoundary>"));
    // Decoding the encoder's own output must give a filter equal to the original.
    assertEquals(expectedFilter(), new TLcdOGCFilterDecoder().decode(new ByteArrayInputStream(out.toByteArray())));
  }

  @Test
  public void spatialOperatorsDecodeWithTheirGeometriesAndEncodeBack() throws IOException {
    TLcdOGCFilter filter = (TLcdOGCFilter) decode("spatial20.xml");
    // The resource's root condition is a logic operator whose first three operands are BBOX,
    // Intersects and DWithin, in that order.
    List<ILcdOGCCondition> conditions = ((TLcdOGCBinaryLogicOperator) filter.getCondition()).getConditions();
    TLcdOGCBBoxOperator bbox = (TLcdOGCBBoxOperator) conditions.get(0);
    assertEquals(property("geometry"), bbox.getPropertyName());
    // The east edge is the x of the bounds' location plus its width, which must come to 6.
    assertEquals(6, bbox.getBounds().getLocation().getX() + bbox.getBounds().getWidth(), 1e-9);
    assertEquals(TLcdOGCBinarySpatialOperator.INTERSECTS, ((TLcdOGCBinarySpatialOperator) conditions.get(1)).getType());
    TLcdOGCDistanceBuffer dWithin = (TLcdOGCDistanceBuffer) conditions.get(2);
    // The distance value is 5000; the encoding below checks that it is written with unit "m".
    assertEquals(5000, dWithin.getDistance().getValue(), 0);
    assertEquals(51.05, ((ILcdPoint) dWithin.getShape()).getY(), 1e-9);

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new TLcdOGCFilterEncoder(TLcdOGCFilterEncoder.Version.VERSION_2_0_0).encode(filter, out);
    String xml = out.toString("UTF-8");
    // The envelope is written with srsName "EPSG:4326", and the decoded copy must equal the
    // decoded original.
    assertTrue(xml, xml.contains("<fes:BBOX><fes:ValueReference>geometry</fes:ValueReference><gml:Envelope srsName=\"EPSG:4326\">"));
    assertTrue(xml, xml.contains("<fes:Distance uom=\"m\">5000.0</fes:Distance>"));
    assertEquals(filter, new TLcdOGCFilterDecoder().decode(new ByteArrayInputStream(out.toByteArray())));
  }

  @Test
  public void latitudeFirstGeometriesAreEncodedLatitudeFirst() throws IOException {
    // This srsName uses latitude-first axis order, so lower corner "50 2" means lat 50, lon 2.
    String xml = "<fes:Filter xmlns:fes=\"http://www.opengis.net/fes/2.0\" xmlns:gml=\"http://www.opengis.net/gml/3.2\"><fes:BBOX>"
                 + "<fes:ValueReference>geometry</fes:ValueReference><gml:Envelope srsName=\"urn:ogc:def:crs:EPSG::4326\">"
                 + "<gml:lowerCorner>50 2</gml:lowerCorner><gml:upperCorner>52 6</gml:upperCorner></gml:Envelope></fes:BBOX></fes:Filter>";
    TLcdOGCFilter filter = (TLcdOGCFilter) new TLcdOGCFilterDecoder().decode(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    // After decoding, x holds the longitude, which is 2.
    assertEquals(2, ((TLcdOGCBBoxOperator) filter.getCondition()).getBounds().getLocation().getX(), 0);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new TLcdOGCFilterEncoder(TLcdOGCFilterEncoder.Version.VERSION_2_0_0).encode(filter, out);
    // The encoder writes the corner back latitude first, so the same document round-trips to an
    // equal filter.
    assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains("<gml:lowerCorner>50.0 2.0</gml:lowerCorner>"));
    assertEquals(filter, new TLcdOGCFilterDecoder().decode(new ByteArrayInputStream(out.toByteArray())));
  }

  @Test
  public void temporalOperatorsDecodeWithTheirGmlTimesAndEncodeBack() throws IOException {
    TLcdOGCFilter filter = (TLcdOGCFilter) decode("temporal20.xml");
    List<ILcdOGCCondition> conditions = ((TLcdOGCBinaryLogicOperator) filter.getCondition()).getConditions();
    TLcdOGCBinaryTemporalOperator during = (TLcdOGCBinaryTemporalOperator) conditions.get(0);
    assertEquals(TLcdOGCBinaryTemporalOperator.DURING, during.getType());
    // The DURING operand decodes to a GML 3.2 time period kept as a literal value.
    assertTrue(((TLcdOGCLiteral) during.getExpression()).getValue() instanceof TLcdGML32TimePeriod);
    TLcdOGCBinaryTemporalOperator after = (TLcdOGCBinaryTemporalOperator) conditions.get(1);
    TLcdGML32TimeInstant instant = (TLcdGML32TimeInstant) ((TLcdOGCLiteral) after.getExpression()).getValue();
    // The AFTER operand is a time instant whose position is read as an XML calendar in year 1250.
    assertEquals(1250, ((XMLGregorianCalendar) instant.getTimePosition().getValueObject()).getYear());

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new TLcdOGCFilterEncoder(TLcdOGCFilterEncoder.Version.VERSION_2_0_0).encode(filter, out);
    String xml = out.toString("UTF-8");
    // The instant keeps its gml:id and its time position when encoded.
    assertTrue(xml, xml.contains("<gml:TimeInstant gml:id=\"instant\"><gml:timePosition>1250-06-30T12:00:00Z</gml:timePosition>"));
    // the GML time objects are data objects without value equality: compare their descriptions
    assertEquals(filter.toString(), new TLcdOGCFilterDecoder().decode(new ByteArrayInputStream(out.toByteArray())).toString());
  }

  @Test
  public void polygonHolesAreKeptWhenEvaluating() throws IOException {
    // Within a square from 0,0 to 10,10 with a hole from 4,4 to 6,6: a city in the hole is outside
    String xml = "<fes:Filter xmlns:fes=\"http://www.opengis.net/fes/2.0\" xmlns:gml=\"http://www.opengis.net/gml/3.2\">" +
                 "<fes:Within><fes:ValueReference>location</fes:ValueReference>" +
                 "<gml:Polygon gml:id=\"p\" srsName=\"http://www.opengis.net/def/crs/OGC/1.3/CRS84\">" +
                 "<gml:exterior><gml:LinearRing><gml:posList>0 0 10 0 10 10 0 10 0 0</gml:posList></gml:LinearRing></gml:exterior>" +
                 "<gml:interior><gml:LinearRing><gml:posList>4 4 6 4 6 6 4 6 4 4</gml:posList></gml:LinearRing></gml:interior>" +
                 "</gml:Polygon></fes:Within></fes:Filter>";
    // CRS84 is longitude first, so the ring coordinates are lon/lat pairs.
    TLcdOGCFilter filter = (TLcdOGCFilter) new TLcdOGCFilterDecoder().decode(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    ILcdDynamicFilter predicate = filter.asPredicate(new TLcdOGCFilterContext(new TLcdGeodeticReference()));
    // Point (2,2) lies inside the outer ring and outside the hole, so Within accepts it.
    assertTrue(predicate.accept(CityData.city("in the ring", 1000, "BE", "1200-01-01", 2, 2)));
    // Point (5,5) lies inside the 4..6 hole, so it is outside the polygon and Within rejects it.
    assertFalse(predicate.accept(CityData.city("in the hole", 1000, "BE", "1200-01-01", 5, 5)));
  }

  @Test
  public void decodedGmlTimesAreEvaluatedOnDataObjects() throws IOException {
    // During 1200..1300 and After 1250-06-30: only the city founded in 1270 passes
    TLcdOGCFilter filter = (TLcdOGCFilter) decode("temporal20.xml");
    // The founding dates are strings, so the decoded GML times must be compared with them as
    // times.
    ILcdDynamicFilter predicate = filter.asPredicate(new TLcdOGCFilterContext(new TLcdGeodeticReference()));
    List<String> accepted = new ArrayList<>();
    // 1229 is not after the instant, 1320 is outside the period, and only 1270 passes both
    // operands.
    for (String founded : new String[]{"1229-01-01", "1270-05-01", "1320-01-01"}) {
      if (predicate.accept(CityData.city("city founded " + founded, 1000, "BE", founded, 4, 50))) {
        accepted.add(founded);
      }
    }
    assertEquals(List.of("1270-05-01"), accepted);
  }

  @Test
  public void factoryTemporalOperandsAreWrittenAsGmlTimes() throws IOException {
    TLcdOGCFilter filter = new TLcdOGCFilter(TLcdOGCFilterFactory.temporalInterval(
        property("founded"), new Date(0), new Date(86400000L), TLcdOGCBinaryTemporalOperator.DURING));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new TLcdOGCFilterEncoder(TLcdOGCFilterEncoder.Version.VERSION_2_0_0).encode(filter, out);
    String xml = out.toString("UTF-8");
    assertTrue(xml, xml.contains("<gml:beginPosition>1970-01-01T00:00:00.000Z</gml:beginPosition>"
                                 + "<gml:endPosition>1970-01-02T00:00:00.000Z</gml:endPosition></gml:TimePeriod>"));
    TLcdOGCFilter decoded = (TLcdOGCFilter) new TLcdOGCFilterDecoder().decode(new ByteArrayInputStream(out.toByteArray()));
    ILcdDynamicFilter predicate = decoded.asPredicate(new TLcdOGCFilterContext(new TLcdGeodeticReference()));
    // Noon on the first day falls inside the one-day period, so the decoded filter accepts the
    // city.
    assertTrue(predicate.accept(CityData.city("A", 1, "BE", "1970-01-01T12:00:00Z", 4, 50)));
  }

  @Test
  public void filterCapabilitiesDecodeToTheCommonCapabilities() throws IOException {
    // fes:Function in fes:Functions is a local element of type AvailableFunctionType (with fes:Returns)
    TLcdOGCFilterCapabilities capabilities = (TLcdOGCFilterCapabilities) decode("capabilities20.xml");
    TLcdOGCScalarFilterCapabilities scalar = capabilities.getScalarCapabilities();
    assertTrue(scalar.isSupportLogicalOperators());
    // The third comparison operator listed must be "NullCheck".
    assertEquals("NullCheck", scalar.getComparisonOperator(2));
    assertEquals(3, scalar.getArithmeticFunctionArgumentCount("strSubstring"));
    TLcdOGCSpatialFilterCapabilities spatial = capabilities.getSpatialCapabilities();
    assertEquals(TLcdOGCSpatialFilterCapabilities.POLYGON, spatial.getGeometryOperand(1));
    assertEquals("Intersects", spatial.getSpatialOperator(1).getName());
    // The Intersects operator restricts its own geometry operands to points only.
    assertEquals(List.of(TLcdOGCSpatialFilterCapabilities.POINT), spatial.getSpatialOperator(1).getGeometryOperands());
    TLcdOGCTemporalFilterCapabilities temporal = capabilities.getTemporalCapabilities();
    assertEquals(TLcdOGCTemporalFilterCapabilities.TIME_PERIOD, temporal.getTemporalOperand(1));
    assertEquals("After", temporal.getTemporalOperator(1).getName());
    assertEquals(1, capabilities.getIdFilterCapabilities().getFIDCount());
  }

  @Test
  public void filterCapabilitiesAreEncodedValidAndDecodeBack() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The evaluator's own capabilities are encoded and validated against the FES 2.0 schema, so
    // invalid output makes the test fail.
    new TLcdOGCFilterEncoder(TLcdOGCFilterEncoder.Version.VERSION_2_0_0).encode(new TLcdOGCFilterEvaluator().getFilterCapabilities(), out);
    String xml = out.toString("UTF-8");
    OGCSchemas.validate(xml, "filter/2.0/filterAll.xsd");
    // the evaluator has BBOX and During, but no PropertyIsNil (Standard Filter) and no sorting in its capabilities
    for (String implemented : new String[]{"MinStandardFilter", "MinSpatialFilter", "SpatialFilter", "MinTemporalFilter", "Functions", "ResourceId"}) {
      // Each listed conformance constraint must be declared with no allowed values and a default
      // of TRUE.
      assertTrue(xml, xml.matches(".*\"Implements" + implemented + "\"><ows:NoValues[^>]*></ows:NoValues><ows:DefaultValue[^>]*>TRUE<.*"));
    }
    // Standard Filter conformance must be declared FALSE.
    assertTrue(xml, xml.matches(".*\"ImplementsStandardFilter\"><ows:NoValues[^>]*></ows:NoValues><ows:DefaultValue[^>]*>FALSE<.*"));
    // the capabilities objects have no value equality: the decoded copy must give the same document
    ByteArrayOutputStream again = new ByteArrayOutputStream();
    // Decoding the encoded capabilities and encoding them again must give exactly the same text.
    new TLcdOGCFilterEncoder(TLcdOGCFilterEncoder.Version.VERSION_2_0_0).encode(new TLcdOGCFilterDecoder().decode(new ByteArrayInputStream(out.toByteArray())), again);
    assertEquals(xml, again.toString("UTF-8"));
  }

  @Test
  public void resourceIdsBecomeAResourceIdCondition() throws IOException {
    TLcdOGCFilter filter = (TLcdOGCFilter) decode("resourceIds20.xml");
    TLcdOGCResourceIdsOperator ids = (TLcdOGCResourceIdsOperator) filter.getCondition();
    // The decoded condition holds two resource ids, and the second one is "city.7".
    assertEquals(2, ids.getResourceIds().size());
    assertEquals("city.7", ids.getResourceIds().get(1).getRid());
  }
}
