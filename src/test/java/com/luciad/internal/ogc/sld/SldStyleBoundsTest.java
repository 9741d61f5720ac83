/*
 * Checks how the rules of a feature type style map to scale ranges: SldScaleRanges gives separate
 * scale denominator ranges for rules with body symbolizers and rules with labels, and ScaleRanges
 * gives one view scale range per rule together with its filter condition. A style without rules
 * has no ranges, and a style with only labels has no body range to ask for.
 */
package com.luciad.internal.ogc.sld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.view.ScaleRanges;

import java.awt.Color;

import org.junit.Test;

/**
 * The scale ranges of a style, as scale denominators and as view scales.
 */
public class SldStyleBoundsTest {

  @Test
  public void rulesGiveBodyAndLabelRangesAndViewScales() {
    ILcdOGCCondition highway = TLcdOGCFilterFactory.eq(TLcdOGCFilterFactory.property("type"), TLcdOGCFilterFactory.literal("highway"));
    // The first rule draws lines for highways up to 1:50000 with no minimum; the second labels all
    // features between 1:10000 and 1:1000000.
    FeatureTypeStyle style = FeatureTypeStyle.newBuilder()
        .ruleBuilder().setFilterCondition(highway).setMaxScaleDenominator(50000)
          .lineSymbolizer().setStrokeColor(Color.RED).build().build()
        .ruleBuilder().setMinScaleDenominator(10000).setMaxScaleDenominator(1000000)
          .textSymbolizer().setLabel(TLcdOGCFilterFactory.property("name")).build().build()
        .build();

    SldScaleRanges ranges = SldStyleBounds.toScaleRanges(style);
    assertTrue(ranges.isBodyStylesPresent());
    // A rule without a minimum denominator reports 0 as its body minimum.
    assertEquals(0, ranges.getBodyMinScale(), 0);
    assertEquals(50000, ranges.getBodyMaxScale(), 0);
    assertTrue(ranges.isLabelStylesPresent());
    assertEquals(10000, ranges.getLabelMinScale(), 0);
    assertEquals(1000000, ranges.getLabelMaxScale(), 0);

    ScaleRanges view = SldStyleBounds.toViewRanges(style);
    assertSame(ScaleRanges.DEFAULT_CONDITION, view.getDefaultCondition());
    assertEquals(2, view.getRanges().size());
    // View scales are the inverses of denominators, so the ends swap: the maximum denominator
    // 50000 gives the minimum scale 1/50000, and the missing minimum gives Double.MAX_VALUE at the
    // top.
    ScaleRanges.Range roads = view.getRanges().get(0);
    assertEquals(1d / 50000, roads.getMinScale(), 1e-15);
    assertEquals(Double.MAX_VALUE, roads.getMaxScale(), 0);
    assertSame(highway, roads.getCondition());
    ScaleRanges.Range labels = view.getRanges().get(1);
    assertEquals(1d / 1000000, labels.getMinScale(), 1e-15);
    assertEquals(1d / 10000, labels.getMaxScale(), 1e-15);
    // The label rule has no filter, so its range carries a null condition.
    assertNull(labels.getCondition());
    // At 1:20000 both rules apply; at 1:5000000 neither does and the default holds.
    assertEquals(2, view.getConditions(1d / 20000).size());
    assertSame(ScaleRanges.DEFAULT_CONDITION, view.getConditions(1d / 5000000).get(0));
  }

  @Test
  public void aStyleWithoutRulesShowsNothing() {
    FeatureTypeStyle empty = new FeatureTypeStyle();
    // With no rules there is no SldScaleRanges at all, while the view ranges are empty and have no
    // default condition.
    assertNull(SldStyleBounds.toScaleRanges(empty));
    ScaleRanges view = SldStyleBounds.toViewRanges(empty);
    assertTrue(view.getRanges().isEmpty());
    assertNull(view.getDefaultCondition());
    // The call must throw UnsupportedOperationException with a message; returning from the catch
    // passes the test, and reaching the AssertionError means nothing was thrown.
    try {
      SldStyleBounds.toScaleRanges(FeatureTypeStyle.newBuilder().ruleBuilder()
          .textSymbolizer().setLabel(TLcdOGCFilterFactory.property("name")).build().build().build()).getBodyMinScale();
    } catch (UnsupportedOperationException expected) {
      assertFalse(expected.getMessage().isEmpty());
      return;
    }
    throw new AssertionError("a style with only labels has no body range");
  }
}
