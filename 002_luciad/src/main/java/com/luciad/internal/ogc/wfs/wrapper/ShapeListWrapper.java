/*
 * Shows a data object as a shape list. The base wrappers supply properties and features, and the
 * shape count and member shapes are read from the object passed to the latest setter, cast to
 * ILcdShapeList.
 */
package com.luciad.internal.ogc.wfs.wrapper;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.ILcdShapeList;
import com.luciad.util.ILcdFeatured;

public class ShapeListWrapper extends ShapeWrapper implements ILcdShapeList
{
  private ILcdShapeList shapeListDelegate;

  @Override
  public void setDataObject( ILcdDataObject aObject, String[] aPropertyNames )
  {
    super.setDataObject( aObject, aPropertyNames );
    shapeListDelegate = (ILcdShapeList) aObject;
  }

  @Override
  public void setFeatured( ILcdFeatured aObject, int[] aPropertyIndices )
  {
    super.setFeatured( aObject, aPropertyIndices );
    shapeListDelegate = (ILcdShapeList) aObject;
  }

  public int getShapeCount()
  {
    return shapeListDelegate.getShapeCount();
  }

  public ILcdShape getShape( int aIndex ) throws IndexOutOfBoundsException
  {
    // Member shapes are returned as the delegate gives them, without wrapping, so the property and
    // feature filtering here does not apply to them.
    return shapeListDelegate.getShape( aIndex );
  }
}
