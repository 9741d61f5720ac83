/* Stand-in for a core SDK painter base class (a painter of rasters), written from its callers in this project. */
package com.luciad.view.gxy.painter;

import com.luciad.imaging.operator.ImagingParameters;
import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.ILcdGXYPainter;
import com.luciad.view.gxy.ILcdGXYPainterProvider;

import java.awt.Cursor;
import java.awt.Graphics;

/**
 * Base of the raster painters: it keeps the style (opacity, contrast, imaging parameters) and the
 * scale range in which it paints, and is its own painter provider.
 */
public abstract class AbstractRasterPainter implements ILcdGXYPainter, RasterPainter, ILcdGXYPainterProvider<Object> {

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

  @Override
  public ILcdGXYPainter getGXYPainter(Object aObject) {
    setObject(aObject);
    return this;
  }

  @Override
  public boolean supportSnap(Graphics aGraphics, ILcdGXYContext aContext) {
    return false;
  }

  @Override
  public Object snapTarget(Graphics aGraphics, ILcdGXYContext aContext) {
    return null;
  }

  @Override
  public Cursor getCursor(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    return null;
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
