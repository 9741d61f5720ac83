/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.TLinXMLSimpleNamespaceContext, written from its callers in this project. */
package com.luciad.internal.format.xml.bind;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

/** A namespace context of explicitly added prefix bindings. */
public class TLinXMLSimpleNamespaceContext implements NamespaceContext {
  private final Map<String, String> fPrefixToURI = new LinkedHashMap<>();

  public void add(String aPrefix, String aNamespaceURI) { fPrefixToURI.put(aPrefix, aNamespaceURI); }

  @Override
  public String getNamespaceURI(String aPrefix) {
    String uri = fPrefixToURI.get(aPrefix);
    // Null and unbound prefixes, xml and xmlns included, give the empty URI here, whereas
    // NamespaceContext throws on null and binds those two.
    return uri != null ? uri : XMLConstants.NULL_NS_URI;
  }

  @Override
  public String getPrefix(String aNamespaceURI) {
    for (Map.Entry<String, String> e : fPrefixToURI.entrySet()) {
      if (e.getValue().equals(aNamespaceURI)) {
        return e.getKey();
      }
    }
    return null;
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
}
