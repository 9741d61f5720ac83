/*
 * Accumulates one optional filter condition for a rule, combining it step by step. On build it
 * pushes that condition onto the shared BuilderContext, wrapped in a TLcdOGCFilter or as null, and
 * then hands control to the parent producer. A pending predicate holds a left-hand expression
 * until withPredicate turns it into an equality or requireNotNull turns it into a not-null test.
 */
package com.luciad.internal.ogc.sld.builder;

import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCIsNullOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;
import com.luciad.ogc.filter.model.TLcdOGCNotOperator;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;

public class FilterBuilder<T> implements Producer<T> {

  private Producer<T> parent;
  private BuilderContext stack;
  private ILcdOGCCondition filter;
  private ILcdOGCExpression predicate;

  FilterBuilder(Producer<T> aParent, BuilderContext aStack, ILcdOGCCondition aFilter, ILcdOGCExpression aPredicate) {
    parent = aParent;
    stack = aStack;
    filter = aFilter;
    predicate = aPredicate;
  }

  /**
   * Compares the pending predicate with the argument for equality, replacing any earlier
   * condition; e.g. a property name and the literal "3" become property = "3".
   */
  public FilterBuilder<T> withPredicate(ILcdOGCExpression aPredicate) {
    filter = new TLcdOGCBinaryComparisonOperator(TLcdOGCBinaryComparisonOperator.EQUAL, predicate, aPredicate);
    predicate = null;
    return this;
  }

  /**
   * Clearing the predicate means a later requireNotNull throws.
   */
  public FilterBuilder<T> negate() {
    filter = new TLcdOGCNotOperator(filter);
    predicate = null;
    return this;
  }

  public FilterBuilder<T> andWith(ILcdOGCCondition aPropertyOperator) {
    filter = new TLcdOGCBinaryLogicOperator(TLcdOGCBinaryLogicOperator.AND, filter, aPropertyOperator);
    return this;
  }

  public FilterBuilder<T> orWith(ILcdOGCCondition aPropertyOperator) {
    filter = new TLcdOGCBinaryLogicOperator(TLcdOGCBinaryLogicOperator.OR, filter, aPropertyOperator);
    return this;
  }

  /**
   * Only works on a pending property name, and it replaces the current condition instead of
   * combining with it.
   */
  public FilterBuilder<T> requireNotNull() {
    if (predicate instanceof TLcdOGCPropertyName) {
      filter = new TLcdOGCNotOperator(new TLcdOGCIsNullOperator((TLcdOGCPropertyName)predicate));
    } else {
      throw new IllegalArgumentException("NotNull can only be used with a TLcdOGCPropertyName, but got: " + predicate);
    }
    return this;
  }

  public StyleBuilder<T> endFilter() {
    return new StyleBuilder<T>(this, stack);
  }

  @Override
  public T build() {
    // A null entry is pushed even without a filter, so the parent always finds one stack slot to
    // pop for it.
    if (filter != null) {
      stack.push(new TLcdOGCFilter(filter));
    } else {
      stack.push(null);
    }
    return parent.build();
  }

}
