/*
 * Builds one Rule, optionally holding nested child rules, on a BuilderContext stack that it shares
 * with the FilterBuilder it hands out and with its parent producer. Its build pops the filter and
 * the symbolizer array below it. It puts them on a plain Rule, or on a CompositeRule when a type
 * mapping or children exist, pushes that rule, and then calls the parent's build, which takes the
 * rule off again. Child rules are built on a separate stack and come back through ChildStep.
 */
package com.luciad.internal.ogc.sld.builder;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.filter.FilterUtil;
import com.luciad.internal.ogc.sld.model.CompositeRule;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.sld.style.Rule;
import com.luciad.ogc.sld.style.SldElementBase;

import java.util.ArrayList;
import java.util.List;

public class NestedBuilder<C, T extends Producer<C>> implements Producer<C> {

  private T parent;
  BuilderContext stack;
  private boolean notNull = false;
  private boolean repeated = false;
  private TLcdOGCPropertyName typeMapping;
  /**
   * Filled by ChildStep.endChild as each child builder finishes, in that order.
   */
  List<Rule> children = new ArrayList<Rule>();

  public NestedBuilder() {
    // Without a given parent the builder ends at a ResultStep, so build returns the finished Rule
    // itself.
    parent = (T)new ResultStep(this);
    stack = new BuilderContext(null);
  }

  public NestedBuilder(TLcdDataType aDataType) {
    parent = (T)new ResultStep(this);
    stack = new BuilderContext(aDataType);
  }

  public NestedBuilder(T aParent, BuilderContext aStack) {
    parent = aParent;
    stack = aStack;
  }

  public StyleBuilder<C> startFilter() {
    // Starts with no condition, so the rule gets no filter.
    return new FilterBuilder<C>(this, stack, null, null).endFilter();
  }

  public FilterBuilder<C> beginNotNull() {
    notNull = true;
    return new FilterBuilder<C>(this, stack, null, null);
  }

  public FilterBuilder<C> withProperties(TLcdDataProperty... aProperties) {
    return withPredicate(FilterUtil.propertyFilter(stack.getType(), aProperties));
  }

  public FilterBuilder<C> withPredicate(ILcdOGCExpression aPredicate) {
    return new FilterBuilder<C>(this, stack, null, aPredicate);
  }

  public FilterBuilder<C> withExpression(ILcdOGCCondition aFilter) {
    return new FilterBuilder<C>(this, stack, aFilter, null);
  }

  public NestedBuilder<NestedBuilder<C, T>, Producer<NestedBuilder<C, T>>> beginChild(TLcdDataProperty aProperty) {
    // The child stack uses the property's type, or this rule's type when the property is null; the
    // pushed false sits under the child's own entries.
    BuilderContext childStack = new BuilderContext(aProperty != null ? aProperty.getType() : stack.getType());
    childStack.push(false);
    ChildStep childStep = new ChildStep(this, childStack);
    return new NestedBuilder<NestedBuilder<C, T>, Producer<NestedBuilder<C, T>>>(childStep, childStack);
  }

  @Override
  public C build() {
    Rule rule = null;
    // E.g. one beginChild followed by endChild, or a withType call, yields a CompositeRule;
    // otherwise a plain Rule is built.
    if (typeMapping != null || children.size() > 0) {
      CompositeRule composite = new CompositeRule();
      composite.getRules().addAll(children);
      composite.setChildProperty(typeMapping);
      composite.setElseIfRule(repeated);
      rule = composite;
    } else {
      rule = new Rule();
    }
    // The stack holds the filter on top of the symbolizers of this rule.
    TLcdOGCFilter filter = (TLcdOGCFilter)stack.pop();
    if (filter != null) {
      rule.setFilter(filter);
    }
    rule.setEnabledFlag(notNull);
    SldElementBase[] symbolizers = (SldElementBase[])stack.pop();
    for (SldElementBase symbolizer : symbolizers) {
      rule.addSymbolizer(symbolizer);
    }
    // withType put the outer stack at the bottom of the type stack, so after the two pops it is
    // the next item. It is restored here, so the rule lands on the outer stack that the parent
    // reads.
    if (typeMapping != null) {
      stack = (BuilderContext)stack.pop();
    }
    stack.push(rule);
    return parent.build();
  }

  public NestedBuilder<C, T> withType(TLcdDataType aDataType) {
    // Swaps in a fresh stack of the new type, with the old stack at its bottom. Call this before
    // any filter step, because each FilterBuilder keeps the stack it was given.
    typeMapping = FilterUtil.typeFilter(stack.getType(), aDataType);
    BuilderContext typeStack = new BuilderContext(aDataType);
    typeStack.push(stack);
    stack = typeStack;
    return this;
  }

  public NestedBuilder<C, T> asRepeated() {
    repeated = true;
    return this;
  }

}
