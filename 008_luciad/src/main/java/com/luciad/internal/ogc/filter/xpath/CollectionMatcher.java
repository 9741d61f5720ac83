/*
 * Flattens a collection into one sequence by opening a node matcher for each element in turn, all
 * carrying the collection's name, so nested collections and data objects are walked depth first.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.format.xml.QName2;

import java.util.Collection;
import java.util.Iterator;

class CollectionMatcher extends NodeMatcher {

  private final Iterator<?> iterator;
  private NodeMatcher currentMatcher;

  CollectionMatcher( Collection<?> aList, String aName ) {
    super( aName );
    iterator = aList.iterator();
  }

  @Override
  public boolean hasNext() {
    do {
      // Null elements and empty sub-collections get no matcher from NodeMatcher.create, so the
      // loop moves past them.
      if ( currentMatcher == null || !currentMatcher.hasNext() ) {
        if ( !iterator.hasNext() ) {
          return false;
        }

        Object value = iterator.next();
        currentMatcher = NodeMatcher.create( value, getName() );
      }
      if ( currentMatcher != null && currentMatcher.hasNext() ) {
        return true;
      }
    } while ( true );
  }

  @Override
  public boolean matchesName( QName2 aStep ) {
    // Valid only after hasNext returned true, since currentMatcher is null until then.
    return currentMatcher.matchesName( aStep );
  }

  @Override
  public Object next() {
    return currentMatcher.next();
  }
}
