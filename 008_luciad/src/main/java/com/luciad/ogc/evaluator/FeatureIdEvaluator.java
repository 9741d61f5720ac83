package com.luciad.ogc.evaluator;

/**
 * Evaluates the feature id based on the input object
 *
 */
class FeatureIdEvaluator implements Evaluator {

  final ValueFormatter featureIds;

  FeatureIdEvaluator(ValueFormatter featureIds) {
    this.featureIds = featureIds;
  }

  @Override
  public Object evaluate(Object object) {
    // The result is whatever the context's formatter produces. compileResourceIds compares it
    // against each id's parse pattern.
    return featureIds.format(object);
  }

}
