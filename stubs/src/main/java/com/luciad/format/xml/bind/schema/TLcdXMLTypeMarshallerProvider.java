/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLTypeMarshallerProvider, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;


import com.luciad.internal.format.xml.bind.TLinXMLClassRegistry;

import javax.xml.namespace.QName;

/** The type marshallers, registered per TLcdXMLSchemaTypeIdentifier and Java class. */
public class TLcdXMLTypeMarshallerProvider {
  private final TLinXMLClassRegistry<TLcdXMLSchemaTypeIdentifier, ILcdXMLTypeMarshaller<?>> fRegistry = new TLinXMLClassRegistry<>();

  public <T> void registerTypeMarshaller(TLcdXMLSchemaTypeIdentifier aKey, Class<T> aClass, ILcdXMLTypeMarshaller<? super T> aValue) {
    fRegistry.register(aKey, aClass, aValue);
  }

  @SuppressWarnings("unchecked")
  public <T> ILcdXMLTypeMarshaller<T> getTypeMarshaller(TLcdXMLSchemaTypeIdentifier aKey, Class<? extends T> aClass) {
    return (ILcdXMLTypeMarshaller<T>) fRegistry.get(aKey, aClass);
  }

  public boolean contains(TLcdXMLSchemaTypeIdentifier aKey) {
    return fRegistry.contains(aKey);
  }
}
