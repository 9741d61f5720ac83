/*
 * Tests whether any value from the left operand intersects any value from the right. Each side,
 * either a single value or a List, is converted with TemporalOperatorCompiler.toPeriod, and all
 * pairs are tried until one intersects.
 */
package com.luciad.ogc.evaluator;

import com.luciad.shape.Shape;
import com.luciad.shape.ShapeIntersections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ShapeIntersectsEvaluator implements Evaluator {

  final Evaluator left;

  final Evaluator right;

  ShapeIntersectsEvaluator(Evaluator left, Evaluator right) {
    this.left = left;
    this.right = right;
  }

  @Override
  public Object evaluate(Object object) {
    Object l = left.evaluate(object);
    Object r = right.evaluate(object);

    List<? extends Shape> ls = toShapes(l);
    List<? extends Shape> rs = toShapes(r);

    // A null operand gives FALSE rather than null, and an empty list also ends in FALSE because no
    // pair is tried.
    if (ls == null || rs == null) return Boolean.FALSE;

    // Test all pairs:
    for (Shape a : ls) {
      for (Shape b : rs) {
        if (ShapeIntersections.intersects(a, b)) {
          return Boolean.TRUE;
        }
      }
    }
    return Boolean.FALSE;
  }

  private List<? extends Shape> toShapes(Object a) {
    if (a instanceof List list) {
      List<Shape> ls = new ArrayList<>();
      for (Object o : list) {
        ls.add(TemporalOperatorCompiler.toPeriod(o));
      }
      return ls;
    } else {
      if (a != null) {
        return Collections.singletonList(TemporalOperatorCompiler.toPeriod(a));
      } else {
        return null;
      }
    }
  }

}
