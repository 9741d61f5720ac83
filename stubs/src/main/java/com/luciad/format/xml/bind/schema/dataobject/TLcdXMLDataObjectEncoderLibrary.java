/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectEncoderLibrary, written from its callers in this project. */
package com.luciad.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectBinding;

/** Configures an encoder for the data objects of a data model (once per encoder). */
public class TLcdXMLDataObjectEncoderLibrary implements ILcdXMLSchemaBasedEncoderLibrary {
  private final TLcdDataModel fDataModel;

  private final String fPrefix;
  private final String fSchemaLocation;

  public TLcdXMLDataObjectEncoderLibrary(TLcdDataModel aDataModel) {
    this(aDataModel, null, null);
  }

  public TLcdXMLDataObjectEncoderLibrary(TLcdDataModel aDataModel, String aPrefix) {
    this(aDataModel, aPrefix, null);
  }

  /** aPrefix and aSchemaLocation are declared on the root element for the model's namespace. */
  public TLcdXMLDataObjectEncoderLibrary(TLcdDataModel aDataModel, String aPrefix, String aSchemaLocation) {
    fDataModel = aDataModel;
    fPrefix = aPrefix;
    fSchemaLocation = aSchemaLocation;
  }

  public TLcdDataModel getDataModel() { return fDataModel; }

  @Override
  public void configureEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
    if (aEncoder.getMapping().markConfigured("encoderlib:" + fDataModel.getName() + ":" + getClass().getName())) {
      doConfigureEncoder(aEncoder);
    }
  }

  protected void doConfigureEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
    new TLcdXMLDataObjectMappingLibrary(fDataModel).configureMapping(aEncoder.getMapping());
    aEncoder.configure(fDataModel);
    TLinXMLDataObjectBinding binding = TLinXMLDataObjectBinding.get(aEncoder.getMapping(), fDataModel);
    if (binding != null) {
      binding.configureEncoder(aEncoder);
    }
    TLcdXMLSchemaTypeMappingAnnotation typeMapping = fDataModel.getAnnotation(TLcdXMLSchemaTypeMappingAnnotation.class);
    String namespace = typeMapping != null ? typeMapping.getNamespaceURI() : fDataModel.getName();
    String prefix = fPrefix != null ? fPrefix : typeMapping != null ? typeMapping.getPrefix() : null;
    TLcdXMLSchemaMappingAnnotation schemaMapping = fDataModel.getAnnotation(TLcdXMLSchemaMappingAnnotation.class);
    String location = fSchemaLocation != null ? fSchemaLocation : schemaMapping != null && schemaMapping.getSchemaLocation() != null
                                                                  ? schemaMapping.getSchemaLocation() : typeMapping != null ? typeMapping.getSchemaLocation() : null;
    if (prefix != null && !aEncoder.getNamespacePrefixes().containsKey(namespace)) {
      aEncoder.registerNamespaceURI(namespace, prefix, location == null || location.isEmpty() ? null : location);
    }
  }
}
