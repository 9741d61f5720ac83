/*
 * Holds the data type a builder styles and an untyped stack through which StyleBuilder and
 * FilterRuleBuilder pass the symbolizer array and the enclosing builder.
 */
package com.luciad.internal.ogc.sld.builder;

import com.luciad.datamodel.TLcdDataType;

import java.util.Stack;

class BuilderContext {
  private TLcdDataType type;
  private Stack stack;

  BuilderContext(TLcdDataType type) {
    this.type = type;
    stack = new Stack();
  }


  public TLcdDataType getType() {
    return type;
  }

  public Object push(Object o) {
    return stack.push(o);
  }

  public Object pop() {
    return stack.pop();
  }

  public Object peek() {
    return stack.peek();
  }

  public boolean isEmpty() {
    return stack.empty();
  }
}
