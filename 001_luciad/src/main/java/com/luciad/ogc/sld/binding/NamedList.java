/*
 * An Expression built from a Vector of parts that also carries a name, which NamedListReader sets
 * from the name attribute.
 */
package com.luciad.ogc.sld.binding;

import java.util.Vector;

import com.luciad.ogc.sld.style.Expression;

class NamedList extends Expression {
  /**
   * Null until setName is called.
   */
  private String name;

  public NamedList(Vector vector) {
    super(vector);
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
