/*
 * Reads one entry, by a fixed index, from a FeatureContainer. XPathPropertyProvider resolves the
 * index and its result type from a lookup when it creates this retriever.
 */
package com.luciad.ogc.evaluator;

import com.luciad.util.FeatureContainer;

class IndexedPropertyRetriever implements PropertyRetriever {
  final int index;
  final Class type;
  final XPathPropertyProvider provider;

  IndexedPropertyRetriever(XPathPropertyProvider provider, int index, Class type) {
    this.provider = provider;
    this.index = index;
    this.type = type;
  }

  @Override
  public Object retrieve(Object feature) {
    // Any object that is not a FeatureContainer fails this cast with ClassCastException.
    FeatureContainer container = (FeatureContainer) feature;
    return container.getFeature(index);
  }

  @Override
  public Class getResultType() {
    return type;
  }
}
