/* Stand-in for the core SDK interface ILcdDataSource, written from its callers in this project. */
package com.luciad.model;

/** A source that a model decoder can read. */
public interface ILcdDataSource {

  /**
   * @return a human readable description of the source
   */
  default String getDescription() {
    return toString();
  }
}
