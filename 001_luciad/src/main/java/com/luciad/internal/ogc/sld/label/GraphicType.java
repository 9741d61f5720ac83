package com.luciad.internal.ogc.sld.label;

/**
 * The type of graphic that is rendered for a graphic label.
 */
public enum GraphicType {

  /**
   * An icon.
   */
  ICON,

  /**
   * A box like fill-area.
   */
  BOX
}
