package com.luciad.ogc.filter.evaluator;

import com.luciad.internal.ogc.filter.TLinDefaultOGCFeatureIDRetriever;
import com.luciad.internal.ogc.filter.evaluator.TLinDataPropertyBasedRetrieverProvider;
import com.luciad.model.ILcdModel;
import com.luciad.ogc.filter.ILcdOGCFeatureIDRetriever;
import com.luciad.reference.ILcdGeoReference;

/**
 * What a filter evaluator needs besides the filter: the reference of the objects' geometries, how
 * to find the id of an object and how to retrieve its properties.
 * <p/>
 * {@code new TLcdOGCFilterContext()} gives a context without reference, with the default id
 * retriever and with a property retriever provider for data objects.
 */
public class TLcdOGCFilterContext {

  private final ILcdGeoReference geoReference;
  private final ILcdOGCFeatureIDRetriever featureIDRetriever;
  private final ILcdPropertyRetrieverProvider propertyRetrieverProvider;

  public TLcdOGCFilterContext() {
    this(null);
  }

  public TLcdOGCFilterContext(ILcdGeoReference aGeoReference) {
    this(aGeoReference, new TLinDefaultOGCFeatureIDRetriever(), new TLinDataPropertyBasedRetrieverProvider(false));
  }

  /**
   * @param aGeoReference              the reference of the objects' geometries, or null
   * @param aFeatureIDRetriever        gives the id of an object
   * @param aPropertyRetrieverProvider gives retrievers for the property names of the filter
   */
  public TLcdOGCFilterContext(ILcdGeoReference aGeoReference, ILcdOGCFeatureIDRetriever aFeatureIDRetriever,
                              ILcdPropertyRetrieverProvider aPropertyRetrieverProvider) {
    geoReference = aGeoReference;
    featureIDRetriever = aFeatureIDRetriever;
    propertyRetrieverProvider = aPropertyRetrieverProvider;
  }

  public ILcdGeoReference getGeoReference() {
    return geoReference;
  }

  public ILcdOGCFeatureIDRetriever getFeatureIDRetriever() {
    return featureIDRetriever;
  }

  public ILcdPropertyRetrieverProvider getPropertyRetrieverProvider() {
    return propertyRetrieverProvider;
  }

  /**
   * Creates the context for filters on the elements of a model: the model's geo reference, the
   * default id retriever and the default property retriever provider of the model.
   *
   * @param aModel a model, or null for the default context
   */
  public static TLcdOGCFilterContext createFilterContext(ILcdModel aModel) {
    if (aModel == null) {
      return new TLcdOGCFilterContext();
    }
    ILcdGeoReference reference = aModel.getModelReference() instanceof ILcdGeoReference ?
                                 (ILcdGeoReference) aModel.getModelReference() : null;
    return new TLcdOGCFilterContext(reference, ILcdOGCFeatureIDRetriever.createDefaultFeatureIDRetriever(aModel),
                                    ILcdPropertyRetrieverProvider.createDefaultPropertyRetrieverProvider(aModel));
  }
}
