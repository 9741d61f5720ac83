package com.luciad.ogc.filter2;

import com.luciad.internal.ogc.util.binding.DecoderBindingFactory;

/**
 * Holds the factory of the binding for the lower boundary type.
 */
@Deprecated
class ReferenceBindingHolder {

  /**
   * Factory for the lower boundary binding.
   */
  static DecoderBindingFactory FACTORY = new ReferenceBindingFactory();

}
