package com.luciad.ogc.filter.evaluator;

import com.luciad.ogc.filter.model.ILcdOGCExpression;

/**
 * The <code>FeatureIdExpression</code> expression type represents operands that can only be evaluated using
 * a {@link com.luciad.ogc.filter.ILcdOGCFeatureIDRetriever feature ID retriever}.
 */
final class FeatureIdExpression implements ILcdOGCExpression {

  @Override
  public String toString() {
    return "ObjectId";
  }

  @Override
  public int hashCode() {
    // All instances are equal, so the hash is a constant that stays consistent with equals.
    return 123;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof FeatureIdExpression;
  }

}
