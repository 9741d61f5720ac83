/*
 * Writes filters with the filter 1.0 element adapters through
 * LegacyFilter11XMLTest.writeWithAdapters with its 1.0 flag set. They are then decoded with a
 * TLcdXMLSchemaBasedDecoder configured for the filter 1.0.0 data model. The tests check the round
 * trip in three ways: by ids and re-encoding, by schema validation and equality, and by rewriting
 * identical text and evaluating the filter against the city data.
 */
package com.luciad.ogc.filter.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterXMLDataModel;
import com.luciad.ogc.common.OGCSchemas;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.reference.TLcdGeodeticReference;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.List;

import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

/**
 * The deprecated filter 1.0 element adapters with the 1.0 schema locations map, and the
 * filter 1.0 data model that decodes and encodes what they write.
 */
public class LegacyFilter10XMLTest {

  @Test
  public void featureIdsWrittenByThe10AdaptersDecodeWithThe10Model() throws Exception {
    TLcdOGCFilter filter = new TLcdOGCFilter();
    filter.addObjectId("city.1");
    filter.addObjectId("city.7");

    // true selects the 1.0 filter adapters and the GML 2 geometry adapters.
    String xml = LegacyFilter11XMLTest.writeWithAdapters(filter, true);
    assertTrue(xml, xml.contains("<ogc:FeatureId fid=\"city.1\">"));

    // the 1.0 adapters write the ids as FeatureId elements, which decode to feature ids
    TLcdOGCFilter decoded = decode(xml);
    assertEquals(filter.getObjectIds(), decoded.getFeatureIds());

    TLcdXMLSchemaBasedEncoder encoder = new TLcdXMLSchemaBasedEncoder();
    encoder.configure(TLinOGCFilterXMLDataModel.getFilter100DataModel());
    ByteArrayOutputStream encoded = new ByteArrayOutputStream();
    encoder.encode(decoded, encoded);
    String xml10 = encoded.toString("UTF-8");
    // The 1.0 schema location in the output shows that the encoder was configured with the 1.0
    // data model.
    assertTrue(xml10, xml10.contains("http://schemas.opengis.net/filter/1.0.0/filter.xsd"));
    assertTrue(xml10, xml10.contains("<ogc:FeatureId fid=\"city.7\">"));
  }

  @Test
  public void decodedFeatureIdsAreWrittenAgain() throws Exception {
    // Two self-closed FeatureId elements: decoding fills the feature ids, which the 1.0 adapters
    // then write back.
    TLcdOGCFilter decoded = decode("<ogc:Filter xmlns:ogc=\"http://www.opengis.net/ogc\">" +
                                   "<ogc:FeatureId fid=\"city.1\"/><ogc:FeatureId fid=\"city.7\"/></ogc:Filter>");
    String xml = LegacyFilter11XMLTest.writeWithAdapters(decoded, true);
    OGCSchemas.validate(xml, "filter/1.0.0/filter.xsd");
    // Equality after a second decode shows that the adapters write back everything the decoder
    // read.
    assertEquals(decoded, decode(xml));
  }

  @Test
  public void geometriesAreWrittenInGML2AndDecodeBack() throws Exception {
    String xml = LegacyFilter11XMLTest.writeWithAdapters(LegacyFilter11XMLTest.spatialFilter(new TLcdGeodeticReference()), true);
    // The bounds (2, 46, 3, 5) are a corner plus width and height, so the box is written with the
    // corners 2,46 and 5,51.
    assertTrue(xml, xml.contains("<gml:Box srsName=\"EPSG:4326\"><gml:coordinates>2.0,46.0 5.0,51.0</gml:coordinates></gml:Box>"));
    OGCSchemas.validate(xml, "filter/1.0.0/filter.xsd");
    TLcdOGCFilter decoded = decode(xml);
    // Writing the decoded filter gives the same text, so no operator or coordinate changed in the
    // trip.
    assertEquals(xml, LegacyFilter11XMLTest.writeWithAdapters(decoded, true));
    assertEquals(List.of("Brussels", "Paris"), LegacyFilter11XMLTest.accepted(decoded));
  }

  /**
   * Each call builds its own decoder configured for the filter 1.0.0 data model.
   */
  private static TLcdOGCFilter decode(String aXML) throws Exception {
    TLcdXMLSchemaBasedDecoder decoder = new TLcdXMLSchemaBasedDecoder();
    decoder.configure(TLinOGCFilterXMLDataModel.getFilter100DataModel());
    return (TLcdOGCFilter) decoder.decode(new StreamSource(new StringReader(aXML)));
  }
}
