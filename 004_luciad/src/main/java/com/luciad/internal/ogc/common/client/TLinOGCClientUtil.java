package com.luciad.internal.ogc.common.client;

import com.luciad.internal.io.TLinIOUtil;
import com.luciad.internal.ogc.util.TLinExceptionReportUtil;
import com.luciad.ogc.ows.model.ILcdOWSRequest;
import com.luciad.ogc.ows.model.ILcdOWSTransport;
import com.luciad.ogc.ows.model.TLcdOWSDecodingException;
import com.luciad.ogc.ows.model.TLcdOWSInputStream;
import com.luciad.ogc.ows.model.TLcdOWSOperation;
import com.luciad.ogc.ows.model.TLcdOWSServerException;
import com.luciad.ogc.ows.model.TLcdOWSTransportException;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Client-side request helpers shared by the OGC clients.
 */
public final class TLinOGCClientUtil {

  private static final String SERVICE_EXCEPTION_MIME_TYPE = "application/vnd.ogc.se_xml";

  private TLinOGCClientUtil() {
  }

  /**
   * Performs the request and turns an exception report response into a
   * {@link TLcdOWSServerException}: a response with the OGC service exception MIME type, or an XML
   * (or untyped) response whose root is an exception report. Other responses are returned as they
   * are (XML ones re-read from a buffer).
   */
  public static TLcdOWSInputStream performRequestWithErrorHandling(TLcdOWSOperation aOperation, ILcdOWSRequest aRequest, ILcdOWSTransport aTransport)
      throws TLcdOWSTransportException, TLcdOWSDecodingException, TLcdOWSServerException {
    TLcdOWSInputStream response = aTransport.performRequest(aOperation, aRequest);
    String mimeType = response.getMimeType();
    if (mimeType != null && mimeType.startsWith(SERVICE_EXCEPTION_MIME_TYPE)) {
      TLinOWSExceptionUtil.parseAndThrowServiceException(response, mimeType);
    }
    if (mimeType == null || mimeType.trim().isEmpty() || mimeType.contains("xml")) {
      byte[] bytes;
      try {
        bytes = TLinIOUtil.convertToByteArrayAndClose(response);
      } catch (IOException e) {
        throw new TLcdOWSTransportException(e.getMessage(), e);
      }
      if (TLinExceptionReportUtil.isExceptionReportXML(new ByteArrayInputStream(bytes))) {
        TLinOWSExceptionUtil.parseAndThrowServiceException(new ByteArrayInputStream(bytes), mimeType);
      }
      return new TLcdOWSInputStream(mimeType, new ByteArrayInputStream(bytes), response.getTransportData());
    }
    return response;
  }
}
