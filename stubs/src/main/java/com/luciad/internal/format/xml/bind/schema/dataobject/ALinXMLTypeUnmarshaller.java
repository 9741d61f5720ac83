/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema.dataobject;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElement;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLUnmarshallerAdapter;
import com.luciad.internal.format.xml.TLinXMLDepthReader;
import com.luciad.internal.format.xml.TLinXMLStreamUtil;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Base of the hand-written type unmarshallers. {@link #unmarshalType} is called with the reader on
 * the start tag of the element; the subclass reads attributes, calls {@link #unmarshalBaseType}
 * (which leaves the reader on the first child, or on the start tag for mixed content) and reads the
 * children with {@link #unmarshalElement}, each of which leaves the reader on what follows the child.
 */
public abstract class ALinXMLTypeUnmarshaller<T> implements ILcdXMLTypeUnmarshaller<T> {
  private final TLcdXMLSchemaBasedDecoder fDecoder;
  private final Class<T> fClass;
  private final TLcdXMLSchemaType fType;
  private final ILcdXMLTypeUnmarshaller<? super T> fBaseUnmarshaller;
  private final boolean fMixed;

  protected ALinXMLTypeUnmarshaller(TLcdXMLSchemaBasedDecoder aDecoder, Class<T> aClass, TLcdXMLSchemaType aType,
                                    ILcdXMLTypeUnmarshaller<? super T> aBaseUnmarshaller, boolean aMixed) {
    fDecoder = aDecoder;
    fClass = aClass;
    fType = aType;
    fBaseUnmarshaller = aBaseUnmarshaller;
    fMixed = aMixed;
  }

  public TLcdXMLSchemaBasedDecoder getDecoder() { return fDecoder; }

  public Class<T> getJavaClass() { return fClass; }

  private volatile boolean fInitialized;

  @Override
  public Object unmarshalType(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (!fInitialized) {
      synchronized (this) {
        if (!fInitialized) {
          initialize();
          fInitialized = true;
        }
      }
    }
    return unmarshalTypePrivate(aObject, aReader, aContext);
  }

  /**
   * Called once before the first element is read, when all libraries are configured: the place to
   * look up the unmarshallers of child elements.
   */
  public void initialize() {
  }

  /** The value of attribute aName of the element on whose start tag the reader stands, or null. */
  protected String getAttributeValue(XMLStreamReader aReader, QName aName) {
    String ns = aName.getNamespaceURI();
    return aReader.getAttributeValue(ns == null || ns.isEmpty() ? null : ns, aName.getLocalPart());
  }

  /** True if the reader is on a start tag named aName. */
  protected boolean equals(XMLStreamReader aReader, QName aName) {
    return aReader.getEventType() == XMLStreamConstants.START_ELEMENT && aName.equals(aReader.getName());
  }

  protected abstract Object unmarshalTypePrivate(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException;

  /**
   * Reads what the base type contributes, then (for element-only content) moves from the start tag
   * to the first child element. Returns true when the content should be read.
   */
  @SuppressWarnings("unchecked")
  protected boolean unmarshalBaseType(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (fBaseUnmarshaller instanceof ALinXMLTypeUnmarshaller) {
      ((ALinXMLTypeUnmarshaller<Object>) fBaseUnmarshaller).readAttributes(aObject, aReader, aContext);
    }
    if (!fMixed && aReader.getEventType() == XMLStreamConstants.START_ELEMENT) {
      if (aReader instanceof TLinXMLDepthReader) {
        ((TLinXMLDepthReader) aReader).nextContent();
      } else {
        aReader.next();
        while (aReader.getEventType() != XMLStreamConstants.START_ELEMENT && aReader.getEventType() != XMLStreamConstants.END_ELEMENT &&
               (aReader.getEventType() != XMLStreamConstants.CHARACTERS || aReader.isWhiteSpace())) {
          aReader.next();
        }
      }
    }
    return true;
  }

  /** Reads the attributes this type declares; nothing by default. */
  protected void readAttributes(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
  }

  /** True if the reader is on a start tag of aHead or of an element in its substitution group. */
  protected boolean isSubstitutableBy(XMLStreamReader aReader, QName aHead) {
    return aReader.getEventType() == XMLStreamConstants.START_ELEMENT &&
           fDecoder.getMapping().getSchemaSet().isSubstitutableBy(aReader.getName(), aHead);
  }

  protected <X> X unmarshalElement(QName aName, Class<X> aClass, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    return fDecoder.unmarshalElement(aName, aClass, aReader, aContext);
  }

  @SuppressWarnings("unchecked")
  protected <X> X unmarshalElement(ILcdXMLUnmarshaller<X> aUnmarshaller, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (aUnmarshaller == null) {
      throw new XMLStreamException("No unmarshaller for element " + aReader.getName(), aReader.getLocation());
    }
    return (X) fDecoder.unmarshalElement(aUnmarshaller, aReader, aContext);
  }

  protected <X> ILcdXMLUnmarshaller<X> getUnmarshaller(TLcdXMLSchemaElement aElement, Class<X> aClass) {
    return fDecoder.getElementUnmarshaller(aElement, aClass);
  }

  /**
   * An unmarshaller for elements of the schema type aType read as aClass, with the object factory the
   * mapping holds for that type; null when no type unmarshaller is registered for it.
   */
  protected <X> ILcdXMLUnmarshaller<X> getTypeUnmarshaller(TLcdXMLSchemaType aType, Class<X> aClass) {
    ILcdXMLTypeUnmarshaller<X> unmarshaller = fDecoder.getTypeUnmarshallerProvider().getTypeUnmarshaller(aType.getIdentifier(), aClass);
    if (unmarshaller == null) {
      return null;
    }
    return new TLcdXMLUnmarshallerAdapter<>(unmarshaller, fDecoder.getMapping().getTypeObjectFactoryProvider().getTypeObjectFactory(aType.getIdentifier(), aClass));
  }

  /** Skips the element on which the reader stands. */
  protected void scanUnknownElement(XMLStreamReader aReader) throws XMLStreamException {
    if (aReader instanceof TLinXMLDepthReader) {
      ((TLinXMLDepthReader) aReader).finishElement(((TLinXMLDepthReader) aReader).getDepth());
    } else {
      int depth = 1;
      while (depth > 0) {
        int event = aReader.next();
        if (event == XMLStreamConstants.START_ELEMENT) {
          depth++;
        } else if (event == XMLStreamConstants.END_ELEMENT) {
          depth--;
        }
      }
      aReader.next();
    }
  }

  /** The text content of the element on which the reader stands (start tag) or from the current text on. */
  protected String readText(XMLStreamReader aReader) throws XMLStreamException {
    return TLinXMLStreamUtil.readText(aReader);
  }

  /** The text of a simple element on whose start tag the reader stands; the reader ends past the element. */
  protected String unmarshalSimpleElement(XMLStreamReader aReader) throws XMLStreamException {
    int depth = aReader instanceof TLinXMLDepthReader ? ((TLinXMLDepthReader) aReader).getDepth() : -1;
    String text = TLinXMLStreamUtil.readText(aReader);
    if (depth >= 0) {
      ((TLinXMLDepthReader) aReader).finishElement(depth);
    } else {
      aReader.nextTag();
    }
    return text;
  }
}
