/* Stand-in for the core SDK class TLcdGeodetic2Grid, written from its callers in this project. */
package com.luciad.transformation;

import com.luciad.reference.ILcdGeodeticReference;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.shape3D.ILcd3DEditableBounds;
import com.luciad.util.TLcdOutOfBoundsException;
import com.luciad.view.ILcdXYWorldReference;

/**
 * Transforms between geodetic model coordinates and an xy world (grid) reference. The stand-in has
 * no projections: world bounds can only be taken back to the model when the world reference is
 * itself geodetic; otherwise the bounds are out of bounds.
 */
public class TLcdGeodetic2Grid {

  private final ILcdGeodeticReference fModelReference;
  private final ILcdXYWorldReference fXYWorldReference;

  public TLcdGeodetic2Grid(ILcdGeodeticReference aModelReference, ILcdXYWorldReference aXYWorldReference) {
    fModelReference = aModelReference;
    fXYWorldReference = aXYWorldReference;
  }

  public void worldBounds2modelSFCT(ILcdBounds aWorldBounds, ILcd3DEditableBounds aModelBoundsSFCT) throws TLcdOutOfBoundsException {
    if (!(fXYWorldReference instanceof ILcdGeodeticReference)) {
      throw new TLcdOutOfBoundsException("No projection for " + fXYWorldReference + " in the stand-in");
    }
    aModelBoundsSFCT.move3D(aWorldBounds.getLocation().getX(), aWorldBounds.getLocation().getY(), 0);
    aModelBoundsSFCT.setWidth(aWorldBounds.getWidth());
    aModelBoundsSFCT.setHeight(aWorldBounds.getHeight());
  }
}
