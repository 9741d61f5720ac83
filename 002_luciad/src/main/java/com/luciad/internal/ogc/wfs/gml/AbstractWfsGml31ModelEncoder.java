/*
 * Fixes the shared feature collection encoder to GML 3.1. It supplies the GML 3.1 data model and
 * descriptor class, the _Feature property of the feature association type, the GML 3.1
 * featureMember name and the GML31 format, so writeModel writes no boundedBy. createDataModel
 * joins the GML 3.1 and WFS 1.1 data models.
 */
package com.luciad.internal.ogc.wfs.gml;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.gml31.model.TLcdGML31DataTypes;
import com.luciad.format.gml31.xml.TLcdGML31ModelDescriptor;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.format.gml31.xml.TLinGML31Constants;
import com.luciad.internal.ogc.wfs.common.ELinWFSFormat;
import com.luciad.internal.ogc.wfs.common.model.TLinWFS11DataTypes;

/**
 * Writes models as a WFS 1.1.0 feature collection in GML 3.1.1.
 */
public abstract class AbstractWfsGml31ModelEncoder extends ALinWfsFeatureCollectionEncoder {

  protected AbstractWfsGml31ModelEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdGML31DataTypes.getDataModel(), TLcdGML31ModelDescriptor.class,
          TLcdGML31DataTypes.FeatureAssociationType.getProperty("_Feature"), TLinGML31Constants.GML31.Name.featureMember,
          ELinWFSFormat.GML31);
  }

  @Override
  protected TLcdDataModel createDataModel() {
    return createDataModel(TLcdGML31DataTypes.getDataModel(), TLinWFS11DataTypes.getDataModel());
  }
}
