/* Stand-in for the core SDK class com.luciad.util.TLcdColorMap, written from its callers in this project. */
package com.luciad.util;

import java.awt.Color;
import java.util.Arrays;

/**
 * Maps values to colours: each level (in ascending order) has a colour; a value gets the colour of
 * the highest level at or below it (the lowest level's colour below the first level). With one
 * colour more than levels, the first colour is the colour below the first level.
 */
public class TLcdColorMap {

  private final TLcdInterval fLevelInterval;
  private final double[] fLevels;
  private final Color[] fColors;

  public TLcdColorMap(TLcdInterval aLevelInterval, double[] aLevels, Color[] aColors) {
    if (aLevels.length != aColors.length && aLevels.length + 1 != aColors.length) {
      throw new IllegalArgumentException("One colour per level is needed: " + aLevels.length + " levels, " + aColors.length + " colours");
    }
    fLevelInterval = aLevelInterval;
    fLevels = aLevels.clone();
    fColors = aColors.clone();
  }

  /** The colour of the highest level at or below the value. */
  public Color getColor(double aValue) {
    int first = fColors.length - fLevels.length; // 1 when the first colour is the one below the first level
    int index = 0;
    for (int i = 0; i < fLevels.length; i++) {
      if (fLevels[i] <= aValue) {
        index = i + first;
      }
    }
    return fColors[index];
  }

  @Override
  public String toString() {
    return "TLcdColorMap" + Arrays.toString(fLevels);
  }
}
