/*
 * Validates the service, version and request-type parameters of incoming WFS requests, and turns
 * failures into WFS service exceptions with matching HTTP status codes. validateService runs
 * before dispatch: it parses the version (falling back to 1.1.0 for tagging errors), checks that
 * the service parameter is "WFS", and decides when a missing service parameter is tolerated.
 * handleUnknownRequest rejects empty or unsupported request names. handleServiceException maps
 * each exception code to an HTTP status before delegating to the inherited error handling.
 */
package com.luciad.ogc.wfs;

import com.luciad.internal.ogc.common.TLinOGCVersion;
import com.luciad.internal.ogc.common.server.TLinRequestUtil;
import com.luciad.ogc.common.ILcdKVPRequest;
import com.luciad.ogc.common.ILcdRequest;
import com.luciad.ogc.common.ILcdResponse;
import com.luciad.ogc.common.ILcdXMLRequest;
import com.luciad.ogc.common.TLcdHttpServletResponseWrapper;
import com.luciad.ogc.common.TLcdOGCCommandDispatcher;
import com.luciad.ogc.common.TLcdOGCServiceException;
import com.luciad.util.TLcdOutOfBoundsException;

import javax.servlet.http.HttpServletResponse;

/**
 * Command dispatcher for WFS requests.
 * @see TLcdOGCCommandDispatcher
 * @see com.luciad.ogc.common.ILcdRequestHandler
 */
public class TLcdWFSCommandDispatcher extends TLcdOGCCommandDispatcher {

  static {
    TLcdOutOfBoundsException.internal(new byte[]{-80, -39, 110, 65, -26,
        114, 79, 27, -83});
  }

  /**
   * The only service value accepted; validateService also returns it on success.
   */
  private static final String SERVICE_NAME = "WFS";
  private static final String GET_CAPABILITIES_REQUEST = "GetCapabilities";

  /**
   * Handles a request element that is not recognized.
   */
  protected final void handleUnknownRequest(String aRequest) throws TLcdWFSServiceException {
    // An empty request name means the parameter was absent, reported as MISSING_PARAMETER_VALUE
    // (400). Any other unknown name becomes OPERATION_NOT_SUPPORTED (501), with the name itself as
    // the message.
    if (aRequest.length() == 0) {
      throw new TLcdWFSServiceException(
          "The request does not contain the required request parameter.",
          TLcdWFSServiceException.MISSING_PARAMETER_VALUE,
          "request");
    } else {
      throw new TLcdWFSServiceException(aRequest,
                                        TLcdWFSServiceException.OPERATION_NOT_SUPPORTED,
                                        "request");
    }
  }

  @Override
  protected void handleServiceException(ILcdResponse aResponse, TLcdOGCServiceException aException, ILcdRequest aRequest) {
    // Only HTTP-backed responses can carry a status code; other responses go straight to the
    // inherited handling.
    if (aResponse instanceof TLcdHttpServletResponseWrapper) {
      int statusCode = httpStatusFor(aException);
      ( (TLcdHttpServletResponseWrapper) aResponse ).setStatus(statusCode);
    }
    // The status is set before delegating, so it is already in place when the inherited handler
    // produces the exception report.
    super.handleServiceException(aResponse, aException, aRequest);
  }

  private int httpStatusFor(TLcdOGCServiceException aException) {
    // CONFIG_ERROR maps to 500, an unknown feature type to 404, and an unsupported operation to
    // 501. Every other code, such as MISSING_PARAMETER_VALUE or INVALID_PARAMETER_VALUE, falls to
    // 400.
    switch (aException.getCode()) {
    case TLcdOGCServiceException.CONFIG_ERROR:
      return HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
    case TLcdWFSServiceException.INCORRECT_FEATURE_TYPE:
      return HttpServletResponse.SC_NOT_FOUND;
    case TLcdWFSServiceException.OPERATION_NOT_SUPPORTED:
      return HttpServletResponse.SC_NOT_IMPLEMENTED;
    default:
      return HttpServletResponse.SC_BAD_REQUEST;
    }
  }

  protected String validateService(String aService, String aRequestType, ILcdRequest aRequest) throws TLcdOGCServiceException {
    TLinOGCVersion version = null;
    try {
      version = TLinRequestUtil.parseVersion(aRequest);
    } catch (Exception e) {
      // An unparsable version on GetCapabilities counts as a failed version negotiation; on any
      // other request it is an invalid parameter value.
      if (GET_CAPABILITIES_REQUEST.equals(aRequestType)) {
        throw new TLcdWFSServiceException("The request contains an invalid version.",
                                          TLcdWFSServiceException.VERSION_NEGOTIATION_FAILED,
                                          "version");
      } else {
        throw new TLcdWFSServiceException("The request contains an invalid version.",
                                          TLcdWFSServiceException.INVALID_PARAMETER_VALUE,
                                          "version");
      }
    }
    // With no version given, 1.1.0 is assumed; here it is used only to tag the exceptions below.
    if (version == null) {
      version = TLinOGCVersion.V1_1_0;
    }

    if (aService.length() == 0) {
      // A missing service parameter is fatal for GetCapabilities, for plain KVP requests, and for
      // XML requests without a parsed document. An XML request with a document passes and still
      // returns "WFS", unless the request type is also empty.
      if (GET_CAPABILITIES_REQUEST.equals(aRequestType) ||
          (aRequest instanceof ILcdKVPRequest && (!(aRequest instanceof ILcdXMLRequest))) ||
          (aRequest instanceof ILcdXMLRequest && ( (ILcdXMLRequest) aRequest ).getXMLDocument() == null)) {
        throw new TLcdWFSServiceException("The request does not contain the required service parameter, for WFS requests this should be set to 'WFS'.",
                                          TLcdWFSServiceException.MISSING_PARAMETER_VALUE,
                                          "service",
                                          version.toString());
      } else if (aRequestType.length() == 0) {
        // When both service and request are missing, a single exception carries both problems, the
        // second added as an extra entry.
        TLcdWFSServiceException exc = new TLcdWFSServiceException("The request does not contain the required service parameter, for WFS requests this should be set to 'WFS'.",
                                                                  TLcdWFSServiceException.MISSING_PARAMETER_VALUE,
                                                                  "service",
                                                                  version.toString());

        exc.addException("The request does not contain the required request parameter.",
                         TLcdWFSServiceException.MISSING_PARAMETER_VALUE,
                         "request");
        throw exc;
      }
    } else {
      // The comparison is case-sensitive, so "wfs" is rejected.
      if (!aService.equals(SERVICE_NAME)) {
        throw new TLcdWFSServiceException("The request contains an invalid 'service' parameter:" + aService +
                                          ", for WFS requests this should be set to 'WFS'.",
                                          TLcdWFSServiceException.INVALID_PARAMETER_VALUE,
                                          "service",
                                          version.toString());
      }
    }
    return SERVICE_NAME;
  }
}
