/*
 * Node iterator that yields the object it was started on exactly once and accepts every name, so
 * only a predicate index can filter it. Index 1 passes the object on, and any other index yields
 * nothing.
 */
package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.format.xml.TLcdXMLName;

class SingleObjectNodeIterator extends FilteringNodeIterator {

  private boolean returned = false;
  private Object currentObject;

  SingleObjectNodeIterator(NodeIterator aNodeIterator, TLcdXMLName aNodeName, Integer aPredicateIndex) {
    super(aNodeIterator, aNodeName, aPredicateIndex);
  }

  @Override
  protected void startOn(Object aValue) {
    currentObject = aValue;
    // Cleared here so that every new start yields its object again.
    returned = false;
  }

  @Override
  protected boolean next() {
    if (!returned) {
      returned = true;
      return true;
    } else {
      return false;
    }
  }

  @Override
  protected Object getObject() {
    return currentObject;
  }

  @Override
  protected boolean matchesName(TLcdXMLName aNodeName) {
    return true;
  }
}
