/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectSchemaObjectFactory, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLObjectFactory;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedMapping;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Creates the data objects of one data type and knows how its properties are named in XML: a
 * property is the child element (or attribute) with the property's name in the namespace of the
 * data model that declares it.
 */
public class TLinXMLDataObjectSchemaObjectFactory<T> implements ILcdXMLObjectFactory<T> {
  private final TLcdXMLSchemaTypeIdentifier fTypeId;
  private final TLcdXMLSchemaBasedMapping fMapping;
  private final TLcdDataType fType;

  public TLinXMLDataObjectSchemaObjectFactory(TLcdXMLSchemaTypeIdentifier aTypeId, TLcdXMLSchemaBasedMapping aMapping, TLcdDataType aType) {
    fTypeId = aTypeId;
    fMapping = aMapping;
    fType = aType;
  }

  /** The factory for aType in aMapping (one per mapping and type), or null for a type that has no properties. */
  @SuppressWarnings("unchecked")
  public static TLinXMLDataObjectSchemaObjectFactory<?> getObjectFactory(TLcdXMLSchemaBasedMapping aMapping, TLcdDataType aType) {
    if (aType == null || !aType.isDataObjectType()) {
      return null;
    }
    Map<TLcdDataType, TLinXMLDataObjectSchemaObjectFactory<?>> factories =
        (Map<TLcdDataType, TLinXMLDataObjectSchemaObjectFactory<?>>) aMapping.getProperty(TLinXMLDataObjectSchemaObjectFactory.class);
    if (factories == null) {
      factories = new HashMap<>();
      aMapping.putProperty(TLinXMLDataObjectSchemaObjectFactory.class, factories);
    }
    return factories.computeIfAbsent(aType, t -> new TLinXMLDataObjectSchemaObjectFactory<>(null, aMapping, t));
  }

  public TLcdDataType getDataType() { return fType; }

  /** The XML name of aProperty. */
  public static QName getName(TLcdDataProperty aProperty) {
    return new QName(aProperty.getDeclaringType().getDataModel().getName(), aProperty.getName());
  }

  /** The property read from the child element (or attribute) aName; an unqualified name matches on the local name. */
  public TLcdDataProperty getProperty(QName aName) {
    for (TLcdDataProperty property : fType.getProperties()) {
      if (property.getName().equals(aName.getLocalPart())) {
        String ns = aName.getNamespaceURI();
        if (ns == null || ns.isEmpty() || ns.equals(getName(property).getNamespaceURI())) {
          return property;
        }
      }
    }
    return null;
  }

  /** The data type of the value read from aName. */
  public TLcdDataType getType(QName aName) {
    TLcdDataProperty property = getProperty(aName);
    return property == null ? null : property.getType();
  }

  /** True when aName is written as an attribute: a single simple value. */
  public boolean isAttribute(QName aName) {
    TLcdDataProperty property = getProperty(aName);
    return property != null && !property.isCollection() && property.getType().isPrimitive();
  }

  /** The element name under which aValue of aProperty is written; the name provider's name for the value if it has one. */
  public QName getName(TLcdDataProperty aProperty, Object aValue, TLcdXMLSchemaBasedEncoder aEncoder) {
    if (aValue instanceof ILcdDataObject) {
      Collection<QName> names = TLinXMLNameProvider.fromMapping(aEncoder.getMapping()).getNames(((ILcdDataObject) aValue).getDataType());
      if (!names.isEmpty()) {
        return names.iterator().next();
      }
    }
    return getName(aProperty);
  }

  @Override
  @SuppressWarnings("unchecked")
  public T createObject(ILcdXMLDocumentContext aContext) {
    return (T) fType.newInstance();
  }

  @Override
  public Object resolveObject(T aObject, ILcdXMLDocumentContext aContext) {
    return aObject;
  }
}
