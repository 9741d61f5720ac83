/* Stand-in for the core SDK class com.luciad.view.TLcdLabelIdentifier, written from its callers in this project. */
package com.luciad.view;

/**
 * Identifies one label: the layer, the domain object and the index of the label of that object.
 */
public class TLcdLabelIdentifier {

  private final Object fLayer;
  private final Object fDomainObject;
  private final int fLabelIndex;

  public TLcdLabelIdentifier(Object aLayer, Object aDomainObject, int aLabelIndex) {
    fLayer = aLayer;
    fDomainObject = aDomainObject;
    fLabelIndex = aLabelIndex;
  }

  public Object getLayer() {
    return fLayer;
  }

  public Object getDomainObject() {
    return fDomainObject;
  }

  public int getLabelIndex() {
    return fLabelIndex;
  }

  /** Labels here have one sub-label. */
  public int getSubLabelIndex() {
    return 0;
  }
}
