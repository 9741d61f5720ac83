package com.luciad.ogc.filter.evaluator;

import com.luciad.internal.ogc.filter.evaluator.TLinDataObjectPropertyRetriever;
import com.luciad.ogc.filter.model.TLcdOGCXPath;

/**
 * A property retriever provider for {@link com.luciad.datamodel.ILcdDataObject}s: the XPath is
 * followed through the properties of the data objects (through their XML schema mapping when their
 * data model has one).
 */
public class TLcdDataObjectPropertyRetrieverProvider implements ILcdPropertyRetrieverProvider {

  @Override
  public ILcdPropertyRetriever getPropertyRetriever(TLcdOGCXPath aXPath) {
    return new TLinDataObjectPropertyRetriever(aXPath);
  }
}
