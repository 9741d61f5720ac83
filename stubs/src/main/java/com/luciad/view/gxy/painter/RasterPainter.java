/* Stand-in for a core SDK painter interface (a painter of rasters with a style), written from its callers in this project. */
package com.luciad.view.gxy.painter;

import com.luciad.imaging.operator.ImagingParameters;

/**
 * A painter of rasters that can be styled: opacity, contrast and the image operations to paint
 * with.
 */
public interface RasterPainter {

  void setOpacity(float aOpacity);

  float getOpacity();

  void setContrast(float aContrast);

  float getContrast();

  /** Whether the style (the imaging parameters) is applied when painting. */
  void setUseStyle(boolean aUseStyle);

  ImagingParameters getPaintParameters();

  void setPaintParameters(ImagingParameters aParameters);
}
