package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

abstract class TextElement extends TLcdDataObject {

  /**
   * Index 0 must stay the text property in the declaration order of linePlacementType.
   */
  static final TLcdDataProperty textProperty = SldDataTypes.linePlacementType.getDeclaredProperties().get(0);

  public TextElement() {
    this(SldDataTypes.linePlacementType);
  }

  /**
   * aType must carry the properties of linePlacementType, since textProperty is resolved against
   * it.
   */
  public TextElement(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Retrieves the value of property {@code "text"}.
   *
   * @return the value of property {@code "text"}. {@code null} means that this object doesn't contain a value for property {@code "text"}.
   */
  public Expression getText() {
    return (Expression) getValue(textProperty);
  }

  /**
   * Sets the value of property {@code "text"} to {@code aText}.
   * <p/>
   * If {@code aText} is {@code null}, property {@code text} will be removed from this object.
   *
   * @param aText the new value for property {@code "text"}, or {@code null}.
   */
  public void setText(Expression aText) {
    setValue(textProperty, aText);
  }
}
