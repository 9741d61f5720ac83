package com.luciad.internal.ogc.csw.util;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.BiFunction;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * Stream helpers.
 */
public final class StreamUtil {

  private StreamUtil() {
  }

  /**
   * Pairs the elements of two streams by position and combines each pair; the result ends with the
   * shorter stream.
   */
  public static <A, B, C> Stream<C> zip(Stream<? extends A> aFirst, Stream<? extends B> aSecond, BiFunction<? super A, ? super B, ? extends C> aCombiner) {
    Iterator<? extends A> first = aFirst.iterator();
    Iterator<? extends B> second = aSecond.iterator();
    Iterator<C> zipped = new Iterator<C>() {
      @Override
      public boolean hasNext() {
        return first.hasNext() && second.hasNext();
      }

      @Override
      public C next() {
        return aCombiner.apply(first.next(), second.next());
      }
    };
    return StreamSupport.stream(Spliterators.spliteratorUnknownSize(zipped, Spliterator.ORDERED), false);
  }
}
