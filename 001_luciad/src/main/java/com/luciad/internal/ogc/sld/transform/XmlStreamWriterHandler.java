/*
 * Writes SAX events back out through an XMLStreamWriter, so a SAX event source can be serialized
 * with StAX. Most callbacks forward directly and wrap any XMLStreamException in a SAXException.
 * Namespace declarations are buffered: startPrefixMapping pushes prefix and URI onto a stack, and
 * the next startElement drains it after opening the element, binding and writing each declaration.
 * This relies on SAX delivering prefix mappings before their element. endDocument also flushes the
 * writer.
 */
package com.luciad.internal.ogc.sld.transform;

import java.util.Stack;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class XmlStreamWriterHandler extends DefaultHandler {

  private final XMLStreamWriter writer;
  /**
   * Holds alternating prefix and URI entries, pushed as pairs and popped URI first; empty between
   * elements.
   */
  private final Stack prefixStack;

  public XmlStreamWriterHandler(XMLStreamWriter writer) {
    this.writer = writer;
    prefixStack = new Stack();
  }

  @Override
  public void endDocument() throws SAXException {
    try {
      writer.writeEndDocument();
      writer.flush();
    } catch (XMLStreamException e) {
      throw new SAXException(e);
    }
  }

  @Override
  public void startDocument() throws SAXException {
    try {
      writer.writeStartDocument();
    } catch (XMLStreamException e) {
      throw new SAXException(e);
    }
  }

  @Override
  public void characters(char[] ch, int start, int length) throws SAXException {
    try {
      writer.writeCharacters(ch, start, length);
    } catch (XMLStreamException e) {
      throw new SAXException(e);
    }
  }

  @Override
  public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
    // Whitespace is written out as ordinary text.
    characters(ch, start, length);
  }

  /**
   * Bindings were written on the element when it started, so nothing is undone here.
   */
  @Override
  public void endPrefixMapping(String prefix) throws SAXException {
  }

  @Override
  public void skippedEntity(String name) throws SAXException {
    try {
      writer.writeEntityRef(name);
    } catch (XMLStreamException e) {
      throw new SAXException(e);
    }
  }

  @Override
  public void setDocumentLocator(Locator locator) {
  }

  @Override
  public void processingInstruction(String target, String data) throws SAXException {
    try {
      writer.writeProcessingInstruction(target, data);
    } catch (XMLStreamException e) {
      throw new SAXException(e);
    }
  }

  @Override
  public void startPrefixMapping(String prefix, String uri) throws SAXException {
    // The xml prefix is bound by definition, so it is never buffered or written as a declaration.
    if (prefix.equals("xml")) {
      return;
    }
    if (prefix == null) {
      prefix = "";
    }
    prefixStack.add(prefix);
    prefixStack.add(uri);
  }

  @Override
  public void endElement(String uri, String localName, String qName) throws SAXException {
    try {
      writer.writeEndElement();
    } catch (XMLStreamException e) {
      throw new SAXException(e);
    }
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    try {
      // The prefix comes from the qName, e.g. "se" for "se:Rule" and "" for "Rule"; the URI and
      // local name are used as given.
      String prefix = getPrefix(qName);
      writer.writeStartElement(prefix, localName, uri);
      // the stack holds prefix/uri pairs, so the uri comes off first
      while (prefixStack.size() != 0) {
        String nsuri = (String) prefixStack.pop();
        String prfx = (String) prefixStack.pop();
        // An empty prefix denotes the default namespace.
        if (prfx.length() == 0) {
          writer.setDefaultNamespace(nsuri);
        } else {
          writer.setPrefix(prfx, nsuri);
        }
        // Because of the stack, declarations are written in reverse of their startPrefixMapping
        // order.
        writer.writeNamespace(prfx, nsuri);
      }

      writeAttributes(atts);

    } catch (XMLStreamException e) {
      throw new SAXException(e);
    }
  }

  private void writeAttributes(Attributes atts) throws XMLStreamException {
    for (int i = 0; i < atts.getLength(); i++) {
      String prefix = getPrefix(atts.getQName(i));
      // Attributes with the xmlns: prefix are skipped because declarations are already written
      // from the stack.
      if (!prefix.equals("xmlns")) {
        writer.writeAttribute(prefix, atts.getURI(i), atts.getLocalName(i), atts.getValue(i));
      }
    }
  }

  /**
   * Returns the text before the first colon, or "" when there is none: "xlink:href" gives "xlink".
   */
  private String getPrefix(String aQualifiedName) {
    int idx = aQualifiedName.indexOf(':');
    if (idx == -1) {
      return "";
    } else {
      return aQualifiedName.substring(0, idx);
    }
  }

}
