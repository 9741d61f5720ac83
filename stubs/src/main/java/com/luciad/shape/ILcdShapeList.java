/* Stand-in for the core SDK interface ILcdShapeList, written from its callers in this project. */
package com.luciad.shape;

/** A shape made of other shapes. */
public interface ILcdShapeList extends ILcdShape {

  int getShapeCount();

  ILcdShape getShape(int aIndex);
}
