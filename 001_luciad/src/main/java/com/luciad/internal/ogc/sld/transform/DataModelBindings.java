/*
 * Builds the schema-based decoder and encoder used for these transformations. Both factories
 * follow the same steps. First a fresh mapping gets its default entity resolver from SldResources.
 * Then an annotated binder is created with an initially empty mapping list. Finally
 * collectMappings configures the binder with each data model and appends each model's
 * MappingAnnotation mapping to that same list. Because the binder holds that list instance, the
 * mappings gathered after construction still reach every document context it creates.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.transformation.TLcdDataModelMapping;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedMapping;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.constants.MappingAnnotation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

public class DataModelBindings {

  /**
   * aRootElements goes straight to the decoder constructor; a null aDataModels leaves the decoder
   * with no configured models and an empty mapping list.
   */
  public static TLcdXMLSchemaBasedDecoder createDecoder(List<ILcdXMLSchemaBasedDecoderLibrary> aRootElements, Collection<TLcdDataModel> aDataModels) {
    TLcdXMLSchemaBasedMapping bindingContext = new TLcdXMLSchemaBasedMapping();
    bindingContext.setDefaultEntityResolver(SldResources.createBindingContext());

    List<TLcdDataModelMapping> mappings = new ArrayList<>();
    TLcdXMLSchemaBasedDecoder dec = new AnnotatedBinder(aRootElements, null, bindingContext, mappings);
    // SchemaSettingsUtil.configure(dec.getSettings(), true): not in this build (decoder settings)

    collectMappings(aDataModels, mappings, dec::configure);

    return dec;
  }

  public static TLcdXMLSchemaBasedEncoder createEncoder(List<ILcdXMLSchemaBasedEncoderLibrary> aRootElements, Collection<TLcdDataModel> aDataModels) {
    TLcdXMLSchemaBasedMapping bindingContext = new TLcdXMLSchemaBasedMapping();
    bindingContext.setDefaultEntityResolver(SldResources.createBindingContext());

    List<TLcdDataModelMapping> mappings = new ArrayList<>();
    TLcdXMLSchemaBasedEncoder enc = new AnnotatedSchemaBinder(aRootElements, bindingContext, mappings);
    // SchemaSettingsUtil.configure(enc.getSettings(), true): not in this build (encoder settings)

    collectMappings(aDataModels, mappings, enc::configure);
    return enc;
  }

  /**
   * Models are handled in the collection's iteration order, and configure runs before the model's
   * annotation is read. Models without a MappingAnnotation add nothing, so three models of which
   * two are annotated give a list of two entries.
   */
  private static void collectMappings(Collection<TLcdDataModel> aDataModels, List<TLcdDataModelMapping> aMappings, Consumer<TLcdDataModel> consumer) {
    if (aDataModels != null) {
      for (TLcdDataModel model : aDataModels) {
        consumer.accept(model);

        MappingAnnotation mappingAnnotation = model.getAnnotation(MappingAnnotation.class);
        if (mappingAnnotation != null) {
          aMappings.add(mappingAnnotation.getMapping());
        }
      }
    }
  }
}
