/* Stand-in for the core SDK class ALcdGMLNameAnnotation, written from its callers in this project. */
package com.luciad.format.gmlcommon.transformation;

import com.luciad.datamodel.ILcdAnnotation;

/**
 * Annotation on a native data type that gives the name of its GML counterpart.
 */
public abstract class ALcdGMLNameAnnotation implements ILcdAnnotation {

  private final String fName;

  protected ALcdGMLNameAnnotation(String aName) {
    fName = aName;
  }

  public String getName() {
    return fName;
  }
}
