package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.util.binding.ChildBindingFactory;

/**
 * Holder for a static binding factory for graphic stroke children.
 */
@Deprecated
class ContentRefHolder {

  /**
   * Static and final, so one factory is shared.
   */
  static final ChildBindingFactory bindingFactory =
    new TextRefFactory();
}
