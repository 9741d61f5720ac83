/*
 * Yields its value exactly once, then reports no more nodes; a null value yields nothing.
 */
package com.luciad.internal.ogc.filter.xpath;

class SingleValueMatcher extends NodeMatcher {

  private Object value;

  SingleValueMatcher( Object aValue, String aName ) {
    super( aName );
    value = aValue;
  }

  @Override
  public boolean hasNext() {
    return value != null;
  }

  @Override
  public Object next() {
    Object result = value;
    // Clearing the field is what ends the iteration.
    value = null;
    return result;
  }
}
