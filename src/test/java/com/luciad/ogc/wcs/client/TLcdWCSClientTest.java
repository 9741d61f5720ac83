/*
 * Builds TLcdWCSClient instances against test servers and checks version negotiation, the
 * capabilities cache and the errors raised for answers that are not a WCS. The main test reads the
 * first received request to see the negotiation parameters. It then calls getCapabilities and
 * expects the new result to replace the cached capabilities. The other tests each start a server
 * over a different data folder and stop it in finally, so the server is stopped even when the
 * expected exception does not come.
 */
package com.luciad.ogc.wcs.client;

import com.luciad.internal.stubs.ogcserver.TLinStandInOGCServer;
import com.luciad.ogc.ows.model.TLcdOWSDecodingException;
import com.luciad.ogc.ows.model.TLcdOWSServerException;
import com.luciad.ogc.ows.model.TLcdOWSUnsupportedVersionException;
import com.luciad.ogc.wcs.common.model.TLcdWCSCapabilities;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.net.URI;
import java.util.Map;

import static org.junit.Assert.*;

/**
 * TLcdWCSClient.createWCSClient (version negotiation) and getCapabilities.
 */
public class TLcdWCSClientTest extends WCSServerTestSupport {

  /**
   * An empty directory, serving a server that has no documents.
   */
  @Rule
  public TemporaryFolder emptyFolder = new TemporaryFolder();

  @Test
  public void createClientAndGetCapabilities() throws Exception {
    TLcdWCSClient client = TLcdWCSClient.createWCSClient(serviceURI());

    // The first request is the negotiating GetCapabilities; it carries VERSION 1.0.0 and keeps
    // map=test from the service URI.
    Map<String, String> negotiation = server.getRequests().get(0).getParameters();
    assertEquals("WCS", negotiation.get("SERVICE"));
    assertEquals("GetCapabilities", negotiation.get("REQUEST"));
    assertEquals("1.0.0", negotiation.get("VERSION"));
    assertEquals("test", negotiation.get("MAP"));

    TLcdWCSCapabilities cached = client.getCachedCapabilities();
    assertEquals("1.0.0", cached.getVersion());
    assertEquals("Test coverage service", cached.getService().getLabel());
    assertEquals(2, cached.getContentMetadata().getCoverageOfferingBriefCount());
    assertEquals("dem", cached.getContentMetadata().getCoverageOfferingBrief(0).getName());
    assertEquals("landuse", cached.getContentMetadata().getCoverageOfferingBrief(1).getName());
    // Coordinate 1 of dem's upper corner is its maximum latitude, 51.5.
    assertEquals(51.5, cached.getContentMetadata().getCoverageOfferingBrief(0).getLonLatEnvelope().getUpperCorner().getCoordinate(1), 0);
    for (String operation : new String[]{"GetCapabilities", "DescribeCoverage", "GetCoverage"}) {
      // Every operation's GET href is the base URL with the map parameter and a trailing &, after
      // which the request parameters are appended, as the URI checked at the end shows.
      assertEquals(server.getBaseURL() + "?map=test&", client.getOperation(operation).getDCP(0).getHTTP().getGet(0).getHref());
    }
    // GetCoverage also has a second DCP, for POST, at the /post path.
    assertEquals(server.getBaseURL() + "/post?map=test", client.getOperation("GetCoverage").getDCP(1).getHTTP().getPost(0).getHref());

    TLcdWCSCapabilities capabilities = client.getCapabilities(client.createGetCapabilitiesRequest());
    assertEquals(2, capabilities.getContentMetadata().getCoverageOfferingBriefCount());
    // getCapabilities stores its result as the new cached capabilities.
    assertSame(capabilities, client.getCachedCapabilities());
    // Parameters follow map=test& in the order VERSION, SERVICE, REQUEST.
    assertEquals("/ogc?map=test&VERSION=1.0.0&SERVICE=WCS&REQUEST=GetCapabilities", lastRequest().getURI());
  }

  @Test
  public void htmlPageIsNoWCS() throws Exception {
    TLinStandInOGCServer htmlServer = startServer("htmldata");
    try {
      TLcdWCSClient.createWCSClient(URI.create(htmlServer.getBaseURL()));
      fail("An HTML page is no WCS");
    } catch (TLcdOWSDecodingException e) {
      assertEquals("No OGC WCS found", e.getMessage());
    } finally {
      htmlServer.stop();
    }
  }

  @Test
  public void exceptionReportBecomesServerException() throws Exception {
    TLinStandInOGCServer emptyServer = new TLinStandInOGCServer(0, emptyFolder.getRoot());
    try {
      TLcdWCSClient.createWCSClient(URI.create(emptyServer.getBaseURL()));
      fail("The server only sends exception reports");
    } catch (TLcdOWSServerException e) {
      // With no documents to serve, the server is expected to answer with a single
      // InvalidParameterValue exception report.
      assertEquals(1, e.getExceptionReport().getExceptionCount());
      assertEquals("InvalidParameterValue", e.getExceptionReport().getException(0).getExceptionCode());
    } finally {
      emptyServer.stop();
    }
  }

  @Test
  public void otherVersionIsRefused() throws Exception {
    TLinStandInOGCServer otherServer = startServer("v11data");
    try {
      TLcdWCSClient.createWCSClient(URI.create(otherServer.getBaseURL()));
      fail("Only WCS 1.0.0 is supported");
    } catch (TLcdOWSUnsupportedVersionException e) {
      // The exception carries the version the server offered, 1.1.2.
      assertEquals("1.1.2", e.getVersion());
    } finally {
      otherServer.stop();
    }
  }
}
