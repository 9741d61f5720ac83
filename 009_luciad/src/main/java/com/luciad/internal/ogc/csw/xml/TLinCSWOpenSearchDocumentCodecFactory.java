package com.luciad.internal.ogc.csw.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.format.xml.bind.schema.TLinXMLXSOMSchemaParserProvider;
import com.luciad.opensearch.model.TLcdOpenSearchDataTypes;

/**
 * This class creates decoders and encoders for CSW 3.0 OpenSearch documents.
 */
public class TLinCSWOpenSearchDocumentCodecFactory {

  /**
   * Creates a decoder for CSW 3.0 OpenSearch documents.
   *
   * @return a decoder for CSW 3.0 OpenSearch documents.
   */
  public static TLcdXMLSchemaBasedDecoder createDecoder() {
    // Each call builds a new decoder; nothing is cached, and no entity resolver is set here,
    // unlike the version factories.
    TLcdXMLSchemaBasedDecoder csw30_OpenSearchDecoder = new TLcdXMLSchemaBasedDecoder();
    // Set before configure, so the flag already holds when the OpenSearch model is configured.
    TLinXMLXSOMSchemaParserProvider.setAddToSchemaPoolAllowed( csw30_OpenSearchDecoder.getMapping(), true );
    csw30_OpenSearchDecoder.configure( TLcdOpenSearchDataTypes.getDataModel() );

    return csw30_OpenSearchDecoder;
  }

  /**
   * Creates an encoder for CSW 3.0 OpenSearch documents.
   *
   * @return an encoder for CSW 3.0 OpenSearch documents.
   */
  public static TLcdXMLSchemaBasedEncoder createEncoder() {
    // Likewise a new, uncached encoder per call.
    TLcdXMLSchemaBasedEncoder csw30_OpenSearchEncoder = new TLcdXMLSchemaBasedEncoder();
    TLinXMLXSOMSchemaParserProvider.setAddToSchemaPoolAllowed( csw30_OpenSearchEncoder.getMapping(), true );
    csw30_OpenSearchEncoder.configure( TLcdOpenSearchDataTypes.getDataModel() );
    return csw30_OpenSearchEncoder;
  }

}
