package com.luciad.internal.ogc.filter.xml;

/**
 * Container for a function name and argument count.
 */
@Deprecated
class FunctionName {

  final String fName;
  final int argumentCount;

  /**
   * Values are stored unchecked; a null name writes no text content.
   */
  public FunctionName(String aName, int aArgumentCount) {
    fName = aName;
    argumentCount = aArgumentCount;
  }
}
