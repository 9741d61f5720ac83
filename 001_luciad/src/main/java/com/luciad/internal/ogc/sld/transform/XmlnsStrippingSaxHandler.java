package com.luciad.internal.ogc.sld.transform;

import javax.xml.stream.XMLStreamWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

//  Replaces null or zero-length prefixes in startPrefixMapping events with the "svg" prefix,
//  removes xmlns attributes and ignores the document start and end events.
class XmlnsStrippingSaxHandler extends XmlStreamWriterHandler {

  XmlnsStrippingSaxHandler(ContentMarshaller contentMarshaller, XMLStreamWriter writer) {
    super(writer);
  }

  /**
   * Left empty so the SVG is written inside the element already open in the writer, not as a
   * separate document.
   */
  @Override
  public void startDocument() throws SAXException {

  }

  @Override
  public void endDocument() throws SAXException {

  }

  @Override
  public void startPrefixMapping(String prefix, String namespace) throws SAXException {
    // A null or empty prefix is the default namespace; it is renamed "svg" so the mapping always
    // carries a prefix.
    if (prefix == null || prefix.length() == 0) {
      prefix = "svg";
    }
    super.startPrefixMapping(prefix, namespace);
  }

  @Override
  public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
    AttributesImpl newAtts = new AttributesImpl(atts);
    // The attribute is found by its qualified name, so only a plain xmlns is removed; prefixed
    // declarations such as xmlns:xlink stay.
    int xmlnsIndex = newAtts.getIndex("xmlns");
    if (xmlnsIndex >= 0) {
      newAtts.removeAttribute(xmlnsIndex);
    }
    // An element in the default namespace takes the "svg" prefix that replaced it.
    if (qName.indexOf(':') < 0 && namespaceURI != null && namespaceURI.length() > 0) {
      qName = "svg:" + localName;
    }
    super.startElement(namespaceURI, localName, qName, newAtts);
  }
}
