package com.luciad.ogc.filter2;

import com.luciad.internal.ogc.util.binding.DecoderBindingFactory;

/**
 * Holds the factory of the binding for the upper boundary type.
 */
@Deprecated
class EnvelopeBindingHolder {

  /**
   * Factory for the upper boundary binding.
   */
  static DecoderBindingFactory FACTORY = new EnvelopeBindingFactory();

}
