/*
 * Configures XML decoding for the OpenSearch data model. The constructor hands the model from
 * TLcdOpenSearchDataTypes to the base library, and decoder setup then adds the shared data object
 * codec hooks.
 */
package com.luciad.internal.opensearch.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectDecoderLibrary;
import com.luciad.opensearch.model.TLcdOpenSearchDataTypes;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectCodec;

public class OpenSearchDecoderLibrary extends TLcdXMLDataObjectDecoderLibrary {

  public OpenSearchDecoderLibrary() {
    super(TLcdOpenSearchDataTypes.getDataModel());
  }

  @Override
  protected void doConfigureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
    // Base configuration runs first, so the codec's additions are applied on top of what the base
    // library has already set on the decoder.
    super.doConfigureDecoder(aDecoder);
    TLinXMLDataObjectCodec.configureDecoder(aDecoder, getDataModel());
  }
}
