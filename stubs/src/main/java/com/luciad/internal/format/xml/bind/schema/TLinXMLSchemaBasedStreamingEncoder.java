/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.TLinXMLSchemaBasedStreamingEncoder, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;

import java.io.OutputStream;
import java.io.Writer;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.transform.Result;
import javax.xml.transform.stream.StreamResult;

/** Writes a document piece by piece: wrapper elements by hand, content objects through the encoder's marshallers. */
public class TLinXMLSchemaBasedStreamingEncoder {
  private final TLcdXMLSchemaBasedEncoder fEncoder;
  private final ILcdXMLDocumentContext fContext;
  private final XMLStreamWriter fWriter;

  public TLinXMLSchemaBasedStreamingEncoder(TLcdXMLSchemaBasedEncoder aEncoder, Result aResult, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    fEncoder = aEncoder;
    fContext = aContext;
    if (aResult instanceof StreamResult && ((StreamResult) aResult).getOutputStream() != null) {
      OutputStream out = ((StreamResult) aResult).getOutputStream();
      fWriter = aEncoder.getXMLOutputFactory().createXMLStreamWriter(out, "UTF-8");
    } else if (aResult instanceof StreamResult && ((StreamResult) aResult).getWriter() != null) {
      Writer writer = ((StreamResult) aResult).getWriter();
      fWriter = aEncoder.getXMLOutputFactory().createXMLStreamWriter(writer);
    } else {
      fWriter = aEncoder.getXMLOutputFactory().createXMLStreamWriter(aResult);
    }
  }

  public ILcdXMLDocumentContext getContext() { return fContext; }

  public XMLStreamWriter getWriter() { return fWriter; }

  public void startDocument() throws XMLStreamException {
    fWriter.writeStartDocument("UTF-8", "1.0");
  }

  public void endDocument() throws XMLStreamException {
    fWriter.writeEndDocument();
    fWriter.flush();
  }

  public void startElement(QName aName) throws XMLStreamException {
    fEncoder.writeStartElement(aName, fWriter, fContext);
  }

  public void endElement() throws XMLStreamException {
    fWriter.writeEndElement();
  }

  /** Writes aObject as element aName with the encoder's marshaller. */
  public void encode(QName aName, Object aObject) throws XMLStreamException {
    fEncoder.encode(aObject, aName, fWriter, fContext);
  }
}
