/*
 * Sets up schema-based decoding for the CSW 2.0 data model. The constructor hands that model to
 * the data-object decoder library. configureDecoder runs the base setup first, then adds OWS
 * common, data-object codec, OGC Filter 1.1 and Dublin Core term configuration to the same
 * decoder.
 */
package com.luciad.internal.ogc.csw.xml;

import com.luciad.format.metadata.dc.model.TLcdDCTermDataTypes;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectDecoderLibrary;
import com.luciad.internal.ogc.csw.model.TLinCSW20DataTypes;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilter11DataTypes;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectCodec;
import com.luciad.internal.ogc.ows.xml.TLinOWSCommonXML;

/**
 * This library contains all the necessary data models and schemas for CSW 2.0 decoding
 * It is reusable.
 */
public class CSW20DecoderLibrary extends TLcdXMLDataObjectDecoderLibrary {
  public CSW20DecoderLibrary() {
    super( TLinCSW20DataTypes.getDataModel() );
  }

  @Override
  public void configureDecoder( TLcdXMLSchemaBasedDecoder aDecoder ) {
    super.configureDecoder( aDecoder );
    TLinOWSCommonXML.configureDecoder(aDecoder);
    // Uses the model given to the constructor, so the codec is set up for the CSW 2.0 types and
    // not some other model.
    TLinXMLDataObjectCodec.configureDecoder(aDecoder, getDataModel());

    aDecoder.configure( TLinOGCFilter11DataTypes.getDataModelWithDirectMapping() );

    aDecoder.configure( TLcdDCTermDataTypes.getDataModel() );
  }
}
