/*
 * Exposes a DefaultMark to the list-binding framework as exactly two children, pairing element
 * kinds with values by index. countChildren fixes the count at 2, and childKind and childValue
 * must agree per index: index 0 gives the radius element with the mark's name, and every other
 * index gives the fill element with its geometry. AttributeBindingFactory creates the instances.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementInfo;
import com.luciad.format.xml.ElementKey;
import com.luciad.format.xml.ObjectNode;
import com.luciad.format.xml.binding.BindingType;
import com.luciad.format.xml.binding.ChildListBinding;
import com.luciad.format.xml.binding.ListBindingContext;
import com.luciad.internal.ogc.util.binding.ChildListBindingFactory;
import com.luciad.ogc.sld.style.DefaultMark;

/**
 * {@link ChildListBinding ChildListBinding}
 * for the two children of a {@link DefaultMark}.
 */
@Deprecated
class AttributeBinding extends ChildListBinding {
  /**
   * Not final, so any code in the package can replace the shared factory.
   */
  public static ChildListBindingFactory factory = new AttributeBindingFactory();

  public AttributeBinding(ListBindingContext context, BindingType type,
    ElementKey defaultKey,
    ElementKey[] keys) {
    super(context, type, defaultKey, keys);
  }

  protected boolean accepts(ElementInfo info, ObjectNode parent) {
    // Every element and parent is accepted, so this binding does no filtering.
    return true;
  }

  public int countChildren(ElementInfo info, ObjectNode parent) {
    return 2;
  }

  protected ElementKey childKind(ElementInfo info, ObjectNode parent,
    int index) {
    // Only index 0 is special; 1 and any larger index all fall to the fill element, which is why
    // countChildren must stay at 2.
    switch (index) {
      case 0: return SldQNames.radiusElement;
        default: return SldQNames.fillElement;
    }
  }

  /** @throws ClassCastException */
  protected Object childValue(ElementInfo info, ObjectNode parent, int index) {
    DefaultMark m = (DefaultMark) parent.getObject();
    switch (index) {
      case 0: return m.getName();
      default: return m.getGeometry();
    }
  }
}
