/*
 * Converts a LikePredicate to an FES PropertyIsLike data object and back. The wildcard,
 * single-character and escape characters are stored as one-character strings. The expression list
 * holds the property expression followed by the pattern. invert requires exactly these two entries
 * and reads the first as a PropertyName and the second as a Literal.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.datamodel.transformation.ILcdObjectTransformation;
import com.luciad.datamodel.transformation.TLcdObjectTransformationProvider;
import com.luciad.internal.ogc.filter.fes20.Fes20Types;
import com.luciad.ogc.filter.FilterDataModel;
import com.luciad.ogc.filter.LikePredicate;
import com.luciad.ogc.filter.Literal;
import com.luciad.ogc.filter.PropertyName;

import java.util.List;
import java.util.Map;

/**
 * Transformation from a LikePredicate instance to a fes PropertyIsLike element.
 */
class PropertyIsLikeTransformation extends ALcdObjectTransformation {

  /**
   * Resolves operand transformations in transform; in invert it is passed to
   * ExpressionTransformations and also supplies the Literal transformation's inverse.
   */
  final TLcdObjectTransformationProvider provider;

  PropertyIsLikeTransformation(TLcdObjectTransformationProvider aProvider) {
    provider = aProvider;
  }

  @Override
  public Object transform(Object aO, Map<Object, Object> aMap) {
    LikePredicate predicate = (LikePredicate) aO;
    ILcdDataObject object = Fes20Types.PROPERTY_IS_LIKE_TYPE.newInstance();
    // Each char becomes a one-character string, so a wildcard of '*' is stored as "*".
    object.setValue("wildCard", Character.toString(predicate.getWildCard()));
    object.setValue("singleChar", Character.toString(predicate.getSingleChar()));
    object.setValue("escapeChar", Character.toString(predicate.getEscape()));
    object.setValue("matchCase", predicate.isMatchCase());
    TLcdDataProperty exp = Fes20Types.PROPERTY_IS_LIKE_TYPE.getProperty("expression");
    List<Object> expressions = (List<Object>) object.getValue(exp);
    // The expression is appended before the pattern. invert depends on this order, reading index 0
    // as the property and index 1 as the pattern.
    ILcdObjectTransformation transformation1 = provider.getObjectTransformation(predicate.getExpression().getDataType(), exp.getType());
    expressions.add(transformation1.transform(predicate.getExpression(), aMap));
    ILcdObjectTransformation transformation2 = provider.getObjectTransformation(predicate.getPattern().getDataType(), exp.getType());
    expressions.add(transformation2.transform(predicate.getPattern(), aMap));
    return object;
  }

  @Override
  protected Object invert(Object aO, Map<Object, Object> aMap) {
    ILcdDataObject object = (ILcdDataObject) aO;
    LikePredicate predicate = new LikePredicate();
    // Only the first character of each attribute is used. An empty string throws
    // StringIndexOutOfBoundsException, and an absent attribute throws NullPointerException.
    predicate.setValue("wildCard", ((String) object.getValue("wildCard")).charAt(0));
    predicate.setValue("singleChar", ((String) object.getValue("singleChar")).charAt(0));
    predicate.setValue("escapeChar", ((String) object.getValue("escapeChar")).charAt(0));
    predicate.setValue("matchCase", object.getValue("matchCase"));
    List<Object> expressions = (List<Object>) object.getValue("expression");
    // Any count other than two is rejected, so a PropertyIsLike missing its pattern fails here and
    // not at the index lookups.
    if (expressions.size() != 2) {
      throw new IllegalArgumentException("Unexpected content in PropertyIsLike element; expected ValueReference and Literal.");
    } else {
      // The first operand is converted by whichever transformation ExpressionTransformations picks
      // for it. If that does not yield a PropertyName, the cast throws ClassCastException.
      predicate.setExpression((PropertyName) ExpressionTransformations.forValue(expressions.get(0), provider).transform(expressions.get(0), aMap));
      // The pattern always goes through the inverse of the registered
      // filter-Literal-to-FES-Literal transformation, whatever type the second entry actually has.
      predicate.setPattern((Literal) provider.getObjectTransformation(FilterDataModel.LITERAL_TYPE, Fes20Types.LITERAL_TYPE).getInverse().transform(expressions.get(1), aMap));
      return predicate;
    }
  }
}
