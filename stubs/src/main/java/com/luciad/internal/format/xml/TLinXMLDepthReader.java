/* Stand-in for a core SDK internal: the stream reader the schema-based decoder hands to its unmarshallers, written from their callers in this project. */
package com.luciad.internal.format.xml;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.util.StreamReaderDelegate;

/** An XMLStreamReader that counts the open elements, so a decoder can skip to the end of an element. */
public class TLinXMLDepthReader extends StreamReaderDelegate {
  private int fDepth;

  public TLinXMLDepthReader(XMLStreamReader aReader) {
    super(aReader);
    fDepth = aReader.getEventType() == XMLStreamConstants.START_ELEMENT ? 1 : 0;
  }

  /** The number of open elements; on a start tag it includes that element, on an end tag it does not. */
  public int getDepth() {
    return fDepth;
  }

  @Override
  public int next() throws XMLStreamException {
    int event = super.next();
    if (event == START_ELEMENT) {
      fDepth++;
    } else if (event == END_ELEMENT) {
      fDepth--;
    }
    return event;
  }

  @Override
  public int nextTag() throws XMLStreamException {
    int event = next();
    while ((event == CHARACTERS && isWhiteSpace()) || (event == CDATA && isWhiteSpace()) || event == SPACE ||
           event == PROCESSING_INSTRUCTION || event == COMMENT) {
      event = next();
    }
    if (event != START_ELEMENT && event != END_ELEMENT) {
      throw new XMLStreamException("expected start or end tag", getLocation());
    }
    return event;
  }

  @Override
  public String getElementText() throws XMLStreamException {
    StringBuilder sb = new StringBuilder();
    int event = next();
    while (event != END_ELEMENT) {
      if (event == CHARACTERS || event == CDATA || event == SPACE || event == ENTITY_REFERENCE) {
        sb.append(getText());
      } else if (event == START_ELEMENT) {
        throw new XMLStreamException("element text only expected", getLocation());
      } else if (event == END_DOCUMENT) {
        throw new XMLStreamException("unexpected end of document", getLocation());
      }
      event = next();
    }
    return sb.toString();
  }

  /** Moves past the current event to the next start tag, end tag or non-blank text. */
  public void nextContent() throws XMLStreamException {
    int event = next();
    while (hasNext() && (event == COMMENT || event == PROCESSING_INSTRUCTION || event == SPACE ||
                         ((event == CHARACTERS || event == CDATA) && isWhiteSpace()))) {
      event = next();
    }
  }

  /** Skips to the end tag of the element opened at aDepth, then past it to the next meaningful event. */
  public void finishElement(int aDepth) throws XMLStreamException {
    while (!(getEventType() == END_ELEMENT && fDepth == aDepth - 1)) {
      if (getEventType() == END_DOCUMENT) {
        throw new XMLStreamException("unexpected end of document", getLocation());
      }
      next();
    }
    if (hasNext()) {
      nextContent();
    }
  }
}
