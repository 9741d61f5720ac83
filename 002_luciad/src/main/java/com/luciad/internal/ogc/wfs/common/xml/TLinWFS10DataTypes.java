package com.luciad.internal.ogc.wfs.common.xml;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaMappingAnnotation;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaTypeMappingAnnotation;
import com.luciad.internal.format.gmlcommon.TLinGMLFeatureDecoderLibrary;
import com.luciad.internal.ogc.wfs.common.model.TLinWFS20DataTypes;

/**
 * The data model of WFS 1.0.0 documents (namespace http://www.opengis.net/wfs), built on GML 2.1.2:
 * GML decoders configured with it read WFS 1.0.0 feature collections. The requests and responses
 * themselves are read into the types of {@link TLinWFS20DataTypes}.
 */
public final class TLinWFS10DataTypes {

  public static final String NAMESPACE_URI = "http://www.opengis.net/wfs";

  private static final TLcdDataModel DATA_MODEL;

  static {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(NAMESPACE_URI);
    builder.addDependency(TLcdGML2DataTypes.getDataModel());
    builder.addDependency(TLinWFS20DataTypes.getDataModel());
    builder.typeBuilder("FeatureCollectionType").superType(TLcdGML2DataTypes.AbstractFeatureCollectionType);
    builder.annotate(new TLcdXMLSchemaTypeMappingAnnotation(null, NAMESPACE_URI, "http://schemas.opengis.net/wfs/1.0.0/WFS-basic.xsd", "wfs"));
    // decoders configured with this model read wfs:FeatureCollection into a model of its features
    builder.annotateFromFactory(aModel -> new TLcdXMLSchemaMappingAnnotation(null, new TLinGMLFeatureDecoderLibrary(aModel), null));
    DATA_MODEL = builder.createDataModel();
  }

  private TLinWFS10DataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }
}
