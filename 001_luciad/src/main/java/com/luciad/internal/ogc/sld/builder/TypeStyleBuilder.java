/*
 * Collects the rules for one data type and, on finish, turns them into a StyleDefinition
 * registered with its StyleRegistry. Each open method creates a fresh BuilderContext with a
 * negation flag at the bottom, sets the scale fields, and returns a NestedBuilder whose build ends
 * in endRule. The flag decides whether the rule goes to the normal list or the negated list. Since
 * the stack and the scales are fields, one rule must end before the next begins. Only normal rules
 * get the symbolizer from the lookup.
 */
package com.luciad.internal.ogc.sld.builder;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.FilterCondition;
import com.luciad.ogc.filter.model.LiteralFactory;
import com.luciad.ogc.sld.style.PolygonSymbolizer2;
import com.luciad.ogc.sld.style.Rule;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class TypeStyleBuilder implements Producer {

  private StyleRegistry registry;
  private TLcdDataType dataType;
  private List<Rule> rules;
  private List<Rule> negatedRules;
  /**
   * Passed to register, where it selects the GxyStyleModel built with the registry's panels.
   */
  private boolean overwrite = false;
  private BuilderContext stack;
  private Double minScale;
  private Double maxScale;
  private final SymbolizerLookup symbolizerLookup;

  TypeStyleBuilder(StyleRegistry aRegistry, TLcdDataType aDataType, SymbolizerLookup aSymbolizerLookup,
                   boolean aOverwrite) {
    registry = aRegistry;
    dataType = aDataType;
    symbolizerLookup = aSymbolizerLookup;
    rules = new ArrayList<Rule>(1);
    negatedRules = new ArrayList<Rule>(1);
    overwrite = aOverwrite;
  }

  public NestedBuilder<TypeStyleBuilder, TypeStyleBuilder> beginNegatedRule() {
    return openRule(true);
  }

  public NestedBuilder<TypeStyleBuilder, TypeStyleBuilder> withScaleLimit(ScaleLimit aStyle, double aScale) {
    // Unlike withScaleBound, this opens a negated rule.
    return beginScaleLimit(true, aStyle, aScale);
  }

  public NestedBuilder<TypeStyleBuilder, TypeStyleBuilder> beginRule() {
    return openRule(false);
  }

  public NestedBuilder<TypeStyleBuilder, TypeStyleBuilder> beginRuleOfType(TLcdDataType aType) {
    NestedBuilder step = openRule(false);
    step.withType(aType);
    return step;
  }

  private NestedBuilder<TypeStyleBuilder, TypeStyleBuilder> openRule(boolean aNegated) {
    stack = new BuilderContext(dataType);
    stack.push(aNegated);
    maxScale = null;
    minScale = null;
    return new NestedBuilder<TypeStyleBuilder, TypeStyleBuilder>(this, stack);
  }

  public NestedBuilder<TypeStyleBuilder, TypeStyleBuilder> withScaleRange(double aMaxScale, double aMinScale) {
    return beginScaleRange(false, aMaxScale, aMinScale);
  }

  private NestedBuilder<TypeStyleBuilder, TypeStyleBuilder> beginScaleRange(boolean aNegated, double aMaxScale,
                                                                            double aMinScale) {
    stack = new BuilderContext(dataType);
    stack.push(aNegated);
    maxScale = aMaxScale;
    minScale = aMinScale;
    return new NestedBuilder<TypeStyleBuilder, TypeStyleBuilder>(this, stack);
  }

  public NestedBuilder<TypeStyleBuilder, TypeStyleBuilder> withScaleBound(ScaleLimit aStyle,
                                                                          double aScale) {
    // Opens a normal rule bounded only on the chosen side.
    return beginScaleLimit(false, aStyle, aScale);
  }

  private NestedBuilder<TypeStyleBuilder, TypeStyleBuilder> beginScaleLimit(boolean aNegated, ScaleLimit aStyle,
                                                                            double aScale) {
    stack = new BuilderContext(dataType);
    stack.push(aNegated);
    maxScale = null;
    minScale = null;
    // E.g. MIN with 2000 sets min scale 2000 and leaves max scale unset.
    switch (aStyle) {
      case MIN:
        minScale = aScale;
        break;
      case MAX:
        maxScale = aScale;
        break;
    }
    return new NestedBuilder<TypeStyleBuilder, TypeStyleBuilder>(this, stack);
  }

  public TypeStyleBuilder withSquareMarker(double aMinZoom, Color aFillColor) {
    // Adds and ends a whole rule, a size-2 square mark shown from min scale aMinZoom, then returns
    // this builder for the next rule.
    return withScaleBound(ScaleLimit.MIN, aMinZoom)
            .startFilter()
            .addWellKnownMark("square", null, aFillColor, 2, false)
            .finish();
  }

  public TypeStyleBuilder addFilteredRule(FilterCondition aFilter, double aMaxZoom, Color aFillColor,
                                          PolygonSymbolizer2 aPolygonSymbolizer,
                                          TLcdDataProperty... aProperties) {
    // Goes through withScaleLimit, so this rule lands in the negated list and gets no lookup
    // symbolizer.
    return withScaleLimit(ScaleLimit.MAX, aMaxZoom)
            .withExpression(aFilter)
            .endFilter()
            .addCheckerboard(aFillColor, aProperties)
            .addRule(aPolygonSymbolizer)
            .finish();
  }

  public TypeStyleBuilder addPropertyRule(double aMaxZoom, TLcdDataProperty aProperty,
                                          Object aValue, TLcdDataProperty... aProperties) {
    // The filter is aProperty equal to the literal text of aValue, e.g. 3 becomes "3". aValue must
    // not be null, and this rule is also negated.
    return withScaleLimit(ScaleLimit.MAX, aMaxZoom)
            .withProperties(aProperty)
            .withPredicate(LiteralFactory.createLiteral(aValue.toString()))
            .endFilter()
            .addPolygon(null, null, true, aProperties)
            .finish();
  }

  public StyleRegistry finish() {
    // Calling finish again rebuilds from the same Rule objects, so the lookup symbolizer is
    // appended to them once more.
    StyleDefinition fts = createFeatureTypeStyle(dataType, rules, negatedRules);
    registry.register(dataType, fts, overwrite);
    return registry;
  }

  public TypeStyleBuilder endRule() {
    // The stack holds the built rule on top of the negation flag of the rule.
    Rule rule = (Rule) stack.pop();
    boolean negated = false;
    // The guard allows a stack that holds only the rule; the flag then stays false.
    if (!stack.isEmpty()) {
      negated = (Boolean) stack.pop();
    }
    if (minScale != null) {
      rule.setMinScale(minScale);
    }
    if (maxScale != null) {
      rule.setMaxScale(maxScale);
    }
    if (negated) {
      negatedRules.add(rule);
    } else {
      rules.add(rule);
    }
    return this;
  }

  protected StyleDefinition createFeatureTypeStyle(TLcdDataType aDataType, List<Rule> aRules,
                                                   List<Rule> aNegatedRules) {
    StyleDefinition featureTypeStyle = new StyleDefinition();
    // The data type must be non-null, since both names are read from it.
    featureTypeStyle.setName(aDataType.getName());
    featureTypeStyle.setFeatureTypeName(aDataType.getName());
    for (Rule rule : aRules) {
      // The lookup is asked once per normal rule, and a null answer leaves the rule unchanged.
      if (symbolizerLookup != null) {
        PolygonSymbolizer2 polygonSymbolizer = symbolizerLookup.symbolizerFor(aDataType);
        if (polygonSymbolizer != null) {
          rule.addSymbolizer(polygonSymbolizer);
        }
      }

      featureTypeStyle.addRule(rule);
    }
    // Negated rules are added as they are, without the lookup symbolizer.
    for (Rule rule : aNegatedRules) {
      featureTypeStyle.addNegatedRule(rule);
    }
    return featureTypeStyle;
  }

  @Override
  public Object build() {
    // Lets NestedBuilder.build finish the rule by calling endRule on this parent.
    return endRule();
  }

}
