/* Stand-in for the core SDK class ALcdObjectTransformation, written from its callers in this project. */
package com.luciad.datamodel.transformation;

import java.util.Map;

/**
 * Base for a two-way object transformation: subclasses implement both directions, the inverse
 * calls {@link #invert}.
 */
public abstract class ALcdObjectTransformation implements ILcdObjectTransformation {

  private ALcdObjectTransformation fInverse;
  private final ALcdObjectTransformation fForward;

  protected ALcdObjectTransformation() {
    fForward = null;
  }

  private ALcdObjectTransformation(ALcdObjectTransformation aForward) {
    fForward = aForward;
  }

  @Override
  public abstract Object transform(Object aObject, Map<Object, Object> aContext);

  /**
   * Transforms an object in the inverse direction.
   */
  protected abstract Object invert(Object aObject, Map<Object, Object> aContext);

  @Override
  public synchronized ALcdObjectTransformation getInverse() {
    // the inverse of the inverse is this transformation again
    if (fForward != null) {
      return fForward;
    }
    if (fInverse == null) {
      fInverse = new ALcdObjectTransformation(this) {
        @Override
        public Object transform(Object aObject, Map<Object, Object> aContext) {
          return ALcdObjectTransformation.this.invert(aObject, aContext);
        }

        @Override
        protected Object invert(Object aObject, Map<Object, Object> aContext) {
          return ALcdObjectTransformation.this.transform(aObject, aContext);
        }
      };
    }
    return fInverse;
  }
}
