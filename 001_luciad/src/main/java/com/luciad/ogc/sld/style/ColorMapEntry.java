/*
 * Fills a color map entry through the inherited fill setters, with the quantity stored as the
 * width; the data-type constructor sets no values.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;

import java.awt.Color;

/**
 * Describes a color map entry.
 *
 */

public class ColorMapEntry extends Fill {

  public ColorMapEntry() {
  }

  public ColorMapEntry(Color aColor, double aOpacity, double aQuantity, String label) {
    setColor(aColor);
    setOpacity(aOpacity);
    setWidth(aQuantity);
    setLabel(label);
  }

  public ColorMapEntry(TLcdDataType aDataType) {
    super(aDataType);
  }
}
