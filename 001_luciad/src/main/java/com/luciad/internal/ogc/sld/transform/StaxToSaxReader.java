/*
 * Replays an XMLStreamReader's events as SAX callbacks, so a StAX cursor positioned at a document
 * or element start can feed a SAX ContentHandler and LexicalHandler. parseEvents drives the loop.
 * It makes sure startDocument comes before other events and sends each StAX event to an emit
 * method. It tracks element depth, stopping when an end tag would take the depth below zero or
 * when the optional root name closes. Start-document handling records the version, encoding and
 * standalone flag that StaxToSaxLocator and getFeature read later. Element events route namespace
 * declarations through the base class's prefix bookkeeping and build attribute lists according to
 * the namespaces and namespace-prefixes features.
 */
package com.luciad.internal.ogc.sld.transform;

import javax.xml.namespace.QName;
import javax.xml.stream.Location;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

class StaxToSaxReader extends AbstractStaxXmlReader {
  private static final String DEFAULT_VERSION = "1.0";


  private final XMLStreamReader reader;
  /**
   * Package-visible so StaxToSaxLocator can read them; xmlVersion stays "1.0" unless a
   * start-document event supplies a non-empty version.
   */
  String xmlVersion = DEFAULT_VERSION;
  String encoding;

  /**
   * When set, closing an element with this exact QName ends the document early; while it is null
   * the equals test in parseEvents never matches.
   */
  private QName rootName = null;

  StaxToSaxReader(XMLStreamReader reader) {
    int eventType = reader.getEventType();
    // The depth count in parseEvents starts at zero, so replay must begin at one of these two
    // positions.
    if (eventType != XMLStreamConstants.START_DOCUMENT && eventType != XMLStreamConstants.START_ELEMENT) {
      throw new IllegalStateException("XMLEventReader not at start of document or element");
    }
    this.reader = reader;
  }

  public StaxToSaxReader(XMLStreamReader aReader, QName aRootName) {
    this(aReader);
    this.rootName = aRootName;
  }


  @Override
  protected void parseEvents() throws SAXException, XMLStreamException {
    boolean startDocumentSent = false;
    boolean endDocumentSent = false;
    // The number of elements opened during this call; reaching -1 stops the loop.
    int stackSize = 0;

    int eventType = reader.getEventType();

    while (true) {
      // Ensure that we have emitted a startDocument event
      // unless the current event is StartDocument or EndDocument.
      if (eventType != XMLStreamConstants.START_DOCUMENT && eventType != XMLStreamConstants.END_DOCUMENT
          && !startDocumentSent) {
        handleStartDocument();
        startDocumentSent = true;
      }

      switch (eventType) {
        case XMLStreamConstants.START_DOCUMENT:
          handleStartDocument();
          startDocumentSent = true;
          break;
        case XMLStreamConstants.START_ELEMENT:
          stackSize++;
          emitStartElement();
          break;
        case XMLStreamConstants.END_ELEMENT:
          stackSize--;
          // Starting on <a> inside <p>, the events <a><b/></a> give depths 1, 2, 1 and 0; the
          // later </p> takes the depth to -1, is not emitted and ends the loop.
          if (stackSize >= 0) {
            emitEndElement();
          }
          //when closing the requested root element we end the document.
          if (reader.getName().equals(rootName)) {
            emitEndDocument();
            endDocumentSent = true;
            stackSize = -1; // stops the loop
          }
          break;
        case XMLStreamConstants.PROCESSING_INSTRUCTION:
          emitProcessingInstruction();
          break;
        case XMLStreamConstants.CHARACTERS:
        case XMLStreamConstants.CDATA:
        case XMLStreamConstants.SPACE:
          emitCharacters();
          break;
        case XMLStreamConstants.COMMENT:
          emitComment();
          break;
        case XMLStreamConstants.ENTITY_REFERENCE:
          emitEntity();
          break;
        case XMLStreamConstants.DTD:
          emitDtd();
          break;
        case XMLStreamConstants.END_DOCUMENT:
          emitEndDocument();
          endDocumentSent = true;
          break;
      }

      // next() is not called after the last processed event, so the cursor is left on the final
      // end tag or end of document.
      if (!reader.hasNext() || stackSize < 0) {
        break;
      }

      eventType = reader.next();
    }

    // Reports endDocument when the loop ended without one, for example after the depth went
    // negative.
    if (!endDocumentSent) {
      emitEndDocument();
    }
  }

  private void handleStartDocument() throws SAXException {
    // Version and encoding exist only on a real start-document event; when the replay began on an
    // element, this call is synthetic and both keep their defaults.
    if (XMLStreamConstants.START_DOCUMENT == reader.getEventType()) {
      String version = reader.getVersion();
      if (hasText(version)) {
        xmlVersion = version;
      }
      encoding = reader.getCharacterEncodingScheme();
    }

    if (getContentHandler() != null) {
      Location location = reader.getLocation();
      // The locator is set before startDocument, so the handler has it from the first callback.
      getContentHandler().setDocumentLocator(new StaxToSaxLocator(this, location));
      getContentHandler().startDocument();
      // Without a standalone declaration the document is reported as not standalone; this is set
      // only when a content handler exists.
      if (reader.standaloneSet()) {
        setStandalone(reader.isStandalone());
      } else {
        setStandalone(false);
      }
    }
  }

  private void emitStartElement() throws SAXException {
    if (getContentHandler() != null) {
      QName eleName = reader.getName();

      if (isNamespacesEnabled()) {
        //collect prefix-namespace mappings and check for unknown prefixes for element
        for (int i = 0; i < reader.getNamespaceCount(); i++) {
          startPrefixMapping(reader.getNamespacePrefix(i), reader.getNamespaceURI(i));
        }

        //collect prefix-namespace mappings and check for unknown prefixes for attributes
        for (int i = 0; i < reader.getAttributeCount(); i++) {
          String attrPrefix = reader.getAttributePrefix(i);
          String attrUri = reader.getAttributeNamespace(i);
          // Attributes without a namespace URI declare nothing; a null attribute prefix with a URI
          // becomes "" in startPrefixMapping.
          if (hasText(attrUri)) {
            startPrefixMapping(attrPrefix, attrUri);
          }
        }

        getContentHandler().startElement(eleName.getNamespaceURI(), eleName.getLocalPart(), qualifiedName(eleName), buildAttributes());
      } else {
        // With namespaces disabled, the URI and local name are empty and only the qualified name
        // is passed.
        getContentHandler().startElement("", "", qualifiedName(eleName), buildAttributes());
      }
    }
  }

  private void emitEndElement() throws SAXException {
    if (getContentHandler() != null) {
      QName eleName = reader.getName();

      if (isNamespacesEnabled()) {
        getContentHandler().endElement(eleName.getNamespaceURI(), eleName.getLocalPart(), qualifiedName(eleName));
        // For an end tag, StAX lists the declarations going out of scope; they are ended after
        // endElement, mirroring the start order.
        for (int i = 0; i < reader.getNamespaceCount(); i++) {
          String prefix = reader.getNamespacePrefix(i);
          if (prefix == null) {
            prefix = "";
          }
          endPrefixMapping(prefix);
        }
      } else {
        getContentHandler().endElement("", "", qualifiedName(eleName));
      }
    }
  }

  private void emitCharacters() throws SAXException {
    // With a content handler, whitespace-only text of any of the three event types goes to
    // ignorableWhitespace and skips the CDATA markers.
    if (getContentHandler() != null && reader.isWhiteSpace()) {
      getContentHandler().ignorableWhitespace(reader.getTextCharacters(), reader.getTextStart(), reader.getTextLength());
      return;
    }

    // CDATA text is framed by startCDATA and endCDATA around the same characters call; each half
    // is sent only when there is a lexical handler.
    if (XMLStreamConstants.CDATA == reader.getEventType() && getLexicalHandler() != null) {
      getLexicalHandler().startCDATA();
    }
    if (getContentHandler() != null) {
      getContentHandler().characters(reader.getTextCharacters(), reader.getTextStart(), reader.getTextLength());
    }
    if (XMLStreamConstants.CDATA == reader.getEventType() && getLexicalHandler() != null) {
      getLexicalHandler().endCDATA();
    }
  }

  private void emitComment() throws SAXException {
    if (getLexicalHandler() != null) {
      getLexicalHandler().comment(reader.getTextCharacters(), reader.getTextStart(),
                                  reader.getTextLength());
    }
  }

  private void emitDtd() throws SAXException {
    if (getLexicalHandler() != null) {
      Location location = reader.getLocation();
      if (getLexicalHandler() != null) {
        // No root element name is passed, and the public and system ids come from the reader's
        // current location rather than from the DTD text.
        getLexicalHandler().startDTD(null, location.getPublicId(),
                                     location.getSystemId());
      }
    }
    if (getLexicalHandler() != null) {
      getLexicalHandler().endDTD();
    }
  }

  private void emitEntity() throws SAXException {
    if (getLexicalHandler() != null) {
      // The entity is reported as an empty start/end pair; no replacement text is emitted between
      // them.
      getLexicalHandler().startEntity(reader.getLocalName());
    }
    if (getLexicalHandler() != null) {
      getLexicalHandler().endEntity(reader.getLocalName());
    }
  }

  private void emitEndDocument() throws SAXException {
    if (getContentHandler() != null) {
      getContentHandler().endDocument();
    }
  }

  private void emitProcessingInstruction() throws SAXException {
    if (getContentHandler() != null) {
      getContentHandler().processingInstruction(reader.getPITarget(), reader.getPIData());
    }
  }

  private Attributes buildAttributes() {
    AttributesImpl atts = new AttributesImpl();

    for (int i = 0; i < reader.getAttributeCount(); i++) {
      String uri = reader.getAttributeNamespace(i);
      // With namespaces disabled every attribute URI is "", and a missing type defaults to
      // "CDATA".
      if (uri == null || !isNamespacesEnabled()) {
        uri = "";
      }
      String type = reader.getAttributeType(i);
      if (type == null) {
        type = "CDATA";
      }
      atts.addAttribute(uri, reader.getAttributeLocalName(i), qualifiedName(reader.getAttributeName(i)), type, reader.getAttributeValue(i));
    }

    // When namespace-prefixes is on, each declaration on this element is appended after the
    // ordinary attributes as "xmlns" or "xmlns:p", with an empty URI and local name.
    if (isNamespacePrefixesEnabled()) {
      for (int i = 0; i < reader.getNamespaceCount(); i++) {
        String prefix = reader.getNamespacePrefix(i);
        String nsURI = reader.getNamespaceURI(i);
        String qName;
        if (hasText(prefix)) {
          qName = "xmlns:" + prefix;
        } else {
          qName = "xmlns";
        }
        atts.addAttribute("", "", qName, "CDATA", nsURI);
      }
    }

    return atts;
  }
}
