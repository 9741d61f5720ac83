package com.luciad.ogc.sld.view.gxy;

import com.luciad.ogc.common.feature.GeometryRetriever;
import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.util.ILcdCloneable;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.ILcdGXYPainter;
import com.luciad.view.gxy.ILcdGXYPainterProvider;
import com.luciad.view.gxy.painter.RasterPainter;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Paints the raster of an object as an SLD RasterSymbolizer asks: the raster painter gets the
 * style of the symbolizer (opacity, contrast enhancement, channel selection, colour map), a shaded
 * relief painter (when the symbolizer asks for shaded relief) paints over it, and the image outline
 * symbolizer paints the outline of the raster.
 */
class RasterSymbolizerPainter extends Symbolizer implements ILcdGXYPainter, Cloneable {

  private ILcdGXYPainterProvider<?> rasterPainterProvider;
  private final GeometryRetriever geometryRetriever;
  private final PainterStyleApplier style;
  private Symbolizer outlinePainter;
  private ILcdGXYPainterProvider<?> reliefPainterProvider;
  private Object object;
  private Object raster;

  /**
   * @param aRasterPainterProvider the painters of the rasters, or null to paint only the shaded relief
   * @param aGeometryRetriever     gives the raster of an object
   * @param aStyle                 applies the raster symbolizer to a raster painter
   * @param aOutlinePainter        paints the image outline, or null
   */
  RasterSymbolizerPainter(ILcdGXYPainterProvider<?> aRasterPainterProvider, GeometryRetriever aGeometryRetriever,
                          PainterStyleApplier aStyle, Symbolizer aOutlinePainter) {
    this(aRasterPainterProvider, aGeometryRetriever, aStyle, aOutlinePainter, null);
  }

  /**
   * @param aReliefPainterProvider the painters of the shaded relief of the rasters, or null
   */
  RasterSymbolizerPainter(ILcdGXYPainterProvider<?> aRasterPainterProvider, GeometryRetriever aGeometryRetriever,
                          PainterStyleApplier aStyle, Symbolizer aOutlinePainter, ILcdGXYPainterProvider<?> aReliefPainterProvider) {
    rasterPainterProvider = aRasterPainterProvider;
    geometryRetriever = aGeometryRetriever;
    style = aStyle;
    outlinePainter = aOutlinePainter;
    reliefPainterProvider = aReliefPainterProvider;
  }

  @Override
  public void setObject(Object aObject) {
    object = aObject;
    raster = aObject != null ? geometryRetriever.retrieveGeometry(aObject) : null;
    if (outlinePainter instanceof ILcdGXYPainter) {
      ((ILcdGXYPainter) outlinePainter).setObject(aObject);
    }
  }

  @Override
  public Object getObject() {
    return object;
  }

  /** The painter of the raster, styled; null when there is none. */
  private ILcdGXYPainter painterFor(ILcdGXYPainterProvider<?> aProvider) {
    if (aProvider == null || raster == null) {
      return null;
    }
    ILcdGXYPainter painter = aProvider.getGXYPainter(raster);
    if (painter instanceof RasterPainter) {
      style.applyStyle((RasterPainter) painter, raster);
    }
    return painter;
  }

  @Override
  public void paint(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    ILcdGXYPainter painter = painterFor(rasterPainterProvider);
    if (painter != null) {
      painter.paint(aGraphics, aMode, aContext);
    }
    ILcdGXYPainter relief = painterFor(reliefPainterProvider);
    if (relief != null) {
      relief.paint(aGraphics, aMode, aContext);
    }
    if (outlinePainter instanceof ILcdGXYPainter) {
      ((ILcdGXYPainter) outlinePainter).paint(aGraphics, aMode, aContext);
    }
  }

  private ILcdGXYPainter anyPainter() {
    ILcdGXYPainter painter = painterFor(rasterPainterProvider);
    return painter != null ? painter : painterFor(reliefPainterProvider);
  }

  @Override
  public void boundsSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext, ILcd2DEditableBounds aBoundsSFCT) throws TLcdNoBoundsException {
    ILcdGXYPainter painter = anyPainter();
    if (painter == null) {
      throw new TLcdNoBoundsException("No raster was returned for " + object + ", no bounds can be computed.");
    }
    painter.boundsSFCT(aGraphics, aMode, aContext, aBoundsSFCT);
  }

  @Override
  public boolean isTouched(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    ILcdGXYPainter painter = anyPainter();
    return painter != null && painter.isTouched(aGraphics, aMode, aContext);
  }

  @Override
  public void anchorPointSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext, Point aPointSFCT) throws TLcdNoBoundsException {
    ILcdGXYPainter painter = anyPainter();
    if (painter == null) {
      throw new TLcdNoBoundsException("No raster was returned for " + object + ", no anchor point can be computed.");
    }
    painter.anchorPointSFCT(aGraphics, aMode, aContext, aPointSFCT);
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
      RasterSymbolizerPainter clone = (RasterSymbolizerPainter) super.clone();
      if (rasterPainterProvider != null) {
        clone.rasterPainterProvider = (ILcdGXYPainterProvider<?>) rasterPainterProvider.clone();
      }
      if (reliefPainterProvider != null) {
        clone.reliefPainterProvider = (ILcdGXYPainterProvider<?>) reliefPainterProvider.clone();
      }
      if (outlinePainter instanceof ILcdCloneable) {
        clone.outlinePainter = (Symbolizer) ((ILcdCloneable) outlinePainter).clone();
      }
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new InternalError("Clone not supported for class " + getClass().getName());
    }
  }
}
