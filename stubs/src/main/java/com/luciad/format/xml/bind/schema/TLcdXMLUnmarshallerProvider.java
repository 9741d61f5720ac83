/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLUnmarshallerProvider, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.internal.format.xml.bind.TLinXMLClassRegistry;

import java.util.function.BiFunction;

import javax.xml.namespace.QName;

/** The element unmarshallers, registered per QName and Java class. */
public class TLcdXMLUnmarshallerProvider {
  private final TLinXMLClassRegistry<QName, ILcdXMLUnmarshaller<?>> fRegistry = new TLinXMLClassRegistry<>();
  private final BiFunction<QName, Class<?>, ILcdXMLUnmarshaller<?>> fSchemaFallback;

  public TLcdXMLUnmarshallerProvider() {
    this(null);
  }

  /** aSchemaFallback gives the xmlunmarshaller for an element without a registered one: the decoder derives one from the schema element (its type unmarshaller). */
  TLcdXMLUnmarshallerProvider(BiFunction<QName, Class<?>, ILcdXMLUnmarshaller<?>> aSchemaFallback) {
    fSchemaFallback = aSchemaFallback;
  }

  public <T> void registerUnmarshaller(QName aKey, Class<T> aClass, ILcdXMLUnmarshaller<? super T> aValue) {
    fRegistry.register(aKey, aClass, aValue);
  }

  @SuppressWarnings("unchecked")
  public <T> ILcdXMLUnmarshaller<T> getUnmarshaller(QName aKey, Class<? extends T> aClass) {
    ILcdXMLUnmarshaller<T> value = (ILcdXMLUnmarshaller<T>) fRegistry.get(aKey, aClass);
    if (value == null && fSchemaFallback != null) {
      value = (ILcdXMLUnmarshaller<T>) fSchemaFallback.apply(aKey, aClass);
    }
    return value;
  }

  /** The value registered for aKey and aClass, without asking the schema. */
  @SuppressWarnings("unchecked")
  <T> ILcdXMLUnmarshaller<T> getRegistered(QName aKey, Class<? extends T> aClass) {
    return (ILcdXMLUnmarshaller<T>) fRegistry.get(aKey, aClass);
  }

  public boolean contains(QName aKey) {
    return fRegistry.contains(aKey);
  }
}
