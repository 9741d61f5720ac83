/*
 * Builds a feature type style through the rule builder chain and reads it back. It checks the
 * filter condition, the scale bounds and four symbolizers, each found by an index that follows the
 * order of the add calls.
 */
package com.luciad.internal.ogc.sld.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.Label;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.Rule;

import java.awt.Color;

import org.junit.Test;

/**
 * Builds a feature type style in code through the internal rule builder chain: a scale-limited
 * rule with a filter and three symbolizers.
 */
public class RuleBuilderTest {

  @Test
  public void buildsFilteredScaleRangeRuleWithSymbolizers() {
    // The condition is kind = 'lake'; the rule must keep this very instance, as the assertSame
    // below checks.
    ILcdOGCCondition condition = TLcdOGCFilterFactory.eq(TLcdOGCFilterFactory.property("kind"),
                                                         TLcdOGCFilterFactory.literal("lake"));
    // The larger value is passed first: the asserts below read 50000 as the maximum and 1000 as
    // the minimum scale. endFilter returns from the filter part to the symbolizer calls, and
    // finish then buildRule yield a style with one rule.
    FeatureTypeStyle style = new RuleBuilder()
        .withScaleRange(50000, 1000)
        .withExpression(condition)
        .endFilter()
        .addPolygon(Color.BLACK, new Color(255, 0, 0, 128), false)
        .addPoint(Color.BLUE)
        .addCross(Color.GREEN, Color.WHITE)
        .addPolygonFill(Color.RED, Color.BLUE)
        .finish()
        .buildRule();

    assertEquals(1, style.getRuleCount());
    Rule rule = style.getRule(0);
    assertSame(condition, rule.getFilter().getCondition());
    assertEquals(1000, rule.getMinScale(), 0);
    assertEquals(50000, rule.getMaxScale(), 0);
    assertEquals(4, rule.getSymbolizerCount());

    PolygonSymbolizer polygon = (PolygonSymbolizer) rule.getSymbolizer(0);
    // translucent fill colours get an explicit fill-opacity; the outline becomes the stroke
    assertEquals(128 / 255f + "f", polygon.getStroke().getCssParameter("fill-opacity").getLiteralPart(0));
    assertTrue(polygon.getGeometry() != null);
    // addPoint yields a LineSymbolizer at index 1, with a descriptor set.
    assertTrue(((LineSymbolizer) rule.getSymbolizer(1)).getDescriptor() != null);
    Label cross = (Label) rule.getSymbolizer(2);
    // addCross gives a Label whose legend holds exactly one element.
    assertEquals(1, cross.getLegend().getElementCount());
    // addPolygonFill takes the fill colour first, then the outline colour
    PolygonSymbolizer filled = (PolygonSymbolizer) rule.getSymbolizer(3);
    assertEquals(StyleUtils.toHexColor(Color.RED), filled.getStroke().getCssParameter("fill").getLiteralPart(0));
    assertEquals(StyleUtils.toHexColor(Color.BLUE), filled.getGeometry().getParameter("stroke").getLiteralPart(0));
  }
}
