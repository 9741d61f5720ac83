/* Shared part of the stand-ins of the core SDK metadata data models (TLcdISO19115DataTypes, TLcdAtomDataTypes), written from their callers in this project. */
package com.luciad.internal.format.metadata;

import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectDecoderLibrary;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectEncoderLibrary;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLSchemaMappingAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectCodec;

/**
 * The XML binding of a metadata data model: its documents are read and written as its data objects
 * (ISO 19139 metadata, Atom feeds and entries ...).
 */
public class TLinMetadataCodecFactory extends ALinXMLSchemaMappingAnnotationFactory {

  public TLinMetadataCodecFactory(String aPrefix, String aSchemaLocation) {
    super(aPrefix, aSchemaLocation);
  }

  @Override
  public ILcdXMLSchemaBasedDecoderLibrary createDecoderLibrary() {
    return new TLcdXMLDataObjectDecoderLibrary(getDataModel()) {
      @Override
      protected void doConfigureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
        super.doConfigureDecoder(aDecoder);
        TLinXMLDataObjectCodec.configureDecoder(aDecoder, getDataModel());
      }
    };
  }

  @Override
  public ILcdXMLSchemaBasedEncoderLibrary createEncoderLibrary() {
    return new TLcdXMLDataObjectEncoderLibrary(getDataModel(), getPrefix()) {
      @Override
      protected void doConfigureEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
        super.doConfigureEncoder(aEncoder);
        TLinXMLDataObjectCodec.configureEncoder(aEncoder, getDataModel());
      }
    };
  }
}
