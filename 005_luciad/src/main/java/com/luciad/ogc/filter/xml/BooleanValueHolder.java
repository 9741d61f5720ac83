/*
 * A mutable holder for one boolean, read and replaced through its getter and setter.
 */
package com.luciad.ogc.filter.xml;

@Deprecated
class BooleanValueHolder {

  private boolean value;

  public BooleanValueHolder(boolean aBoolean) {
    value = aBoolean;
  }

  public boolean getValue() {
    return value;
  }

  public void setValue(boolean aValue) {
    value = aValue;
  }

}
