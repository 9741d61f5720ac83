/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataModelBuilder, written from its callers in this project. */
package com.luciad.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.ext.EntityResolver2;

/**
 * Helpers for data models of XML schemas. A simple (primitive) type gets a data-object counterpart
 * named {@code <type>DataObjectType} with one property {@code value}, used where a simple value
 * carries attributes or must stand where a data object is expected.
 */
public class TLcdXMLDataModelBuilder {
  public static final String VALUE_PROPERTY = "value";
  private static final Map<TLcdDataType, TLcdDataType> sDataObjectTypes = new HashMap<>();

  private final TLcdDataModel[] fDependencies;
  private EntityResolver2 fEntityResolver;

  public TLcdXMLDataModelBuilder(TLcdDataModel... aDependencies) {
    fDependencies = aDependencies;
  }

  public void setEntityResolver(EntityResolver2 aEntityResolver) { fEntityResolver = aEntityResolver; }

  public EntityResolver2 getEntityResolver() { return fEntityResolver; }

  /**
   * Creates a data model for the schema of aNamespaceURI at aSchemaLocation. This stand-in does not
   * derive types from the schema: the model is empty apart from its dependencies and schema annotation.
   */
  public TLcdDataModel createDataModel(String aNamespaceURI, String aSchemaLocation) {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(aNamespaceURI == null ? "anonymous:" + aSchemaLocation : aNamespaceURI);
    for (TLcdDataModel dependency : fDependencies) {
      builder.addDependency(dependency);
    }
    builder.annotate(new TLcdXMLSchemaTypeMappingAnnotation(null, aNamespaceURI, aSchemaLocation));
    return builder.createDataModel();
  }

  /** Declares, next to the simple type being built, its data-object counterpart. */
  public static void createDataObjectTypeForPrimitiveType(TLcdDataModelBuilder aModelBuilder, TLcdDataTypeBuilder aTypeBuilder) {
    TLcdDataTypeBuilder dataObjectType = aModelBuilder.typeBuilder(aTypeBuilder.getTypeName() + "DataObjectType");
    dataObjectType.superType(TLcdCoreDataTypes.DATA_OBJECT_TYPE);
    dataObjectType.addProperty(VALUE_PROPERTY, aTypeBuilder.getTypeName());
  }

  /** The data-object counterpart of a simple type (of this or of another model). */
  public static synchronized TLcdDataType getDataObjectTypeForPrimitiveType(TLcdDataType aPrimitiveType) {
    TLcdDataType type = aPrimitiveType.getDataModel().getType(aPrimitiveType.getName() + "DataObjectType");
    if (type != null) {
      return type;
    }
    return sDataObjectTypes.computeIfAbsent(aPrimitiveType, p -> {
      TLcdDataModelBuilder builder = new TLcdDataModelBuilder("dataobjects:" + p.getModelQualifiedName());
      builder.addDependency(p.getDataModel());
      builder.typeBuilder(p.getName() + "DataObjectType").superType(TLcdCoreDataTypes.DATA_OBJECT_TYPE).addProperty(VALUE_PROPERTY, p);
      return builder.createDataModel().getDeclaredType(p.getName() + "DataObjectType");
    });
  }

  @Override
  public String toString() { return "TLcdXMLDataModelBuilder" + Arrays.toString(fDependencies); }
}
