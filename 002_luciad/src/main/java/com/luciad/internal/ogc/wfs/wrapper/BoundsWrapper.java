/*
 * Presents a data object as bounds. The property and feature views come from the base wrappers,
 * while every bounds query forwards unchanged to the object last passed to setDataObject or
 * setFeatured, cast to ILcdBounds. One of those setters must run before any query; otherwise the
 * delegate is null and the call throws NullPointerException.
 */
package com.luciad.internal.ogc.wfs.wrapper;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.shape.shape3D.ILcd3DEditableBounds;
import com.luciad.util.ILcdFeatured;

public class BoundsWrapper extends ShapeWrapper implements ILcdBounds
{
  /**
   * Holds the object given to the most recent setter itself, not the clone the base class keeps
   * for property values, so geometry reads are unaffected by properties cleared in that clone.
   */
  private ILcdBounds boundsDelegate;

  @Override
  public void setDataObject( ILcdDataObject aObject, String[] aPropertyNames )
  {
    super.setDataObject( aObject, aPropertyNames );
    // The cast runs after the base class has stored its delegates, so an object that is not
    // ILcdBounds throws ClassCastException with the base state already replaced.
    boundsDelegate = (ILcdBounds) aObject;
  }

  @Override
  public void setFeatured( ILcdFeatured aObject, int[] aPropertyIndices )
  {
    super.setFeatured( aObject, aPropertyIndices );
    // Here the featured object must also implement ILcdBounds; an object that is only ILcdFeatured
    // fails this cast.
    boundsDelegate = (ILcdBounds) aObject;
  }

  public boolean isDefined()
  {
    return boundsDelegate.isDefined();
  }

  public ILcdPoint getLocation()
  {
    return boundsDelegate.getLocation();
  }

  public double getWidth()
  {
    return boundsDelegate.getWidth();
  }

  public double getHeight()
  {
    return boundsDelegate.getHeight();
  }

  public double getDepth()
  {
    return boundsDelegate.getDepth();
  }

  public boolean interacts2D( ILcdBounds aILcdBounds )
  {
    return boundsDelegate.interacts2D( aILcdBounds );
  }

  public boolean interacts2D( double x, double y, double width, double height )
  {
    return boundsDelegate.interacts2D( x, y, width, height );
  }

  public boolean contains2D( ILcdBounds aILcdBounds )
  {
    return boundsDelegate.contains2D( aILcdBounds );
  }

  public boolean contains2D( double x, double y, double width, double height )
  {
    return boundsDelegate.contains2D( x, y, width, height );
  }

  public boolean interacts3D( ILcdBounds aILcdBounds )
  {
    return boundsDelegate.interacts3D( aILcdBounds );
  }

  public boolean interacts3D( double x, double y, double z, double width, double height, double depth )
  {
    return boundsDelegate.interacts3D( x, y, z, width, height, depth );
  }

  public boolean contains3D( ILcdBounds aILcdBounds )
  {
    return boundsDelegate.contains3D( aILcdBounds );
  }

  public boolean contains3D( double x, double y, double z, double width, double height, double depth )
  {
    return boundsDelegate.contains3D( x, y, z, width, height, depth );
  }

  public ILcd2DEditableBounds cloneAs2DEditableBounds()
  {
    return boundsDelegate.cloneAs2DEditableBounds();
  }

  public ILcd3DEditableBounds cloneAs3DEditableBounds()
  {
    return boundsDelegate.cloneAs3DEditableBounds();
  }
}
