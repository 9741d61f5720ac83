package com.luciad.internal.ogc.sld.icon;

import com.luciad.gui.ILcdIcon;
import com.luciad.gui.ILcdObjectIconProvider;
import com.luciad.internal.ogc.sld.label.PointStyle;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.view.gxy.AbstractGraphicsPainter;
import com.luciad.ogc.sld.view.gxy.Renderer;
import com.luciad.ogc.sld.view.gxy.StyleContext;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.util.ILcdCloneable;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;
import com.luciad.view.gxy.ILcdGXYContext;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

/**
 * A painter that performs a textured fill with the image returned from a given icon source.
 */
public class IconFillPainter extends AbstractGraphicsPainter implements LayerPainterFactory, Renderer, ILcdCloneable {
  /**
   * ILcdLogger shared by all instances; it only records icons skipped for having no usable size.
   */
  static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(IconFillPainter.class);
  private static final Color TRANSPARENT = new Color(0, 0, 0, 0);

  /**
   * ILcdIcon source that provides the image to use as TexturePaint
   */
  private ILcdObjectIconProvider iconSource;

  /**
   * Paint in effect before prepare or render replaced it; finish puts it back. Only one value is
   * kept, so prepare/render and finish must alternate on each graphics.
   */
  private Paint savedPaint;

  private BufferedImage lastImage;

  /**
   * One-entry cache: lastImage is the rendering of lastIcon. Icons are compared by identity, so a
   * source that returns a new but equal icon causes a re-render.
   */
  private ILcdIcon lastIcon = null;

  private PointStyle styleSource;

  private Graphic styleDefinition;

  public IconFillPainter(ILcdObjectIconProvider aIconSource, Graphic aGraphic, StyleContext aStyleContext) {
    lastImage = null;
    styleSource = new PointStyle(aGraphic, aStyleContext);
    iconSource = aIconSource;
    styleDefinition = aGraphic;
  }

  public LayerPainter createPainter(Object aStyleDomainObject, ILcdGXYContext aLocation) {
    final ILcdIcon lIcon = iconSource.getIcon(aStyleDomainObject);
    if (lIcon != null) {
      return new IconFillLayerPainter(this, lIcon);
    }
    //no icon can be generated
    return null;
  }

  /**
   * The texture is anchored at the view origin (0, 0).
   */
  public Graphics prepare(Graphics aGraphics, int aRecursionCount, Object aStyleDomainObject) {
    if (aGraphics instanceof Graphics2D) {
      Graphics2D lGraphics2D = (Graphics2D)aGraphics;
      savedPaint = lGraphics2D.getPaint();
      lGraphics2D.setPaint(createFillPaint(aStyleDomainObject, new Point()));
      return lGraphics2D;
    } else {
      return aGraphics;
    }
  }

  public Graphics render(Graphics aGraphics, int aRecursionCount, Object aStyleDomainObject, ILcdGXYContext aLocation) {
    if (aGraphics instanceof Graphics2D) {
      final Point lPoint = new Point();
      // Maps the world origin to view coordinates and anchors the texture there, so the tiling
      // follows the world when the view pans.
      aLocation.getGXYView().getWorldTransformation().worldToView(new TLcdXYPoint(), lPoint);
      Graphics2D lGraphics2D = (Graphics2D)aGraphics;
      savedPaint = lGraphics2D.getPaint();
      lGraphics2D.setPaint(createFillPaint(aStyleDomainObject, lPoint));
      return lGraphics2D;
    } else {
      return aGraphics;
    }
  }

  /**
   * Draws nothing itself; it only restores the paint that render replaced.
   */
  public void paint(Graphics aGraphics, int aRecursionCount, Object aStyleDomainObject, ILcdGXYContext aLocation) {
    finish(aGraphics, aRecursionCount, aStyleDomainObject);
  }

  public void finish(Graphics aGraphics, int aRecursionCount, Object aStyleDomainObject) {
    if (aGraphics instanceof Graphics2D) {
      Graphics2D lGraphics2D = (Graphics2D)aGraphics;
      lGraphics2D.setPaint(savedPaint);
    }
  }

  /**
   * Creates a texture paint from the icon for the given object, anchored at the given point.
   *
   * @param aStyleData an aObject upon which the paint could depend
   *
   * @return Paint a TexturePaint
   */
  private Paint createFillPaint(Object aStyleData, Point aAnchor) {
    final BufferedImage lImage = loadIconImage(aStyleData);
    return createTexturePaint(lImage, aAnchor);
  }


  private Paint createTexturePaint(BufferedImage aImage, Point aAnchor) {
    if (aImage != null) {
      // Anchor the texture at the given point.
      Rectangle lAnchorRectangle = new Rectangle(aAnchor.x, aAnchor.y, aImage.getWidth(), aImage.getHeight());
      return new TexturePaint(aImage, lAnchorRectangle);
    } else {
      // With no image, the fully transparent color makes the fill paint nothing.
      return TRANSPARENT;
    }
  }

  private BufferedImage loadIconImage(Object aStyleData) {
    final ILcdIcon lIcon = iconSource.getIcon(aStyleData);
    // Identity check: the cached image is reused only for the very same icon instance.
    if (lastIcon != lIcon) {
      // Only icons with a valid size are turned into a cached image
      if ((lIcon != null) && (lIcon.getIconWidth() > 0 ) && (lIcon.getIconHeight() > 0)) {
        BufferedImage lImage = renderIcon(lIcon);
        // Remember the icon and the resulting image for the next call
        lastIcon = lIcon;
        lastImage = lImage;
      } else {
        sLogger.trace("Invalid graphic fill icon: " + lIcon + " for object: " + aStyleData + " no fill will be painted.");
        // The cache is left as it was, so an earlier valid icon stays cached.
        return null;
      }
    }
    return lastImage;
  }

  final BufferedImage renderIcon(ILcdIcon aIcon) {
    // The size is known to be positive here; BufferedImage rejects a zero or negative size. ABGR
    // keeps the icon's alpha in the texture.
    BufferedImage lImage = new BufferedImage(aIcon.getIconWidth(), aIcon.getIconHeight(), BufferedImage.TYPE_4BYTE_ABGR);
    Graphics lGraphics = lImage.getGraphics();
    try {
      aIcon.paintIcon(null, lGraphics, 0, 0);
    } finally {
      lGraphics.dispose();
    }
    return lImage;
  }

  public Object clone() {
    try {
      IconFillPainter clon = (IconFillPainter)super.clone();
      if (this.iconSource instanceof ILcdCloneable) {
        clon.iconSource = (ILcdObjectIconProvider)((ILcdCloneable)this.iconSource).clone();
      }
      // The copy starts with an empty cache, so it renders its own image on first use.
      clon.lastIcon = null;
      clon.lastImage = null;
      return clon;
    } catch (CloneNotSupportedException e) {
      throw new InternalError("Clone not supported for class " + this.getClass().getName());
    }
  }
}
