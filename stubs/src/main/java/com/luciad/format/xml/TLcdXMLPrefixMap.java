/* Stand-in for the core SDK class com.luciad.format.xml.TLcdXMLPrefixMap, written from its callers in this project. */
package com.luciad.format.xml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

public class TLcdXMLPrefixMap implements ILcdXMLPrefixMap, NamespaceContext {
  private final Map<String, String> fPrefixToURI = new LinkedHashMap<>();
  private final List<String> fURIs = new ArrayList<>();

  // Callers pass the namespace URI first, then the prefix: addPrefix(uri, prefix).
  public void addPrefix(String aNamespaceURI, String aPrefix) {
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

  /**
   * Unlike the NamespaceContext contract this class declares, the reserved xml and xmlns prefixes
   * are not bound here unless added, and a null prefix gives no exception.
   */
  public String getNamespaceURI(String aPrefix) {
    String uri = fPrefixToURI.get(aPrefix);
    return uri != null ? uri : XMLConstants.NULL_NS_URI;
  }

  @Override
  public Iterator<String> getPrefixes(String aNamespaceURI) {
    List<String> prefixes = new ArrayList<>();
    for (Map.Entry<String, String> e : fPrefixToURI.entrySet()) {
      if (e.getValue().equals(aNamespaceURI)) {
        prefixes.add(e.getKey());
      }
    }
    return prefixes.iterator();
  }

  public int getNamespaceCount() { return fURIs.size(); }
  public String getNamespaceURI(int aIndex) { return fURIs.get(aIndex); }
}
