/* Shared part of the stand-ins of the core SDK classes TLcdGML2DataTypes and TLcdGML31DataTypes, written from their callers in this project. */
package com.luciad.internal.format.gmlcommon;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaMappingAnnotation;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaTypeMappingAnnotation;

/**
 * The data model of GML 2 and 3.1 (namespace http://www.opengis.net/gml): the abstract feature and
 * feature collection types that application schemas extend, and the geometry property type.
 */
public final class TLinGMLFeatureDataModel {

  public static final String NAMESPACE_URI = "http://www.opengis.net/gml";

  private TLinGMLFeatureDataModel() {
  }

  /**
   * @param aIdName         the feature id attribute (fid in GML 2, id in GML 3.1)
   * @param aSchemaLocation the schema of the GML version
   * @param aVersion        the GML version for the feature encoder (2, 31)
   */
  public static TLcdDataModel create(String aIdName, String aSchemaLocation, int aVersion) {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(NAMESPACE_URI);
    TLcdDataTypeBuilder type = builder.typeBuilder("AbstractFeatureType").abstractType(true);
    type.addProperty(aIdName, TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("description", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("name", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("boundedBy", TLcdCoreDataTypes.OBJECT_TYPE);
    builder.typeBuilder("FeatureAssociationType").addProperty("_Feature", "AbstractFeatureType");
    builder.typeBuilder("AbstractFeatureCollectionType").superType("AbstractFeatureType").abstractType(true)
           .addProperty("featureMember", "FeatureAssociationType").collectionType(TLcdDataProperty.CollectionType.LIST);
    builder.typeBuilder("AbstractGeometryType").abstractType(true).addProperty("srsName", TLcdCoreDataTypes.STRING_TYPE);
    builder.typeBuilder("GeometryPropertyType").addProperty("_Geometry", "AbstractGeometryType");
    builder.annotate(new TLcdXMLSchemaTypeMappingAnnotation(null, NAMESPACE_URI, aSchemaLocation, "gml"));
    builder.annotate(new TLcdXMLSchemaMappingAnnotation(null, new TLinGMLGeometryDecoderLibrary(), new TLinGMLFeatureEncoderLibrary(null, aVersion)));
    return builder.createDataModel();
  }
}
