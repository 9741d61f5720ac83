/* Stand-in for the core SDK helper that chains type marshallers of an encoder (here named EncoderSupport), written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema;

import com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;

/**
 * Registers a preprocessor in front of the type marshaller that the encoder already has for a type.
 */
public final class EncoderSupport {

  private EncoderSupport() {
  }

  /**
   * The preprocessor takes the place of the current marshaller of the type and passes the prepared
   * object on to it. Without a current marshaller nothing is registered: the encoder's own
   * handling of the type stays in place.
   */
  public static <T> void registerTypeMarshaller(TLcdXMLSchemaBasedEncoder aEncoder, TLcdXMLSchemaTypeIdentifier aType,
                                                Class<T> aClass, ObjectPreprocessor<T> aPreprocessor) {
    ILcdXMLTypeMarshaller<T> current = aEncoder.getTypeMarshallerProvider().getTypeMarshaller(aType, aClass);
    if (current != null) {
      aPreprocessor.setDelegate(current);
      aEncoder.getTypeMarshallerProvider().registerTypeMarshaller(aType, aClass, aPreprocessor);
    }
  }
}
