package com.luciad.ogc.evaluator;

import com.luciad.model.Model;

/**
 * Gives access to the property resolver of a model.
 */
@Deprecated
public class LegacyPropertyResolver {

  @Deprecated
  public static PropertyRetrieverProvider resolverFor(Model aModel) {
    // Only delegates. It returns the same provider that PropertyRetrieverProvider.fromModel gives.
    return PropertyRetrieverProvider.fromModel(aModel);
  }

}
