package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;

/**
 * Touches the style classes that the data model only names reflectively, so that they are kept
 * and loaded with the model.
 */
final class Loader {

  private Loader() {
  }

  static void load() {
    new Expression((TLcdDataType) null);
  }
}
