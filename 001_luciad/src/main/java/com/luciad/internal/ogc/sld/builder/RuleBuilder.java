/*
 * Collects rules into a single FeatureTypeStyle without registering it anywhere. Each begin or
 * with method starts a fresh stack holding a negation flag, sets the scale fields, and returns a
 * NestedBuilder whose build ends in endRule. endRule pops the finished rule, applies the scales
 * and appends the rule. Because the stack and the scales are fields, one rule must end before the
 * next begins; buildRule then wraps every collected rule.
 */
package com.luciad.internal.ogc.sld.builder;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.Rule;

import java.util.ArrayList;
import java.util.List;

public class RuleBuilder implements Producer<RuleBuilder> {

  private TLcdDataType dataType;
  private List<Rule> rules;
  private BuilderContext stack;
  private Double minScale;
  private Double maxScale;

  RuleBuilder(TLcdDataType aDataType) {
    dataType = aDataType;
    rules = new ArrayList<Rule>(1);
  }

  public RuleBuilder() {
    // With no data type, the resulting style gets no name or feature type name.
    dataType = null;
    rules = new ArrayList<Rule>(1);
  }

  public NestedBuilder<RuleBuilder, RuleBuilder> beginRule() {
    return openRule(false);
  }

  public NestedBuilder<RuleBuilder, RuleBuilder> beginRuleOfType(TLcdDataType aType) {
    // Raw type: withType is applied to the freshly opened rule before it is returned.
    NestedBuilder step = openRule(false);
    step.withType(aType);
    return step;
  }

  private NestedBuilder<RuleBuilder, RuleBuilder> openRule(boolean aNegated) {
    stack = new BuilderContext(dataType);
    stack.push(aNegated);
    maxScale = null;
    minScale = null;
    return new NestedBuilder<RuleBuilder, RuleBuilder>(this, stack);
  }

  /**
   * The arguments are max first, then min.
   */
  public NestedBuilder<RuleBuilder, RuleBuilder> withScaleRange(double aMaxScale, double aMinScale) {
    return beginScaleRange(false, aMaxScale, aMinScale);
  }

  private NestedBuilder<RuleBuilder, RuleBuilder> beginScaleRange(boolean aNegated, double aMaxScale,
                                                                  double aMinScale) {
    stack = new BuilderContext(dataType);
    stack.push(aNegated);
    maxScale = aMaxScale;
    minScale = aMinScale;
    return new NestedBuilder<RuleBuilder, RuleBuilder>(this, stack);
  }

  public NestedBuilder<RuleBuilder, RuleBuilder> withScaleLimit(ScaleLimitType aLimitType, double aScale) {
    return beginScaleLimit(false, aLimitType, aScale);
  }

  private NestedBuilder<RuleBuilder, RuleBuilder> beginScaleLimit(boolean aNegated, ScaleLimitType aLimitType,
                                                                  double aScale) {
    stack = new BuilderContext(dataType);
    stack.push(aNegated);
    maxScale = null;
    minScale = null;
    // Only the chosen bound is set; e.g. MAX with 5000 gives a rule with max scale 5000 and no min
    // scale.
    switch (aLimitType) {
      case MIN:
        minScale = aScale;
        break;
      case MAX:
        maxScale = aScale;
        break;
    }
    return new NestedBuilder<RuleBuilder, RuleBuilder>(this, stack);
  }

  public FeatureTypeStyle buildRule() {
    // Can be called again; the rule list is kept, so later calls also include every earlier rule.
    return createRule(dataType, rules);
  }

  protected FeatureTypeStyle createRule(TLcdDataType aDataType, List<Rule> aRules) {
    FeatureTypeStyle root = new FeatureTypeStyle();
    // Both names come from the data type name, and rules keep the order in which endRule added
    // them.
    if (aDataType != null) {
      root.setName(aDataType.getName());
      root.setFeatureTypeName(aDataType.getName());
    }
    for (Rule rule : aRules) {
      root.addRule(rule);
    }
    return root;
  }

  public RuleBuilder endRule() {
    Rule rule = (Rule)stack.pop();
    boolean negated = false;
    // The guard allows a stack that holds only the rule.
    if (!stack.isEmpty()) {
      negated = (Boolean)stack.pop();
    }
    if (minScale != null) {
      rule.setMinScale(minScale);
    }
    if (maxScale != null) {
      rule.setMaxScale(maxScale);
    }

    rules.add(rule);
    return this;
  }

  @Override
  public RuleBuilder build() {
    return endRule();
  }

}
