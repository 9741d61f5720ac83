/* Stand-in for the core SDK class com.luciad.internal.format.xml.TLinNamespaceContextAdapter, written from its callers in this project. */
package com.luciad.internal.format.xml;

import com.luciad.format.xml.ILcdXMLPrefixMap;

import java.util.Collections;
import java.util.Iterator;
import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

/** A namespace context over a legacy prefix map. */
public class TLinNamespaceContextAdapter implements NamespaceContext {
  private final ILcdXMLPrefixMap fPrefixMap;

  public TLinNamespaceContextAdapter(ILcdXMLPrefixMap aPrefixMap) {
    fPrefixMap = aPrefixMap;
  }

  @Override
  public String getNamespaceURI(String aPrefix) {
    String uri = fPrefixMap == null ? null : fPrefixMap.getNamespaceURI(aPrefix);
    return uri != null ? uri : XMLConstants.NULL_NS_URI;
  }

  @Override
  public String getPrefix(String aNamespaceURI) {
    return fPrefixMap == null ? null : fPrefixMap.getPrefix(aNamespaceURI);
  }

  @Override
  public Iterator<String> getPrefixes(String aNamespaceURI) {
    String prefix = getPrefix(aNamespaceURI);
    return prefix == null ? Collections.emptyIterator() : Collections.singletonList(prefix).iterator();
  }
}
