package com.luciad.internal.ogc.sld.icon;

import com.luciad.gui.ILcdIcon;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

/**
 * Prepares a graphics so that what is filled on it is tiled with one icon, anchored at the
 * origin of the graphics. Painters for the same icon are equal.
 */
final class IconFillLayerPainter implements LayerPainter {

  private final IconFillPainter painter;
  private final ILcdIcon icon;
  private Paint savedPaint;

  IconFillLayerPainter( IconFillPainter aPainter, ILcdIcon aIcon ) {
    painter = aPainter;
    icon = aIcon;
  }

  public Graphics prepare( Graphics aGraphics ) {
    if ( aGraphics instanceof Graphics2D && icon.getIconWidth() > 0 && icon.getIconHeight() > 0 ) {
      Graphics2D g = (Graphics2D) aGraphics;
      savedPaint = g.getPaint();
      BufferedImage image = painter.renderIcon( icon );
      g.setPaint( new TexturePaint( image, new Rectangle( 0, 0, image.getWidth(), image.getHeight() ) ) );
    }
    return aGraphics;
  }

  public void finish( Graphics aGraphics ) {
    if ( aGraphics instanceof Graphics2D && savedPaint != null ) {
      ( (Graphics2D) aGraphics ).setPaint( savedPaint );
      savedPaint = null;
    }
  }

  public int getPriority() {
    return 0;
  }

  public int hashCode() {
    return icon.hashCode();
  }

  public boolean equals( Object aObject ) {
    return aObject instanceof IconFillLayerPainter && icon.equals( ( (IconFillLayerPainter) aObject ).icon );
  }
}
