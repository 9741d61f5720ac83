/* Stand-in for the core SDK interface ILcdObjectTransformation, written from its callers in this project. */
package com.luciad.datamodel.transformation;

import java.util.Map;

/**
 * Transforms an object into another object, and offers the inverse transformation.
 */
public interface ILcdObjectTransformation {

  /**
   * Transforms the given object. The context map is shared by the transformations of one run.
   */
  Object transform(Object aObject, Map<Object, Object> aContext);

  /**
   * The transformation that undoes this one, or null when there is none.
   */
  ILcdObjectTransformation getInverse();

  /**
   * This transformation followed by the given one. The inverse runs the two inverses in the
   * opposite order; it is null when either has no inverse.
   */
  default ILcdObjectTransformation andThen(ILcdObjectTransformation aNext) {
    ILcdObjectTransformation first = this;
    return new ILcdObjectTransformation() {
      @Override
      public Object transform(Object aObject, Map<Object, Object> aContext) {
        return aNext.transform(first.transform(aObject, aContext), aContext);
      }

      @Override
      public ILcdObjectTransformation getInverse() {
        ILcdObjectTransformation nextInverse = aNext.getInverse();
        ILcdObjectTransformation firstInverse = first.getInverse();
        return nextInverse == null || firstInverse == null ? null : nextInverse.andThen(firstInverse);
      }
    };
  }
}
