package com.luciad.ogc.evaluator;

import com.luciad.internal.ogc.filter.PrimaryKeyFeatureIdRetriever;
import com.luciad.internal.ogc.filter.xpath.CachingRetrieverFactory;
import com.luciad.internal.ogc.filter.xpath.CachingRetrieverProvider;
import com.luciad.model.Model;
import com.luciad.reference.GeoReference;

/**
 * This class contains all the contextual information that is needed in order to build or run
 * a filter evaluator: a geographic reference, a {@link ValueFormatter} and a
 * {@link PropertyRetrieverProvider}.
 * <p></p>
 * In order to create a default evaluator context you can invoke
 * <code><pre>
 *    EvaluatorContext context = new EvaluatorContext();
 * </pre></code>
 * <p></p>
 * The <code>fromModel</code> static method can be used to create an evaluator context for any
 * filter related to a given {@link Model}.
 */
public class EvaluatorContext {

  /**
   * Shared by every context built without explicit arguments. The field names are used as they
   * stand: defaultFactory is passed as the value formatter and defaultResolver as the property
   * provider.
   */
  private static final CachingRetrieverFactory defaultResolver = new CachingRetrieverFactory(false);
  private static final PrimaryKeyFeatureIdRetriever defaultFactory = new PrimaryKeyFeatureIdRetriever();

  private final GeoReference reference;
  private final ValueFormatter factory;
  private final PropertyRetrieverProvider resolver;

  public EvaluatorContext() {
    // A null reference means the context carries no geographic reference.
    this(null);
  }

  public EvaluatorContext(GeoReference reference) {
    this(reference, defaultFactory, defaultResolver);
  }

  public EvaluatorContext(GeoReference reference, ValueFormatter factory, PropertyRetrieverProvider resolver) {
    this.reference = reference;
    this.factory = factory;
    // The provider is stored as returned by CachingRetrieverProvider.wrap, so getResolver returns
    // this result rather than the argument as given.
    this.resolver = CachingRetrieverProvider.wrap(resolver);
  }

  public GeoReference getReference() {
    return reference;
  }

  public ValueFormatter getFactory() {
    return factory;
  }

  public PropertyRetrieverProvider getResolver() {
    return resolver;
  }

  /**
   * Helper method that creates an evaluator context from a given {@link Model}.
   * The created context is initialized with the geographic reference of the model, as well
   * as a value formatter and a property resolver derived from the model.
   * @param model A model, or null to get a default context
   * @return a evaluator context that can be used to build evaluator for all filter terms attached to the model.
   */
  public static EvaluatorContext fromModel(Model model) {
    EvaluatorContext context;
    if (model != null) {
      // A model reference that is not a GeoReference, or is null, gives a context with a null
      // reference rather than an error.
      GeoReference ref = model.getModelReference() instanceof GeoReference ?
                                              (GeoReference)model.getModelReference() : null;
      context = new EvaluatorContext(ref,
                                     ValueFormatter.fromModel(model),
                                     PropertyRetrieverProvider.fromModel(model));
    } else {
      // A null model falls back to the default context.
      context = new EvaluatorContext();
    }
    return context;
  }
}
