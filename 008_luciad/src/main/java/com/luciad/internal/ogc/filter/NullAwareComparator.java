/*
 * Orders values so that empty ones (null, or an empty Collection, Map or String) sit together at
 * one end and the rest follow an optional delegate. thenComparing and reversed return new
 * instances that keep this handling. Reversing flips both the delegate and the side where empty
 * values go, while chaining only extends the delegate, so emptiness is always checked first.
 */
package com.luciad.internal.ogc.filter;

import java.io.Serializable;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

final class NullAwareComparator<T> implements Serializable, Comparator<T> {
  private static final long serialVersionUID = -7569533591570686392L;
  private final boolean nullsFirst;
  @SuppressWarnings("serial") // Null-safe if the supplied Comparator is serializable.
  private final Comparator<T> delegate;

  @SuppressWarnings("unchecked")
  NullAwareComparator( final boolean nullsFirst, final Comparator<? super T> delegate ) {
    this.nullsFirst = nullsFirst;
    this.delegate = (Comparator<T>) delegate;
  }

  @Override
  public int compare( final T a, final T b ) {
    if ( isEmptyValue( a ) ) {
      // Any two empty values are equal; for example, null and "" compare as 0.
      return isEmptyValue(b) ? 0 : (nullsFirst ? -1 : 1);
    } else if ( isEmptyValue( b ) ) {
      return nullsFirst ? 1 : -1;
    } else {
      return (delegate == null)
             ? 0 // without a delegate, all non-empty values are equal
             : delegate.compare(a, b);
    }
  }

  private boolean isEmptyValue( T aValue ) {
    return aValue == null ||
           aValue instanceof Collection && ( (Collection<?>) aValue ).isEmpty() ||
           aValue instanceof Map && ( (Map<?, ?>) aValue ).isEmpty() ||
           aValue instanceof String && ( (String) aValue ).isEmpty();
  }

  @Override
  public Comparator<T> thenComparing( Comparator<? super T> other ) {
    Objects.requireNonNull( other );
    // With no delegate, other becomes the whole delegate.
    return new NullAwareComparator<T>( nullsFirst, delegate == null ? other : delegate.thenComparing( other ) );
  }

  @Override
  public Comparator<T> reversed() {
    return new NullAwareComparator<T>( !nullsFirst, delegate == null ? null : delegate.reversed() );
  }
}
