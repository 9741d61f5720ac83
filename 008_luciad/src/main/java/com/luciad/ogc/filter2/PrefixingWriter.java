/*
 * XPathBuilder that resolves each namespace URI to a prefix against the live StAX writer,
 * declaring a new one through NamespaceWriter.generatePrefix when none is bound.
 */
package com.luciad.ogc.filter2;

import com.luciad.internal.ogc.filter.XPathBuilder;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class PrefixingWriter extends XPathBuilder {
  final XMLStreamWriter writer;
  final NamespaceWriter owner;

  PrefixingWriter(NamespaceWriter owner, XMLStreamWriter writer) {
    this.owner = owner;
    this.writer = writer;
  }

  @Override
  protected String getPrefix(String namespaceUri) throws XMLStreamException {
    String prefix = writer.getPrefix(namespaceUri);
    if(prefix == null) {
      prefix = owner.generatePrefix(writer);

      // The declaration goes on the start tag that is still open, because NamespaceWriter builds
      // the path string before it calls writeCharacters. setPrefix then makes later lookups of the
      // same URI reuse this prefix instead of declaring another.
      writer.writeNamespace(prefix, namespaceUri);
      writer.setPrefix(prefix, namespaceUri);
    }
    return prefix;
  }
}
