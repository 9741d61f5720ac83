package com.luciad.ogc.filter;

import com.luciad.internal.ogc.filter.TLinDefaultOGCFeatureIDRetriever;
import com.luciad.model.ILcdModel;

/**
 * Gives the feature (resource) id of an object, as used by resource id filters.
 */
public interface ILcdOGCFeatureIDRetriever {

  /**
   * Returns the id of the given object.
   */
  String retrieveFeatureID(Object aObject);

  /**
   * Returns the default id retriever: the id of identifiable objects, the primary key of data
   * objects, or else an id from the identity hash code.
   *
   * @param aModel the model of the objects
   */
  static ILcdOGCFeatureIDRetriever createDefaultFeatureIDRetriever(ILcdModel aModel) {
    return new TLinDefaultOGCFeatureIDRetriever();
  }
}
