/*
 * Tests raster styling at two levels. RasterStyler turns a RasterSymbolizer into ImagingParameters
 * (a colour map, selected and target bands) and an opacity factor for a given image. Painting the
 * image through a FeatureTypeStylePainter in a 100 x 100 view shows those settings applied.
 * grayImage gives a 4 x 4 one-band image whose columns 0 and 1 hold 50 and columns 2 and 3 hold
 * 200, and the colour map tests read those values back. Further cases are a bounds object without
 * raster data, a normalize step with only a minimum, a decoded categorize colour map and a channel
 * selection.
 */
package com.luciad.ogc.sld.view.gxy;

import com.luciad.imaging.operator.ImagingParameters;
import com.luciad.internal.imaging.image.TLinAWTImage;
import com.luciad.internal.ogc.sld.icon.RasterStyler;
import com.luciad.model.TLcdVectorModel;
import com.luciad.ogc.filter.evaluator.ExpressionFactory;
import com.luciad.ogc.sld.binding.SLDFeatureTypeStyleReader;
import com.luciad.ogc.sld.style.ChannelSelection;
import com.luciad.ogc.sld.style.ContrastEnhancement;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.NamedDataObject;
import com.luciad.ogc.sld.style.RasterSymbolizer;
import com.luciad.ogc.sld.style.ValueRange;
import com.luciad.shape.shape2D.TLcdXYBounds;
import com.luciad.view.gxy.GXYImageView;
import com.luciad.view.gxy.TLcdGXYLayer;
import org.junit.Test;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.awt.image.WritableRaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * A raster symbolizer gives the imaging parameters of an image (RasterStyler), which the
 * painter chain applies when painting the image (PainterStyleApplier, RasterPainterProvider).
 */
public class RasterStylingTest {

  /**
   * One context serves all tests; it holds an ExpressionFactory and null for its other three
   * arguments.
   */
  private static final StyleContext CONTEXT = new StyleContext(new ExpressionFactory(), null, null, null);

  /** A 4 x 4 image over world (0, 0, 100, 100): the left half has value 50, the right half 200. */
  private static TLinAWTImage grayImage() {
    BufferedImage gray = new BufferedImage(4, 4, BufferedImage.TYPE_BYTE_GRAY);
    WritableRaster raster = gray.getRaster();
    for (int y = 0; y < 4; y++) {
      for (int x = 0; x < 4; x++) {
        // Band 0 is set per pixel: x below 2 gives 50, otherwise 200.
        raster.setSample(x, y, 0, x < 2 ? 50 : 200);
      }
    }
    // The image covers world 0 to 100, which paint's 100 x 100 view maps at one pixel per unit, so
    // each image pixel spans 25 x 25 view pixels.
    return new TLinAWTImage(gray, new TLcdXYBounds(0, 0, 100, 100), null, null, null);
  }

  private static BufferedImage paint(FeatureTypeStyle aStyle, Object aImage) {
    FeatureTypeStylePainter painter = (FeatureTypeStylePainter) new FeatureStyleBuilder().createStyle(aStyle, CONTEXT);
    TLcdVectorModel model = new TLcdVectorModel();
    model.addElement(aImage, 0);
    TLcdGXYLayer layer = new TLcdGXYLayer(model);
    layer.setGXYPainterProvider(painter);
    GXYImageView view = new GXYImageView(100, 100, new TLcdXYBounds(0, 0, 100, 100));
    view.paintLayer(layer);
    return view.getImage();
  }

  @Test
  public void colorMapAndOpacityOfTheSymbolizerColourTheImage() {
    FeatureTypeStyle style = FeatureTypeStyle.newBuilder().ruleBuilder()
        .rasterSymbolizer().addColorMapEntry(Color.RED, 0).addColorMapEntry(Color.GREEN, 100).opacity(0.5).build()
        .build().build();
    TLinAWTImage image = grayImage();

    RasterStyler styler = new RasterStyler((RasterSymbolizer) style.getRule(0).getSymbolizer(0), CONTEXT);
    ImagingParameters parameters = styler.buildParameters(image);
    assertNotNull(parameters.getColorMap());
    // apply returns a packed RGB int: 50 lies between the entries at 0 and 100 and still maps to
    // pure red, and 200, beyond the last entry, maps to green.
    assertEquals(Color.RED.getRGB(), parameters.getColorMap().apply(50));
    assertEquals(Color.GREEN.getRGB(), parameters.getColorMap().apply(200));
    // One band: no band selection.
    assertNull(parameters.getSelectedBands());
    // getFactor gives the symbolizer's opacity 0.5 as a float.
    assertEquals(0.5f, styler.getFactor(image), 1e-6);

    BufferedImage painted = paint(style, image);
    // Half opaque red and green over the white background.
    assertEquals(new Color(255, 127, 127).getRGB(), painted.getRGB(10, 50), 0x010101);
    assertEquals(new Color(127, 255, 127).getRGB(), painted.getRGB(90, 50), 0x010101);
  }

  @Test
  public void boundedObjectWithoutRasterIsFilledOpaque() {
    FeatureTypeStyle style = FeatureTypeStyle.newBuilder().ruleBuilder().rasterSymbolizer().build().build().build();

    // The bounds span world x 0 to 50, the left half of the one pixel per unit view.
    BufferedImage painted = paint(style, new TLcdXYBounds(0, 0, 50, 100));
    // The left half is filled black at the symbolizer's default opacity 1; the right half stays white.
    assertEquals(Color.BLACK.getRGB(), painted.getRGB(20, 50));
    assertEquals(Color.WHITE.getRGB(), painted.getRGB(80, 50));
  }

  @Test
  public void normalizeWithOnlyAMinimumIsNotApplied() {
    ValueRange range = new ValueRange();
    range.getItems().add(new CssParameter("minValue", "50"));
    ContrastEnhancement contrast = new ContrastEnhancement();
    // The range has a minValue but no maxValue and is attached through setHaloRadius.
    contrast.setHaloRadius(range);
    RasterSymbolizer symbolizer = new RasterSymbolizer();
    symbolizer.setContrastEnhancement(contrast);

    // No other step applies to the gray image either.
    assertNull(new RasterStyler(symbolizer, CONTEXT).buildParameters(grayImage()));
  }

  @Test
  public void decodedCategorizeColorMapGivesItsFirstValueBelowTheThreshold() throws Exception {
    FeatureTypeStyle style;
    // Rule index 3 of the decoded resource is cast to RasterSymbolizer below, so the resource's
    // fourth rule must hold one first.
    try (InputStream in = RasterStylingTest.class.getResourceAsStream("/com/luciad/ogc/sld/xml/se11-fts.xml")) {
      style = new SLDFeatureTypeStyleReader().readFeatureTypeStyleFromStream(in);
    }
    // blue, then red from the threshold 10 on
    ImagingParameters parameters = new RasterStyler((RasterSymbolizer) style.getRule(3).getSymbolizer(0), CONTEXT).buildParameters(grayImage());
    assertEquals(Color.BLUE.getRGB(), parameters.getColorMap().apply(5));
    assertEquals(Color.RED.getRGB(), parameters.getColorMap().apply(50));
  }

  @Test
  public void channelSelectionSelectsTheBandsOfTheColours() {
    BufferedImage rgb = new BufferedImage(4, 4, BufferedImage.TYPE_3BYTE_BGR);
    for (int y = 0; y < 4; y++) {
      for (int x = 0; x < 4; x++) {
        rgb.setRGB(x, y, Color.RED.getRGB());
      }
    }
    TLinAWTImage image = new TLinAWTImage(rgb, new TLcdXYBounds(0, 0, 100, 100), null, null, null);
    ChannelSelection channels = new ChannelSelection();
    // Channel names are one-based band numbers: red takes band 3, green band 2, blue band 1.
    channels.setChannel(ChannelSelection.RED_CHANNEL, new NamedDataObject("3", null));
    channels.setChannel(ChannelSelection.GREEN_CHANNEL, new NamedDataObject("2", null));
    channels.setChannel(ChannelSelection.BLUE_CHANNEL, new NamedDataObject("1", null));
    RasterSymbolizer symbolizer = new RasterSymbolizer();
    symbolizer.setChannelSelection(channels);

    ImagingParameters parameters = new RasterStyler(symbolizer, CONTEXT).buildParameters(image);
    // The names become zero-based indices, so 3, 2, 1 gives {2, 1, 0}, and three target bands are
    // produced.
    assertArrayEquals(new int[]{2, 1, 0}, parameters.getSelectedBands());
    assertEquals(3, parameters.getTargetBands().size());

    // addSymbolizer puts the already built symbolizer into a rule, so painting uses the same
    // channel selection.
    FeatureTypeStyle style = FeatureTypeStyle.newBuilder().ruleBuilder().addSymbolizer(symbolizer).build().build();
    // Red and blue swap places.
    assertEquals(Color.BLUE.getRGB(), paint(style, image).getRGB(50, 50));
  }
}
