/* Stand-in for the core SDK's schema-to-data-model derivation, written from the callers of TLcdXMLDataModelBuilder in this project. */
package com.luciad.internal.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataPropertyBuilder;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSchemaModel;
import com.sun.xml.xsom.XSAttributeUse;
import com.sun.xml.xsom.XSElementDecl;
import com.sun.xml.xsom.XSSchema;
import com.sun.xml.xsom.XSType;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Derives data types from the types of an XML schema (read with XSOM). Type names follow the
 * binding: a global type keeps its name, the anonymous type of a global element E is "_E", that of
 * a local element L in type T is "T_L". A simple type becomes a primitive type of its built-in
 * base; a complex type gets a property per attribute and per child element (a list when the
 * element may repeat), and a "value" property for simple content.
 */
public final class TLinXMLSchemaDataModelDeriver {

  private TLinXMLSchemaDataModelDeriver() {
  }

  /** The target namespace of the (first) schema at aSchemaLocation, or null. */
  public static String targetNamespace(String aSchemaLocation) {
    TLinXMLSchemaModel schema = TLinXMLSchemaModel.forLocation(aSchemaLocation);
    if (schema == null) {
      return null;
    }
    for (XSSchema s : schema.getSchemaSet().getSchemas()) {
      String ns = s.getTargetNamespace();
      if (ns != null && !ns.isEmpty() && !"http://www.w3.org/2001/XMLSchema".equals(ns) && !s.getElementDecls().isEmpty()) {
        return ns;
      }
    }
    return null;
  }

  public static void derive(TLcdDataModelBuilder aBuilder, String aNamespace, String aSchemaLocation, TLcdDataModel[] aDependencies) {
    TLinXMLSchemaModel schema = TLinXMLSchemaModel.forLocation(aSchemaLocation);
    if (schema == null || aNamespace == null) {
      return;
    }
    Map<String, XSType> types = new LinkedHashMap<>();
    for (Iterator<XSType> it = schema.getSchemaSet().iterateTypes(); it.hasNext(); ) {
      XSType type = it.next();
      if (aNamespace.equals(type.getTargetNamespace()) && type.getName() != null) {
        types.put(type.getName(), type);
      }
    }
    for (Iterator<XSElementDecl> it = schema.getSchemaSet().iterateElementDecls(); it.hasNext(); ) {
      XSElementDecl element = it.next();
      if (aNamespace.equals(element.getTargetNamespace()) && element.getType().getName() == null) {
        types.put("_" + element.getName(), element.getType());
      }
    }
    for (Map.Entry<String, XSType> e : new LinkedHashMap<>(types).entrySet()) {
      for (XSElementDecl local : TLinXMLSchemaModel.getContentElements(e.getValue())) {
        if (local.isLocal() && local.getType().getName() == null && local.getType().isComplexType()) {
          types.putIfAbsent(e.getKey() + "_" + local.getName(), local.getType());
        }
      }
    }
    for (Map.Entry<String, XSType> e : types.entrySet()) {
      declare(aBuilder, e.getKey(), e.getValue(), types, aNamespace, aDependencies);
    }
  }

  private static void declare(TLcdDataModelBuilder aBuilder, String aName, XSType aType, Map<String, XSType> aTypes, String aNamespace,
                              TLcdDataModel[] aDependencies) {
    TLcdDataTypeBuilder builder = aBuilder.typeBuilder(aName);
    if (aType.isSimpleType()) {
      TLcdDataType primitive = builtIn(aType);
      builder.superType(primitive).instanceClass(primitive.getInstanceClass()).primitive(true);
      return;
    }
    XSType base = aType.getBaseType();
    Object superType = null;
    if (base != null && base != aType && base.isComplexType() && base.getName() != null && !"anyType".equals(base.getName())) {
      superType = reference(base, null, aTypes, aNamespace, aDependencies);
    }
    if (superType instanceof String) {
      builder.superType((String) superType);
    } else if (superType instanceof TLcdDataType) {
      builder.superType((TLcdDataType) superType);
    } else {
      builder.superType(TLcdCoreDataTypes.DATA_OBJECT_TYPE);
    }
    if (aType.asComplexType().isAbstract()) {
      builder.abstractType(true);
    }
    for (XSAttributeUse use : aType.asComplexType().getDeclaredAttributeUses()) {
      builder.addProperty(use.getDecl().getName(), builtIn(use.getDecl().getType()));
    }
    if (TLinXMLSchemaModel.hasSimpleContent(aType) && base != null && base.isSimpleType()) {
      builder.addProperty(TLcdXMLDataModelBuilderValue.VALUE, builtIn(base));
      return;
    }
    Map<XSElementDecl, Boolean> inherited = base != null && base != aType ? TLinXMLSchemaModel.getContentParticles(base) : new LinkedHashMap<>();
    for (Map.Entry<XSElementDecl, Boolean> particle : TLinXMLSchemaModel.getContentParticles(aType).entrySet()) {
      XSElementDecl element = particle.getKey();
      if (inherited.containsKey(element) || superType == null && false) {
        continue;
      }
      Object type = element.getType().getName() == null && element.getType().isComplexType() ?
                    (element.isGlobal() ? "_" + element.getName() : aName + "_" + element.getName()) :
                    reference(element.getType(), element, aTypes, aNamespace, aDependencies);
      if (type instanceof String && !aTypes.containsKey(type)) {
        type = TLcdCoreDataTypes.OBJECT_TYPE;
      }
      TLcdDataPropertyBuilder property = type instanceof String ? builder.addProperty(element.getName(), (String) type) :
                                         builder.addProperty(element.getName(), (TLcdDataType) type);
      if (particle.getValue()) {
        property.collectionType(TLcdDataProperty.CollectionType.LIST);
      }
    }
  }

  /** The type name (String, a type of the model being built) or data type for aType. */
  private static Object reference(XSType aType, XSElementDecl aElement, Map<String, XSType> aTypes, String aNamespace, TLcdDataModel[] aDependencies) {
    if (aType.isSimpleType()) {
      if (aNamespace.equals(aType.getTargetNamespace()) && aType.getName() != null && aTypes.containsKey(aType.getName())) {
        return aType.getName();
      }
      return builtIn(aType);
    }
    if (aNamespace.equals(aType.getTargetNamespace()) && aType.getName() != null) {
      return aType.getName();
    }
    for (TLcdDataModel dependency : aDependencies) {
      for (TLcdDataModel model : dependency.getDependenciesClosure()) {
        if (model.getName().equals(aType.getTargetNamespace()) && aType.getName() != null) {
          TLcdDataType type = model.getDeclaredType(aType.getName());
          if (type != null) {
            return type;
          }
        }
      }
    }
    return TLcdCoreDataTypes.OBJECT_TYPE;
  }

  /** The data type of a simple (built-in or derived) type. */
  static TLcdDataType builtIn(XSType aType) {
    for (XSType t = aType; t != null; t = t.getBaseType()) {
      if ("http://www.w3.org/2001/XMLSchema".equals(t.getTargetNamespace()) && t.getName() != null) {
        switch (t.getName()) {
        case "boolean":
          return TLcdCoreDataTypes.BOOLEAN_TYPE;
        case "double":
        case "decimal":
          return TLcdCoreDataTypes.DOUBLE_TYPE;
        case "float":
          return TLcdCoreDataTypes.FLOAT_TYPE;
        case "int":
          return TLcdCoreDataTypes.INTEGER_TYPE;
        case "integer":
        case "long":
        case "nonNegativeInteger":
        case "positiveInteger":
          return TLcdCoreDataTypes.LONG_TYPE;
        case "dateTime":
          return TLcdXMLBuiltInDataTypes.DateTime;
        case "date":
          return TLcdXMLBuiltInDataTypes.Date;
        case "duration":
          return TLcdXMLBuiltInDataTypes.Duration;
        case "QName":
          return TLcdXMLBuiltInDataTypes.QName;
        case "anyURI":
          return TLcdXMLBuiltInDataTypes.anyURI;
        case "anyType":
          return TLcdCoreDataTypes.OBJECT_TYPE;
        case "string":
        case "anySimpleType":
          return TLcdCoreDataTypes.STRING_TYPE;
        default:
          break;
        }
      }
      if (t.getBaseType() == t) {
        break;
      }
    }
    return TLcdCoreDataTypes.STRING_TYPE;
  }

  /** The name of the property that holds simple content. */
  private static final class TLcdXMLDataModelBuilderValue {
    static final String VALUE = "value";
  }
}
