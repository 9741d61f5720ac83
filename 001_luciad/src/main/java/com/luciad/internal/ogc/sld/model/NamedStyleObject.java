/*
 * Wraps a generic data object typed by SldDataTypes.cssParameterType and exposes its first two
 * declared properties as a string name and an Expression style, both read and written through
 * getValue and setValue.
 */
package com.luciad.internal.ogc.sld.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

public class NamedStyleObject extends TLcdDataObject {

  /**
   * Both property handles are taken by position, so they hold only while the name and style stay
   * the first and second declared properties of cssParameterType.
   */
  static final TLcdDataProperty nameProperty = SldDataTypes.cssParameterType.getDeclaredProperties().get(0);
  static final TLcdDataProperty styleProperty = SldDataTypes.cssParameterType.getDeclaredProperties().get(1);

  public NamedStyleObject() {
    this(SldDataTypes.cssParameterType);
  }

  public NamedStyleObject(TLcdDataType dataType) {
    super(dataType);
  }

  public String getName() {
    return (String) getValue(nameProperty);
  }

  public void setName(String name) {
    setValue(nameProperty, name);
  }

  public Expression getStyle() {
    return (Expression) getValue(styleProperty);
  }

  public void setStyle(Expression style) {
    setValue(styleProperty, style);
  }
}
