package com.luciad.ogc.evaluator;

import com.luciad.format.xml.QName2;
import com.luciad.ogc.filter.XPath;
import com.luciad.util.FeatureLookup;

/**
 * Resolves single-step XPaths against a FeatureLookup by property local name, with optional
 * special handling of a feature id name.
 */
public class XPathPropertyProvider implements PropertyRetrieverProvider {

  private final FeatureLookup lookup;
  private final QName2 featureName;

  /**
   * Creates a property retriever provider that extracts properties from the given lookup.
   *
   * @param lookup the property retrieving implementation to use. Cannot be <code>null</code>.
   */
  public XPathPropertyProvider(FeatureLookup lookup) {
    this(lookup, null);
  }

  /**
   * Creates a property retriever provider that extracts properties from the
   * given lookup. The referenced properties should match the name of a feature of
   * the lookup. If the single step of the XPath equals the given feature id name,
   * a {@link LiteralEvaluator} is returned instead.
   *
   * @param lookup the property retrieving implementation to use. Cannot be <code>null</code>.
   * @param featureId the constant feature id, might be <code>null</code>.
   */
  public XPathPropertyProvider(FeatureLookup lookup, QName2 featureId) {
    this.lookup = lookup;
    this.featureName = featureId;
  }

  @Override
  public PropertyRetriever getRetriever(XPath path) {
    // Paths with zero steps or more than one step are rejected.
    if (path.getStepCount() != 1) {
      throw new IllegalArgumentException("This provider only supports one step in the XPath expressions. Actual step count is " + path.getStepCount());
    } else {
      QName2 node = path.getNode(0);
      // The feature id is compared by full qualified name and checked before the lookup, so it
      // wins over a property of the same local name.
      if (featureName != null && node.equals(featureName)) {
        return new LiteralEvaluator();
      } else {
        // Only the local name is used for the lookup, so the namespace of the step is ignored; a
        // negative index means the property is unknown.
        String propertyName = node.getLocalName();
        int propertyIndex = lookup.indexOf(propertyName);
        if (propertyIndex >= 0) {
          Class propertyType = lookup.getFeatureClass(propertyIndex);
          return new IndexedPropertyRetriever(this, propertyIndex, propertyType);
        } else {
          throw new IllegalArgumentException("Invalid property name : " + propertyName);
        }
      }
    }
  }
}
