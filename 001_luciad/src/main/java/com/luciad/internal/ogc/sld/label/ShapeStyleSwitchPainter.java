package com.luciad.internal.ogc.sld.label;

import com.luciad.format.raster.ILcdMultilevelRaster;
import com.luciad.format.raster.ILcdRaster;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.shape.ILcdSurface;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.wrapper.ShapeWrapper;
import com.luciad.view.gxy.ILcdGXYEditor;
import com.luciad.view.gxy.ILcdGXYPainter;
import com.luciad.view.gxy.TLcdGXYShapePainter;
import com.luciad.view.gxy.ILcdGXYPainterStyle;

/**
 * Painter for shape objects which uses a different painter, depending on the type of symbolizer that defines the style and based on the type of the object
 * itself. This Painter can handle raster objects as well.
 */
class ShapeStyleSwitchPainter extends TLcdGXYShapePainter {

  /**
   * When true, getGXYPainter never uses the delegates below and always falls back to the
   * superclass painter.
   */
  private final boolean painterOnly;
  private final SldElementBase dataSource;

  /**
   * The shape delegates are picked by the symbolizer type: polygon for none or a
   * PolygonSymbolizer, line for anything else.
   */
  private PointToPolygonPainter defaultPainter;
  private PointToLinePainter alternatePainter;

  private RasterToLineConverter rasterPainter;

  public ShapeStyleSwitchPainter(boolean aPainterOnly, SldElementBase aDataSource) {
    painterOnly = aPainterOnly;
    dataSource = aDataSource;
    defaultPainter = new PointToPolygonPainter();
    alternatePainter = new PointToLinePainter();
    rasterPainter = new RasterToLineConverter();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setMode(int aMode) {
    super.setMode(aMode);
    // rasterPainter is null only if this override runs before the constructor body has assigned
    // it, for example from a superclass constructor.
    if (rasterPainter != null) {
      // Only the raster delegate receives mode and style settings; the two shape delegates are not
      // updated here.
      rasterPainter.setMode(aMode);
    }
  }

  /**
   * Sets the selection mode of this painter.
   *
   * @param aSelectionMode the selection mode
   */
  @Override
  public void setSelectionMode(int aSelectionMode) {
    super.setSelectionMode(aSelectionMode);
    if (rasterPainter != null) {
      rasterPainter.setSelectionMode(aSelectionMode);
    }
  }

  /**
   * Sets the style for lines.
   *
   * @param aStyle the line style definition
   */
  @Override
  public void setLineStyle(ILcdGXYPainterStyle aStyle) {
    super.setLineStyle(aStyle);
    if (rasterPainter != null) {
      rasterPainter.setLineStyle(aStyle);
    }
  }

  /**
   * Sets the style for fills.
   *
   * @param aStyle the fill style definition
   */
  @Override
  public void setFillStyle(ILcdGXYPainterStyle aStyle) {
    super.setFillStyle(aStyle);
    if (rasterPainter != null) {
      rasterPainter.setFillStyle(aStyle);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setPaintCache(boolean aPaintCache) {
    super.setPaintCache(aPaintCache);
    if (rasterPainter != null) {
      rasterPainter.setPaintCache(aPaintCache);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setObject(Object aObject) {
    // The object goes to the superclass and to the matching delegate, so the delegate is already
    // set up when getGXYPainter hands it out.
    super.setObject(aObject);
    if (aObject instanceof ILcdPoint) {
      // Same choice as in getGXYPainter; keep both in step.
      if (dataSource == null || dataSource instanceof PolygonSymbolizer) {
        defaultPainter.setObject(aObject);
      } else {
        alternatePainter.setObject(aObject);
      }
    }
    if (aObject instanceof ILcdMultilevelRaster || aObject instanceof ILcdRaster) {
      rasterPainter.setObject(aObject);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ILcdGXYEditor getGXYEditor(Object aObject) {
    // Unwrapping first gives the editor the same base shape that getGXYPainter would paint.
    Object object = unwrapShape(aObject);
    setObject(object);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ILcdGXYPainter getGXYPainter(Object aObject) {
    ILcdGXYPainter painter = null;
    Object object = unwrapShape(aObject);
    if (!painterOnly) {
      if (object instanceof ILcdPoint) {
        if (dataSource == null || dataSource instanceof PolygonSymbolizer) {
          painter = defaultPainter;
          defaultPainter.setObject(object);
        } else {
          painter = alternatePainter;
          alternatePainter.setObject(object);
        }
      } else if (object instanceof ILcdMultilevelRaster || object instanceof ILcdRaster) {
        painter = rasterPainter;
        rasterPainter.setObject(object);
      }
    }
    // Objects that are neither shapes nor rasters, and every object when painterOnly is set, go to
    // the superclass.
    return painter != null ? painter : super.getGXYPainter(object);
  }

  // Unwraps wrapped shapes, and composite shapes without inner shapes

  private Object unwrapShape(Object aObject) {
    Object result = aObject;
    // The wrapper is removed before the composite check, so a wrapped composite without inner
    // shapes also reduces to its outer shape.
    if (result instanceof ShapeWrapper) {
      result = ((ShapeWrapper) result).getBaseShape();
    }
    // A composite that has inner shapes is kept whole.
    if (result instanceof ILcdSurface && ((ILcdSurface) result).getInteriorRingCount() == 0) {
      result = ((ILcdSurface) result).getExteriorRing();
    }
    return result;
  }
}
