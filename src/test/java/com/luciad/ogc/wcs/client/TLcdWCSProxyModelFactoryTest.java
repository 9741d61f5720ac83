package com.luciad.ogc.wcs.client;

import com.luciad.internal.stubs.ogcserver.TLinStandInOGCServer;
import com.luciad.util.TLcdLicenseError;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

/**
 * TLcdWCSProxyModelFactory.createProxyModel. It checks the coverage against the capabilities,
 * runs DescribeCoverage, and then creates the (licence guarded) TLcdWCSProxy for its probe: there
 * the licence check refuses, before the probe's GetCoverage is sent.
 */
public class TLcdWCSProxyModelFactoryTest extends WCSServerTestSupport {

  /**
   * The guard sits in the static initializer of TLcdWCSProxy: the first use throws the licence error
   * itself, later uses in the same JVM a NoClassDefFoundError for the class.
   */
  static void assertLicenceRefusal(Throwable aThrowable) {
    assertTrue(String.valueOf(aThrowable),
               aThrowable instanceof TLcdLicenseError
               || aThrowable instanceof NoClassDefFoundError && aThrowable.getMessage().contains("TLcdWCSProxy"));
  }

  @Test
  public void createProxyModelStopsAtTheLicenceCheck() throws Exception {
    TLcdWCSClient client = TLcdWCSClient.createWCSClient(serviceURI());
    try {
      new TLcdWCSProxyModelFactory().createProxyModel(client, "dem");
      fail("TLcdWCSProxy is licence guarded");
    } catch (Error e) {
      assertLicenceRefusal(e);
    }
    List<TLinStandInOGCServer.ReceivedRequest> requests = server.getRequests();
    assertEquals(2, requests.size());
    assertEquals("GetCapabilities", requests.get(0).getParameters().get("REQUEST"));
    assertEquals("DescribeCoverage", requests.get(1).getParameters().get("REQUEST"));
    assertEquals("dem", requests.get(1).getParameters().get("COVERAGE"));
    assertEquals("test", requests.get(1).getParameters().get("MAP"));
  }

  @Test
  public void coverageMustBeInTheCapabilities() throws Exception {
    TLcdWCSClient client = TLcdWCSClient.createWCSClient(serviceURI());
    try {
      new TLcdWCSProxyModelFactory().createProxyModel(client, "nothing");
      fail("The server does not offer 'nothing'");
    } catch (IllegalStateException e) {
      assertTrue(e.getMessage(), e.getMessage().startsWith("Coverage 'nothing' does not exist"));
    }
    assertEquals(1, server.getRequests().size());
  }
}
