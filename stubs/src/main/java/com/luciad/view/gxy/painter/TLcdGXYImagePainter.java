/* Stand-in for the core SDK class com.luciad.view.gxy.painter.TLcdGXYImagePainter, written from its callers in this project. */
package com.luciad.view.gxy.painter;

import com.luciad.imaging.ALcdImage;
import com.luciad.imaging.operator.ImagingParameters;
import com.luciad.internal.imaging.image.TLinAWTImage;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.util.TLcdOutOfBoundsException;
import com.luciad.view.gxy.ILcdGXYContext;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;

/**
 * Paints an image (an object that is or has an image backed by a java.awt image) over its bounds.
 * With a style, the imaging parameters are applied per pixel: band selection, normalization
 * (value * scale + offset), then a colour map for one band, or gray / RGB(A) values of 0 to 255.
 * The opacity is applied to the whole image.
 */
public class TLcdGXYImagePainter extends AbstractRasterPainter {

  private final ColorModel fColorModel;
  private Object fObject;
  private double fReliefScale = 1;

  public TLcdGXYImagePainter() {
    this(ColorModel.getRGBdefault());
  }

  /** @param aColorModel the colour model of images whose bands are not colours */
  public TLcdGXYImagePainter(ColorModel aColorModel) {
    fColorModel = aColorModel;
  }

  /** The vertical exaggeration of shaded relief painted from elevation images. */
  public void setReliefScale(double aReliefScale) {
    fReliefScale = aReliefScale;
  }

  @Override
  public void setObject(Object aObject) {
    fObject = aObject;
  }

  @Override
  public Object getObject() {
    return fObject;
  }

  private TLinAWTImage image() {
    ALcdImage image = ALcdImage.fromDomainObject(fObject);
    return image instanceof TLinAWTImage ? (TLinAWTImage) image : null;
  }

  private Rectangle viewBounds(TLinAWTImage aImage, ILcdGXYContext aContext) throws TLcdNoBoundsException {
    ILcdBounds bounds = aImage.getConfiguration().getBounds();
    Point p1 = toView(bounds.getMinX(), bounds.getMinY(), aContext);
    Point p2 = toView(bounds.getMaxX(), bounds.getMaxY(), aContext);
    return new Rectangle(Math.min(p1.x, p2.x), Math.min(p1.y, p2.y), Math.abs(p2.x - p1.x), Math.abs(p2.y - p1.y));
  }

  private static Point toView(double aX, double aY, ILcdGXYContext aContext) throws TLcdNoBoundsException {
    TLcdXYPoint world = new TLcdXYPoint();
    try {
      aContext.getModelToWorldTransformation().modelToWorld(new TLcdXYPoint(aX, aY), world);
    } catch (TLcdOutOfBoundsException e) {
      throw new TLcdNoBoundsException("Image outside the world");
    }
    Point view = new Point();
    aContext.getGXYViewXYWorldTransformation().worldToView(world, view);
    return view;
  }

  /** The image as ARGB pixels, with the style applied when it is used. */
  protected BufferedImage toARGB(TLinAWTImage aImage) {
    Raster data = aImage.getRenderedImage().getData();
    ImagingParameters parameters = isUseStyle() ? getPaintParameters() : null;
    int[] bands = parameters != null && parameters.getSelectedBands() != null ? parameters.getSelectedBands() : null;
    if (bands == null) {
      bands = new int[data.getNumBands()];
      for (int i = 0; i < bands.length; i++) {
        bands[i] = i;
      }
    }
    double[] scale = parameters != null ? parameters.getNormalizeScale() : null;
    double[] offset = parameters != null ? parameters.getNormalizeOffset() : null;
    BufferedImage result = new BufferedImage(data.getWidth(), data.getHeight(), BufferedImage.TYPE_INT_ARGB);
    double[] values = new double[bands.length];
    for (int y = 0; y < data.getHeight(); y++) {
      for (int x = 0; x < data.getWidth(); x++) {
        for (int b = 0; b < bands.length; b++) {
          double value = data.getSampleDouble(x + data.getMinX(), y + data.getMinY(), bands[b]);
          if (scale != null && b < scale.length) {
            value = value * scale[b] + offset[b];
          }
          values[b] = value;
        }
        int argb;
        if (parameters != null && parameters.getColorMap() != null) {
          argb = parameters.getColorMap().apply(values[0]);
        } else if (values.length < 3) {
          int gray = clamp(values[0]);
          int alpha = values.length == 2 ? clamp(values[1]) : 255;
          argb = alpha << 24 | gray << 16 | gray << 8 | gray;
        } else {
          int alpha = values.length > 3 ? clamp(values[3]) : 255;
          argb = alpha << 24 | clamp(values[0]) << 16 | clamp(values[1]) << 8 | clamp(values[2]);
        }
        result.setRGB(x, y, argb);
      }
    }
    return result;
  }

  private static int clamp(double aValue) {
    return (int) Math.max(0, Math.min(255, Math.round(aValue)));
  }

  @Override
  public void paint(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    TLinAWTImage image = image();
    if (image == null || !isInScaleRange(aContext)) {
      return;
    }
    try {
      Rectangle box = viewBounds(image, aContext);
      Graphics2D g = (Graphics2D) aGraphics.create();
      try {
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.max(0f, Math.min(1f, getOpacity()))));
        g.drawImage(toARGB(image), box.x, box.y, box.width, box.height, null);
      } finally {
        g.dispose();
      }
    } catch (TLcdNoBoundsException e) {
      // not in the world: nothing to paint
    }
  }

  @Override
  public void boundsSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext, ILcd2DEditableBounds aBoundsSFCT) throws TLcdNoBoundsException {
    TLinAWTImage image = image();
    if (image == null) {
      throw new TLcdNoBoundsException("No image: " + fObject);
    }
    Rectangle box = viewBounds(image, aContext);
    aBoundsSFCT.move2D(box.x, box.y);
    aBoundsSFCT.setWidth(box.width);
    aBoundsSFCT.setHeight(box.height);
  }

  @Override
  public boolean isTouched(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    TLinAWTImage image = image();
    try {
      return image != null && viewBounds(image, aContext).contains(aContext.getX(), aContext.getY());
    } catch (TLcdNoBoundsException e) {
      return false;
    }
  }

  @Override
  public void anchorPointSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext, Point aPointSFCT) throws TLcdNoBoundsException {
    TLinAWTImage image = image();
    if (image == null) {
      throw new TLcdNoBoundsException("No image: " + fObject);
    }
    Rectangle box = viewBounds(image, aContext);
    aPointSFCT.setLocation(box.getCenterX(), box.getCenterY());
  }
}
