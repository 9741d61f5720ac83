/* Stand-in for the core SDK class TLcd2DBoundsIndexedModel, written from its callers in this project. */
package com.luciad.model;

import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.shape3D.TLcdXYZBounds;
import com.luciad.util.ILcdFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * A model of bounded elements that answers 2D area queries. This stand-in walks its elements and
 * tests their bounds (no spatial tree).
 */
public class TLcd2DBoundsIndexedModel extends TLcdVectorModel implements ILcd2DBoundsIndexedModel {

  public TLcd2DBoundsIndexedModel() {
  }

  public TLcd2DBoundsIndexedModel(ILcdModelReference aModelReference, ILcdModelDescriptor aModelDescriptor) {
    super(aModelReference, aModelDescriptor);
  }

  @Override
  public boolean canAddElement(Object aElement) {
    return aElement instanceof ILcdBounded;
  }

  @Override
  public int applyOnInteract2DBounds(ILcdBounds aBounds, boolean aStrictInteract, ILcdFunction aFunction, double aPrecisionX, double aPrecisionY) {
    return applyOnInteract2DBounds(aBounds, aStrictInteract, aFunction, aPrecisionX, aPrecisionY, 0, 0, true);
  }

  @Override
  public int applyOnInteract2DBounds(ILcdBounds aBounds, boolean aStrictInteract, ILcdFunction aFunction, double aPrecisionX, double aPrecisionY,
                                     double aMinSizeX, double aMinSizeY, boolean aIncludePoints) {
    // This stub ignores aStrictInteract and both precision arguments, so only the overlap of the
    // 2D bounds decides which elements are visited; the SDK class uses those arguments in its
    // interaction test.
    List<Object> elements;
    synchronized (this) {
      elements = new ArrayList<>(fElements);
    }
    int count = 0;
    for (Object element : elements) {
      ILcdBounds bounds = ((ILcdBounded) element).getBounds();
      if (bounds == null || !aBounds.interacts2D(bounds)) {
        continue;
      }
      boolean isPoint = bounds.getWidth() == 0 && bounds.getHeight() == 0;
      if (isPoint ? !aIncludePoints : (bounds.getWidth() < aMinSizeX && bounds.getHeight() < aMinSizeY)) {
        continue;
      }
      count++;
      if (!aFunction.applyOn(element)) {
        break;
      }
    }
    return count;
  }

  @Override
  public synchronized ILcdBounds getBounds() {
    TLcdXYZBounds union = null;
    for (Object element : fElements) {
      ILcdBounds bounds = ((ILcdBounded) element).getBounds();
      if (union == null) {
        union = new TLcdXYZBounds(bounds);
      } else {
        union.setTo3DUnion(bounds);
      }
    }
    return union == null ? new TLcdXYZBounds() : union;
  }
}
