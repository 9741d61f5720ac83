package com.luciad.internal.ogc.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLMarshaller;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLMarshallerAdapter;
import com.luciad.format.xml.bind.schema.TLcdXMLMarshallerProvider;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLNameProvider;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Base of the OGC type marshallers: writes the attributes and content of one schema type; the
 * element around it is written by the caller. Child objects are written through the encoder's
 * marshallers, under the most specific element name known for them.
 */
public abstract class ALinOGCTypeMarshaller<T> implements ILcdXMLTypeMarshaller<T> {
  private final TLcdXMLSchemaBasedEncoder fEncoder;
  private final Class<T> fClass;
  private final TLcdXMLSchemaType fType;
  private final ILcdXMLTypeMarshaller<? super T> fBaseMarshaller;

  protected ALinOGCTypeMarshaller(TLcdXMLSchemaBasedEncoder aEncoder, Class<T> aClass, TLcdXMLSchemaType aType, ILcdXMLTypeMarshaller<? super T> aBaseMarshaller) {
    fEncoder = aEncoder;
    fClass = aClass;
    fType = aType;
    fBaseMarshaller = aBaseMarshaller;
  }

  public TLcdXMLSchemaBasedEncoder getEncoder() {
    return fEncoder;
  }

  public Class<T> getJavaClass() {
    return fClass;
  }

  private volatile boolean fInitialized;

  @Override
  public void marshalType(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (!fInitialized) {
      synchronized (this) {
        if (!fInitialized) {
          initialize();
          fInitialized = true;
        }
      }
    }
    marshalTypePrivate(aObject, aWriter, aContext);
  }

  /**
   * Called once before the first object is written, when all libraries are configured: the place
   * to look up the marshallers of child elements.
   */
  protected void initialize() {
  }

  /** Starts a child element aName of aObject's element (the namespace is bound on the root element). */
  protected void writeStartElement(Object aObject, QName aName, XMLStreamWriter aWriter) throws XMLStreamException {
    fEncoder.writeStartElement(aName, aWriter, null);
  }

  /** Writes the element aName with aText as its content. */
  protected void marshalSimpleElement(XMLStreamWriter aWriter, QName aName, String aText) throws XMLStreamException {
    writeStartElement(null, aName, aWriter);
    marshalSimpleContent(aWriter, aText);
    aWriter.writeEndElement();
  }

  /** Writes aValue with aMarshaller when it is not null. */
  protected <X> void marshalElementOrNot(X aValue, ILcdXMLMarshaller<? super X> aMarshaller, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (aValue != null) {
      marshalElement(aValue, aMarshaller, aWriter, aContext);
    }
  }

  /** Writes aText as the text content of the current element. */
  protected void marshalSimpleContent(XMLStreamWriter aWriter, String aText) throws XMLStreamException {
    if (aText != null) {
      aWriter.writeCharacters(aText);
    }
  }

  protected abstract void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException;

  /** Writes what the base type contributes; returns true when the content of this type should be written. */
  protected boolean marshalBaseType(T aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (fBaseMarshaller != null) {
      fBaseMarshaller.marshalType(aObject, aWriter, aContext);
    }
    return true;
  }

  protected TLcdXMLMarshallerProvider getMarshallerProvider() {
    return fEncoder.getMarshallerProvider();
  }

  protected static TLcdXMLSchemaTypeIdentifier tid(QName aTypeName) {
    return TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(aTypeName);
  }

  /** A marshaller that writes element aElementName with the type marshaller of aTypeId. */
  protected <X> ILcdXMLMarshaller<X> getMarshaller(QName aElementName, TLcdXMLSchemaTypeIdentifier aTypeId, Class<X> aClass) {
    ILcdXMLTypeMarshaller<X> typeMarshaller = fEncoder.getTypeMarshallerProvider().getTypeMarshaller(aTypeId, aClass);
    return typeMarshaller == null ? null : new TLcdXMLMarshallerAdapter<>(aElementName, typeMarshaller, fEncoder);
  }

  /** Writes aValue as attribute aName when it is not null. */
  protected void marshalAttributeOrNot(XMLStreamWriter aWriter, QName aName, Object aValue) throws XMLStreamException {
    if (aValue == null) {
      return;
    }
    String uri = aName.getNamespaceURI();
    if (uri == null || uri.isEmpty()) {
      aWriter.writeAttribute(aName.getLocalPart(), aValue.toString());
    } else {
      String prefix = aWriter.getPrefix(uri);
      if (prefix == null) {
        prefix = aName.getPrefix() == null || aName.getPrefix().isEmpty() ? "ns" : aName.getPrefix();
        aWriter.writeNamespace(prefix, uri);
      }
      aWriter.writeAttribute(prefix, uri, aName.getLocalPart(), aValue.toString());
    }
  }

  /** Writes aValue with aMarshaller when it is not null. */
  protected <X> void marshalElement(X aValue, ILcdXMLMarshaller<? super X> aMarshaller, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (aValue != null) {
      if (aMarshaller == null) {
        throw new XMLStreamException("No marshaller for " + aValue);
      }
      aMarshaller.marshal(aValue, aWriter, aContext);
    }
  }

  /** Writes aValue as element aName (its marshaller found by element name and class). */
  protected void marshalElement(Object aValue, QName aName, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (aValue != null) {
      ILcdXMLMarshaller<Object> marshaller = fEncoder.getMarshaller(aName, aValue.getClass());
      if (marshaller == null) {
        // an abstract element (such as an expression): the element that the name providers give for aValue
        QName better = TLinXMLNameProvider.fromMapping(fEncoder.getMapping()).getName(aValue);
        marshaller = better == null ? null : fEncoder.getMarshaller(better, aValue.getClass());
        // else an element of its substitution group with a marshaller for the value's class
        for (QName name : fEncoder.getMarshallerProvider().getElementNames(aValue.getClass())) {
          if (marshaller == null && fEncoder.getMapping().getSchemaSet().isSubstitutableBy(name, aName)) {
            marshaller = fEncoder.getMarshaller(name, aValue.getClass());
          }
        }
      }
      if (marshaller == null) {
        throw new XMLStreamException("No marshaller for element " + aName + " and " + aValue.getClass().getName());
      }
      marshaller.marshal(aValue, aWriter, aContext);
    }
  }

  /**
   * Writes aValue where an element aName (or one of its substitution group) is expected, under the
   * name the encoder's name providers give for aValue when there is one.
   */
  protected void marshalElementWithBetterName(Object aValue, QName aName, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (aValue == null) {
      throw new XMLStreamException("Missing value for element " + aName);
    }
    QName better = TLinXMLNameProvider.fromMapping(fEncoder.getMapping()).getName(aValue);
    QName name = better != null && fEncoder.getMarshaller(better, aValue.getClass()) != null ? better : aName;
    marshalElement(aValue, name, aWriter, aContext);
  }

  protected void marshalElementWithBetterNameOrNot(Object aValue, QName aName, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (aValue != null) {
      marshalElementWithBetterName(aValue, aName, aWriter, aContext);
    }
  }
}
