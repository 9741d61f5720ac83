/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLObjectFactory;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectSchemaHandler;
import com.luciad.internal.format.xml.TLinXMLDepthReader;
import com.luciad.internal.format.xml.TLinXMLStreamUtil;
import com.luciad.internal.format.xml.bind.TLinXMLDocumentContext;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.ILcdInputStreamFactoryCapable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

/**
 * Decodes XML documents with StAX. The libraries installed by {@link #configure(TLcdDataModel)} (or
 * directly) register unmarshallers per element name and per schema type; the decoder reads the
 * root element and hands each element to the unmarshaller found for its name, or for its schema
 * type (or a base type) in the mapping's schema set.
 */
public class TLcdXMLSchemaBasedDecoder implements ILcdInputStreamFactoryCapable {
  private final TLcdXMLSchemaBasedMapping fMapping;
  private final TLcdXMLUnmarshallerProvider fUnmarshallerProvider = new TLcdXMLUnmarshallerProvider(this::getSchemaElementUnmarshaller);
  private final TLcdXMLTypeUnmarshallerProvider fTypeUnmarshallerProvider = new TLcdXMLTypeUnmarshallerProvider();
  private final List<ILcdXMLSchemaBasedDecoderLibrary> fLibraries = new ArrayList<>();
  private XMLInputFactory fXMLInputFactory;
  private TLcdXMLDataObjectSchemaHandler fSchemaHandler;

  public TLcdXMLSchemaBasedDecoder() {
    this(new TLcdXMLSchemaBasedMapping());
  }

  public TLcdXMLSchemaBasedDecoder(TLcdXMLSchemaBasedMapping aMapping) {
    fMapping = aMapping;
  }

  /** A decoder on aMapping, configured with each of aLibraries in order. */
  public TLcdXMLSchemaBasedDecoder(List<? extends ILcdXMLSchemaBasedDecoderLibrary> aLibraries, TLcdXMLSchemaBasedMapping aMapping) {
    this(aMapping == null ? new TLcdXMLSchemaBasedMapping() : aMapping);
    for (ILcdXMLSchemaBasedDecoderLibrary library : aLibraries) {
      addLibrary(library);
    }
  }

  public TLcdXMLSchemaBasedDecoder(TLcdXMLDataObjectSchemaHandler aSchemaHandler, TLcdXMLSchemaBasedMapping aMapping) {
    this(aMapping == null ? new TLcdXMLSchemaBasedMapping() : aMapping);
    fSchemaHandler = aSchemaHandler;
    if (aSchemaHandler != null) {
      aSchemaHandler.setDecoder(this);
    }
  }

  public TLcdXMLSchemaBasedMapping getMapping() { return fMapping; }

  public TLcdXMLUnmarshallerProvider getUnmarshallerProvider() { return fUnmarshallerProvider; }

  public TLcdXMLTypeUnmarshallerProvider getTypeUnmarshallerProvider() { return fTypeUnmarshallerProvider; }

  /**
   * Unmarshallers per data type name: a data object property of that data type is read
   * with the unmarshaller registered here for the property's type, whatever the schema type of its element.
   */
  public com.luciad.internal.format.xml.bind.TLinXMLClassRegistry<String, ILcdXMLUnmarshaller<?>> getDataTypeReaders() { return fDataTypeReaders; }

  private final com.luciad.internal.format.xml.bind.TLinXMLClassRegistry<String, ILcdXMLUnmarshaller<?>> fDataTypeReaders = new com.luciad.internal.format.xml.bind.TLinXMLClassRegistry<>();

  @Override
  public void setInputStreamFactory(ILcdInputStreamFactory aInputStreamFactory) { fMapping.setInputStreamFactory(aInputStreamFactory); }

  @Override
  public ILcdInputStreamFactory getInputStreamFactory() { return fMapping.getInputStreamFactory(); }

  public void setXMLInputFactory(XMLInputFactory aXMLInputFactory) { fXMLInputFactory = aXMLInputFactory; }

  public XMLInputFactory getXMLInputFactory() {
    if (fXMLInputFactory == null) {
      fXMLInputFactory = XMLInputFactory.newInstance();
      fXMLInputFactory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, Boolean.TRUE);
      fXMLInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
      // One text event a text run, also across entity and character references.
      fXMLInputFactory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
    }
    return fXMLInputFactory;
  }

  /**
   * Installs, for aDataModel and each model it depends on, the mapping and decoder libraries named
   * by the model's schema mapping annotation. A model is configured once.
   */
  public void configure(TLcdDataModel aDataModel) {
    fMapping.configure(aDataModel, "decoder:", annotation -> {
      if (annotation.getDecoderLibrary() != null) {
        annotation.getDecoderLibrary().configureDecoder(this);
      } else if (annotation.getMappingLibrary() != null) {
        annotation.getMappingLibrary().configureMapping(fMapping);
      }
    });
  }

  /** Configures this decoder with aLibrary, once. */
  public void addLibrary(ILcdXMLSchemaBasedDecoderLibrary aLibrary) {
    if (!fLibraries.contains(aLibrary)) {
      fLibraries.add(aLibrary);
      aLibrary.configureDecoder(this);
    }
  }

  public ILcdXMLDocumentContext createDocumentContext() {
    return new TLinXMLDocumentContext();
  }

  /** Decodes the document that the input stream factory opens for aSourceName. */
  public Object decode(String aSourceName) throws XMLStreamException, IOException {
    try (InputStream in = getInputStreamFactory().createInputStream(aSourceName)) {
      if (in == null) {
        throw new IOException("Cannot open " + aSourceName);
      }
      return decode(aSourceName, in, createDocumentContext());
    }
  }

  public Object decode(Source aSource) throws XMLStreamException, IOException {
    return decode(aSource, null, createDocumentContext());
  }

  public Object decode(String aSystemId, InputStream aInputStream, ILcdXMLDocumentContext aContext) throws XMLStreamException, IOException {
    return decode(new StreamSource(aInputStream, aSystemId), null, aContext);
  }

  /**
   * Decodes aSource with aContext. When aJavaClasses is given, the root element is decoded to the
   * first of these classes for which an unmarshaller exists.
   */
  @SuppressWarnings("unchecked")
  public <T> T decode(Source aSource, List<Class> aJavaClasses, ILcdXMLDocumentContext aDocumentContext) throws XMLStreamException, IOException {
    InputStream in = TLinXMLStreamUtil.getInputStream(aSource);
    boolean close = false;
    if (in == null && aSource.getSystemId() != null) {
      in = getInputStreamFactory().createInputStream(aSource.getSystemId());
      close = true;
    }
    if (in == null) {
      throw new IOException("Cannot read source " + aSource.getSystemId());
    }
    try {
      XMLStreamReader raw = getXMLInputFactory().createXMLStreamReader(aSource.getSystemId(), in);
      TLinXMLDepthReader reader = new TLinXMLDepthReader(raw);
      while (reader.getEventType() != XMLStreamConstants.START_ELEMENT) {
        if (!reader.hasNext()) {
          throw new XMLStreamException("The document has no root element");
        }
        reader.next();
      }
      QName root = reader.getName();
      Class<?> target = Object.class;
      if (aJavaClasses != null) {
        for (Class c : aJavaClasses) {
          if (findUnmarshaller(root, c) != null) {
            target = c;
            break;
          }
        }
      }
      Object result = unmarshalElement(root, target, reader, aDocumentContext);
      reader.close();
      return (T) result;
    } finally {
      if (close) {
        in.close();
      }
    }
  }

  /** The unmarshaller for the element aName decoded as aClass, or null if none is known. */
  public <T> ILcdXMLUnmarshaller<T> findUnmarshaller(QName aName, Class<T> aClass) {
    return fUnmarshallerProvider.getUnmarshaller(aName, aClass);
  }

  private ILcdXMLUnmarshaller<?> getSchemaElementUnmarshaller(QName aName, Class<?> aClass) {
    TLcdXMLSchemaElement element = fMapping.getSchemaSet().getGlobalElement(aName);
    if (element != null) {
      return getElementUnmarshaller(element, aClass);
    }
    return fSchemaHandler == null ? null : fSchemaHandler.getUnmarshaller(aName, aClass);
  }

  /** An unmarshaller for elements declared by aElement: the one of its type, or of the nearest base type. */
  public <T> ILcdXMLUnmarshaller<T> getElementUnmarshaller(TLcdXMLSchemaElement aElement, Class<T> aClass) {
    QName name = aElement.getIdentifier().getElementName();
    if (aElement.getIdentifier().isGlobal()) {
      ILcdXMLUnmarshaller<T> registered = fUnmarshallerProvider.getRegistered(name, aClass);
      if (registered != null) {
        return registered;
      }
    }
    for (TLcdXMLSchemaType type = aElement.getType(); type != null; type = type.getBaseType()) {
      ILcdXMLTypeUnmarshaller<T> typeUnmarshaller = fTypeUnmarshallerProvider.getTypeUnmarshaller(type.getIdentifier(), aClass);
      if (typeUnmarshaller != null) {
        ILcdXMLObjectFactory<T> factory = fMapping.getTypeObjectFactoryProvider().getTypeObjectFactory(aElement.getType().getIdentifier(), aClass);
        return new TLcdXMLUnmarshallerAdapter<>(typeUnmarshaller, factory);
      }
    }
    if (fSchemaHandler != null) {
      return fSchemaHandler.getUnmarshaller(name, aClass);
    }
    return null;
  }

  /** Decodes the element on which aReader stands as aClass and moves aReader past it. */
  @SuppressWarnings("unchecked")
  public <T> T unmarshalElement(QName aName, Class<T> aClass, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    ILcdXMLUnmarshaller<T> unmarshaller = findUnmarshaller(aName, aClass);
    if (unmarshaller == null) {
      throw new XMLStreamException("No unmarshaller for element " + aName + " as " + aClass.getName(), aReader.getLocation());
    }
    return (T) unmarshalElement(unmarshaller, aReader, aContext);
  }

  /** Decodes the element on which aReader stands with aUnmarshaller and moves aReader past it. */
  public Object unmarshalElement(ILcdXMLUnmarshaller<?> aUnmarshaller, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (aReader.getEventType() != XMLStreamConstants.START_ELEMENT) {
      throw new XMLStreamException("Expected a start tag", aReader.getLocation());
    }
    int depth = aReader instanceof TLinXMLDepthReader ? ((TLinXMLDepthReader) aReader).getDepth() : -1;
    TLinXMLDocumentContext.startElement(aContext);
    try {
      Object result = aUnmarshaller.unmarshal(aReader, aContext);
      if (depth >= 0) {
        ((TLinXMLDepthReader) aReader).finishElement(depth);
      }
      return result;
    } finally {
      TLinXMLDocumentContext.endElement(aContext);
    }
  }
}
