/*
 * Supplies namespace prefixes while an XPath is built. It reuses a prefix already in the shared
 * NamespaceMapping, and otherwise creates ns0, ns1 and so on in first-seen order and records it,
 * so the caller's mapping resolves every prefix in the string.
 */
package com.luciad.internal.ogc.filter;

import com.luciad.format.xml.NamespaceMapping;

import javax.xml.stream.XMLStreamException;

/**
 * Xpath builder that also automatically generates prefixes used in the xpath expression.
 */
class PrefixingXPathBuilder extends XPathBuilder {

  final NamespaceMapping namespaceContext;
  private int prefixCounter = 0;

  PrefixingXPathBuilder( NamespaceMapping aNamespaceContext ) {
    namespaceContext = aNamespaceContext;
  }

  @Override
  protected String getPrefix( String aNamespaceURI ) throws XMLStreamException {
    String prefix = namespaceContext.getPrefix( aNamespaceURI );
    if ( prefix == null ) {
      prefix = "ns" + prefixCounter++;
      namespaceContext.addNamespace( aNamespaceURI, prefix );
    }
    return prefix;
  }
}
