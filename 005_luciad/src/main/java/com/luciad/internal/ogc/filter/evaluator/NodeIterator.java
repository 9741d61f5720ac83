package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.util.ILcdFunction;

/**
 * Abstraction that helps to unify navigation through child objects both in XML, Feature and other types of structures.
 */
interface NodeIterator {

  /**
   * Iterates over all nodes returned by this iterator.
   *
   * @param callback The function to call; this function should return {@code true}
   *                 to continue iteration.
   */
  void iterate(ILcdFunction callback);
}
