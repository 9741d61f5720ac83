/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLMarshallerProvider, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import com.luciad.format.xml.bind.ILcdXMLMarshaller;
import com.luciad.internal.format.xml.bind.TLinXMLClassRegistry;

import java.util.function.BiFunction;

import javax.xml.namespace.QName;

/** The element marshallers, registered per QName and Java class. */
public class TLcdXMLMarshallerProvider {
  private final TLinXMLClassRegistry<QName, ILcdXMLMarshaller<?>> fRegistry = new TLinXMLClassRegistry<>();
  private final BiFunction<QName, Class<?>, ILcdXMLMarshaller<?>> fSchemaFallback;

  public TLcdXMLMarshallerProvider() {
    this(null);
  }

  /** aSchemaFallback gives the xmlmarshaller for an element without a registered one: the encoder derives one from the schema element (its type marshaller). */
  TLcdXMLMarshallerProvider(BiFunction<QName, Class<?>, ILcdXMLMarshaller<?>> aSchemaFallback) {
    fSchemaFallback = aSchemaFallback;
  }

  public <T> void registerMarshaller(QName aKey, Class<T> aClass, ILcdXMLMarshaller<? super T> aValue) {
    fRegistry.register(aKey, aClass, aValue);
  }

  @SuppressWarnings("unchecked")
  public <T> ILcdXMLMarshaller<T> getMarshaller(QName aKey, Class<? extends T> aClass) {
    ILcdXMLMarshaller<T> value = (ILcdXMLMarshaller<T>) fRegistry.get(aKey, aClass);
    if (value == null && fSchemaFallback != null) {
      value = (ILcdXMLMarshaller<T>) fSchemaFallback.apply(aKey, aClass);
    }
    return value;
  }

  /** The value registered for aKey and aClass, without asking the schema. */
  @SuppressWarnings("unchecked")
  <T> ILcdXMLMarshaller<T> getRegistered(QName aKey, Class<? extends T> aClass) {
    return (ILcdXMLMarshaller<T>) fRegistry.get(aKey, aClass);
  }

  /** The element names with a marshaller registered for objects of aClass. */
  public java.util.Set<QName> getElementNames(Class<?> aClass) {
    return fRegistry.keysFor(aClass);
  }

  public boolean contains(QName aKey) {
    return fRegistry.contains(aKey);
  }
}
