/*
 * Checks the encoder by decoding its output and comparing with the filter it was given. The checks
 * cover the shared expected filter, spatial operators read from a resource, a BBOX without a
 * property name, and an id-only filter. Each test also asserts on a fragment of the XML text.
 */
package com.luciad.ogc.filter.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;
import com.luciad.ogc.filter.model.TLcdOGCDistanceBuffer;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.reference.ILcdGeodeticReference;
import com.luciad.util.TLcdDistanceUnit;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

/**
 * Encoding of filters as OGC Filter 1.1, spatial operands as GML 3.1 geometries.
 */
public class TLcdOGCFilterEncoderTest {

  @Test
  public void encodedFilterDecodesToAnEqualFilter() throws IOException {
    // Reuses the decoder test's filter, so the encoder and the decoder are checked against the
    // same object.
    TLcdOGCFilter filter = TLcdOGCFilterDecoderTest.expectedFilter();
    String xml = TLcdOGCFilterEncoder.encodeToString(filter);
    assertTrue(xml, xml.contains("<ogc:PropertyIsBetween>"));
    // The function name is written as an attribute of ogc:Function.
    assertTrue(xml, xml.contains("<ogc:Function name=\"strLength\">"));
    assertEquals(filter, TLcdOGCFilterDecoder.decodeFromString(xml));
  }

  @Test
  public void spatialOperatorsKeepTheirGeometryAndReference() throws IOException {
    TLcdOGCFilter filter;
    // The resource's condition is expected to be an And whose first operand is a BBOX and whose
    // second is a distance buffer; the casts below depend on that order.
    try (InputStream in = getClass().getResourceAsStream("spatial11.xml")) {
      filter = (TLcdOGCFilter) new TLcdOGCFilterDecoder().decode(in);
    }
    TLcdOGCBinaryLogicOperator and = (TLcdOGCBinaryLogicOperator) filter.getCondition();
    TLcdOGCBBoxOperator bbox = (TLcdOGCBBoxOperator) and.getConditions().get(0);
    // A width of 4 matches the envelope written below, whose lower corner x of 2.0 implies an
    // upper x of 6.
    assertEquals(4, bbox.getBounds().getWidth(), 1e-9);
    // The EPSG:4326 srsName must decode to a geodetic reference.
    assertTrue(bbox.getBoundsGeoReference() instanceof ILcdGeodeticReference);
    assertEquals(TLcdDistanceUnit.METRE_UNIT, ((TLcdOGCDistanceBuffer) and.getConditions().get(1)).getDistance().getUnits());

    String xml = TLcdOGCFilterEncoder.encodeToString(filter);
    // The reference is written back as the same srsName, and coordinates are written as doubles,
    // for example 2.0 50.0.
    assertTrue(xml, xml.contains("<gml:Envelope srsName=\"EPSG:4326\"><gml:lowerCorner>2.0 50.0</gml:lowerCorner>"));
    // Equality after the round trip covers the bounds, the reference and the buffer distance with
    // its unit.
    assertEquals(filter, TLcdOGCFilterDecoder.decodeFromString(xml));
  }

  @Test
  public void bboxWithoutPropertyNameEncodesBack() throws IOException {
    // the PropertyName of ogc:BBOX is optional in filter 1.1
    String xml = "<ogc:Filter xmlns:ogc=\"http://www.opengis.net/ogc\" xmlns:gml=\"http://www.opengis.net/gml\"><ogc:BBOX>"
                 + "<gml:Envelope srsName=\"EPSG:4326\"><gml:lowerCorner>2 50</gml:lowerCorner><gml:upperCorner>6 52</gml:upperCorner>"
                 + "</gml:Envelope></ogc:BBOX></ogc:Filter>";
    TLcdOGCFilter filter = TLcdOGCFilterDecoder.decodeFromString(xml);
    String encoded = TLcdOGCFilterEncoder.encodeToString(filter);
    // The envelope follows ogc:BBOX directly, so no empty PropertyName is written.
    assertTrue(encoded, encoded.contains("<ogc:BBOX><gml:Envelope srsName=\"EPSG:4326\">"));
    assertEquals(filter, TLcdOGCFilterDecoder.decodeFromString(encoded));
  }

  @Test
  public void objectIdsAreWrittenAsGmlObjectIds() throws IOException {
    // A filter made only of ids, with no condition.
    TLcdOGCFilter filter = new TLcdOGCFilter(new String[]{"city.1", "city.7"});
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The version is set explicitly; the GmlObjectId element it expects belongs to the 1.1
    // encoding.
    new TLcdOGCFilterEncoder(TLcdOGCFilterEncoder.Version.VERSION_1_1_0).encode(filter, out);
    String xml = out.toString("UTF-8");
    assertTrue(xml, xml.contains("GmlObjectId"));
    // Decodes the raw bytes rather than the string, so no charset conversion sits between encoder
    // and decoder.
    assertEquals(filter, new TLcdOGCFilterDecoder().decode(new ByteArrayInputStream(out.toByteArray())));
  }
}
