package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml31.model.TLcdGML31DataTypes;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaTypeMappingAnnotation;

/**
 * The data model of the WFS 1.1.0 feature collection (namespace http://www.opengis.net/wfs), which
 * holds the GetFeature results: it extends the GML feature collection of TLcdGML31DataTypes.
 */
public final class TLinWFS11DataTypes {

  public static final String NAMESPACE_URI = "http://www.opengis.net/wfs";
  public static final String SCHEMA_LOCATION = "http://schemas.opengis.net/wfs/1.1.0/wfs.xsd";

  private static final TLcdDataModel DATA_MODEL = createDataModel();

  public static final TLcdDataType FeatureCollectionType = DATA_MODEL.getDeclaredType( "FeatureCollectionType" );

  private TLinWFS11DataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }

  private static TLcdDataModel createDataModel() {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder( NAMESPACE_URI );
    builder.addDependency( TLcdGML31DataTypes.getDataModel() );
    builder.annotate( new TLcdXMLSchemaTypeMappingAnnotation( null, NAMESPACE_URI, SCHEMA_LOCATION, "wfs" ) );
    builder.typeBuilder( "FeatureCollectionType" )
           .superType( TLcdGML31DataTypes.AbstractFeatureCollectionType )
           .addProperty( "lockId", TLcdCoreDataTypes.STRING_TYPE );
    return builder.createDataModel();
  }
}
