package com.luciad.ogc.csw.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.luciad.format.metadata.dc.model.TLcdDCElemSimpleLiteral;
import com.luciad.internal.stubs.ogcserver.TLinStandInOGCServer;
import com.luciad.ogc.csw.model.TLcdCSWCapabilities;
import com.luciad.ogc.csw.model.TLcdCSWElementSet;
import com.luciad.ogc.csw.model.TLcdCSWElementSetName;
import com.luciad.ogc.csw.model.TLcdCSWGetRecordsRequest;
import com.luciad.ogc.csw.model.TLcdCSWGetRecordsResponse;
import com.luciad.ogc.csw.model.TLcdCSWQuery;
import com.luciad.ogc.csw.model.TLcdCSWQueryConstraint;
import com.luciad.ogc.csw.model.TLcdCSWRecord;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.ows.model.TLcdOWSServerException;
import com.luciad.ogc.ows.model.TLcdOWSUnsupportedVersionException;

import java.io.File;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import javax.xml.namespace.QName;

import org.junit.After;
import org.junit.Test;

/**
 * G1 and G2: connecting to a catalogue (CSW 2.0.2 and 3.0), and a GetRecords request with a query
 * and filter, against the stand-in OGC server.
 */
public class TLcdCSWClientTest {

  private TLinStandInOGCServer server;

  @After
  public void stopServer() {
    if (server != null) {
      server.stop();
    }
  }

  private URI startServer(String aFolder) throws Exception {
    server = new TLinStandInOGCServer(0, new File(getClass().getResource("/com/luciad/ogc/csw/" + aFolder).toURI()));
    return URI.create(server.getBaseURL());
  }

  @Test
  public void getCapabilities202() throws Exception {
    TLcdCSWClient client = TLcdCSWClient.createCSWClient(startServer("server202"));
    TLcdCSWCapabilities capabilities = client.getCapabilities();

    assertEquals("2.0.2", capabilities.getVersion());
    assertEquals("Test catalogue", capabilities.getServiceIdentification().getTitle());
    assertNotNull(capabilities.getOperationsMetadata().getOperationByName("GetRecords"));
    TLinStandInOGCServer.ReceivedRequest request = server.getRequests().get(0);
    assertEquals(request.toString(), "GetCapabilities", request.getParameters().get("REQUEST"));
    assertTrue(request.toString(), request.getParameters().containsValue("2.0.2,3.0.0"));
  }

  @Test
  public void getRecordsWithQueryAndFilter() throws Exception {
    TLcdCSWClient client = TLcdCSWClient.createCSWClient(startServer("server202"));
    TLcdCSWGetRecordsRequest request = client.createGetRecordsRequest();
    TLcdCSWQuery query = new TLcdCSWQuery();
    query.setTypeNames(Collections.singletonList(new QName("http://www.opengis.net/cat/csw/2.0.2", "Record")));
    query.setElementSetName(new TLcdCSWElementSetName(TLcdCSWElementSet.FULL));
    TLcdCSWQueryConstraint constraint = new TLcdCSWQueryConstraint();
    constraint.setVersion("1.1.0");
    constraint.setConstraint(new TLcdOGCFilter(TLcdOGCFilterFactory.like(
        new TLcdOGCPropertyName(new QName(TLcdDCElemSimpleLiteral.DC_NAMESPACE, "title")), "Rivers*")));
    query.setConstraint(constraint);
    request.setQuery(query);
    request.setMaxRecords(5);

    TLcdCSWGetRecordsResponse response = client.getRecords(request);

    String body = server.getRequests().get(server.getRequests().size() - 1).getBody();
    assertTrue(body, body.contains("GetRecords") && body.contains("maxRecords=\"5\"") && body.contains("PropertyIsLike")
                     && body.contains("Rivers*") && body.contains("full"));
    assertEquals(2L, (long) response.getSearchResults().getNumberOfRecordsMatched());
    List<Object> records = response.getSearchResults().getRecords();
    TLcdCSWRecord first = (TLcdCSWRecord) records.get(0);
    assertEquals("Rivers of Europe", first.getElementAsString(TLcdDCElemSimpleLiteral.TITLE));
    assertEquals(-10, first.getBoundingBox().get(0).getLowerCorner().getCoordinate(0), 0);
  }

  @Test
  public void getCapabilities300WithoutGetRecords() throws Exception {
    TLcdCSWClient client = TLcdCSWClient.createCSWClient(startServer("server300"));
    assertEquals("3.0.0", client.getCapabilities().getVersion());
    try {
      client.getRecords(client.createGetRecordsRequest());
      fail("The 3.0 server offers no GetRecords");
    } catch (UnsupportedOperationException expected) {
      assertTrue(expected.getMessage().contains("GetRecords"));
    }
  }

  @Test
  public void exceptionReportIsAServerException() throws Exception {
    TLcdCSWClient client = TLcdCSWClient.createCSWClient(startServer("serverexception"));
    try {
      client.getRecords(client.createGetRecordsRequest());
      fail("The server answers with an exception report");
    } catch (TLcdOWSServerException expected) {
      assertTrue(String.valueOf(expected.getMessage()) + expected.getExceptionReport(),
                 "Unknown type name".equals(expected.getExceptionReport().getException(0).getExceptionText(0)));
    }
  }

  @Test(expected = TLcdOWSUnsupportedVersionException.class)
  public void unsupportedVersion() throws Exception {
    TLcdCSWClient.createCSWClient(startServer("serverold"));
  }
}
