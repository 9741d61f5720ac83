/*
 * An unmodifiable sequence of coordinates. The array is copied on construction and never exposed,
 * so later changes to the caller's array have no effect.
 */
package com.luciad.ogc.ows.model;

import java.util.Arrays;

/**
 * A position as a list of coordinates, in the order of the axes of its reference system.
 */
public class TLcdOWSPosition {

  private double[] fCoordinates;

  public TLcdOWSPosition(double... aCoordinates) {
    // A null array, passed explicitly to the varargs parameter, gives an empty position with a
    // count of zero.
    fCoordinates = aCoordinates == null ? new double[0] : aCoordinates.clone();
  }

  public int getCoordinateCount() {
    return fCoordinates.length;
  }

  public double getCoordinate(int aIndex) {
    return fCoordinates[aIndex];
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Coordinates are separated by spaces; for example, 4.5 and 51 give the text 4.5 51.0.
    for (int i = 0; i < fCoordinates.length; i++) {
      if (i > 0) {
        sb.append(' ');
      }
      sb.append(fCoordinates[i]);
    }
    return sb.toString();
  }

  @Override
  public boolean equals(Object aObject) {
    // Arrays.equals compares doubles by bit pattern, so NaN equals NaN but 0.0 and -0.0 differ;
    // hashCode follows the same rule.
    return aObject instanceof TLcdOWSPosition && Arrays.equals(fCoordinates, ((TLcdOWSPosition) aObject).fCoordinates);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(fCoordinates);
  }
}
