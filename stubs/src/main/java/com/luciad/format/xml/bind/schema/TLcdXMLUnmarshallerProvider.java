/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLUnmarshallerProvider, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.internal.format.xml.bind.TLinXMLClassRegistry;

import javax.xml.namespace.QName;

/** The element unmarshallers, registered per QName and Java class. */
public class TLcdXMLUnmarshallerProvider {
  private final TLinXMLClassRegistry<QName, ILcdXMLUnmarshaller<?>> fRegistry = new TLinXMLClassRegistry<>();

  public <T> void registerUnmarshaller(QName aKey, Class<T> aClass, ILcdXMLUnmarshaller<? super T> aValue) {
    fRegistry.register(aKey, aClass, aValue);
  }

  @SuppressWarnings("unchecked")
  public <T> ILcdXMLUnmarshaller<T> getUnmarshaller(QName aKey, Class<? extends T> aClass) {
    return (ILcdXMLUnmarshaller<T>) fRegistry.get(aKey, aClass);
  }

  public boolean contains(QName aKey) {
    return fRegistry.contains(aKey);
  }
}
