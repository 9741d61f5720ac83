package com.luciad.ogc.wfs;

import com.luciad.ogc.common.ALcdOGCCommandDispatcher;
import com.luciad.ogc.common.ServletMocks;
import com.luciad.ogc.common.TLcdHttpServletRequestKVPRequestWrapper;
import com.luciad.ogc.common.TLcdHttpServletResponseWrapper;
import com.luciad.ogc.common.TLcdOGCCommandDispatcher;
import com.luciad.ogc.common.TLcdServletConfigWrapper;
import com.luciad.ogc.wfs.sample.SampleWFSCommandDispatcherFactory;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;

/**
 * The WFS of the sample factory, set up by its createCommandDispatcher as the servlet does, but
 * behind its licence check: the request handlers are registered on a plain OGC command dispatcher
 * (the WFS one refuses to load without a licence). Requests go through the project's request and
 * response wrappers.
 */
final class WfsServerFixture {

  final TLcdOGCCommandDispatcher fDispatcher = new TLcdOGCCommandDispatcher();

  /**
   * @param aInitParameters the servlet init-parameters
   */
  WfsServerFixture(String... aInitParameters) throws Exception {
    Map<String, String> parameters = new LinkedHashMap<String, String>();
    parameters.put("wfs.command.dispatcher.factory.class", SampleWFSCommandDispatcherFactory.class.getName());
    for (int i = 0; i < aInitParameters.length; i += 2) {
      parameters.put(aInitParameters[i], aInitParameters[i + 1]);
    }
    new SampleWFSCommandDispatcherFactory() {
      @Override
      ALcdOGCCommandDispatcher createDispatcherInstance() {
        return fDispatcher;
      }
    }.createCommandDispatcher(new TLcdServletConfigWrapper(ServletMocks.servletConfig("wfs", parameters)));
  }

  /** A KVP (GET) request: parameter names and values. */
  ServletMocks.Response get(String... aParameters) throws Exception {
    ServletMocks.Response response = new ServletMocks.Response();
    TLcdHttpServletResponseWrapper wrapper = new TLcdHttpServletResponseWrapper(response.fResponse);
    fDispatcher.handleKVPRequest(new TLcdHttpServletRequestKVPRequestWrapper(ServletMocks.request("GET", ServletMocks.kvp(aParameters))), wrapper);
    // as the servlet does after dispatching
    wrapper.flush();
    return response;
  }

  /** An XML (POST) request. */
  ServletMocks.Response post(String aXML) throws Exception {
    byte[] body = aXML.getBytes(StandardCharsets.UTF_8);
    Document document = new SAXBuilder().build(new ByteArrayInputStream(body));
    ServletMocks.Response response = new ServletMocks.Response();
    TLcdHttpServletResponseWrapper wrapper = new TLcdHttpServletResponseWrapper(response.fResponse);
    fDispatcher.handleXMLRequest(new TLcdHttpServletRequestKVPRequestWrapper(ServletMocks.post("text/xml", body), document), wrapper);
    wrapper.flush();
    return response;
  }
}
