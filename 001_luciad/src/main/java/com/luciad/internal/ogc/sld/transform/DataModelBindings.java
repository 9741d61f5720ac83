package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.transformation.TLcdDataModelMapping;
import com.luciad.format.xml.bind.schema.DecoderElement;
import com.luciad.format.xml.bind.schema.EncoderElement;
import com.luciad.format.xml.bind.schema.SchemaConfiguration;
import com.luciad.format.xml.bind.schema.SchemaDecoder;
import com.luciad.format.xml.bind.schema.SchemaEncoder;
import com.luciad.internal.format.xml.bind.schema.SchemaSettingsUtil;
import com.luciad.internal.ogc.constants.MappingAnnotation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

/**
 * Builds schema decoders and encoders whose binding context also carries the data model mappings
 * found on the given models.
 */
public class DataModelBindings {

  public static SchemaDecoder createDecoder(List<DecoderElement> aRootElements, Collection<TLcdDataModel> aDataModels) {
    SchemaConfiguration bindingContext = new SchemaConfiguration();
    bindingContext.add(BindingContextFactory.createBindingContext());

    List<TLcdDataModelMapping> mappings = new ArrayList<>();
    // The list is handed over empty and filled by collectMappings afterwards, so the binder must
    // keep this same list instance.
    SchemaDecoder dec = new AnnotatedBinder(aRootElements, null, bindingContext, mappings);
    SchemaSettingsUtil.configure(dec.getSettings(), true);

    collectMappings(aDataModels, mappings, dec::addDataModel);

    return dec;
  }

  public static SchemaEncoder createEncoder(List<EncoderElement> aRootElements, Collection<TLcdDataModel> aDataModels) {
    SchemaConfiguration bindingContext = new SchemaConfiguration();
    bindingContext.add(BindingContextFactory.createBindingContext());

    List<TLcdDataModelMapping> mappings = new ArrayList<>();
    SchemaEncoder enc = new AnnotatedSchemaBinder(aRootElements, bindingContext, mappings);
    SchemaSettingsUtil.configure(enc.getSettings(), true);

    collectMappings(aDataModels, mappings, enc::addDataModel);
    return enc;
  }

  /**
   * Registers every model with the consumer and keeps the mapping of each model that carries a
   * MappingAnnotation; a null collection adds nothing.
   */
  private static void collectMappings(Collection<TLcdDataModel> aDataModels, List<TLcdDataModelMapping> aMappings, Consumer<TLcdDataModel> consumer) {
    if (aDataModels != null) {
      for (TLcdDataModel model : aDataModels) {
        consumer.accept(model);

        MappingAnnotation mappingAnnotation = (MappingAnnotation) model.getAnnotation(MappingAnnotation.class);
        if (mappingAnnotation != null) {
          aMappings.add(mappingAnnotation.getMapping());
        }
      }
    }
  }
}
