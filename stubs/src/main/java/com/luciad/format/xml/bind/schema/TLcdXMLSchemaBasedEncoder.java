/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLMarshaller;
import com.luciad.internal.format.xml.bind.TLinXMLDocumentContext;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLNameProvider;
import com.luciad.io.ILcdOutputStreamFactory;
import com.luciad.io.ILcdOutputStreamFactoryCapable;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Encodes objects to XML with an XMLStreamWriter. The libraries register marshallers per element
 * name and per schema type; an object is written by the marshaller registered for its element
 * name, or by the type marshaller of the element's schema type (or a base type).
 */
public class TLcdXMLSchemaBasedEncoder implements ILcdOutputStreamFactoryCapable {
  /** Document context key: true once the root element (with its namespace declarations) is started. */
  public static final String ROOT_WRITTEN = "TLcdXMLSchemaBasedEncoder.rootWritten";

  private final TLcdXMLSchemaBasedMapping fMapping;
  private final TLcdXMLMarshallerProvider fMarshallerProvider = new TLcdXMLMarshallerProvider(this::getSchemaElementMarshaller);
  private final TLcdXMLTypeMarshallerProvider fTypeMarshallerProvider = new TLcdXMLTypeMarshallerProvider();
  private final Map<String, String> fNamespacePrefixes = new LinkedHashMap<>();
  private final Map<String, String> fSchemaLocations = new LinkedHashMap<>();
  private final List<ILcdXMLSchemaBasedEncoderLibrary> fLibraries = new ArrayList<>();
  private ILcdOutputStreamFactory fOutputStreamFactory;
  private XMLOutputFactory fXMLOutputFactory;

  public TLcdXMLSchemaBasedEncoder() {
    this(new TLcdXMLSchemaBasedMapping());
  }

  public TLcdXMLSchemaBasedEncoder(TLcdXMLSchemaBasedMapping aMapping) {
    fMapping = aMapping == null ? new TLcdXMLSchemaBasedMapping() : aMapping;
  }

  public TLcdXMLSchemaBasedEncoder(List<? extends ILcdXMLSchemaBasedEncoderLibrary> aLibraries, TLcdXMLSchemaBasedMapping aMapping) {
    this(aMapping);
    for (ILcdXMLSchemaBasedEncoderLibrary library : aLibraries) {
      addLibrary(library);
    }
  }

  public TLcdXMLSchemaBasedMapping getMapping() { return fMapping; }

  public TLcdXMLMarshallerProvider getMarshallerProvider() { return fMarshallerProvider; }

  public TLcdXMLTypeMarshallerProvider getTypeMarshallerProvider() { return fTypeMarshallerProvider; }

  /** Prefix per namespace URI, declared on the root element. */
  public Map<String, String> getNamespacePrefixes() { return fNamespacePrefixes; }

  /** Schema location per namespace URI, written in xsi:schemaLocation on the root element. */
  public Map<String, String> getSchemaLocations() { return fSchemaLocations; }

  /** An empty prefix fixes none: only the schema location is kept. */
  public void registerNamespaceURI(String aNamespaceURI, String aPrefix, String aSchemaLocation) {
    if (aPrefix != null && !aPrefix.isEmpty()) {
      fNamespacePrefixes.put(aNamespaceURI, aPrefix);
    }
    if (aSchemaLocation != null) {
      fSchemaLocations.put(aNamespaceURI, aSchemaLocation);
    }
    fMapping.registerNamespaceURI(aNamespaceURI);
  }

  @Override
  public void setOutputStreamFactory(ILcdOutputStreamFactory aOutputStreamFactory) { fOutputStreamFactory = aOutputStreamFactory; }

  @Override
  public ILcdOutputStreamFactory getOutputStreamFactory() { return fOutputStreamFactory; }

  public XMLOutputFactory getXMLOutputFactory() {
    if (fXMLOutputFactory == null) {
      fXMLOutputFactory = XMLOutputFactory.newInstance();
    }
    return fXMLOutputFactory;
  }

  public void addLibrary(ILcdXMLSchemaBasedEncoderLibrary aLibrary) {
    if (aLibrary != null && !fLibraries.contains(aLibrary)) {
      fLibraries.add(aLibrary);
      aLibrary.configureEncoder(this);
    }
  }

  /** Installs the encoder libraries named by the schema mapping annotations of aDataModel and its dependencies. */
  public void configure(TLcdDataModel aDataModel) {
    fMapping.configure(aDataModel, "encoder:", annotation -> {
      if (annotation.getEncoderLibrary() != null) {
        annotation.getEncoderLibrary().configureEncoder(this);
      } else if (annotation.getMappingLibrary() != null) {
        annotation.getMappingLibrary().configureMapping(fMapping);
      }
    });
  }

  public ILcdXMLDocumentContext createDocumentContext() {
    TLinXMLDocumentContext context = new TLinXMLDocumentContext();
    context.put(TLinXMLDocumentContext.ENCODER, ILcdXMLDocumentContext.Scope.GLOBAL, this);
    return context;
  }

  public void encode(Object aObject, OutputStream aOutputStream) throws XMLStreamException, IOException {
    encode(aObject, getElementName(aObject), aOutputStream, createDocumentContext());
  }

  public void encode(Object aObject, String aDestinationName) throws XMLStreamException, IOException {
    encode(aObject, getElementName(aObject), aDestinationName, createDocumentContext());
  }

  public void encode(Object aObject, QName aElementName, String aDestinationName, ILcdXMLDocumentContext aContext) throws XMLStreamException, IOException {
    if (fOutputStreamFactory == null) {
      throw new IOException("No output stream factory to open " + aDestinationName);
    }
    try (OutputStream out = fOutputStreamFactory.createOutputStream(aDestinationName)) {
      encode(aObject, aElementName, out, aContext);
    }
  }

  public void encode(Object aObject, QName aElementName, OutputStream aOutputStream, ILcdXMLDocumentContext aContext) throws XMLStreamException, IOException {
    XMLStreamWriter writer = getXMLOutputFactory().createXMLStreamWriter(aOutputStream, "UTF-8");
    writer.writeStartDocument("UTF-8", "1.0");
    encode(aObject, aElementName, writer, aContext);
    writer.writeEndDocument();
    writer.flush();
    writer.close();
    aOutputStream.flush();
  }

  /** Writes aObject as element aElementName on aWriter. */
  public void encode(Object aObject, QName aElementName, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (aElementName == null) {
      throw new XMLStreamException("No element name known for " + aObject);
    }
    ILcdXMLMarshaller<Object> marshaller = getMarshaller(aElementName, aObject.getClass());
    if (marshaller == null) {
      throw new XMLStreamException("No marshaller for element " + aElementName + " and " + aObject.getClass().getName());
    }
    marshaller.marshal(aObject, aWriter, aContext);
  }

  /** The element name under which aObject is written, from the mapping's name providers. */
  public QName getElementName(Object aObject) {
    return TLinXMLNameProvider.fromMapping(fMapping).getName(aObject);
  }

  /** The marshaller for element aName and objects of aClass: registered for the element, else from its schema type. */
  public <T> ILcdXMLMarshaller<T> getMarshaller(QName aName, Class<? extends T> aClass) {
    return fMarshallerProvider.getMarshaller(aName, aClass);
  }

  private ILcdXMLMarshaller<?> getSchemaElementMarshaller(QName aName, Class<?> aClass) {
    TLcdXMLSchemaElement element = fMapping.getSchemaSet().getGlobalElement(aName);
    return element == null ? null : getElementMarshaller(element, aClass);
  }

  /** A marshaller for elements declared by aElement, from the type marshaller of its type or nearest base type. */
  public <T> ILcdXMLMarshaller<T> getElementMarshaller(TLcdXMLSchemaElement aElement, Class<? extends T> aClass) {
    if (aElement.getIdentifier().isGlobal()) {
      ILcdXMLMarshaller<T> registered = fMarshallerProvider.getRegistered(aElement.getIdentifier().getElementName(), aClass);
      if (registered != null) {
        return registered;
      }
    }
    ILcdXMLTypeMarshaller<T> typeMarshaller = getTypeMarshaller(aElement.getType(), aClass);
    return typeMarshaller == null ? null : new TLcdXMLMarshallerAdapter<>(aElement.getIdentifier().getElementName(), typeMarshaller, this);
  }

  public <T> ILcdXMLTypeMarshaller<T> getTypeMarshaller(TLcdXMLSchemaType aType, Class<? extends T> aClass) {
    for (TLcdXMLSchemaType type = aType; type != null; type = type.getBaseType()) {
      ILcdXMLTypeMarshaller<T> typeMarshaller = fTypeMarshallerProvider.getTypeMarshaller(type.getIdentifier(), aClass);
      if (typeMarshaller != null) {
        return typeMarshaller;
      }
    }
    return null;
  }

  /**
   * Starts element aName; on the first element of a document also declares the registered
   * namespaces and schema locations.
   */
  public void writeStartElement(QName aName, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    String uri = aName.getNamespaceURI();
    boolean root = aContext != null && aContext.get(ROOT_WRITTEN, ILcdXMLDocumentContext.Scope.GLOBAL) == null;
    Map<String, String> fNamespacePrefixes = overlay(this.fNamespacePrefixes, aContext, CONTEXT_PREFIXES);
    Map<String, String> fSchemaLocations = overlay(this.fSchemaLocations, aContext, CONTEXT_SCHEMA_LOCATIONS);
    if (root) {
      for (Map.Entry<String, String> e : fNamespacePrefixes.entrySet()) {
        aWriter.setPrefix(e.getValue(), e.getKey());
      }
    }
    String prefix = uri == null || uri.isEmpty() ? "" : aWriter.getPrefix(uri);
    boolean declare = false;
    if (prefix == null) {
      prefix = fNamespacePrefixes.get(uri);
      if (prefix == null) {
        prefix = aName.getPrefix() != null && !aName.getPrefix().isEmpty() ? aName.getPrefix() : "ns" + fNamespacePrefixes.size();
      }
      declare = true;
    }
    if (uri == null || uri.isEmpty()) {
      aWriter.writeStartElement(aName.getLocalPart());
    } else {
      aWriter.writeStartElement(prefix, aName.getLocalPart(), uri);
    }
    if (declare) {
      aWriter.setPrefix(prefix, uri); // bound in the scope of this element, where it is declared
    }
    if (root) {
      if (aContext != null) {
        aContext.put(ROOT_WRITTEN, ILcdXMLDocumentContext.Scope.GLOBAL, Boolean.TRUE);
      }
      for (Map.Entry<String, String> e : fNamespacePrefixes.entrySet()) {
        aWriter.writeNamespace(e.getValue(), e.getKey());
      }
      if (!fNamespacePrefixes.containsKey(uri) && declare && uri != null && !uri.isEmpty()) {
        aWriter.writeNamespace(prefix, uri);
      }
      StringBuilder locations = new StringBuilder();
      for (Map.Entry<String, String> e : fSchemaLocations.entrySet()) {
        if (fNamespacePrefixes.containsKey(e.getKey()) && (e.getKey().equals(uri))) {
          locations.append(locations.length() == 0 ? "" : " ").append(e.getKey()).append(' ').append(e.getValue());
        }
      }
      if (locations.length() > 0) {
        aWriter.setPrefix("xsi", "http://www.w3.org/2001/XMLSchema-instance");
        aWriter.writeNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
        aWriter.writeAttribute("xsi", "http://www.w3.org/2001/XMLSchema-instance", "schemaLocation", locations.toString());
      }
    } else if (declare && uri != null && !uri.isEmpty()) {
      aWriter.writeNamespace(prefix, uri);
    }
  }

  private static final String CONTEXT_PREFIXES = "TLcdXMLSchemaBasedEncoder.contextPrefixes";
  private static final String CONTEXT_SCHEMA_LOCATIONS = "TLcdXMLSchemaBasedEncoder.contextSchemaLocations";

  /**
   * The namespace prefixes of one document: put in the map of aContext, they replace the
   * encoder's prefix of a namespace; a null prefix leaves the namespace undeclared.
   */
  public static Map<String, String> getContextPrefixes(ILcdXMLDocumentContext aContext) {
    return contextMap(aContext, CONTEXT_PREFIXES);
  }

  /** The schema locations of one document: a null location writes none for that namespace. */
  public static Map<String, String> getContextSchemaLocations(ILcdXMLDocumentContext aContext) {
    return contextMap(aContext, CONTEXT_SCHEMA_LOCATIONS);
  }

  @SuppressWarnings("unchecked")
  private static Map<String, String> contextMap(ILcdXMLDocumentContext aContext, String aKey) {
    Map<String, String> map = (Map<String, String>) aContext.get(aKey, ILcdXMLDocumentContext.Scope.GLOBAL);
    if (map == null) {
      map = new LinkedHashMap<>();
      aContext.put(aKey, ILcdXMLDocumentContext.Scope.GLOBAL, map);
    }
    return map;
  }

  @SuppressWarnings("unchecked")
  private static Map<String, String> overlay(Map<String, String> aMap, ILcdXMLDocumentContext aContext, String aKey) {
    Map<String, String> context = aContext == null ? null : (Map<String, String>) aContext.get(aKey, ILcdXMLDocumentContext.Scope.GLOBAL);
    if (context == null || context.isEmpty()) {
      return aMap;
    }
    Map<String, String> result = new LinkedHashMap<>(aMap);
    result.putAll(context);
    result.values().removeIf(java.util.Objects::isNull);
    return result;
  }
}
