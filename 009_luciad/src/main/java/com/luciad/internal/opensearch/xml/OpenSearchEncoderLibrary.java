package com.luciad.internal.opensearch.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectEncoderLibrary;
import com.luciad.opensearch.model.TLcdOpenSearchDataTypes;

public class OpenSearchEncoderLibrary extends TLcdXMLDataObjectEncoderLibrary {
  public OpenSearchEncoderLibrary() {
    // Uses the same data model source as the decoder. The string "os" is the only encoder-specific
    // setting given here.
    super(TLcdOpenSearchDataTypes.getDataModel(), "os");
  }

  @Override
  protected void doConfigureEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
    super.doConfigureEncoder(aEncoder);
  }
}
