package com.luciad.internal.ogc.wcs.common;

import com.luciad.ogc.ows.model.TLcdOWSHTTP;
import com.luciad.ogc.ows.model.TLcdOWSOperation;
import com.luciad.ogc.wcs.common.model.TLcdWCSCapabilities;

/**
 * Helpers for WCS capabilities.
 */
public final class TLinWCSUtil {

  private TLinWCSUtil() {
  }

  /**
   * @param aPost true for the first POST endpoint, false for the first GET endpoint
   * @return the endpoint URL of the named operation, or null if the capabilities list none
   */
  public static String extractOperationURL(TLcdWCSCapabilities aCapabilities, String aOperationName, boolean aPost) {
    if (aCapabilities.getCapability() == null) {
      return null;
    }
    TLcdOWSOperation operation = aCapabilities.getCapability().getOperationByName(aOperationName);
    if (operation == null) {
      return null;
    }
    for (int i = 0; i < operation.getDCPCount(); i++) {
      TLcdOWSHTTP http = operation.getDCP(i).getHTTP();
      if (http == null) {
        continue;
      }
      if (aPost && http.getPostCount() > 0) {
        return http.getPost(0).getHref();
      }
      if (!aPost && http.getGetCount() > 0) {
        return http.getGet(0).getHref();
      }
    }
    return null;
  }
}
