/*
 * Stand-in for the core SDK class com.luciad.format.gml3.model.geometry.TLcdGML3DirectPosition, written from its callers in this project.
 */
package com.luciad.format.gml3.model.geometry;

import java.util.Arrays;

public class TLcdGML3DirectPosition implements ILcdGML3DirectPosition {

  private final double[] fCoordinates;

  public TLcdGML3DirectPosition(double... aCoordinates) {
    fCoordinates = aCoordinates.clone();
  }

  public double getCoordinate(int aIndex) {
    return fCoordinates[aIndex];
  }

  @Override
  public String toString() {
    return Arrays.toString(fCoordinates);
  }
}
