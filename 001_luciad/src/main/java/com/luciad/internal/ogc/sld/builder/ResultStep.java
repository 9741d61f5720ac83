/*
 * Final step of a top-level NestedBuilder: build pops the finished Rule off the owner's stack and
 * returns it.
 */
package com.luciad.internal.ogc.sld.builder;

import com.luciad.ogc.sld.style.Rule;

class ResultStep implements Producer {
  final NestedBuilder owner;

  ResultStep(NestedBuilder aOwner) {
    owner = aOwner;
  }

  public Rule popItem() {
    return (Rule)owner.stack.pop();
  }

  @Override
  public Object build() {
    return popItem();
  }
}
