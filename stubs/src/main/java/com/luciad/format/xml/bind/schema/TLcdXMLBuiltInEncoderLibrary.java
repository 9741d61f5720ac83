/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLBuiltInEncoderLibrary, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/** Registers the type marshallers of the simple built-in types: the value's text. */
public class TLcdXMLBuiltInEncoderLibrary implements ILcdXMLSchemaBasedEncoderLibrary {
  @Override
  public void configureEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
    ILcdXMLTypeMarshaller<Object> text = new ILcdXMLTypeMarshaller<Object>() {
      @Override
      public void marshalType(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
        aWriter.writeCharacters(aObject instanceof Double ? TLcdXMLBuiltInDatatypeConverter.printDouble((Double) aObject)
                                : aObject instanceof QName ? TLcdXMLBuiltInDatatypeConverter.printQName((QName) aObject, aWriter)
                                : String.valueOf(aObject));
      }
    };
    aEncoder.getTypeMarshallerProvider().registerTypeMarshaller(TLcdXMLBuiltInConstants.XSD.Type.anySimpleType.getIdentifier(), Object.class, text);
    aEncoder.getTypeMarshallerProvider().registerTypeMarshaller(TLcdXMLBuiltInConstants.XSD.Type.string.getIdentifier(), Object.class, text);
    aEncoder.getTypeMarshallerProvider().registerTypeMarshaller(TLcdXMLBuiltInConstants.XSD.Type.anyURI.getIdentifier(), Object.class, text);
    aEncoder.getTypeMarshallerProvider().registerTypeMarshaller(TLcdXMLBuiltInConstants.XSD.Type.double_.getIdentifier(), Object.class, text);
    aEncoder.getTypeMarshallerProvider().registerTypeMarshaller(TLcdXMLBuiltInConstants.XSD.Type.boolean_.getIdentifier(), Object.class, text);
    aEncoder.getTypeMarshallerProvider().registerTypeMarshaller(TLcdXMLBuiltInConstants.XSD.Type.integer.getIdentifier(), Object.class, text);
  }
}
