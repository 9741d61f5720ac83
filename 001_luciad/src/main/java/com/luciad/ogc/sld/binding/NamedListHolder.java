/*
 * Immutable pair of an expression's values and a name; NamedListWriter reads the name for the
 * attribute and the values for the element content.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.ogc.sld.style.Expression;

class NamedListHolder {
  private final Expression values;
  private final String name;

  public NamedListHolder(Expression values, String name) {
    this.values = values;
    this.name = name;
  }

  public Expression getValues() {
    return values;
  }

  public String getName() {
    return name;
  }
}
