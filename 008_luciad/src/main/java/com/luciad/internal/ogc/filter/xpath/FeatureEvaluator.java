package com.luciad.internal.ogc.filter.xpath;

import com.luciad.format.xml.QName2;
import com.luciad.ogc.filter.XPath;
import com.luciad.util.FeaturedDescriptorProvider;

/**
 * {@link com.luciad.ogc.evaluator.PropertyRetriever} for xPath.<br>
 * Rather than requiring the {@link com.luciad.util.Featured} passed into {@link #evaluate(Object)} to contain reflection information, this class takes the {@link FeaturedDescriptorProvider} to find properties in the tree.
 */
public class FeatureEvaluator extends AbstractPathEvaluator {

  final FeaturedDescriptorProvider featureDescriptors;

  public FeatureEvaluator(XPath pPath, FeaturedDescriptorProvider pFeatureDescriptors) {
    super(pPath);
    featureDescriptors = pFeatureDescriptors;
  }

  @Override
  PathIterable buildStep(XPath pPath, int pFrom, ContextHolder pRoot) {
    PathIterable result = pRoot;

    // Steps alternate between feature lookups and single values
    boolean child = true;

    for (int i = pFrom; i < pPath.getStepCount(); i++) {

      String axis = pPath.getAxis(i);

      // Only the child axis is accepted. Starting at pFrom, steps alternate: the first selects a
      // feature of a Featured by name, the next passes that feature's value through, and so on.
      if ("CHILD".equals(axis)) {
        if (child) {
          result = new FeatureChildStep(this, result, pPath.getNode(i), (Integer) pPath.getPredicate(i));
        } else {
          result = new SingleValueStep(result, pPath.getNode(i), (Integer) pPath.getPredicate(i));
        }
        child = !child;
      } else {
        throw new UnsupportedOperationException("Unsupported XPath axis : " + axis);
      }
    }

    return result;
  }

  @Override
  boolean matchesRoot(QName2 pName, Object pObject) {
    // The root name never matches, so evaluation always uses the chain built from step 0.
    return false;
  }

  @Override
  Class computeResultType() {
    return null;
  }
}
