/* Plain stand-in for the core SDK's GXY map view (a host too large to rebuild), written from the callers in this project: a view that paints layers into a BufferedImage. */
package com.luciad.view.gxy;

import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.shape2D.TLcdXYBounds;
import com.luciad.view.ILcdXYWorldReference;
import com.luciad.view.TLcdMapScale;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Enumeration;

/**
 * A GXY view over a BufferedImage. It shows given world bounds (x to the right, y up), fitted into
 * the image with the same scale along both axes, and paints layers: first the bodies of all
 * objects of a layer with its painters, then their labels with its label painters. Map scales
 * assume world units of one metre and pixels of 0.28 mm (the OGC standard rendering pixel).
 */
public class GXYImageView implements ILcdGXYView {

  private static final double PIXEL_SIZE_METRES = 0.00028;

  private final BufferedImage fImage;
  private final Graphics2D fGraphics;
  private final ILcdBounds fWorldBounds;
  private final double fScale;
  private ILcdXYWorldReference fWorldReference;

  private final ILcdGXYViewXYWorldTransformation fTransformation = new ILcdGXYViewXYWorldTransformation() {
    @Override
    public void worldToView(ILcdPoint aWorldPoint, Point aViewPointSFCT) {
      aViewPointSFCT.setLocation((int) Math.round((aWorldPoint.getX() - fWorldBounds.getMinX()) * fScale),
                                 (int) Math.round(fImage.getHeight() - (aWorldPoint.getY() - fWorldBounds.getMinY()) * fScale));
    }

    @Override
    public double worldToViewDistance(double aWorldDistance) {
      return aWorldDistance * fScale;
    }
  };

  /**
   * @param aWidth       the width of the image in pixels
   * @param aHeight      the height of the image in pixels
   * @param aWorldBounds the world bounds to show; the lower left corner is put in the lower left
   *                     corner of the image
   */
  public GXYImageView(int aWidth, int aHeight, ILcdBounds aWorldBounds) {
    fImage = new BufferedImage(aWidth, aHeight, BufferedImage.TYPE_INT_ARGB);
    fScale = Math.min(aWidth / aWorldBounds.getWidth(), aHeight / aWorldBounds.getHeight());
    fWorldBounds = new TLcdXYBounds(aWorldBounds.getMinX(), aWorldBounds.getMinY(), aWidth / fScale, aHeight / fScale);
    fGraphics = fImage.createGraphics();
    fGraphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    fGraphics.setColor(Color.WHITE);
    fGraphics.fillRect(0, 0, aWidth, aHeight);
    fGraphics.setColor(Color.BLACK);
  }

  public BufferedImage getImage() {
    return fImage;
  }

  @Override
  public Graphics getGraphics() {
    return fGraphics;
  }

  @Override
  public ILcdGXYViewXYWorldTransformation getWorldTransformation() {
    return fTransformation;
  }

  @Override
  public ILcdXYWorldReference getXYWorldReference() {
    return fWorldReference;
  }

  @Override
  public double getScale() {
    return fScale;
  }

  @Override
  public ILcdBounds getBounds() {
    return fWorldBounds;
  }

  @Override
  public TLcdMapScale getMapScale(TLcdMapScale.ScaleLocation aLocation) {
    return new TLcdMapScale(1.0 / (fScale * PIXEL_SIZE_METRES));
  }

  /**
   * Paints the objects of the layer's model: all bodies (mode BODY), then all labels. An object
   * with a multi-label painter gets all its labels, each at its first possible location.
   */
  public void paintLayer(ILcdGXYLayer aLayer) {
    TLcdGXYContext context = new TLcdGXYContext(this, aLayer);
    for (Enumeration<?> elements = aLayer.getModel().elements(); elements.hasMoreElements(); ) {
      Object object = elements.nextElement();
      ILcdGXYPainter painter = aLayer.getGXYPainter(object);
      if (painter != null) {
        painter.paint(fGraphics, ILcdGXYPainter.BODY, context);
      }
    }
    for (Enumeration<?> elements = aLayer.getModel().elements(); elements.hasMoreElements(); ) {
      Object object = elements.nextElement();
      ILcdGXYLabelPainter labelPainter = aLayer.getGXYLabelPainter(object);
      if (labelPainter != null) {
        int count = labelPainter instanceof ILcdGXYMultiLabelPainter ? ((ILcdGXYMultiLabelPainter) labelPainter).getLabelCount(fGraphics, context) : 1;
        for (int i = 0; i < count; i++) {
          labelPainter.setLabelIndex(i);
          labelPainter.setLocationIndex(0);
          labelPainter.paintLabel(fGraphics, ILcdGXYPainter.BODY, context);
        }
      }
    }
  }
}
