/*
 * Stand-in for the core SDK interface com.luciad.transformation.ILcdModelModelTransformation, written from its callers in this project.
 */
package com.luciad.transformation;

import com.luciad.shape.ILcdBounds;
import com.luciad.shape.shape3D.ILcd3DEditableBounds;
import com.luciad.util.TLcdNoBoundsException;

/**
 * Transforms coordinates between the references of two models.
 */
public interface ILcdModelModelTransformation {

  /**
   * Sets aDestinationSFCT to the bounds, in the destination reference, of aSourceBounds.
   */
  void sourceBounds2destinationSFCT(ILcdBounds aSourceBounds, ILcd3DEditableBounds aDestinationSFCT) throws TLcdNoBoundsException;
}
