package com.luciad.ogc.filter.evaluator;

import com.luciad.internal.ogc.filter.evaluator.RetrieverProviderFactory;
import com.luciad.model.ILcdModel;
import com.luciad.ogc.filter.model.TLcdOGCXPath;

import java.util.Objects;

/**
 * Creates property retrievers for the XPaths of property names in a filter.
 */
public interface ILcdPropertyRetrieverProvider {

  /**
   * Returns a retriever for the property the given XPath points to.
   *
   * @throws IllegalArgumentException if no property can be found for the XPath
   */
  ILcdPropertyRetriever getPropertyRetriever(TLcdOGCXPath aXPath);

  /**
   * Returns the default property retriever provider for the elements of the given model. It is
   * chosen from the model descriptor (data model, featured descriptor) and else from the first
   * element of the model.
   *
   * @param aModel the model, not null
   */
  static ILcdPropertyRetrieverProvider createDefaultPropertyRetrieverProvider(ILcdModel aModel) {
    Objects.requireNonNull(aModel, "Cannot create an ILcdPropertyRetrieverProvider for a null model");
    return RetrieverProviderFactory.createDefaultPropertyRetrieverProvider(aModel);
  }
}
