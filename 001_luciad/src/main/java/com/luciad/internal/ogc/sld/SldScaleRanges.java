package com.luciad.internal.ogc.sld;

import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.util.TLcdInterval;
import com.luciad.util.TLcdPair;
import com.luciad.view.ScaleRanges;
import com.luciad.view.ScaleRangesBuilder;

import java.util.List;

/**
 * Scale extents of a FeatureTypeStyle, split into body and label (text) symbolizers, plus each
 * rule's range and filter. The list is kept and returned as passed in.
 */
public final class SldScaleRanges {
  private final boolean bodyStylesPresent;
  private final boolean labelStylesPresent;
  private final double bodyMinScale;
  private final double bodyMaxScale;
  private final double labelMinScale;
  private final double labelMaxScale;
  private final List<TLcdPair<TLcdInterval, TLcdOGCFilter>> scaleRanges;

  SldScaleRanges( boolean bodyStylesPresent, double bodyMinScale, double bodyMaxScale, boolean labelStylesPresent, double labelMinScale, double labelMaxScale, List<TLcdPair<TLcdInterval, TLcdOGCFilter>> scaleRanges ) {
    this.bodyStylesPresent = bodyStylesPresent;
    this.bodyMinScale = bodyMinScale;
    this.bodyMaxScale = bodyMaxScale;
    this.labelStylesPresent = labelStylesPresent;
    this.labelMinScale = labelMinScale;
    this.labelMaxScale = labelMaxScale;
    this.scaleRanges = scaleRanges;
  }

  /**
   * Returns whether any body symbolizers are present
   *
   * @return whether any body symbolizers are present
   */
  public boolean isBodyStylesPresent() {
    return bodyStylesPresent;
  }

  /**
   * Returns whether any label symbolizers are present
   *
   * @return whether any label symbolizers are present
   */
  public boolean isLabelStylesPresent() {
    return labelStylesPresent;
  }

  /**
   * Returns the minimum scale that causes body style elements to be visible
   *
   * @return the minimum scale that causes body style elements to be visible
   */
  public double getBodyMinScale() {
    // Unset extents hold Double.MAX_VALUE or 0.0, so these getters refuse them instead of
    // returning those values.
    if ( !isBodyStylesPresent() ) {
      throw new UnsupportedOperationException( "Only call this method when isBodyStylesPresent returns true" );
    }
    return bodyMinScale;
  }

  /**
   * Returns the maximum scale that causes body style elements to be visible
   *
   * @return the maximum scale that causes body style elements to be visible
   */
  public double getBodyMaxScale() {
    if ( !isBodyStylesPresent() ) {
      throw new UnsupportedOperationException( "Only call this method when isBodyStylesPresent returns true" );
    }
    return bodyMaxScale;
  }

  /**
   * Returns the minimum scale that causes label style elements to be visible
   *
   * @return the minimum scale that causes label style elements to be visible
   */
  public double getLabelMinScale() {
    if ( !isLabelStylesPresent() ) {
      throw new UnsupportedOperationException( "Only call this method when isLabelStylesPresent returns true" );
    }
    return labelMinScale;
  }

  /**
   * Returns the maximum scale that causes label style elements to be visible
   *
   * @return the maximum scale that causes label style elements to be visible
   */
  public double getLabelMaxScale() {
    if ( !isLabelStylesPresent() ) {
      throw new UnsupportedOperationException( "Only call this method when isLabelStylesPresent returns true" );
    }
    return labelMaxScale;
  }

  /**
   * Returns all individual rules labeled with the scale range of the rule as well as the filter.
   *
   * @return all individual rules labeled with the scale range of the rule as well as the filter.
   */
  public List<TLcdPair<TLcdInterval, TLcdOGCFilter>> getScaleRanges() {
    // This is the same list object given to the constructor; changes made through it affect
    // toViewRanges.
    return scaleRanges;
  }

  /**
   * Each rule interval is inverted into a view scale range. A rule from 1000 to 50000 becomes
   * 1/50000 = 0.00002 up to 1/1000 = 0.001.
   */
  final ScaleRanges toViewRanges() {
    ScaleRangesBuilder builder = ScaleRanges.builder().defaultCondition( ScaleRanges.DEFAULT_CONDITION );
    getScaleRanges().forEach( rule -> {
      TLcdInterval range = rule.getKey();
      // An unbounded maximum (MAX_VALUE or infinite) becomes a lower bound of 0. A minimum of 0
      // becomes an upper bound of Double.MAX_VALUE.
      double min = range.getMax() == Double.MAX_VALUE || Double.isInfinite( range.getMax() ) ? 0.0 : ( 1d / range.getMax() + Double.MIN_VALUE );
      double max = range.getMin() == 0.0 ? Double.MAX_VALUE : ( 1d / range.getMin() );
      TLcdOGCFilter filter = rule.getValue();
      // A rule without a filter adds its range with a null condition.
      builder.add( min, max, filter == null ? null : filter.getCondition() );
    } );
    return builder.build();
  }
}
