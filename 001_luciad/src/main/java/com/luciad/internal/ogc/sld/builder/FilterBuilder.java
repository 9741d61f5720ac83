package com.luciad.internal.ogc.sld.builder;

import com.luciad.ogc.filter.FilterCondition;
import com.luciad.ogc.filter.FilterExpression;
import com.luciad.ogc.filter.model.BinaryComparisonOperator;
import com.luciad.ogc.filter.model.Filter;
import com.luciad.ogc.filter.model.IsNullOperator;
import com.luciad.ogc.filter.model.LogicalOperator;
import com.luciad.ogc.filter.model.NotOperator;
import com.luciad.ogc.filter.model.PropertyName;

/**
 * Collects the filter condition of one rule and pushes it onto the rule stack when built.
 */
public class FilterBuilder<T> implements Producer<T> {

  private Producer<T> parent;
  private BuilderContext stack;
  private FilterCondition filter;
  private FilterExpression predicate;

  FilterBuilder(Producer<T> aParent, BuilderContext aStack, FilterCondition aFilter, FilterExpression aPredicate) {
    parent = aParent;
    stack = aStack;
    filter = aFilter;
    predicate = aPredicate;
  }

  /**
   * The stored predicate, such as a property name from withProperties, is the left operand and
   * aPredicate the right. Clearing it makes a later requireNotNull throw.
   */
  public FilterBuilder<T> withPredicate(FilterExpression aPredicate) {
    filter = new BinaryComparisonOperator(1, predicate, aPredicate);
    predicate = null;
    return this;
  }

  public FilterBuilder<T> negate() {
    filter = new NotOperator(filter);
    predicate = null;
    return this;
  }

  public FilterBuilder<T> andWith(FilterCondition aPropertyOperator) {
    filter = new LogicalOperator(1, new FilterCondition[]{filter, aPropertyOperator});
    return this;
  }

  public FilterBuilder<T> orWith(FilterCondition aPropertyOperator) {
    filter = new LogicalOperator(2, new FilterCondition[]{filter, aPropertyOperator});
    return this;
  }

  /**
   * Replaces any condition built so far instead of combining with it.
   */
  public FilterBuilder<T> requireNotNull() {
    if (predicate instanceof PropertyName) {
      filter = new NotOperator(new IsNullOperator((PropertyName)predicate));
    } else {
      throw new IllegalArgumentException("NotNull can only be used with a TLcdOGCPropertyName, but got: " + predicate);
    }
    return this;
  }

  public StyleBuilder<T> endFilter() {
    return new StyleBuilder<T>(this, stack);
  }

  /**
   * Always pushes exactly one item, null when there is no condition, because NestedBuilder.build
   * pops the filter before the symbolizers below it.
   */
  @Override
  public T build() {
    if (filter != null) {
      stack.push(new Filter(filter));
    } else {
      stack.push(null);
    }
    return parent.build();
  }

}
