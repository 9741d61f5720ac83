/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLTypeObjectFactoryProvider, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import com.luciad.format.xml.bind.ILcdXMLObjectFactory;
import com.luciad.internal.format.xml.bind.TLinXMLClassRegistry;

import javax.xml.namespace.QName;

/** The object factories per schema type, registered per TLcdXMLSchemaTypeIdentifier and Java class. */
public class TLcdXMLTypeObjectFactoryProvider {
  private final TLinXMLClassRegistry<TLcdXMLSchemaTypeIdentifier, ILcdXMLObjectFactory<?>> fRegistry = new TLinXMLClassRegistry<>();

  public <T> void registerTypeObjectFactory(TLcdXMLSchemaTypeIdentifier aKey, Class<T> aClass, ILcdXMLObjectFactory<? super T> aValue) {
    fRegistry.register(aKey, aClass, aValue);
  }

  @SuppressWarnings("unchecked")
  public <T> ILcdXMLObjectFactory<T> getTypeObjectFactory(TLcdXMLSchemaTypeIdentifier aKey, Class<? extends T> aClass) {
    return (ILcdXMLObjectFactory<T>) fRegistry.get(aKey, aClass);
  }

  public boolean contains(TLcdXMLSchemaTypeIdentifier aKey) {
    return fRegistry.contains(aKey);
  }
}
