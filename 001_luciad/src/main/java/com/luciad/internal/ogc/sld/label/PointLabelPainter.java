/*
 * Places and paints a multi-line text label next to a domain object's focus point. Setters store
 * the text, SLD anchor ratio and pixel offset, rotation, halo and optional label box, and
 * setObject resets the cached bounds. labelBoundsSFCT and labelAnchorPointSFCT measure the stacked
 * text lines, convert the focus point from model to world to view, and shift it by the offset and
 * anchor ratio. paintLabel reaches the same anchor, or the anchor of the layer painter registered
 * under painterKey plus the label location's offset when that location index is -1. It then draws
 * box, halo and text, rotated about the first baseline. The Point and XY buffers are reused across
 * calls, which is why clone replaces them.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.internal.util.TLinBoundsUtil;
import com.luciad.model.ILcdModelReference;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.util.TLcdOutOfBoundsException;
import com.luciad.util.ILcdCloneable;
import com.luciad.view.TLcdLabelLocation;
import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.ILcdGXYEditableLabelPainter;

import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeListener;

/**
 * Paints a label close to a point, depending on the label location.
 */
class PointLabelPainter implements ILcdGXYEditableLabelPainter, Cloneable {

  private static com.luciad.util.logging.ILcdLogger sLogger = com.luciad.util.logging.TLcdLoggerFactory.getLogger(PointLabelPainter.class.getName());

  /**
   * Bounds cache filled lazily by computeGeometry; cleared on every setObject call, even one with
   * null that keeps the old object.
   */
  private com.luciad.shape.ILcdBounds geometry;
  private Object object;

  private com.luciad.ogc.sld.view.gxy.Renderer decorator = null;
  private LabelBoxRenderer labelBox;
  private String[] text;
  /**
   * Fractions of label width and height, x then y; values outside 0..1 are clamped in
   * offsetAnchor.
   */
  private double[] anchorRatio = new double[2];
  /**
   * Pixel displacement, x then y, with positive y meaning up on screen.
   */
  private int[] anchorOffset = new int[2];
  private int haloThickness;
  private double rotation;
  private TLcdXYPoint pointBuffer = new TLcdXYPoint();
  /**
   * Scratch point for the view-space focus point, overwritten by each computeAnchor call.
   */
  private Point anchorPoint = new Point(0, 0);
  /**
   * Top-left corner of the label for the current paint, written by drawLabel and read by drawText
   * and drawBox.
   */
  private Point labelAnchor = new Point(0, 0);
  /**
   * World-coordinate buffer reused between the model-to-world and world-to-view steps.
   */
  private TLcdXYPoint focusBuffer = new TLcdXYPoint(0.0, 0.0);
  private TLcdLabelLocation labelLocation;
  /**
   * Key used to fetch the layer's painter for the object when the label location index is -1.
   */
  private Object painterKey;

  public void setDecorator(com.luciad.ogc.sld.view.gxy.Renderer aDecorator) {
    decorator = aDecorator;
  }

  public void setLabelBox(LabelBoxRenderer aLabelBox) {
    labelBox = aLabelBox;
  }

  public void setText(String[] aText) {
    text = aText;
  }

  public void setAnchorRatio(double aX, double aY) {
    anchorRatio[0] = aX;
    anchorRatio[1] = aY;
  }

  public void setAnchorOffset(int aX, int aY) {
    anchorOffset[0] = aX;
    anchorOffset[1] = aY;
  }

  public void setHaloThickness(int aValue) {
    haloThickness = aValue;
  }

  /**
   * Also copies the angle into the current label location so both agree; a location set later
   * keeps its own rotation.
   */
  public void setRotation(double aValue) {
    this.rotation = aValue;
    if (getLabelLocation() != null) {
      getLabelLocation().setRotation(this.rotation);
    }
  }

  @Override
  public void setObject(Object graphicObject) {
    geometry = null;
    // If we get an illegal value we just ignore the change
    if (graphicObject != null) {
      object = graphicObject;
    }
  }

  @Override
  public Object getObject() {
    return object;
  }

  /**
   * Tries ALcdBounds.fromDomainObject first, then the object's own getBounds if it is ILcdBounded.
   * It then converts the result with TLinBoundsUtil using the ellipsoid, which is null for
   * non-geodetic references. The result stays cached until setObject.
   */
  private com.luciad.shape.ILcdBounds computeGeometry(com.luciad.geodesy.ILcdEllipsoid aGeodeticDatum) {
    if (geometry == null) {
      Object bounds = com.luciad.shape.ALcdBounds.fromDomainObject(object);
      if (bounds == null && object instanceof com.luciad.shape.ILcdBounded) {
        bounds = ((com.luciad.shape.ILcdBounded) object).getBounds();
      }
      geometry = TLinBoundsUtil.toBounds(bounds, aGeodeticDatum);
      if (geometry == null) {
        throw new IllegalArgumentException("Symbolizer painter cannot handle geometry of type " + object.getClass().toString());
      }
    }
    return geometry;
  }

  /**
   * Ignored: this painter has a single location, so getLocationIndex always reports 0.
   */
  @Override
  public void setLocationIndex(int aIdx) {

  }

  @Override
  public int getLocationIndex() {
    return 0;
  }

  @Override
  public void paintLabel(Graphics g, int aUserObjectIndex, ILcdGXYContext painterContext) {
    // Without an object nothing is painted.
    if (getObject() != null) {
      drawLabel(g, aUserObjectIndex, painterContext);
    }
  }

  private void drawLabel(Graphics g, int aUserObjectIndex, ILcdGXYContext painterContext) {
    // Null text paints nothing and raises no error, unlike labelBoundsSFCT.
    if (text == null) {
      return;
    }

    try {
      double angle;
      FontMetrics fm = g.getFontMetrics();
      if (getLabelLocation() != null) {
        // At index -1 the anchor is the layer painter's anchor for the object, found under
        // painterKey, shifted by the location's stored x and y. Any other index uses the computed
        // SLD anchor.
        if (getLabelLocation().getLocationIndex() == -1) {
          painterContext.getGXYLayer().getGXYPainter(painterKey).anchorPointSFCT(g, aUserObjectIndex, painterContext, labelAnchor);
          labelAnchor.x += getLabelLocation().getLocationX();
          labelAnchor.y += getLabelLocation().getLocationY();
        } else {
          labelAnchorPointSFCT(g, aUserObjectIndex, painterContext, labelAnchor);
        }
        // The angle comes from the label location when one is set, else from setRotation.
        angle = getLabelLocation().getRotation();
      } else {
        labelAnchorPointSFCT(g, aUserObjectIndex, painterContext, labelAnchor);
        angle = rotation;
      }

      drawText(g, fm, angle, aUserObjectIndex, painterContext);
    } catch (TLcdNoBoundsException e) {
      sLogger.trace("An TLcdNoBoundsException occurred while attempting to draw label");
    }
  }

  private com.luciad.geodesy.ILcdEllipsoid getEllipsoid(ILcdGXYContext painterContext) {
    ILcdModelReference ref = painterContext.getGXYLayer().getModel().getModelReference();
    return (ref instanceof com.luciad.reference.ILcdGeodeticReference) ? ((com.luciad.reference.ILcdGeodeticReference) ref).getGeodeticDatum().getEllipsoid() : null;
  }

  private void drawText(Graphics g, FontMetrics fm, double angle, int aUserObjectIndex, ILcdGXYContext painterContext) {
    // labelAnchor is the label's top-left, but drawString needs a baseline. So x moves in by the
    // box padding plus frame, and y by that plus the font ascent. For example, anchor (85,80),
    // padding 2, frame 1 and ascent 12 give a first baseline at (88,95).
    double x = labelAnchor.getX();
    double y = labelAnchor.getY();

    int pad = labelBox != null ? labelBox.getPadding() + labelBox.getFrameWidth() : 0;

    x += pad;
    y += pad + fm.getAscent();

    Graphics2D g2d = null;
    // Rotation pivots on the first baseline point and is undone at the end with the same pivot, so
    // later painting on g is unaffected. A nonzero angle requires g to be a Graphics2D.
    if (angle != 0) {
      g2d = (Graphics2D) g;
      g2d.rotate(angle, x, y);
    }

    if (labelBox != null) {
      // Drawn after rotating so the box turns with the text, and before the lines so they paint
      // over it.
      drawBox(g, labelAnchor.x, labelAnchor.y, aUserObjectIndex, painterContext);
    }

    double baseY = y;
    for (String aText : text) {
      // The halo needs both a positive thickness and a decorator to style it.
      if (haloThickness > 0 && decorator != null) {
        drawHalo(g, aText, x, baseY);
      }
      g.drawString(aText, (int) x, (int) baseY);
      // Each further line goes one font height lower.
      baseY += fm.getHeight();
    }

    if (angle != 0) {
      g2d.rotate(-angle, x, y);
    }
  }

  /**
   * measureLabel supplies the box-expanded size; its origin is then replaced by the anchor so the
   * box starts at the label's top-left.
   */
  private void drawBox(Graphics g, int anchorX, int anchorY, int aUserObjectIndex, ILcdGXYContext painterContext) {
    Rectangle bounds = new Rectangle();
    measureLabel(g, aUserObjectIndex, painterContext, bounds);
    bounds.setLocation(anchorX, anchorY);
    labelBox.paint(g, bounds, getObject(), labelAnchor);
  }

  private void drawHalo(Graphics g, String aText, double aX, double aY) {
    if (decorator != null) {
      decorator.prepare(g, 16, object);
    }

    // Draws a copy at every integer offset within a disc of radius haloThickness, skipping the
    // center: thickness 1 gives 4 copies, thickness 2 gives 12.
    for (int i = -haloThickness; i <= haloThickness; i++) {
      for (int j = -haloThickness; j <= haloThickness; j++) {
        if ((i != 0 || j != 0) && i * i + j * j <= haloThickness * haloThickness) {
          g.drawString(aText, (int) (aX + i), (int) (aY + j));
        }
      }
    }

    if (decorator != null) {
      decorator.finish(g, 16, object);
    }
  }

  /**
   * Writes the view position of the object's bounds focus point into aOutput; an
   * IllegalArgumentException from computeGeometry for unsupported objects passes through.
   */
  private void computeAnchor(ILcdGXYContext painterContext, Point aOutput) throws TLcdNoBoundsException {
    com.luciad.shape.ILcdBounds bounds = computeGeometry(getEllipsoid(painterContext));
    try {
      // The geometry's focus point goes to model-to-world and then world-to-view. A conversion
      // failure surfaces as TLcdNoBoundsException, so callers handle it like a missing bounds.
      painterContext.getModelToWorldTransformation().modelToWorld(bounds.getFocusPoint(), focusBuffer);
      painterContext.getWorldToViewTransformation().worldToView(focusBuffer, aOutput);
    } catch (TLcdOutOfBoundsException e) {
      throw new TLcdNoBoundsException("not possible to compute view point from object's focus point");
    }
  }

  /**
   * Computes output = anchor + (offset x, -offset y) - width*clamp(rx) - height*clamp(1-ry): the
   * SLD offset points up, the view's y axis down; the int compound assignment truncates. For
   * example, anchor (100,100), offset (5,0), ratio (0.5,0) and a 40x20 label give (85,80), so the
   * bottom edge sits on the anchor.
   */
  private void offsetAnchor(Point aAnchor, int[] aOffset, double[] aAnchorRatio, int aLabelWidth, int aLabelHeight, Point aOutput) {
    aOutput.x = aAnchor.x;
    aOutput.y = aAnchor.y;
    aOutput.x += aOffset[0];
    aOutput.y -= aOffset[1];
    double anchorX = aAnchorRatio[0];
    if (anchorX < 0) {
      anchorX = 0;
    }
    if (anchorX > 1) {
      anchorX = 1;
    }
    double anchorY = 1 - aAnchorRatio[1];
    if (anchorY < 0) {
      anchorY = 0;
    }
    if (anchorY > 1) {
      anchorY = 1;
    }
    aOutput.x -= aLabelWidth * anchorX;
    aOutput.y -= aLabelHeight * anchorY;
  }

  @Override
  public int getPossibleLocationCount(Graphics graphics) {
    return 1;
  }

  @Override
  public double labelBoundsSFCT(Graphics aGraphics, int aUserObjectIndex, ILcdGXYContext painterContext, Rectangle aBounds) throws TLcdNoBoundsException {
    // Null or empty text has no bounds and throws.
    if (text == null || text.length <= 0) {
      throw new TLcdNoBoundsException("Label string is null.");
    }

    measureLabel(aGraphics, aUserObjectIndex, painterContext, aBounds);

    Point outAnchor = new Point();
    // measureLabel set the size above; its origin is discarded and replaced by the offset anchor.
    computeAnchor(painterContext, anchorPoint);
    offsetAnchor(anchorPoint, anchorOffset, anchorRatio, aBounds.width, aBounds.height, outAnchor);
    aBounds.x = outAnchor.x;
    aBounds.y = outAnchor.y;
    // The fixed rotation is returned, not the rotation held by the label location.
    return rotation;
  }

  /**
   * Stacks the lines: each line's string bounds move down by the height of the union so far, and
   * the union gives the block. For example, two lines with bounds y=-12 and height 15 give y=-12
   * and height 30. Values truncate to int, and the label box may then grow the rectangle.
   */
  private void measureLabel(Graphics aGraphics, int aUserObjectIndex, ILcdGXYContext painterContext, Rectangle aBounds) {
    // Returns with aBounds untouched when there is no text, so callers keep whatever they passed
    // in, such as an empty Rectangle.
    if (text == null || text.length <= 0) {
      return;
    }

    Rectangle2D textBounds = null;
    for (String aText : text) {
      FontMetrics fm = aGraphics.getFontMetrics();
      Rectangle2D lineBounds = fm.getStringBounds(aText, aGraphics);
      if (textBounds == null) {
        textBounds = new Rectangle2D.Double(lineBounds.getX(), lineBounds.getY(), lineBounds.getWidth(), lineBounds.getHeight());
      } else {
        lineBounds.setRect(lineBounds.getX(), lineBounds.getY() + ((Rectangle2D.Double) textBounds).height, lineBounds.getWidth(), lineBounds.getHeight());
        textBounds = textBounds.createUnion(lineBounds);
      }
    }

    // The label bounds are computed here without taking any label rotation into account.

    aBounds.x = (int) textBounds.getX();
    aBounds.y = (int) textBounds.getY();
    aBounds.width = (int) textBounds.getWidth();
    aBounds.height = (int) textBounds.getHeight();

    if (labelBox != null) {
      labelBox.expandBounds(aBounds);
    }
  }

  /**
   * Copies the anchor arrays so setters on the clone do not affect this painter. The decorator is
   * cloned only when it is ILcdCloneable and is shared otherwise; text, label box and label
   * location stay shared.
   */
  @Override
  public Object clone() {
    try {
      PointLabelPainter result = (PointLabelPainter) super.clone();
      if (anchorRatio != null) {
        result.anchorRatio = anchorRatio.clone();
      }
      if (anchorOffset != null) {
        result.anchorOffset = anchorOffset.clone();
      }
      if (pointBuffer != null) {
        result.pointBuffer = (TLcdXYPoint) pointBuffer.clone();
      }
      if (decorator instanceof ILcdCloneable) {
        result.decorator = (com.luciad.ogc.sld.view.gxy.Renderer) ((ILcdCloneable) decorator).clone();
      }
      // Fresh scratch points keep the clone from writing into this painter's buffers.
      result.resetTransientState();
      return result;
    } catch (CloneNotSupportedException e) {
      // should not happen since we clone ourselves
      throw new InternalError("Clone not supported for class " + this.getClass().getName());
    }
  }

  private void resetTransientState() {
    anchorPoint = new Point();
    labelAnchor = new Point(0, 0);
    focusBuffer = new TLcdXYPoint(0.0, 0.0);
  }

  /**
   * There is a single label per object, so the label and sublabel indices are ignored and the
   * counts are 1.
   */
  @Override
  public void setLabelIndex(int aIdx) {

  }

  @Override
  public int getLabelIndex() {
    return 0;
  }

  @Override
  public int getLabelCount(Graphics aGraphics, ILcdGXYContext aPainterContext) {
    return 1;
  }

  public int getSubLabelIndex() {
    return 0;
  }

  public void setSubLabelIndex(int aSubLabelIndex) {
  }

  public int getSubLabelCount(int aLabelIndex) {
    return 1;
  }

  @Override
  public void setLabelLocation(TLcdLabelLocation aLabelLocation) {
    this.labelLocation = aLabelLocation;
  }

  @Override
  public TLcdLabelLocation getLabelLocation() {
    return labelLocation;
  }

  @Override
  public boolean isLabelTouched(Graphics g, int aUserObjectIndex, ILcdGXYContext painterContext) {
    // Always false, whatever the pointer position.
    return false;
  }

  @Override
  public void labelAnchorPointSFCT(Graphics g, int aUserObjectIndex, ILcdGXYContext painterContext, Point aLocation) throws TLcdNoBoundsException {

    // Only null text throws here; an empty array measures as 0x0, so the result is just the anchor
    // plus the offset.
    if (text == null) {
      throw new TLcdNoBoundsException("The label has no text.");
    }

    computeAnchor(painterContext, anchorPoint);
    Rectangle rectangle = new Rectangle();
    measureLabel(g, aUserObjectIndex, painterContext, rectangle);
    offsetAnchor(anchorPoint, anchorOffset, anchorRatio, (int) rectangle.getWidth(), (int) rectangle.getHeight(),
                 aLocation);
  }

  /**
   * Label snapping is not supported, and there is no snap target.
   */
  public boolean supportLabelSnap(Graphics g, ILcdGXYContext painterContext) {
    return false;
  }

  public Object labelSnapTarget(Graphics g, ILcdGXYContext painterContext) {
    return null;
  }

  @Override
  public Cursor getLabelCursor(Graphics aGraphics, int aUserObjectIndex, ILcdGXYContext painterContext) {
    return null;
  }

  public String getDisplayName() {
    return "SLDPointLabelPainter";
  }

  /**
   * Listeners are not stored, and no property change events are fired.
   */
  public void addPropertyChangeListener(PropertyChangeListener aPropertyChangeListener) {
  }

  public void removePropertyChangeListener(PropertyChangeListener aPropertyChangeListener) {
  }

  /**
   * Needed by drawLabel before painting a label whose location index is -1.
   */
  public void setPainterKey(Object aPainterKey) {
    painterKey = aPainterKey;
  }
}
