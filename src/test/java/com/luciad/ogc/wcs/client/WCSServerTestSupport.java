package com.luciad.ogc.wcs.client;

import com.luciad.internal.stubs.ogcserver.TLinStandInOGCServer;
import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.net.URI;
import java.util.List;

/**
 * Starts the stand-in OGC server on a free port over the WCS 1.0.0 documents of the test resources
 * (wcsdata/wcs: GetCapabilities, DescribeCoverage_dem, GetCoverage_dem.tif, GetCoverage_landuse as
 * an exception report).
 */
public abstract class WCSServerTestSupport {

  protected TLinStandInOGCServer server;

  @Before
  public void startServer() throws Exception {
    server = startServer("wcsdata");
  }

  @After
  public void stopServer() {
    server.stop();
  }

  protected static TLinStandInOGCServer startServer(String aResourceFolder) throws Exception {
    File folder = new File(WCSServerTestSupport.class.getResource(aResourceFolder).toURI());
    return new TLinStandInOGCServer(0, folder);
  }

  /**
   * @return the service URL with a vendor parameter that every request must carry
   */
  protected URI serviceURI() {
    return URI.create(server.getBaseURL() + "?map=test");
  }

  protected TLinStandInOGCServer.ReceivedRequest lastRequest() {
    List<TLinStandInOGCServer.ReceivedRequest> requests = server.getRequests();
    return requests.get(requests.size() - 1);
  }
}
