/*
 * Extends the standard GXY label painter with fixed text, an optional label box behind the text
 * and a decorator-styled halo. paintLabel draws the box first, rotated like the label. It then
 * draws the halo as repeated superclass paints at small offsets, restores the font and colour, and
 * paints the text itself. When the label location index is -1, the anchor comes from the
 * provider's painter for a point list that toLabelShape finds in, or builds from, the object.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdPointList;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.ILcdShapeList;
import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.shape2D.TLcd2DEditablePointList;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.shape.shape2D.ILcd2DEditablePoint;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.view.TLcdLabelLocation;
import com.luciad.view.gxy.ILcdGXYPainterProvider;
import com.luciad.view.gxy.TLcdGXYLabelPainter;
import com.luciad.view.gxy.ILcdGXYContext;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

class TextLabelPainter extends TLcdGXYLabelPainter {

  /**
   * Returned unchanged by retrieveLabels for every object index.
   */
  private String[] text;
  private com.luciad.ogc.sld.view.gxy.Renderer decorator = null;
  private int haloThickness;
  /**
   * Consulted only for anchors when the label location index is -1.
   */
  private ILcdGXYPainterProvider<?> painterProvider;
  private LabelBoxRenderer labelBox;

  public TextLabelPainter(ILcdGXYPainterProvider<?> painterProvider) {
    this.painterProvider = painterProvider;
    // The superclass adds no padding of its own; any enlargement of the bounds comes from the
    // label box in labelBoundsSFCT.
    setPadding(0);
  }

  @Override
  protected void anchorPointSFCT(Graphics g, int aUserObjectIndex, ILcdGXYContext painterContext, Point aOutput) throws TLcdNoBoundsException {
    TLcdLabelLocation labelLocation = getLabelLocation();
    if (labelLocation != null && labelLocation.getLocationIndex() == -1) {
      painterProvider.getGXYPainter(getLabelShape()).anchorPointSFCT(g, aUserObjectIndex, painterContext, aOutput);
    } else {
      super.anchorPointSFCT(g, aUserObjectIndex, painterContext, aOutput);
    }
  }

  protected ILcdPointList getLabelShape() {
    return toLabelShape(getObject());
  }

  /**
   * Converts the given object to a location sensitive object contained in the given object.
   * If the given object is already location sensitive, or if it contains a location sensitive object,
   * that object is returned. If the given object shape is a point, a segment of length 1 is returned.
   */
  public static ILcdPointList toLabelShape(Object aObject) {
    // If no point list is found and the object is neither a shape nor bounded, null is returned.
    Object object = com.luciad.internal.shape.ShapeAdapter.toShape(aObject);

    Object result = findShape(object);
    if (result == null) {
      if (object instanceof ILcdShape) {
        ILcdPoint focus = ((ILcdShape) object).getFocusPoint();
        // A focus point (10,20) becomes the segment (10,20)-(11,20).
        result = new TLcd2DEditablePointList(new TLcdXYPoint[]{new TLcdXYPoint(focus), new TLcdXYPoint(focus.getX() + 1, focus.getY())}, false);
      } else if (object instanceof ILcdBounded) {
        ILcdBounds shape = ((ILcdBounded) object).getBounds();
        ILcd2DEditablePoint location = shape.getLocation().cloneAs2DEditablePoint();
        // Bounds center: location (0,0) with size 4 by 2 gives (2,1), then the segment
        // (2,1)-(3,1).
        location.translate2D(shape.getWidth() / 2., shape.getHeight() / 2.);
        result = new TLcd2DEditablePointList(new TLcdXYPoint[]{new TLcdXYPoint(location), new TLcdXYPoint(location.getX() + 1, location.getY())}, false);
      }
    } else if (((ILcdPointList) result).getPointCount() == 1) {
      // A one-point list is widened the same way into a one-unit horizontal segment.
      result = new TLcd2DEditablePointList(new TLcdXYPoint[]{new TLcdXYPoint(((ILcdPointList) result).getPoint(0)), new TLcdXYPoint(((ILcdPointList) result).getPoint(0).getX() + 1, ((ILcdPointList) result).getPoint(0).getY())}, false);
    }
    return (ILcdPointList) result;
  }

  /**
   * Depth-first search that returns the first ILcdPointList found.
   */
  private static ILcdPointList findShape(Object aObject) {
    if (aObject instanceof ILcdPointList) {
      return (ILcdPointList) aObject;
    } else if (aObject instanceof ILcdShapeList) {
      ILcdShapeList shapeList = (ILcdShapeList) aObject;
      // Children are searched in index order, and nested lists are searched fully before later
      // siblings.
      for (int i = 0; i < shapeList.getShapeCount(); i++) {
        ILcdPointList result = findShape(shapeList.getShape(i));
        if (result != null) {
          return result;
        }
      }
    }
    return null;
  }

  protected String[] retrieveLabels(int aUserObjectIndex, ILcdGXYContext painterContext) {
    return text;
  }

  public void setText(String[] aText) {
    text = aText;
  }

  public void setDecorator(com.luciad.ogc.sld.view.gxy.Renderer aDecorator) {
    decorator = aDecorator;
  }

  public void setHaloThickness(int aHaloThickness) {
    haloThickness = aHaloThickness;
  }

  public void setLabelBox(LabelBoxRenderer aLabelBox) {
    labelBox = aLabelBox;
  }

  @Override
  public void paintLabel(Graphics g, int aUserObjectIndex, ILcdGXYContext painterContext) {
    // Painted first so the halo and text appear on top of it.
    if (labelBox != null) {
      drawBackground(g, aUserObjectIndex, painterContext);
    }

    // Captured before the halo, because drawHalo sets this painter's font and foreground from the
    // decorator's graphics; restoring them keeps the main text in its original style.
    Font currentFont = g.getFont();
    Color currentForeground = g.getColor();

    if (haloThickness > 0 && decorator != null) {
      drawHalo(g, aUserObjectIndex, painterContext);
    }

    setFont(currentFont);
    setForeground(currentForeground);
    super.paintLabel(g, aUserObjectIndex, painterContext);
  }

  private void drawBackground(Graphics g, int aUserObjectIndex, ILcdGXYContext painterContext) {
    try {
      Rectangle bounds = new Rectangle();
      // These bounds already include the label box expansion. With a rotation, the pivot moves in
      // by frame and padding, plus the superclass halo thickness when its halo is on. That halo
      // setting is separate from this class's haloThickness field. The transform is restored
      // afterwards.
      double rotation = labelBoundsSFCT(g, aUserObjectIndex, painterContext, bounds);

      Graphics2D g2d = null;
      AffineTransform previous = null;
      if (rotation != 0) {
        g2d = (Graphics2D) g;
        previous = g2d.getTransform();

        int padding = labelBox.getFrameWidth() + labelBox.getPadding();
        int haloOffset = isHaloEnabled() ? getHaloThickness() : 0;
        int x = bounds.x + haloOffset + padding;
        int y = bounds.y + haloOffset + padding;
        g2d.rotate(rotation, x, y);
      }
      labelBox.paint(g, bounds, getObject(), new Point(0, 0));
      if (previous != null) {
        g2d.setTransform(previous);
      }
    } catch (TLcdNoBoundsException ignored) {
    }
  }

  @Override
  public double labelBoundsSFCT(Graphics g, int aUserObjectIndex, ILcdGXYContext aGXYContext, Rectangle aBounds) throws TLcdNoBoundsException {
    // Measures with the graphics' current font.
    setFont(g.getFont());
    double rotation = super.labelBoundsSFCT(g, aUserObjectIndex, aGXYContext, aBounds);
    if (labelBox != null) {
      labelBox.expandBounds(aBounds);
    }
    return rotation;
  }

  private void drawHalo(Graphics g, int idx, ILcdGXYContext gxyContext) {
    if (decorator != null) {
      // The halo copies and endPaint use the Graphics returned by beginPaint.
      g = LabelPaintUtil.beginPaint(decorator, getObject(), g, gxyContext, 16);
    }

    // copy current attributes
    setFont(g.getFont());
    setForeground(g.getColor());

    // Uses the same disc of offsets as the point painter, so radius 1 gives 4 copies. Each
    // translate is undone right away so offsets do not accumulate.
    for (int i = -haloThickness; i <= haloThickness; i++) {
      for (int j = -haloThickness; j <= haloThickness; j++) {
        if ((i != 0 || j != 0) && i * i + j * j <= haloThickness * haloThickness) {
          g.translate(i, j);
          super.paintLabel(g, idx, gxyContext);
          g.translate(-i, -j);
        }
      }
    }

    if (decorator != null) {
      LabelPaintUtil.endPaint(decorator, getObject(), g, gxyContext, 16);
    }
  }

}
