/*
 * Walks a data object depth first: first the object itself, then every value reachable from each
 * property in declared order. Example: an object with a=1 and b=[x, y] yields the object, then 1,
 * x and y.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.format.xml.QName2;

class DataObjectMatcher extends NodeMatcher {

  private final ILcdDataObject dataObject;
  private NodeMatcher childMatcher;
  private int propertyIndex;


  public DataObjectMatcher( ILcdDataObject aObject, String aName ) {
    super( aName );
    dataObject = aObject;
    // -1 means the object itself has not been returned yet; next sets it to 0 so hasNext starts
    // scanning properties.
    propertyIndex = -1;
  }

  @Override
  public Object next() {
    if ( childMatcher == null ) {
      propertyIndex = 0;
      return dataObject;
    }
    return childMatcher.next();
  }

  @Override
  public boolean hasNext() {
    if ( propertyIndex == -1 ) {
      return true;
    }

    while ( childMatcher == null || !childMatcher.hasNext() ) {
      if ( propertyIndex >= dataObject.getDataType().getProperties().size() ) {
        return false;
      }

      TLcdDataProperty p = (TLcdDataProperty) dataObject.getDataType().getProperties().get( propertyIndex++ );
      // A null value or an empty collection gives no matcher, so the loop goes on to the next
      // property.
      childMatcher = NodeMatcher.create( dataObject.getValue( p ), p.getName() );
    }
    return true;
  }

  @Override
  public boolean matchesName( QName2 aStep ) {
    // Once descending, the name comes from the property being visited; before that, it is this
    // matcher's own name.
    if ( childMatcher != null ) {
      return childMatcher.matchesName( aStep );
    }
    return super.matchesName( aStep );
  }
}
