/*
 * Stand-in for the core SDK interface com.luciad.util.ILcdFilter, written from its callers in this project.
 */
package com.luciad.util;

/**
 * Accepts or rejects objects.
 */
public interface ILcdFilter<T> {

  boolean accept(T aObject);
}
