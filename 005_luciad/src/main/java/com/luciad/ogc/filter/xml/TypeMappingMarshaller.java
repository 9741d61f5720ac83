/*
 * Picks the marshaller from the runtime object. TLinOGCFilterTypeMapping gives the qualified name
 * for the object, and the encoder's marshaller provider returns the marshaller for that name and
 * for the class given at construction.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLMarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterTypeMapping;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class TypeMappingMarshaller<T> implements ILcdXMLMarshaller<T> {

  private TLcdXMLSchemaBasedEncoder encoder;
  private Class<T> type;

  public TypeMappingMarshaller( TLcdXMLSchemaBasedEncoder aEncoder, Class<T> aClass) {
    encoder = aEncoder;
    type = aClass;
  }

  public void marshal(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    QName name = TLinOGCFilterTypeMapping.getQName(aObject);
    ILcdXMLMarshaller<? super T> marshaller = getMarshaller(name, type);
    // A cast to the type variable T is unchecked, so no type check happens here.
    marshaller.marshal((T) aObject, aWriter, aContext);
  }

  protected <U> ILcdXMLMarshaller<? super U> getMarshaller(QName name, Class<U> aClass) {
    return encoder.getMarshallerProvider().getMarshaller( name, aClass );
  }
}
