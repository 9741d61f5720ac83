/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLUnmarshallerAdapter, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLObjectFactory;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/** Reads an element with a type unmarshaller, on an object created and resolved by an object factory. */
public class TLcdXMLUnmarshallerAdapter<T> implements ILcdXMLUnmarshaller<T> {
  private final ILcdXMLTypeUnmarshaller<T> fTypeUnmarshaller;
  private final ILcdXMLObjectFactory<T> fObjectFactory;

  public TLcdXMLUnmarshallerAdapter(ILcdXMLTypeUnmarshaller<T> aTypeUnmarshaller, ILcdXMLObjectFactory<T> aObjectFactory) {
    fTypeUnmarshaller = aTypeUnmarshaller;
    fObjectFactory = aObjectFactory;
  }

  /**
   * Reads elements of the given schema element with the type unmarshaller, on new objects of the
   * given class (added for the WFS decoder library).
   */
  public TLcdXMLUnmarshallerAdapter(ILcdXMLTypeUnmarshaller<T> aTypeUnmarshaller, TLcdXMLSchemaElement aSchemaElement,
                                    final Class<T> aObjectClass, TLcdXMLSchemaBasedDecoder aDecoder) {
    this(aTypeUnmarshaller, new ILcdXMLObjectFactory<T>() {
      @Override
      public T createObject(ILcdXMLDocumentContext aContext) {
        try {
          return aObjectClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException("Cannot create " + aObjectClass.getName(), e);
        }
      }

      @Override
      public T resolveObject(T aObject, ILcdXMLDocumentContext aContext) {
        return aObject;
      }
    });
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object unmarshal(XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    T object = fObjectFactory == null ? null : fObjectFactory.createObject(aContext);
    Object result = fTypeUnmarshaller.unmarshalType(object, aReader, aContext);
    return fObjectFactory == null ? result : fObjectFactory.resolveObject((T) result, aContext);
  }
}
