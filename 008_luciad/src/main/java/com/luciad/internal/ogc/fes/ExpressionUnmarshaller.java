/*
 * Reads a valueReference element into an XPath made from the element's text and the reader's
 * namespace context. FesDecoderSchema registers it for valueReference elements.
 */
package com.luciad.internal.ogc.fes;

import com.luciad.format.xml.bind.XMLBindingContext;
import com.luciad.format.xml.bind.XMLUnmarshaller;
import com.luciad.ogc.filter.XPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class ExpressionUnmarshaller implements XMLUnmarshaller<XPath> {

  final FesDecoderSchema owner;

  ExpressionUnmarshaller(FesDecoderSchema owner) {
    this.owner = owner;
  }

  public XPath readExpression(XMLStreamReader aStreamReader, XMLBindingContext context) throws XMLStreamException {
    aStreamReader.next(); // move past the start element
    // The namespace context is passed with the text so that prefixes used in the path can later be
    // mapped to namespaces.
    return new XPath(com.luciad.internal.format.xml.XMLStreamSupport.readText(aStreamReader), aStreamReader.getNamespaceContext());
  }

  @Override
  public Object unmarshal(XMLStreamReader aStreamReader, XMLBindingContext context) throws XMLStreamException {
    return readExpression(aStreamReader, context);
  }
}
