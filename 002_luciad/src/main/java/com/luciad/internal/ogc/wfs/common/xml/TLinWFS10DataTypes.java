package com.luciad.internal.ogc.wfs.common.xml;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaTypeMappingAnnotation;

/**
 * The data model of the WFS 1.0.0 feature collection (namespace http://www.opengis.net/wfs), which
 * holds the GetFeature results: it extends the GML feature collection of TLcdGML2DataTypes.
 */
public final class TLinWFS10DataTypes {

  public static final String NAMESPACE_URI = "http://www.opengis.net/wfs";
  public static final String SCHEMA_LOCATION = "http://schemas.opengis.net/wfs/1.0.0/WFS-basic.xsd";

  private static final TLcdDataModel DATA_MODEL = createDataModel();

  public static final TLcdDataType FeatureCollectionType = DATA_MODEL.getDeclaredType( "FeatureCollectionType" );

  private TLinWFS10DataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }

  private static TLcdDataModel createDataModel() {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder( NAMESPACE_URI );
    builder.addDependency( TLcdGML2DataTypes.getDataModel() );
    builder.annotate( new TLcdXMLSchemaTypeMappingAnnotation( null, NAMESPACE_URI, SCHEMA_LOCATION, "wfs" ) );
    builder.typeBuilder( "FeatureCollectionType" )
           .superType( TLcdGML2DataTypes.AbstractFeatureCollectionType )
           .addProperty( "lockId", TLcdCoreDataTypes.STRING_TYPE );
    return builder.createDataModel();
  }
}
