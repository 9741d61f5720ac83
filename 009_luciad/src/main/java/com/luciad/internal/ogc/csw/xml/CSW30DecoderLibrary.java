/*
 * Sets up schema-based decoding for the CSW 3.0 data model and mirrors the CSW 2.0 decoder
 * library. After the base setup, it adds OWS common, data-object codec, OGC Filter 2.0 and Dublin
 * Core term configuration to the decoder.
 */
package com.luciad.internal.ogc.csw.xml;

import com.luciad.format.metadata.dc.model.TLcdDCTermDataTypes;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectDecoderLibrary;
import com.luciad.internal.ogc.csw.model.TLinCSW30DataTypes;
import com.luciad.internal.ogc.filter.model.TLinOGCFilter20DataTypes;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectCodec;
import com.luciad.internal.ogc.ows.xml.TLinOWSCommonXML;

/**
 * This library contains all the necessary data models and schemas for CSW 3.0 decoding
 * It is reusable.
 */
public class CSW30DecoderLibrary extends TLcdXMLDataObjectDecoderLibrary {
  public CSW30DecoderLibrary() {
    super( TLinCSW30DataTypes.getDataModel() );
  }

  @Override
  public void configureDecoder( TLcdXMLSchemaBasedDecoder aDecoder ) {
    super.configureDecoder( aDecoder );
    TLinOWSCommonXML.configureDecoder(aDecoder);
    TLinXMLDataObjectCodec.configureDecoder(aDecoder, getDataModel());

    // Filter 2.0 is registered with its plain data model, whereas the CSW 2.0 library uses the
    // Filter 1.1 direct-mapping variant.
    aDecoder.configure( TLinOGCFilter20DataTypes.getDataModel() );

    aDecoder.configure( TLcdDCTermDataTypes.getDataModel() );
  }
}
