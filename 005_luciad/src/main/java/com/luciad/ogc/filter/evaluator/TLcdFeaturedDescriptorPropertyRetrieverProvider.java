package com.luciad.ogc.filter.evaluator;

import com.luciad.internal.ogc.filter.evaluator.XPathFeatureRetriever;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.util.ILcdFeaturedDescriptor;

/**
 * A property retriever provider for {@link com.luciad.util.ILcdFeatured} objects that all share one
 * {@link ILcdFeaturedDescriptor}. The steps of the XPath select features by name.
 */
public class TLcdFeaturedDescriptorPropertyRetrieverProvider implements ILcdPropertyRetrieverProvider {

  private final ILcdFeaturedDescriptor featuredDescriptor;

  public TLcdFeaturedDescriptorPropertyRetrieverProvider(ILcdFeaturedDescriptor aFeaturedDescriptor) {
    featuredDescriptor = aFeaturedDescriptor;
  }

  @Override
  public ILcdPropertyRetriever getPropertyRetriever(TLcdOGCXPath aXPath) {
    return new XPathFeatureRetriever(aXPath, aFeatured -> featuredDescriptor);
  }
}
