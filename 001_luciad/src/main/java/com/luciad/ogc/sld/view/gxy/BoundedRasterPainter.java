/*
 * Paints an object's bounds as a filled shape through a TLcdGXYBoundsPainter, but only for objects
 * that implement ILcdBounded. setObject decides whether the object qualifies and sets hasObject,
 * which gates paint, isTouched and the bounds and anchor queries. The fill color is derived from
 * contrast and opacity and cached in effectiveColor. paint puts that color on the Graphics before
 * delegating and restores the previous paint or color afterwards.
 */
package com.luciad.ogc.sld.view.gxy;

import com.luciad.shape.ILcdBounded;
import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.painter.AbstractRasterPainter;
import com.luciad.view.gxy.painter.TLcdGXYBoundsPainter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.image.ColorModel;
import java.beans.PropertyChangeListener;

/**
 * A painter which delegates its painting functionality to a {@link TLcdGXYBoundsPainter}. It supports
 * objects implementing {@link ILcdBounded}.
 */
class BoundedRasterPainter extends AbstractRasterPainter {

  private final ColorModel defaultColorModel = ColorModel.getRGBdefault();
  private TLcdGXYBoundsPainter rasterPainter = new TLcdGXYBoundsPainter();
  /**
   * True only while the current object is ILcdBounded; otherwise the painting and query methods
   * never reach the bounds painter.
   */
  private boolean hasObject = false;
  private Color baseColor = Color.black;
  private Color effectiveColor = baseColor;

  private Object object;

  /**
   * False means effectiveColor is recomputed on the next paint; true means the cached color is
   * reused.
   */
  private boolean colorDirty = false;

  public BoundedRasterPainter() {
    // A painter with no fill style.
    NoOpFillStyle fillStyle = new NoOpFillStyle(this);
    // The bounds are drawn filled with a fill style that leaves the Graphics untouched, so the
    // fill keeps the color paint sets just before delegating.
    rasterPainter.setMode(TLcdGXYBoundsPainter.FILLED);
    rasterPainter.setFillStyle(fillStyle);
  }

  @Override
  public void setObject(Object aObject) {
    if (aObject instanceof ILcdBounded) {
      ILcdBounded bounded = (ILcdBounded) aObject;
      // Only the bounds are handed to the TLcdGXYBoundsPainter. hasObject records whether the other calls
      // may delegate to it.
      rasterPainter.setObject(bounded.getBounds());
      hasObject = true;
    } else {
      rasterPainter.setObject(null);
      hasObject = false;
    }
    object = aObject;
  }

  /**
   * Provides the object to be rendered.
   *
   * @return the object to be rendered.
   */
  public Object getObject() {
    return object;
  }

  @Override
  public void setContrast(float aContrast) {
    // Only a real change clears the cache, so setting the same contrast again keeps the computed
    // color.
    if (getContrast() != aContrast) {
      super.setContrast(aContrast);
      colorDirty = false;
    }
  }

  /**
   * Pixel value 0 of the default ARGB model has zero red, green and blue, so the result is black
   * with the opacity as alpha; opacity 0.5 gives Color(0, 0, 0, 0.5f).
   */
  private Color computeColor() {
    Color color;
    if (defaultColorModel != null) {
      float red = defaultColorModel.getRed(0) / 255.0f;
      float green = defaultColorModel.getGreen(0) / 255.0f;
      float blue = defaultColorModel.getBlue(0) / 255.0f;
      float contrast = getContrast();
      // Contrast 1 gives gamma 1 and changes nothing, and contrast 0 would make 1/contrast
      // infinite, so both skip the correction; contrast 2 gives gamma 0.5.
      if (contrast != 1.0f && contrast != 0.0f) {
        double gamma = 1.0 / getContrast();
        red = gammaCorrect(red, gamma);
        green = gammaCorrect(green, gamma);
        blue = gammaCorrect(blue, gamma);
      }
      float opacity = getOpacity();
      color = new Color(red, green, blue, opacity);
    } else {
      color = baseColor;
    }
    return color;
  }

  private float gammaCorrect(float aColorComponent, double aGamma) {
    return (float) Math.pow(aColorComponent, aGamma);
  }

  @Override
  public void paint(Graphics aGraphics, int aLOD, ILcdGXYContext aGXYContext) {
    if (hasObject) {
      // On a Graphics2D, setColor replaces the current Paint, so the Paint is what gets saved and
      // restored.
      Paint lastPaint = null;
      Color lastColor = null;
      if (aGraphics instanceof Graphics2D) {
        lastPaint = ((Graphics2D) aGraphics).getPaint();
      } else {
        lastColor = aGraphics.getColor();
      }

      // colorDirty starts false, so the first paint also computes the color.
      if (!colorDirty) {
        effectiveColor = computeColor();
        colorDirty = true;
      }
      aGraphics.setColor(effectiveColor);

      rasterPainter.paint(aGraphics, aLOD, aGXYContext);

      if (aGraphics instanceof Graphics2D) {
        ((Graphics2D) aGraphics).setPaint(lastPaint);
      } else {
        aGraphics.setColor(lastColor);
      }
    }
  }

  @Override
  public void setOpacity(float aOpacity) {
    if (aOpacity != getOpacity()) {
      super.setOpacity(aOpacity);
      colorDirty = false;
    }
  }

  @Override
  public void boundsSFCT(Graphics aGraphics, int aLOD, ILcdGXYContext aGXYContext, ILcd2DEditableBounds aBounds) throws TLcdNoBoundsException {
    if (hasObject) {
      rasterPainter.boundsSFCT(aGraphics, aLOD, aGXYContext, aBounds);
    } else {
      // Objects that are not ILcdBounded cannot provide bounds, so this throws instead of leaving
      // aBounds unchanged.
      String message = "Invalid geometry for bounded raster painter. Object [";
      // The message names the object's class, or null when no object was set.
      throw new TLcdNoBoundsException(message + (getObject() == null ? null : getObject().getClass().getName()) + "] does not implement ILcdBounded.");
    }
  }

  @Override
  public boolean isTouched(Graphics aGraphics, int aLOD, ILcdGXYContext aGXYContext) {
    // Objects that are not ILcdBounded are never reported as touched.
    if (hasObject) {
      return rasterPainter.isTouched(aGraphics, aLOD, aGXYContext);
    } else {
      return false;
    }
  }

  @Override
  public void anchorPointSFCT(Graphics aGraphics, int aLOD, ILcdGXYContext aGXYContext, Point aAnchorPoint) throws TLcdNoBoundsException {
    if (hasObject) {
      rasterPainter.anchorPointSFCT(aGraphics, aLOD, aGXYContext, aAnchorPoint);
    } else {
      String message = "Invalid geometry for bounded raster painter. Object [";
      throw new TLcdNoBoundsException(message + (getObject() == null ? null : getObject().getClass().getName()) + "] does not implement ILcdBounded.");
    }
  }

  public String getDisplayName() {
    return "ILcdBounded raster painter";
  }

  /**
   * Listeners are registered on the inner bounds painter and receive its property change events.
   */
  public void addPropertyChangeListener(PropertyChangeListener aListener) {
    rasterPainter.addPropertyChangeListener(aListener);
  }

  public void removePropertyChangeListener(PropertyChangeListener aListener) {
    rasterPainter.removePropertyChangeListener(aListener);
  }

  @Override
  public Object clone() {
    BoundedRasterPainter clone = (BoundedRasterPainter) super.clone();
    // The TLcdGXYBoundsPainter is copied so that the clone's setObject does not alter this painter's
    // object.
    clone.rasterPainter = (TLcdGXYBoundsPainter)rasterPainter.clone();
    return clone;
  }
}
