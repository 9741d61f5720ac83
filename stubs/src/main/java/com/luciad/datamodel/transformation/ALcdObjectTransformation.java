/* Stand-in for the core SDK class ALcdObjectTransformation, written from its callers in this project. */
package com.luciad.datamodel.transformation;

import java.util.Map;

/**
 * Base for a two-way object transformation: subclasses implement both directions, the inverse
 * calls {@link #invert}.
 */
public abstract class ALcdObjectTransformation implements ILcdObjectTransformation {

  private final ILcdObjectTransformation fInverse = new ILcdObjectTransformation() {
    @Override
    public Object transform(Object aObject, Map<Object, Object> aContext) {
      return invert(aObject, aContext);
    }

    @Override
    public ILcdObjectTransformation getInverse() {
      return ALcdObjectTransformation.this;
    }
  };

  @Override
  public abstract Object transform(Object aObject, Map<Object, Object> aContext);

  /**
   * Transforms an object in the inverse direction.
   */
  protected abstract Object invert(Object aObject, Map<Object, Object> aContext);

  @Override
  public ILcdObjectTransformation getInverse() {
    return fInverse;
  }
}
