/*
 * Hands out one property retriever provider per model, chosen from the kind of the model's
 * descriptor. The provider is kept until the model is no longer strongly reachable. Lookup and
 * creation both run under one static lock, so concurrent callers for the same model get the same
 * provider.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.format.gml3.GMLModelDescriptor;
import com.luciad.format.xml.XMLDataObject;
import com.luciad.model.Model;
import com.luciad.ogc.evaluator.FeatureRetrieverProvider;
import com.luciad.ogc.evaluator.PropertyRetrieverProvider;
import com.luciad.ogc.evaluator.SingleStepPropertyResolver;
import com.luciad.ogc.evaluator.XPathPropertyProvider;
import com.luciad.ogc.evaluator.XPathPropertyResolver;
import com.luciad.util.FeaturedDescriptor;
import com.luciad.util.PropertyDescriptor;
import com.luciad.util.lock.ModelLock;
import com.luciad.util.lock.ModelLocks;

import java.util.Enumeration;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Simple cache indexed by models for PropertyRetrievers.
 *
 *
 */
public final class RetrieverCache {

  /**
   * The weak keys let entries disappear along with their models. The map itself is not
   * synchronized, which is why the lock is needed. Keys are compared with equals, so equal models
   * share one entry.
   */
  private final static Map<Model, PropertyRetrieverProvider> cache = new WeakHashMap<>();

  /**
   * Returns the retriever for the given model.
   * In case no retriever is found, one is created.
   */
  public static PropertyRetrieverProvider forModel( final Model aModel ) {
    synchronized ( lock ) {
      // The descriptor types are tried in this order, so a descriptor that implements several of
      // them gets the provider for the first match.
      return cache.computeIfAbsent( aModel, model -> {
        com.luciad.model.ModelDescriptor modelDescriptor = model.getModelDescriptor();

        if ( modelDescriptor instanceof com.luciad.model.DataModelDescriptor) {
          return new CachingRetrieverFactory( false );
        } else if ( modelDescriptor instanceof GMLModelDescriptor) {
          return new XPathPropertyResolver();
        } else if (modelDescriptor instanceof PropertyDescriptor) {
          return new XPathPropertyProvider( (PropertyDescriptor) modelDescriptor );
        } else if (modelDescriptor instanceof FeaturedDescriptor) {
          return new FeatureRetrieverProvider( (FeaturedDescriptor) modelDescriptor );
        } else {
          // For any other descriptor only the first element is inspected, under the model's lock,
          // and an empty model gets a SingleStepPropertyResolver; the model lock is taken while
          // the cache lock is already held.
          try ( ModelLock ignored = ModelLocks.lock( model ) ) {
            Enumeration e = model.elements();
            if ( e.hasMoreElements() && e.nextElement() instanceof XMLDataObject ) {
              return new XPathPropertyResolver();
            }
            return new SingleStepPropertyResolver();
          }
        }
      } );
    }
  }

  /**
   * Static field initialised when the class loads, so it is set before forModel can run even
   * though it is declared after it.
   */
  private static final Object lock = new Object();

}
