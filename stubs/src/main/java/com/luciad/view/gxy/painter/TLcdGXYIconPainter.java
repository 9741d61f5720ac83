/* Stand-in for the core SDK class com.luciad.view.gxy.painter.TLcdGXYIconPainter, written from its callers in this project. */
package com.luciad.view.gxy.painter;

import com.luciad.internal.view.gxy.ALinGXYEditablePainter;
import com.luciad.gui.ILcdAnchoredIcon;
import com.luciad.gui.ILcdIcon;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.util.TLcdOutOfBoundsException;
import com.luciad.view.gxy.ILcdGXYContext;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Paints a point as an icon: the icon's anchor point (its centre for an icon without one) is put
 * on the point. With VIEW_SCALING the icon has its own size in pixels; with WORLD_SCALING it is
 * scaled by the scale factor times the view scale (pixels per world unit). A selected object gets
 * the selection icon when there is one.
 */
public class TLcdGXYIconPainter extends ALinGXYEditablePainter {

  /** How the icon size follows the view. */
  public enum ScalingMode {
    VIEW_SCALING, WORLD_SCALING
  }

  private ILcdIcon fIcon;
  private ILcdIcon fSelectionIcon;
  private double fScale = 1;
  private ScalingMode fScalingMode = ScalingMode.VIEW_SCALING;
  private boolean fUseOrientation;

  public void setIcon(ILcdIcon aIcon) {
    fIcon = aIcon;
  }

  public ILcdIcon getIcon() {
    return fIcon;
  }

  public void setSelectionIcon(ILcdIcon aIcon) {
    fSelectionIcon = aIcon;
  }

  public void setScale(double aScale) {
    fScale = aScale;
  }

  public void setScalingMode(ScalingMode aScalingMode) {
    fScalingMode = aScalingMode;
  }

  public void setUseOrientation(boolean aUseOrientation) {
    fUseOrientation = aUseOrientation;
  }

  private Point viewPoint(ILcdGXYContext aContext) throws TLcdNoBoundsException {
    if (!(fObject instanceof ILcdPoint)) {
      throw new TLcdNoBoundsException("Not a point: " + fObject);
    }
    TLcdXYPoint world = new TLcdXYPoint();
    try {
      aContext.getModelToWorldTransformation().modelToWorld((ILcdPoint) fObject, world);
    } catch (TLcdOutOfBoundsException e) {
      throw new TLcdNoBoundsException("Point outside the world: " + fObject);
    }
    Point view = new Point();
    aContext.getGXYViewXYWorldTransformation().worldToView(world, view);
    return view;
  }

  private double factor(ILcdGXYContext aContext) {
    return fScalingMode == ScalingMode.WORLD_SCALING ? fScale * aContext.getGXYView().getScale() : 1;
  }

  /** The icon's box in view pixels, before scaling. */
  private Rectangle iconBox(ILcdIcon aIcon, Point aViewPoint) {
    Point anchor = new Point(aIcon.getIconWidth() / 2, aIcon.getIconHeight() / 2);
    if (aIcon instanceof ILcdAnchoredIcon) {
      ((ILcdAnchoredIcon) aIcon).anchorPointSFCT(anchor);
    }
    return new Rectangle(aViewPoint.x - anchor.x, aViewPoint.y - anchor.y, aIcon.getIconWidth(), aIcon.getIconHeight());
  }

  @Override
  public void paint(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    ILcdIcon icon = (aMode & SELECTED) != 0 && fSelectionIcon != null ? fSelectionIcon : fIcon;
    if (icon == null) {
      return;
    }
    Point p;
    try {
      p = viewPoint(aContext);
    } catch (TLcdNoBoundsException e) {
      return;
    }
    double factor = factor(aContext);
    if (factor == 1 || !(aGraphics instanceof Graphics2D)) {
      Rectangle box = iconBox(icon, p);
      icon.paintIcon(null, aGraphics, box.x, box.y);
    } else {
      Graphics2D g = (Graphics2D) aGraphics.create();
      try {
        g.translate(p.x, p.y);
        g.scale(factor, factor);
        Rectangle box = iconBox(icon, new Point(0, 0));
        icon.paintIcon(null, g, box.x, box.y);
      } finally {
        g.dispose();
      }
    }
  }

  @Override
  public void boundsSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext, ILcd2DEditableBounds aBoundsSFCT) throws TLcdNoBoundsException {
    if (fIcon == null) {
      throw new TLcdNoBoundsException("No icon");
    }
    Point p = viewPoint(aContext);
    double factor = factor(aContext);
    Rectangle box = iconBox(fIcon, new Point(0, 0));
    aBoundsSFCT.move2D(p.x + box.x * factor, p.y + box.y * factor);
    aBoundsSFCT.setWidth(box.width * factor);
    aBoundsSFCT.setHeight(box.height * factor);
  }

  @Override
  public boolean isTouched(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    if (fIcon == null) {
      return false;
    }
    try {
      Point p = viewPoint(aContext);
      double factor = factor(aContext);
      Rectangle box = iconBox(fIcon, new Point(0, 0));
      return new java.awt.geom.Rectangle2D.Double(p.x + box.x * factor, p.y + box.y * factor, box.width * factor, box.height * factor)
          .contains(aContext.getX(), aContext.getY());
    } catch (TLcdNoBoundsException e) {
      return false;
    }
  }

  @Override
  public void anchorPointSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext, Point aPointSFCT) throws TLcdNoBoundsException {
    aPointSFCT.setLocation(viewPoint(aContext));
  }

  @Override
  public int getCreationClickCount() {
    return 1;
  }
}
