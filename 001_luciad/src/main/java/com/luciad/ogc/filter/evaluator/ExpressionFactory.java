package com.luciad.ogc.filter.evaluator;

import com.luciad.ogc.filter.evaluation.ValueEvaluator;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.util.ILcdDynamicFilter;

/**
 * Creates evaluators for the OGC expressions of a style, on top of an OGC filter evaluator.
 */
public class ExpressionFactory {

  private final ILcdOGCFilterEvaluator evaluator;

  /**
   * Uses a {@link TLcdOGCFilterEvaluator} with the default functions.
   */
  public ExpressionFactory() {
    this( new TLcdOGCFilterEvaluator() );
  }

  public ExpressionFactory( ILcdOGCFilterEvaluator aEvaluator ) {
    evaluator = aEvaluator;
  }

  /**
   * Returns an evaluator that gives the value of the expression for an object.
   */
  public ValueEvaluator createEvaluator( ILcdOGCExpression aExpression, FilterTransformer aTransformer ) {
    final ILcdPropertyRetriever retriever = evaluator.buildPropertyRetriever( aExpression, aTransformer.getFilterContext() );
    return retriever::retrieveProperty;
  }

  /**
   * Returns a filter that accepts the objects the OGC filter accepts.
   */
  public ILcdDynamicFilter createFilter( TLcdOGCFilter aFilter, FilterTransformer aTransformer ) {
    return evaluator.buildFilter( aFilter, aTransformer.getFilterContext() );
  }
}
