package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.util.binding.ChildBindingFactory;

/**
 * Holder for a static binding factory for graphic fill children.
 */
@Deprecated
class ContentFactoryHolder {

  /**
   * Static and final, so the same factory is shared by every user.
   */
  static final ChildBindingFactory bindingFactory =
    new ContentRefFactory();
}
