/*
 * Stand-in for the core SDK class com.luciad.internal.io.url.QueryParser, written from its callers in this project.
 */
package com.luciad.internal.io.url;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the parameters of a (decoded) URI query; names are compared without case.
 */
public class QueryParser {

  private final Map<String, String> fParameters = new LinkedHashMap<>();

  public QueryParser(String aQuery) {
    if (aQuery == null) {
      return;
    }
    for (String pair : aQuery.split("&")) {
      if (pair.isEmpty()) {
        continue;
      }
      int eq = pair.indexOf('=');
      String key = (eq < 0 ? pair : pair.substring(0, eq)).toUpperCase(Locale.ROOT);
      fParameters.putIfAbsent(key, eq < 0 ? "" : pair.substring(eq + 1));
    }
  }

  /**
   * @return the value of the first parameter with this name, or null
   */
  public String getParameter(String aName) {
    return fParameters.get(aName.toUpperCase(Locale.ROOT));
  }
}
