/*
 * Holds a shape together with the model reference that the spatial encoders resolve before writing
 * it; both fields are set once, in the constructor.
 */
package com.luciad.internal.ogc.fes;

import com.luciad.model.ILcdModelReference;
import com.luciad.shape.ILcdShape;

public final class ShapeReferencePair {

  private final ILcdShape shape;
  private final ILcdModelReference modelReference;

  public ShapeReferencePair(ILcdShape aLCDShape, ILcdModelReference modelReference) {
    this.shape = aLCDShape;
    this.modelReference = modelReference;
  }

  public ILcdShape getShape() {
    return shape;
  }

  public ILcdModelReference getModelReference() {
    return modelReference;
  }
}
