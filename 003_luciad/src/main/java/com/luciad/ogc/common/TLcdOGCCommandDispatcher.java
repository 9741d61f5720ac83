/*
 * Routes OGC requests to handlers that are registered under a pair of request name and service
 * name. Any TLcdOGCServiceException thrown while routing or handling is turned into an XML
 * exception report on the response. Key-value requests read both names from their parameters; XML
 * requests read them from the root element's name and its service attribute. Both kinds then pass
 * through the validateService hook and a lookup in the handler table. A missing handler becomes an
 * UNKNOWN_REQUEST exception, which the same try block catches and encodes like any other.
 */
package com.luciad.ogc.common;

import com.luciad.internal.ogc.common.server.TLinDeferredHttpServletResponseWrapper;
import com.luciad.ogc.ows.model.TLcdOWSException;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.IOException;
import java.util.Hashtable;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

/**
 * <p>Servlet command dispatcher for OGC-compliant services. When an HTTP request comes in, this dispatcher
 * dispatches to the correct request handler based on the 'Request' and 'Service' parameters in the request.</p>
 *
 */
public class TLcdOGCCommandDispatcher
    extends ALcdOGCCommandDispatcher {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(TLcdOGCCommandDispatcher.class.getName());

  protected static final String REQUEST = "REQUEST";
  /**
   * Looked up ignoring case as a KVP parameter, but read as an exact, lowercase attribute name on
   * the XML root element.
   */
  protected static final String SERVICE = "service";
  private static final String VERSION = "VERSION";
  private TLcdOGCServiceExceptionEncoder serviceExceptionEncoder = new TLcdOGCServiceExceptionEncoder();
  /**
   * Keys come from makeHandlerKey. Hashtable synchronizes each get and put, so registering and
   * looking up handlers from several threads does not corrupt the table.
   */
  private Hashtable<String, ILcdRequestHandler> requestHandlers = new Hashtable<String, ILcdRequestHandler>();

  public void handleKVPRequest( ILcdKVPRequest aRequest, ILcdResponse aResponse ) throws IOException {
    try {
      String request = aRequest.getParameterIgnoreCase(REQUEST);
      if (request == null) {
        request = "";
      }

      String service = aRequest.getParameterIgnoreCase(SERVICE);
      if (service == null) {
        service = "";
      }

      // The hook runs before the lookup, so an override may replace the service name or reject it
      // by throwing. The default returns it unchanged, including "".
      service = validateService(service, request, aRequest);
      ILcdRequestHandler handler = getRequestHandler(service, request);

      if (handler != null) {
        handler.handleRequest(aRequest, aResponse);
      } else {
        handleUnknownRequest(request);
      }

    } catch (TLcdOGCServiceException e) {
      // The version is taken from the request only when the exception has none, so the encoder can
      // choose its header by version. Example: a WFS exception with no version and VERSION=2.0.0
      // gets an OWS 1.1 header; left without a version, it would get an OWS 1.0 header labelled
      // 1.1.0.
      if (e.getServiceVersion() == null && aRequest.getParameterIgnoreCase(VERSION) != null) {
        List<TLcdOWSException> exceptions = e.getExceptions();
        if (exceptions.size() > 0) {
          final int code = e.getCode();
          // The constructor that takes an OWS exception leaves code at 0, so this subclass returns
          // the original code. Otherwise the legacy encoder would drop the code attribute.
          e = new TLcdOGCServiceException(exceptions.get(0), aRequest.getParameterIgnoreCase(VERSION), e.getServiceName()) {
            public int getCode() {
              return code;
            }
          };
          
          // add the other exceptions
          for (int i = 1; i < exceptions.size(); i++) {
            // Starts at index 1 because the first OWS exception was already passed to the
            // constructor.
            e.addException(exceptions.get(i));
          }
        }
      }
      handleServiceException(aResponse, e, aRequest);
    }
  }

  public void handleXMLRequest( ILcdXMLRequest aRequest, ILcdResponse aResponse ) throws IOException {
    try {
      Document doc = aRequest.getXMLDocument();
      Element root = doc.getRootElement();
      String request = root.getName();
      if (request == null) {
        request = "";
      }

      String service = root.getAttributeValue(SERVICE);
      if (service == null) {
        service = "";
      }
      
      service = validateService(service, request, aRequest);

      ILcdRequestHandler handler = getRequestHandler(service, request);

      if (handler != null) {
        handler.handleRequest(aRequest, aResponse);
      } else {
        handleUnknownRequest(request);
      }

    } catch (TLcdOGCServiceException e) {
      handleServiceException(aResponse, e, aRequest);
    }
  }

  protected String validateService( String aService, String aRequestType, ILcdRequest aRequest ) throws TLcdOGCServiceException {
    return aService;
  }

  protected void handleServiceException( ILcdResponse aResponse, TLcdOGCServiceException aException, ILcdRequest aRequest ) {
    try {
      // Only a deferred servlet wrapper is purged before the content type is set and the report is
      // written; any other response is written to as is.
      if (aResponse instanceof TLinDeferredHttpServletResponseWrapper) {
        TLinDeferredHttpServletResponseWrapper responseWrapper = (TLinDeferredHttpServletResponseWrapper) aResponse;
        responseWrapper.purge();
      }
      
      aResponse.setContentType(aException.getMimeType());
      serviceExceptionEncoder.encode(aResponse.getWriter(), aException, TLcdServletUtil.resolveServerURI(aRequest));
    } catch (IOException e) {
      // The IOException is logged, not rethrown, so the calling handle method returns normally
      // even when the report could not be written.
      sLogger.error(e.getMessage(), e);
    }
  }

  protected void handleUnknownRequest( String aRequest ) throws TLcdOGCServiceException {
    // Always throws. The catch block in handleKVPRequest or handleXMLRequest encodes it with code
    // 1 and the request name as its message.
    throw new TLcdOGCServiceException(aRequest, TLcdOGCServiceException.UNKNOWN_REQUEST);
  }

  protected ILcdRequestHandler getRequestHandler( String aService, String aRequest ) {
    return requestHandlers.get(makeHandlerKey(aService, aRequest));
  }

  public void registerRequestHandler( String aService, String aRequest, ILcdRequestHandler aHandler ) {
    if (aHandler != null) {
      // Hashtable does not accept null values, so a null handler is ignored. Registering the same
      // pair again replaces the earlier handler.
      requestHandlers.put(makeHandlerKey(aService, aRequest), aHandler);
    }
  }

  private String makeHandlerKey( String aService, String aRequest ) {
    // Example: request "GetMap" and service "WMS" give "GetMap&WMS". Matching is case-sensitive on
    // both values, and a null name becomes the text "null".
    return aRequest + "&" + aService;
  }

}
