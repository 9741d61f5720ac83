/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLTypeUnmarshallerProvider, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;


import com.luciad.internal.format.xml.bind.TLinXMLClassRegistry;

import javax.xml.namespace.QName;

/** The type unmarshallers, registered per TLcdXMLSchemaTypeIdentifier and Java class. */
public class TLcdXMLTypeUnmarshallerProvider {
  private final TLinXMLClassRegistry<TLcdXMLSchemaTypeIdentifier, ILcdXMLTypeUnmarshaller<?>> fRegistry = new TLinXMLClassRegistry<>();

  public <T> void registerTypeUnmarshaller(TLcdXMLSchemaTypeIdentifier aKey, Class<T> aClass, ILcdXMLTypeUnmarshaller<? super T> aValue) {
    fRegistry.register(aKey, aClass, aValue);
  }

  @SuppressWarnings("unchecked")
  public <T> ILcdXMLTypeUnmarshaller<T> getTypeUnmarshaller(TLcdXMLSchemaTypeIdentifier aKey, Class<? extends T> aClass) {
    return (ILcdXMLTypeUnmarshaller<T>) fRegistry.get(aKey, aClass);
  }

  public boolean contains(TLcdXMLSchemaTypeIdentifier aKey) {
    return fRegistry.contains(aKey);
  }
}
