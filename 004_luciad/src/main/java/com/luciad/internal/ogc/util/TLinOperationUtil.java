/*
 * Rewrites in place the hrefs of an operation's GET and POST request methods. Each vendor
 * parameter is appended as a URL-encoded key=value pair unless the query already names that key.
 * The public method walks the DCPs and passes each HTTP method list to addTo, which does the
 * string work per href.
 */
package com.luciad.internal.ogc.util;

import com.luciad.ogc.ows.model.TLcdOWSHTTP;
import com.luciad.ogc.ows.model.TLcdOWSOperation;
import com.luciad.ogc.ows.model.TLcdOWSRequestMethod;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * Helpers for the operations of a capabilities document.
 */
public final class TLinOperationUtil {

  private TLinOperationUtil() {
  }

  /**
   * Adds the vendor parameters to the query of every GET and POST href of the operation (a
   * parameter the href already has is left as it is). Null or empty parameters change nothing.
   */
  public static void includeVendorParametersInOnlineResourceSFCT(TLcdOWSOperation aOperation, Map<String, String> aVendorParameters) {
    if (aOperation == null || aVendorParameters == null || aVendorParameters.isEmpty()) {
      return;
    }
    // DCPs without an HTTP element are skipped.
    for (int i = 0; i < aOperation.getDCPCount(); i++) {
      TLcdOWSHTTP http = aOperation.getDCP(i).getHTTP();
      if (http != null) {
        addTo(http.getGet(), aVendorParameters);
        addTo(http.getPost(), aVendorParameters);
      }
    }
  }

  private static void addTo(List<TLcdOWSRequestMethod> aMethods, Map<String, String> aVendorParameters) {
    for (TLcdOWSRequestMethod method : aMethods) {
      String href = method.getHref();
      if (href == null) {
        continue;
      }
      StringBuilder builder = new StringBuilder(href);
      for (Map.Entry<String, String> entry : aVendorParameters.entrySet()) {
        // The query is recomputed for each entry, so a parameter appended earlier in this loop
        // also counts as present; an href without '?' has an empty query.
        String query = builder.indexOf("?") < 0 ? "" : builder.substring(builder.indexOf("?") + 1);
        boolean present = false;
        for (String pair : query.split("&")) {
          // Keys are compared case-insensitively with the raw parameter names, so an existing
          // 'service=WCS' blocks a vendor key 'SERVICE'.
          if (pair.split("=", 2)[0].equalsIgnoreCase(entry.getKey())) {
            present = true;
          }
        }
        if (present) {
          continue;
        }
        if (builder.indexOf("?") < 0) {
          builder.append('?');
        } else if (builder.charAt(builder.length() - 1) != '?' && builder.charAt(builder.length() - 1) != '&') {
          builder.append('&');
        }
        try {
          // Key and value are both form-encoded, so a space becomes '+'.
          builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
          // Every Java platform must support UTF-8, so this branch is not expected to run.
          throw new IllegalStateException(e);
        }
      }
      method.setHref(builder.toString());
    }
  }
}
