/*
 * Base for iterators that turn a value into a sequence of nodes, each tied to a name used by XPath
 * name tests. create picks the matcher by runtime type. It returns null when there is nothing to
 * visit, so callers must check for null.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.QName2;

import java.util.Collection;
import java.util.Iterator;

abstract class NodeMatcher implements Iterator<Object> {

  private final String name;

  NodeMatcher( String aName ) {
    name = aName;
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }

  public boolean matchesName( QName2 aStep ) {
    // A '*' step matches any node; otherwise the local name must equal this name, and the
    // namespace is not compared.
    if ( aStep.getLocalName().equals( "*" ) ) {
      return true;
    }
    return aStep.getLocalName().equals( name );
  }

  public String getName() {
    return name;
  }

  public static NodeMatcher create( Object aValue, String aName ) {
    if ( aValue == null ) {
      return null;
    }
    // Collections are tested before data objects, so a value that is both is walked as a
    // collection.
    if ( aValue instanceof Collection ) {
      Collection list = (Collection) aValue;
      // An empty collection yields null, like a null value, rather than a matcher that is
      // exhausted at once.
      if ( list.isEmpty() ) {
        return null;
      }
      return new CollectionMatcher( list, aName );
    }
    if ( aValue instanceof ILcdDataObject ) {
      ILcdDataObject obj = (ILcdDataObject) aValue;
      return new DataObjectMatcher( obj, aName );
    }

    return new SingleValueMatcher( aValue, aName );
  }
}
