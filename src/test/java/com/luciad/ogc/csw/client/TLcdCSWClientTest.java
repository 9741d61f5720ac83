/*
 * Runs the CSW client against a local OGC server that takes a free port, answers from one resource
 * folder per scenario and records every request. Tests check the capabilities of 2.0.2 and 3.0
 * servers, including Filter 1.1 and FES 2.0 filter capabilities. They also check GetRecords bodies
 * and decoded responses, records of a custom data model, and the errors raised for exception
 * reports, a missing operation and an unsupported version.
 */
package com.luciad.ogc.csw.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.metadata.dc.model.TLcdDCElemSimpleLiteral;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataModelBuilder;
import com.luciad.internal.stubs.ogcserver.TLinStandInOGCServer;
import com.luciad.ogc.csw.model.TLcdCSWCapabilities;
import com.luciad.ogc.csw.model.TLcdCSWElementSet;
import com.luciad.ogc.csw.model.TLcdCSWElementSetName;
import com.luciad.ogc.csw.model.TLcdCSWGetRecordsRequest;
import com.luciad.ogc.csw.model.TLcdCSWGetRecordsResponse;
import com.luciad.ogc.csw.model.TLcdCSWQuery;
import com.luciad.ogc.csw.model.TLcdCSWQueryConstraint;
import com.luciad.ogc.csw.model.TLcdCSWRecord;
import com.luciad.ogc.csw.xml.TLcdCSWDecoder;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryTemporalOperator;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.filter.model.TLcdOGCIsLikeOperator;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.ogc.ows.model.TLcdOWSHttpTransport;
import com.luciad.ogc.ows.model.TLcdOWSServerException;
import com.luciad.ogc.ows.model.TLcdOWSUnsupportedVersionException;
import com.luciad.shape.ILcdTimeBounds;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.After;
import org.junit.Test;

/**
 * Connecting to a catalogue (CSW 2.0.2 and 3.0), and a GetRecords request with a query
 * and filter, against the stand-in OGC server.
 */
public class TLcdCSWClientTest {

  /**
   * Set by startServer, which each test calls once; stopped after the test.
   */
  private TLinStandInOGCServer server;

  @After
  public void stopServer() {
    // Still null if the test failed before starting a server.
    if (server != null) {
      server.stop();
    }
  }

  private URI startServer(String aFolder) throws Exception {
    // Port 0 lets the server pick any free port; the folder under /com/luciad/ogc/csw/ holds the
    // answers for one scenario.
    server = new TLinStandInOGCServer(0, new File(getClass().getResource("/com/luciad/ogc/csw/" + aFolder).toURI()));
    // The client is built on the base URL the server reports, which includes the chosen port.
    return URI.create(server.getBaseURL());
  }

  @Test
  public void getCapabilities202() throws Exception {
    TLcdCSWClient client = TLcdCSWClient.createCSWClient(startServer("server202"));
    TLcdCSWCapabilities capabilities = client.getCapabilities();

    assertEquals("2.0.2", capabilities.getVersion());
    assertEquals("Test catalogue", capabilities.getServiceIdentification().getTitle());
    assertNotNull(capabilities.getOperationsMetadata().getOperationByName("GetRecords"));
    // the contact is nested in ServiceContact/ContactInfo/Address
    assertEquals("Jane Doe", capabilities.getServiceProvider().getIndividualName());
    assertEquals("jane@example.org", capabilities.getServiceProvider().getElectronicMailAddress());
    // The first recorded request is the one the client sent while being created.
    TLinStandInOGCServer.ReceivedRequest request = server.getRequests().get(0);
    assertEquals(request.toString(), "GetCapabilities", request.getParameters().get("REQUEST"));
    // The client offers both versions it knows in one parameter, as 2.0.2,3.0.0.
    assertTrue(request.toString(), request.getParameters().containsValue("2.0.2,3.0.0"));
  }

  @Test
  public void filterCapabilities202() throws Exception {
    // ogc:Filter_Capabilities (Filter 1.1), read by the filter part's own capabilities decoding
    TLcdOGCFilterCapabilities filter = TLcdCSWClient.createCSWClient(startServer("server202")).getCapabilities().getFilterCapabilities();

    // Indices follow the order of the entries in the served capabilities document.
    assertEquals(TLcdOGCSpatialFilterCapabilities.POLYGON, filter.getSpatialCapabilities().getGeometryOperand(2));
    assertEquals("Intersects", filter.getSpatialCapabilities().getSpatialOperator(1).getName());
    assertEquals("Like", filter.getScalarCapabilities().getComparisonOperator(1));
    assertEquals(1, filter.getScalarCapabilities().getArithmeticFunctionArgumentCount("strToLowerCase"));
    assertEquals(1, filter.getIdFilterCapabilities().getFIDCount());
  }

  @Test
  public void filterCapabilities300() throws Exception {
    // fes:Filter_Capabilities (FES 2.0), carried through the CSW 3.0 -> common transformation
    TLcdOGCFilterCapabilities filter = TLcdCSWClient.createCSWClient(startServer("server300filter")).getCapabilities().getFilterCapabilities();

    // For FES 2.0, only the number of geometry operands is checked.
    assertEquals(2, filter.getSpatialCapabilities().getGeometryOperandCount());
    assertEquals("Intersects", filter.getSpatialCapabilities().getSpatialOperator(1).getName());
    assertEquals("Like", filter.getScalarCapabilities().getComparisonOperator(1));
    assertEquals(1, filter.getScalarCapabilities().getArithmeticFunctionArgumentCount("strToLowerCase"));
    assertEquals("During", filter.getTemporalCapabilities().getTemporalOperator(0).getName());
  }

  @Test
  public void getRecordsWithQueryAndFilter() throws Exception {
    TLcdCSWClient client = TLcdCSWClient.createCSWClient(startServer("server202"));
    TLcdCSWGetRecordsRequest request = client.createGetRecordsRequest();
    TLcdCSWQuery query = new TLcdCSWQuery();
    // The Record type of the CSW 2.0.2 namespace.
    query.setTypeNames(Collections.singletonList(new QName("http://www.opengis.net/cat/csw/2.0.2", "Record")));
    query.setElementSetName(new TLcdCSWElementSetName(TLcdCSWElementSet.FULL));
    TLcdCSWQueryConstraint constraint = new TLcdCSWQueryConstraint();
    // Filter encoding 1.1.0 for the constraint, which the body below shows as PropertyIsLike.
    constraint.setVersion("1.1.0");
    constraint.setConstraint(new TLcdOGCFilter(TLcdOGCFilterFactory.like(
        new TLcdOGCPropertyName(new QName(TLcdDCElemSimpleLiteral.DC_NAMESPACE, "title")), "Rivers*")));
    query.setConstraint(constraint);
    request.setQuery(query);
    request.setMaxRecords(5);

    TLcdCSWGetRecordsResponse response = client.getRecords(request);

    // The last recorded request is the GetRecords call; its XML body is checked as text.
    String body = server.getRequests().get(server.getRequests().size() - 1).getBody();
    assertTrue(body, body.contains("GetRecords") && body.contains("maxRecords=\"5\"") && body.contains("PropertyIsLike")
                     && body.contains("Rivers*") && body.contains("full"));
    // The match count and the first record come from the scenario folder's prepared response.
    assertEquals(2L, (long) response.getSearchResults().getNumberOfRecordsMatched());
    List<Object> records = response.getSearchResults().getRecords();
    TLcdCSWRecord first = (TLcdCSWRecord) records.get(0);
    assertEquals("Rivers of Europe", first.getElementAsString(TLcdDCElemSimpleLiteral.TITLE));
    // The first coordinate of the lower corner of the first record's first bounding box.
    assertEquals(-10, first.getBoundingBox().get(0).getLowerCorner().getCoordinate(0), 0);
  }

  @Test
  public void getRecordsWithSeveralTypeNamesAndElementNames() throws Exception {
    TLcdCSWClient client = TLcdCSWClient.createCSWClient(startServer("server202"));
    TLcdCSWGetRecordsRequest request = client.createGetRecordsRequest();
    TLcdCSWQuery query = new TLcdCSWQuery();
    // The type names are written as prefix:local and joined by a space in one attribute.
    query.setTypeNames(Arrays.asList(new QName("http://www.opengis.net/cat/csw/2.0.2", "Record", "csw"),
                                     new QName("http://www.isotc211.org/2005/gmd", "MD_Metadata", "gmd")));
    // The element names are written with their Dublin Core prefixes, dc:title and dct:modified.
    query.setElements(Arrays.asList(TLcdDCElemSimpleLiteral.TITLE, TLcdDCElemSimpleLiteral.MODIFIED));
    request.setQuery(query);

    client.getRecords(request);

    String body = server.getRequests().get(server.getRequests().size() - 1).getBody();
    assertTrue(body, body.contains("typeNames=\"csw:Record gmd:MD_Metadata\"") && body.contains(">dc:title</csw:ElementName>")
                     && body.contains(">dct:modified</csw:ElementName>"));
  }

  @Test
  public void getRecords300WithFes20Filter() throws Exception {
    TLcdCSWClient client = TLcdCSWClient.createCSWClient(startServer("server300filter"));
    TLcdCSWGetRecordsRequest request = client.createGetRecordsRequest();
    TLcdCSWQuery query = new TLcdCSWQuery();
    query.setTypeNames(Collections.singletonList(new QName("http://www.opengis.net/cat/csw/3.0", "Record")));
    TLcdCSWQueryConstraint constraint = new TLcdCSWQueryConstraint();
    // Version 2.0.0 selects the FES 2.0 encoding for the constraint.
    constraint.setVersion("2.0.0");
    TLcdOGCIsLikeOperator titleLike = TLcdOGCFilterFactory.like(
        new TLcdOGCPropertyName(new QName(TLcdDCElemSimpleLiteral.DC_NAMESPACE, "title")), "Rivers*");
    // The interval runs from the epoch to 86400000 ms, that is 24 hours later; its end is asserted
    // below both as text and after decoding.
    constraint.setConstraint(new TLcdOGCFilter(TLcdOGCFilterFactory.and(titleLike, TLcdOGCFilterFactory.temporalInterval(
        new TLcdOGCPropertyName(new QName("http://purl.org/dc/terms/", "modified")), new Date(0), new Date(86400000L),
        TLcdOGCBinaryTemporalOperator.DURING))));
    query.setConstraint(constraint);
    request.setQuery(query);

    TLcdCSWGetRecordsResponse response = client.getRecords(request);

    // FES 2.0: property names are fes:ValueReference, the time a gml:TimePeriod; the server decodes the filter back
    String body = server.getRequests().get(server.getRequests().size() - 1).getBody();
    assertTrue(body, body.contains("<fes:PropertyIsLike") && body.contains("<fes:ValueReference>dc:title</fes:ValueReference>")
                     && !body.contains("fes:expression") && body.contains("<gml:endPosition>1970-01-02T00:00:00.000Z</gml:endPosition>"));
    // Decoding the sent body with the CSW decoder checks the round trip: the like condition
    // compares equal, and the interval end comes back as 86400000.
    TLcdCSWGetRecordsRequest received = (TLcdCSWGetRecordsRequest) new TLcdCSWDecoder().decodeObject(
        new StreamSource(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8))));
    TLcdOGCBinaryLogicOperator and = (TLcdOGCBinaryLogicOperator) ((TLcdOGCFilter) ((TLcdCSWQuery) received.getQuery())
        .getConstraint().getConstraint()).getCondition();
    assertEquals(titleLike, and.getConditions().get(0));
    assertEquals(86400000L, ((ILcdTimeBounds) ((TLcdOGCLiteral) ((TLcdOGCBinaryTemporalOperator) and.getConditions().get(1))
        .getExpression()).getValue()).getEndTime());
    assertEquals("Rivers of Europe", ((TLcdCSWRecord) response.getSearchResults().getRecords().get(0))
        .getElementAsString(TLcdDCElemSimpleLiteral.TITLE));
  }

  @Test
  public void getRecordsWithProposedDataModel() throws Exception {
    // a record of a schema of its own, decoded through the data model handed to the client
    TLcdDataModel model = new TLcdXMLDataModelBuilder().createDataModel(null, getClass().getResource("/com/luciad/ogc/csw/custom-record.xsd").toString());
    // The extra data model lets the client decode records of the custom schema into data objects.
    TLcdCSWClient client = TLcdCSWClient.createCSWClient(startServer("servercustom"), new TLcdOWSHttpTransport(), null, Collections.singletonList(model));

    // Records of that schema are found in getAny rather than getRecords.
    List<Object> any = client.getRecords(client.createGetRecordsRequest()).getSearchResults().getAny();

    ILcdDataObject record = (ILcdDataObject) any.get(0);
    assertEquals(model.getDeclaredType("DatasetType"), record.getDataType());
    assertEquals("Rivers of Europe", record.getValue("name"));
    // size comes back as an Integer, so it equals 42.
    assertEquals(42, record.getValue("size"));
  }

  @Test
  public void getCapabilities300WithoutGetRecords() throws Exception {
    TLcdCSWClient client = TLcdCSWClient.createCSWClient(startServer("server300"));
    // 3.0.0 is reported, but the served capabilities offer no GetRecords operation.
    assertEquals("3.0.0", client.getCapabilities().getVersion());
    try {
      client.getRecords(client.createGetRecordsRequest());
      fail("The 3.0 server offers no GetRecords");
    } catch (UnsupportedOperationException expected) {
      // The error message names the missing operation.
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
      // The message and the report go into the assertion text, so a failure shows what came back.
      assertTrue(String.valueOf(expected.getMessage()) + expected.getExceptionReport(),
                 "Unknown type name".equals(expected.getExceptionReport().getException(0).getExceptionText(0)));
    }
  }

  @Test
  public void getCapabilitiesAnsweredWithOws20ExceptionReport() throws Exception {
    try {
      // The exception comes while the client is created, because creating it sends
      // GetCapabilities.
      TLcdCSWClient.createCSWClient(startServer("servercapsexception"));
      fail("The server answers GetCapabilities with an exception report");
    } catch (TLcdOWSServerException expected) {
      // The exception code read from an OWS 2.0 report.
      assertEquals("VersionNegotiationFailed", expected.getExceptionReport().getException(0).getExceptionCode());
    }
  }

  @Test(expected = TLcdOWSUnsupportedVersionException.class)
  public void unsupportedVersion() throws Exception {
    // The serverold folder answers with a version the client does not support, so creating the
    // client throws.
    TLcdCSWClient.createCSWClient(startServer("serverold"));
  }
}
