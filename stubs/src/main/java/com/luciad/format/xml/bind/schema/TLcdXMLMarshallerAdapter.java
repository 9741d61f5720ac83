/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLMarshallerAdapter, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLMarshaller;
import com.luciad.internal.format.xml.bind.TLinXMLDocumentContext;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/** Writes an element of name aName around what a type marshaller writes. */
public class TLcdXMLMarshallerAdapter<T> implements ILcdXMLMarshaller<T> {
  private final QName fName;
  private final ILcdXMLTypeMarshaller<T> fTypeMarshaller;
  private final TLcdXMLSchemaBasedEncoder fEncoder;

  public TLcdXMLMarshallerAdapter(QName aName, ILcdXMLTypeMarshaller<T> aTypeMarshaller) {
    this(aName, aTypeMarshaller, null);
  }

  public TLcdXMLMarshallerAdapter(QName aName, ILcdXMLTypeMarshaller<T> aTypeMarshaller, TLcdXMLSchemaBasedEncoder aEncoder) {
    fName = aName;
    fTypeMarshaller = aTypeMarshaller;
    fEncoder = aEncoder;
  }

  public QName getName() { return fName; }

  @Override
  public void marshal(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    TLcdXMLSchemaBasedEncoder encoder = fEncoder != null ? fEncoder :
                                        (TLcdXMLSchemaBasedEncoder) (aContext == null ? null : aContext.get(TLinXMLDocumentContext.ENCODER, ILcdXMLDocumentContext.Scope.GLOBAL));
    if (encoder != null) {
      encoder.writeStartElement(fName, aWriter, aContext);
    } else {
      aWriter.writeStartElement(fName.getPrefix(), fName.getLocalPart(), fName.getNamespaceURI());
    }
    TLinXMLDocumentContext.startElement(aContext);
    try {
      fTypeMarshaller.marshalType(aObject, aWriter, aContext);
    } finally {
      TLinXMLDocumentContext.endElement(aContext);
    }
    aWriter.writeEndElement();
  }
}
