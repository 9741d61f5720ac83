/* Stand-in for the core SDK interface ILcdFunction, written from its callers in this project. */
package com.luciad.util;

/** A function applied to objects one by one; returning false stops the walk. */
public interface ILcdFunction {

  boolean applyOn(Object aObject) throws IllegalArgumentException;
}
