/*
 * Shows a data object as a point. Property and feature access come from the base wrappers, and
 * coordinates, trigonometric values and clones are read from the object passed to the latest
 * setter, cast to ILcdPoint.
 */
package com.luciad.internal.ogc.wfs.wrapper;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.shape2D.ILcd2DEditablePoint;
import com.luciad.shape.shape3D.ILcd3DEditablePoint;
import com.luciad.util.ILcdFeatured;

public class PointWrapper extends ShapeWrapper implements ILcdPoint
{
  private ILcdPoint pointDelegate;

  @Override
  public void setDataObject( ILcdDataObject aObject, String[] aPropertyNames )
  {
    super.setDataObject( aObject, aPropertyNames );
    // The cast uses the original argument, so coordinates come from that object and not from the
    // base class's property clone.
    pointDelegate = (ILcdPoint) aObject;
  }

  @Override
  public void setFeatured( ILcdFeatured aObject, int[] aPropertyIndices )
  {
    super.setFeatured( aObject, aPropertyIndices );
    pointDelegate = (ILcdPoint) aObject;
  }

  public double getX()
  {
    return pointDelegate.getX();
  }

  public double getY()
  {
    return pointDelegate.getY();
  }

  public double getZ()
  {
    return pointDelegate.getZ();
  }

  public double getCosX()
  {
    return pointDelegate.getCosX();
  }

  public double getCosY()
  {
    return pointDelegate.getCosY();
  }

  public double getSinX()
  {
    return pointDelegate.getSinX();
  }

  public double getSinY()
  {
    return pointDelegate.getSinY();
  }

  public double getTanX()
  {
    return pointDelegate.getTanX();
  }

  public double getTanY()
  {
    return pointDelegate.getTanY();
  }

  public boolean equals( Object aObject )
  {
    // Equality is decided entirely by the delegate point's equals, applied to aObject unchanged;
    // the wrapper's own identity plays no part.
    return pointDelegate.equals( aObject );
  }

  public ILcd2DEditablePoint cloneAs2DEditablePoint()
  {
    // The clone is made from the delegate, so it is copied from the original object rather than
    // from this wrapper.
    return pointDelegate.cloneAs2DEditablePoint();
  }

  public ILcd3DEditablePoint cloneAs3DEditablePoint()
  {
    return pointDelegate.cloneAs3DEditablePoint();
  }
}
