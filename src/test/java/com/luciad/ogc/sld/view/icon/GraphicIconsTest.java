/*
 * Creates icons for SLD Graphic elements with GraphicFactory.createIcon and a shared context, gets
 * the icon for one object with getIcon, and paints it at the origin of a white image to check its
 * size and pixels. Graphics are built with Graphic.newBuilder, decoded from an SE 1.1.0 fragment,
 * or put together from UserStyle elements that carry an inline image or an external href with a
 * format. The cases cover well-known marks, a star with and without a stroke, an inline SVG scaled
 * to the graphic size, inline and external images at their own size, an upper-case format, and an
 * external graphic without href that gives way to the mark after it.
 */
package com.luciad.ogc.sld.view.icon;

import com.luciad.gui.ILcdIcon;
import com.luciad.internal.ogc.sld.icon.GraphicFactory;
import com.luciad.internal.ogc.sld.label.ImageIconAdapter;
import com.luciad.datamodel.ILcdDataObject;
import com.luciad.ogc.filter.evaluator.ExpressionFactory;
import com.luciad.ogc.sld.binding.SLDFeatureTypeStyleReader;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.InlineContent;
import com.luciad.ogc.sld.style.SimpleDescription;
import com.luciad.ogc.sld.style.UserStyle;
import com.luciad.ogc.sld.view.gxy.StyleContext;
import org.junit.Test;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import static org.junit.Assert.assertEquals;

/**
 * Icons of SLD Graphic elements through GraphicFactory.createIcon (marks, SVG via Batik, inline
 * and external images, and a missing external graphic).
 */
public class GraphicIconsTest {

  private static final StyleContext CONTEXT = new StyleContext(new ExpressionFactory(), null, null, null);

  /**
   * Paints on a white TYPE_INT_RGB image, so any pixel the icon leaves untouched reads back as
   * pure white; no component is passed to paintIcon.
   */
  private static BufferedImage paint(ILcdIcon aIcon, int aWidth, int aHeight) {
    BufferedImage image = new BufferedImage(aWidth, aHeight, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, aWidth, aHeight);
    aIcon.paintIcon(null, g, 0, 0);
    g.dispose();
    return image;
  }

  /**
   * Builds the external graphic as the factory reads it: a UserStyle whose style object is a
   * SimpleDescription holding the href as its identifier, plus the format.
   */
  private static UserStyle externalGraphic(String aHref, String aFormat) {
    UserStyle externalGraphic = new UserStyle();
    SimpleDescription onlineResource = new SimpleDescription();
    onlineResource.setIdentifier(aHref);
    externalGraphic.setStyleObject(onlineResource);
    externalGraphic.setFormat(aFormat);
    return externalGraphic;
  }

  @Test
  public void wellKnownMarkIsSizedAndColouredAsTheGraphicAsks() {
    Graphic graphic = Graphic.newBuilder().addSimpleMark("circle", Color.BLACK, Color.RED).setSize(20).build();

    // getIcon is called with a plain string as the object; this mark uses no property of it.
    ILcdIcon icon = GraphicFactory.createIcon(graphic, CONTEXT).getIcon("a feature");

    assertEquals(20, icon.getIconWidth());
    assertEquals(20, icon.getIconHeight());
    BufferedImage image = paint(icon, 20, 20);
    // The circle's centre (10, 10) is filled red while the corner (0, 0) lies outside the circle.
    assertEquals(Color.RED.getRGB(), image.getRGB(10, 10));
    assertEquals(Color.WHITE.getRGB(), image.getRGB(0, 0));
  }

  private static ILcdIcon decodedMarkIcon(String aMarkContent) throws Exception {
    // Decodes an SE fragment with one point symbolizer of size 40, takes its Graphic from the data
    // object value named Graphic and builds the icon from it.
    Graphic graphic = (Graphic) ((ILcdDataObject) SLDFeatureTypeStyleReader.decodeFeatureTypeStyle(
        "<se:FeatureTypeStyle xmlns:se='http://www.opengis.net/se' version='1.1.0'><se:Rule><se:PointSymbolizer>"
        + "<se:Graphic><se:Mark>" + aMarkContent + "</se:Mark><se:Size>40</se:Size></se:Graphic>"
        + "</se:PointSymbolizer></se:Rule></se:FeatureTypeStyle>").getRule(0).getSymbolizer(0)).getValue("Graphic");
    return GraphicFactory.createIcon(graphic, CONTEXT).getIcon("a feature");
  }

  @Test
  public void starMarkIsFilledWhereItHasAFill() throws Exception {
    String fill = "<se:Fill><se:SvgParameter name='fill'>#FF0000</se:SvgParameter></se:Fill>";
    String stroke = "<se:Stroke><se:SvgParameter name='stroke'>#000000</se:SvgParameter>"
                    + "<se:SvgParameter name='stroke-width'>2</se:SvgParameter></se:Stroke>";

    BufferedImage filledAndOutlined = paint(decodedMarkIcon("<se:WellKnownName>star</se:WellKnownName>" + fill + stroke), 40, 40);
    // (20, 22) lies inside the star's body, just below the icon centre.
    assertEquals(Color.RED.getRGB(), filledAndOutlined.getRGB(20, 22));
    // The outline runs round the tip at the top.
    assertEquals(Color.BLACK.getRGB(), filledAndOutlined.getRGB(20, 2));

    // Only the fill is given here; the corner (2, 2) lies outside the star in both cases and stays
    // white.
    BufferedImage filledOnly = paint(decodedMarkIcon("<se:WellKnownName>star</se:WellKnownName>" + fill), 40, 40);
    assertEquals(Color.RED.getRGB(), filledOnly.getRGB(20, 22));
    assertEquals(Color.WHITE.getRGB(), filledOnly.getRGB(2, 2));
  }

  @Test
  public void inlineSvgMarkIsDrawnByBatikAtTheGraphicSize() {
    Graphic graphic = Graphic.newBuilder()
        .addInlineSvgMark("<svg xmlns='http://www.w3.org/2000/svg' width='20' height='20'>"
                          + "<rect x='10' y='0' width='10' height='20' fill='blue'/></svg>")
        .setSize(40).build();

    // setSize(40) on a 20 pixel SVG gives a scale factor of 40 / 20 = 2.
    ILcdIcon icon = GraphicFactory.createIcon(graphic, CONTEXT).getIcon("a feature");

    assertEquals(40, icon.getIconHeight());
    BufferedImage image = paint(icon, 40, 40);
    // The rectangle covers the right half of the drawing, scaled by 2.
    assertEquals(Color.BLUE.getRGB(), image.getRGB(30, 20));
    assertEquals(Color.WHITE.getRGB(), image.getRGB(10, 20));
  }

  @Test
  public void inlineAndExternalImagesAreTheirOwnSize() {
    BufferedImage inline = new BufferedImage(5, 4, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = inline.createGraphics();
    g.setColor(Color.CYAN);
    g.fillRect(0, 0, 5, 4);
    g.dispose();
    InlineContent content = new InlineContent();
    // The inline image is wrapped in ImageIconAdapter and added to the InlineContent, which
    // becomes the UserStyle's style layer.
    content.getContent().add(new ImageIconAdapter(inline));
    UserStyle inlineGraphic = new UserStyle();
    inlineGraphic.setStyleLayer(content);
    inlineGraphic.setFormat("image/png");
    Graphic inlineOnly = new Graphic();
    inlineOnly.addElement(inlineGraphic);

    ILcdIcon inlineIcon = GraphicFactory.createIcon(inlineOnly, CONTEXT).getIcon("a feature");
    // No size is set, so the icon keeps the 5 x 4 inline image's own width.
    assertEquals(5, inlineIcon.getIconWidth());
    assertEquals(Color.CYAN.getRGB(), paint(inlineIcon, 10, 10).getRGB(2, 2));

    Graphic external = new Graphic();
    // As the assertions below require, flag.png is 8 x 6 pixels with orange at (1, 1) and magenta
    // at (1, 4).
    external.addElement(externalGraphic("com/luciad/ogc/sld/view/icon/flag.png", "image/png"));
    ILcdIcon externalIcon = GraphicFactory.createIcon(external, CONTEXT).getIcon("a feature");
    assertEquals(8, externalIcon.getIconWidth());
    assertEquals(6, externalIcon.getIconHeight());
    BufferedImage image = paint(externalIcon, 10, 10);
    assertEquals(Color.ORANGE.getRGB(), image.getRGB(1, 1));
    assertEquals(Color.MAGENTA.getRGB(), image.getRGB(1, 4));
  }

  @Test
  public void externalGraphicWithAnUpperCaseFormatIsUsed() {
    Graphic external = new Graphic();
    // IMAGE/PNG differs from image/png only in case, and the icon still paints the flag's orange.
    external.addElement(externalGraphic("com/luciad/ogc/sld/view/icon/flag.png", "IMAGE/PNG"));

    ILcdIcon icon = GraphicFactory.createIcon(external, CONTEXT).getIcon("a feature");

    assertEquals(Color.ORANGE.getRGB(), paint(icon, 10, 10).getRGB(1, 1));
  }

  @Test
  public void externalGraphicWithoutLinkIsSkippedForTheMark() {
    // The online resource has no href: loading it fails, is logged, and the mark is used instead.
    Graphic graphic = Graphic.newBuilder().addSimpleMark("square", Color.BLACK, Color.GREEN).setSize(16).build();
    // Inserting at index 0 puts the external graphic before the mark, so it is tried first.
    graphic.insertElement(externalGraphic(null, "image/png"), 0);

    ILcdIcon icon = GraphicFactory.createIcon(graphic, CONTEXT).getIcon("a feature");

    // The icon takes the mark's size of 16, and its centre (8, 8) is the green fill.
    assertEquals(16, icon.getIconWidth());
    assertEquals(Color.GREEN.getRGB(), paint(icon, 16, 16).getRGB(8, 8));
  }
}
