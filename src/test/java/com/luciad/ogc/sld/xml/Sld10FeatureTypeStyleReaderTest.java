/*
 * Decodes SLD 1.0 FeatureTypeStyle documents from a file path, a class-path stream and inline
 * strings, and walks the resulting style objects to check rules, filters, symbolizers and
 * parameters. Most nested values are reached through ILcdDataObject.getValue with property names
 * taken from the SLD elements, such as Filter_ElseFilter for the choice between a filter and an
 * else filter. The text helpers imported from SldFeatureTypeStyleReaderTest turn Expression
 * content into strings for comparison. The resource constants are package visible because
 * Sld10WriterTest round-trips the same documents, and the last two tests cover entity text and the
 * IOException for a non-numeric scale denominator.
 */
package com.luciad.ogc.sld.xml;

import static com.luciad.ogc.sld.xml.SldFeatureTypeStyleReaderTest.first;
import static com.luciad.ogc.sld.xml.SldFeatureTypeStyleReaderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.link.model.LinkInfo;
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.sld.binding.SLDFeatureTypeStyleReader;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.style.Rule;
import com.luciad.ogc.sld.style.Stroke2;
import com.luciad.ogc.sld.style.UserStyle;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.stream.XMLStreamException;

import org.junit.Test;

/**
 * SLD 1.0 FeatureTypeStyle documents decoded by {@link SLDFeatureTypeStyleReader} with the
 * SLD 1.0 readers of SldSchemaConfigurator, straight to SLD style objects.
 */
public class Sld10FeatureTypeStyleReaderTest {

  /**
   * The leading slash makes Class.getResource resolve these names from the class-path root, not
   * from this class's package.
   */
  static final String SLD10_DOCUMENT = "/com/luciad/ogc/sld/xml/sld10-fts.xml";
  static final String SLD10_GRAPHICS = "/com/luciad/ogc/sld/xml/sld10-graphics.xml";
  static final String SLD10_RASTER = "/com/luciad/ogc/sld/xml/sld10-raster.xml";

  @Test
  public void readsAnSld10FeatureTypeStyle() throws Exception {
    // readFeatureTypeStyle takes a file-system path, so the resource URL is turned into a File
    // through its URI; new File(URI) accepts only file URIs, so the resource must be a plain file,
    // not a jar entry.
    String location = new File(Sld10FeatureTypeStyleReaderTest.class.getResource(SLD10_DOCUMENT).toURI()).getPath();
    FeatureTypeStyle style = new SLDFeatureTypeStyleReader().readFeatureTypeStyle(location);

    assertEquals("1.0.0", style.getVersion());
    assertEquals("roads", style.getName());
    // The rules come in document order: a filtered highway rule, an else rule and a point rule.
    assertEquals(3, style.getRuleCount());

    // rule with a filter and scale denominators, and a line symbolizer
    Rule highways = style.getRule(0);
    assertEquals("highways", highways.getName());
    // A delta of 0.0 means the decoded scale denominators must match exactly.
    assertEquals(1000.0, highways.getMinScale(), 0.0);
    assertEquals(50000.0, highways.getMaxScale(), 0.0);
    // The filter condition is a binary comparison with the property name first and the literal
    // second.
    TLcdOGCBinaryComparisonOperator equal = (TLcdOGCBinaryComparisonOperator) highways.getFilter().getCondition();
    assertEquals("type", ((TLcdOGCPropertyName) equal.getFirstExpression()).getXPath().toString());
    assertEquals("highway", ((TLcdOGCLiteral) equal.getSecondExpression()).getValue());
    // The line symbolizer's geometry is read from the PropertyName element and exposed as the
    // first geometry of its source.
    assertEquals("centerline", ((LineSymbolizer) highways.getSymbolizer(0)).getSource().getFirstGeometry().getXPath().toString());
    // Stroke parameters are looked up by CSS name and each holds an Expression, which text() joins
    // into a string.
    Stroke2 lineStroke = (Stroke2) ((ILcdDataObject) highways.getSymbolizer(0)).getValue("Stroke");
    assertEquals("#FF0000", text(lineStroke.getParameter("stroke")));
    assertEquals("3", text(lineStroke.getParameter("stroke-width")));

    // else rule with a polygon symbolizer
    Rule otherwise = style.getRule(1);
    // An else rule has no filter; the Filter_ElseFilter choice holds Boolean.TRUE instead.
    assertEquals(Boolean.TRUE, otherwise.getValue("Filter_ElseFilter"));
    ILcdDataObject polygon = (ILcdDataObject) otherwise.getSymbolizer(0);
    assertEquals("#00FF00", text(((CssFillStyle) polygon.getValue("Fill")).getCssParameter("fill")));
    assertEquals("#000000", text(((Stroke2) polygon.getValue("Stroke")).getParameter("stroke")));

    // a point with a mark, and a text symbolizer
    Rule points = style.getRule(2);
    assertEquals(2, points.getSymbolizerCount());
    // The point symbolizer's Graphic has its own Graphic property with the mark; first() takes
    // element 0 when that value is a list and the value itself otherwise.
    ILcdDataObject graphic = (ILcdDataObject) ((ILcdDataObject) points.getSymbolizer(0)).getValue("Graphic");
    Mark mark = (Mark) first(graphic.getValue("Graphic"));
    assertEquals("circle", text((Expression) mark.getValue("WellKnownName")));
    assertEquals("#FFFF00", text(((CssFillStyle) mark.getValue("Fill")).getCssParameter("fill")));
    // Size is an Expression on the Graphic, not on the mark.
    assertEquals("6", text((Expression) graphic.getValue("Size")));
    ILcdDataObject text = (ILcdDataObject) points.getSymbolizer(1);
    Expression label = (Expression) text.getValue("Label");
    // The label's first content part is a TLcdOGCPropertyName, so a PropertyName element in Label
    // is kept as a property reference and not flattened to text.
    assertEquals("name", ((TLcdOGCPropertyName) label.getContent(0)).getXPath().toString());
    // Font CssParameter values form a list of parameter objects; the two-argument text() picks the
    // one named font-size.
    assertEquals("12", text(((ILcdDataObject) text.getValue("Font")).getValue("CssParameter"), "font-size"));
  }

  @Test
  public void readsExternalGraphicsGraphicFillsAndLabelPlacements() throws Exception {
    FeatureTypeStyle style;
    // try-with-resources closes the class-path stream once decoding returns or throws.
    try (InputStream in = Sld10FeatureTypeStyleReaderTest.class.getResourceAsStream(SLD10_GRAPHICS)) {
      style = new SLDFeatureTypeStyleReader().readFeatureTypeStyleFromStream(in);
    }
    Rule rule = style.getRule(0);
    // The single rule holds five symbolizers in document order: external graphic point, graphic
    // fill, graphic stroke, point-placed text and line-placed text.
    assertEquals(5, rule.getSymbolizerCount());

    // a point with an external graphic
    ILcdDataObject icon = (ILcdDataObject) ((ILcdDataObject) rule.getSymbolizer(0)).getValue("Graphic");
    // An external graphic decodes to a UserStyle: its style object carries the link in linkInfo,
    // and Format holds the MIME type as a plain string, not an Expression.
    UserStyle external = (UserStyle) first(icon.getValue("Graphic"));
    assertEquals("http://example.com/icon.png", ((LinkInfo) external.getStyleObject().getValue("linkInfo")).getLink());
    assertEquals("image/png", external.getValue("Format"));
    assertEquals("0.5", text((Expression) icon.getValue("Opacity")));
    assertEquals("45", text((Expression) icon.getValue("Rotation")));

    // a fill and a stroke with repeated graphics
    ILcdDataObject fillGraphic = (ILcdDataObject) ((ILcdDataObject) ((ILcdDataObject) rule.getSymbolizer(1)).getValue("Fill")).getValue("GraphicFill");
    assertEquals("cross", text((Expression) ((Mark) first(fillGraphic.getValue("Graphic"))).getValue("WellKnownName")));
    assertEquals("4", text((Expression) fillGraphic.getValue("Size")));
    ILcdDataObject strokeGraphic = (ILcdDataObject) ((ILcdDataObject) ((ILcdDataObject) rule.getSymbolizer(2)).getValue("Stroke")).getValue("GraphicStroke");
    assertEquals("circle", text((Expression) ((Mark) first(strokeGraphic.getValue("Graphic"))).getValue("WellKnownName")));

    // text placed at a point, with a halo, and text placed along a line
    ILcdDataObject text = (ILcdDataObject) rule.getSymbolizer(3);
    // PointPlacement and LinePlacement share one choice property, so the same getValue call
    // returns whichever placement the document has.
    ILcdDataObject point = (ILcdDataObject) ((ILcdDataObject) text.getValue("LabelPlacement")).getValue("PointPlacement_LinePlacement");
    assertEquals("0.5", text((Expression) ((ILcdDataObject) point.getValue("AnchorPoint")).getValue("AnchorPointX")));
    // Anchor and displacement values stay Expressions, so -3 is compared as text with its sign.
    assertEquals("-3", text((Expression) ((ILcdDataObject) point.getValue("Displacement")).getValue("DisplacementY")));
    assertEquals("90", text((Expression) point.getValue("Rotation")));
    ILcdDataObject halo = (ILcdDataObject) text.getValue("Halo");
    assertEquals("2", text((Expression) halo.getValue("Radius")));
    assertEquals("#FFFFFF", text(((CssFillStyle) halo.getValue("Fill")).getCssParameter("fill")));
    ILcdDataObject line = (ILcdDataObject) ((ILcdDataObject) ((ILcdDataObject) rule.getSymbolizer(4)).getValue("LabelPlacement")).getValue("PointPlacement_LinePlacement");
    assertEquals("5", text((Expression) line.getValue("PerpendicularOffset")));
  }

  @Test
  public void readsARasterSymbolizer() throws Exception {
    FeatureTypeStyle style;
    try (InputStream in = Sld10FeatureTypeStyleReaderTest.class.getResourceAsStream(SLD10_RASTER)) {
      style = new SLDFeatureTypeStyleReader().readFeatureTypeStyleFromStream(in);
    }
    ILcdDataObject raster = (ILcdDataObject) style.getRule(0).getSymbolizer(0);
    assertEquals("0.8", text((Expression) raster.getValue("Opacity")));
    ILcdDataObject gray = (ILcdDataObject) ((ILcdDataObject) raster.getValue("ChannelSelection")).getValue("GrayChannel");
    // Here the values are not Expressions: SourceChannelName is a plain String, and GammaValue and
    // the later quantity, opacity and ReliefFactor are Doubles compared through boxed equals.
    assertEquals("1", gray.getValue("SourceChannelName"));
    assertEquals(1.5, ((ILcdDataObject) gray.getValue("ContrastEnhancement")).getValue("GammaValue"));
    List<?> entries = (List<?>) ((ILcdDataObject) raster.getValue("ColorMap")).getValue("ColorMapEntry");
    // ColorMapEntry is a list in document order, and its color attribute decodes to a
    // java.awt.Color, so Color.equals compares the full RGB and alpha value.
    assertEquals(Color.BLUE, ((ILcdDataObject) entries.get(0)).getValue("color"));
    assertEquals("low", ((ILcdDataObject) entries.get(0)).getValue("label"));
    assertEquals(100.0, ((ILcdDataObject) entries.get(1)).getValue("quantity"));
    assertEquals(0.5, ((ILcdDataObject) entries.get(1)).getValue("opacity"));
    ILcdDataObject relief = (ILcdDataObject) raster.getValue("ShadedRelief");
    assertEquals(Boolean.TRUE, relief.getValue("BrightnessOnly"));
    assertEquals(55.0, relief.getValue("ReliefFactor"));
    // ImageOutline holds either a line or a polygon symbolizer under one choice property; the
    // stroke inside is read like any other stroke.
    ILcdDataObject outline = (ILcdDataObject) ((ILcdDataObject) raster.getValue("ImageOutline")).getValue("LineSymbolizer_PolygonSymbolizer");
    assertEquals("#000000", text(((Stroke2) outline.getValue("Stroke")).getParameter("stroke")));
  }

  @Test
  public void keepsTheSpacesAroundAnEntityReference() throws Exception {
    // The static decodeFeatureTypeStyle decodes an XML string; the default namespace on the root
    // puts every nested element in the SLD namespace.
    FeatureTypeStyle style = SLDFeatureTypeStyleReader.decodeFeatureTypeStyle(
        "<FeatureTypeStyle xmlns=\"http://www.opengis.net/sld\"><Rule><TextSymbolizer><Font>"
        + "<CssParameter name=\"font-family\">Fish &amp; Chips</CssParameter></Font></TextSymbolizer></Rule></FeatureTypeStyle>");
    ILcdDataObject font = (ILcdDataObject) ((ILcdDataObject) style.getRule(0).getSymbolizer(0)).getValue("Font");
    // The &amp; entity decodes to an ampersand and the spaces on both sides of it are kept in the
    // font-family value.
    assertEquals("Fish & Chips", text(font.getValue("CssParameter"), "font-family"));
  }

  @Test
  public void aScaleDenominatorThatIsNoNumberFailsWithAnIOException() {
    // The rule has no symbolizer; the only problem in the document is the non-numeric
    // MinScaleDenominator.
    String rule = "<FeatureTypeStyle xmlns=\"http://www.opengis.net/sld\"><Rule>"
                  + "<MinScaleDenominator>large</MinScaleDenominator></Rule></FeatureTypeStyle>";
    try {
      SLDFeatureTypeStyleReader.decodeFeatureTypeStyle(rule);
      // fail throws an AssertionError, which is not an IOException, so it escapes the catch below
      // and fails the test.
      fail("a scale denominator that is no number was decoded");
    } catch (IOException e) {
      // The decoder's XMLStreamException is wrapped as the cause of the IOException, and the
      // message names the rejected value.
      assertTrue(e.getCause() instanceof XMLStreamException);
      assertTrue(e.getMessage(), e.getMessage().contains("Invalid Double value 'large'"));
    }
  }
}
