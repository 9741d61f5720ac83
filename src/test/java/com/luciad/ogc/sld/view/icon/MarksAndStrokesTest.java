/*
 * Paints SLD mark icons, the custom stroke styles and an external resource icon into white RGB
 * images, then reads chosen pixels back with getRGB to check what was drawn and where. Each test
 * draws through its own Graphics2D on an image from whiteImage and disposes it before reading
 * pixels. The style helper plays the fill and outline layers a mark is given: it sets a colour and
 * stroke on the graphics and reports half its width, rounded up, as priority. The last two tests
 * check that ResourceIcon reads its image on first use while keeping equals and hashCode stable.
 */
package com.luciad.ogc.sld.view.icon;

import com.luciad.internal.ogc.sld.graphics.StrokeStyles;
import com.luciad.internal.ogc.sld.icon.LayerPainter;
import com.luciad.internal.ogc.sld.label.MarkIcon;
import com.luciad.internal.ogc.sld.label.ResourceIcon;
import com.luciad.gui.ILcdIcon;
import org.junit.Test;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * SLD marks and the custom stroke styles, painted into an image.
 */
public class MarksAndStrokesTest {

  /**
   * Every pixel starts white, so any non-white pixel a test finds was painted by the code under
   * test; the temporary graphics is disposed here and callers create their own.
   */
  private static BufferedImage whiteImage(int aWidth, int aHeight) {
    BufferedImage image = new BufferedImage(aWidth, aHeight, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, aWidth, aHeight);
    g.dispose();
    return image;
  }

  /** A fill or outline style as the mark is given one: it sets a colour and a line width. */
  private static LayerPainter style(Color aColor, float aWidth) {
    // The painter keeps no state: prepare sets colour and a BasicStroke of aWidth on the graphics
    // it is given and returns that same graphics, and finish does nothing.
    return new LayerPainter() {
      public Graphics prepare(Graphics aGraphics) {
        aGraphics.setColor(aColor);
        ((Graphics2D) aGraphics).setStroke(new BasicStroke(aWidth));
        return aGraphics;
      }

      public void finish(Graphics aGraphics) {
      }

      // Float division then ceiling: width 2 gives 1, width 1 gives ceil(0.5) = 1, width 3 gives
      // ceil(1.5) = 2.
      public int getPriority() {
        return (int) Math.ceil(aWidth / 2);
      }
    };
  }

  @Test
  public void circleMarkIsFilledAndOutlinedWithinItsSize() {
    // A 40 by 40 image with the 20-pixel icon at (10,10) leaves a 10-pixel margin on every side,
    // so paint outside the icon box would show up.
    BufferedImage image = whiteImage(40, 40);
    Graphics2D g = image.createGraphics();
    // The pixel checks show that the first style paints the outline (black at the edge) and the
    // second the fill (red at the centre).
    MarkIcon mark = new MarkIcon("circle", 20, style(Color.BLACK, 2), style(Color.RED, 1));
    // With the top-left corner at (10,10) the icon box spans 10..29 on both axes and its centre is
    // (20,20).
    mark.paintIcon(null, g, 10, 10);
    g.dispose();

    assertEquals(20, mark.getIconWidth());
    assertEquals(Color.RED.getRGB(), image.getRGB(20, 20));
    // The outline runs on the circle's edge, inset by the outline's priority (1 pixel).
    assertEquals(Color.BLACK.getRGB(), image.getRGB(20, 11));
    // The corners of the icon box lie outside the circle, and nothing is painted outside the box.
    assertEquals(Color.WHITE.getRGB(), image.getRGB(11, 11));
    assertEquals(Color.WHITE.getRGB(), image.getRGB(20, 5));
  }

  @Test
  public void outlineColourOfTheMarkOverridesItsStyle() {
    BufferedImage image = whiteImage(30, 30);
    Graphics2D g = image.createGraphics();
    // A null fill style leaves the square unfilled; the outline colour is set before painting so
    // green replaces the black of the outline style.
    MarkIcon mark = new MarkIcon("square", 20, style(Color.BLACK, 1), null);
    mark.setOutlineColor(Color.GREEN);
    mark.paintIcon(null, g, 5, 5);
    g.dispose();

    // The box starts at (5,5), so (15,6) is one row inside its top edge, halfway along it.
    assertEquals(Color.GREEN.getRGB(), image.getRGB(15, 6));
    // No fill style: the inside stays empty.
    assertEquals(Color.WHITE.getRGB(), image.getRGB(15, 15));
  }

  @Test
  public void sawToothStrokeDrawsTeethBesideTheLine() {
    // Width 1 is the base line width; the teeth are drawn around the line drawn at row 20 below.
    Stroke stroke = StrokeStyles.createStroke("SAWTOOTH", 1f);
    BufferedImage image = whiteImage(200, 40);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.BLUE);
    g.setStroke(stroke);
    g.drawLine(10, 20, 190, 20);
    g.dispose();

    // Counts blue pixels 3 or more rows away from row 20, that is rows 0..17 and 23..39, off the
    // 1-pixel line itself.
    int teethPixels = 0;
    for (int x = 0; x < 200; x++) {
      for (int y = 0; y < 40; y++) {
        if (Math.abs(y - 20) >= 3 && image.getRGB(x, y) == Color.BLUE.getRGB()) {
          teethPixels++;
        }
      }
    }
    // The line runs 180 pixels from x 10 to 190, so more than 20 such pixels means teeth along it.
    assertTrue("teeth reach 3 or more pixels off the line: " + teethPixels, teethPixels > 20);
    // Nothing is painted beyond the tooth height of 5 pixels.
    for (int x = 0; x < 200; x++) {
      // Rows 12 and 28 are 8 rows from row 20, past the 5-pixel teeth, so every column there must
      // still be white.
      assertEquals(Color.WHITE.getRGB(), image.getRGB(x, 12));
      assertEquals(Color.WHITE.getRGB(), image.getRGB(x, 28));
    }
  }

  @Test
  public void triangleLineStrokeDrawsTheLineBetweenItsTriangles() {
    BufferedImage image = whiteImage(200, 40);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.BLUE);
    // Width 3 is passed to the triangle-line style; the check below only looks at the line between
    // triangles.
    g.setStroke(StrokeStyles.createStroke("triangleLine", 3f));
    g.drawLine(10, 20, 190, 20);
    g.dispose();

    // Triangles sit every 20 pixels from x = 20 on; halfway between two of them only the line is drawn.
    assertEquals(Color.BLUE.getRGB(), image.getRGB(30, 20));
  }

  @Test
  public void unknownStrokeStyleGivesNoStroke() {
    // An unknown name and a null name both give null, not a default stroke, so a caller has to
    // handle a null Stroke.
    assertNull(StrokeStyles.createStroke("dotted", 2f));
    assertNull(StrokeStyles.createStroke(null, 2f));
  }

  @Test
  public void externalGraphicIsReadOnFirstUseAndPaintedForAnyObject() {
    // Built from a class-path resource name without a leading slash and a MIME type.
    ResourceIcon external = new ResourceIcon("com/luciad/ogc/sld/view/icon/flag.png", "image/png");
    ILcdIcon icon = external.getIcon("any feature");
    // getIcon returns the same object for any object passed, so the icon painted is the
    // ResourceIcon itself.
    assertSame(external, icon);
    // The 8 by 6 size comes from the image in the resource, so it is known only once the image has
    // been read.
    assertEquals(8, icon.getIconWidth());
    assertEquals(6, icon.getIconHeight());

    BufferedImage image = whiteImage(20, 20);
    Graphics2D g = image.createGraphics();
    // Painted at (4,4), the image covers x 4..11 and y 4..9: (5,5) and (11,9) lie inside it, and
    // (12,5) is the first column to its right.
    icon.paintIcon(null, g, 4, 4);
    g.dispose();
    assertEquals(Color.ORANGE.getRGB(), image.getRGB(5, 5));
    assertEquals(Color.MAGENTA.getRGB(), image.getRGB(11, 9));
    assertEquals(Color.WHITE.getRGB(), image.getRGB(12, 5));
  }

  @Test
  public void externalGraphicKeepsItsEqualityAndHashOnceRead() {
    ResourceIcon external = new ResourceIcon("com/luciad/ogc/sld/view/icon/flag.png", "image/png");
    // The icon enters the set before its image is read, so its hash comes from the unread state;
    // contains after getIconWidth succeeds only if reading leaves hashCode unchanged.
    Set<ResourceIcon> icons = new HashSet<>(Collections.singleton(external));
    external.getIconWidth();
    assertTrue(icons.contains(external));
    // A fresh, unread icon with the same resource and format equals the read one, so reading the
    // image does not change equality.
    assertEquals(new ResourceIcon("com/luciad/ogc/sld/view/icon/flag.png", "image/png"), external);
  }
}
