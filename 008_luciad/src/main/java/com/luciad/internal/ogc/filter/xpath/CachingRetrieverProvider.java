/*
 * Wraps a property retriever provider so that each thread keeps its own map from XPath to the
 * retriever the delegate produced for it. The delegate is called only on a cache miss, and only
 * while holding the delegate's monitor. wrap and wrapModel are the entry points. They avoid
 * stacking a second caching layer on a provider that is already a caching one. When nothing needs
 * to change, they return null or the untouched context.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.ogc.evaluator.EvaluatorContext;
import com.luciad.ogc.evaluator.PropertyRetriever;
import com.luciad.ogc.evaluator.PropertyRetrieverProvider;
import com.luciad.ogc.filter.XPath;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A {@link PropertyRetrieverProvider} delegating to another property retriever provider, keeping a thread local cache
 * with the created retrievers by XPath. Calls on the delegate are synchronized on it.
 *
 *
 */
public final class CachingRetrieverProvider implements DelegatingRetriever {
  /**
   * Each thread gets its own HashMap, created on first access, so lookups need no locking; nothing
   * here ever clears these maps.
   */
  private final ThreadLocal<Map<XPath, PropertyRetriever>> threadCache;
  private final PropertyRetrieverProvider delegate;

  private CachingRetrieverProvider( PropertyRetrieverProvider aDelegate ) {
    threadCache = ThreadLocal.withInitial(  HashMap::new );
    delegate = Objects.requireNonNull( aDelegate, "Delegate ILcdPropertyRetrieverProvider cannot be null" );
  }

  @Override
  public PropertyRetriever retrieve( XPath aProperty ) {
    Map<XPath, PropertyRetriever> cache = threadCache.get();
    // Map.computeIfAbsent stores nothing when the delegate returns null, so such an XPath reaches
    // the delegate again on every call.
    return cache.computeIfAbsent( aProperty,
                                  a -> {
                                    // Put on synchronized part only the call on the delegate
                                    synchronized ( delegate ) {
                                      PropertyRetriever propertyRetriever = delegate.retrieve( aProperty );
                                      return propertyRetriever;
                                    }
                                  } );
  }

  public static PropertyRetrieverProvider wrap( PropertyRetrieverProvider aDelegate ) {
    // If aDelegate is itself a CachingRetrieverProvider it is returned as is, so wrapping twice
    // adds no second layer; a null delegate yields null instead of reaching the constructor's null
    // check.
    return DelegatingRetriever
            .find( aDelegate, CachingRetrieverProvider.class )
            .map( a -> aDelegate )
            .orElseGet( () -> aDelegate != null
                              ? new CachingRetrieverProvider( aDelegate )
                              : null
            );
  }

  public static EvaluatorContext wrapModel( EvaluatorContext aContext ) {
    PropertyRetrieverProvider caching = wrap( aContext.getResolver() );
    // Identity check: when wrap handed back the same provider, including a null one, the original
    // context is reused rather than copied.
    if ( caching == aContext.getResolver() ) {
      return aContext;
    }
    return new EvaluatorContext( aContext.getReference(), aContext.getFactory(), caching );
  }

  @Override
  public PropertyRetrieverProvider getDelegate() {
    return null;
  }
}
