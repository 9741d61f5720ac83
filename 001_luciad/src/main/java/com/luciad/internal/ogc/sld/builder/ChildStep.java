/*
 * Parent step of a child NestedBuilder: build pops the finished child Rule off the child stack,
 * appends it to the owner's children and returns the owner.
 */
package com.luciad.internal.ogc.sld.builder;

import com.luciad.ogc.sld.style.Rule;

class ChildStep implements Producer {
  final BuilderContext stack;
  final NestedBuilder owner;

  ChildStep(NestedBuilder aOwner, BuilderContext aStack) {
    owner = aOwner;
    stack = aStack;
  }

  public NestedBuilder endChild() {
    owner.children.add((Rule)stack.pop());
    return owner;
  }

  @Override
  public Object build() {
    return endChild();
  }
}
