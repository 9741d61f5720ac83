package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.BindingSchema;
import com.luciad.format.xml.ElementBlock;
import com.luciad.format.xml.ElementInfo;
import com.luciad.format.xml.ElementKey;
import com.luciad.format.xml.binding.BindingType;
import com.luciad.format.xml.binding.ChildBinding;
import com.luciad.format.xml.binding.ChildBindingContext;
import com.luciad.internal.ogc.util.binding.ChildBindingFactory;
import com.luciad.ogc.sld.style.ExpressionBase;
import com.luciad.ogc.sld.style.Graphic;

/**
 * An {@link ChildBinding ChildBinding} for children of a
 * {@link Graphic}.
 * Takes marks, external graphics and instances of type {@link ExpressionBase}
 * and sets them as proper content on a {@link Graphic}.
 */
@Deprecated
class ContentChildBinding extends ChildBinding {
  /**
   * Static and final factory, shared by all users of this binding.
   */
  static final ChildBindingFactory bindingFactory =
    new ContentChildFactory();

  public ContentChildBinding(ChildBindingContext context, BindingSchema schema, BindingType type,
                               ElementKey defaultKey,
                               ElementKey[] keys) {
    super(context, schema, type, defaultKey, keys);
  }

  /**
   * @throws ClassCastException If the value does not have the type expected for its element
   */
  public void setChild(ElementInfo info, Object value, ElementBlock block) {
    // The block object must be a Graphic; any other type fails with a ClassCastException.
    Graphic graphic = (Graphic) getBlockObject(block);
    ElementKey kind = info.getKey();
    // External graphics and marks go into one list, in the order they arrive, so the document
    // order is kept.
    if (SldQNames.externalGraphicElement.equals(kind)) {
      graphic.addElement(value);
    }
    else if (SldQNames.markElement.equals(kind)) {
      graphic.addElement(value);
    }
    else if (SldQNames.opacityElement.equals(kind)) {
      // The opacity value is stored through setFill, size through setStroke and rotation through
      // setLabel. A repeated element replaces the earlier value.
      graphic.setFill((ExpressionBase) value);
    }
    else if (SldQNames.sizeElement.equals(kind)) {
      graphic.setStroke((ExpressionBase) value);
    }
    else if (SldQNames.rotationElement.equals(kind)) {
      graphic.setLabel((ExpressionBase) value);
    }
    else {
      // Any other element key is rejected rather than ignored.
      throw new IllegalArgumentException("Unexpected element " + kind);
    }
  }
}
