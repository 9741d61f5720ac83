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

/**
 * {@link ChildBinding ChildBinding} for text values that denote expressions.
 * Will add text or values to an {@link ExpressionBase} instance.
 */
@Deprecated
class TextBinding extends ChildBinding {
  /**
   * Static and final factory shared by all users.
   */
  static final ChildBindingFactory bindingFactory =
    new TextBindingFactory();

  public TextBinding(ChildBindingContext context, BindingSchema schema,
                     BindingType type,
                     ElementKey defaultKey,
                     ElementKey[] keys) {
    super(context, schema, type, defaultKey, keys);
  }

  /**
   * Empty elements are accepted, so an expression with no content is still bound.
   */
  public boolean acceptsEmpty(ElementBlock block) {
    return true;
  }

  /**
   * @throws ClassCastException if the elements contains incorrect types
   */
  public void setText(ElementInfo info, String value, ElementBlock block) {
    ((ExpressionBase) getBlockObject(block)).addContent(value);
  }

  /**
   * @throws ClassCastException if the elements contains incorrect types
   */
  public void setChild(ElementInfo info, Object value, ElementBlock block) {
    ((ExpressionBase) getBlockObject(block)).addContent(value);
  }
}
