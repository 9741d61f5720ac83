/*
 * Writes an XPath as a fes valueReference element whose text is built by a PrefixingXmlWriter.
 * That writer declares namespace prefixes on the stream as the path needs them. FesEncoderSchema
 * registers this class as the element marshaller for valueReference.
 */
package com.luciad.internal.ogc.fes;

import com.luciad.format.xml.bind.XMLBindingContext;
import com.luciad.format.xml.bind.XMLMarshaller;
import com.luciad.ogc.filter.XPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class ExpressionMarshaller implements XMLMarshaller<XPath> {

  final FesEncoderSchema owner;

  ExpressionMarshaller(FesEncoderSchema owner) {
    this.owner = owner;
  }

  public void writeExpression(XPath aObj, XMLStreamWriter aStreamWriter, XMLBindingContext context) throws XMLStreamException {
    aStreamWriter.writeStartElement(FesQNames.valueReference.getNamespaceURI(), FesQNames.valueReference.getLocalPart());
    // A new writer per call restarts prefix numbering at ns0. toXPath is evaluated before
    // writeCharacters, so its namespace declarations go onto the open element ahead of the text.
    PrefixingXmlWriter writer = new PrefixingXmlWriter(this, aStreamWriter);
    aStreamWriter.writeCharacters(writer.toXPath(aObj));
    aStreamWriter.writeEndElement();
  }

  @Override
  public void writeObject(Object aObj, XMLStreamWriter aStreamWriter, XMLBindingContext aMarshallingContext) throws XMLStreamException {
    writeExpression((XPath) aObj, aStreamWriter, aMarshallingContext);
  }
}
