/*
 * Presents a channel-selection object as an ordered list of child elements: `f` gives the child
 * count, `p` gives the element name at an index, and `n` gives the value at that index. All three
 * choose the same mode by checking whether a GrayChannel value is present, which keeps them
 * consistent. With no gray value, the children are red, green and blue in that order; otherwise
 * there is only the gray child.
 */
package com.luciad.ogc.sld.binding;

import static com.luciad.ogc.sld.binding.SldElementNames.blueChannelElement;
import static com.luciad.ogc.sld.binding.SldElementNames.grayChannelElement;
import static com.luciad.ogc.sld.binding.SldElementNames.greenChannelElement;
import static com.luciad.ogc.sld.binding.SldElementNames.redChannelElement;

/**
 * Provides the channels of <ChannelSelection> elements: either red, green and blue, or gray.
 */
@Deprecated
class ChannelSelectionBinding extends com.luciad.format.xml.b.e {

  /**
   * Singleton instance of the ChannelSelection binding factory.
   */
  public static com.luciad.internal.ogc.util.b.e FACTORY = new ChannelSelectionBindingFactory();

  /**
   * Creates a new <code>ChannelSelectionBinding</code> object.
   */
  public ChannelSelectionBinding(com.luciad.format.xml.b.j aProvider,
                                 com.luciad.format.xml.b.i aBindingFactory,
                                 com.luciad.format.xml.K aRootName,
                                 com.luciad.format.xml.K[] aChildNames) {
    super(aProvider, aBindingFactory, aRootName, aChildNames);
  }

  /**
   * The count is 3 in the RGB case and 1 when a gray value is set, so `p` and `n` receive indices
   * 0 to 2 or only 0.
   */
  public int f(com.luciad.format.xml.q aBuilder, com.luciad.format.xml.t aValue) {
    com.luciad.ogc.sld.style.N sel = (com.luciad.ogc.sld.style.N) aValue.bcX();
    return sel.Xp("GrayChannel") == null ? 3 : 1;
  }

  public com.luciad.format.xml.K p(com.luciad.format.xml.q aBuilder,
                                   com.luciad.format.xml.t aParent,
                                   int aIndex) {
    com.luciad.ogc.sld.style.N sel = (com.luciad.ogc.sld.style.N) aParent.bcX();
    if (sel.Xp("GrayChannel") == null) {
      switch (aIndex) {
      case 0:
        return redChannelElement;
      case 1:
        return greenChannelElement;
      case 2:
      // Index 2 and any index beyond it give blue, so an index larger than the count from `f`
      // would yield blue again instead of throwing.
      default:
        return blueChannelElement;
      }
    }
    // With a gray value set, every index gives the gray element. Red, green or blue values that
    // are also present are not listed.
    return grayChannelElement;
  }

  /**
   * A red, green or blue value that was never set comes back as null from here, unchanged.
   */
  protected Object n(com.luciad.format.xml.q aBuilder, com.luciad.format.xml.t aValue, int aIndex) {
    com.luciad.ogc.sld.style.N sel = (com.luciad.ogc.sld.style.N) aValue.bcX();

    if (sel.Xp("GrayChannel") == null) {
      switch (aIndex) {
      case 0:
        return sel.Xp("RedChannel");
      case 1:
        return sel.Xp("GreenChannel");
      case 2:
      default:
        return sel.Xp("BlueChannel");
      }
    }
    return sel.Xp("GrayChannel");
  }
}
