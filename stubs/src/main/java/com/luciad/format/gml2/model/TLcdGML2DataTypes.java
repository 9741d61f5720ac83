/* Stand-in for the core SDK class TLcdGML2DataTypes, written from its callers in this project. */
package com.luciad.format.gml2.model;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaTypeMappingAnnotation;

/**
 * The data model of GML 2.1.2 (namespace http://www.opengis.net/gml): the abstract feature and
 * feature collection types that application schemas extend, and the geometry property type.
 */
public final class TLcdGML2DataTypes {

  public static final String NAMESPACE_URI = "http://www.opengis.net/gml";

  private static final TLcdDataModel DATA_MODEL;

  public static final TLcdDataType AbstractFeatureType;
  public static final TLcdDataType AbstractFeatureCollectionType;
  public static final TLcdDataType AbstractGeometryType;
  public static final TLcdDataType GeometryPropertyType;
  public static final TLcdDataType FeatureAssociationType;

  static {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(NAMESPACE_URI);
    TLcdDataTypeBuilder type = builder.typeBuilder("AbstractFeatureType").abstractType(true);
    type.addProperty("fid", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("description", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("name", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("boundedBy", TLcdCoreDataTypes.OBJECT_TYPE);
    builder.typeBuilder("FeatureAssociationType").addProperty("_Feature", "AbstractFeatureType");
    builder.typeBuilder("AbstractFeatureCollectionType").superType("AbstractFeatureType").abstractType(true)
           .addProperty("featureMember", "FeatureAssociationType").collectionType(TLcdDataProperty.CollectionType.LIST);
    builder.typeBuilder("AbstractGeometryType").abstractType(true).addProperty("srsName", TLcdCoreDataTypes.STRING_TYPE);
    builder.typeBuilder("GeometryPropertyType").addProperty("_Geometry", "AbstractGeometryType");
    builder.annotate(new TLcdXMLSchemaTypeMappingAnnotation(null, NAMESPACE_URI, "http://schemas.opengis.net/gml/2.1.2/feature.xsd", "gml"));
    builder.annotate(new com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaMappingAnnotation(null, new com.luciad.internal.format.gmlcommon.TLinGMLGeometryDecoderLibrary(), new com.luciad.internal.format.gmlcommon.TLinGMLFeatureEncoderLibrary(null, 2)));
    DATA_MODEL = builder.createDataModel();
    AbstractFeatureType = DATA_MODEL.getDeclaredType("AbstractFeatureType");
    AbstractFeatureCollectionType = DATA_MODEL.getDeclaredType("AbstractFeatureCollectionType");
    AbstractGeometryType = DATA_MODEL.getDeclaredType("AbstractGeometryType");
    GeometryPropertyType = DATA_MODEL.getDeclaredType("GeometryPropertyType");
    FeatureAssociationType = DATA_MODEL.getDeclaredType("FeatureAssociationType");
  }

  private TLcdGML2DataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }
}
