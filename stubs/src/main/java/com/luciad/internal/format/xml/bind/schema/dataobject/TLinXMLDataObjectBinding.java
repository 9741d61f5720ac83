/* Stand-in for the core SDK's generic data-object XML binding, written from the callers of the schema-based decoder and encoder in this project. */
package com.luciad.internal.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLMarshaller;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedMapping;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElement;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElementIdentifier;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaSet;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataModelBuilder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaChoiceAnnotation;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaTypeMappingAnnotation;
import com.luciad.internal.format.xml.TLinXMLDepthReader;
import com.luciad.internal.format.xml.TLinXMLStreamUtil;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSchemaModel;
import com.sun.xml.xsom.XSAttributeUse;
import com.sun.xml.xsom.XSElementDecl;
import com.sun.xml.xsom.XSType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
 * Reads and writes the data objects of a data model as the XML of the model's schema (read with
 * XSOM). A data type corresponds to the schema type named after it (global type: its name;
 * anonymous type of global element E: "_E"; of local element L in type T: "T_L"). Attributes and
 * child elements map onto the properties with their local names; a child element also maps onto
 * the property named after the head of its substitution group, onto the choice property that lists
 * it or its head, and otherwise onto the "any" property.
 */
public final class TLinXMLDataObjectBinding {

  private final TLcdDataModel fDataModel;
  private final String fNamespace;
  private final TLinXMLSchemaModel fSchema;
  private final Map<TLcdDataType, XSType> fSchemaTypes = new HashMap<>();
  /** The elements known to the mapping this binding configures (those of the other models too). */
  private TLcdXMLSchemaSet fMappingElements;

  private TLinXMLDataObjectBinding(TLcdDataModel aDataModel, String aNamespace, TLinXMLSchemaModel aSchema) {
    fDataModel = aDataModel;
    fNamespace = aNamespace;
    fSchema = aSchema;
    for (Iterator<XSType> it = aSchema.getSchemaSet().iterateTypes(); it.hasNext(); ) {
      XSType type = it.next();
      if (aNamespace.equals(type.getTargetNamespace()) && type.getName() != null) {
        register(type.getName(), type);
        for (XSElementDecl local : TLinXMLSchemaModel.getContentElements(type)) {
          if (local.isLocal() && local.getType().getName() == null) {
            register(type.getName() + "_" + local.getName(), local.getType());
          }
        }
      }
    }
    for (Iterator<XSElementDecl> it = aSchema.getSchemaSet().iterateElementDecls(); it.hasNext(); ) {
      XSElementDecl element = it.next();
      if (aNamespace.equals(element.getTargetNamespace()) && element.getType().getName() == null) {
        register("_" + element.getName(), element.getType());
        for (XSElementDecl local : TLinXMLSchemaModel.getContentElements(element.getType())) {
          if (local.isLocal() && local.getType().getName() == null) {
            register("_" + element.getName() + "_" + local.getName(), local.getType());
          }
        }
      }
    }
  }

  private void register(String aTypeName, XSType aType) {
    TLcdDataType dataType = fDataModel.getDeclaredType(aTypeName);
    if (dataType != null) {
      fSchemaTypes.putIfAbsent(dataType, aType);
    }
  }

  /**
   * The binding of aDataModel, kept per mapping; null when the model names no readable schema.
   */
  public static TLinXMLDataObjectBinding get(TLcdXMLSchemaBasedMapping aMapping, TLcdDataModel aDataModel) {
    @SuppressWarnings("unchecked")
    Map<TLcdDataModel, TLinXMLDataObjectBinding> bindings = (Map<TLcdDataModel, TLinXMLDataObjectBinding>) aMapping.getProperty(TLinXMLDataObjectBinding.class);
    if (bindings == null) {
      bindings = new HashMap<>();
      aMapping.putProperty(TLinXMLDataObjectBinding.class, bindings);
    }
    if (!bindings.containsKey(aDataModel)) {
      TLcdXMLSchemaTypeMappingAnnotation annotation = aDataModel.getAnnotation(TLcdXMLSchemaTypeMappingAnnotation.class);
      TLinXMLSchemaModel schema = annotation == null ? null : TLinXMLSchemaModel.forLocation(annotation.getSchemaLocation());
      bindings.put(aDataModel, schema == null ? null : new TLinXMLDataObjectBinding(aDataModel, annotation.getNamespaceURI(), schema));
    }
    return bindings.get(aDataModel);
  }

  public TLcdDataModel getDataModel() { return fDataModel; }

  public String getNamespace() { return fNamespace; }

  public XSType getSchemaType(TLcdDataType aType) {
    for (TLcdDataType t = aType; t != null; t = t.getSuperType()) {
      XSType type = fSchemaTypes.get(t);
      if (type != null) {
        return type;
      }
    }
    return null;
  }

  public TLcdDataType getDataType(XSType aType) {
    for (Map.Entry<TLcdDataType, XSType> e : fSchemaTypes.entrySet()) {
      if (e.getValue() == aType) {
        return e.getKey();
      }
    }
    return null;
  }

  private static TLcdXMLSchemaTypeIdentifier typeId(XSType aType, XSElementDecl aElement) {
    if (aType.getName() != null) {
      return TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(new QName(aType.getTargetNamespace(), aType.getName()));
    }
    return aElement == null ? null : TLcdXMLSchemaTypeIdentifier.newInstance(null, new QName[]{TLinXMLSchemaModel.name(aElement)}, null);
  }

  private TLcdXMLSchemaType schemaType(XSType aType, XSElementDecl aElement, int aDepth) {
    if (aType == null || aDepth > 20) {
      return null;
    }
    XSType base = aType.getBaseType();
    TLcdXMLSchemaType baseType = base == null || base == aType ? null : schemaType(base, null, aDepth + 1);
    TLcdXMLSchemaTypeIdentifier id = typeId(aType, aElement);
    return id == null ? baseType : new TLcdXMLSchemaType(id, baseType);
  }

  /**
   * Registers the global elements of the model's namespace (type and substitution group) in the
   * mapping's schema set, and the generic data-object unmarshallers of the model's types.
   */
  public void configureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
    registerElements(aDecoder.getMapping());
    ILcdXMLTypeUnmarshaller<ILcdDataObject> generic = new ILcdXMLTypeUnmarshaller<ILcdDataObject>() {
      @Override
      public Object unmarshalType(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
        XSElementDecl element = fSchema.getGlobalElement(aReader.getName());
        TLcdDataType type = element == null ? null : getDataType(element.getType());
        if (type == null) {
          throw new XMLStreamException("No data type for element " + aReader.getName(), aReader.getLocation());
        }
        return unmarshal(aDecoder, type, element.getType(), aReader, aContext);
      }
    };
    for (Map.Entry<TLcdDataType, XSType> e : fSchemaTypes.entrySet()) {
      if (e.getKey().isDataObjectType()) {
        TLcdXMLSchemaTypeIdentifier id = typeId(e.getValue(), owner(e.getValue()));
        if (id != null && aDecoder.getTypeUnmarshallerProvider().getTypeUnmarshaller(id, ILcdDataObject.class) == null) {
          aDecoder.getTypeUnmarshallerProvider().registerTypeUnmarshaller(id, ILcdDataObject.class, generic);
        }
      }
    }
  }

  /**
   * Registers the global elements of the model's namespace in the mapping's schema set, the
   * generic data-object marshallers of the model's types, and the element names of the types.
   */
  public void configureEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
    registerElements(aEncoder.getMapping());
    TLinXMLNameProvider names = TLinXMLNameProvider.fromMapping(aEncoder.getMapping());
    for (Iterator<XSElementDecl> it = fSchema.getSchemaSet().iterateElementDecls(); it.hasNext(); ) {
      XSElementDecl element = it.next();
      if (fNamespace.equals(element.getTargetNamespace()) && !element.isAbstract()) {
        TLcdDataType type = getDataType(element.getType());
        if (type != null && type.isDataObjectType() && names.getOwnNames(type).isEmpty()) { // a subtype's element: own name
          names.add(type, TLinXMLSchemaModel.name(element));
        }
      }
    }
    ILcdXMLTypeMarshaller<ILcdDataObject> generic = new ILcdXMLTypeMarshaller<ILcdDataObject>() {
      @Override
      public void marshalType(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
        ILcdDataObject object = (ILcdDataObject) aObject;
        marshal(aEncoder, object, getSchemaType(object.getDataType()), aWriter, aContext);
      }
    };
    for (Map.Entry<TLcdDataType, XSType> e : fSchemaTypes.entrySet()) {
      if (e.getKey().isDataObjectType()) {
        TLcdXMLSchemaTypeIdentifier id = typeId(e.getValue(), owner(e.getValue()));
        if (id != null && aEncoder.getTypeMarshallerProvider().getTypeMarshaller(id, ILcdDataObject.class) == null) {
          aEncoder.getTypeMarshallerProvider().registerTypeMarshaller(id, ILcdDataObject.class, generic);
        }
      }
    }
  }

  private XSElementDecl owner(XSType aAnonymousType) {
    if (aAnonymousType.getName() != null) {
      return null;
    }
    for (Iterator<XSElementDecl> it = fSchema.getSchemaSet().iterateElementDecls(); it.hasNext(); ) {
      XSElementDecl element = it.next();
      if (element.getType() == aAnonymousType) {
        return element;
      }
    }
    return null;
  }

  private void registerElements(TLcdXMLSchemaBasedMapping aMapping) {
    fMappingElements = aMapping.getSchemaSet();
    if (!aMapping.markConfigured("elements:" + fNamespace)) {
      return;
    }
    Map<XSElementDecl, TLcdXMLSchemaElement> done = new HashMap<>();
    for (Iterator<XSElementDecl> it = fSchema.getSchemaSet().iterateElementDecls(); it.hasNext(); ) {
      XSElementDecl element = it.next();
      if (fNamespace.equals(element.getTargetNamespace())) {
        TLcdXMLSchemaElement schemaElement = toSchemaElement(element, done, 0);
        if (aMapping.getSchemaSet().getGlobalElement(TLinXMLSchemaModel.name(element)) == null) {
          aMapping.getSchemaSet().registerElement(schemaElement);
        }
      }
    }
  }

  private TLcdXMLSchemaElement toSchemaElement(XSElementDecl aElement, Map<XSElementDecl, TLcdXMLSchemaElement> aDone, int aDepth) {
    TLcdXMLSchemaElement result = aDone.get(aElement);
    if (result == null) {
      XSElementDecl head = aElement.getSubstAffiliation();
      TLcdXMLSchemaElement headElement = head == null || aDepth > 20 ? null : toSchemaElement(head, aDone, aDepth + 1);
      result = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinXMLSchemaModel.name(aElement)),
                                        schemaType(aElement.getType(), aElement, 0), headElement);
      aDone.put(aElement, result);
    }
    return result;
  }

  // ---------------------------------------------------------------------------------------------
  // Decoding

  /** Reads the element on whose start tag aReader stands as a data object of aType (schema type aSchemaType). */
  @SuppressWarnings("unchecked")
  public Object unmarshal(TLcdXMLSchemaBasedDecoder aDecoder, TLcdDataType aType, XSType aSchemaType, XMLStreamReader aReader,
                          ILcdXMLDocumentContext aContext) throws XMLStreamException {
    ILcdDataObject object = aType.newInstance();
    for (TLcdDataProperty property : aType.getProperties()) {
      if (property.isAnnotationPresent(TLinXMLDataPropertyElementNameAnnotation.class)) {
        object.setValue(property, aReader.getName());
      }
    }
    for (int i = 0; i < aReader.getAttributeCount(); i++) {
      QName name = aReader.getAttributeName(i);
      if ("http://www.w3.org/2001/XMLSchema-instance".equals(name.getNamespaceURI())) {
        continue;
      }
      TLcdDataProperty property = aType.getProperty(name.getLocalPart());
      if (property != null) {
        setOrAdd(object, property, convert(property.getType(), aReader.getAttributeValue(i), aReader.getNamespaceContext()));
      } else if ("http://www.w3.org/1999/xlink".equals(name.getNamespaceURI()) && "href".equals(name.getLocalPart())
                 && aType.getProperty("linkInfo") != null) { // the link of an XLink-bearing element
        com.luciad.format.xml.bind.description.model.DescriptionBinding link = new com.luciad.format.xml.bind.description.model.DescriptionBinding();
        link.setIdentifier(aReader.getAttributeValue(i));
        object.setValue(aType.getProperty("linkInfo"), link);
      }
    }
    TLcdDataProperty valueProperty = aType.getProperty(TLcdXMLDataModelBuilder.VALUE_PROPERTY);
    if (TLinXMLSchemaModel.hasSimpleContent(aSchemaType) && valueProperty != null) {
      NamespaceContext namespaces = aReader.getNamespaceContext();
      object.setValue(valueProperty, convert(valueProperty.getType(), TLinXMLStreamUtil.readText(aReader), namespaces));
      return object;
    }
    TLcdDataProperty contentProperty = aType.getProperty("content");
    boolean mixed = aSchemaType != null && aSchemaType.isComplexType() && aSchemaType.asComplexType().isMixed() && contentProperty != null;
    aReader.next();
    while (aReader.getEventType() != XMLStreamConstants.END_ELEMENT && aReader.getEventType() != XMLStreamConstants.END_DOCUMENT) {
      int event = aReader.getEventType();
      if (event == XMLStreamConstants.START_ELEMENT) {
        QName childName = aReader.getName();
        TLcdDataProperty property = mixed ? contentProperty : findProperty(aType, childName);
        if (property != null && !property.isCollection() && object.getValue(property) != null // a repeated element of a
            && aType.getProperty(property.getName() + "1") != null) { // sequence goes to the numbered property
          property = aType.getProperty(property.getName() + "1");
        }
        if (property == null) {
          throw new XMLStreamException("Unexpected element " + childName + " in " + aType, aReader.getLocation());
        }
        Object child = unmarshalChild(aDecoder, aType, aSchemaType, property, aReader, aContext);
        if (!property.isCollection() && isRepeatedChoice(property, childName)) {
          // a choice alternative that may repeat (flagged in the choice annotation) collects its elements in a list
          Object current = object.getValue(property);
          List<Object> list = current instanceof List ? (List<Object>) current : new ArrayList<>();
          list.add(child);
          object.setValue(property, list);
        } else {
          setOrAdd(object, property, child);
        }
        continue;
      } else if (mixed && (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA) && !aReader.isWhiteSpace()) {
        setOrAdd(object, contentProperty, aReader.getText());
      }
      aReader.next();
    }
    return object;
  }

  /** Reads the child element on whose start tag aReader stands; the reader ends after it. */
  private Object unmarshalChild(TLcdXMLSchemaBasedDecoder aDecoder, TLcdDataType aParentType, XSType aParentSchemaType, TLcdDataProperty aProperty,
                                XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    QName name = aReader.getName();
    XSElementDecl local = null;
    for (XSElementDecl decl : TLinXMLSchemaModel.getContentElements(aParentSchemaType)) {
      if (decl.getName().equals(name.getLocalPart())) {
        local = decl;
        break;
      }
    }
    // a local element declaration, not a global element of the same name, gives the element's type
    boolean localDecl = local != null && local.isLocal() && local.getTargetNamespace().equals(name.getNamespaceURI());
    ILcdXMLUnmarshaller<Object> unmarshaller = localDecl ? null : aDecoder.findUnmarshaller(name, Object.class);
    if (unmarshaller != null) {
      return aDecoder.unmarshalElement(unmarshaller, aReader, aContext);
    }
    TLcdDataType type = aProperty.getType();
    XSType schemaType = local == null ? null : local.getType();
    TLcdDataType localType = schemaType == null ? null : getDataType(schemaType);
    if (localType != null) {
      type = localType;
    }
    ILcdXMLUnmarshaller<?> dataTypeReader = aDecoder.getDataTypeReaders().get(type.getName(), type.getInstanceClass());
    if (dataTypeReader != null) {
      return aDecoder.unmarshalElement(dataTypeReader, aReader, aContext);
    }
    int depth = aReader instanceof TLinXMLDepthReader ? ((TLinXMLDepthReader) aReader).getDepth() : -1;
    Object value;
    if (type.isDataObjectType() && !type.isPrimitive() && getSchemaType(type) != null) {
      value = unmarshal(aDecoder, type, schemaType != null ? schemaType : getSchemaType(type), aReader, aContext);
    } else {
      NamespaceContext namespaces = aReader.getNamespaceContext();
      String text = TLinXMLStreamUtil.readText(aReader);
      // element content of a non data-object property (a GML geometry in its property element):
      // the object that the child element decodes to
      ILcdXMLUnmarshaller<Object> content = aReader.getEventType() == XMLStreamConstants.START_ELEMENT && text.trim().isEmpty() ?
                                            aDecoder.findUnmarshaller(aReader.getName(), Object.class) : null;
      value = content != null ? aDecoder.unmarshalElement(content, aReader, aContext) : convert(type, text, namespaces);
    }
    if (depth >= 0) {
      ((TLinXMLDepthReader) aReader).finishElement(depth);
    } else {
      aReader.nextTag();
    }
    return value;
  }

  private boolean isRepeatedChoice(TLcdDataProperty aProperty, QName aName) {
    TLcdXMLSchemaChoiceAnnotation choice = aProperty.getAnnotation(TLcdXMLSchemaChoiceAnnotation.class);
    if (choice == null) {
      return false;
    }
    List<String> names = substitutionNames(aName);
    for (TLcdXMLSchemaChoiceAnnotation.PropertyInfo info : choice.getChoiceInfo()) {
      if (names.contains(info.getName())) {
        return info.isSubstitutionGroup();
      }
    }
    return false;
  }

  private List<String> substitutionNames(QName aName) {
    List<String> names = new ArrayList<>();
    names.add(aName.getLocalPart());
    XSElementDecl element = fSchema.getGlobalElement(aName);
    for (XSElementDecl head = element == null ? null : element.getSubstAffiliation(); head != null; head = head.getSubstAffiliation()) {
      names.add(head.getName());
    }
    // an element of another model's schema (an extension) substitutes for the heads it names there
    TLcdXMLSchemaElement other = element == null && fMappingElements != null ? fMappingElements.getGlobalElement(aName) : null;
    for (TLcdXMLSchemaElement head = other == null ? null : other.getSubstitutionGroup(); head != null; head = head.getSubstitutionGroup()) {
      names.add(head.getIdentifier().getElementName().getLocalPart());
    }
    return names;
  }

  /** The property that holds child element aName of aType. */
  public TLcdDataProperty findProperty(TLcdDataType aType, QName aName) {
    List<String> names = substitutionNames(aName);
    for (String name : names) {
      TLcdDataProperty property = aType.getProperty(name);
      if (property != null) {
        return property;
      }
    }
    for (TLcdDataProperty property : aType.getProperties()) {
      TLcdXMLSchemaChoiceAnnotation choice = property.getAnnotation(TLcdXMLSchemaChoiceAnnotation.class);
      if (choice != null) {
        for (TLcdXMLSchemaChoiceAnnotation.PropertyInfo info : choice.getChoiceInfo()) {
          if (names.contains(info.getName())) {
            return property;
          }
        }
      }
    }
    return aType.getProperty("any");
  }

  @SuppressWarnings("unchecked")
  private static void setOrAdd(ILcdDataObject aObject, TLcdDataProperty aProperty, Object aValue) {
    if (aProperty.getCollectionType() == TLcdDataProperty.CollectionType.LIST || aProperty.getCollectionType() == TLcdDataProperty.CollectionType.SET) {
      Collection<Object> values = (Collection<Object>) aObject.getValue(aProperty);
      if (values == null) {
        values = aProperty.getCollectionType() == TLcdDataProperty.CollectionType.LIST ? new ArrayList<>() : new LinkedHashSet<>();
        aObject.setValue(aProperty, values);
      }
      values.add(aValue);
    } else {
      aObject.setValue(aProperty, aValue);
    }
  }

  /** The value of type aType that aText denotes. */
  public static Object convert(TLcdDataType aType, String aText, NamespaceContext aNamespaces) {
    String text = aText == null ? null : aText.trim();
    if (text == null) {
      return null;
    }
    TLinXMLSchemaUnionAnnotationFactory.UnionAnnotation union = aType.getAnnotation(TLinXMLSchemaUnionAnnotationFactory.UnionAnnotation.class);
    if (union != null) {
      for (TLcdDataType member : union.getMemberTypes()) {
        try {
          Object value = convert(member, text, aNamespaces);
          if (value != null && !(value instanceof String && !member.getInstanceClass().equals(String.class) && !member.getInstanceClass().equals(Object.class))) {
            if (member.isEnumeration() && !member.getPossibleValues().contains(value)) {
              continue;
            }
            return value;
          }
        } catch (RuntimeException e) {
          // try the next member type
        }
      }
      return text;
    }
    if (aType.isEnumeration()) {
      for (Object value : aType.getPossibleValues()) {
        if (String.valueOf(value).equals(text)) {
          return value;
        }
      }
    }
    Class<?> c = aType.getInstanceClass();
    if (c == null || c == String.class || c == Object.class) {
      return text;
    }
    if (c == QName.class) {
      return TLcdXMLBuiltInDatatypeConverter.parseQName(text, aNamespaces);
    }
    if (c == java.net.URI.class) {
      return java.net.URI.create(text.trim());
    }
    if (c == Long.class || c == long.class) {
      return Long.valueOf(text);
    }
    if (c == Integer.class || c == int.class) {
      return Integer.valueOf(text);
    }
    if (c == Short.class || c == short.class) {
      return Short.valueOf(text);
    }
    if (c == Double.class || c == double.class) {
      return TLcdXMLBuiltInDatatypeConverter.parseDouble(text);
    }
    if (c == Float.class || c == float.class) {
      return Float.valueOf(text);
    }
    if (c == Boolean.class || c == boolean.class) {
      return TLcdXMLBuiltInDatatypeConverter.parseBoolean(text);
    }
    if (c == BigInteger.class) {
      return new BigInteger(text);
    }
    if (c == BigDecimal.class) {
      return new BigDecimal(text);
    }
    try {
      if (c == XMLGregorianCalendar.class) {
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(text);
      }
      if (c == Duration.class) {
        return DatatypeFactory.newInstance().newDuration(text);
      }
    } catch (DatatypeConfigurationException e) {
      throw new IllegalStateException(e);
    }
    if (c == List.class) {
      List<Object> items = new ArrayList<>();
      for (String token : text.split("\\s+")) {
        if (!token.isEmpty()) {
          items.add(token.contains(":") && aNamespaces != null ? TLcdXMLBuiltInDatatypeConverter.parseQName(token, aNamespaces) : token);
        }
      }
      return items;
    }
    if (aType.isDataObjectType() && aType.getProperty(TLcdXMLDataModelBuilder.VALUE_PROPERTY) != null) {
      ILcdDataObject object = aType.newInstance();
      TLcdDataProperty value = aType.getProperty(TLcdXMLDataModelBuilder.VALUE_PROPERTY);
      object.setValue(value, convert(value.getType(), text, aNamespaces));
      return object;
    }
    return text;
  }

  // ---------------------------------------------------------------------------------------------
  // Encoding

  /** Writes the attributes and content of aObject (schema type aSchemaType); the element tags are written by the caller. */
  public void marshal(TLcdXMLSchemaBasedEncoder aEncoder, ILcdDataObject aObject, XSType aSchemaType, XMLStreamWriter aWriter,
                      ILcdXMLDocumentContext aContext) throws XMLStreamException {
    TLcdDataType type = aObject.getDataType();
    if (aSchemaType != null && aSchemaType.isComplexType()) {
      for (XSAttributeUse use : aSchemaType.asComplexType().getAttributeUses()) {
        String local = use.getDecl().getName();
        TLcdDataProperty property = type.getProperty(local);
        Object value = property == null ? null : aObject.getValue(property);
        if (value != null && !(value instanceof Collection && ((Collection<?>) value).isEmpty())) {
          String ns = use.getDecl().getTargetNamespace();
          String text = format(value, aWriter);
          if (ns == null || ns.isEmpty()) {
            aWriter.writeAttribute(local, text);
          } else {
            String prefix = aWriter.getPrefix(ns);
            if (prefix == null) {
              prefix = "xlink";
              aWriter.writeNamespace(prefix, ns);
            }
            aWriter.writeAttribute(prefix, ns, local, text);
          }
        }
      }
    }
    Object link = type.getProperty("linkInfo") == null ? null : aObject.getValue("linkInfo"); // the link of an XLink-bearing element
    if (link instanceof com.luciad.format.xml.bind.link.model.LinkInfo) {
      String xlink = "http://www.w3.org/1999/xlink";
      String prefix = aWriter.getPrefix(xlink);
      if (prefix == null) {
        prefix = "xlink";
        aWriter.writeNamespace(prefix, xlink);
      }
      aWriter.writeAttribute(prefix, xlink, "type", "simple");
      aWriter.writeAttribute(prefix, xlink, "href", ((com.luciad.format.xml.bind.link.model.LinkInfo) link).getLink());
    }
    TLcdDataProperty valueProperty = type.getProperty(TLcdXMLDataModelBuilder.VALUE_PROPERTY);
    if (valueProperty != null && TLinXMLSchemaModel.hasSimpleContent(aSchemaType)) {
      Object value = aObject.getValue(valueProperty);
      if (value != null) {
        aWriter.writeCharacters(format(value, aWriter));
      }
      return;
    }
    Set<TLcdDataProperty> written = new LinkedHashSet<>();
    List<XSElementDecl> decls = TLinXMLSchemaModel.getContentElements(aSchemaType);
    for (int d = 0; d < decls.size(); d++) {
      XSElementDecl child = decls.get(d);
      TLcdDataProperty property = findProperty(type, TLinXMLSchemaModel.name(child));
      if (property == null || !written.add(property)) {
        continue;
      }
      // a list followed by a repeated element of the sequence (numbered property, as Threshold, Value1): interleaved
      TLcdDataProperty next = d + 1 < decls.size() ? findProperty(type, TLinXMLSchemaModel.name(decls.get(d + 1))) : null;
      TLcdDataProperty numbered = next != null && written.contains(next) ? type.getProperty(next.getName() + "1") : null;
      if (numbered != null && property.isCollection() && written.add(numbered)) {
        List<Object> first = new ArrayList<>(values(aObject, property));
        List<Object> second = new ArrayList<>(values(aObject, numbered));
        for (int i = 0; i < Math.max(first.size(), second.size()); i++) {
          if (i < first.size()) {
            marshalChild(aEncoder, child, first.get(i), aWriter, aContext);
          }
          if (i < second.size()) {
            marshalChild(aEncoder, decls.get(d + 1), second.get(i), aWriter, aContext);
          }
        }
        continue;
      }
      for (Object value : values(aObject, property)) {
        marshalChild(aEncoder, choiceElement(aSchemaType, type, property, child, value), value, aWriter, aContext);
      }
    }
    TLcdDataProperty any = type.getProperty("any");
    if (any != null && written.add(any)) {
      for (Object value : values(aObject, any)) {
        marshalChild(aEncoder, null, value, aWriter, aContext);
      }
    }
    TLcdDataProperty content = type.getProperty("content");
    if (content != null && written.add(content)) {
      for (Object value : values(aObject, content)) {
        if (value instanceof String) {
          aWriter.writeCharacters((String) value);
        } else {
          marshalChild(aEncoder, null, value, aWriter, aContext);
        }
      }
    }
  }

  /**
   * For a property that holds a choice of elements: the element of the choice whose
   * schema type maps to the data type of aValue; else aDefault.
   */
  private XSElementDecl choiceElement(XSType aSchemaType, TLcdDataType aType, TLcdDataProperty aProperty, XSElementDecl aDefault, Object aValue) {
    if (!(aValue instanceof ILcdDataObject) || !aProperty.isAnnotationPresent(TLcdXMLSchemaChoiceAnnotation.class)) {
      return aDefault;
    }
    for (XSElementDecl decl : TLinXMLSchemaModel.getContentElements(aSchemaType)) {
      TLcdDataType declType = findProperty(aType, TLinXMLSchemaModel.name(decl)) == aProperty ? getDataType(decl.getType()) : null;
      if (declType != null && declType.isAssignableFrom(((ILcdDataObject) aValue).getDataType())) {
        return decl;
      }
    }
    return aDefault;
  }

  private static Collection<?> values(ILcdDataObject aObject, TLcdDataProperty aProperty) {
    Object value = aObject.getValue(aProperty);
    if (value == null) {
      return java.util.Collections.emptyList();
    }
    return value instanceof Collection ? (Collection<?>) value : java.util.Collections.singletonList(value);
  }

  private void marshalChild(TLcdXMLSchemaBasedEncoder aEncoder, XSElementDecl aDecl, Object aValue, XMLStreamWriter aWriter,
                            ILcdXMLDocumentContext aContext) throws XMLStreamException {
    QName name = elementName(aEncoder, aDecl, aValue);
    if (name == null) {
      throw new XMLStreamException("No element name for " + aValue);
    }
    XSType mixedType = aValue instanceof ILcdDataObject ? getSchemaType(((ILcdDataObject) aValue).getDataType()) : null;
    if (aDecl != null && aDecl.getType().isSimpleType() && mixedType != null && mixedType.isComplexType() // a data object of
        && mixedType.asComplexType().isMixed() && ((ILcdDataObject) aValue).getDataType().getProperty("content") != null) { // mixed content in a simple-typed element
      aEncoder.writeStartElement(name, aWriter, aContext);
      marshal(aEncoder, (ILcdDataObject) aValue, getSchemaType(((ILcdDataObject) aValue).getDataType()), aWriter, aContext);
      aWriter.writeEndElement();
      return;
    }
    ILcdXMLMarshaller<Object> marshaller = aEncoder.getMarshaller(name, aValue.getClass());
    if (marshaller != null) {
      marshaller.marshal(aValue, aWriter, aContext);
      return;
    }
    aEncoder.writeStartElement(name, aWriter, aContext);
    if (aValue instanceof ILcdDataObject) {
      ILcdDataObject object = (ILcdDataObject) aValue;
      XSType schemaType = aDecl != null && aDecl.getType().getName() == null ? aDecl.getType() : getSchemaType(object.getDataType());
      marshal(aEncoder, object, schemaType, aWriter, aContext);
    } else {
      aWriter.writeCharacters(format(aValue, aWriter));
    }
    aWriter.writeEndElement();
  }

  /** The name of the element for aValue where aDecl (or any element) is expected. */
  private QName elementName(TLcdXMLSchemaBasedEncoder aEncoder, XSElementDecl aDecl, Object aValue) {
    if (aValue instanceof ILcdDataObject) {
      ILcdDataObject object = (ILcdDataObject) aValue;
      for (TLcdDataProperty property : object.getDataType().getProperties()) {
        if (property.isAnnotationPresent(TLinXMLDataPropertyElementNameAnnotation.class) && object.getValue(property) instanceof QName) {
          return (QName) object.getValue(property);
        }
      }
    }
    QName provided = TLinXMLNameProvider.fromMapping(aEncoder.getMapping()).getName(aValue);
    if (aDecl == null) {
      return provided;
    }
    QName declared = TLinXMLSchemaModel.name(aDecl);
    if (provided != null && (provided.equals(declared) ||
                             aDecl.isGlobal() && aEncoder.getMapping().getSchemaSet().isSubstitutableBy(provided, declared))) {
      return provided;
    }
    if (aDecl.isAbstract() && provided == null && aValue != null) {
      // an element of the substitution group with a marshaller registered for the value's class
      for (QName name : aEncoder.getMarshallerProvider().getElementNames(aValue.getClass())) {
        if (aEncoder.getMapping().getSchemaSet().isSubstitutableBy(name, declared)) {
          return name;
        }
      }
    }
    return aDecl.isAbstract() ? provided : declared;
  }

  private static String format(Object aValue, XMLStreamWriter aWriter) throws XMLStreamException {
    if (aValue instanceof QName) {
      return TLcdXMLBuiltInDatatypeConverter.printQName((QName) aValue, aWriter);
    }
    if (aValue instanceof Double) {
      return TLcdXMLBuiltInDatatypeConverter.printDouble((Double) aValue);
    }
    if (aValue instanceof XMLGregorianCalendar) {
      return ((XMLGregorianCalendar) aValue).toXMLFormat();
    }
    if (aValue instanceof ILcdDataObject && ((ILcdDataObject) aValue).getDataType().getProperty(TLcdXMLDataModelBuilder.VALUE_PROPERTY) != null) {
      return format(((ILcdDataObject) aValue).getValue(TLcdXMLDataModelBuilder.VALUE_PROPERTY), aWriter);
    }
    if (aValue instanceof Collection) {
      StringBuilder sb = new StringBuilder();
      for (Object item : (Collection<?>) aValue) {
        sb.append(sb.length() == 0 ? "" : " ").append(format(item, aWriter));
      }
      return sb.toString();
    }
    return String.valueOf(aValue);
  }
}
