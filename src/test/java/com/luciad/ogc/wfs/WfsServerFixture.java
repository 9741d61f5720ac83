package com.luciad.ogc.wfs;

import com.luciad.internal.format.gmlcommon.TLinGMLCrsUtil;
import com.luciad.internal.ogc.common.server.TLinOGCVersionFilter;
import com.luciad.internal.ogc.wfs.ILinWFSFeatureDecoder;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.ogc.common.ILcdInitializationConfig;
import com.luciad.ogc.common.ILcdOGCModelDecoderFactory;
import com.luciad.ogc.common.ILcdOGCModelProvider;
import com.luciad.ogc.common.ServletMocks;
import com.luciad.ogc.common.TLcdHttpServletRequestKVPRequestWrapper;
import com.luciad.ogc.common.TLcdHttpServletResponseWrapper;
import com.luciad.ogc.common.TLcdOGCCommandDispatcher;
import com.luciad.ogc.common.TLcdServletConfigWrapper;
import com.luciad.ogc.wfs.sample.SampleWFSCommandDispatcherFactory;
import com.luciad.util.ILcdFilter;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;

/**
 * The WFS of the sample factory, set up as ALcdOGCWFSCommandDispatcherFactory.createCommandDispatcher
 * does, but behind its licence check: the pieces come from the factory, the request handlers from
 * createRequestHandler, and they are registered on a plain OGC command dispatcher (the WFS one
 * refuses to load without a licence). Requests go through the project's request and response
 * wrappers.
 */
final class WfsServerFixture {

  static final String[] REQUESTS = {"GetCapabilities", "DescribeFeatureType", "GetFeature", "GetFeatureWithLock", "LockFeature", "Transaction"};

  final ALcdOGCWFSCommandDispatcherFactory fFactory = new SampleWFSCommandDispatcherFactory();
  final TLcdWFSCommandDispatcherContext fContext;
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
    ILcdInitializationConfig config = new TLcdServletConfigWrapper(ServletMocks.servletConfig("wfs", parameters));

    TLinGMLCrsUtil.clearCache();
    fFactory.addModelReferenceFormatter(TLinGMLCrsUtil::getSrsName);
    fFactory.addModelReferenceParser(TLinGMLCrsUtil::getModelReference);
    ILcdModelReferenceParser parser = fFactory.getModelReferenceParser();
    ILcdOGCModelDecoderFactory decoderFactory = fFactory.createModelDecoderFactory();
    ILcdOGCModelProvider modelProvider = fFactory.createModelProvider(decoderFactory);
    TLcdWFSClientModelEncoderFactory clientEncoderFactory = new TLcdWFSClientModelEncoderFactory();
    clientEncoderFactory.setModelReferenceFormatter(fFactory.getModelReferenceFormatter());

    ILcdWFSFeatureTypeList featureTypes = fFactory.createWFSFeatureTypeListDecoder(modelProvider).decodeWFSFeatureTypeList(config);
    for (int i = 0; i < featureTypes.getFeatureTypeCount(); i++) {
      ILcdWFSFeatureType type = featureTypes.getFeatureType(i);
      type.setSRS(fFactory.getModelReferenceFormatter().formatModelReference(modelProvider.getModel(type.getSource(), null).getModelReference()));
    }
    ILcdWFSFilteredModelFactory filteredModelFactory = fFactory.createFilteredModelFactory(featureTypes, modelProvider);
    ILcdWFSLockFactory lockFactory = fFactory.createLockFactory(filteredModelFactory);
    TLcdWFSLockManager lockManager = "true".equals(parameters.get("wfs.enableLocking")) ? new TLcdWFSLockManager(lockFactory) : null;
    ILcdWFSServerModelEncoderFactory serverEncoderFactory = null;
    ILinWFSFeatureDecoder featureDecoder = null;
    ILcdWFSTransactionHandlerFactory transactionHandlerFactory = null;
    if ("true".equals(parameters.get("wfs.enableTransactions"))) {
      serverEncoderFactory = fFactory.createServerModelEncoderFactory();
      featureDecoder = fFactory.createFeatureDecoder();
      ((DefaultFeatureDecoder) featureDecoder).setModelReferenceParser(parser);
      transactionHandlerFactory = fFactory.createTransactionHandlerFactory(modelProvider, lockFactory, filteredModelFactory, serverEncoderFactory);
    }
    String maxFeatures = parameters.get("wfs.defaultMaxFeatures");
    ILcdFilter versionFilter = TLinOGCVersionFilter.createVersionFilter(config, "wfs.supportedVersions", "1.1.0,1.0.0");
    WfsTypeCache.getInstance().initialize(new TLcdWFSRequestContext(null, featureTypes, modelProvider, new ILcdWFSFeatureType[0], filteredModelFactory, null, null));
    fContext = new TLcdWFSCommandDispatcherContext(featureTypes, modelProvider, clientEncoderFactory, serverEncoderFactory,
                                                   decoderFactory, filteredModelFactory, fFactory.createServiceMetaData(),
                                                   fFactory.createServiceProvider(), lockManager, featureDecoder,
                                                   transactionHandlerFactory, maxFeatures == null ? -1 : Integer.parseInt(maxFeatures),
                                                   fFactory.createQueryConverter(), parser, versionFilter);
    for (String request : REQUESTS) {
      if ((lockManager != null || !request.contains("Lock")) && (transactionHandlerFactory != null || !"Transaction".equals(request))) {
        fDispatcher.registerRequestHandler("WFS", request, fFactory.createRequestHandler(request, fContext));
      }
    }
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
