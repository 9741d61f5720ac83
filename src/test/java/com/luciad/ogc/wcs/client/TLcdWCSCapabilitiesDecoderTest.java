/*
 * Fetches WCS capabilities straight from a URL string with TLcdWCSCapabilitiesDecoder and inspects
 * the request that the test server received. Without version negotiation no VERSION parameter is
 * sent, the map parameter of the service URI is kept, and the 1.0.0 document lists three
 * operations with landuse second. A SERVICE value already in the URL is sent as given, and the
 * server's refusal reaches the caller as an IOException.
 */
package com.luciad.ogc.wcs.client;

import com.luciad.ogc.wcs.common.model.TLcdWCSCapabilities;
import org.junit.Test;

import java.io.IOException;
import java.util.Map;

import static org.junit.Assert.*;

/**
 * TLcdWCSCapabilitiesDecoder.decodeCapabilities, without a client and without version negotiation.
 */
public class TLcdWCSCapabilitiesDecoderTest extends WCSServerTestSupport {

  @Test
  public void decodeCapabilities() throws Exception {
    TLcdWCSCapabilities capabilities = new TLcdWCSCapabilitiesDecoder().decodeCapabilities(serviceURI().toString());

    Map<String, String> parameters = lastRequest().getParameters();
    assertEquals("WCS", parameters.get("SERVICE"));
    assertEquals("GetCapabilities", parameters.get("REQUEST"));
    assertFalse(parameters.containsKey("VERSION"));
    assertEquals("test", parameters.get("MAP"));

    assertEquals("1.0.0", capabilities.getVersion());
    assertEquals(3, capabilities.getCapability().getOperationCount());
    assertEquals("landuse", capabilities.getContentMetadata().getCoverageOfferingBrief(1).getName());
  }

  @Test
  public void serviceParameterOfTheURLIsKept() throws Exception {
    try {
      // The URL's service=WFS is expected to win over the decoder's own WCS value.
      new TLcdWCSCapabilitiesDecoder().decodeCapabilities(server.getBaseURL() + "?service=WFS");
      fail("The server has no WFS documents");
    } catch (IOException e) {
      assertEquals("WFS", lastRequest().getParameters().get("SERVICE"));
      assertTrue(e.getMessage(), e.getMessage().contains("InvalidParameterValue"));
    }
  }
}
