package com.luciad.ogc.filter.evaluator;

import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.util.ILcdDynamicFilter;

/**
 * Turns OGC filters into filters on objects.
 */
public interface ILcdOGCFilterEvaluator {

  /**
   * Builds a filter that accepts the objects the OGC filter is true for.
   */
  ILcdDynamicFilter buildFilter(TLcdOGCFilter aFilter, TLcdOGCFilterContext aContext);

  /**
   * Builds a retriever that gives the value of the expression for an object.
   */
  ILcdPropertyRetriever buildPropertyRetriever(ILcdOGCExpression aExpression, TLcdOGCFilterContext aContext);

  /**
   * Returns what this evaluator can evaluate.
   */
  TLcdOGCFilterCapabilities getFilterCapabilities();
}
