/* Stand-in for the data-object (un)marshalling that the core SDK derives from XML schemas, written from the callers in this project (CSW, OpenSearch). */
package com.luciad.internal.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLMarshaller;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataModelBuilder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaChoiceAnnotation;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaMappingAnnotation;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaTypeMappingAnnotation;
import com.luciad.internal.format.xml.bind.schema.TLinXMLNodeFactoryAnnotation;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.XMLConstants;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Decodes and encodes the data objects of a data model as XML without a schema, following the
 * conventions of the schema-derived models of this project:
 * <ul>
 *   <li>a global type "XType" (or "_X") is the type of global element X in the model's namespace;
 *   types with a further underscore are local types;</li>
 *   <li>a property is an attribute when its name starts with a lower-case letter and its value is
 *   simple, else a child element named after the property, after the choice of a choice
 *   annotation, or (for abstract or substituted types) after the element of the value's type;</li>
 *   <li>simple content goes to the "value" property, mixed text to a "content" list;</li>
 *   <li>Dublin Core elements are simple literals that keep their element name as their type.</li>
 * </ul>
 * Elements for which the decoder or encoder already knows an (un)marshaller (filters, for instance)
 * are handed to it.
 */
public final class TLinXMLDataObjectCodec {

  private static final String DC = "http://purl.org/dc/elements/1.1/";
  private static final String DCT = "http://purl.org/dc/terms/";
  private static final String GCO = "http://www.isotc211.org/2005/gco";
  private static final String SIMPLE_LITERAL_CLASS = "com.luciad.format.metadata.dc.model.TLcdDCElemSimpleLiteral";
  private static final String[] DC_ELEMENTS = {"title", "creator", "subject", "description", "publisher", "contributor", "date",
                                               "type", "format", "identifier", "source", "language", "relation", "coverage", "rights"};
  private static final String[] DCT_ELEMENTS = {"abstract", "modified", "references", "spatial", "alternative", "created", "issued"};

  private static final Map<QName, TLcdDataType> sElementTypes = new ConcurrentHashMap<>();
  private static final Map<String, String> WELL_KNOWN_PREFIXES = new java.util.HashMap<>();

  static {
    WELL_KNOWN_PREFIXES.put(DC, "dc");
    WELL_KNOWN_PREFIXES.put(DCT, "dct");
    WELL_KNOWN_PREFIXES.put("http://www.opengis.net/ows", "ows");
    WELL_KNOWN_PREFIXES.put("http://www.opengis.net/ows/1.1", "ows11");
    WELL_KNOWN_PREFIXES.put("http://www.opengis.net/ows/2.0", "ows20");
    WELL_KNOWN_PREFIXES.put("http://www.w3.org/1999/xlink", "xlink");
    WELL_KNOWN_PREFIXES.put("http://www.w3.org/2005/Atom", "atom");
    WELL_KNOWN_PREFIXES.put("http://www.isotc211.org/2005/gmd", "gmd");
    WELL_KNOWN_PREFIXES.put(GCO, "gco");
    WELL_KNOWN_PREFIXES.put("http://www.opengis.net/gml/3.2", "gml");
  }

  private TLinXMLDataObjectCodec() {
  }

  /** The namespace of the XML elements of a data model. */
  public static String getNamespace(TLcdDataModel aModel) {
    TLcdXMLSchemaTypeMappingAnnotation annotation = aModel.getAnnotation(TLcdXMLSchemaTypeMappingAnnotation.class);
    return annotation != null && annotation.getNamespaceURI() != null ? annotation.getNamespaceURI() : aModel.getName();
  }

  /** The global element of a type, or null for simple and local types. */
  public static QName getElementName(TLcdDataType aType) {
    if (aType.isPrimitive() || !isDataObjectType(aType)) {
      return null;
    }
    String name = aType.getName();
    if (isWrapped(aType.getDataModel())) {
      return new QName(getNamespace(aType.getDataModel()), name);
    }
    if (name.startsWith("_")) {
      name = name.substring(1);
    }
    if (name.contains("_") || name.endsWith("DataObjectType")) {
      return null;
    }
    if (name.endsWith("Type") && name.length() > 4) {
      name = name.substring(0, name.length() - 4);
      if (Character.isLowerCase(name.charAt(0))) {
        // complexType queryType declares element Query
        name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
      }
    }
    return new QName(getNamespace(aType.getDataModel()), name);
  }

  /**
   * True for models encoded the ISO 19139 way: every property value is wrapped in an element of its
   * own (an object element, gco:CharacterString, a code list element ...) inside the property element.
   */
  private static boolean isWrapped(TLcdDataModel aModel) {
    return aModel.isAnnotationPresent(TLinXMLNodeFactoryAnnotation.class);
  }

  private static boolean isDataObjectType(TLcdDataType aType) {
    if (aType == TLcdCoreDataTypes.OBJECT_TYPE || aType == TLcdCoreDataTypes.DATA_OBJECT_TYPE) {
      return false;
    }
    if (aType.isDataObjectType()) {
      return true;
    }
    Class<?> c = aType.getInstanceClass();
    return c != null && ILcdDataObject.class.isAssignableFrom(c);
  }

  /**
   * The model and its dependencies that have an XML namespace of their own; version-neutral
   * ("super") models are not written as XML.
   */
  private static Set<TLcdDataModel> closure(TLcdDataModel aModel) {
    Set<TLcdDataModel> models = new LinkedHashSet<>(aModel.getDependenciesClosure());
    models.add(aModel);
    models.removeIf(model -> isVersionNeutral(model) || model != aModel && hasSchemaBinding(model));
    return models;
  }

  /** A version-neutral ("super") model: its objects are read and written by the libraries of the versions. */
  private static boolean isVersionNeutral(TLcdDataModel aModel) {
    return !getNamespace(aModel).startsWith("http") || getNamespace(aModel).endsWith("/super");
  }

  /**
   * True for a model bound to its schema by a library of its own (FES 2.0, GML 3.2): its elements are
   * left to that library's (un)marshallers, not read or written by this codec.
   */
  private static boolean hasSchemaBinding(TLcdDataModel aModel) {
    TLcdXMLSchemaMappingAnnotation mapping = aModel.getAnnotation(TLcdXMLSchemaMappingAnnotation.class);
    return mapping != null && aModel.isAnnotationPresent(TLcdXMLSchemaTypeMappingAnnotation.class)
           && (mapping.getEncoderLibrary() != null || mapping.getDecoderLibrary() != null);
  }

  private static void registerElements(TLcdDataModel aModel) {
    for (TLcdDataType type : aModel.getDeclaredTypes()) {
      QName element = getElementName(type);
      if (element != null) {
        sElementTypes.putIfAbsent(element, type);
      }
      Class<?> c = type.getInstanceClass();
      if (c != null && SIMPLE_LITERAL_CLASS.equals(c.getName())) {
        for (String name : DC_ELEMENTS) {
          sElementTypes.putIfAbsent(new QName(DC, name), type);
        }
        for (String name : DCT_ELEMENTS) {
          sElementTypes.putIfAbsent(new QName(DCT, name), type);
        }
      }
    }
  }

  /**
   * Registers unmarshallers for the global elements of the model and the models it depends on,
   * where the decoder has none yet.
   */
  public static void configureDecoder(TLcdXMLSchemaBasedDecoder aDecoder, TLcdDataModel aModel) {
    for (TLcdDataModel model : closure(aModel)) {
      registerElements(model);
    }
    for (Map.Entry<QName, TLcdDataType> entry : sElementTypes.entrySet()) {
      if (!aDecoder.getUnmarshallerProvider().contains(entry.getKey())) {
        aDecoder.getUnmarshallerProvider().registerUnmarshaller(entry.getKey(), Object.class, new Unmarshaller(aDecoder, entry.getValue()));
      }
    }
  }

  /**
   * Registers element names and marshallers for the data objects of the model and the models it
   * depends on, where the encoder has none yet.
   */
  public static void configureEncoder(TLcdXMLSchemaBasedEncoder aEncoder, TLcdDataModel aModel) {
    TLinXMLNameProvider names = TLinXMLNameProvider.fromMapping(aEncoder.getMapping());
    for (TLcdDataModel model : closure(aModel)) {
      registerElements(model);
      String namespace = getNamespace(model);
      String prefix = WELL_KNOWN_PREFIXES.get(namespace);
      if (prefix != null && !aEncoder.getNamespacePrefixes().containsKey(namespace)) {
        aEncoder.registerNamespaceURI(namespace, prefix, null);
        if (DC.equals(namespace) && !aEncoder.getNamespacePrefixes().containsKey(DCT)) {
          aEncoder.registerNamespaceURI(DCT, WELL_KNOWN_PREFIXES.get(DCT), null);
        }
      }
      if (isWrapped(model) && !aEncoder.getNamespacePrefixes().containsKey(GCO)) {
        aEncoder.registerNamespaceURI(GCO, WELL_KNOWN_PREFIXES.get(GCO), null);
      }
      if (!aEncoder.getMapping().markConfigured("codec-encoder:" + model.getName())) {
        continue;
      }
      for (TLcdDataType type : model.getDeclaredTypes()) {
        QName element = getElementName(type);
        if (element != null && sElementTypes.get(element) == type) {
          if (names.getNames(type).isEmpty() || !names.getNames(type).contains(element) && type.getDataModel() == model) {
            names.add(type, element);
          }
          if (!aEncoder.getMarshallerProvider().contains(element)) {
            aEncoder.getMarshallerProvider().registerMarshaller(element, Object.class, new Marshaller(aEncoder, element));
          }
        }
      }
    }
  }

  // ---------------------------------------------------------------------------------- decoding

  private static final class Unmarshaller implements ILcdXMLUnmarshaller<Object> {
    private final TLcdXMLSchemaBasedDecoder fDecoder;
    private final TLcdDataType fType;

    Unmarshaller(TLcdXMLSchemaBasedDecoder aDecoder, TLcdDataType aType) {
      fDecoder = aDecoder;
      fType = aType;
    }

    @Override
    public Object unmarshal(XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
      return readObject(fDecoder, fType, aReader, aContext);
    }
  }

  /** Reads the element the reader is on as aType; the reader ends on the end tag of that element. */
  static Object readObject(TLcdXMLSchemaBasedDecoder aDecoder, TLcdDataType aType, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    QName elementName = aReader.getName();
    Object instance = aType.isAbstract() ? null : aType.newInstance();
    if (!(instance instanceof ILcdDataObject)) {
      return convert(readText(aReader), aType, aReader.getNamespaceContext());
    }
    ILcdDataObject object = (ILcdDataObject) instance;
    TLcdDataProperty typeProperty = object.getDataType().getProperty("type");
    if (SIMPLE_LITERAL_CLASS.equals(object.getClass().getName()) && typeProperty != null) {
      object.setValue(typeProperty, elementName);
    }
    readAttributes(object, aReader);
    StringBuilder text = new StringBuilder();
    aReader.next();
    while (aReader.getEventType() != XMLStreamConstants.END_ELEMENT) {
      int event = aReader.getEventType();
      if (event == XMLStreamConstants.START_ELEMENT) {
        readChild(aDecoder, object, aReader, aContext);
        continue;
      }
      if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA) {
        text.append(aReader.getText());
      }
      aReader.next();
    }
    String content = text.toString().trim();
    if (!content.isEmpty()) {
      TLcdDataProperty value = object.getDataType().getProperty(TLcdXMLDataModelBuilder.VALUE_PROPERTY);
      TLcdDataProperty mixed = object.getDataType().getProperty("content");
      if (value != null) {
        object.setValue(value, convert(content, value.getType(), aReader.getNamespaceContext()));
      } else if (mixed != null && mixed.isCollection()) {
        addValue(object, mixed, content);
      }
    }
    return object;
  }

  /** The current element as an XML fragment with the namespace declarations it needs; the reader ends on its end tag. */
  private static String readFragment(XMLStreamReader aReader) throws XMLStreamException {
    java.io.StringWriter out = new java.io.StringWriter();
    XMLStreamWriter writer = javax.xml.stream.XMLOutputFactory.newInstance().createXMLStreamWriter(out);
    int depth = 0;
    do {
      if (aReader.getEventType() == XMLStreamConstants.START_ELEMENT) {
        depth++;
        String prefix = aReader.getPrefix() == null ? "" : aReader.getPrefix();
        String namespace = aReader.getNamespaceURI() == null ? "" : aReader.getNamespaceURI();
        writer.writeStartElement(prefix, aReader.getLocalName(), namespace);
        if (!namespace.isEmpty()) {
          writer.writeNamespace(prefix, namespace);
        }
        for (int i = 0; i < aReader.getAttributeCount(); i++) {
          String attributeNamespace = aReader.getAttributeNamespace(i);
          if (attributeNamespace == null || attributeNamespace.isEmpty()) {
            writer.writeAttribute(aReader.getAttributeLocalName(i), aReader.getAttributeValue(i));
          } else {
            writer.writeNamespace(aReader.getAttributePrefix(i), attributeNamespace);
            writer.writeAttribute(aReader.getAttributePrefix(i), attributeNamespace, aReader.getAttributeLocalName(i), aReader.getAttributeValue(i));
          }
        }
      } else if (aReader.getEventType() == XMLStreamConstants.END_ELEMENT) {
        depth--;
        writer.writeEndElement();
      } else if (aReader.getEventType() == XMLStreamConstants.CHARACTERS || aReader.getEventType() == XMLStreamConstants.CDATA) {
        writer.writeCharacters(aReader.getText());
      }
    } while (depth > 0 && aReader.hasNext() && aReader.next() >= 0);
    writer.close();
    return out.toString();
  }

  private static String readText(XMLStreamReader aReader) throws XMLStreamException {
    StringBuilder text = new StringBuilder();
    int depth = 0;
    while (true) {
      int event = aReader.next();
      if (event == XMLStreamConstants.START_ELEMENT) {
        depth++;
      } else if (event == XMLStreamConstants.END_ELEMENT) {
        if (depth == 0) {
          return text.toString().trim();
        }
        depth--;
      } else if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA) {
        text.append(aReader.getText());
      }
    }
  }

  private static void readAttributes(ILcdDataObject aObject, XMLStreamReader aReader) {
    for (int i = 0; i < aReader.getAttributeCount(); i++) {
      String namespace = aReader.getAttributeNamespace(i);
      String local = aReader.getAttributeLocalName(i);
      if (XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI.equals(namespace)) {
        continue;
      }
      TLcdDataProperty property = aObject.getDataType().getProperty(local);
      if (property == null && XMLConstants.XML_NS_URI.equals(namespace) && "lang".equals(local)) {
        property = aObject.getDataType().getProperty("language");
      }
      if (property == null || isDataObjectType(property.getType())) {
        continue;
      }
      Object value = convert(aReader.getAttributeValue(i), property.getType(), aReader.getNamespaceContext());
      if (property.isCollection()) {
        addValue(aObject, property, value);
      } else {
        aObject.setValue(property, value);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static void addValue(ILcdDataObject aObject, TLcdDataProperty aProperty, Object aValue) {
    Object current = aObject.getValue(aProperty);
    if (current instanceof Collection) {
      if (aValue instanceof Collection) {
        ((Collection<Object>) current).addAll((Collection<Object>) aValue);
      } else {
        ((Collection<Object>) current).add(aValue);
      }
    } else {
      aObject.setValue(aProperty, aValue);
    }
  }

  /** Reads the child element the reader is on; the reader ends after the end tag of the child. */
  private static void readChild(TLcdXMLSchemaBasedDecoder aDecoder, ILcdDataObject aParent, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (isWrapped(aParent.getDataType().getDataModel())) {
      readWrappedChild(aDecoder, aParent, aReader, aContext);
      return;
    }
    QName name = aReader.getName();
    TLcdDataProperty property = findProperty(aParent.getDataType(), name);
    if (property == null) {
      skipElement(aReader);
      return;
    }
    TLcdDataType type = property.getType();
    TLcdXMLSchemaChoiceAnnotation choice = property.getAnnotation(TLcdXMLSchemaChoiceAnnotation.class);
    if (choice != null) {
      for (TLcdXMLSchemaChoiceAnnotation.PropertyInfo info : choice.getChoiceInfo()) {
        if (info.getName().equals(name.getLocalPart())) {
          type = info.getType();
        }
      }
    }
    Object value;
    TLcdDataType elementType = sElementTypes.get(name);
    ILcdXMLUnmarshaller<Object> unmarshaller = aDecoder.findUnmarshaller(name, Object.class);
    if (isDataObjectType(type) || type == TLcdCoreDataTypes.OBJECT_TYPE || type == TLcdCoreDataTypes.DATA_OBJECT_TYPE) {
      if (elementType != null && (!isDataObjectType(type) || type.isAssignableFrom(elementType))) {
        value = readObject(aDecoder, elementType, aReader, aContext);
        aReader.next();
      } else if (isDataObjectType(type) && (unmarshaller == null || !hasSchemaBinding(type.getDataModel()) && !isVersionNeutral(type.getDataModel()))) { // else its library's
        value = readObject(aDecoder, type, aReader, aContext);
        aReader.next();
      } else if (unmarshaller != null) {
        value = aDecoder.unmarshalElement(unmarshaller, aReader, aContext);
      } else if (property.getName().equals("any")) {
        value = readFragment(aReader); // an unknown element, kept whole as writeFragment writes it back
        aReader.next();
      } else {
        value = readText(aReader);
        aReader.next();
      }
    } else {
      value = convert(readText(aReader), type, aReader.getNamespaceContext());
      aReader.next();
    }
    if (property.isCollection()) {
      addValue(aParent, property, value);
    } else if (choice != null && choice.getChoiceInfo().stream().anyMatch(TLcdXMLSchemaChoiceAnnotation.PropertyInfo::isSubstitutionGroup)
               && !(value instanceof ILcdDataObject)) {
      // a repeatable choice of simple values (ElementName ...): kept as a list
      Object current = aParent.getValue(property);
      List<Object> list = current instanceof List ? (List<Object>) current : new ArrayList<>();
      list.add(value);
      aParent.setValue(property, list);
    } else {
      aParent.setValue(property, value);
    }
  }

  /** A property element of an ISO 19139-like model: the value is the element inside it. */
  private static void readWrappedChild(TLcdXMLSchemaBasedDecoder aDecoder, ILcdDataObject aParent, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    TLcdDataProperty property = aParent.getDataType().getProperty(aReader.getLocalName());
    if (property == null) {
      skipElement(aReader);
      return;
    }
    int event = aReader.next();
    while (event != XMLStreamConstants.START_ELEMENT && event != XMLStreamConstants.END_ELEMENT) {
      event = aReader.next();
    }
    if (event == XMLStreamConstants.END_ELEMENT) {
      // an empty (nil) property
      aReader.next();
      return;
    }
    QName valueName = aReader.getName();
    TLcdDataType type = property.getType();
    TLcdDataType elementType = sElementTypes.get(valueName);
    Object value;
    if (elementType != null && (type.isAssignableFrom(elementType) || !isDataObjectType(type))) {
      value = readObject(aDecoder, elementType, aReader, aContext);
    } else if (isDataObjectType(type) && !type.isAbstract()) {
      value = readObject(aDecoder, type, aReader, aContext);
    } else if (!isDataObjectType(type) && aDecoder.findUnmarshaller(valueName, Object.class) != null && (type == TLcdCoreDataTypes.OBJECT_TYPE)) {
      value = aDecoder.unmarshalElement(aDecoder.findUnmarshaller(valueName, Object.class), aReader, aContext);
      while (aReader.getEventType() != XMLStreamConstants.END_ELEMENT) {
        aReader.next();
      }
      aReader.next();
      storeValue(aParent, property, value);
      return;
    } else {
      String code = aReader.getAttributeValue(null, "codeListValue");
      String text = readText(aReader);
      value = convert(code != null ? code : text, type, aReader.getNamespaceContext());
    }
    // from the end tag of the value to the end tag of the property
    int depth = 0;
    while (true) {
      event = aReader.next();
      if (event == XMLStreamConstants.START_ELEMENT) {
        depth++;
      } else if (event == XMLStreamConstants.END_ELEMENT) {
        if (depth == 0) {
          break;
        }
        depth--;
      }
    }
    aReader.next();
    storeValue(aParent, property, value);
  }

  private static void storeValue(ILcdDataObject aParent, TLcdDataProperty aProperty, Object aValue) {
    if (aProperty.isCollection()) {
      addValue(aParent, aProperty, aValue);
    } else {
      aParent.setValue(aProperty, aValue);
    }
  }

  private static void skipElement(XMLStreamReader aReader) throws XMLStreamException {
    readText(aReader);
    aReader.next();
  }

  private static TLcdDataProperty findProperty(TLcdDataType aType, QName aName) {
    String local = aName.getLocalPart();
    List<TLcdDataProperty> properties = aType.getProperties();
    for (TLcdDataProperty property : properties) {
      if (property.getName().equals(local) || property.getName().equals(local + "_")) { // a Java keyword (abstract) ends in '_'
        return property;
      }
      TLcdXMLSchemaChoiceAnnotation choice = property.getAnnotation(TLcdXMLSchemaChoiceAnnotation.class);
      if (choice != null && choice.getChoiceInfo().stream().anyMatch(info -> info.getName().equals(local))) {
        return property;
      }
    }
    for (TLcdDataProperty property : properties) {
      String typeName = property.getType().getName();
      int split = typeName.lastIndexOf('_');
      if (split > 0 && typeName.substring(split + 1).equals(local) || typeName.equals("_" + local)) { // "_X": global element X
        return property;
      }
    }
    TLcdDataType elementType = sElementTypes.get(aName);
    if (elementType != null) {
      for (TLcdDataProperty property : properties) {
        if (isDataObjectType(property.getType()) && property.getType().isAssignableFrom(elementType)) {
          return property;
        }
      }
    }
    for (TLcdDataProperty property : properties) {
      if (property.getName().equalsIgnoreCase(local)) {
        return property;
      }
    }
    for (TLcdDataProperty property : properties) {
      if (property.getName().equals("any")) {
        return property;
      }
    }
    return null;
  }

  private static Class<?> instanceClass(TLcdDataType aType) {
    for (TLcdDataType type = aType; type != null; type = type.getSuperType()) {
      if (type.getInstanceClass() != null) {
        return type.getInstanceClass();
      }
    }
    return Object.class;
  }

  /** Converts the text of an attribute or simple element to a value of the given type. */
  static Object convert(String aText, TLcdDataType aType, NamespaceContext aContext) {
    if (aText == null) {
      return null;
    }
    String text = aText.trim();
    TLinWellKnownValuesAnnotation wellKnown = aType.getAnnotation(TLinWellKnownValuesAnnotation.class);
    if (wellKnown != null && wellKnown.getWellKnownValues().containsKey(text)) {
      return wellKnown.getWellKnownValues().get(text);
    }
    Class<?> c = instanceClass(aType);
    for (TLcdDataType type = aType; type != null; type = type.getSuperType()) {
      if ("anyURI".equals(type.getName())) {
        c = URI.class;
      }
    }
    try {
      if (c == String.class || c == Object.class) {
        return text;
      } else if (c == Long.class || c == long.class) {
        return Long.valueOf(text);
      } else if (c == Integer.class || c == int.class) {
        return Integer.valueOf(text);
      } else if (c == Double.class || c == double.class) {
        return Double.valueOf(text);
      } else if (c == Float.class) {
        return Float.valueOf(text);
      } else if (c == Short.class) {
        return Short.valueOf(text);
      } else if (c == Boolean.class || c == boolean.class) {
        return Boolean.valueOf(text);
      } else if (c == URI.class) {
        return URI.create(text);
      } else if (c == QName.class) {
        return toQName(text, aContext);
      } else if (c == XMLGregorianCalendar.class) {
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(text);
      } else if (c == Duration.class) {
        return DatatypeFactory.newInstance().newDuration(text);
      } else if (List.class.isAssignableFrom(c)) {
        List<Object> list = new ArrayList<>();
        boolean qnames = aType.getName().contains("TypeName") || aType.getName().contains("QName");
        for (String item : text.split("\\s+")) {
          if (!item.isEmpty()) {
            list.add(qnames ? toQName(item, aContext) : item);
          }
        }
        return list;
      }
      for (Method method : c.getMethods()) {
        if (method.getName().equals("fromValue") && Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1
            && method.getParameterTypes()[0] == String.class) {
          return method.invoke(null, text);
        }
      }
      return c.getConstructor(String.class).newInstance(text);
    } catch (NoSuchMethodException e) {
      return text;
    } catch (DatatypeConfigurationException | ReflectiveOperationException | RuntimeException e) {
      throw new IllegalArgumentException("Cannot read '" + text + "' as " + aType.getName(), e);
    }
  }

  private static QName toQName(String aText, NamespaceContext aContext) {
    int colon = aText.indexOf(':');
    String prefix = colon < 0 ? XMLConstants.DEFAULT_NS_PREFIX : aText.substring(0, colon);
    String namespace = aContext == null ? null : aContext.getNamespaceURI(prefix);
    return new QName(namespace == null ? XMLConstants.NULL_NS_URI : namespace, aText.substring(colon + 1), prefix);
  }

  // ---------------------------------------------------------------------------------- encoding

  private static final class Marshaller implements ILcdXMLMarshaller<Object> {
    private final TLcdXMLSchemaBasedEncoder fEncoder;
    private final QName fElementName;

    Marshaller(TLcdXMLSchemaBasedEncoder aEncoder, QName aElementName) {
      fEncoder = aEncoder;
      fElementName = aElementName;
    }

    @Override
    public void marshal(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
      writeElement(fEncoder, fElementName, aObject, aWriter, aContext);
    }
  }

  private static void writeElement(TLcdXMLSchemaBasedEncoder aEncoder, QName aName, Object aValue, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    aEncoder.writeStartElement(aName, aWriter, aContext);
    if (aValue instanceof ILcdDataObject) {
      writeContent(aEncoder, (ILcdDataObject) aValue, aWriter, aContext);
    } else {
      aWriter.writeCharacters(toText(aValue, aWriter, aEncoder));
    }
    aWriter.writeEndElement();
  }

  private static boolean isSimple(Object aValue) {
    if (aValue instanceof Collection) {
      for (Object element : (Collection<?>) aValue) {
        if (!isSimple(element)) {
          return false;
        }
      }
      return true;
    }
    return aValue instanceof String || aValue instanceof Number || aValue instanceof Boolean || aValue instanceof URI ||
           aValue instanceof QName || aValue instanceof XMLGregorianCalendar || aValue instanceof Duration || aValue instanceof Enum ||
           isCode(aValue);
  }

  /** A code list value (written as its code). */
  private static boolean isCode(Object aValue) {
    try {
      return aValue != null && aValue.getClass().getMethod("getCodeListValue") != null;
    } catch (NoSuchMethodException e) {
      return false;
    }
  }

  private static boolean isAttribute(TLcdDataProperty aProperty, Object aValue) {
    String name = aProperty.getName();
    return Character.isLowerCase(name.charAt(0)) && !name.equals("content") && !name.equals("any") &&
           !name.equals(TLcdXMLDataModelBuilder.VALUE_PROPERTY) && !isDataObjectType(aProperty.getType()) && isSimple(aValue)
           && !(aValue instanceof Collection && !List.class.isAssignableFrom(instanceClass(aProperty.getType())));
  }

  private static void writeContent(TLcdXMLSchemaBasedEncoder aEncoder, ILcdDataObject aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (isWrapped(aObject.getDataType().getDataModel())) {
      writeWrappedContent(aEncoder, aObject, aWriter, aContext);
      return;
    }
    List<TLcdDataProperty> elements = new ArrayList<>();
    boolean literal = SIMPLE_LITERAL_CLASS.equals(aObject.getClass().getName());
    for (TLcdDataProperty property : aObject.getDataType().getProperties()) {
      Object value = aObject.getValue(property);
      if (value == null || value instanceof Collection && ((Collection<?>) value).isEmpty()) {
        continue;
      }
      if (literal && property.getName().equals("type")) {
        continue;
      }
      if (isAttribute(property, value)) {
        String attributeName = literal && property.getName().equals("lang") ? null : property.getName();
        if (attributeName == null) {
          aWriter.writeAttribute("xml", XMLConstants.XML_NS_URI, "lang", toText(value, aWriter, aEncoder));
        } else {
          aWriter.writeAttribute(attributeName, toText(value, aWriter, aEncoder));
        }
      } else {
        elements.add(property);
      }
    }
    for (TLcdDataProperty property : elements) {
      Object value = aObject.getValue(property);
      String name = property.getName();
      if (name.equals(TLcdXMLDataModelBuilder.VALUE_PROPERTY) || name.equals("content") && isSimple(value)) {
        aWriter.writeCharacters(toText(value instanceof Collection && !(List.class.isAssignableFrom(instanceClass(property.getType())))
                                       ? String.join("", toTexts((Collection<?>) value, aWriter, aEncoder)) : value, aWriter, aEncoder));
        continue;
      }
      Collection<?> values = value instanceof Collection ? (Collection<?>) value : java.util.Collections.singletonList(value);
      for (Object element : values) {
        if (name.equals("any") && element instanceof String && ((String) element).trim().startsWith("<")) {
          writeFragment((String) element, aWriter);
        } else {
          writeProperty(aEncoder, property, element, aWriter, aContext);
        }
      }
    }
  }

  private static void writeWrappedContent(TLcdXMLSchemaBasedEncoder aEncoder, ILcdDataObject aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    String namespace = getNamespace(aObject.getDataType().getDataModel());
    for (TLcdDataProperty property : aObject.getDataType().getProperties()) {
      Object value = aObject.getValue(property);
      Collection<?> values = value instanceof Collection ? (Collection<?>) value : value == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(value);
      for (Object element : values) {
        aEncoder.writeStartElement(new QName(namespace, property.getName()), aWriter, aContext);
        writeWrappedValue(aEncoder, element, aWriter, aContext);
        aWriter.writeEndElement();
      }
    }
  }

  private static void writeWrappedValue(TLcdXMLSchemaBasedEncoder aEncoder, Object aValue, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (aValue instanceof ILcdDataObject) {
      ILcdDataObject object = (ILcdDataObject) aValue;
      QName name = aEncoder.getElementName(object);
      ILcdXMLMarshaller<Object> marshaller = name == null ? null : aEncoder.getMarshaller(name, object.getClass());
      if (marshaller != null) {
        marshaller.marshal(object, aWriter, aContext);
      } else {
        writeElement(aEncoder, name != null ? name : getElementName(object.getDataType()), object, aWriter, aContext);
      }
      return;
    }
    if (isCode(aValue)) {
      String element = aValue.getClass().getSimpleName().replace("TLcdISO19115", "");
      element = (element.startsWith("Role") || element.startsWith("DateType") ? "CI_" : "MD_") + element;
      aEncoder.writeStartElement(new QName("http://www.isotc211.org/2005/gmd", element), aWriter, aContext);
      aWriter.writeAttribute("codeList", "http://www.isotc211.org/2005/resources/Codelist/gmxCodelists.xml#" + element);
      aWriter.writeAttribute("codeListValue", aValue.toString());
      aWriter.writeCharacters(aValue.toString());
      aWriter.writeEndElement();
      return;
    }
    String element;
    String namespace = GCO;
    if (aValue instanceof XMLGregorianCalendar) {
      element = ((XMLGregorianCalendar) aValue).getXMLSchemaType().getLocalPart().equals("date") ? "Date" : "DateTime";
    } else if (aValue instanceof Boolean) {
      element = "Boolean";
    } else if (aValue instanceof Integer || aValue instanceof Long) {
      element = "Integer";
    } else if (aValue instanceof Number) {
      element = "Decimal";
    } else if (aValue instanceof URI) {
      element = "URL";
      namespace = "http://www.isotc211.org/2005/gmd";
    } else {
      element = "CharacterString";
    }
    writeElement(aEncoder, new QName(namespace, element), aValue, aWriter, aContext);
  }

  /** Copies an XML fragment (foreign content kept as text) into the document. */
  private static void writeFragment(String aFragment, XMLStreamWriter aWriter) throws XMLStreamException {
    XMLStreamReader reader = javax.xml.stream.XMLInputFactory.newInstance().createXMLStreamReader(new java.io.StringReader(aFragment));
    while (reader.hasNext()) {
      int event = reader.next();
      if (event == XMLStreamConstants.START_ELEMENT) {
        String namespace = reader.getNamespaceURI();
        String prefix = reader.getPrefix() == null ? "" : reader.getPrefix();
        aWriter.writeStartElement(prefix, reader.getLocalName(), namespace == null ? "" : namespace);
        for (int i = 0; i < reader.getNamespaceCount(); i++) {
          aWriter.writeNamespace(reader.getNamespacePrefix(i) == null ? "" : reader.getNamespacePrefix(i), reader.getNamespaceURI(i));
        }
        for (int i = 0; i < reader.getAttributeCount(); i++) {
          aWriter.writeAttribute(reader.getAttributeLocalName(i), reader.getAttributeValue(i));
        }
      } else if (event == XMLStreamConstants.END_ELEMENT) {
        aWriter.writeEndElement();
      } else if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA) {
        aWriter.writeCharacters(reader.getText());
      }
    }
  }

  private static List<String> toTexts(Collection<?> aValues, XMLStreamWriter aWriter, TLcdXMLSchemaBasedEncoder aEncoder) throws XMLStreamException {
    List<String> texts = new ArrayList<>();
    for (Object value : aValues) {
      texts.add(toText(value, aWriter, aEncoder));
    }
    return texts;
  }

  private static void writeProperty(TLcdXMLSchemaBasedEncoder aEncoder, TLcdDataProperty aProperty, Object aValue, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    String namespace = getNamespace(aProperty.getDeclaringType().getDataModel());
    if (aValue instanceof ILcdDataObject) {
      ILcdDataObject object = (ILcdDataObject) aValue;
      QName ownName = aEncoder.getElementName(object);
      ILcdXMLMarshaller<Object> own = ownName == null ? null : aEncoder.getMarshaller(ownName, object.getClass());
      if (own != null && !(own instanceof Marshaller)) {
        // objects of other libraries (filters ...) are written by their own marshallers
        own.marshal(object, aWriter, aContext);
        return;
      }
      if (SIMPLE_LITERAL_CLASS.equals(object.getClass().getName()) && object.getValue("type") instanceof QName) {
        writeElement(aEncoder, (QName) object.getValue("type"), object, aWriter, aContext);
        return;
      }
      QName name = null;
      QName typeElement = getElementName(object.getDataType());
      TLcdXMLSchemaChoiceAnnotation choice = aProperty.getAnnotation(TLcdXMLSchemaChoiceAnnotation.class);
      if (choice != null) {
        for (TLcdXMLSchemaChoiceAnnotation.PropertyInfo info : choice.getChoiceInfo()) {
          if (info.getType().isAssignableFrom(object.getDataType())) {
            // an abstract element (head of a substitution group) stands for the element of the value
            // (and a reference to the element of another schema keeps that element's namespace)
            name = typeElement != null && (info.getType().isAbstract() || typeElement.getLocalPart().equals(info.getName()))
                   ? typeElement : new QName(namespace, info.getName());
          }
        }
      }
      if (name == null && typeElement != null && (aProperty.getType().isAbstract() || aProperty.getType() != object.getDataType()
                                                   || typeElement.getLocalPart().equals(aProperty.getName()))) {
        // an element reference, or a substitution of the property's element
        name = typeElement;
      }
      if (name == null) {
        String typeName = object.getDataType().getName();
        int split = typeName.lastIndexOf('_');
        // a local type (Owner_Element) is written as the element it was declared for
        name = new QName(namespace, split > 0 && typeName.substring(1).contains("_") ? typeName.substring(split + 1) : aProperty.getName());
      }
      writeElement(aEncoder, name, object, aWriter, aContext);
      return;
    }
    if (!isSimple(aValue)) {
      QName name = aEncoder.getElementName(aValue);
      ILcdXMLMarshaller<Object> marshaller = name == null ? null : aEncoder.getMarshaller(name, aValue.getClass());
      if (marshaller != null) {
        marshaller.marshal(aValue, aWriter, aContext);
        return;
      }
    }
    QName name = new QName(namespace, aProperty.getName());
    TLcdXMLSchemaChoiceAnnotation choice = aProperty.getAnnotation(TLcdXMLSchemaChoiceAnnotation.class);
    if (choice != null) {
      for (TLcdXMLSchemaChoiceAnnotation.PropertyInfo info : choice.getChoiceInfo()) {
        if (!isDataObjectType(info.getType())) {
          name = new QName(namespace, info.getName());
        }
      }
    }
    if (aValue instanceof Collection) {
      for (Object element : (Collection<?>) aValue) {
        writeElement(aEncoder, name, element, aWriter, aContext);
      }
    } else {
      writeElement(aEncoder, name, aValue, aWriter, aContext);
    }
  }

  private static String toText(Object aValue, XMLStreamWriter aWriter, TLcdXMLSchemaBasedEncoder aEncoder) throws XMLStreamException {
    if (aValue instanceof Collection) {
      return String.join(" ", toTexts((Collection<?>) aValue, aWriter, aEncoder));
    }
    if (aValue instanceof QName) {
      QName name = (QName) aValue;
      String namespace = name.getNamespaceURI();
      if (namespace == null || namespace.isEmpty()) {
        return name.getLocalPart();
      }
      String prefix = aWriter.getNamespaceContext().getPrefix(namespace);
      if (prefix == null) {
        prefix = aEncoder.getNamespacePrefixes().get(namespace);
        if (prefix == null) {
          prefix = name.getPrefix() != null && !name.getPrefix().isEmpty() ? name.getPrefix() : "ns" + Math.abs(namespace.hashCode() % 1000);
        }
        aWriter.setPrefix(prefix, namespace);
        aWriter.writeNamespace(prefix, namespace);
      }
      return prefix.isEmpty() ? name.getLocalPart() : prefix + ":" + name.getLocalPart();
    }
    if (aValue instanceof XMLGregorianCalendar) {
      return ((XMLGregorianCalendar) aValue).toXMLFormat();
    }
    return String.valueOf(aValue);
  }
}
