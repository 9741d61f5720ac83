package com.luciad.internal.ogc.filter.util;

/**
 * Hands the object a style builder made to whoever started the builder: a nested builder stores
 * it in its parent and returns the parent, a top-level builder returns the object itself.
 * Implementations override one of the two methods; each calls the other by default.
 *
 * @param <T> what the caller gets back
 * @param <R> what the builder made
 */
public interface Converter<T, R> {

  default T convert(R aInput) {
    return apply(aInput);
  }

  default T apply(R aInput) {
    return convert(aInput);
  }
}
