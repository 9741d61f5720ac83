package com.luciad.internal.ogc.sld.icon;

import com.luciad.gui.ILcdIcon;
import com.luciad.gui.ILcdObjectIconProvider;
import com.luciad.internal.ogc.sld.SldValueParser;
import com.luciad.internal.ogc.sld.graphics.IconGraphics;
import com.luciad.internal.ogc.sld.graphics.ImageGraphics;
import com.luciad.ogc.filter.evaluation.ValueEvaluator;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.view.gxy.Renderer;
import com.luciad.ogc.sld.view.gxy.StyleContext;
import com.luciad.view.gxy.ILcdGXYContext;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Painter that paints the icon of an icon source repeatedly along a line, either through an image or directly.
 */
class ModalIconPainter extends CachedIconSource implements LayerPainterFactory, Renderer {

  private ValueEvaluator initialGapFunction;
  private ValueEvaluator gapFunction;
  /**
   * Defaults to painting through the image.
   */
  private boolean useImage = true;

  /**
   * Constructor, the ILcdObjectIconProvider is wrapped inside a CachedIconSource and set as icon source.
   * @param aIconSource the iconsource to use
   * @param aGraphic the sld graphic
   * @param aInitialGapFunction the function giving the gap before the first icon
   * @param aGapFunction the function giving the gap between two icons
   */
  public ModalIconPainter(ILcdObjectIconProvider aIconSource, Graphic aGraphic, ValueEvaluator aInitialGapFunction, ValueEvaluator aGapFunction, StyleContext aStyleContext) {
    super(aIconSource);
    initialGapFunction = aInitialGapFunction;
    gapFunction = aGapFunction;
  }

  /**
   * Sets if the image from the iconsource should be used to paint the final icon or if the icon should be directly painted
   * to the graphics object
   * @param aUseImage when true uses the image
   */
  public void setUseImage(boolean aUseImage) {
    useImage = aUseImage;
  }

  /**
   * Wraps the graphics so that it paints the icon for the given object.
   * @param aGraphics the Graphics object
   * @param aRecursionCount the recursion that gives the calling nesting hierarchy
   * @param aStyleDomainObject an object that is provided by the overlying style
   */
  public Graphics prepare(Graphics aGraphics, int aRecursionCount, Object aStyleDomainObject) {
    // Only Graphics2D is wrapped. Any other graphics is returned unchanged and nothing extra is
    // painted.
    if (aGraphics instanceof Graphics2D) {
      Graphics2D lGraphics2D = (Graphics2D)aGraphics;
      // A gap is 0 when there is no gap function or when its value cannot be read as an
      // int.
      final int lInitialGap = initialGapFunction != null ? SldValueParser.toInt(initialGapFunction.evaluate(aStyleDomainObject), 0) : 0;
      final int lGap = gapFunction != null ? SldValueParser.toInt(gapFunction.evaluate(aStyleDomainObject), 0) : 0;

      if (useImage) {
        // The image path paints the icon pre-rendered into an image; the other path paints the
        // icon directly.
        final BufferedImage lImage = toImage(aStyleDomainObject);
        return new ImageGraphics(lGraphics2D, lImage, lInitialGap, lGap, null);
      } else {
        final ILcdIcon lIcon = getIcon(aStyleDomainObject);
        return new IconGraphics(lGraphics2D, lIcon, lInitialGap, lGap);
      }
    } else {
      //unsupported possibility
      return aGraphics;
    }
  }

  /**
   * Finishes the painting
   * @param aGraphics the Graphics object
   * @param aRecursionCount the recursion that gives the calling nesting hierarchy
   * @param aStyleDomainObject an object that is provided by the overlying style
   */
  public void finish(Graphics aGraphics, int aRecursionCount, Object aStyleDomainObject) {
  }

  /**
   * The copy comes from CachedIconSource.copy; copy and clone both delegate here, so all three
   * return the same kind of copy.
   */
  public ModalIconPainter getSelf() {
    return (ModalIconPainter) super.copy();
  }

  /**
   * Each call wraps the current icon for the object in a new SingleIconPainter.
   */
  public LayerPainter createPainter(Object aStyleDomainObject, ILcdGXYContext aLocation) {
    final ILcdIcon lIcon = getIcon(aStyleDomainObject);
    return new SingleIconPainter(lIcon);
  }

  public CachedIconSource copy() {
    return getSelf();
  }

  public Object clone() {
    return getSelf();
  }
}
