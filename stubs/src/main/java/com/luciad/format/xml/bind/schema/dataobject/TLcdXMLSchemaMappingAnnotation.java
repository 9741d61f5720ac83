/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaMappingAnnotation, written from its callers in this project. */
package com.luciad.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.ILcdAnnotation;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedMappingLibrary;

/** Names the libraries that map a data model to XML: mapping, decoder and encoder library. */
public class TLcdXMLSchemaMappingAnnotation implements ILcdAnnotation {
  private final ILcdXMLSchemaBasedMappingLibrary fMappingLibrary;
  private final ILcdXMLSchemaBasedDecoderLibrary fDecoderLibrary;
  private final ILcdXMLSchemaBasedEncoderLibrary fEncoderLibrary;

  public TLcdXMLSchemaMappingAnnotation(ILcdXMLSchemaBasedMappingLibrary aMappingLibrary, ILcdXMLSchemaBasedDecoderLibrary aDecoderLibrary,
                                        ILcdXMLSchemaBasedEncoderLibrary aEncoderLibrary) {
    fMappingLibrary = aMappingLibrary;
    fDecoderLibrary = aDecoderLibrary;
    fEncoderLibrary = aEncoderLibrary;
  }

  public ILcdXMLSchemaBasedMappingLibrary getMappingLibrary() { return fMappingLibrary; }

  public ILcdXMLSchemaBasedDecoderLibrary getDecoderLibrary() { return fDecoderLibrary; }

  public ILcdXMLSchemaBasedEncoderLibrary getEncoderLibrary() { return fEncoderLibrary; }

  /** The schema location that encoded documents name for the model's namespace; empty for none, null when not given. */
  public String getSchemaLocation() { return null; }
}
