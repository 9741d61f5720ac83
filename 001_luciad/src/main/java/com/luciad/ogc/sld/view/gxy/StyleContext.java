package com.luciad.ogc.sld.view.gxy;

import com.luciad.ogc.filter.evaluator.FilterTransformer;
import com.luciad.ogc.sld.style.SimpleDescription;
import com.luciad.ogc.sld.view.LabelResolver;

/**
 * Context passed when creating painters and symbolizers from an SLD.
 */
public class StyleContext {

  /**
   * All fields are final and are assigned once in the constructor.
   */
  private final com.luciad.ogc.filter.evaluator.ExpressionFactory expressionFactory;
  private final com.luciad.reference.ILcdGeoReference reference;
  private final com.luciad.ogc.filter.evaluator.ILcdPropertyRetrieverProvider propertyFactory;
  private final com.luciad.ogc.filter.evaluator.FilterBuilder filterBuilder;
  private final FilterTransformer transformer;
  private final LabelResolver fallbackResolver;

  /**
   * Creates a new StyleContext.
   * @param aExpressionFactory The expression factory for the context.
   * @param aReference The reference for the context.
   * @param aPropertyFactory The property factory for the context.
   * @param aFilterBuilder The filter builder for the context.
   */
  public StyleContext(
      com.luciad.ogc.filter.evaluator.ExpressionFactory aExpressionFactory,
      com.luciad.reference.ILcdGeoReference aReference,
      com.luciad.ogc.filter.evaluator.ILcdPropertyRetrieverProvider aPropertyFactory,
      com.luciad.ogc.filter.evaluator.FilterBuilder aFilterBuilder) {
    // Gives the same result as passing null to the five-argument constructor:
    // SimpleDescription::getAbstract becomes the fallback resolver.
    this(aExpressionFactory, aReference, aPropertyFactory, aFilterBuilder, SimpleDescription::getAbstract);
  }

  /**
   * Creates a new StyleContext.
   * @param aExpressionFactory The expression factory for the context.
   * @param aReference The reference for the context.
   * @param aPropertyFactory The property factory for the context.
   * @param aFilterBuilder The filter builder for the context.
   * @param aFallbackResolver The label resolver to use; when {@code null}, a default resolver is used.
   */
  public StyleContext(
      com.luciad.ogc.filter.evaluator.ExpressionFactory aExpressionFactory,
      com.luciad.reference.ILcdGeoReference aReference,
      com.luciad.ogc.filter.evaluator.ILcdPropertyRetrieverProvider aPropertyFactory,
      com.luciad.ogc.filter.evaluator.FilterBuilder aFilterBuilder,
      LabelResolver aFallbackResolver) {
    expressionFactory = aExpressionFactory;
    reference = aReference;
    propertyFactory = aPropertyFactory;
    // The wrapped builder is what gets stored, so getFilterBuilder returns the wrapper rather than
    // the argument.
    filterBuilder = com.luciad.internal.ogc.filter.support.FilterBuilders.wrap( aFilterBuilder );
    // Must follow the assignment of filterBuilder, because the transformer receives the wrapped
    // builder, not the raw argument.
    transformer = new FilterTransformer( reference, propertyFactory, filterBuilder );
    // A null argument is replaced here, so getFallbackResolver never returns null.
    fallbackResolver = aFallbackResolver != null ? aFallbackResolver : SimpleDescription::getAbstract;
  }

  /**
   * @return The expression factory.
   */
  public com.luciad.ogc.filter.evaluator.ExpressionFactory getExpressionFactory() {
    return expressionFactory;
  }

  /**
   * @return the reference.
   */
  public com.luciad.reference.ILcdGeoReference getReference() {
    return reference;
  }

  /**
   * @return the property factory.
   */
  public com.luciad.ogc.filter.evaluator.ILcdPropertyRetrieverProvider getPropertyFactory() {
    return propertyFactory;
  }

  /**
   * @return the filter builder.
   */
  public com.luciad.ogc.filter.evaluator.FilterBuilder getFilterBuilder() {
    return filterBuilder;
  }

  /**
   * @return the transformer.
   */
  public FilterTransformer getTransformer() {
    return transformer;
  }

  public LabelResolver getFallbackResolver() {
    return fallbackResolver;
  }

  /**
   * @return a geometry retriever that gives the value of the expression (e.g. a geometry property
   * name) for an object
   */
  public com.luciad.ogc.common.feature.GeometryRetriever createGeometryRetriever( com.luciad.ogc.filter.model.ILcdOGCExpression aExpression ) {
    final com.luciad.ogc.filter.evaluation.ValueEvaluator evaluator = expressionFactory.createEvaluator( aExpression, transformer );
    return evaluator::evaluate;
  }
}
