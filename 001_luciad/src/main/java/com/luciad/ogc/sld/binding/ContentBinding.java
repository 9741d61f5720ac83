/*
 * Maps a Graphic onto an indexed list of child elements for the list-binding framework. The first
 * getElementCount() indexes are the graphic's stored elements, and three fixed slots follow.
 * childKind and childValue use the same index arithmetic, so each kind stays paired with its
 * value. For a graphic with 2 elements countChildren gives 5: indexes 0 and 1 are the elements, 2
 * is opacity with getFill(), 3 is size with getStroke(), and 4 is rotation with getLabel().
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementInfo;
import com.luciad.format.xml.ElementKey;
import com.luciad.format.xml.ObjectNode;
import com.luciad.format.xml.binding.BindingType;
import com.luciad.format.xml.binding.ChildListBinding;
import com.luciad.format.xml.binding.ListBindingContext;
import com.luciad.internal.ogc.util.binding.ChildListBindingFactory;
import com.luciad.ogc.sld.style.Graphic;

/**
 * {@link ChildListBinding ChildListBinding}
 * for the children of a {@link Graphic}: its marks and external graphics,
 * followed by the opacity, size and rotation elements.
 */
@Deprecated
class ContentBinding extends ChildListBinding {
  public static ChildListBindingFactory factory = new ContentBindingFactory();

  public ContentBinding(ListBindingContext context, BindingType type,
                        ElementKey defaultKey,
                        ElementKey[] keys) {
    super(context, type, defaultKey, keys);
  }

  protected boolean accepts(ElementInfo info, ObjectNode parent) {
    return true;
  }

  public int countChildren(ElementInfo info, ObjectNode parent) {
    // The +3 counts the three fixed trailing slots and must match the switch cases in childKind
    // and childValue.
    return ((com.luciad.ogc.sld.style.Graphic) parent.getObject()).getElementCount() + 3;
  }

  public ElementKey childKind(ElementInfo info, ObjectNode parent, int index) {
    Graphic g = (com.luciad.ogc.sld.style.Graphic) parent.getObject();
    // isMarkAt returning true picks the external graphic element; false picks the mark element.
    if (index < g.getElementCount())
      return g.isMarkAt(index) ? SldQNames.externalGraphicElement : SldQNames.markElement;
    else
      switch (index - g.getElementCount()) {
        case 0: return SldQNames.opacityElement;
        case 1: return SldQNames.sizeElement;
        // Index elementCount+2 and any larger index land here.
        default: return SldQNames.rotationElement;
      }
  }

  /** @throws ClassCastException */
  protected Object childValue(ElementInfo info, ObjectNode parent, int index) {
    Graphic g = (Graphic) parent.getObject();
    if (index < g.getElementCount())
      return g.getElementAt(index);
    else
      switch (index - g.getElementCount()) {
        // The offset from getElementCount() must match childKind so that opacity is paired with
        // getFill().
        case 0: return g.getFill();
        case 1: return g.getStroke();
        default: return g.getLabel();
      }
  }
}
