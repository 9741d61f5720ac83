/*
 * Paints point, line and polygon features with styles made into painters by FeatureStyleBuilder
 * and checks single pixels of the 200 x 200 result. The view has 2 pixels per world unit, and
 * world y 0 is the bottom row. featureType and feature build the Feature data type, with name,
 * kind and geometry properties, which LabelFeaturesTest shares. paint puts the features in a model
 * and layer, installs the style painter for bodies and labels, and asserts the view scale of
 * 1:1786 that the scale-ranged rules are measured against. Further tests cover mark rotation read
 * from a property, unmatched features, perpendicular line offset, and the bounds and anchor point
 * of a point whose symbolizer has allowEditing set to false.
 */
package com.luciad.ogc.sld.view.gxy;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.model.TLcdVectorModel;
import com.luciad.ogc.filter.evaluator.ExpressionFactory;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.Label;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.shape2D.ILcd2DEditablePoint;
import com.luciad.shape.shape2D.TLcd2DEditablePointList;
import com.luciad.shape.shape2D.TLcdXYBounds;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.shape.shape2D.TLcdXYPolygon;
import com.luciad.shape.shape2D.TLcdXYPolyline;
import com.luciad.view.TLcdMapScale;
import com.luciad.view.gxy.GXYImageView;
import com.luciad.view.gxy.ILcdGXYPainter;
import com.luciad.view.gxy.TLcdGXYContext;
import com.luciad.view.gxy.TLcdGXYLayer;
import org.junit.Test;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A style of rules with filters and scale ranges, made into painters by FeatureStyleBuilder,
 * paints point, line and polygon features into an image (200 x 200 pixels for world 0..100).
 */
public class PaintFeaturesTest {

  private static final Color DARK_GREEN = new Color(0, 100, 0);

  /**
   * Builds a data model with a Shape type whose instances are ILcdShape and a Feature type with
   * two string properties and a Shape geometry; only the Feature type is returned.
   */
  static TLcdDataType featureType() {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://example.org/town");
    builder.typeBuilder("Shape").instanceClass(ILcdShape.class);
    TLcdDataTypeBuilder feature = builder.typeBuilder("Feature");
    feature.addProperty("name", TLcdCoreDataTypes.STRING_TYPE);
    feature.addProperty("kind", TLcdCoreDataTypes.STRING_TYPE);
    feature.addProperty("geometry", "Shape");
    return builder.createDataModel().getDeclaredType("Feature");
  }

  static ILcdDataObject feature(TLcdDataType aType, String aName, String aKind, ILcdShape aGeometry) {
    // Values are set by the property names declared in featureType, so the two methods must agree
    // on them.
    ILcdDataObject feature = aType.newInstance();
    feature.setValue("name", aName);
    feature.setValue("kind", aKind);
    feature.setValue("geometry", aGeometry);
    return feature;
  }

  private static TLcdOGCFilter kindIs(String aKind) {
    // Compares the kind property with a literal string and wraps the condition in a TLcdOGCFilter,
    // the form setFilter takes.
    return new TLcdOGCFilter(TLcdOGCFilterFactory.eq(TLcdOGCFilterFactory.property("kind"), aKind));
  }

  static BufferedImage paint(FeatureTypeStyle aStyle, Object... aFeatures) {
    StyleContext context = new StyleContext(new ExpressionFactory(), null, null, null);
    FeatureTypeStylePainter painter = (FeatureTypeStylePainter) new FeatureStyleBuilder().createStyle(aStyle, context);
    TLcdVectorModel model = new TLcdVectorModel();
    for (Object feature : aFeatures) {
      model.addElement(feature, 0);
    }
    TLcdGXYLayer layer = new TLcdGXYLayer(model);
    layer.setGXYPainterProvider(painter);
    layer.setGXYLabelPainterProvider(painter::getGXYLabelPainter);
    // 200 pixels over 100 world units gives 2 pixels per unit in both directions.
    GXYImageView view = new GXYImageView(200, 200, new TLcdXYBounds(0, 0, 100, 100));
    // The scale is checked before painting because the rules' min and max scale denominators of
    // 1000 are chosen relative to this 1:1786.
    assertEquals(1786, Math.round(view.getMapScale(TLcdMapScale.ScaleLocation.VIEW_CENTER).getScaleDenominator()));
    view.paintLayer(layer);
    return view.getImage();
  }

  @Test
  public void rulesSelectSymbolizersByFilterAndScale() {
    TLcdDataType type = featureType();
    FeatureTypeStyle style = FeatureTypeStyle.newBuilder()
        // Only at scales larger than 1:1000: not at the view's 1:1786.
        .ruleBuilder().setFilter(kindIs("road")).setMaxScaleDenominator(1000)
          .lineSymbolizer().setStrokeColor(Color.YELLOW).setStrokeWidth(20).build().build()
        .ruleBuilder().setFilter(kindIs("road")).setMinScaleDenominator(1000)
          .lineSymbolizer().setStrokeColor(Color.BLUE).setStrokeWidth(4).build().build()
        .ruleBuilder().setFilter(kindIs("park"))
          .polygonSymbolizer().fillColor(Color.GREEN).fillOpacity(1).strokeColor(DARK_GREEN).strokeWidth(2).build().build()
        .ruleBuilder().setFilter(kindIs("city"))
          .pointSymbolizer().graphicBuilder().addSimpleMark("square", Color.BLACK, Color.RED).setSize(12).build().build().build()
        .build();

    BufferedImage image = paint(style,
                                feature(type, "Main road", "road", new TLcdXYPolyline(new TLcdXYPoint(0, 60), new TLcdXYPoint(100, 60))),
                                feature(type, "Park", "park", new TLcdXYPolygon(new TLcd2DEditablePointList(new ILcd2DEditablePoint[]{
                                    new TLcdXYPoint(10, 10), new TLcdXYPoint(60, 10), new TLcdXYPoint(60, 40), new TLcdXYPoint(10, 40)}, false))),
                                feature(type, "Ghent", "city", new TLcdXYPoint(75, 80)));

    // The road (world y 60 = view row 80) is a blue line 4 pixels wide; the yellow rule is out of scale.
    assertEquals(Color.BLUE.getRGB(), image.getRGB(100, 80));
    // Row 79 is still inside the 4 pixel width while row 76 lies outside it; the 20 pixel yellow
    // line would have covered rows 70 to 90.
    assertEquals(Color.BLUE.getRGB(), image.getRGB(100, 79));
    assertEquals(Color.WHITE.getRGB(), image.getRGB(100, 76));
    // The park is filled green with a dark green outline on its border (view x 20, rows 120 to 180).
    assertEquals(Color.GREEN.getRGB(), image.getRGB(60, 150));
    // World x 10 maps to view x 20, the polygon's left edge, so the stroke colour is found there
    // while (60, 150) lies in the fill.
    assertEquals(DARK_GREEN.getRGB(), image.getRGB(20, 150));
    // The city is a red square mark of 12 pixels centred on view (150, 40).
    assertEquals(Color.RED.getRGB(), image.getRGB(150, 40));
    // Row 30 is 10 pixels above the centre, beyond the 6 pixel half size of the 12 pixel square.
    assertEquals(Color.WHITE.getRGB(), image.getRGB(150, 30));
    int yellow = 0;
    // Counting every pixel shows that the out-of-scale yellow rule drew nothing anywhere in the
    // image.
    for (int x = 0; x < 200; x++) {
      for (int y = 0; y < 200; y++) {
        yellow += image.getRGB(x, y) == Color.YELLOW.getRGB() ? 1 : 0;
      }
    }
    assertEquals(0, yellow);
  }

  @Test
  public void markRotatedByAPropertyIsPainted() {
    TLcdDataType type = featureType();
    FeatureTypeStyle style = FeatureTypeStyle.newBuilder()
        .ruleBuilder().pointSymbolizer().graphicBuilder().addSimpleMark("square", Color.BLACK, Color.RED).setSize(12)
          .setRotationExpression(TLcdOGCFilterFactory.property("kind")).build().build().build()
        .build();

    // The kind text "90" feeds the rotation; at any angle, row 30 is 10 pixels from the centre,
    // farther than the square's half diagonal of about 8.5, so it stays white.
    BufferedImage image = paint(style, feature(type, "Ghent", "90", new TLcdXYPoint(75, 80)));

    assertEquals(Color.RED.getRGB(), image.getRGB(150, 40));
    assertEquals(Color.WHITE.getRGB(), image.getRGB(150, 30));
  }

  @Test
  public void featureThatNoRuleAcceptsIsNotPainted() {
    TLcdDataType type = featureType();
    FeatureTypeStyle style = FeatureTypeStyle.newBuilder()
        .ruleBuilder().setFilter(kindIs("park"))
          .polygonSymbolizer().fillColor(Color.GREEN).build().build()
        .build();

    // The water feature matches no rule's kind filter; its triangle spans view x 20 to 120 and
    // rows 120 to 180.
    BufferedImage image = paint(style,
                                feature(type, "Lake", "water", new TLcdXYPolygon(new TLcd2DEditablePointList(new ILcd2DEditablePoint[]{
                                    new TLcdXYPoint(10, 10), new TLcdXYPoint(60, 10), new TLcdXYPoint(60, 40)}, false))));

    // Sampling every fifth pixel in both directions is enough to cross the 100 x 60 pixel area the
    // triangle spans.
    for (int x = 0; x < 200; x += 5) {
      for (int y = 0; y < 200; y += 5) {
        assertTrue(image.getRGB(x, y) == Color.WHITE.getRGB());
      }
    }
  }

  @Test
  public void perpendicularOffsetDrawsTheLineBesideItsGeometry() {
    TLcdDataType type = featureType();
    FeatureTypeStyle style = FeatureTypeStyle.newBuilder()
        .ruleBuilder().lineSymbolizer().setStrokeColor(Color.BLUE).setStrokeWidth(2).setPerpendicularOffset(10).build().build()
        .build();

    // An eastward line at view row 80; 10 pixels to its left is 10 pixels up.
    BufferedImage image = paint(style, feature(type, "Main road", "road", new TLcdXYPolyline(new TLcdXYPoint(0, 60), new TLcdXYPoint(100, 60))));

    // Row 70 is row 80 moved up by the offset of 10 pixels; the 2 pixel stroke leaves row 80
    // itself white.
    assertEquals(Color.BLUE.getRGB(), image.getRGB(100, 70));
    assertEquals(Color.WHITE.getRGB(), image.getRGB(100, 80));
  }

  @Test
  public void pointThatMayNotBeEditedStillHasBoundsAndAnchorPoint() throws Exception {
    FeatureTypeStyle style = FeatureTypeStyle.newBuilder()
        .ruleBuilder().pointSymbolizer().graphicBuilder().addSimpleMark("square", Color.BLACK, Color.RED).setSize(12).build().build().build()
        .build();
    ((Label) style.getRule(0).getSymbolizer(0)).getItems().add(new CssParameter("allowEditing", "false"));
    FeatureTypeStylePainter painter = (FeatureTypeStylePainter) new FeatureStyleBuilder()
        .createStyle(style, new StyleContext(new ExpressionFactory(), null, null, null));
    // The layer's model stays empty; the painter is given its object directly through setObject
    // and nothing is painted.
    TLcdGXYLayer layer = new TLcdGXYLayer(new TLcdVectorModel());
    GXYImageView view = new GXYImageView(200, 200, new TLcdXYBounds(0, 0, 100, 100));
    TLcdGXYContext context = new TLcdGXYContext(view, layer);
    painter.setObject(feature(featureType(), "Ghent", "city", new TLcdXYPoint(75, 80)));

    TLcdXYBounds bounds = new TLcdXYBounds();
    // boundsSFCT fills the given bounds in view pixels: the 12 pixel mark centred on x 150 starts
    // at 150 - 6 = 144.
    painter.boundsSFCT(view.getGraphics(), ILcdGXYPainter.BODY, context, bounds);
    assertEquals(144, bounds.getMinX(), 1);
    assertEquals(12, bounds.getWidth(), 1);
    Point anchor = new Point();
    // anchorPointSFCT reports the point's view position: world (75, 80) at 2 pixels per unit with
    // rows counted downward is (150, 200 - 160 = 40).
    painter.anchorPointSFCT(view.getGraphics(), ILcdGXYPainter.BODY, context, anchor);
    assertEquals(new Point(150, 40), anchor);
  }
}
