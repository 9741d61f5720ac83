/*
 * Sets up schema-based encoding for the CSW 2.0 data model and passes the superclass the label
 * "csw". The protected doConfigureEncoder hook runs the base setup before it adds codec settings
 * and the GML 3.1, OGC Filter 1.1 and Dublin Core term models.
 */
package com.luciad.internal.ogc.csw.xml;

import com.luciad.format.gml31.model.TLcdGML31DataTypes;
import com.luciad.format.metadata.dc.model.TLcdDCTermDataTypes;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectEncoderLibrary;
import com.luciad.internal.ogc.csw.model.TLinCSW20DataTypes;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilter11DataTypes;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectCodec;

/**
 * This library contains all the necessary data models and schemas for CSW 2.0 encoding
 * It is reusable.
 */
public class CSW20EncoderLibrary extends TLcdXMLDataObjectEncoderLibrary {
  public CSW20EncoderLibrary() {
    // "csw" is also the prefix that qNameToPrefixedName writes for the CSW 2.0.2 namespace.
    super( TLinCSW20DataTypes.getDataModel(), "csw" );
  }

  @Override
  protected void doConfigureEncoder( TLcdXMLSchemaBasedEncoder aEncoder ) {
    super.doConfigureEncoder( aEncoder );
    TLinXMLDataObjectCodec.configureEncoder(aEncoder, getDataModel());

    // Unlike the CSW 3.0 encoder library, this one also registers the GML 3.1 types.
    aEncoder.configure( TLcdGML31DataTypes.getDataModel() );

    aEncoder.configure( TLinOGCFilter11DataTypes.getDataModelWithDirectMapping() );

    aEncoder.configure( TLcdDCTermDataTypes.getDataModel() );

  }
}
