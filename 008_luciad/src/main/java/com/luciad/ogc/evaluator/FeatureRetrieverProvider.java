package com.luciad.ogc.evaluator;

import com.luciad.internal.ogc.filter.xpath.XPathFeatureRetriever;
import com.luciad.ogc.filter.XPath;
import com.luciad.util.FeatureSource;

/**
 * Delegates all XPath resolution to XPathFeatureRetriever over the given feature source.
 */
public class FeatureRetrieverProvider implements PropertyRetrieverProvider {

  private final FeatureSource featureSource;

  /**
   * Creates a new provider that is backed by an implementation of {@link FeatureSource}. See
   * {@link XPathFeatureRetriever} for more information on how a function is evaluated.
   *
   * @param featureSource the source of the features used in an XPath evaluation.
   */
  public FeatureRetrieverProvider(FeatureSource featureSource) {
    this.featureSource = featureSource;
  }

  @Override
  public PropertyRetriever getRetriever(XPath path) {
    // The path is not validated here, and a new retriever is created on every call.
    return new XPathFeatureRetriever(path, featureSource);
  }
}
