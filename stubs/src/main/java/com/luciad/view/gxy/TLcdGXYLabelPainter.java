/* Stand-in for the core SDK class com.luciad.view.gxy.TLcdGXYLabelPainter, written from its callers in this project. */
package com.luciad.view.gxy;

import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.util.TLcdOutOfBoundsException;
import com.luciad.view.TLcdLabelLocation;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Paints the text of a label next to the anchor point of its object: the view location of the
 * object's focus point (the centre of its bounds for another bounded object, else the anchor point
 * its layer's painter gives). The text is one line per string that retrieveLabels gives; the
 * possible locations are the 8 positions around the anchor point, at the point offset from it,
 * starting north-east and going clockwise. A label location with index -1 puts the label at its
 * own offset from the anchor point, with its own rotation.
 */
public class TLcdGXYLabelPainter implements ILcdGXYEditableLabelPainter, ILcdGXYPathLabelPainter, Cloneable {

  private static final int LOCATION_COUNT = 8;

  private Object fObject;
  private int fLabelIndex;
  private int fLocationIndex;
  private TLcdLabelLocation fLabelLocation;
  private Font fFont;
  private Color fForeground;
  private int fPadding;
  private int fPointOffset;
  private int fPositionIndex;
  private boolean fHaloEnabled;
  private int fHaloThickness;

  @Override
  public void setObject(Object aObject) {
    fObject = aObject;
  }

  @Override
  public Object getObject() {
    return fObject;
  }

  @Override
  public void setLabelIndex(int aLabelIndex) {
    fLabelIndex = aLabelIndex;
  }

  @Override
  public int getLabelIndex() {
    return fLabelIndex;
  }

  @Override
  public void setLocationIndex(int aLocationIndex) {
    fLocationIndex = aLocationIndex;
  }

  @Override
  public int getLocationIndex() {
    return fLocationIndex;
  }

  @Override
  public void setLabelLocation(TLcdLabelLocation aLabelLocation) {
    fLabelLocation = aLabelLocation;
  }

  @Override
  public TLcdLabelLocation getLabelLocation() {
    return fLabelLocation;
  }

  public void setFont(Font aFont) {
    fFont = aFont;
  }

  public Font getFont() {
    return fFont;
  }

  public void setForeground(Color aColor) {
    fForeground = aColor;
  }

  public void setPadding(int aPadding) {
    fPadding = aPadding;
  }

  /** The distance in pixels between the anchor point and the label. */
  public void setPointOffset(int aPointOffset) {
    fPointOffset = aPointOffset;
  }

  public int getPositionIndex() {
    return fPositionIndex;
  }

  public boolean isHaloEnabled() {
    return fHaloEnabled;
  }

  public void setHaloThickness(int aHaloThickness) {
    fHaloThickness = aHaloThickness;
  }

  public int getHaloThickness() {
    return fHaloThickness;
  }

  /** The text of one line of the label of an object; the object's text by default. */
  public String retrieveLabels(Object aObject, int aLabelIndex, int aSubLabelIndex) {
    return String.valueOf(aObject);
  }

  /** The lines of text of the label with the given index. */
  protected String[] retrieveLabels(int aLabelIndex, ILcdGXYContext aContext) {
    return new String[]{retrieveLabels(fObject, aLabelIndex, 0)};
  }

  /** The anchor point of the object in view pixels. */
  protected void anchorPointSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext, Point aPointSFCT) throws TLcdNoBoundsException {
    ILcdPoint focus = null;
    if (fObject instanceof ILcdShape) {
      focus = ((ILcdShape) fObject).getFocusPoint();
    } else if (fObject instanceof ILcdBounded) {
      ILcdBounds bounds = ((ILcdBounded) fObject).getBounds();
      focus = new TLcdXYPoint(bounds.getMinX() + bounds.getWidth() / 2, bounds.getMinY() + bounds.getHeight() / 2);
    }
    if (focus == null) {
      ILcdGXYPainter painter = aContext.getGXYLayer() != null ? aContext.getGXYLayer().getGXYPainter(fObject) : null;
      if (painter == null) {
        throw new TLcdNoBoundsException("No anchor point for " + fObject);
      }
      painter.anchorPointSFCT(aGraphics, aMode, aContext, aPointSFCT);
      return;
    }
    TLcdXYPoint world = new TLcdXYPoint();
    try {
      aContext.getModelToWorldTransformation().modelToWorld(focus, world);
    } catch (TLcdOutOfBoundsException e) {
      throw new TLcdNoBoundsException("Anchor point outside the world: " + focus);
    }
    aContext.getGXYViewXYWorldTransformation().worldToView(world, aPointSFCT);
  }

  private Font font(Graphics aGraphics) {
    return fFont != null ? fFont : aGraphics.getFont();
  }

  /** The box of the text in view pixels for the current location; returns its rotation. */
  private double textBox(Graphics aGraphics, int aMode, ILcdGXYContext aContext, String[] aLines, Rectangle aBoxSFCT) throws TLcdNoBoundsException {
    FontMetrics metrics = aGraphics.getFontMetrics(font(aGraphics));
    int width = 0;
    for (String line : aLines) {
      width = Math.max(width, metrics.stringWidth(line));
    }
    int height = metrics.getHeight() * aLines.length;
    width += 2 * fPadding;
    height += 2 * fPadding;
    Point anchor = new Point();
    anchorPointSFCT(aGraphics, aMode, aContext, anchor);
    if (fLabelLocation != null && fLabelLocation.getLocationIndex() == -1) {
      aBoxSFCT.setBounds(anchor.x + fLabelLocation.getLocationX(), anchor.y + fLabelLocation.getLocationY(), width, height);
      return fLabelLocation.getRotation();
    }
    int o = fPointOffset;
    int x;
    int y;
    switch (Math.floorMod(fLocationIndex, LOCATION_COUNT)) {
      case 0: x = anchor.x + o; y = anchor.y - o - height; break;                  // north-east
      case 1: x = anchor.x + o; y = anchor.y - height / 2; break;                  // east
      case 2: x = anchor.x + o; y = anchor.y + o; break;                           // south-east
      case 3: x = anchor.x - width / 2; y = anchor.y + o; break;                   // south
      case 4: x = anchor.x - o - width; y = anchor.y + o; break;                   // south-west
      case 5: x = anchor.x - o - width; y = anchor.y - height / 2; break;          // west
      case 6: x = anchor.x - o - width; y = anchor.y - o - height; break;          // north-west
      default: x = anchor.x - width / 2; y = anchor.y - o - height; break;         // north
    }
    aBoxSFCT.setBounds(x, y, width, height);
    return 0;
  }

  @Override
  public int getPossibleLocationCount(Graphics aGraphics) {
    return LOCATION_COUNT;
  }

  @Override
  public void paintLabel(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    String[] lines = retrieveLabels(fLabelIndex, aContext);
    if (lines == null || lines.length == 0) {
      return;
    }
    Rectangle box = new Rectangle();
    double rotation;
    try {
      rotation = textBox(aGraphics, aMode, aContext, lines, box);
    } catch (TLcdNoBoundsException e) {
      return;
    }
    Font oldFont = aGraphics.getFont();
    Color oldColor = aGraphics.getColor();
    aGraphics.setFont(font(aGraphics));
    if (fForeground != null) {
      aGraphics.setColor(fForeground);
    }
    FontMetrics metrics = aGraphics.getFontMetrics();
    Graphics2D g = (Graphics2D) aGraphics.create();
    try {
      if (rotation != 0) {
        g.rotate(rotation, box.x, box.y);
      }
      int baseline = box.y + fPadding + metrics.getAscent();
      for (String line : lines) {
        g.drawString(line, box.x + fPadding, baseline);
        baseline += metrics.getHeight();
      }
    } finally {
      g.dispose();
      aGraphics.setFont(oldFont);
      aGraphics.setColor(oldColor);
    }
  }

  @Override
  public double labelBoundsSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext, Rectangle aBoundsSFCT) throws TLcdNoBoundsException {
    String[] lines = retrieveLabels(fLabelIndex, aContext);
    if (lines == null || lines.length == 0) {
      throw new TLcdNoBoundsException("The label has no text");
    }
    return textBox(aGraphics, aMode, aContext, lines, aBoundsSFCT);
  }

  @Override
  public boolean isLabelTouched(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    Rectangle box = new Rectangle();
    try {
      labelBoundsSFCT(aGraphics, aMode, aContext, box);
    } catch (TLcdNoBoundsException e) {
      return false;
    }
    return box.contains(aContext.getX(), aContext.getY());
  }

  @Override
  public void labelAnchorPointSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext, Point aPointSFCT) throws TLcdNoBoundsException {
    Rectangle box = new Rectangle();
    labelBoundsSFCT(aGraphics, aMode, aContext, box);
    aPointSFCT.setLocation(box.x, box.y);
  }

  @Override
  public Cursor getLabelCursor(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    return null;
  }

  /** One label per object. */
  @Override
  public int getLabelCount(Graphics aGraphics, ILcdGXYContext aContext) {
    return 1;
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
