/*
 * Marks providers that wrap another provider, and lets callers search a chain of such wrappers for
 * a provider of a given type.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.ogc.evaluator.PropertyRetrieverProvider;

import java.util.Optional;

/**
 * A {@link PropertyRetrieverProvider property retriever provider} which delegates to another property retriever.
 *
 *
 */
public interface DelegatingRetriever extends PropertyRetrieverProvider {

  PropertyRetrieverProvider getDelegate();

  /**
   * Checks the resolver itself first, then follows getDelegate recursively. The search ends empty
   * at null or at a provider that does not delegate. Example: A wrapping B wrapping a
   * CachingRetrieverProvider returns that last provider.
   */
  static <T extends PropertyRetrieverProvider> Optional<T> find( PropertyRetrieverProvider aResolver, Class<T> aResolverClass ) {
    if ( aResolverClass.isInstance( aResolver ) ) {
      return Optional.of( aResolverClass.cast( aResolver ) );
    }

    if ( aResolver instanceof DelegatingRetriever ) {
      PropertyRetrieverProvider delegate = ( (DelegatingRetriever) aResolver ).getDelegate();
      return find( delegate, aResolverClass );
    } else {
      return Optional.empty();
    }
  }
}
