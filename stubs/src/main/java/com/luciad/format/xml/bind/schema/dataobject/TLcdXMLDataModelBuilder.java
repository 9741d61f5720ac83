/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataModelBuilder, written from its callers in this project. */
package com.luciad.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLSchemaMappingAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaDataModelDeriver;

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
   * Creates the data model of the schema of aNamespaceURI (null: the target namespace of the schema)
   * at aSchemaLocation: see {@link #buildDataModel}.
   */
  public TLcdDataModel createDataModel(String aNamespaceURI, String aSchemaLocation) {
    String namespace = aNamespaceURI != null ? aNamespaceURI : TLinXMLSchemaDataModelDeriver.targetNamespace(aSchemaLocation);
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(namespace == null ? "anonymous:" + aSchemaLocation : namespace);
    buildDataModel(builder, namespace, aSchemaLocation);
    return builder.createDataModel();
  }

  /**
   * Declares in aBuilder the data types of the schema types of aNamespaceURI in the schema at
   * aSchemaLocation (global complex and simple types, anonymous types of global and local
   * elements), with a property per attribute and per child element, and annotates the model with
   * its schema (type mapping and XML binding libraries). The dependencies of this builder become
   * dependencies of the model; types of their namespaces are referred to by name.
   */
  public void buildDataModel(TLcdDataModelBuilder aBuilder, String aNamespaceURI, String aSchemaLocation) {
    for (TLcdDataModel dependency : fDependencies) {
      aBuilder.addDependency(dependency);
    }
    TLinXMLSchemaDataModelDeriver.derive(aBuilder, aNamespaceURI, aSchemaLocation, fDependencies);
    aBuilder.annotate(new TLcdXMLSchemaTypeMappingAnnotation(null, aNamespaceURI, aSchemaLocation));
    aBuilder.annotateFromFactory(new ALinXMLSchemaMappingAnnotationFactory(null, aSchemaLocation));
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
