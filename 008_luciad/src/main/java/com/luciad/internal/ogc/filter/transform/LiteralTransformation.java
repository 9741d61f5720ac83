/*
 * Converts between a filter Literal and an FES 2.0 Literal data object through that object's
 * content collection. Lists are spread into the content, and single-entry content is unwrapped
 * again on the way back.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.internal.ogc.filter.fes20.Fes20Types;
import com.luciad.ogc.filter.Literal;
import com.luciad.text.DateFormatter;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

class LiteralTransformation extends ALcdObjectTransformation {

  /**
   * Turns Date values into text in transform. invert does no parsing, so a Date comes back as the
   * formatted value.
   */
  private DateFormatter dateFormat = new DateFormatter();

  /**
   * Supplies the content property in both directions. transform creates a Fes20Types.LITERAL_TYPE
   * instance but looks the property up on this type, so the two must describe the same property.
   */
  final TLcdDataType type;

  LiteralTransformation(TLcdDataType aType) {
    type = aType;
  }

  @Override
  public Object transform(Object aO, Map<Object, Object> aMap) {
    Literal literal = (Literal) aO;
    ILcdDataObject object = Fes20Types.LITERAL_TYPE.newInstance();
    Collection content = (Collection) object.getValue(type.getProperty("content"));

    // The elements of a List value are added one by one. Any other value is added as a single
    // entry.
    if (literal.getValue() instanceof List) {
      content.addAll((List) literal.getValue());
    } else {
      content.add(literal.getValue() instanceof Date ? dateFormat.format(literal.getValue()) : literal.getValue());
    }
    return object;
  }

  @Override
  public Object invert(Object aO, Map<Object, Object> aMap) {
    ILcdDataObject object = (ILcdDataObject) aO;
    Object literal = object.getValue(type.getProperty("content"));
    // A one-entry list is unwrapped, so a Literal holding 5 comes back holding 5 rather than a
    // list. Empty and multi-entry content stays a list.
    if (literal instanceof List && ((List) literal).size() == 1) { // simplify single-valued lists
      return new Literal(((List) literal).get(0));
    } else {
      return new Literal(literal);
    }
  }
}
