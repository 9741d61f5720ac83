/* Stand-in for the core SDK class TLinBasicTypeTransformations, written from its callers in this project. */
package com.luciad.internal.datamodel.transformation;

import com.luciad.datamodel.transformation.ILcdObjectTransformation;

import java.util.Map;

/**
 * Basic object transformations: identity and chains.
 */
public final class TLinBasicTypeTransformations {

  /**
   * Returns its input; it is its own inverse.
   */
  public static final ILcdObjectTransformation AS_IS_TRANSFORMATION = new ILcdObjectTransformation() {
    @Override
    public Object transform(Object aObject, Map<Object, Object> aContext) {
      return aObject;
    }

    @Override
    public ILcdObjectTransformation getInverse() {
      return this;
    }
  };

  private TLinBasicTypeTransformations() {
  }

  /**
   * The transformations applied one after the other, in the given order.
   */
  public static ILcdObjectTransformation createTransformation(ILcdObjectTransformation... aTransformations) {
    ILcdObjectTransformation result = AS_IS_TRANSFORMATION;
    for (ILcdObjectTransformation transformation : aTransformations) {
      result = result == AS_IS_TRANSFORMATION ? transformation : result.andThen(transformation);
    }
    return result;
  }
}
