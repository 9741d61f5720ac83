/*
 * Restricts a data object and a featured object to a chosen subset. setDataObject keeps a clone
 * whose unselected nullable properties are blanked, and setFeatured maps local feature positions
 * onto delegate indices. The methods of each interface check only their own delegate and throw
 * IllegalStateException until the matching setter has run, so the two setters can be used
 * independently.
 */
package com.luciad.internal.ogc.wfs.wrapper;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.datamodel.TLinDataObjectHelper;
import com.luciad.util.ILcdFeatured;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DataObjectFeatureWrapper implements ILcdDataObject, ILcdFeatured
{
  private ILcdDataObject dataObjectDelegate;
  private ILcdFeatured featuredDelegate;
  private int[] featureIndices;

  public void setDataObject( ILcdDataObject aObject, String[] aPropertyNames )
  {
    // The blanking below is applied to the object returned by createShallowClone, and later
    // getValue and setValue calls go there, not through aObject.
    this.dataObjectDelegate = TLinDataObjectHelper.createShallowClone( aObject );
    List<String> propertyNamesAsList = Arrays.asList( aPropertyNames );
    List<TLcdDataProperty> properties = aObject.getDataType().getProperties();

    // Example: with properties name, tags (a nullable list), id and geometry, and aPropertyNames
    // {"geometry"}, name becomes null, tags an empty list and id keeps its value; non-nullable
    // properties keep their values whether selected or not.
    for ( TLcdDataProperty property : properties ) {
      if ( property.isNullable() && !propertyNamesAsList.contains( property.getName() ) ) {
        if ( property.getCollectionType() == TLcdDataProperty.CollectionType.LIST ) {
          dataObjectDelegate.setValue( property, Collections.EMPTY_LIST );
        } else {
          // the id and fid properties are left untouched
          if ( !"id".equals( property.getName() ) &&
               !"fid".equals( property.getName() )) {
            dataObjectDelegate.setValue( property,
                                         null );
          }
        }
      }
    }
  }

  public void setFeatured( ILcdFeatured aObject, int[] aPropertyIndices )
  {
    this.featuredDelegate = aObject;
    // The array is stored by reference, so later changes to the caller's array change which
    // features are visible.
    this.featureIndices = aPropertyIndices;
  }

  public int getFeatureCount()
  {
    checkFeaturedSet();
    // The count is the number of selected indices, not the delegate's feature count; a repeated
    // index counts once per occurrence.
    return featureIndices.length;
  }

  public Object getFeature( int aIndex ) throws IndexOutOfBoundsException
  {
    checkFeaturedSet();
    // aIndex is a position in featureIndices: with indices {2, 5}, getFeature(1) returns delegate
    // feature 5; an aIndex outside the array throws ArrayIndexOutOfBoundsException, which is an
    // IndexOutOfBoundsException.
    return featuredDelegate.getFeature( featureIndices[aIndex] );
  }

  public void setFeature( int aIndex, Object aObject ) throws IllegalArgumentException
  {
    checkFeaturedSet();
    featuredDelegate.setFeature( featureIndices[aIndex], aObject );
  }

  public boolean canSetFeature( int aIndex )
  {
    checkFeaturedSet();
    return featuredDelegate.canSetFeature( featureIndices[aIndex] );
  }

  public TLcdDataType getDataType()
  {
    checkDataObjectSet();
    return dataObjectDelegate.getDataType();
  }

  public Object getValue( TLcdDataProperty aDataProperty )
  {
    checkDataObjectSet();
    return dataObjectDelegate.getValue( aDataProperty );
  }

  public Object getValue( String aDataProperty )
  {
    checkDataObjectSet();
    return dataObjectDelegate.getValue( aDataProperty );
  }

  public void setValue( TLcdDataProperty aDataProperty, Object aValue )
  {
    checkDataObjectSet();
    dataObjectDelegate.setValue( aDataProperty, aValue );
  }

  public void setValue( String aDataProperty, Object aValue )
  {
    checkDataObjectSet();
    dataObjectDelegate.setValue( aDataProperty, aValue );
  }

  public boolean hasValue( TLcdDataProperty aDataProperty )
  {
    checkDataObjectSet();
    return dataObjectDelegate.hasValue( aDataProperty );
  }

  public boolean hasValue( String aDataProperty )
  {
    checkDataObjectSet();
    return dataObjectDelegate.hasValue( aDataProperty );
  }

  private void checkDataObjectSet()
  {
    if ( dataObjectDelegate == null ) {
      throw new IllegalStateException( "Invoking ILcdDataObject methods without having set an ILcdDataObject delegate" );
    }
  }

  private void checkFeaturedSet()
  {
    if ( featuredDelegate == null ) {
      throw new IllegalStateException( "Invoking ILcdFeatured methods without having set an ILcdFeatured delegate" );
    }
  }

}
