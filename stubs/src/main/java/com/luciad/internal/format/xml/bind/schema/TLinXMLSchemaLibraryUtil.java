/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.TLinXMLSchemaLibraryUtil, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public final class TLinXMLSchemaLibraryUtil {
  private TLinXMLSchemaLibraryUtil() {
  }

  /**
   * Wraps the type unmarshaller registered for aTypeId and aClass with aCustomizer's hooks. The
   * wrapped unmarshaller is the one registered when this is called.
   */
  public static <T> void registerCustomUnmarshaller(TLcdXMLSchemaBasedDecoder aDecoder, TLcdXMLSchemaTypeIdentifier aTypeId, Class<T> aClass,
                                                    TLinXMLTypeUnmarshallerCustomizer<T> aCustomizer) {
    ILcdXMLTypeUnmarshaller<T> delegate = aDecoder.getTypeUnmarshallerProvider().getTypeUnmarshaller(aTypeId, aClass);
    aDecoder.getTypeUnmarshallerProvider().registerTypeUnmarshaller(aTypeId, aClass, new ILcdXMLTypeUnmarshaller<T>() {
      @Override
      @SuppressWarnings("unchecked")
      public Object unmarshalType(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
        aCustomizer.startUnmarshalType((T) aObject, aReader, aContext);
        if (delegate == null) {
          throw new XMLStreamException("No unmarshaller for " + aTypeId + " to customize", aReader.getLocation());
        }
        Object result = delegate.unmarshalType(aObject, aReader, aContext);
        aCustomizer.endUnmarshalType((T) result, aReader, aContext);
        return result;
      }
    });
  }
}
