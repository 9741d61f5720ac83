package com.luciad.internal.ogc.marshal;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLMarshaller;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElement;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Base of the hand-written type marshallers of the SLD 1.0 writers. The encoder writes the start
 * and end tag of an element; {@link #marshalType} writes its attributes and content. The child
 * elements are written with {@link #marshalElement}, by the marshaller the encoder holds for the
 * element (or for the element of its substitution group whose type writes objects of that class).
 */
public abstract class AbstractMarshaller<T> extends ALinOGCTypeMarshaller<T> {

  protected AbstractMarshaller(TLcdXMLSchemaBasedEncoder aEncoder, Class<T> aClass) {
    super(aEncoder, aClass, null, null);
  }

  /** The type marshaller for objects of aClass of schema type aType (or a base type), or null. */
  protected <X> ILcdXMLTypeMarshaller<X> getTypeMarshaller(TLcdXMLSchemaType aType, Class<X> aClass) {
    return getEncoder().getTypeMarshaller(aType, aClass);
  }

  /**
   * Writes aValue as element aName; nothing when aValue is null. When aName heads a substitution
   * group, the member element whose type writes objects of the value's class is written instead.
   */
  @Override
  protected void marshalElement(Object aValue, QName aName, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (aValue == null) {
      return;
    }
    TLcdXMLSchemaBasedEncoder encoder = getEncoder();
    ILcdXMLMarshaller<Object> marshaller = null;
    for (TLcdXMLSchemaElement element : encoder.getMapping().getSchemaSet().getGlobalElements()) {
      QName name = element.getIdentifier().getElementName();
      if (!name.equals(aName) && encoder.getMapping().getSchemaSet().isSubstitutableBy(name, aName) &&
          writesExactly(element.getType(), aValue.getClass())) {
        marshaller = encoder.getMarshaller(name, aValue.getClass());
        break;
      }
    }
    if (marshaller == null) {
      marshaller = encoder.getMarshaller(aName, aValue.getClass());
    }
    if (marshaller == null) {
      throw new XMLStreamException("No marshaller for element " + aName + " and " + aValue.getClass().getName());
    }
    marshaller.marshal(aValue, aWriter, aContext);
  }

  private boolean writesExactly(TLcdXMLSchemaType aType, Class<?> aClass) {
    ILcdXMLTypeMarshaller<?> marshaller = aType == null ? null : getEncoder().getTypeMarshallerProvider().getTypeMarshaller(aType.getIdentifier(), aClass);
    return marshaller instanceof AbstractMarshaller && ((AbstractMarshaller<?>) marshaller).getJavaClass().isAssignableFrom(aClass) &&
           ((AbstractMarshaller<?>) marshaller).getJavaClass() != Object.class;
  }

  /** Writes the property of aObject named as the local part of aName as element aName. */
  protected void writeProperty(ILcdDataObject aObject, QName aName, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    marshalElement(aObject.getValue(aName.getLocalPart()), aName, aWriter, aContext);
  }

  /** Writes a simple element aName with text aText. */
  protected void writeTextElement(XMLStreamWriter aWriter, QName aName, String aText) throws XMLStreamException {
    marshalSimpleElement(aWriter, aName, aText);
  }

  /** Writes an empty element aName. */
  protected void writeEmptyElement(QName aName, XMLStreamWriter aWriter) throws XMLStreamException {
    writeStartElement(null, aName, aWriter);
    aWriter.writeEndElement();
  }

  /** Writes the property aName of aObject as attribute aName; nothing when it has no value. */
  protected void writePropertyAttribute(String aName, ILcdDataObject aObject, XMLStreamWriter aWriter) throws XMLStreamException {
    Object value = aObject.getValue(aName);
    if (value != null) {
      aWriter.writeAttribute(aName, value.toString());
    }
  }

  /** Writes attribute aName with value aValue on the element just started; nothing when aValue is null. */
  protected void writeAttribute(XMLStreamWriter aWriter, QName aName, String aValue) throws XMLStreamException {
    if (aValue == null) {
      return;
    }
    String ns = aName.getNamespaceURI();
    if (ns == null || ns.isEmpty()) {
      aWriter.writeAttribute(aName.getLocalPart(), aValue);
    } else {
      String prefix = aWriter.getPrefix(ns);
      if (prefix == null || prefix.isEmpty()) {
        prefix = getEncoder().getNamespacePrefixes().get(ns);
        if (prefix == null) {
          prefix = aName.getPrefix() != null && !aName.getPrefix().isEmpty() ? aName.getPrefix() : "ns" + getEncoder().getNamespacePrefixes().size();
        }
        aWriter.setPrefix(prefix, ns);
        aWriter.writeNamespace(prefix, ns);
      }
      aWriter.writeAttribute(prefix, ns, aName.getLocalPart(), aValue);
    }
  }
}
