/*
 * Path step that walks the direct properties of a data object in declared order, yielding each
 * property value. For a collection-valued property it yields each non-null element in place of the
 * collection. setInput resets the cursor and advance moves it. getObject and matchesName read the
 * property under the cursor, so they are valid only after advance returned true.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.format.xml.QName2;

import java.util.Collection;
import java.util.Iterator;

class ChildStep extends AbstractPathStep {

  private ILcdDataObject dataObject;
  private int fIndex = 0;
  private Iterator<?> valueIterator;
  private Object currentValue;

  ChildStep( PathIterable aChild, QName2 aNodeToMatch, Integer aNodeIndex) {
    super( aChild, aNodeToMatch, aNodeIndex );
  }

  @Override
  protected void setInput( Object aInput ) {
    // Starting at -1 makes the first advance land on property 0; an input that is not a data
    // object makes every advance return false.
    fIndex = -1;
    dataObject = aInput instanceof ILcdDataObject ? (ILcdDataObject) aInput : null;
    valueIterator = null;
    currentValue = null;
  }

  @Override
  protected boolean advance( ) {
    if ( dataObject == null ) {
      return false;
    }
    // Iterate through the nodes defined within a collection
    if ( valueIterator != null ) {
      // Null elements are skipped; the cursor stays on the collection property while its elements
      // are being returned.
      while ( valueIterator.hasNext() ) {
        currentValue = valueIterator.next();
        if ( currentValue != null ) {
          return true;
        }
      }
      currentValue = null;
      valueIterator = null;
    }
    fIndex++;
    if ( fIndex >= dataObject.getDataType().getProperties().size() ) {
      return false;
    }
    TLcdDataProperty property = (TLcdDataProperty) dataObject.getDataType().getProperties().get( fIndex );

    // A null or empty collection leaves nothing to iterate, so the recursive call moves on to the
    // next property. Example: properties name and tags=[a, null, b] yield name's value, then a,
    // then b, then false.
    if ( property.isCollection() ) {
      //noinspection unchecked
      Collection<Object> dataCollection = (Collection<Object>) dataObject.getValue( property );
      if ( dataCollection != null ) {
        valueIterator = dataCollection.iterator();
      }
      return advance();
    }

    // Non-collection properties are yielded even when their value is null.
    return true;
  }

  @Override
  protected Object getObject( ) {
    if ( currentValue != null ) {
      return currentValue;
    }
    return dataObject.getValue( (TLcdDataProperty) dataObject.getDataType().getProperties().get( fIndex ) );
  }

  @Override
  protected boolean matchesName( QName2 aStep ) {
    if ( aStep.getLocalName().equals( "*" ) ) {
      return true;
    }

    // Matching is on the local name only; while a collection is being iterated, the name compared
    // is the collection property's name.
    return aStep.getLocalName().equals( ((TLcdDataProperty) dataObject.getDataType().getProperties().get( fIndex )).getName() );
  }
}
