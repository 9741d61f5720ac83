package com.luciad.ogc.ows.model;

import com.luciad.internal.stubs.ogcserver.TLinStandInOGCServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.junit.Assert.*;

/**
 * The HTTP transport POSTs the XML encoding of a request that has no key-value encoding (as the
 * WFS client's transactions); the stand-in server answers by the root element of the body.
 */
public class TLcdOWSHttpTransportTest {

  private TLinStandInOGCServer server;

  @Before
  public void start() throws Exception {
    server = new TLinStandInOGCServer(0, new File(getClass().getResource("postdata").toURI()));
  }

  @After
  public void stop() {
    server.stop();
  }

  @Test
  public void postsTheXMLEncoding() throws Exception {
    final String body = "<wfs:Transaction xmlns:wfs=\"http://www.opengis.net/wfs\" service=\"WFS\" version=\"1.1.0\"/>";
    ILcdOWSRequest request = new ILcdOWSRequest() {
      public Object getTransportData() {
        return "data";
      }

      public Map getKVPEncoding() {
        return null;
      }

      public InputStream getXMLEncoding() {
        return new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
      }

      public URI getRestEncoding(URI aBaseURI) {
        return null;
      }
    };
    TLcdOWSHttpTransport transport = new TLcdOWSHttpTransport();
    TLcdOWSOperation operation = new TLcdOWSOperation("Transaction");
    operation.addDCP(transport.createDCP(URI.create(server.getBaseURL())));
    try (TLcdOWSInputStream response = transport.performRequest(operation, request)) {
      assertEquals("text/xml", response.getMimeType());
      assertEquals("data", response.getTransportData());
      assertTrue(new String(response.readAllBytes(), StandardCharsets.UTF_8).contains("TransactionResponse"));
    }
    TLinStandInOGCServer.ReceivedRequest received = server.getRequests().get(0);
    assertEquals("POST", received.getMethod());
    assertEquals(body, received.getBody());
  }
}
