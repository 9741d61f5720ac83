package com.luciad.internal.ogc.sld;

import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.PolygonSymbolizer2;
import com.luciad.ogc.sld.style.Rule;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.util.TLcdInterval;
import com.luciad.util.TLcdPair;
import com.luciad.view.ScaleRanges;

import java.util.ArrayList;
import java.util.List;

public final class SldStyleBounds {

  private SldStyleBounds() {
  }

  /**
   * SldScaleRanges.toViewRanges inverts the rule scale values into view scales.
   */
  public static ScaleRanges toViewRanges( FeatureTypeStyle style ) {
    SldScaleRanges sldScaleRanges = toScaleRanges( style );
    if ( sldScaleRanges == null ) {
      //no rules in style -> display nothing
      return ScaleRanges.builder().defaultCondition( null ).build();
    }
    return sldScaleRanges.toViewRanges();
  }

  /**
   * Returns null when the style has no rules. The minimums start at Double.MAX_VALUE and the
   * maximums at 0.0, so the first matching rule sets them. Without a matching rule they keep these
   * values, and only the presence flags tell them apart.
   */
  public static SldScaleRanges toScaleRanges( FeatureTypeStyle style ) {
    if ( style.getRuleCount() == 0 ) {
      //there are no rules.
      return null;
    }
    double bodyMinScale = Double.MAX_VALUE;
    double labelMinScale = Double.MAX_VALUE;
    double bodyMaxScale = 0.0;
    double labelMaxScale = 0.0;

    boolean bodyStylePresent = false;
    boolean labelStylePresent = false;

    List<TLcdPair<TLcdInterval, TLcdOGCFilter>> ranges = new ArrayList<>();
    for ( int i = 0; i < style.getRuleCount(); i++ ) {
      Rule rule = style.getRule( i );
      double min = rule.getMinScale();
      double max = rule.getMaxScale();

      // A rule with both text and other symbolizers widens both ranges. A rule without
      // symbolizers widens neither but still adds an entry to the list.
      if ( hasBodyStyle( rule ) ) {
        bodyStylePresent = true;
        bodyMinScale = Double.min( min, bodyMinScale );
        bodyMaxScale = Double.max( max, bodyMaxScale );
      }
      if ( hasLabelStyle( rule ) ) {
        labelStylePresent = true;
        labelMinScale = Double.min( min, labelMinScale );
        labelMaxScale = Double.max( max, labelMaxScale );
      }

      ranges.add( new TLcdPair<>( new TLcdInterval( min, max ), rule.getFilter() ) );
    }
    return new SldScaleRanges( bodyStylePresent, bodyMinScale, bodyMaxScale, labelStylePresent, labelMinScale, labelMaxScale, ranges );
  }

  /**
   * Any symbolizer that is not a PolygonSymbolizer2 (a text symbolizer) counts as a body.
   */
  private static boolean hasBodyStyle( Rule rule ) {
    for ( int i = 0; i < rule.getSymbolizerCount(); i++ ) {
      SldElementBase symbolizer = rule.getSymbolizer( i );
      if ( !isLabelStyle( symbolizer ) ) {
        return true;
      }
    }
    return false;
  }

  private static boolean hasLabelStyle( Rule rule ) {
    for ( int i = 0; i < rule.getSymbolizerCount(); i++ ) {
      SldElementBase symbolizer = rule.getSymbolizer( i );
      if ( isLabelStyle( symbolizer ) ) {
        return true;
      }
    }
    return false;
  }

  private static boolean isLabelStyle( SldElementBase symbolizer ) {
    return symbolizer instanceof PolygonSymbolizer2;
  }
}
