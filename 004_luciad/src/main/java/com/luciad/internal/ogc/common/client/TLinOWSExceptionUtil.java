package com.luciad.internal.ogc.common.client;

import com.luciad.internal.ogc.util.TLinExceptionReportUtil;
import com.luciad.ogc.ows.model.TLcdOWSDecodingException;
import com.luciad.ogc.ows.model.TLcdOWSServerException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Turns an exception report response into a {@link TLcdOWSServerException}.
 */
public final class TLinOWSExceptionUtil {

  private TLinOWSExceptionUtil() {
  }

  /**
   * Reads the exception report of the stream (and closes it) and throws it as a server exception.
   */
  public static void parseAndThrowServiceException(InputStream aInputStream, String aMimeType) throws TLcdOWSServerException, TLcdOWSDecodingException {
    try (InputStream in = aInputStream) {
      throw new TLcdOWSServerException(TLinExceptionReportUtil.decodeExceptionReport(in));
    } catch (TLcdOWSServerException e) {
      throw e;
    } catch (IOException e) {
      throw new TLcdOWSDecodingException("Could not decode the exception report (" + aMimeType + ")", e);
    }
  }
}
