/*
 * Paints a BufferedImage along a line through the delegate of DashingGraphics2D, either the whole
 * image as a mark or a horizontal slice of it as a dash, centred vertically on y = 0. Copies made
 * by either create() method draw on a copy of the delegate, which they own and release in
 * dispose().
 */
package com.luciad.internal.ogc.sld.graphics;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;

public class ImageGraphics
  extends DashingGraphics2D {

  private BufferedImage image;
  private ImageObserver observer;
  private boolean ownsDelegate;

  public ImageGraphics( Graphics2D graphics2D, BufferedImage image, int aOffset, int aPeriod, ImageObserver aObserver) {
    super( graphics2D, aOffset, aPeriod );
    this.image = image;
    observer = aObserver;
  }

  @Override
  void drawMarkAt( int aMarkOffset ) {
    // y = -height / 2 centres the image on y = 0; a height of 9 gives -4.
    getDelegate().drawImage( image, aMarkOffset,  -getGapLength() / 2, observer );
  }

  @Override
  void drawDash( int aDashOffset, int aDashLength, int aDashStart ) {
    // getSubimage throws RasterFormatException when the region leaves the image, so aDashOffset +
    // aDashLength must not exceed the image width; the sub-image shares the image's pixel data
    // rather than copying it.
    BufferedImage dashImage = image.getSubimage( aDashOffset, 0, aDashLength, getGapLength() );
    getDelegate().drawImage( dashImage, aDashStart,  -getGapLength() / 2, observer );
  }

  @Override
  int getGapLength() {
    return image.getHeight();
  }

  @Override
  int getDashLength() {
    // Returns 0 once dispose() has cleared the image.
    return image != null ? image.getWidth() : 0;
  }

  @Override
  public void dispose() {
    // After dispose the image is gone: drawing on this instance paints nothing.
    if ( ownsDelegate ) {
      getDelegate().dispose();
    }
    // Dropping these references lets the image and observer be collected even if this wrapper
    // stays reachable.
    image = null;
    observer = null;
  }

  @Override
  public Graphics create() {
    ImageGraphics graphics = new ImageGraphics( (Graphics2D) getDelegate().create(), image, getFirstDash(), getPeriod(), observer );
    graphics.ownsDelegate = true;
    return graphics;
  }

  @Override
  public Graphics create( int x, int y, int width, int height ) {
    // Graphics.create(x, y, width, height) translates the copied delegate to (x, y) and clips it
    // to width by height; the dash offset and period carry over unchanged.
    ImageGraphics graphics = new ImageGraphics( (Graphics2D) getDelegate().create( x, y, width, height ), image, getFirstDash(), getPeriod(), observer );
    graphics.ownsDelegate = true;
    return graphics;
  }
}
