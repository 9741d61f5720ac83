/*
 * Stand-in for the core SDK class com.luciad.internal.util.TLinURLUtil, written from its callers in this project.
 */
package com.luciad.internal.util;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * URL helpers for OGC service URLs. Query parameters that an OGC request itself sets (SERVICE,
 * REQUEST, VERSION, ...) are "base" parameters; every other query parameter of a service URL is a
 * vendor parameter that accompanies each request.
 */
public final class TLinURLUtil {

  private static final Set<String> BASE_PARAMETERS = new HashSet<>(Arrays.asList(
      "SERVICE", "REQUEST", "VERSION", "ACCEPTVERSIONS", "ACCEPTFORMATS", "SECTIONS", "UPDATESEQUENCE"));

  private TLinURLUtil() {
  }

  /**
   * @return the query of the URI without its base parameters (null if nothing is left)
   */
  public static String extractVendorQuery(URI aURI) throws UnsupportedEncodingException {
    return filterQuery(aURI.getRawQuery(), false);
  }

  /**
   * @return the query of a service's base URL: the URI's query without the parameters that each
   *         request sets itself (null if nothing is left)
   */
  public static String extractBaseQuery(URI aURI) throws UnsupportedEncodingException {
    return filterQuery(aURI.getRawQuery(), false);
  }

  /**
   * @return the vendor parameters of a (decoded) query, in their order, keys as given
   */
  public static Map<String, String> extractVendorParameters(String aQuery) throws UnsupportedEncodingException {
    Map<String, String> result = new LinkedHashMap<>();
    if (aQuery == null) {
      return result;
    }
    for (String pair : aQuery.split("&")) {
      if (pair.isEmpty()) {
        continue;
      }
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      if (!BASE_PARAMETERS.contains(key.toUpperCase(Locale.ROOT))) {
        result.put(key, value);
      }
    }
    return result;
  }

  private static String filterQuery(String aRawQuery, boolean aKeepBase) throws UnsupportedEncodingException {
    if (aRawQuery == null) {
      return null;
    }
    StringBuilder builder = new StringBuilder();
    for (String pair : aRawQuery.split("&")) {
      if (pair.isEmpty()) {
        continue;
      }
      int eq = pair.indexOf('=');
      String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
      if (BASE_PARAMETERS.contains(key.toUpperCase(Locale.ROOT)) == aKeepBase) {
        if (builder.length() > 0) {
          builder.append('&');
        }
        builder.append(URLDecoder.decode(pair, "UTF-8"));
      }
    }
    return builder.length() == 0 ? null : builder.toString();
  }

  /**
   * @return the request that the URL stands for, with its query parameters
   */
  public static Request parseRequest(String aURL) {
    return new Request(aURL);
  }

  /**
   * A URL split into its base and its query parameters (kept in order).
   */
  public static class Request {

    private final String fBase;
    private final List<String[]> fParameters = new ArrayList<>();

    Request(String aURL) {
      int q = aURL.indexOf('?');
      fBase = q < 0 ? aURL : aURL.substring(0, q);
      if (q >= 0) {
        for (String pair : aURL.substring(q + 1).split("&")) {
          if (!pair.isEmpty()) {
            int eq = pair.indexOf('=');
            fParameters.add(new String[]{eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1)});
          }
        }
      }
    }

    /**
     * Sets a parameter (key compared without case). An existing value is replaced only if
     * aOverwrite is true.
     */
    public void setOrAddParameter(String aKey, String aValue, boolean aOverwrite) {
      for (String[] parameter : fParameters) {
        if (parameter[0].equalsIgnoreCase(aKey)) {
          if (aOverwrite) {
            parameter[1] = encode(aValue);
          }
          return;
        }
      }
      fParameters.add(new String[]{aKey, encode(aValue)});
    }

    private static String encode(String aValue) {
      try {
        return URLEncoder.encode(aValue, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new IllegalStateException(e);
      }
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder(fBase);
      for (int i = 0; i < fParameters.size(); i++) {
        builder.append(i == 0 ? '?' : '&').append(fParameters.get(i)[0]).append('=').append(fParameters.get(i)[1]);
      }
      return builder.toString();
    }
  }
}
