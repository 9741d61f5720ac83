/*
 * Resolves XPath prefixes to namespace URIs for ValueReferenceReader2 by asking the stream reader
 * for the bindings in scope. Only the prefix-to-URI direction works; both reverse lookups throw.
 */
package com.luciad.internal.ogc.filter.transform;

import java.util.Iterator;

import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.XMLStreamReader;

class NamespaceResolver implements NamespaceContext {
  /**
   * Lookups are made live on this reader when a prefix is resolved, so each answer depends on
   * where the reader stands at that moment.
   */
  final XMLStreamReader reader;
  final ValueReferenceReader2 owner;

  NamespaceResolver(ValueReferenceReader2 owner, XMLStreamReader reader) {
    this.owner = owner;
    this.reader = reader;
  }

  @Override
  public String getNamespaceURI(String prefix) {
    // A null prefix and an empty prefix both ask for the default namespace, as needed by an
    // unprefixed step such as "name".
    if (prefix == null || prefix.isEmpty()) {
      // A default namespace that is one of the OGC namespaces is not applied
      String namespaceURI = this.reader.getNamespaceURI(prefix);
      // Three listed URIs map to null; any other default namespace, or none at all, is returned
      // exactly as the reader reports it.
      return "http://www.opengis.net/ogc".equals(namespaceURI) || "http://www.opengis.net/sld".equals(namespaceURI) || "http://www.opengis.net/se".equals(namespaceURI) ? null : namespaceURI;
    } else {
      return this.reader.getNamespaceURI(prefix);
    }
  }

  @Override
  public String getPrefix(String namespaceURI) {
    // Both reverse lookups throw IllegalArgumentException, so anything that needs a prefix for a
    // URI cannot use this context.
    throw new IllegalArgumentException();
  }

  @Override
  public Iterator getPrefixes(String namespaceURI) {
    throw new IllegalArgumentException();
  }
}
