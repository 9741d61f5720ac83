/*
 * Paints one feature's text label into a 200 x 100 image and finds it by colour. paintLabel builds
 * a one-feature model with PaintFeaturesTest's feature type, turns the style into a
 * FeatureTypeStylePainter and installs it as the body painter provider and, through
 * getGXYLabelPainter, as the label painter provider. boxOf then gives the bounding box of all
 * pixels of one exact colour. The tests compare fill, halo, anchor point, displacement and default
 * centring with the point's view position, and check that a font weight read from an absent
 * property still lets the label paint.
 */
package com.luciad.ogc.sld.view.gxy;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.model.TLcdVectorModel;
import com.luciad.ogc.filter.evaluator.ExpressionFactory;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.Font2;
import com.luciad.shape.shape2D.TLcdXYBounds;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.view.gxy.GXYImageView;
import com.luciad.view.gxy.TLcdGXYLayer;
import org.junit.Test;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Text symbolizers label features (text from a property, fill, halo and point placement).
 */
public class LabelFeaturesTest {

  /** Paints the labels of one city at world (20, 25), view (40, 50) of a 200 x 100 view. */
  private static BufferedImage paintLabel(FeatureTypeStyle aStyle) {
    return paintLabel(aStyle, "city");
  }

  /**
   * aKind becomes the feature's kind property. World (0, 0)-(100, 50) on 200 x 100 pixels gives 2
   * pixels per unit with rows counted downward, so the point (20, 25) lands at view (40, 100 - 50
   * = 50).
   */
  private static BufferedImage paintLabel(FeatureTypeStyle aStyle, String aKind) {
    TLcdDataType type = PaintFeaturesTest.featureType();
    TLcdVectorModel model = new TLcdVectorModel();
    model.addElement(PaintFeaturesTest.feature(type, "Ghent", aKind, new TLcdXYPoint(20, 25)), 0);
    FeatureTypeStylePainter painter = (FeatureTypeStylePainter) new FeatureStyleBuilder()
        .createStyle(aStyle, new StyleContext(new ExpressionFactory(), null, null, null));
    TLcdGXYLayer layer = new TLcdGXYLayer(model);
    layer.setGXYPainterProvider(painter);
    // Labels come from the same style painter through getGXYLabelPainter, so body and label
    // painting share one style.
    layer.setGXYLabelPainterProvider(painter::getGXYLabelPainter);
    GXYImageView view = new GXYImageView(200, 100, new TLcdXYBounds(0, 0, 100, 50));
    view.paintLayer(layer);
    return view.getImage();
  }

  /**
   * Scans every pixel and unions 1 x 1 rectangles of exact colour matches, so blended edge pixels
   * of other shades are not counted; it returns null when no pixel matches.
   */
  private static Rectangle boxOf(BufferedImage aImage, Color aColor) {
    Rectangle box = null;
    for (int x = 0; x < aImage.getWidth(); x++) {
      for (int y = 0; y < aImage.getHeight(); y++) {
        if (aImage.getRGB(x, y) == aColor.getRGB()) {
          box = box == null ? new Rectangle(x, y, 1, 1) : box.union(new Rectangle(x, y, 1, 1));
        }
      }
    }
    return box;
  }

  @Test
  public void labelHasTheTextFillHaloAndPlacementOfTheStyle() {
    FeatureTypeStyle style = FeatureTypeStyle.newBuilder()
        .ruleBuilder()
          .textSymbolizer().setLabel(TLcdOGCFilterFactory.property("name")).setFillColor(Color.BLUE).setFontSize(20)
            .setHaloRadius(2).setHaloColor(Color.YELLOW)
            .pointPlacementBuilder().anchorPointXY(0, 0.5).displacementXY(10, 0).build()
          .build().build()
        .build();

    BufferedImage image = paintLabel(style);

    Rectangle text = boxOf(image, Color.BLUE);
    Rectangle halo = boxOf(image, Color.YELLOW);
    // Anchored by its left middle at 10 pixels right of the point: it starts at x 50 and is
    // centred on row 50; 20 pixel text of 5 letters.
    assertTrue("text " + text, text.x >= 50 && text.x <= 53);
    // The ranges give the rendered glyphs a few pixels of slack rather than fixing exact pixel
    // positions.
    assertTrue("text " + text, text.width > 40 && text.height > 10 && text.height <= 24);
    assertTrue("text " + text, Math.abs(text.getCenterY() - 50) <= 4);
    // The halo surrounds the text by its radius.
    assertTrue("halo " + halo, halo.contains(new Rectangle(text.x - 1, text.y - 1, text.width + 2, text.height + 2)));
    // Horizontally the halo may reach at most its radius of 2 beyond the text on either side.
    assertTrue("halo " + halo, halo.x >= text.x - 2 && halo.getMaxX() <= text.getMaxX() + 2);
  }

  @Test
  public void positiveDisplacementMovesTheLabelUpAndRight() {
    FeatureTypeStyle style = FeatureTypeStyle.newBuilder()
        .ruleBuilder()
          .textSymbolizer().setLabel(TLcdOGCFilterFactory.property("name")).setFillColor(Color.BLUE).setFontSize(20)
            .pointPlacementBuilder().anchorPointXY(0.5, 0.5).displacementXY(20, 30).build()
          .build().build()
        .build();

    // Anchor (0.5, 0.5) centres the label on the displaced point; view rows grow downward, so the
    // upward 30 gives row 50 - 30 = 20 and the rightward 20 gives x 60.
    Rectangle text = boxOf(paintLabel(style), Color.BLUE);
    // Centred on (40 + 20, 50 - 30): the SLD displacement is in pixels to the right and above.
    assertTrue("text " + text, Math.abs(text.getCenterX() - 60) <= 3 && Math.abs(text.getCenterY() - 20) <= 4);
  }

  @Test
  public void labelWithoutHaloAndPlacementIsCentredOnThePoint() {
    FeatureTypeStyle style = FeatureTypeStyle.newBuilder()
        .ruleBuilder()
          .textSymbolizer().setLabel(TLcdOGCFilterFactory.property("name")).setFillColor(Color.BLUE).setFontSize(20).build()
          .build()
        .build();

    BufferedImage image = paintLabel(style);

    Rectangle text = boxOf(image, Color.BLUE);
    // Without a placement the label centre falls on the point's view position (40, 50).
    assertTrue("text " + text, Math.abs(text.getCenterX() - 40) <= 3 && Math.abs(text.getCenterY() - 50) <= 4);
    // No halo was set, so no pixel is yellow and boxOf returns null.
    assertEquals(null, boxOf(image, Color.YELLOW));
  }

  @Test
  public void labelIsPaintedWhenTheFontWeightPropertyHasNoValue() {
    // The third expression, the weight, reads the kind property, so its value comes from each
    // painted feature.
    Font2 font = new Font2(new Expression("Dialog"), new Expression("normal"),
                           new Expression(TLcdOGCFilterFactory.property("kind")), new Expression("20"));
    FeatureTypeStyle style = FeatureTypeStyle.newBuilder()
        .ruleBuilder()
          .textSymbolizer().setLabel(TLcdOGCFilterFactory.property("name")).setFillColor(Color.BLUE).setFont(font).build()
          .build()
        .build();

    // The feature has no kind: the label is still painted.
    Rectangle text = boxOf(paintLabel(style, null), Color.BLUE);
    // text != null is tested first, so a missing label fails the assertion instead of throwing a
    // NullPointerException.
    assertTrue("text " + text, text != null && Math.abs(text.getCenterX() - 40) <= 3);
  }
}
