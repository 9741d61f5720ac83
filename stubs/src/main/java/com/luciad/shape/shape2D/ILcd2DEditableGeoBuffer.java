/* Stand-in for the core SDK interface ILcd2DEditableGeoBuffer, written from its callers in this project. */
package com.luciad.shape.shape2D;

import com.luciad.shape.ILcdGeoBuffer;
import com.luciad.shape.ILcdShape;

/** A buffer whose base shape, width and styles can be set. */
public interface ILcd2DEditableGeoBuffer extends ILcdGeoBuffer {

  void setBaseShape(ILcdShape aShape);

  void setWidth(double aWidth);

  void setJoinStyle(int aJoinStyle);

  void setEndCapStyle(int aEndCapStyle);
}
