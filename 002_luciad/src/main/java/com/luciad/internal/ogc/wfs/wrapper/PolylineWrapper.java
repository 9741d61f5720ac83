/*
 * Shows a data object as a polyline. The base wrappers supply properties and features, and the
 * point count and points are read from the object passed to the latest setter, cast to
 * ILcdPolyline.
 */
package com.luciad.internal.ogc.wfs.wrapper;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPolyline;
import com.luciad.util.ILcdFeatured;

public class PolylineWrapper extends ShapeWrapper implements ILcdPolyline
{
  private ILcdPolyline polylineDelegate;

  @Override
  public void setDataObject( ILcdDataObject aObject, String[] aPropertyNames )
  {
    super.setDataObject( aObject, aPropertyNames );
    polylineDelegate = (ILcdPolyline) aObject;
  }

  @Override
  public void setFeatured( ILcdFeatured aObject, int[] aPropertyIndices )
  {
    super.setFeatured( aObject, aPropertyIndices );
    // The featured object must itself implement ILcdPolyline, or this cast throws after the base
    // state is set.
    polylineDelegate = (ILcdPolyline)aObject;
  }

  public int getPointCount()
  {
    return polylineDelegate.getPointCount();
  }

  public ILcdPoint getPoint( int aIndex ) throws IndexOutOfBoundsException
  {
    return polylineDelegate.getPoint( aIndex );
  }
}
