package com.luciad.ogc.filter.evaluator;

import com.luciad.format.xml.TLcdXMLName;

import java.util.List;

/**
 * An evaluator function for a spatial operator that tells which geometry operands it supports, so
 * that they can be advertised in the filter capabilities.
 */
public interface ILcdSpatialEvaluatorFunction extends ILcdEvaluatorFunction {

  /**
   * Returns the names of the geometry operands (such as gml:Envelope, gml:Polygon) this function
   * can evaluate.
   */
  List<TLcdXMLName> getSupportedOperands();
}
