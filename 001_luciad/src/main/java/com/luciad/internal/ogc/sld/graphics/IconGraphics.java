/*
 * Paints an icon repeatedly along a line, either whole as a mark or as a clipped horizontal slice
 * as a dash, by drawing on the delegate Graphics2D that DashingGraphics2D holds. Both drawing
 * methods centre the icon vertically on y = 0, and a copy from create() draws on a copy of the
 * delegate that it releases in dispose().
 */
package com.luciad.internal.ogc.sld.graphics;

import com.luciad.gui.ILcdIcon;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

/**
 * Dashing graphics that paints a ILcdIcon as its pattern. The icon width is the dash length
 * and the icon height the gap length.
 */
public class IconGraphics
  extends DashingGraphics2D {

  private ILcdIcon icon;
  private boolean ownsDelegate;

  public IconGraphics( Graphics2D aGraphics2D, ILcdIcon aIcon, int aOffset, int aPeriod ) {
    super( aGraphics2D, aOffset, aPeriod );
    icon = aIcon;
  }

  @Override
  void drawMarkAt( int aMarkOffset ) {
    // The top edge at -height / 2 centres the icon on y = 0; for height 9 the integer division
    // gives -4, so it spans y = -4 to 5.
    icon.paintIcon( null, getDelegate(), aMarkOffset, -icon.getIconHeight() / 2 );
  }

  @Override
  void drawDash( int aDashOffset, int aDashLength, int aDashStart ) {
    Shape previousClip = getDelegate().getClip();
    // clip() intersects with the current clip, so the previous clip is saved first and restored
    // after painting; without that, every later drawing on the delegate would stay confined to
    // this dash.
    getDelegate().clip( new Rectangle( aDashStart, -icon.getIconHeight() / 2, aDashLength, icon.getIconHeight() ) );
    // Shifting the icon left by aDashOffset lines its column aDashOffset up with aDashStart; with
    // offset 3, length 5 and start 20 the icon is drawn at x = 17 and the clip shows its columns 3
    // to 7.
    icon.paintIcon( null, getDelegate(), aDashStart - aDashOffset, -icon.getIconHeight() / 2 );
    getDelegate().setClip( previousClip );
  }

  @Override
  int getGapLength() {
    return icon.getIconHeight();
  }

  @Override
  int getDashLength() {
    return icon.getIconWidth();
  }

  @Override
  public Graphics create() {
    IconGraphics copy = new IconGraphics( (Graphics2D) getDelegate().create(), icon, getFirstDash(), getPeriod() );
    // Only such copies own their delegate; an instance made by the constructor leaves the caller's
    // Graphics2D undisposed.
    copy.ownsDelegate = true;
    return copy;
  }

  @Override
  public void dispose() {
    if ( ownsDelegate ) {
      getDelegate().dispose();
    }
  }
}
