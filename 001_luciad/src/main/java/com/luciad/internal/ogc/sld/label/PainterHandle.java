/*
 * Builds a ShapeStyleSwitchPainter configured with the given mode, selection mode, line and fill
 * styles and cache flag, and hands it out through two interface views.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.view.gxy.ILcdGXYPainterStyle;
import com.luciad.view.gxy.ILcdGXYEditorProvider;
import com.luciad.view.gxy.ILcdGXYPainterProvider;
import com.luciad.view.gxy.TLcdGXYShapePainter;

/**
 * Provides access to the different interfaces of a painter.
 */
public class PainterHandle {

  private TLcdGXYShapePainter painter;

  public static PainterHandle create( SldElementBase element, int mode, int selectionMode, ILcdGXYPainterStyle lineStyle, ILcdGXYPainterStyle fillStyle, boolean dash, boolean paintRaster ) {
    TLcdGXYShapePainter painter = new ShapeStyleSwitchPainter( dash, element );
    painter.setMode( mode );
    painter.setSelectionMode( selectionMode );
    painter.setLineStyle( lineStyle );
    painter.setFillStyle( fillStyle );
    painter.setPaintCache( paintRaster );
    return new PainterHandle( painter );
  }

  private PainterHandle( TLcdGXYShapePainter painter ) {
    this.painter = painter;
  }

  /**
   * Both accessors cast the same painter object and neither creates a new one. A cast fails with
   * ClassCastException if the painter lacks that interface.
   */
  public ILcdGXYPainterProvider asSelectablePainter() {
    return (ILcdGXYPainterProvider) this.painter;
  }

  public ILcdGXYEditorProvider asShapePainter() {
    return (ILcdGXYEditorProvider) this.painter;
  }

}
