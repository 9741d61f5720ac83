/*
 * Drives the OGC command dispatcher with the servlet fakes. dispatch registers one handler for WFS
 * GetFeature and sends a KVP or XML request through a deferred response wrapper. It returns the
 * content type and body as "type|body". The tests cover parameter names in any case, form and XML
 * bodies, zipped bodies, exception reports per version, unknown requests or services, and version
 * negotiation.
 */
package com.luciad.ogc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.luciad.internal.ogc.common.TLinOGCVersion;
import com.luciad.internal.ogc.common.server.TLinDeferredHttpServletResponseWrapper;
import com.luciad.internal.ogc.common.server.TLinOGCVersionFilter;
import com.luciad.internal.ogc.common.server.TLinRequestUtil;
import com.luciad.internal.ogc.common.server.TLinUnzippedHttpServletRequest;
import com.luciad.util.ILcdFilter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;
import org.junit.Test;

public class TLcdOGCCommandDispatcherTest {

  /** Answers with the request's version, or fails with a WFS service exception. */
  private static final ILcdRequestHandler HANDLER = new ILcdRequestHandler() {
    @Override
    public void handleRequest(ILcdKVPRequest aRequest, ILcdResponse aResponse) throws TLcdOGCServiceException {
      // The lookup ignores case, so both TYPENAME and typeName in the tests below are found.
      if (aRequest.getParameterIgnoreCase("typeName") == null) {
        // Code 3 with locator typeName. The tests below expect it as code="3" in a 1.0.0 report
        // and as exceptionCode "Invalid request" in a 1.1.0 report.
        throw new TLcdOGCServiceException("typeName is missing", 3, "typeName", null, "WFS");
      }
      answer(aRequest, aResponse, "kvp " + aRequest.getParameterIgnoreCase("typeName"));
    }

    @Override
    public void handleRequest(ILcdXMLRequest aRequest, ILcdResponse aResponse) throws TLcdOGCServiceException {
      // JDOM's getChildText with a bare name matches only a child in no namespace, so a prefixed
      // wfs:TypeName gives null.
      answer(aRequest, aResponse, "xml " + aRequest.getXMLDocument().getRootElement().getChildText("TypeName"));
    }

    private void answer(ILcdRequest aRequest, ILcdResponse aResponse, String aText) {
      try {
        aResponse.setContentType("text/plain");
        // Appends the version parsed from the request, so each answer shows which version the
        // dispatcher saw.
        aResponse.getWriter().print(aText + " " + TLinRequestUtil.parseVersion(aRequest));
      } catch (IOException e) {
        // print cannot pass IOException out of the handler, so it is wrapped.
        throw new IllegalStateException(e);
      }
    }
  };

  private static String dispatch(HttpServletRequest aRequest, boolean aXML) throws Exception {
    TLcdOGCCommandDispatcher dispatcher = new TLcdOGCCommandDispatcher();
    dispatcher.registerRequestHandler("WFS", "GetFeature", HANDLER);
    ServletMocks.Response response = new ServletMocks.Response();
    TLinDeferredHttpServletResponseWrapper wrapper = new TLinDeferredHttpServletResponseWrapper(response.fResponse);
    if (aXML) {
      // For XML requests the body is parsed here, and the document is handed to the wrapper
      // together with the request.
      Document document = new SAXBuilder().build(aRequest.getInputStream());
      dispatcher.handleXMLRequest(new TLcdHttpServletRequestKVPRequestWrapper(aRequest, document), wrapper);
    } else {
      dispatcher.handleKVPRequest(new TLcdHttpServletRequestKVPRequestWrapper(aRequest), wrapper);
    }
    // flush passes the wrapper's output on to the mock response before that response is read.
    wrapper.flush();
    return response.fContentType + "|" + response.body();
  }

  private static final String XML_GET_FEATURE =
      "<wfs:GetFeature xmlns:wfs='http://www.opengis.net/wfs' service='WFS' version='1.1.0'>"
      + "<wfs:TypeName>roads</wfs:TypeName></wfs:GetFeature>";

  @Test
  public void dispatchesKvpFormAndXmlRequests() throws Exception {
    assertEquals("text/plain|kvp rivers 1.1.0", dispatch(ServletMocks.request("GET",
        ServletMocks.kvp("service", "WFS", "request", "GetFeature", "version", "1.1.0", "TYPENAME", "rivers")), false));
    assertEquals("text/plain|kvp lakes 1.0.0", dispatch(ServletMocks.request("POST",
        ServletMocks.kvp("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "1.0.0", "typeName", "lakes")), false));
    // The root's TypeName carries a prefix, so the handler sees null, hence "xml null".
    assertEquals("text/plain|xml null 1.1.0", dispatch(ServletMocks.post("text/xml",
        XML_GET_FEATURE.getBytes(StandardCharsets.UTF_8)), true));
  }

  @Test
  public void zippedXmlBodyIsUnzipped() throws Exception {
    ByteArrayOutputStream zipped = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(zipped)) {
      zip.putNextEntry(new ZipEntry("request.xml"));
      // Dropping the prefix puts TypeName in no namespace, because the root declares only the wfs
      // prefix; the handler now reads "roads".
      zip.write(XML_GET_FEATURE.replace("wfs:TypeName", "TypeName").getBytes(StandardCharsets.UTF_8));
    }
    // The wrapped request unzips the body and afterwards reports text/xml as its content type, as
    // checked below.
    TLinUnzippedHttpServletRequest request = new TLinUnzippedHttpServletRequest(ServletMocks.post("application/zip", zipped.toByteArray()));
    assertEquals("text/plain|xml roads 1.1.0", dispatch(request, true));
    assertEquals("text/xml", request.getContentType());
  }

  @Test
  public void serviceExceptionReportFollowsTheRequestedVersion() throws Exception {
    String owsReport = dispatch(ServletMocks.request("GET",
        ServletMocks.kvp("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "1.1.0")), false);
    assertTrue(owsReport, owsReport.startsWith("application/vnd.ogc.se_xml|"));
    assertTrue(owsReport, owsReport.contains("<ExceptionReport version=\"1.1.0\""));
    assertTrue(owsReport, owsReport.contains("exceptionCode=\"Invalid request\" locator=\"typeName\""));
    assertTrue(owsReport, owsReport.contains("typeName is missing"));

    String legacyReport = dispatch(ServletMocks.request("GET",
        ServletMocks.kvp("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "1.0.0")), false);
    assertTrue(legacyReport, legacyReport.contains("<ServiceExceptionReport version=\"1.2.0\""));
    assertTrue(legacyReport, legacyReport.contains("code=\"3\""));
  }

  @Test
  public void unknownRequestOrServiceGivesAReport() throws Exception {
    // No handler is registered for WFS GetMap, so the report carries code 1.
    String unknownRequest = dispatch(ServletMocks.request("GET", ServletMocks.kvp("SERVICE", "WFS", "REQUEST", "GetMap")), false);
    assertTrue(unknownRequest, unknownRequest.contains("<ServiceExceptionReport") && unknownRequest.contains("code=\"1\""));
    String unknownService = dispatch(ServletMocks.post("text/xml",
        XML_GET_FEATURE.replace("service='WFS'", "service='WMS'").getBytes(StandardCharsets.UTF_8)), true);
    assertTrue(unknownService, unknownService.contains("GetFeature"));
  }

  @Test
  public void versionNegotiation() {
    // Accepts 1.1.0 and 1.0.0; known lists the versions in descending order.
    ILcdFilter filter = TLinOGCVersionFilter.createVersionFilter("1.1.0,1.0.0", "1.1.0");
    TLinOGCVersion[] known = {TLinOGCVersion.V2_0_0, TLinOGCVersion.V1_1_0, TLinOGCVersion.V1_0_0};
    // Traced: 2.0.0 is not accepted, so the next lower accepted version, 1.1.0, is chosen. 1.0.5
    // falls to 1.0.0, and 0.9.0, below every accepted version, also gets 1.0.0.
    assertEquals(TLinOGCVersion.V1_1_0, TLinRequestUtil.getNextVersion(TLinOGCVersion.V2_0_0, filter, known));
    assertEquals(TLinOGCVersion.V1_0_0, TLinRequestUtil.getNextVersion(TLinOGCVersion.parse("1.0.5"), filter, known));
    assertEquals(TLinOGCVersion.V1_0_0, TLinRequestUtil.getNextVersion(TLinOGCVersion.parse("0.9.0"), filter, known));
    // From the offered list, 3.0.0 is not accepted, so 1.0.0 is returned; a list holding only
    // 3.0.0 gives null.
    assertEquals(TLinOGCVersion.V1_0_0, TLinRequestUtil.getNextVersion(null, Arrays.asList("3.0.0", "1.0.0"), filter, known, null));
    assertNull(TLinRequestUtil.getNextVersion(null, Arrays.asList("3.0.0"), filter, known, null));
    // An asterisk matches any number in its place, so 1.4.2 passes.
    assertTrue(TLinOGCVersionFilter.createVersionFilter("1.*.*", "1.1.0").accept("1.4.2"));
    try {
      TLinOGCVersionFilter.checkVersion(TLinOGCVersion.V2_0_0, filter);
      throw new AssertionError("2.0.0 is not supported");
    } catch (TLcdOGCServiceException e) {
      // An unsupported version raises a service exception with code 117.
      assertEquals(117, e.getCode());
    }
  }
}
