/*
 * Turns the icon a provider returns for a domain object into an ABGR image, and reuses the last
 * image while the provider keeps returning the same icon instance. A copy gets a cloned provider
 * when that provider is cloneable, and it starts with an empty cache.
 */
package com.luciad.internal.ogc.sld.icon;

import com.luciad.gui.ILcdIcon;
import com.luciad.gui.ILcdObjectIconProvider;
import com.luciad.util.ILcdCloneable;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class CachedIconSource implements ILcdCloneable {

  private ILcdObjectIconProvider iconSource;

  private ILcdIcon lastIcon = null;
  private BufferedImage lastImage = null;

  public CachedIconSource(ILcdObjectIconProvider iconSource) {
    this.iconSource = iconSource;
  }

  public BufferedImage toImage(Object aObject) {

    ILcdIcon icon = iconSource.getIcon(aObject);
    if (icon == null) {
      return null;
    }
    // The comparison is by identity, not equals, so a provider that builds a new icon on every
    // call causes a new render on every call.
    if (lastIcon != icon) {
      // BufferedImage rejects a zero or negative icon width or height with an
      // IllegalArgumentException.
      BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_4BYTE_ABGR);
      Graphics graphics = image.getGraphics();
      try {
        icon.paintIcon(null, graphics, 0, 0);
      } finally {
        graphics.dispose();
      }
      lastIcon = icon;
      lastImage = image;
    }
    return lastImage;
  }

  public ILcdIcon getIcon(Object aObj) {
    return iconSource.getIcon(aObj);
  }

  public CachedIconSource copy() {
    CachedIconSource copy;
    try {
      copy = (CachedIconSource) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
    if (iconSource instanceof ILcdCloneable) {
      copy.iconSource = (ILcdObjectIconProvider) ((ILcdCloneable) iconSource).clone();
    }
    // The cache is cleared so that the copy never returns an image painted from the original's
    // icon.
    copy.lastImage = null;
    copy.lastIcon = null;
    return copy;
  }

  @Override
  public Object clone() {
    return copy();
  }
}
