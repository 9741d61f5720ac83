/* Stand-in for the core SDK class com.luciad.format.xml.TLcdXMLName, written from its callers in this project. */
package com.luciad.format.xml;

import java.util.concurrent.ConcurrentHashMap;
import javax.xml.namespace.QName;

/** A qualified XML name (namespace URI + local name); instances are shared. */
public final class TLcdXMLName {
  private static final ConcurrentHashMap<QName, TLcdXMLName> CACHE = new ConcurrentHashMap<>();
  private final QName fQName;

  private TLcdXMLName(QName aQName) {
    fQName = aQName;
  }

  public static TLcdXMLName getInstance(String aNamespaceURI, String aLocalName) {
    return getInstance(new QName(aNamespaceURI == null ? "" : aNamespaceURI, aLocalName));
  }

  public static TLcdXMLName getInstance(QName aQName) {
    QName key = new QName(aQName.getNamespaceURI(), aQName.getLocalPart());
    return CACHE.computeIfAbsent(key, TLcdXMLName::new);
  }

  public String getLocalName() {
    return fQName.getLocalPart();
  }

  public String getNameSpaceURI() {
    return fQName.getNamespaceURI();
  }

  public QName asQName() {
    return fQName;
  }

  @Override
  public boolean equals(Object aO) {
    return aO instanceof TLcdXMLName && fQName.equals(((TLcdXMLName) aO).fQName);
  }

  @Override
  public int hashCode() {
    return fQName.hashCode();
  }

  @Override
  public String toString() {
    return fQName.toString();
  }
}
