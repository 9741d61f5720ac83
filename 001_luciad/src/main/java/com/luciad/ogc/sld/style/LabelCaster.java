/*
 * Casts a generic SLD element to a label, throwing ClassCastException for any other element type.
 */
package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;

class LabelCaster implements Converter<Label, SldElementBase> {

  @Override
  public Label convert( SldElementBase aObjectToCast ) {
    return (Label) aObjectToCast;
  }
}
