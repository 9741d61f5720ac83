package com.luciad.ogc.filter.evaluator;

import com.luciad.internal.ogc.filter.TLinDefaultOGCFeatureIDRetriever;
import com.luciad.reference.ILcdGeoReference;

/**
 * Carries what filters and expressions of a style are evaluated against: the reference of the
 * objects, the property retrievers and the filter builder. It hands the evaluator a
 * {@link TLcdOGCFilterContext} over the same reference and retrievers.
 */
public class FilterTransformer {

  private final TLcdOGCFilterContext filterContext;

  public FilterTransformer( ILcdGeoReference aReference, ILcdPropertyRetrieverProvider aPropertyFactory, FilterBuilder aFilterBuilder ) {
    // Without a retriever provider the evaluator's default one (data object properties) is used.
    filterContext = aPropertyFactory == null ? new TLcdOGCFilterContext( aReference )
                                             : new TLcdOGCFilterContext( aReference, new TLinDefaultOGCFeatureIDRetriever(), aPropertyFactory );
  }

  public TLcdOGCFilterContext getFilterContext() {
    return filterContext;
  }
}
