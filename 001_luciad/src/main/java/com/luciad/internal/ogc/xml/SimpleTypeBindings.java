package com.luciad.internal.ogc.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.internal.format.xml.TLinXMLStreamUtil;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Binds simple schema types to plain Java values: the text of an element of such a type is read
 * and converted to a String, Double or Boolean.
 */
public final class SimpleTypeBindings {

  private SimpleTypeBindings() {
  }

  /**
   * Registers on aDecoder a reader for elements of type aType that returns their text as an
   * instance of aClass (String, Double or Boolean).
   */
  public static <T> void registerSimpleType(TLcdXMLSchemaBasedDecoder aDecoder, TLcdXMLSchemaType aType, Class<T> aClass) {
    aDecoder.getTypeUnmarshallerProvider().registerTypeUnmarshaller(aType.getIdentifier(), aClass, new ILcdXMLTypeUnmarshaller<T>() {
      @Override
      public Object unmarshalType(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
        String text = TLinXMLStreamUtil.readText(aReader);
        try {
          return convert(text, aClass);
        } catch (NumberFormatException e) {
          throw new XMLStreamException("Invalid " + aClass.getSimpleName() + " value '" + text + "'", aReader.getLocation(), e);
        }
      }
    });
  }

  private static Object convert(String aText, Class<?> aClass) {
    if (aClass == Double.class) {
      // xsd:double writes the infinities as INF and -INF
      String text = aText.trim();
      return "INF".equals(text) ? Double.POSITIVE_INFINITY : "-INF".equals(text) ? Double.NEGATIVE_INFINITY : Double.valueOf(text);
    }
    if (aClass == Boolean.class) {
      String text = aText.trim();
      return "true".equals(text) || "1".equals(text);
    }
    return aText;
  }
}
