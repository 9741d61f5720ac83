/* Stand-in for the core SDK class TLcdGML32DataTypes, written from its callers in this project. */
package com.luciad.format.gml32.model;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaTypeMappingAnnotation;

/**
 * The data model of GML 3.2.1 (namespace http://www.opengis.net/gml/3.2): the base types that
 * application schemas extend (AbstractGML, AbstractFeature, feature collections and arrays,
 * geometry, bounding shape, metadata) and the temporal types (time positions, instants, periods).
 */
public final class TLcdGML32DataTypes {

  public static final String NAMESPACE_URI = "http://www.opengis.net/gml/3.2";

  private static final TLcdDataModel DATA_MODEL;

  public static final TLcdDataType AbstractGMLType;
  public static final TLcdDataType AbstractFeatureType;
  public static final TLcdDataType AbstractFeatureCollectionType;
  public static final TLcdDataType FeatureArrayPropertyType;
  public static final TLcdDataType FeaturePropertyType;
  public static final TLcdDataType AbstractGeometryType;
  public static final TLcdDataType BoundingShapeType;
  public static final TLcdDataType AbstractMetaDataType;
  public static final TLcdDataType AbstractTimeObjectType;
  public static final TLcdDataType AbstractTimePrimitiveType;
  public static final TLcdDataType AbstractTimeGeometricPrimitiveType;
  public static final TLcdDataType TimePositionType;
  public static final TLcdDataType TimeInstantType;
  public static final TLcdDataType TimePeriodType;
  public static final TLcdDataType TimePrimitivePropertyType;
  public static final TLcdDataType TimeIndeterminateValueType;
  /** The type of unit-of-measure identifiers (a string: a symbol or a URI). */
  public static final TLcdDataType UomIdentifier;

  static {
    // Unlike the SDK's GML 3.2.1 data model, which covers the whole schema, including concrete
    // geometry types such as points, curves and envelopes, this stub builds only a small set of
    // types with few properties each. Some of those properties, such as the envelope of a bounding
    // shape, get a generic object or string type where the schema defines a dedicated type.
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(NAMESPACE_URI);
    TLcdDataTypeBuilder type = builder.typeBuilder("AbstractGMLType").abstractType(true);
    type.addProperty("id", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("description", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("identifier", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("name", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    builder.typeBuilder("AbstractMetaDataType").abstractType(true).addProperty("id", TLcdCoreDataTypes.STRING_TYPE);
    builder.typeBuilder("AbstractGeometryType").superType("AbstractGMLType").abstractType(true)
           .addProperty("srsName", TLcdCoreDataTypes.STRING_TYPE);
    builder.typeBuilder("BoundingShapeType").addProperty("Envelope", TLcdCoreDataTypes.OBJECT_TYPE);
    builder.typeBuilder("BoundingShapeType").addProperty("srsName", TLcdCoreDataTypes.STRING_TYPE);
    builder.typeBuilder("AbstractFeatureType").superType("AbstractGMLType").abstractType(true)
           .addProperty("boundedBy", "BoundingShapeType");
    builder.typeBuilder("FeaturePropertyType").addProperty("AbstractFeature", "AbstractFeatureType");
    builder.typeBuilder("FeatureArrayPropertyType")
           .addProperty("AbstractFeature", "AbstractFeatureType").collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("AbstractFeatureCollectionType").superType("AbstractFeatureType").abstractType(true);
    type.addProperty("featureMember", "FeaturePropertyType").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("featureMembers", "FeatureArrayPropertyType");
    builder.typeBuilder("TimeIndeterminateValueType").superType(TLcdCoreDataTypes.STRING_TYPE)
           .instanceClass(ELcdGML32TimeIndeterminateValue.class).primitive(true)
           .enumeration((Object[]) ELcdGML32TimeIndeterminateValue.values());
    type = builder.typeBuilder("TimePositionType").instanceClass(TLcdGML32TimePosition.class);
    type.addProperty("value", TLcdCoreDataTypes.OBJECT_TYPE);
    type.addProperty("frame", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("calendarEraName", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("indeterminatePosition", "TimeIndeterminateValueType");
    builder.typeBuilder("AbstractTimeObjectType").superType("AbstractGMLType").abstractType(true);
    builder.typeBuilder("AbstractTimePrimitiveType").superType("AbstractTimeObjectType").abstractType(true);
    builder.typeBuilder("AbstractTimeGeometricPrimitiveType").superType("AbstractTimePrimitiveType").abstractType(true)
           .instanceClass(TLcdGML32AbstractTimeGeometricPrimitive.class);
    builder.typeBuilder("TimeInstantType").superType("AbstractTimeGeometricPrimitiveType")
           .instanceClass(TLcdGML32TimeInstant.class)
           .addProperty("timePosition", "TimePositionType");
    type = builder.typeBuilder("TimePeriodType").superType("AbstractTimeGeometricPrimitiveType")
                  .instanceClass(TLcdGML32TimePeriod.class);
    type.addProperty("begin", TLcdCoreDataTypes.DATA_OBJECT_TYPE);
    type.addProperty("end", TLcdCoreDataTypes.DATA_OBJECT_TYPE);
    builder.typeBuilder("TimePrimitivePropertyType").instanceClass(TLcdGML32TimePrimitiveProperty.class)
           .addProperty("AbstractTimePrimitive", "AbstractTimePrimitiveType");
    builder.typeBuilder("UomIdentifier").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class).primitive(true);
    builder.annotate(new TLcdXMLSchemaTypeMappingAnnotation(null, NAMESPACE_URI, "http://schemas.opengis.net/gml/3.2.1/gml.xsd", "gml"));
    builder.annotate(new com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaMappingAnnotation(null, new com.luciad.internal.format.gmlcommon.TLinGMLGeometryDecoderLibrary(), new com.luciad.internal.format.gmlcommon.TLinGMLFeatureEncoderLibrary(null, 32)));
    DATA_MODEL = builder.createDataModel();
    AbstractGMLType = DATA_MODEL.getDeclaredType("AbstractGMLType");
    AbstractFeatureType = DATA_MODEL.getDeclaredType("AbstractFeatureType");
    AbstractFeatureCollectionType = DATA_MODEL.getDeclaredType("AbstractFeatureCollectionType");
    FeatureArrayPropertyType = DATA_MODEL.getDeclaredType("FeatureArrayPropertyType");
    FeaturePropertyType = DATA_MODEL.getDeclaredType("FeaturePropertyType");
    AbstractGeometryType = DATA_MODEL.getDeclaredType("AbstractGeometryType");
    BoundingShapeType = DATA_MODEL.getDeclaredType("BoundingShapeType");
    AbstractMetaDataType = DATA_MODEL.getDeclaredType("AbstractMetaDataType");
    AbstractTimeObjectType = DATA_MODEL.getDeclaredType("AbstractTimeObjectType");
    AbstractTimePrimitiveType = DATA_MODEL.getDeclaredType("AbstractTimePrimitiveType");
    AbstractTimeGeometricPrimitiveType = DATA_MODEL.getDeclaredType("AbstractTimeGeometricPrimitiveType");
    TimePositionType = DATA_MODEL.getDeclaredType("TimePositionType");
    TimeInstantType = DATA_MODEL.getDeclaredType("TimeInstantType");
    TimePeriodType = DATA_MODEL.getDeclaredType("TimePeriodType");
    TimePrimitivePropertyType = DATA_MODEL.getDeclaredType("TimePrimitivePropertyType");
    TimeIndeterminateValueType = DATA_MODEL.getDeclaredType("TimeIndeterminateValueType");
    UomIdentifier = DATA_MODEL.getDeclaredType("UomIdentifier");
  }

  private TLcdGML32DataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }
}
