/* Stand-in for a core SDK internal painter style, written from its callers in this project. */
package com.luciad.internal.view.stroke.offset;

import com.luciad.internal.view.stroke.offset.style.LineStyle;
import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.ILcdGXYPainterStyle;

import java.awt.Graphics;

/**
 * A painter style that also says how lines are drawn relative to their geometry: with the style
 * (normally), the alternative style and the secondary style it is given. A shape painter with
 * this line style draws the lines as the current style says, after setupGraphics.
 */
public class LineStyleSetup implements ILcdGXYPainterStyle {

  private final LineStyle fStyle;
  private final LineStyle fAltStyle;
  private final LineStyle fSecondaryStyle;

  public LineStyleSetup(LineStyle aStyle, LineStyle aAltStyle, LineStyle aSecondaryStyle) {
    fStyle = aStyle;
    fAltStyle = aAltStyle;
    fSecondaryStyle = aSecondaryStyle;
  }

  @Override
  public void setupGraphics(Graphics aGraphics, Object aObject, int aMode, ILcdGXYContext aContext) {
  }

  public LineStyle getStyle() {
    return fStyle;
  }

  public LineStyle getAltStyle() {
    return fAltStyle;
  }

  public LineStyle getSecondaryStyle() {
    return fSecondaryStyle;
  }
}
