/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLSchemaMappingAnnotationFactory, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedMappingLibrary;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectDecoderLibrary;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectEncoderLibrary;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectMappingLibrary;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaMappingAnnotation;

/**
 * Creates the schema mapping annotation of a data model: the mapping, decoder and encoder libraries
 * (data-object libraries unless overridden), the preferred prefix and the schema location.
 */
public class ALinXMLSchemaMappingAnnotationFactory implements TLcdDataModelBuilder.DataModelAnnotationFactory<TLcdXMLSchemaMappingAnnotation> {
  private final String fPrefix;
  private final String fSchemaLocation;
  private TLcdDataModel fDataModel;

  public ALinXMLSchemaMappingAnnotationFactory(String aPrefix, String aSchemaLocation) {
    fPrefix = aPrefix;
    fSchemaLocation = aSchemaLocation;
  }

  public String getPrefix() { return fPrefix; }

  public String getSchemaLocation() { return fSchemaLocation; }

  /** The data model being annotated (set while the annotation is created). */
  public TLcdDataModel getDataModel() { return fDataModel; }

  /**
   * The libraries are created when first asked for: they usually refer to the data model that is
   * still being built when this annotation is created.
   */
  @Override
  public TLcdXMLSchemaMappingAnnotation createAnnotation(TLcdDataModel aDataModel) {
    fDataModel = aDataModel;
    return new TLcdXMLSchemaMappingAnnotation(null, null, null) {
      private ILcdXMLSchemaBasedMappingLibrary fMapping;
      private ILcdXMLSchemaBasedDecoderLibrary fDecoder;
      private ILcdXMLSchemaBasedEncoderLibrary fEncoder;

      @Override
      public String getSchemaLocation() {
        return fSchemaLocation;
      }

      @Override
      public synchronized ILcdXMLSchemaBasedMappingLibrary getMappingLibrary() {
        if (fMapping == null) {
          fMapping = createMappingLibrary();
        }
        return fMapping;
      }

      @Override
      public synchronized ILcdXMLSchemaBasedDecoderLibrary getDecoderLibrary() {
        if (fDecoder == null) {
          fDecoder = createDecoderLibrary();
        }
        return fDecoder;
      }

      @Override
      public synchronized ILcdXMLSchemaBasedEncoderLibrary getEncoderLibrary() {
        if (fEncoder == null) {
          fEncoder = createEncoderLibrary();
        }
        return fEncoder;
      }
    };
  }

  public ILcdXMLSchemaBasedMappingLibrary createMappingLibrary() {
    return new TLcdXMLDataObjectMappingLibrary(fDataModel);
  }

  public ILcdXMLSchemaBasedDecoderLibrary createDecoderLibrary() {
    return new TLcdXMLDataObjectDecoderLibrary(fDataModel);
  }

  public ILcdXMLSchemaBasedEncoderLibrary createEncoderLibrary() {
    return new TLcdXMLDataObjectEncoderLibrary(fDataModel);
  }
}
