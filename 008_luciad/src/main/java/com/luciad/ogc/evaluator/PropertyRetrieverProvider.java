package com.luciad.ogc.evaluator;

import com.luciad.internal.ogc.filter.xpath.RetrieverCache;
import com.luciad.model.Model;
import com.luciad.ogc.filter.XPath;

import java.util.Objects;

/**
 * Creates {@link PropertyRetriever}'s
 */
public interface PropertyRetrieverProvider {

  /**
   * Creates a retriever for the given XPath.
   *
   * @param xpath the XPath for which to create a retriever
   *
   * @return a retriever that can extract the corresponding property
   *
   * @throws IllegalArgumentException if this provider does not support the given {@code path}
   */
  PropertyRetriever getRetriever(XPath xpath);

  /**
   * Creates a property retriever provider for the given model
   *
   * @param model the model to create a provider.
   *
   * @return the provider that, when asked about the given XPath, will create a property retriever
   */
  static PropertyRetrieverProvider forModel(Model model) {
    // A null model fails fast with this message before RetrieverCache is consulted.
    Objects.requireNonNull(model, "Cannot create an ILcdPropertyRetrieverProvider for a null model");
    return RetrieverCache.forModel(model);
  }
}
