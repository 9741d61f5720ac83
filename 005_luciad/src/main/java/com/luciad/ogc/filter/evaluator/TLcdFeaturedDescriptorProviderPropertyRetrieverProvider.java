package com.luciad.ogc.filter.evaluator;

import com.luciad.internal.ogc.filter.evaluator.XPathFeatureRetriever;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.util.ILcdFeaturedDescriptorProvider;

/**
 * A property retriever provider for {@link com.luciad.util.ILcdFeatured} objects whose feature
 * names are given, per object, by an {@link ILcdFeaturedDescriptorProvider}. The steps of the XPath
 * select features by name.
 */
public class TLcdFeaturedDescriptorProviderPropertyRetrieverProvider implements ILcdPropertyRetrieverProvider {

  private final ILcdFeaturedDescriptorProvider featuredDescriptorProvider;

  public TLcdFeaturedDescriptorProviderPropertyRetrieverProvider(ILcdFeaturedDescriptorProvider aFeaturedDescriptorProvider) {
    featuredDescriptorProvider = aFeaturedDescriptorProvider;
  }

  @Override
  public ILcdPropertyRetriever getPropertyRetriever(TLcdOGCXPath aXPath) {
    return new XPathFeatureRetriever(aXPath, featuredDescriptorProvider);
  }
}
