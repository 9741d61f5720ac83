/* Stand-in for the core SDK interface ILcdModelReference, written from its callers in this project. */
package com.luciad.model;

/** The reference (coordinate system) of the elements of a model. */
public interface ILcdModelReference extends Cloneable {

  /** A new point in the coordinates of this reference. */
  com.luciad.shape.shape3D.ILcd3DEditablePoint makeModelPoint();
}
