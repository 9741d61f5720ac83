/*
 * Holds one shared factory that builds default setter binders for the legend graphic element.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.util.binder.SetterBinderFactory;

@Deprecated
class FactoryHolder {
  static final SetterBinderFactory factory = new ReaderBinderFactory();
}
