/*
 * Finishes a filtered block opened by StyleBuilder.beginFilter. It takes the child builder's
 * symbolizers and attaches them to the parent builder as one group, filtered on the child's type.
 */
package com.luciad.internal.ogc.sld.builder;

import com.luciad.ogc.sld.style.SldElementBase;

import java.util.Arrays;

class FilterRuleBuilder implements Producer {
  final BuilderContext context;
  final StyleBuilder builder;

  /*package*/ FilterRuleBuilder(StyleBuilder builder, BuilderContext context) {
    this.builder = builder;
    this.context = context;
  }

  public StyleBuilder buildRule() {
    // Pops in reverse push order: finish pushed the array last, and beginFilter pushed the parent
    // builder before that.
    final SldElementBase[] symbolizers = (SldElementBase[]) context.pop();
    final StyleBuilder rootBuilder = (StyleBuilder) context.pop();
    rootBuilder.symbolizers.add(new com.luciad.internal.ogc.sld.model.ChildSymbolizerGroup(com.luciad.internal.ogc.filter.FilterUtil.typeFilter(rootBuilder.context.getType(), context.getType()), Arrays.asList(symbolizers)));
    return rootBuilder;
  }

  @Override
  public Object build() {
    return buildRule();
  }
}
