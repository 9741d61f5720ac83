/*
 * Sets up schema-based encoding for the CSW 3.0 data model under the label "csw30". Its
 * doConfigureEncoder hook runs the base setup, then adds codec settings and the OGC Filter 2.0 and
 * Dublin Core term models.
 */
package com.luciad.internal.ogc.csw.xml;

import com.luciad.format.metadata.dc.model.TLcdDCTermDataTypes;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectEncoderLibrary;
import com.luciad.internal.ogc.csw.model.TLinCSW30DataTypes;
import com.luciad.internal.ogc.filter.model.TLinOGCFilter20DataTypes;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectCodec;

/**
 * This library contains all the necessary data models and schemas for CSW 3.0 encoding
 * It is reusable.
 */
public class CSW30EncoderLibrary extends TLcdXMLDataObjectEncoderLibrary {
  public CSW30EncoderLibrary() {
    // "csw30" matches the prefix that qNameToPrefixedName writes for the CSW 3.0 namespace.
    super( TLinCSW30DataTypes.getDataModel(), "csw30" );
  }

  @Override
  protected void doConfigureEncoder( TLcdXMLSchemaBasedEncoder aEncoder ) {
    super.doConfigureEncoder( aEncoder );
    TLinXMLDataObjectCodec.configureEncoder(aEncoder, getDataModel());

    aEncoder.configure( TLinOGCFilter20DataTypes.getDataModel() );

    aEncoder.configure( TLcdDCTermDataTypes.getDataModel() );
  }
}
