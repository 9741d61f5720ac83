/*
 * Exposes a data object as a complex polygon. The base wrappers handle properties and features,
 * and polygon count, points and sub-polygons are read from the object passed to the latest setter,
 * cast to ILcdComplexPolygon.
 */
package com.luciad.internal.ogc.wfs.wrapper;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.shape.ILcdComplexPolygon;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPolygon;
import com.luciad.util.ILcdFeatured;

public class ComplexPolygonWrapper extends ShapeWrapper implements ILcdComplexPolygon
{
  private ILcdComplexPolygon complexPolygonDelegate;

  @Override
  public void setDataObject( ILcdDataObject aObject, String[] aPropertyNames )
  {
    super.setDataObject( aObject, aPropertyNames );
    // Casts the original argument, so point and polygon reads bypass the property clone the base
    // class built; a non-polygon object throws ClassCastException after the base state is already
    // set.
    complexPolygonDelegate = (ILcdComplexPolygon) aObject;
  }

  @Override
  public void setFeatured( ILcdFeatured aObject, int[] aPropertyIndices )
  {
    super.setFeatured( aObject, aPropertyIndices );
    complexPolygonDelegate = (ILcdComplexPolygon) aObject;
  }

  public int getPolygonCount()
  {
    return complexPolygonDelegate.getPolygonCount();
  }

  public int getPointCount()
  {
    return complexPolygonDelegate.getPointCount();
  }

  public ILcdPoint getPoint( int aIndex ) throws IndexOutOfBoundsException
  {
    return complexPolygonDelegate.getPoint( aIndex );
  }

  public ILcdPolygon getPolygon( int aIndex ) throws IndexOutOfBoundsException
  {
    return complexPolygonDelegate.getPolygon( aIndex );
  }
}
