/*
 * Decodes the Filter_Capabilities 1.1 resource with TLcdOGCFilterDecoder and checks a few spatial
 * and scalar values. It then encodes the result with TLcdOGCFilterEncoder and looks for one
 * expected element. Finally it decodes and encodes that output once more and requires the same
 * text both times.
 */
package com.luciad.ogc.filter.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

/**
 * Filter_Capabilities 1.1 decoded and encoded through the filter decoder and encoder.
 */
public class FilterCapabilitiesXMLTest {

  @Test
  public void capabilitiesDecodeAndEncodeBack() throws IOException {
    TLcdOGCFilterCapabilities capabilities;
    // The resource is resolved next to this class, and try-with-resources closes its stream once
    // decoding returns.
    try (InputStream in = getClass().getResourceAsStream("capabilities11.xml")) {
      capabilities = (TLcdOGCFilterCapabilities) new TLcdOGCFilterDecoder().decode(in);
    }
    TLcdOGCSpatialFilterCapabilities spatial = capabilities.getSpatialCapabilities();
    assertEquals(2, spatial.getGeometryOperandCount());
    assertEquals(TLcdOGCSpatialFilterCapabilities.POLYGON, spatial.getGeometryOperand(1));
    assertEquals(2, spatial.getSpatialOperatorCount());
    TLcdOGCScalarFilterCapabilities scalar = capabilities.getScalarCapabilities();
    assertTrue(scalar.isSupportLogicalOperators());
    assertEquals("Like", scalar.getComparisonOperator(1));
    assertEquals(1, scalar.getArithmeticFunctionArgumentCount("strLength"));

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new TLcdOGCFilterEncoder().encode(capabilities, out);
    // Reading the bytes as UTF-8 gives a string that can be compared with the second encoding
    // below.
    String xml = out.toString("UTF-8");
    // The whole document is passed as the failure message, so a failing run prints what was
    // written.
    assertTrue(xml, xml.contains("<ogc:FunctionName nArgs=\"1\">strLength</ogc:FunctionName>"));
    // the capabilities objects have no value equality: the document written from the decoded copy
    // must be the same document
    Object decodedAgain = new TLcdOGCFilterDecoder().decode(new ByteArrayInputStream(out.toByteArray()));
    ByteArrayOutputStream outAgain = new ByteArrayOutputStream();
    new TLcdOGCFilterEncoder().encode(decodedAgain, outAgain);
    // Equal text shows that the decoded copy holds everything the encoder writes, so no value was
    // lost in the trip.
    assertEquals(xml, outAgain.toString("UTF-8"));
  }
}
