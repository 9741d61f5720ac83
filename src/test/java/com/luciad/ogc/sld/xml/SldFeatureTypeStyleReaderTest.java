/*
 * Decodes SE 1.1 FeatureTypeStyle documents into SLD style objects and checks the result, read
 * from a file path, a stream, strings and the extension document. Beyond structure, one test
 * evaluates a decoded Categorize against a data object built with TLcdDataModelBuilder, and
 * another paints a style with composite rules and child symbolizers into a 200 by 200 view and
 * checks pixels. Failures are covered too: malformed or empty input gives an IOException and a
 * root other than FeatureTypeStyle an IllegalArgumentException. The package-visible helpers first
 * and text are also used by Sld10FeatureTypeStyleReaderTest.
 */
package com.luciad.ogc.sld.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.format.xml.bind.link.model.LinkInfo;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.internal.ogc.sld.model.ChildSymbolizer;
import com.luciad.internal.ogc.sld.model.CompositeRule;
import com.luciad.model.TLcdVectorModel;
import com.luciad.ogc.sld.binding.SldWriter;
import com.luciad.ogc.sld.view.gxy.FeatureStyleBuilder;
import com.luciad.ogc.sld.view.gxy.FeatureTypeStylePainter;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.shape2D.TLcdXYBounds;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.shape.shape2D.TLcdXYPolyline;
import com.luciad.view.gxy.GXYImageView;
import com.luciad.view.gxy.TLcdGXYLayer;
import com.luciad.internal.ogc.sld.SldValueExpression;
import com.luciad.ogc.filter.evaluator.ExpressionFactory;
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.sld.binding.SLDFeatureTypeStyleReader;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.style.Rule;
import com.luciad.ogc.sld.style.Stroke2;
import com.luciad.ogc.sld.style.UserStyle;
import com.luciad.ogc.sld.view.gxy.StyleContext;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.junit.Test;

/**
 * SE 1.1 FeatureTypeStyle documents decoded by {@link SLDFeatureTypeStyleReader} to SLD
 * style objects (schema decoder on the SE data model, then the inverse SLD/SE transformer).
 */
public class SldFeatureTypeStyleReaderTest {

  /**
   * The leading slash resolves the resource from the class-path root; the constant is package
   * visible.
   */
  static final String SE_DOCUMENT = "/com/luciad/ogc/sld/xml/se11-fts.xml";

  @Test
  public void readsAnSe11FeatureTypeStyleFromALocation() throws Exception {
    // new File(URI) accepts only file URIs, so this path form of reading needs the resource as a
    // plain file.
    String location = new File(SldFeatureTypeStyleReaderTest.class.getResource(SE_DOCUMENT).toURI()).getPath();
    FeatureTypeStyle style = new SLDFeatureTypeStyleReader().readFeatureTypeStyle(location);

    assertEquals("1.1.0", style.getVersion());
    // SE 1.1 values such as Name and the scale denominators are read here as raw properties by
    // element name.
    assertEquals("roads", style.getValue("Name"));
    // The title is taken from the owner of the style, not from the style itself.
    assertEquals("Roads", style.getOwner().getTitle());
    // FeatureTypeName decodes to a QName carrying the namespace declared in the document.
    assertEquals(new QName("http://example.org/app", "Road"), style.getValue("FeatureTypeName"));
    assertEquals(4, style.getRuleCount());

    // rule with a filter and scale denominators, and a line symbolizer
    Rule highways = style.getRule(0);
    assertEquals("highways", highways.getValue("Name"));
    // The scale denominators are Doubles, so these assertions compare boxed values with equals.
    assertEquals(1000.0, highways.getValue("MinScaleDenominator"));
    assertEquals(50000.0, highways.getValue("MaxScaleDenominator"));
    // For a filtered rule the Filter_ElseFilter choice holds a TLcdOGCFilter; for the else rule
    // below it holds Boolean.TRUE.
    TLcdOGCBinaryComparisonOperator equal = (TLcdOGCBinaryComparisonOperator) ((TLcdOGCFilter) highways.getValue("Filter_ElseFilter")).getCondition();
    assertEquals("type", ((TLcdOGCPropertyName) equal.getFirstExpression()).getXPath().toString());
    assertEquals("highway", ((TLcdOGCLiteral) equal.getSecondExpression()).getValue());
    Stroke2 lineStroke = (Stroke2) ((ILcdDataObject) highways.getSymbolizer(0)).getValue("Stroke");
    assertEquals("#FF0000", text(lineStroke.getParameter("stroke")));
    // The symbolizer's unit of measure decodes to a URI.
    assertEquals(URI.create("http://www.opengeospatial.org/se/units/metre"), highways.getSymbolizer(0).getUnit());
    assertEquals("3", text(lineStroke.getParameter("stroke-width")));

    // else rule with a polygon symbolizer
    Rule otherwise = style.getRule(1);
    assertEquals(Boolean.TRUE, otherwise.getValue("Filter_ElseFilter"));
    ILcdDataObject polygon = (ILcdDataObject) otherwise.getSymbolizer(0);
    assertEquals("#00FF00", text(((CssFillStyle) polygon.getValue("Fill")).getCssParameter("fill")));
    assertEquals("#000000", text(((Stroke2) polygon.getValue("Stroke")).getParameter("stroke")));

    // points with a mark and with an external graphic, and a text symbolizer
    Rule points = style.getRule(2);
    // The point rule holds three symbolizers in document order: a mark, an external graphic and a
    // text symbolizer.
    assertEquals(3, points.getSymbolizerCount());
    ILcdDataObject markGraphic = (ILcdDataObject) ((ILcdDataObject) points.getSymbolizer(0)).getValue("Graphic");
    Mark mark = (Mark) first(markGraphic.getValue("Graphic"));
    assertEquals("circle", text((Expression) mark.getValue("WellKnownName")));
    assertEquals("#FFFF00", text(((CssFillStyle) mark.getValue("Fill")).getCssParameter("fill")));
    assertEquals("6", text((Expression) markGraphic.getValue("Size")));
    ILcdDataObject iconGraphic = (ILcdDataObject) ((ILcdDataObject) points.getSymbolizer(1)).getValue("Graphic");
    // The external graphic decodes to a UserStyle, with the link in its style object's linkInfo
    // and the MIME type in Format.
    UserStyle external = (UserStyle) first(iconGraphic.getValue("Graphic"));
    assertEquals("http://example.com/icon.png", ((LinkInfo) external.getStyleObject().getValue("linkInfo")).getLink());
    assertEquals("image/png", external.getValue("Format"));
    ILcdDataObject text = (ILcdDataObject) points.getSymbolizer(2);
    Expression label = (Expression) text.getValue("Label");
    assertEquals("name", ((TLcdOGCPropertyName) label.getContent(0)).getXPath().toString());
    // Font parameters come from the document's font-size entry; the two-argument text() looks them
    // up by name.
    assertEquals("14", text(((ILcdDataObject) text.getValue("Font")).getValue("CssParameter"), "font-size"));
    assertEquals("2", text((Expression) ((ILcdDataObject) text.getValue("Halo")).getValue("Radius")));

    // raster symbolizer: the values and threshold of the SE Categorize become the color map entries
    ILcdDataObject raster = (ILcdDataObject) style.getRule(3).getSymbolizer(0);
    List<?> entries = (List<?>) ((ILcdDataObject) raster.getValue("ColorMap")).getValue("ColorMapEntry");
    // Two entries, one per Categorize value, in document order.
    assertEquals(2, entries.size());
    assertEquals(Color.BLUE, ((ILcdDataObject) entries.get(0)).getValue("color"));
    assertEquals(Color.RED, ((ILcdDataObject) entries.get(1)).getValue("color"));
    // The threshold 10 becomes the quantity of the entry for the value that follows it.
    assertEquals(10.0, ((ILcdDataObject) entries.get(1)).getValue("quantity"));
  }

  @Test
  public void readsFromAStreamAndAString() throws Exception {
    FeatureTypeStyle fromStream;
    // The document is read twice, once as a stream and once as UTF-8 text, so both entry points
    // decode the same bytes.
    try (InputStream in = SldFeatureTypeStyleReaderTest.class.getResourceAsStream(SE_DOCUMENT)) {
      fromStream = new SLDFeatureTypeStyleReader().readFeatureTypeStyleFromStream(in);
    }
    String xml;
    try (InputStream in = SldFeatureTypeStyleReaderTest.class.getResourceAsStream(SE_DOCUMENT)) {
      xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    FeatureTypeStyle fromString = SLDFeatureTypeStyleReader.decodeFeatureTypeStyle(xml);
    assertEquals(SldWriterTest.describe(fromStream), SldWriterTest.describe(fromString));
  }

  @Test
  public void decodedCategorizeEvaluatesOnFeatures() throws Exception {
    // A one-type data model whose Town instances carry an integer population.
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://example.org/town");
    builder.typeBuilder("Town").addProperty("population", TLcdCoreDataTypes.INTEGER_TYPE);
    ILcdDataObject town = builder.createDataModel().getDeclaredType("Town").newInstance();
    town.setValue("population", 1000);
    // Only the ExpressionFactory is given; the other three context arguments are null for this
    // evaluation.
    StyleContext context = new StyleContext(new ExpressionFactory(), null, null, null);
    // a value on a threshold takes the succeeding value, unless the thresholds belong to the preceding one
    for (String[] mode : new String[][]{{"", "#FF0000"}, {" threshholdsBelongTo=\"preceding\"", "#00FF00"}}) {
      FeatureTypeStyle style = SLDFeatureTypeStyleReader.decodeFeatureTypeStyle(
          "<se:FeatureTypeStyle version=\"1.1.0\" xmlns:se=\"http://www.opengis.net/se\" xmlns:ogc=\"http://www.opengis.net/ogc\">"
          + "<se:Rule><se:PolygonSymbolizer><se:Fill><se:SvgParameter name=\"fill\"><se:Categorize fallbackValue=\"#000000\"" + mode[0] + ">"
          + "<se:LookupValue><ogc:PropertyName>population</ogc:PropertyName></se:LookupValue><se:Value>#00FF00</se:Value>"
          + "<se:Threshold>1000</se:Threshold><se:Value>#FF0000</se:Value></se:Categorize></se:SvgParameter></se:Fill>"
          + "</se:PolygonSymbolizer></se:Rule></se:FeatureTypeStyle>");
      CssFillStyle fill = (CssFillStyle) ((ILcdDataObject) style.getRule(0).getSymbolizer(0)).getValue("Fill");
      // SldValueExpression combines the fill parameter's Expression with the context, and
      // evaluateText evaluates it against the town, giving the colour as text.
      assertEquals(mode[1], new SldValueExpression(fill.getCssParameter("fill"), context).evaluateText(town));
    }
  }

  @Test
  public void malformedDocumentsFailWithAnIOException() {
    try {
      // The unclosed Rule fails during parsing, so the cause is the underlying XMLStreamException.
      SLDFeatureTypeStyleReader.decodeFeatureTypeStyle("<se:FeatureTypeStyle xmlns:se=\"http://www.opengis.net/se\"><se:Rule>");
      fail("an unclosed document was decoded");
    } catch (IOException e) {
      assertTrue(e.getCause() instanceof XMLStreamException);
    }
    try {
      // For empty input only the exact message is checked; no cause is asserted.
      SLDFeatureTypeStyleReader.decodeFeatureTypeStyle("");
      fail("an empty document was decoded");
    } catch (IOException e) {
      assertEquals("Could not decode [] to a TLcdSLDFeatureTypeStyle.", e.getMessage());
    }
  }

  @Test
  public void anotherRootElementIsRejected() throws Exception {
    // A well-formed document whose root is an SE Rule fails with IllegalArgumentException rather
    // than the IOException used for parse failures.
    String rule = "<se:Rule xmlns:se=\"http://www.opengis.net/se\"><se:Name>r</se:Name></se:Rule>";
    try {
      SLDFeatureTypeStyleReader.decodeFeatureTypeStyle(rule);
      fail("a rule was returned as a feature type style");
    } catch (IllegalArgumentException e) {
      assertEquals("The root element is not a valid feature type style.", e.getMessage());
    }
  }

  /**
   * The OWS-8 extensions of SE 1.1 (SldCustomTypes, schema customTypes.xsd): a CompositeRule
   * whose nested rules apply to the object its ChildProperty names, and a ChildSymbolizer.
   */
  @Test
  public void readsPaintsAndWritesOws8CompositeRulesAndChildSymbolizers() throws Exception {
    FeatureTypeStyle style;
    try (InputStream in = SldFeatureTypeStyleReaderTest.class.getResourceAsStream("/com/luciad/ogc/sld/xml/se11-ows8.xml")) {
      style = new SLDFeatureTypeStyleReader().readFeatureTypeStyleFromStream(in);
    }
    // The first rule is a CompositeRule whose elseIfRule attribute reads as true and whose
    // ChildProperty names the stop property.
    CompositeRule composite = (CompositeRule) style.getRule(0);
    assertTrue(composite.isElseIfRule());
    assertEquals("stop", composite.getChildProperty().getXPath().toString());
    assertEquals("bus", composite.getRules().get(0).getValue("Name"));
    assertEquals(Boolean.TRUE, composite.getRules().get(1).getValue("Filter_ElseFilter"));
    // The second rule's second symbolizer is a ChildSymbolizer for the terminus property, holding
    // one nested symbolizer.
    ChildSymbolizer child = (ChildSymbolizer) style.getRule(1).getSymbolizer(1);
    assertEquals("terminus", child.getChildProperty().getXPath().toString());
    assertEquals(1, child.getSymbolizers().size());

    String xml = SldWriter.toXmlString(style);
    // The writer declares the extension namespace on the CompositeRule element under the generated
    // prefix ns3, and this check depends on that prefix.
    assertTrue(xml, xml.contains("CompositeRule xmlns:ns3=\"http://www.opengis.net/se/ows8\" elseIfRule=\"true\">"));
    assertEquals(SldWriterTest.describe(style), SldWriterTest.describe(SLDFeatureTypeStyleReader.decodeFeatureTypeStyle(xml)));

    // routes along world y 25 (view row 150) and 75 (row 50), with a bus and a tram stop at x 25 (column 50)
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://example.org/routes");
    // Shape is declared with ILcdShape as its instance class, so the geometry properties can hold
    // points and polylines.
    builder.typeBuilder("Shape").instanceClass(ILcdShape.class);
    TLcdDataTypeBuilder stopType = builder.typeBuilder("Stop");
    stopType.addProperty("kind", TLcdCoreDataTypes.STRING_TYPE);
    stopType.addProperty("geometry", "Shape");
    TLcdDataTypeBuilder routeType = builder.typeBuilder("Route");
    routeType.addProperty("geometry", "Shape");
    routeType.addProperty("stop", "Stop");
    routeType.addProperty("terminus", "Stop");
    TLcdDataModel model = builder.createDataModel();
    TLcdVectorModel routes = new TLcdVectorModel();
    // Two routes: bus at y 25 and tram at y 75, each a horizontal polyline over x 0..100 with a
    // stop at x 25 and a terminus at x 75, both stops carrying the route's kind.
    for (String kind : new String[]{"bus", "tram"}) {
      double y = kind.equals("bus") ? 25 : 75;
      ILcdDataObject route = model.getDeclaredType("Route").newInstance();
      route.setValue("geometry", new TLcdXYPolyline(new TLcdXYPoint(0, y), new TLcdXYPoint(100, y)));
      for (String[] stop : new String[][]{{"stop", "25"}, {"terminus", "75"}}) {
        ILcdDataObject object = model.getDeclaredType("Stop").newInstance();
        object.setValue("kind", kind);
        object.setValue("geometry", new TLcdXYPoint(Double.parseDouble(stop[1]), y));
        route.setValue(stop[0], object);
      }
      routes.addElement(route, 0);
    }
    StyleContext context = new StyleContext(new ExpressionFactory(), null, null, null);
    // The painter built from the decoded style also serves as the layer's painter provider.
    FeatureTypeStylePainter painter = (FeatureTypeStylePainter) new FeatureStyleBuilder().createStyle(style, context);
    TLcdGXYLayer layer = new TLcdGXYLayer(routes);
    layer.setGXYPainterProvider(painter);
    // The view maps world bounds 0..100 onto 200 pixels with y flipped: world (25,25) is pixel
    // (50,150) and world (75,75) is pixel (150,50).
    GXYImageView view = new GXYImageView(200, 200, new TLcdXYBounds(0, 0, 100, 100));
    view.paintLayer(layer);
    BufferedImage image = view.getImage();
    // the composite's own green square under the first matching nested rule: red for the bus, else blue
    assertEquals(Color.GREEN.getRGB(), image.getRGB(43, 143));
    // (43,143) is 7 pixels from the bus stop at (50,150) and (47,147) is 3 pixels from it, so the
    // red square is smaller than the green one around it.
    assertEquals(Color.RED.getRGB(), image.getRGB(47, 147));
    // (47,47) has the same offset from the tram stop at (50,50); the tram stop matches no named
    // rule and takes the else rule's blue.
    assertEquals(Color.BLUE.getRGB(), image.getRGB(47, 47));
    // the child symbolizer's yellow square at each terminus (column 150), on the black route line
    assertEquals(Color.YELLOW.getRGB(), image.getRGB(150, 147));
    // (100,50) is the middle of the tram route on row 50, away from both of its stops.
    assertEquals(Color.BLACK.getRGB(), image.getRGB(100, 50));
  }

  static Object first(Object aList) {
    // An empty list throws IndexOutOfBoundsException, since element 0 is taken without a size
    // check.
    return aList instanceof List ? ((List<?>) aList).get(0) : aList;
  }

  static String text(Expression aExpression) {
    // Appends each content part's string form in order, so a literal-only Expression gives its
    // text and one with no content gives an empty string.
    StringBuilder builder = new StringBuilder();
    for (Object part : aExpression.getContent()) {
      builder.append(part);
    }
    return builder.toString();
  }

  /** The text of the CSS parameter aName among aParameters. */
  static String text(Object aParameters, String aName) {
    // aParameters must be a List of data objects with name and ParameterValue properties; the
    // first parameter with a matching name is returned.
    for (Object parameter : (List<?>) aParameters) {
      if (aName.equals(((ILcdDataObject) parameter).getValue("name"))) {
        return text((Expression) ((ILcdDataObject) parameter).getValue("ParameterValue"));
      }
    }
    // aName is non-null here, since equals was already called on it, so assertNull fails with a
    // message naming the missing parameter and null is not returned.
    assertNull("no parameter " + aName, aName);
    return null;
  }
}
