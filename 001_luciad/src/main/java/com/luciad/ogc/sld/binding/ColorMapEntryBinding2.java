/*
 * Presents a color-map entry as a list of XML attributes: `e` gives the count, `k` the attribute
 * name at an index and `l` its value. `k` and `l` use the same order: color, opacity, quantity,
 * label. The count is 3 without a label and 4 with one, so index 3 is only reached when a label is
 * set. The color is written as a `#` followed by six hex digits.
 */
package com.luciad.ogc.sld.binding;

import static com.luciad.ogc.sld.binding.SldElementNames.colorAttribute;
import static com.luciad.ogc.sld.binding.SldElementNames.labelAttribute;
import static com.luciad.ogc.sld.binding.SldElementNames.opacityAttribute;
import static com.luciad.ogc.sld.binding.SldElementNames.quantityAttribute;

@Deprecated
class ColorMapEntryBinding2 extends com.luciad.format.xml.b.e {

  /**
   * Six zeros, one for each hex digit of a 24-bit RGB value; toHexColor uses part of this string
   * to left-pad short hex strings.
   */
  private static final String HEX_PADDING = "000000";

  /**
   * Singleton instance of the ColorMapEntry binding factory.
   */
  public static com.luciad.internal.ogc.util.b.e FACTORY = new ColorMapEntryBindingFactory2();

  /**
   * Creates a new <code>ColorMapEntryBinding2</code> object.
   */
  public ColorMapEntryBinding2(com.luciad.format.xml.b.j aProvider,
                               com.luciad.format.xml.m aSchema,
                               com.luciad.format.xml.b.i aBindingFactory,
                               com.luciad.format.xml.K aRootName,
                               com.luciad.format.xml.K[] aChildNames) {
    super(aProvider, aBindingFactory, aRootName, aChildNames);
  }

  /**
   * Index 1 pairs opacityAttribute with `aJF()` and index 2 pairs quantityAttribute with `fSA()`;
   * this order must match `k`.
   */
  protected Object l(com.luciad.format.xml.q aBuilder, com.luciad.format.xml.t aValue, int aIndex) {
    com.luciad.ogc.sld.style.P entry = (com.luciad.ogc.sld.style.P) aValue.bcX();
    switch (aIndex) {
    case 0:
      return toHexColor(entry);
    case 1:
      return entry.aJF();
    case 2:
      return entry.fSA();
    case 3:
    // Index 3 and any index beyond it return the label.
    default:
      return entry.getLabel();
    }
  }

  private static String toHexColor(com.luciad.ogc.sld.style.P entry) {
    // Packs red, green and blue into the low 24 bits, with no alpha. For example, red 0, green 255
    // and blue 16 give 0x00FF10, which is 65296.
    int color = entry.getColor().getRed() << 16 | entry.getColor().getGreen() << 8 | entry.getColor().getBlue();
    String s = Integer.toHexString(color);
    // Adds 6 minus length zeros in front. For 65296, toHexString gives "ff10", so two zeros are
    // added and the result is "#00ff10", in lower case.
    return "#" + HEX_PADDING.substring(s.length()) + s;
  }

  protected com.luciad.format.xml.K k(com.luciad.format.xml.q aBuilder,
                                      com.luciad.format.xml.t aParent,
                                      int aIndex) {
    switch (aIndex) {
    case 0:
      return colorAttribute;
    case 1:
      return opacityAttribute;
    case 2:
      return quantityAttribute;
    case 3:
    default:
      return labelAttribute;
    }
  }

  protected int e(com.luciad.format.xml.q aBuilder, com.luciad.format.xml.t aValue) {
    com.luciad.ogc.sld.style.P entry = (com.luciad.ogc.sld.style.P) aValue.bcX();
    // The label is counted only when it is non-null, so `l` never has to return a null label.
    // Opacity and quantity are always counted.
    return 3 + (entry.getLabel() == null ? 0 : 1);
  }

}
