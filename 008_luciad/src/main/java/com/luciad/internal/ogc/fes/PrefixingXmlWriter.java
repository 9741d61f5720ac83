/*
 * Builds XPath text through XPathBuilder and answers its prefix requests from the stream writer.
 * When a namespace has no prefix yet, it invents one and declares it on the element being written.
 */
package com.luciad.internal.ogc.fes;

import com.luciad.internal.ogc.filter.XPathBuilder;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class PrefixingXmlWriter extends XPathBuilder {

  final ExpressionMarshaller owner;
  final XMLStreamWriter writer;
  private int prefixCounter = 0;

  PrefixingXmlWriter(ExpressionMarshaller owner, XMLStreamWriter writer) {
    this.owner = owner;
    this.writer = writer;
  }

  @Override
  protected String getPrefix(String namespace) throws XMLStreamException {
    String prefix = writer.getPrefix(namespace);
    if (prefix == null) {
      // Example: the first two unbound namespaces in one instance get ns0 and ns1. setPrefix makes
      // later lookups in the writer find the prefix, and writeNamespace writes the declaration.
      prefix = "ns" + (prefixCounter++);
      writer.setPrefix(prefix, namespace);
      writer.writeNamespace(prefix, namespace);
    }
    return prefix;
  }
}
