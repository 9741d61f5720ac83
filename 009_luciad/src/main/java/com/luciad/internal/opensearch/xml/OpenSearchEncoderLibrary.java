/*
 * Encoding counterpart of the OpenSearch decoder library. It is built on the same data model and
 * adds the shared data object codec during encoder setup.
 */
package com.luciad.internal.opensearch.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectEncoderLibrary;
import com.luciad.opensearch.model.TLcdOpenSearchDataTypes;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectCodec;

public class OpenSearchEncoderLibrary extends TLcdXMLDataObjectEncoderLibrary {
  public OpenSearchEncoderLibrary() {
    super(TLcdOpenSearchDataTypes.getDataModel(), "os");
  }

  @Override
  protected void doConfigureEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
    // Base encoder setup comes first, and the codec configuration is then layered on it using the
    // same model that the constructor supplied.
    super.doConfigureEncoder(aEncoder);
    TLinXMLDataObjectCodec.configureEncoder(aEncoder, getDataModel());
  }
}
