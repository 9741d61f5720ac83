/*
 * Used with Stream.flatMap to replace, recursively, each logic operator of the root's type with
 * its operands, so AND(a, AND(b, c)) streams a, b and c; any other condition, including a nested
 * OR, passes through as is.
 */
package com.luciad.ogc.evaluator;

import com.luciad.ogc.filter.Condition;
import com.luciad.ogc.filter.BinaryLogic;

import java.util.function.Function;
import java.util.stream.Stream;

class OperatorFlattener implements Function<Condition, Stream<Condition>> {

  final BinaryLogic operator;

  OperatorFlattener(BinaryLogic filter) {
    this.operator = filter;
  }

  public Stream<Condition> flatten(Condition c) {
    if (c instanceof BinaryLogic && ((BinaryLogic) c).getType() == operator.getType()) {
      return ((BinaryLogic) c).getOperands().stream().flatMap(this);
    } else {
      return Stream.of(c);
    }
  }

  @Override
  public Stream<Condition> apply(Condition condition) {
    return flatten(condition);
  }
}
