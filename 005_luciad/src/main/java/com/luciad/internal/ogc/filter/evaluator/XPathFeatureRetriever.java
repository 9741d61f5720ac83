/*
 * Resolves an XPath against ILcdFeatured objects by chaining one node iterator per CHILD step on
 * top of the holder that supplies the starting object. Steps alternate between two kinds. One
 * picks the features of an ILcdFeatured whose descriptor name matches the step's local name. The
 * other passes the picked feature value through unchanged. The first value that comes out of the
 * chain is the retrieved property.
 */
package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.util.ILcdFeatured;
import com.luciad.util.ILcdFeaturedDescriptor;
import com.luciad.util.ILcdFeaturedDescriptorProvider;

/**
 * {@link com.luciad.ogc.filter.evaluator.ILcdPropertyRetriever} implementation that handles objects of type {@link ILcdFeatured}.
 */
public class XPathFeatureRetriever extends XPathPropertyRetriever {

  /**
   * Read only when FeatureNodeIterator.startOn runs. The superclass constructor builds the
   * iterators before this field is assigned, and the provider is not needed until iteration.
   */
  private final ILcdFeaturedDescriptorProvider featuredDescriptorProvider;

  /**
   * Constructs a new feature property retriever for the XPath.
   *
   * @param aOGCXPath                   The xpath to use as a property descriptor.
   * @param aFeaturedDescriptorProvider The featured descriptor provider to get names for features.
   */
  public XPathFeatureRetriever(TLcdOGCXPath aOGCXPath, ILcdFeaturedDescriptorProvider aFeaturedDescriptorProvider) {
    super(aOGCXPath);
    featuredDescriptorProvider = aFeaturedDescriptorProvider;
  }

  @Override
  NodeIterator createNodeIterator(TLcdOGCXPath aXPath, int aIndex, SingleNodeIterator aObjectHolder) {
    NodeIterator nodeIterator = aObjectHolder;
    // Parity counts from aIndex, not from step 0. For steps a/b/c starting at 0, a and c become
    // FeatureNodeIterator and b becomes SingleObjectNodeIterator.
    boolean odd = true;
    for (; aIndex < aXPath.getStepCount(); aIndex++) {
      Object axis = aXPath.getAxis(aIndex);
      if ("CHILD".equals(axis)) {
        if (odd) {
          nodeIterator = new FeatureNodeIterator(nodeIterator, aXPath.getStepName(aIndex), (Integer) aXPath.getPredicate(aIndex));
        } else {
          nodeIterator = new SingleObjectNodeIterator(nodeIterator, aXPath.getStepName(aIndex), (Integer) aXPath.getPredicate(aIndex));
        }
        odd = !odd;
      } else {
        // The superclass constructor calls this method, so an XPath with any non-CHILD axis makes
        // construction itself fail.
        throw new UnsupportedOperationException("Unsupported XPath axis : " + axis);
      }
    }
    return nodeIterator;
  }

  @Override
  boolean matchesFirstStep(TLcdXMLName aXMLName, Object aObject) {
    // Returning false makes retrieveProperty apply every step, starting at index 0.
    return false; // feature retrievers always start from an ILcdFeatured object
  }

  @Override
  Class resolvePropertyClass() {
    return null; // features do not have a type
  }

  private class FeatureNodeIterator extends FilteringNodeIterator {
    private int fIndex = 0;
    private ILcdFeatured featured;
    private ILcdFeaturedDescriptor descriptor;

    public FeatureNodeIterator(NodeIterator aNodeIterator, TLcdXMLName aNodeName, Integer aPredicateIndex) {
      super(aNodeIterator, aNodeName, aPredicateIndex);
    }


    @Override
    protected void startOn(Object aValue) {
      // Starts before the first feature so that the first next() moves to index 0.
      fIndex = -1;
      if (!(aValue instanceof ILcdFeatured)) {
        throw new IllegalArgumentException("" +  aValue + "is not a valid ILcdFeatured object");
      }
      featured = (ILcdFeatured) aValue;
      descriptor = featuredDescriptorProvider.getFeaturedDescriptor(featured);
      if (descriptor == null) {
        throw new IllegalArgumentException("Unable to get ILcdFeaturedDescriptor for " + featured);
      }
    }

    @Override
    protected boolean next() {
      fIndex++;
      return fIndex < featured.getFeatureCount();
    }

    @Override
    protected Object getObject() {
      return featured.getFeature(fIndex);
    }

    @Override
    protected boolean matchesName(TLcdXMLName aNodeName) {
      // Only the local name is compared, so the step's namespace is ignored.
      return aNodeName.getLocalName().equals(descriptor.getFeatureName(fIndex));
    }
  }
}
