/* Stand-in for a core SDK imaging operator (colours the values of one band with a colour map), written from its callers in this project. */
package com.luciad.imaging.operator.color;

import com.luciad.util.TLcdColorMap;

/**
 * Colours the values of a one-band image with a colour map.
 */
public final class ColorMapOp {

  private final TLcdColorMap fColorMap;

  private ColorMapOp(TLcdColorMap aColorMap) {
    fColorMap = aColorMap;
  }

  public TLcdColorMap getColorMap() {
    return fColorMap;
  }

  /** The ARGB colour of a value. */
  public int apply(double aValue) {
    return fColorMap.getColor(aValue).getRGB();
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private TLcdColorMap fColorMap;

    public Builder colorMap(TLcdColorMap aColorMap) {
      fColorMap = aColorMap;
      return this;
    }

    public ColorMapOp build() {
      if (fColorMap == null) {
        throw new IllegalStateException("A colour map is needed");
      }
      return new ColorMapOp(fColorMap);
    }
  }
}
