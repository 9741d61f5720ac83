/* Stand-in for the core SDK class com.luciad.gui.TLcdImageIcon, written from its callers in this project. */
package com.luciad.gui;

import javax.imageio.ImageIO;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * An icon that paints an image read with ImageIO. The source is a class path resource, a file
 * or a URL; it is read when the icon is first asked for its size or painted. An image that cannot
 * be read is logged once and gives an empty icon (0 x 0 pixels, painting nothing).
 */
public class TLcdImageIcon implements ILcdIcon {

  private final String fSource;
  private BufferedImage fImage;
  private boolean fMissing;

  public TLcdImageIcon(String aSource) {
    fSource = aSource;
  }

  private BufferedImage image() {
    if (fImage == null && !fMissing) {
      try (InputStream in = open()) {
        if (in == null) {
          throw new IOException("No image found at " + fSource);
        }
        fImage = ImageIO.read(in);
        if (fImage == null) {
          throw new IOException("Unreadable image format at " + fSource);
        }
      } catch (IOException e) {
        fMissing = true;
        com.luciad.util.logging.TLcdLoggerFactory.getLogger(TLcdImageIcon.class).warn("Cannot read image icon " + fSource, e);
      }
    }
    return fImage;
  }

  private InputStream open() throws IOException {
    URL resource = Thread.currentThread().getContextClassLoader().getResource(fSource.startsWith("/") ? fSource.substring(1) : fSource);
    if (resource != null) {
      return resource.openStream();
    }
    File file = new File(fSource);
    if (file.isFile()) {
      return file.toURI().toURL().openStream();
    }
    if (fSource.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*")) {
      return new URL(fSource).openStream();
    }
    return null;
  }

  @Override
  public int getIconWidth() {
    return image() == null ? 0 : fImage.getWidth();
  }

  @Override
  public int getIconHeight() {
    return image() == null ? 0 : fImage.getHeight();
  }

  @Override
  public void paintIcon(Component aComponent, Graphics aGraphics, int aX, int aY) {
    if (image() != null) {
      aGraphics.drawImage(fImage, aX, aY, aComponent);
    }
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e);
    }
  }
}
