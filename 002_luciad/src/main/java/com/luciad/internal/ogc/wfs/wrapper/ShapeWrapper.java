/*
 * Base for the shape wrappers. It adds ILcdShape to the property and feature filtering inherited
 * from DataObjectFeatureWrapper by forwarding focus point, containment, bounds and clone calls to
 * the object passed to the latest setter. Each subclass overrides both setters, calls these first
 * and then casts the same argument to its own shape type.
 */
package com.luciad.internal.ogc.wfs.wrapper;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdShape;
import com.luciad.util.ILcdFeatured;

public class ShapeWrapper extends DataObjectFeatureWrapper implements ILcdShape
{
  private ILcdShape shapeDelegate;

  @Override
  public void setDataObject( ILcdDataObject aObject, String[] aPropertyNames )
  {
    super.setDataObject( aObject, aPropertyNames );
    shapeDelegate = (ILcdShape) aObject;
  }

  @Override
  public void setFeatured( ILcdFeatured aObject, int[] aPropertyIndices )
  {
    super.setFeatured( aObject, aPropertyIndices );
    shapeDelegate = (ILcdShape) aObject;
  }

  public ILcdPoint getFocusPoint()
  {
    return shapeDelegate.getFocusPoint();
  }

  public boolean contains2D( ILcdPoint aPoint )
  {
    return shapeDelegate.contains2D( aPoint );
  }

  public boolean contains2D( double x, double y )
  {
    return shapeDelegate.contains2D( x, y );
  }

  public boolean contains3D( ILcdPoint aPoint )
  {
    return shapeDelegate.contains3D( aPoint );
  }

  public boolean contains3D( double x, double y, double z )
  {
    return shapeDelegate.contains3D( x, y, z );
  }

  public Object clone()
  {
    // Returns the delegate's clone, not a new wrapper, so the copy is made from the original
    // object rather than from this wrapper.
    return shapeDelegate.clone();
  }

  public ILcdBounds getBounds()
  {
    return shapeDelegate.getBounds();
  }
}
