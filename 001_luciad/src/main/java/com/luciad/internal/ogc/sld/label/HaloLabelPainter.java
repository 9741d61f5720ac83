package com.luciad.internal.ogc.sld.label;

import com.luciad.ogc.sld.view.gxy.Renderer;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.view.gxy.TLcdGXYLabelPainter;
import com.luciad.view.gxy.ILcdGXYContext;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * This {@link TLcdGXYLabelPainter} paints a label with a halo around its text.
 */
class HaloLabelPainter extends TLcdGXYLabelPainter {

  private final LabelStyle labelProvider;
  private String labelText;
  private Renderer painter = null;
  private int haloRadius;
  private boolean repeatLabels;
  /**
   * With repetition on, the label count is always this fixed value. Otherwise it is 1.
   */
  private static final int MAX_LABEL_COUNT = 10;

  /**
   * Creates a new {@code HaloLabelPainter}.
   *
   * @param aLabelStyle the provider of the label text and font
   * @param aRepeat Whether the label should be repeated.
   */
  public HaloLabelPainter(LabelStyle aLabelStyle, boolean aRepeat) {
    labelProvider = aLabelStyle;
    repeatLabels = aRepeat;
  }

  /**
   * Every label and sub-label index gets the same text. This never returns null: missing or empty
   * text becomes "".
   */
  public String retrieveLabels(Object aObject, int aIndex, int aSubLabelIndex) {
    if (labelText == null || labelText.length() == 0) {
      return "";
    } else {
      return labelText;
    }
  }

  @Override
  public int getLabelCount(Graphics aGraphics, ILcdGXYContext aContext) {
    return repeatLabels ? MAX_LABEL_COUNT : 1;
  }

  /**
   * Sets the label text by joining the given lines.
   */
  public void setLabelText(String[] aLabelText) {
    // Lines are joined with no separator, so {"a", "b"} becomes "ab". A null array leaves the text
    // null, and retrieveLabels then returns "".
    labelText = aLabelText != null ?
        String.join("", aLabelText) :
        null;
  }

  public void setPainter(Renderer aPainter) {
    painter = aPainter;
  }

  public void setHaloRadius(int aHaloRadius) {
    haloRadius = aHaloRadius;
  }

  @Override
  public void paintLabel(Graphics aGraphics, int aIndex, ILcdGXYContext aContext) {
    // Remember the font and color of the graphics, as painting the halo changes the font and foreground.
    Font originalFont = aGraphics.getFont();
    Color originalColor = aGraphics.getColor();

    // The halo is only drawn when both a positive radius and a painter are present. Otherwise only
    // the plain label is painted.
    if (haloRadius > 0 && painter != null) {
      paintHalo(aGraphics, aIndex, aContext);
    }

    // This restores the font and color taken before the halo. paintHalo replaces both with the
    // painter's styling, and the label itself must not inherit it.
    setFont(originalFont);
    setForeground(originalColor);
    // Paint the label itself
    super.paintLabel(aGraphics, aIndex, aContext);
  }

  @Override
  public double labelBoundsSFCT(Graphics aGraphics, int aIndex, ILcdGXYContext aViewContext, Rectangle aBoundsSFCT) throws TLcdNoBoundsException {
    // Measure with the font of the graphics.
    setFont(aGraphics.getFont());
    return super.labelBoundsSFCT(aGraphics, aIndex, aViewContext, aBoundsSFCT);
  }

  // Paints the label shifted to every offset within the halo radius, styled by the painter.
  private void paintHalo(Graphics aGraphics, int aIndex, ILcdGXYContext aViewContext) {
    if (painter != null) {
      // This is paired with the endPaint call below, using the same value. Later painting uses the
      // graphics returned here.
      aGraphics = LabelPaintUtil.beginPaint(painter, getObject(), aGraphics, aViewContext, 16);
    }

    // The halo copies take their font and color from the graphics styled by the painter, not from
    // the label.
    setFont(aGraphics.getFont());
    setForeground(aGraphics.getColor());

    for (int i = -haloRadius; i <= haloRadius; i++) {
      for (int j = -haloRadius; j <= haloRadius; j++) {
        // Only offsets inside a disc of the halo radius are drawn, and the center is skipped.
        // Radius 1 gives 4 copies; radius 2 gives 12.
        if (!(i == 0 && j == 0) && i * i + j * j <= haloRadius * haloRadius) {
          aGraphics.translate(i, j);
          super.paintLabel(aGraphics, aIndex, aViewContext);
          // Undoing each shift keeps the graphics origin unchanged when the loop ends.
          aGraphics.translate(-i, -j);
        }
      }
    }

    if (painter != null) {
      LabelPaintUtil.endPaint(painter, getObject(), aGraphics, aViewContext, 16);
    }
  }

  /**
   * Sets the object to label. The label text and font are taken from the label provider.
   *
   * @param aObject the object for which the label must be painted.
   */
  @Override
  public void setObject(Object aObject) {
    // The superclass is updated first. Text and font are then taken from the provider again for
    // every object.
    super.setObject(aObject);
    setLabelText(labelProvider.getTextLines(aObject));
    setFont(labelProvider.getFont(aObject));
  }
}
