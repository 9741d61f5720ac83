/* Stand-in for the core SDK class TLcdShapeList, written from its callers in this project. */
package com.luciad.shape;

import com.luciad.shape.shape3D.TLcdXYZBounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A shape made of a list of shapes; it contains what one of its shapes contains. */
public class TLcdShapeList extends ALcdShape implements ILcdShapeList {

  private final List<ILcdShape> fShapes = new ArrayList<>();

  public TLcdShapeList() {
  }

  public TLcdShapeList(ILcdShape... aShapes) {
    fShapes.addAll(Arrays.asList(aShapes));
  }

  public void addShape(ILcdShape aShape) {
    fShapes.add(aShape);
  }

  @Override
  public int getShapeCount() {
    return fShapes.size();
  }

  @Override
  public ILcdShape getShape(int aIndex) {
    return fShapes.get(aIndex);
  }

  @Override
  public ILcdBounds getBounds() {
    TLcdXYZBounds bounds = null;
    for (ILcdShape shape : fShapes) {
      if (bounds == null) {
        bounds = new TLcdXYZBounds(shape.getBounds());
      } else {
        bounds.setTo3DUnion(shape.getBounds());
      }
    }
    return bounds == null ? new TLcdXYZBounds() : bounds;
  }

  @Override
  public boolean contains2D(double aX, double aY) {
    for (ILcdShape shape : fShapes) {
      if (shape.contains2D(aX, aY)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String toString() {
    return "TLcdShapeList" + fShapes;
  }
}
