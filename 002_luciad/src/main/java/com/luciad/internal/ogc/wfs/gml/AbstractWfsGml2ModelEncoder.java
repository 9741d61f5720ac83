/*
 * Fixes the shared feature collection encoder to GML 2. It supplies the GML 2 data model and
 * descriptor class, the _Feature property of the feature association type, gml:featureMember as
 * the member element and the GML2 format, which also makes writeModel emit boundedBy.
 * createDataModel joins the GML 2 and WFS 1.0 data models.
 */
package com.luciad.internal.ogc.wfs.gml;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;
import com.luciad.format.gml2.xml.TLcdGML2ModelDescriptor;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.wfs.common.ELinWFSFormat;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFS10DataTypes;

import javax.xml.namespace.QName;

/**
 * Writes models as a WFS 1.0.0 feature collection in GML 2.1.2.
 */
public abstract class AbstractWfsGml2ModelEncoder extends ALinWfsFeatureCollectionEncoder {

  protected AbstractWfsGml2ModelEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdGML2DataTypes.getDataModel(), TLcdGML2ModelDescriptor.class,
          TLcdGML2DataTypes.FeatureAssociationType.getProperty("_Feature"),
          new QName(TLcdGML2DataTypes.NAMESPACE_URI, "featureMember", "gml"), ELinWFSFormat.GML2);
  }

  @Override
  protected TLcdDataModel createDataModel() {
    return createDataModel(TLcdGML2DataTypes.getDataModel(), TLinWFS10DataTypes.getDataModel());
  }
}
