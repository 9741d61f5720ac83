/* Stand-in for a core SDK helper (standard colour maps of rasters), written from its callers in this project. */
package com.luciad.format.raster;

import com.luciad.util.TLcdColorMap;
import com.luciad.util.TLcdInterval;

import java.awt.Color;

/**
 * Standard colour maps of rasters.
 */
public final class RasterColorMaps {

  private RasterColorMaps() {
  }

  /** Colours elevations in metres: blue below sea level, then green, yellow, brown and white. */
  public static TLcdColorMap createElevationColorMap() {
    double[] levels = {-10000, 0, 200, 500, 1000, 2000, 4000};
    Color[] colors = {new Color(0, 80, 200), new Color(40, 140, 40), new Color(120, 180, 60), new Color(230, 220, 120),
                      new Color(180, 130, 60), new Color(130, 90, 60), Color.WHITE};
    return new TLcdColorMap(new TLcdInterval(levels[0], levels[levels.length - 1]), levels, colors);
  }
}
