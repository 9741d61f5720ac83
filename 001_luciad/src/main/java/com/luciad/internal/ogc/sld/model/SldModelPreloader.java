package com.luciad.internal.ogc.sld.model;

import com.luciad.datamodel.TLcdDataType;

/**
 * Class forcing the preload of the sld classes.
 */
class SldModelPreloader {

  /**
   * Only the static preload method is used, so no instance is created.
   */
  private SldModelPreloader() {
  }

  /**
   * Preloads the main classes of the SLD model
   */
  static void preloadTypes() {
    //Creating the instances loads these classes together with their super classes and interfaces.
    new CompositeRule((TLcdDataType) null);
    new ChildSymbolizer((TLcdDataType) null);
  }
}
