package com.luciad.internal.ogc.common.client;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the parameters and the transport data of an OGC request, and builds its key-value
 * encoding: a value list is sent comma separated.
 */
public class TLinOWSRequestSupport {

  private final Map<String, Object> fParameters = new LinkedHashMap<>();
  private Object fTransportData;

  public Object getTransportData() {
    return fTransportData;
  }

  public void setTransportData(Object aTransportData) {
    fTransportData = aTransportData;
  }

  public void setRequestParameter(String aKey, Object aValue) {
    fParameters.put(aKey, aValue);
  }

  /**
   * Sets a parameter with several values, sent comma separated.
   */
  public void setRequestParameter(String aKey, Object[] aValues) {
    fParameters.put(aKey, aValues == null ? null : aValues.clone());
  }

  /**
   * Sets a parameter with several values, sent comma separated.
   */
  public void setRequestParameterList(String aKey, Collection<?> aValues) {
    fParameters.put(aKey, aValues == null ? null : new ArrayList<>(aValues).toArray());
  }

  public void clearRequestParameter(String aKey) {
    fParameters.remove(aKey);
  }

  /**
   * @return the value as set: an Object for one value, an Object[] for several, or null
   */
  public Object getRequestParameter(String aKey) {
    return fParameters.get(aKey);
  }

  /**
   * @return the value as it is sent, or null
   */
  public String getRequestParameterString(String aKey) {
    return toKVPValue(fParameters.get(aKey));
  }

  /**
   * @return a new map of the parameters as they are sent (String values), in the order they were
   * first set
   */
  public Map getKVPEncoding() {
    Map<String, String> kvp = new LinkedHashMap<>();
    for (Map.Entry<String, Object> entry : fParameters.entrySet()) {
      if (entry.getValue() != null) {
        kvp.put(entry.getKey(), toKVPValue(entry.getValue()));
      }
    }
    return kvp;
  }

  private static String toKVPValue(Object aValue) {
    if (aValue == null) {
      return null;
    }
    if (aValue instanceof Object[]) {
      List<String> values = new ArrayList<>();
      for (Object value : (Object[]) aValue) {
        values.add(String.valueOf(value));
      }
      return String.join(",", values);
    }
    return aValue.toString();
  }
}
