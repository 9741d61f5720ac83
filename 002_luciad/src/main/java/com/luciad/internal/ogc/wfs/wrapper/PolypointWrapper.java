/*
 * Shows a data object as a polypoint. The base wrappers supply properties and features, and the
 * point count and points are read from the object passed to the latest setter, cast to
 * ILcdPolypoint.
 */
package com.luciad.internal.ogc.wfs.wrapper;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPolypoint;
import com.luciad.util.ILcdFeatured;

public class PolypointWrapper extends ShapeWrapper implements ILcdPolypoint
{
  private ILcdPolypoint polypointDelegate;

  @Override
  public void setDataObject( ILcdDataObject aObject, String[] aPropertyNames )
  {
    super.setDataObject( aObject, aPropertyNames );
    polypointDelegate = (ILcdPolypoint) aObject;
  }

  @Override
  public void setFeatured( ILcdFeatured aObject, int[] aPropertyIndices )
  {
    super.setFeatured( aObject, aPropertyIndices );
    // The featured object must itself implement ILcdPolypoint, or this cast throws after the base
    // state is set.
    polypointDelegate = (ILcdPolypoint)aObject;
  }

  public int getPointCount()
  {
    return polypointDelegate.getPointCount();
  }

  public ILcdPoint getPoint( int aIndex ) throws IndexOutOfBoundsException
  {
    return polypointDelegate.getPoint( aIndex );
  }
}
