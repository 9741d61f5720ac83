/*
 * Base for spatial filter functions that take three arguments: the object's geometry, a user shape
 * and the user's reference. apply turns the first argument into a list of non-null shapes and
 * builds a relation calculator from the reference through SpatialOperators.createCalculator. It
 * then hands the shapes and the calculator to the subclass's evaluate.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.internal.relation.RelationCalculator;
import com.luciad.ogc.evaluator.EvaluatorContext;
import com.luciad.ogc.evaluator.XPathStepsProvider;
import com.luciad.reference.ModelReference;
import com.luciad.shape.Shape;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

abstract class AbstractSpatialFunction implements XPathStepsProvider {
  @SuppressWarnings("unchecked")
  @Override
  public final Object apply(Object[] args, Object current, EvaluatorContext context) {
    List<Shape> objectValueRaw = args[0] instanceof List ?
                                 (List) args[0] :
                                 (List) Collections.singletonList((Shape) args[0]);
    // Elements are cast before nulls are dropped. A null argument, or a list holding only nulls,
    // ends up empty and yields null below. A non-shape element throws ClassCastException.
    List<Shape> objectValues = objectValueRaw.stream()
        .map(Shape.class::cast)
        .filter(Objects::nonNull)
        .collect(Collectors.toList());
    Shape userShape = (Shape) args[1];
    ModelReference userReference = (ModelReference) args[2];
    if (userShape == null || objectValues.isEmpty()) {
      return null;
    }
    RelationCalculator calc = SpatialOperators.createCalculator(userReference);

    return evaluate(objectValues, userShape, calc);
  }

  protected abstract Object evaluate(List<Shape> objectValue, Shape userValue, RelationCalculator calc);

  @Override
  public final int getArgumentCount() {
    return 3;
  }
}
