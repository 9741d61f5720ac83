/* Stand-in for the core SDK class com.luciad.view.TLcdLabelLocation, written from its callers in this project. */
package com.luciad.view;

/**
 * Where a label is painted: an offset in pixels from the object's anchor point, a rotation, and
 * the index of the possible location that was chosen.
 */
public class TLcdLabelLocation implements Cloneable {

  private int fLocationIndex = -1;
  private int fLocationX;
  private int fLocationY;
  private double fRotation;
  private int fLabelEditMode;

  public int getLocationIndex() {
    return fLocationIndex;
  }

  public int getLocationX() {
    return fLocationX;
  }

  public int getLocationY() {
    return fLocationY;
  }

  public double getRotation() {
    return fRotation;
  }

  public void setRotation(double aRotation) {
    fRotation = aRotation;
  }

  /** Flags saying how the label may be edited (moved, rotated). */
  public int getLabelEditMode() {
    return fLabelEditMode;
  }

  public void setLabelEditMode(int aLabelEditMode) {
    fLabelEditMode = aLabelEditMode;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e);
    }
  }
}
