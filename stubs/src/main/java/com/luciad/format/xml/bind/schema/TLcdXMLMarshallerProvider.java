/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLMarshallerProvider, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import com.luciad.format.xml.bind.ILcdXMLMarshaller;
import com.luciad.internal.format.xml.bind.TLinXMLClassRegistry;

import javax.xml.namespace.QName;

/** The element marshallers, registered per QName and Java class. */
public class TLcdXMLMarshallerProvider {
  private final TLinXMLClassRegistry<QName, ILcdXMLMarshaller<?>> fRegistry = new TLinXMLClassRegistry<>();

  public <T> void registerMarshaller(QName aKey, Class<T> aClass, ILcdXMLMarshaller<? super T> aValue) {
    fRegistry.register(aKey, aClass, aValue);
  }

  @SuppressWarnings("unchecked")
  public <T> ILcdXMLMarshaller<T> getMarshaller(QName aKey, Class<? extends T> aClass) {
    return (ILcdXMLMarshaller<T>) fRegistry.get(aKey, aClass);
  }

  public boolean contains(QName aKey) {
    return fRegistry.contains(aKey);
  }
}
