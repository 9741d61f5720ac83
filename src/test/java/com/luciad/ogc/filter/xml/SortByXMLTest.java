/*
 * Checks that a two-key sort clause survives encoding and decoding in both filter versions. Each
 * test encodes the same sort clause and checks one element group in the XML text. It then decodes
 * that text with a decoder built without a version and compares the result with a freshly built
 * clause.
 */
package com.luciad.ogc.filter.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Sort clauses through the filter decoder and encoder, in both versions.
 */
public class SortByXMLTest {

  /**
   * Builds the sort clause: name with order argument 2, which the tests expect to be written as
   * DESC, then population with no order argument; a new instance per call lets the round-trip
   * result be compared by equality.
   */
  private static TLcdOGCSortBy sortBy() {
    return TLcdOGCSortBy.comparing(TLcdOGCFilterFactory.property("name"), 2).thenComparing(TLcdOGCFilterFactory.property("population"));
  }

  private static String encode(Object aObject, TLcdOGCFilterEncoder.Version aVersion) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new TLcdOGCFilterEncoder(aVersion).encode(aObject, out);
    // The bytes are read back as UTF-8, the same charset decode uses, so non-ASCII text survives
    // the round trip.
    return out.toString("UTF-8");
  }

  private static Object decode(String aXML) throws IOException {
    return new TLcdOGCFilterDecoder().decode(new ByteArrayInputStream(aXML.getBytes(StandardCharsets.UTF_8)));
  }

  @Test
  public void sortBy11RoundTrip() throws IOException {
    String xml = encode(sortBy(), TLcdOGCFilterEncoder.Version.VERSION_1_1_0);
    // The XML is the assertion message, so a failure prints the whole document; version 1.1 writes
    // the property as ogc:PropertyName.
    assertTrue(xml, xml.contains("<ogc:SortProperty><ogc:PropertyName>name</ogc:PropertyName><ogc:SortOrder>DESC</ogc:SortOrder></ogc:SortProperty>"));
    // The decoder is given no version, so it must recognise the 1.1 namespace by itself.
    assertEquals(sortBy(), decode(xml));
  }

  @Test
  public void sortBy20RoundTrip() throws IOException {
    String xml = encode(sortBy(), TLcdOGCFilterEncoder.Version.VERSION_2_0_0);
    // Version 2.0 uses the fes prefix and names the property with ValueReference instead of
    // PropertyName.
    assertTrue(xml, xml.contains("<fes:SortProperty><fes:ValueReference>name</fes:ValueReference><fes:SortOrder>DESC</fes:SortOrder></fes:SortProperty>"));
    // Both versions must decode to the same version-neutral clause built by sortBy.
    assertEquals(sortBy(), decode(xml));
  }
}
