/* Stand-in for the core SDK class com.luciad.format.xml.TLcdXMLPrefixMap, written from its callers in this project. */
package com.luciad.format.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TLcdXMLPrefixMap implements ILcdXMLPrefixMap {
  private final Map<String, String> fPrefixToURI = new LinkedHashMap<>();
  private final List<String> fURIs = new ArrayList<>();

  public void addPrefix(String aPrefix, String aNamespaceURI) {
    fPrefixToURI.put(aPrefix, aNamespaceURI);
    if (!fURIs.contains(aNamespaceURI)) {
      fURIs.add(aNamespaceURI);
    }
  }

  public String getPrefix(String aNamespaceURI) {
    for (Map.Entry<String, String> e : fPrefixToURI.entrySet()) {
      if (e.getValue().equals(aNamespaceURI)) {
        return e.getKey();
      }
    }
    return null;
  }

  public String getNamespaceURI(String aPrefix) { return fPrefixToURI.get(aPrefix); }
  public int getNamespaceCount() { return fURIs.size(); }
  public String getNamespaceURI(int aIndex) { return fURIs.get(aIndex); }
}
