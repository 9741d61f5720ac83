package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.BindingSchema;
import com.luciad.format.xml.ElementBlock;
import com.luciad.format.xml.ElementInfo;
import com.luciad.format.xml.ElementKey;
import com.luciad.format.xml.binding.BindingType;
import com.luciad.format.xml.binding.ChildBinding;
import com.luciad.format.xml.binding.ChildBindingContext;
import com.luciad.internal.ogc.util.binding.ChildBindingFactory;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.DefaultMark;
import com.luciad.ogc.sld.style.ExpressionBase;

/**
 * An {@link ChildBinding ChildBinding} for children of a
 * {@link DefaultMark}.
 * Takes instances of types
 * {@link ExpressionBase}
 * and {@link CssFillStyle},
 * and sets them as proper attributes on a {@link DefaultMark}.
 */
@Deprecated
class AttributeChildBinding extends ChildBinding {
  /**
   * Static and final factory shared by all users.
   */
  static final ChildBindingFactory bindingFactory =
    new SymbolizerBindingFactory();

  public AttributeChildBinding(ChildBindingContext context, BindingSchema schema,
                               BindingType type,
                               ElementKey defaultKey,
                               ElementKey[] keys) {
    super(context, schema, type, defaultKey, keys);
  }

  /**
   * @throws ClassCastException If the value does not have the type expected for its element
   */
  public void setChild(ElementInfo info, Object value, ElementBlock block) {
    // The block object must be a DefaultMark, or a ClassCastException is thrown.
    DefaultMark m = (DefaultMark) getBlockObject(block);
    ElementKey kind = info.getKey();
    // Radius must be an ExpressionBase and fill a CssFillStyle. A repeated element overwrites the
    // earlier value, and any other key throws IllegalArgumentException.
    if (SldQNames.radiusElement.equals(kind))
      m.setName((ExpressionBase) value);
    else if (SldQNames.fillElement.equals(kind))
      m.setGeometry((CssFillStyle) value);
    else
      throw new IllegalArgumentException("Unexpected element " + kind);
  }
}
