/*
 * Accepts an XPath only when it names the configured property, and answers with one shared
 * LiteralEvaluator, so the retrieved value is the feature itself; with no property name set, any
 * path is accepted.
 */
package com.luciad.ogc.evaluator;

import com.luciad.format.xml.XmlName;
import com.luciad.ogc.filter.XPath;

/**
 * This class is a dummy property provider that can resolve a single-step property.
 */
public class SingleStepPropertyResolver implements PropertyRetrieverProvider {

  private final XmlName propertyName;
  private final LiteralEvaluator valueEvaluator = new LiteralEvaluator();

  public SingleStepPropertyResolver(XmlName aPropertyName) {
    propertyName = aPropertyName;
  }

  public SingleStepPropertyResolver() {
    this(null);
  }

  @Override
  public PropertyRetriever retrieve(XPath path) {
    if (propertyName != null) {
      // With the name height, the paths height and Building/height pass, while
      // Building/height/value fails; in a two-step path the first step is not checked.
      if (path.getStepCount() > 2) {
        throw new IllegalArgumentException("No property can be found for the XPath : " + path);
      } else {
        if (path.getStepCount() > 1) {
          if (!propertyName.equals(path.getNode(1))) {
            throw new IllegalArgumentException("No property can be found for the step : " + path.getNode(1));
          }
        } else {
          if (path.getStepCount() > 0) {
            if (!propertyName.equals(path.getNode(0))) {
              throw new IllegalArgumentException("No property can be found for the step : " + path.getNode(0));
            }
          } else {
            // A zero-step path cannot name the property.
            throw new IllegalArgumentException("No property can be found for an empty XPath expression");
          }
        }
      }
    } else {
      // Simply return everything
    }
    return valueEvaluator;
  }
}
