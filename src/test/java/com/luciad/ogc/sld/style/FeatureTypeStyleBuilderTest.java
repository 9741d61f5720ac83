/*
 * Builds feature type styles through the fluent builders and checks what the built model holds.
 * Each ruleBuilder() opens a rule that its own build() closes back into the style builder, and
 * each symbolizer or graphic builder's build() likewise returns to its parent, so the nesting of
 * build() calls mirrors the style, rule, symbolizer and graphic tree. The tests read values back
 * as strings and check that a point geometry expression is written as an ogc:PropertyName, both
 * with the style's own version and after setVersion("1.0.0"). They also check that setting a
 * geometry twice is refused.
 */
package com.luciad.ogc.sld.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.sld.binding.SldWriter;

import java.awt.Color;

import org.junit.Test;

/**
 * Styles built in code with the feature type style, rule and symbolizer builders.
 */
public class FeatureTypeStyleBuilderTest {

  @Test
  public void buildsRulesWithEachKindOfSymbolizer() {
    // Rules keep the order of their ruleBuilder() calls, so indices 0 to 3 below are the road
    // line, else polygon, circle point and text rules.
    FeatureTypeStyle style = FeatureTypeStyle.newBuilder().setName("roads")
        .ruleBuilder()
          .setFilterCondition(TLcdOGCFilterFactory.eq(TLcdOGCFilterFactory.property("type"), TLcdOGCFilterFactory.literal("highway")))
          .setMaxScaleDenominator(50000)
          .lineSymbolizer().setStrokeColor(Color.RED).setStrokeWidth(3).build()
          .build()
        .ruleBuilder().setElseFilter()
          .polygonSymbolizer().fillColor(Color.GREEN).strokeColor(Color.BLACK).build()
          .build()
        .ruleBuilder()
          .pointSymbolizer().graphicBuilder().addSimpleMark(Mark.CIRCLE, Color.BLACK, Color.YELLOW).setSize(12).build().build()
          .build()
        .ruleBuilder()
          .textSymbolizer().setLabel(TLcdOGCFilterFactory.property("name")).setFontSize(14).setHaloRadius(2).build()
          .build()
        .build();

    assertEquals("roads", style.getName());
    assertEquals(4, style.getRuleCount());

    Rule roads = style.getRule(0);
    // setMaxScaleDenominator(50000) is read back through getMaxScale, and the delta of 0 demands
    // the exact value.
    assertEquals(50000, roads.getMaxScale(), 0);
    assertTrue(roads.getFilter().toString().contains("highway"));
    LineSymbolizer line = (LineSymbolizer) roads.getSymbolizer(0);
    // Colours are read back as uppercase #RRGGBB hex, so Color.RED becomes #FF0000, and the
    // integer width 3 comes back as the double text 3.0.
    assertEquals("#FF0000", line.getDescriptor().getParameter("stroke").toString());
    assertEquals("3.0", line.getDescriptor().getParameter("stroke-width").toString());

    Rule other = style.getRule(1);
    // setElseFilter leaves the rule without a filter and sets the flag that isFlagSet reports.
    assertTrue(other.isFlagSet());
    assertNull(other.getFilter());
    PolygonSymbolizer polygon = (PolygonSymbolizer) other.getSymbolizer(0);
    assertEquals("#00FF00", polygon.getStroke().getCssParameter("fill").toString());
    assertEquals("#000000", polygon.getGeometry().getParameter("stroke").toString());

    // The point symbolizer is read through the Label type, and its graphic's size 12 comes back
    // from getStroke() as the text 12.0.
    Label point = (Label) style.getRule(2).getSymbolizer(0);
    Graphic graphic = point.getLegend();
    assertEquals("12.0", graphic.getStroke().toString());
    assertEquals(Mark.CIRCLE, ((Mark) graphic.getElementAt(0)).getUnit().toString());

    // The label expression prints as propertyName(name); the font size keeps the integer form 14
    // while the halo radius 2 is printed as 2.0.
    PolygonSymbolizer2 text = (PolygonSymbolizer2) style.getRule(3).getSymbolizer(0);
    assertEquals("propertyName(name)", text.getOpacity().toString());
    assertEquals("14", text.getShading().getParameter(Font2.PARAM_FONT_SIZE).toString());
    assertEquals("2.0", text.getVendorOption().getName().toString());
  }

  @Test
  public void buildsARasterSymbolizerWithAColorMap() {
    // Rule.builder() makes a rule on its own, without an enclosing style builder.
    Rule rule = Rule.builder()
        .rasterSymbolizer().opacity(0.5).gammaValue(1.5)
          .addColorMapEntry(Color.BLUE, 0).addColorMapEntry(Color.RED, 100).build()
        .build();
    RasterSymbolizer raster = (RasterSymbolizer) rule.getSymbolizer(0);
    assertEquals("0.5", raster.getOpacity().toString());
    assertEquals(1.5, raster.getContrastEnhancement().getHaloOpacity(), 0);
    ColorMap colorMap = raster.getColorMap();
    // Each addColorMapEntry adds one entry in call order, so entry 1 is the red one at quantity
    // 100.
    assertEquals(2, colorMap.getEntryCount());
    assertEquals(Color.RED, colorMap.getEntry(1).getColor());
    assertEquals(100, colorMap.getEntry(1).getWidth(), 0);
  }

  @Test
  public void aPointGeometryGivenAsAPropertyNameExpressionIsWrittenAsAPropertyName() throws Exception {
    FeatureTypeStyle style = FeatureTypeStyle.newBuilder()
        .ruleBuilder()
          .pointSymbolizer().setGeometryExpression(TLcdOGCFilterFactory.property("location")).build()
          .build()
        .build();

    String se = SldWriter.toXmlString(style);
    assertTrue(se, se.contains("<Geometry><ogc:PropertyName>location</ogc:PropertyName></Geometry>"));
    // setVersion changes how the same style object is written by the next toXmlString call, here
    // adding the sld prefix to Geometry.
    style.setVersion("1.0.0");
    String sld = SldWriter.toXmlString(style);
    assertTrue(sld, sld.contains("<sld:Geometry><ogc:PropertyName>location</ogc:PropertyName></sld:Geometry>"));
  }

  @Test
  public void aSymbolizerPropertySetTwiceIsRefused() {
    try {
      // The second setGeometry must throw before fail is reached; either exception type passes as
      // long as its message names the geometry.
      LineSymbolizer.builder().setGeometry(TLcdOGCFilterFactory.property("a")).setGeometry(TLcdOGCFilterFactory.property("b"));
      fail("expected the builder to refuse a second geometry");
    } catch (IllegalStateException | IllegalArgumentException expected) {
      assertTrue(expected.getMessage().contains("geometry"));
    }
  }
}
