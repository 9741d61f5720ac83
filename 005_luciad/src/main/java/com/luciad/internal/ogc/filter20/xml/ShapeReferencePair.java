package com.luciad.internal.ogc.filter20.xml;

import com.luciad.model.ILcdModelReference;
import com.luciad.shape.ILcdShape;

/**
 * Pairs a model reference with a specific ILcdShape in that model reference.
 */
public final class ShapeReferencePair {
  private final ILcdShape shape;
  private final ILcdModelReference reference;

  /**
   * Both values are stored exactly as given, with no null checks; the shape is meant to be
   * expressed in this reference.
   */
  public ShapeReferencePair( ILcdShape aShape, ILcdModelReference aReference ) {
    shape = aShape;
    reference = aReference;
  }

  public ILcdShape getShape() {
    return shape;
  }

  public ILcdModelReference getReference() {
    return reference;
  }
}
