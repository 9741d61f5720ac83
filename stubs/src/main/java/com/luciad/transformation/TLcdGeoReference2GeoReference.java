/*
 * Stand-in for the core SDK class com.luciad.transformation.TLcdGeoReference2GeoReference, written from its callers in this project.
 */
package com.luciad.transformation;

import com.luciad.reference.ILcdGeoReference;
import com.luciad.reference.ILcdGeodeticReference;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.shape3D.ILcd3DEditableBounds;
import com.luciad.util.TLcdNoBoundsException;

/**
 * Transforms between two geo references. The stand-in has no projection math: it transforms
 * between equal references and between geodetic references (treated as the same WGS84 lon/lat
 * space), and refuses other pairs with a {@link TLcdNoBoundsException}.
 */
public class TLcdGeoReference2GeoReference implements ILcdModelModelTransformation {

  private ILcdGeoReference fSourceReference;
  private ILcdGeoReference fDestinationReference;

  public TLcdGeoReference2GeoReference() {
  }

  public TLcdGeoReference2GeoReference(ILcdGeoReference aSourceReference, ILcdGeoReference aDestinationReference) {
    fSourceReference = aSourceReference;
    fDestinationReference = aDestinationReference;
  }

  public void setSourceReference(ILcdGeoReference aSourceReference) {
    fSourceReference = aSourceReference;
  }

  public void setDestinationReference(ILcdGeoReference aDestinationReference) {
    fDestinationReference = aDestinationReference;
  }

  public void sourceBounds2destinationSFCT(ILcdBounds aSourceBounds, ILcd3DEditableBounds aDestinationSFCT) throws TLcdNoBoundsException {
    boolean same = fSourceReference != null && fSourceReference.equals(fDestinationReference);
    boolean geodetic = fSourceReference instanceof ILcdGeodeticReference && fDestinationReference instanceof ILcdGeodeticReference;
    if (!same && !geodetic) {
      throw new TLcdNoBoundsException("No transformation from " + fSourceReference + " to " + fDestinationReference + " in the stand-in");
    }
    aDestinationSFCT.move3D(aSourceBounds.getMinX(), aSourceBounds.getMinY(), aSourceBounds.getMinZ());
    aDestinationSFCT.setWidth(aSourceBounds.getWidth());
    aDestinationSFCT.setHeight(aSourceBounds.getHeight());
    aDestinationSFCT.setDepth(aSourceBounds.getDepth());
  }

  /**
   * Transforms a point of the destination reference into the source reference. The stand-in
   * transforms between equal references and between geodetic references (their datums taken as
   * the same); other pairs are out of bounds. (Added for the WFS server.)
   */
  public void destinationPoint2sourceSFCT(com.luciad.shape.ILcdPoint aDestinationPoint,
                                          com.luciad.shape.shape3D.ILcd3DEditablePoint aSourcePointSFCT) throws com.luciad.util.TLcdOutOfBoundsException {
    boolean same = fSourceReference != null && fSourceReference.equals(fDestinationReference);
    boolean geodetic = fSourceReference instanceof ILcdGeodeticReference && fDestinationReference instanceof ILcdGeodeticReference;
    if (!same && !geodetic) {
      throw new com.luciad.util.TLcdOutOfBoundsException("No transformation from " + fDestinationReference + " to " + fSourceReference + " in the stand-in");
    }
    aSourcePointSFCT.move3D(aDestinationPoint.getX(), aDestinationPoint.getY(), aDestinationPoint.getZ());
  }
}
