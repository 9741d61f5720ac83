/*
 * Holds the filter encoder factories and registers one encoder per factory with an
 * EncoderRegistry. registerEncoders walks ENCODERS in array order. For each factory it reads the
 * element name, the sub-element names and the target class, then builds a fresh encoder from the
 * supplied context, element factory and type binding.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.ElementFactory;
import com.luciad.format.xml.encoder.EncoderContext;
import com.luciad.format.xml.encoder.EncoderRegistry;
import com.luciad.format.xml.encoder.ModelTypeBinding;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;

/**
 * <p>Registration of all the encoders for the filter domain</p>
 */
@Deprecated
public class FilterCodecRegistry {

  /**
   * <p>Used to register all the encoders belonging to the filter model</p>
   */
  public static final EncoderFactory[] ENCODERS = {
          SpatialOperatorEncoder.factory,
          ScalarCapabilitiesEncoder.factory,
          FunctionsEncoder.factory,
          IdFilterCapabilitiesEncoder.factory,
          SpatialOperatorsEncoder.spatialOperatorsFactory,
          ComparisonOperatorsEncoder.factory,
          SpatialCapabilitiesWriter.factory,
          NameListEncoder.factory,
          NameListEncoderAlt.factory,
          SpatialOperatorNameEncoder.ENCODER,
          FunctionNamesEncoder.factory,
          FilterCapabilitiesEncoder.ENCODER,
          ComparisonOperatorTypeEncoder.factory,
          FunctionNameEncoder.factory,
          LegacyFilterEncoder.factory,
          ArithmeticOperatorsEncoder.arithmeticFactory,
          LegacyTypeEncoder.factory,
          GeometryOperandsEncoder.geometryOperandsFactory,
  };

  public static void registerEncoders(EncoderRegistry aCodecRegistry, EncoderContext aEncoderContext, ElementFactory aElementFactory, ModelTypeBinding aModelTypeBinding) {
    //register the encoders belonging to this model extension
    for (int i = 0; i < ENCODERS.length; i++) {
      EncoderFactory codecFactory = ENCODERS[i];
      // Names are fetched twice per factory, once as the registry key and once for the encoder.
      // FilterCapabilitiesEncoderFactory, for example, builds a new one-element array on each
      // call, so the two arrays are distinct but equal.
      aCodecRegistry.registerEncoder(codecFactory.getElementName(), codecFactory.getSubElementNames(),
                             codecFactory.getTargetClass(), codecFactory.create(aEncoderContext, aElementFactory, aModelTypeBinding, codecFactory.getElementName(), codecFactory.getSubElementNames()));
    }


  }


}
