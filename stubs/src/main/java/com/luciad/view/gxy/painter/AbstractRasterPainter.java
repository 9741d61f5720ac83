/* Stand-in for a core SDK painter base class (a painter of rasters), written from its callers in this project. */
package com.luciad.view.gxy.painter;

import com.luciad.internal.view.gxy.ALinGXYPainter;
import com.luciad.imaging.operator.ImagingParameters;
import com.luciad.view.gxy.ILcdGXYContext;


/**
 * Base of the raster painters: it keeps the style (opacity, contrast, imaging parameters) and the
 * scale range in which it paints, and is its own painter provider.
 */
public abstract class AbstractRasterPainter extends ALinGXYPainter implements RasterPainter {

  private float fOpacity = 1f;
  private float fContrast = 1f;
  private boolean fUseStyle;
  private ImagingParameters fPaintParameters;
  private double fMinScale = 0;
  private double fMaxScale = Double.MAX_VALUE;

  @Override
  public void setOpacity(float aOpacity) {
    fOpacity = aOpacity;
  }

  @Override
  public float getOpacity() {
    return fOpacity;
  }

  @Override
  public void setContrast(float aContrast) {
    fContrast = aContrast;
  }

  @Override
  public float getContrast() {
    return fContrast;
  }

  @Override
  public void setUseStyle(boolean aUseStyle) {
    fUseStyle = aUseStyle;
  }

  public boolean isUseStyle() {
    return fUseStyle;
  }

  @Override
  public ImagingParameters getPaintParameters() {
    return fPaintParameters;
  }

  @Override
  public void setPaintParameters(ImagingParameters aParameters) {
    fPaintParameters = aParameters;
  }

  /** The view scales (pixels per world unit) between which rasters are painted. */
  public void setMinScale(double aMinScale) {
    fMinScale = aMinScale;
  }

  public double getMinScale() {
    return fMinScale;
  }

  public void setMaxScale(double aMaxScale) {
    fMaxScale = aMaxScale;
  }

  public double getMaxScale() {
    return fMaxScale;
  }

  /** Whether the view's scale lies in the scale range of this painter. */
  protected boolean isInScaleRange(ILcdGXYContext aContext) {
    double scale = aContext.getGXYView().getScale();
    return scale >= fMinScale && scale <= fMaxScale;
  }
}
