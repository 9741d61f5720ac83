/*
 * Shows a data object as a polygon. The base wrappers supply properties and features, and
 * orientation and points are read from the object passed to the latest setter, cast to
 * ILcdPolygon.
 */
package com.luciad.internal.ogc.wfs.wrapper;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPolygon;
import com.luciad.util.ILcdFeatured;

public class PolygonWrapper extends ShapeWrapper implements ILcdPolygon
{
  private ILcdPolygon polygonDelegate;

  @Override
  public void setDataObject( ILcdDataObject aObject, String[] aPropertyNames )
  {
    super.setDataObject( aObject, aPropertyNames );
    polygonDelegate = (ILcdPolygon) aObject;
  }

  @Override
  public void setFeatured( ILcdFeatured aObject, int[] aPropertyIndices )
  {
    super.setFeatured( aObject, aPropertyIndices );
    // The featured object must itself implement ILcdPolygon, or this cast throws
    // ClassCastException after the base state is already set.
    polygonDelegate = (ILcdPolygon) aObject;
  }

  public int getOrientation()
  {
    return polygonDelegate.getOrientation();
  }

  public int getPointCount()
  {
    return polygonDelegate.getPointCount();
  }

  public ILcdPoint getPoint( int aIndex ) throws IndexOutOfBoundsException
  {
    return polygonDelegate.getPoint( aIndex );
  }
}
