package com.luciad.ogc.sld.xml;

import static com.luciad.ogc.sld.xml.SldFeatureTypeStyleReaderTest.first;
import static com.luciad.ogc.sld.xml.SldFeatureTypeStyleReaderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.luciad.datamodel.ILcdDataObject;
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

import java.io.File;
import java.io.IOException;

import javax.xml.stream.XMLStreamException;

import org.junit.Test;

/**
 * Job C1: SLD 1.0 FeatureTypeStyle documents decoded by {@link SLDFeatureTypeStyleReader} with the
 * SLD 1.0 readers of SldSchemaConfigurator, straight to SLD style objects.
 */
public class Sld10FeatureTypeStyleReaderTest {

  static final String SLD10_DOCUMENT = "/com/luciad/ogc/sld/xml/sld10-fts.xml";

  @Test
  public void readsAnSld10FeatureTypeStyle() throws Exception {
    String location = new File(Sld10FeatureTypeStyleReaderTest.class.getResource(SLD10_DOCUMENT).toURI()).getPath();
    FeatureTypeStyle style = new SLDFeatureTypeStyleReader().readFeatureTypeStyle(location);

    assertEquals("1.0.0", style.getVersion());
    assertEquals("roads", style.getName());
    assertEquals(3, style.getRuleCount());

    // rule with a filter and scale denominators, and a line symbolizer
    Rule highways = style.getRule(0);
    assertEquals("highways", highways.getName());
    assertEquals(1000.0, highways.getMinScale(), 0.0);
    assertEquals(50000.0, highways.getMaxScale(), 0.0);
    TLcdOGCBinaryComparisonOperator equal = (TLcdOGCBinaryComparisonOperator) highways.getFilter().getCondition();
    assertEquals("type", ((TLcdOGCPropertyName) equal.getFirstExpression()).getXPath().toString());
    assertEquals("highway", ((TLcdOGCLiteral) equal.getSecondExpression()).getValue());
    Stroke2 lineStroke = (Stroke2) ((ILcdDataObject) highways.getSymbolizer(0)).getValue("Stroke");
    assertEquals("#FF0000", text(lineStroke.getParameter("stroke")));
    assertEquals("3", text(lineStroke.getParameter("stroke-width")));

    // else rule with a polygon symbolizer
    Rule otherwise = style.getRule(1);
    assertEquals(Boolean.TRUE, otherwise.getValue("Filter_ElseFilter"));
    ILcdDataObject polygon = (ILcdDataObject) otherwise.getSymbolizer(0);
    assertEquals("#00FF00", text(((CssFillStyle) polygon.getValue("Fill")).getCssParameter("fill")));
    assertEquals("#000000", text(((Stroke2) polygon.getValue("Stroke")).getParameter("stroke")));

    // a point with a mark, and a text symbolizer
    Rule points = style.getRule(2);
    assertEquals(2, points.getSymbolizerCount());
    ILcdDataObject graphic = (ILcdDataObject) ((ILcdDataObject) points.getSymbolizer(0)).getValue("Graphic");
    Mark mark = (Mark) first(graphic.getValue("Graphic"));
    assertEquals("circle", text((Expression) mark.getValue("WellKnownName")));
    assertEquals("#FFFF00", text(((CssFillStyle) mark.getValue("Fill")).getCssParameter("fill")));
    assertEquals("6", text((Expression) graphic.getValue("Size")));
    ILcdDataObject text = (ILcdDataObject) points.getSymbolizer(1);
    Expression label = (Expression) text.getValue("Label");
    assertEquals("name", ((TLcdOGCPropertyName) label.getContent(0)).getXPath().toString());
    assertEquals("12", text(((ILcdDataObject) text.getValue("Font")).getValue("CssParameter"), "font-size"));
  }

  @Test
  public void aScaleDenominatorThatIsNoNumberFailsWithAnIOException() {
    String rule = "<FeatureTypeStyle xmlns=\"http://www.opengis.net/sld\"><Rule>"
                  + "<MinScaleDenominator>large</MinScaleDenominator></Rule></FeatureTypeStyle>";
    try {
      SLDFeatureTypeStyleReader.decodeFeatureTypeStyle(rule);
      fail("a scale denominator that is no number was decoded");
    } catch (IOException e) {
      assertTrue(e.getCause() instanceof XMLStreamException);
      assertTrue(e.getMessage(), e.getMessage().contains("Invalid Double value 'large'"));
    }
  }
}
