package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.TLcdOGCFilter;

import java.util.ArrayList;
import java.util.List;

import static com.luciad.internal.ogc.sld.model.SldChecks.builderReuseMessage;
import static com.luciad.internal.ogc.sld.model.SldChecks.callOnceMessage;
import static com.luciad.internal.ogc.sld.model.SldChecks.callOrderMessage;
import static com.luciad.internal.ogc.sld.model.SldChecks.checkFalse;
import static com.luciad.internal.ogc.sld.model.SldChecks.checkIsNull;
import static com.luciad.internal.ogc.sld.model.SldChecks.checkNotNull;
import static com.luciad.internal.ogc.sld.model.SldChecks.notNullMessage;

/**
 * Collects the filter, scale range and symbolizers of one Rule and hands the finished Rule to a
 * converter that decides the result type T.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class RuleBuilder<T> {
  // Package-private so the symbolizer appenders can add to it directly; their additions skip the
  // null check in addSymbolizer.
  final List<SldElementBase> symbolizers = new ArrayList<SldElementBase>();
  // Tri-state: null means not set, and setElseFilter only ever stores true.
  private Boolean elseFilter = null;
  private TLcdOGCFilter filter;
  private Double minScaleDenominator;
  private Double maxScaleDenominator;
  // Maps the finished Rule to T, for example an identity function for a standalone Rule or an
  // appender for a parent builder.
  private Converter<T, Rule> converter;
  private boolean built = false;

  RuleBuilder(Converter<T, Rule> converter) {
    this.converter = converter;
  }

  /**
   * Sets a filter. You cannot combine this with an else filter, or call this more than once.
   */
  public RuleBuilder<T> setFilter(TLcdOGCFilter filter) {
    // The three checks run before any field changes, so a rejected call leaves the builder as it
    // was.
    checkNotNull(filter, notNullMessage("filter"));
    checkIsNull(this.filter, callOnceMessage("filter"));
    // Filter and else filter exclude each other whichever is set first.
    checkIsNull(elseFilter, callOrderMessage("filter", "elseFilter"));
    this.filter = filter;
    return this;
  }

  /**
   * Sets a filter based on the given ILcdOGCCondition. You cannot combine this with an else filter,
   * or call this more than once.
   */
  public RuleBuilder<T> setFilterCondition(ILcdOGCCondition filterCondition) {
    checkNotNull(filterCondition, notNullMessage("filter condition"));
    checkIsNull(filter, callOnceMessage("filter"));
    checkIsNull(elseFilter, callOrderMessage("filter", "elseFilter"));
    // Wraps the condition exactly like setFilter would store a prebuilt filter, and is subject to
    // the same once-only rule.
    this.filter = new TLcdOGCFilter(filterCondition);
    return this;
  }

  /**
   * Explicitly makes this rule an else filter. You cannot combine this with an ordinary filter.
   */
  public RuleBuilder<T> setElseFilter() {
    // Mirrors the checks in setFilter: fails if a filter is set or this was already called.
    checkIsNull(filter, callOrderMessage("elseFilter", "filter"));
    checkIsNull(elseFilter, callOnceMessage("elseFilter"));
    this.elseFilter = true;
    return this;
  }

  /**
   * Starts a line symbolizer for this Rule.
   *
   * @return a builder whose result is added to this Rule as a symbolizer.
   */
  public LineSymbolizerBuilder<RuleBuilder<T>> lineSymbolizer() {
    // The appender adds the finished symbolizer to this builder and returns it, so chaining
    // continues on the rule.
    return new LineSymbolizerBuilder<RuleBuilder<T>>(new LineSymbolizerAppender(this));
  }

  /**
   * Starts a point symbolizer for this Rule.
   *
   * @return a builder whose result is added to this Rule as a symbolizer.
   */
  public PointSymbolizerBuilder<RuleBuilder<T>> pointSymbolizer() {
    return new PointSymbolizerBuilder<RuleBuilder<T>>(new PointSymbolizerAppender(this));
  }

  /**
   * Starts a text symbolizer for this Rule.
   *
   * @return a builder whose result is added to this Rule as a symbolizer.
   */
  public TextSymbolizerBuilder<RuleBuilder<T>> textSymbolizer() {
    return new TextSymbolizerBuilder<RuleBuilder<T>>(new TextSymbolizerAppender(this));
  }

  /**
   * Starts a raster symbolizer for this Rule.
   *
   * @return a builder whose result is added to this Rule as a symbolizer.
   */
  public RasterSymbolizerBuilder<RuleBuilder<T>> rasterSymbolizer() {
    return new RasterSymbolizerBuilder<RuleBuilder<T>>(new RasterSymbolizerAppender(this));
  }

  /**
   * Starts a polygon symbolizer for this Rule.
   *
   * @return a builder whose result is added to this Rule as a symbolizer.
   */
  public PolygonSymbolizerBuilder<RuleBuilder<T>> polygonSymbolizer() {
    return new PolygonSymbolizerBuilder<RuleBuilder<T>>(new PolygonSymbolizerAppender(this));
  }

  /**
   * Adds a custom symbolizer to this Rule.
   */
  public RuleBuilder<T> addSymbolizer(SldElementBase symbolizer) {
    // Null is rejected here so build never copies a null child into the Rule.
    checkNotNull(symbolizer, notNullMessage("symbolizer"));
    symbolizers.add(symbolizer);
    return this;
  }

  /**
   * Sets the minScaleDenominator for this rule. The minScaleDenominator must be greater than or
   * equal to 0.
   */
  public RuleBuilder<T> setMinScaleDenominator(double minScaleDenominator) {
    // Zero is accepted; only negative values fail. The two denominators are not compared with each
    // other.
    checkFalse(minScaleDenominator < 0.0, "The minScaleDenominator must not be negative");
    // Each denominator can be set once; a second call fails even with the same value.
    checkIsNull(this.minScaleDenominator, callOnceMessage("minScaleDenominator"));
    this.minScaleDenominator = minScaleDenominator;
    return this;
  }

  /**
   * Sets the maxScaleDenominator for this rule. The maxScaleDenominator must be greater than or
   * equal to 0.
   */
  public RuleBuilder<T> setMaxScaleDenominator(double maxScaleDenominator) {
    checkFalse(maxScaleDenominator < 0.0, "The maxScaleDenominator must not be negative");
    checkIsNull(this.maxScaleDenominator, callOnceMessage("maxScaleDenominator"));
    this.maxScaleDenominator = maxScaleDenominator;
    return this;
  }

  /**
   * Builds this Rule and returns the finished object.
   * You cannot call this method without adding at least one symbolizer. You cannot call this method
   * more than once.
   */
  public T build() {
    // The empty check comes before the reuse check, so a builder without symbolizers fails without
    // being marked as built.
    checkFalse(symbolizers.isEmpty(), "You cannot build a rule without symbolizers. Use the " +
        "add*Symbolizer methods to add at least one symbolizer.");
    checkFalse(built, builderReuseMessage());
    // Marked as built before the Rule is assembled, so a failing converter still makes the builder
    // unusable.
    built = true;
    Rule result = new Rule();
    // Symbolizers keep the order in which they were added.
    result.getChildren().addAll(symbolizers);
    // Unset scale denominators leave the Rule's own values untouched.
    if (maxScaleDenominator != null) {
      result.setMaxScale(maxScaleDenominator);
    }
    if (minScaleDenominator != null) {
      result.setMinScale(minScaleDenominator);
    }
    // At most one branch can apply, because the setters keep filter and else filter exclusive.
    if (filter != null) {
      result.setFilter(filter);
    } else if (elseFilter != null) {
      result.setEnabledFlag(elseFilter);
    }
    // The converter decides what the caller gets back, for example the parent builder when this
    // rule is nested.
    return converter.convert(result);
  }
}
