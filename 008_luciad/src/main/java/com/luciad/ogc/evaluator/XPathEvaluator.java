package com.luciad.ogc.evaluator;

import com.luciad.ogc.filter.XPath;

/**
 * Evaluates the value of a property defined by a {@link XPath} based on the input object
 */
class XPathEvaluator implements Evaluator {

  final PropertyRetriever resolver;

  final XPath xpath;

  XPathEvaluator(PropertyRetriever resolver, XPath xpath) {
    this.resolver = resolver;
    this.xpath = xpath;
  }

  @Override
  public Object evaluate(Object object) {
    // The retriever was already resolved from the xpath at compile time, so the xpath is kept only
    // for toString.
    return resolver.retrieve(object);
  }

  @Override
  public String toString() {
    return xpath.toString();
  }
}
