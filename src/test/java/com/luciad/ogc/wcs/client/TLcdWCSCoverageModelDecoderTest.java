/*
 * Drives TLcdWCSCoverageModelDecoder against the test server. The tests cover decode on a source
 * URL with or without a data parameter, canDecodeSource on URLs and on a TLcdWCSDataSource, use of
 * a given transport, and rejection of a malformed source name. A decode that gets far enough
 * reaches TLcdWCSProxy, which throws an Error in this setup. The decode tests catch that Error,
 * hand it to TLcdWCSProxyModelFactoryTest for checking, and then read the server's requests to see
 * the order of the GetCapabilities and DescribeCoverage calls.
 */
package com.luciad.ogc.wcs.client;

import com.luciad.internal.stubs.ogcserver.TLinStandInOGCServer;
import com.luciad.ogc.ows.model.ILcdOWSRequest;
import com.luciad.ogc.ows.model.TLcdOWSHttpTransport;
import com.luciad.ogc.ows.model.TLcdOWSInputStream;
import com.luciad.ogc.ows.model.TLcdOWSOperation;
import com.luciad.ogc.ows.model.TLcdOWSTransportException;
import org.junit.Test;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/**
 * TLcdWCSCoverageModelDecoder.decode, decodeSource and canDecodeSource. Decoding ends at the
 * licence check of TLcdWCSProxy (see TLcdWCSProxyModelFactoryTest).
 */
public class TLcdWCSCoverageModelDecoderTest extends WCSServerTestSupport {

  @Test
  public void decodeSourceNameWithCoverage() throws Exception {
    TLcdWCSCoverageModelDecoder decoder = new TLcdWCSCoverageModelDecoder();
    try {
      // The data query parameter names the coverage to load.
      decoder.decode(server.getBaseURL() + "?data=dem");
      fail("TLcdWCSProxy is licence guarded");
    } catch (Error e) {
      TLcdWCSProxyModelFactoryTest.assertLicenceRefusal(e);
    }
    List<TLinStandInOGCServer.ReceivedRequest> requests = server.getRequests();
    // Negotiation comes first, and the last request is DescribeCoverage for the named coverage.
    assertEquals("GetCapabilities", requests.get(0).getParameters().get("REQUEST"));
    assertEquals("DescribeCoverage", lastRequest().getParameters().get("REQUEST"));
    assertEquals("dem", lastRequest().getParameters().get("COVERAGE"));
  }

  @Test
  public void decodeServiceURLTakesTheFirstDescribedCoverage() throws Exception {
    try {
      new TLcdWCSCoverageModelDecoder().decode(server.getBaseURL());
      fail("TLcdWCSProxy is licence guarded");
    } catch (Error e) {
      TLcdWCSProxyModelFactoryTest.assertLicenceRefusal(e);
    }
    List<TLinStandInOGCServer.ReceivedRequest> requests = server.getRequests();
    // negotiation, DescribeCoverage of all coverages, then a new client for "dem"
    assertNull(requests.get(1).getParameters().get("COVERAGE"));
    assertEquals("DescribeCoverage", requests.get(1).getParameters().get("REQUEST"));
    // Without a data parameter, the first coverage described, dem, is the one asked for last.
    assertEquals("dem", lastRequest().getParameters().get("COVERAGE"));
  }

  @Test
  public void canDecodeSource() throws Exception {
    TLcdWCSCoverageModelDecoder decoder = new TLcdWCSCoverageModelDecoder();
    assertEquals("WCS_PROXY_RASTER", decoder.getDisplayName());
    assertTrue(decoder.canDecodeSource(server.getBaseURL()));
    // A file URL is refused, and so, below, is a server answering with HTML.
    assertFalse(decoder.canDecodeSource("file:///tmp/dem.tif"));
    TLinStandInOGCServer htmlServer = startServer("htmldata");
    try {
      assertFalse(decoder.canDecodeSource(htmlServer.getBaseURL()));
    } finally {
      htmlServer.stop();
    }
    // The data source takes its coverage name from the coverage query parameter of its URI.
    TLcdWCSDataSource dataSource = TLcdWCSDataSource.newBuilder().uri(URI.create(server.getBaseURL() + "?coverage=dem")).build();
    assertEquals("dem", dataSource.getCoverageName());
    assertTrue(decoder.canDecodeSource(dataSource));
  }

  @Test
  public void canDecodeSourceUsesTheGivenTransport() throws Exception {
    List<ILcdOWSRequest> sent = new ArrayList<>();
    // Records each request passed to the transport before handing it to the normal HTTP handling.
    TLcdOWSHttpTransport transport = new TLcdOWSHttpTransport() {
      @Override
      public TLcdOWSInputStream performRequest(TLcdOWSOperation aOperation, ILcdOWSRequest aRequest) throws TLcdOWSTransportException {
        sent.add(aRequest);
        return super.performRequest(aOperation, aRequest);
      }
    };
    assertTrue(new TLcdWCSCoverageModelDecoder(transport).canDecodeSource(server.getBaseURL()));
    // Equal counts show that each request the server received during canDecodeSource went through
    // the given transport.
    assertEquals(server.getRequests().size(), sent.size());
  }

  @Test
  public void malformedSourceName() {
    try {
      // Two data parameters give an IOException whose message states the expected source format.
      new TLcdWCSCoverageModelDecoder().decode(server.getBaseURL() + "?data=dem&data=other");
      fail("Two data parameters");
    } catch (java.io.IOException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("Format is URI?data=CoverageName"));
    }
  }
}
