package com.luciad.internal.ogc.marshal;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes plain Java values (String, Double, Boolean) as the text of elements of a simple schema type.
 */
public final class SimpleTypeMarshallers {

  private SimpleTypeMarshallers() {
  }

  /** Registers on aEncoder a marshaller that writes values of aClass of type aType as text. */
  public static <T> void register(TLcdXMLSchemaBasedEncoder aEncoder, TLcdXMLSchemaType aType, Class<T> aClass) {
    aEncoder.getTypeMarshallerProvider().registerTypeMarshaller(aType.getIdentifier(), aClass, new ILcdXMLTypeMarshaller<T>() {
      @Override
      public void marshalType(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
        aWriter.writeCharacters(toText(aObject));
      }
    });
  }

  private static String toText(Object aValue) {
    if (aValue instanceof Double) {
      // xsd:double writes the infinities as INF and -INF
      double value = (Double) aValue;
      return value == Double.POSITIVE_INFINITY ? "INF" : value == Double.NEGATIVE_INFINITY ? "-INF" : aValue.toString();
    }
    return String.valueOf(aValue);
  }
}
