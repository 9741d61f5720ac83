package com.luciad.ogc.sld.view.gxy;

import com.luciad.internal.ogc.sld.model.CompositeRule;
import com.luciad.internal.ogc.sld.label.RuleCompositePainter;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.Rule;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.util.ILcdCloneable;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to build all different types of painters from a SLD document.
 * A {@link FeatureTypeStyle} will be turned into a {@link FeatureTypeStylePainter}.
 * A {@link Rule} will be turned into a {@link RulePainter}.
 * {@link Symbolizer}s are created by a {@link SymbolizerFactory} and given to the painters.
 * A default implementation is provided by {@link SldPainterFactory}.
 */
public class FeatureStyleBuilder extends PainterFactory implements ILcdCloneable {

  private SymbolizerFactory symbolizerFactory;

  /**
   * Creates a builder that uses a {@link SldPainterFactory} to create the symbolizers.
   */
  public FeatureStyleBuilder() {
    symbolizerFactory = new SldPainterFactory();
  }

  /**
   * There is no null check; a null factory makes createSymbolizer throw NullPointerException.
   */
  public void setSymbolizerFactory(SymbolizerFactory aSymbolizerFactory) {
    symbolizerFactory = aSymbolizerFactory;
  }

  @Override
  public FeatureTypeStyleBase createStyle(FeatureTypeStyle aSldStyle, StyleContext aContext) {
    // loop through the rules and create the painters
    List<RulePainter> painters = new ArrayList<RulePainter>();
    // Rules that yield no painter are skipped, and the order of the remaining rules is kept.
    for (int i = 0; i < aSldStyle.getRuleCount(); i++) {
      RulePainter newPainter = createRule(aSldStyle.getRule(i), aContext);
      if (newPainter != null) {
        painters.add(newPainter);
      }
    }

    // Returns null rather than an empty painter when no rule produced a painter, including when
    // there are no rules at all.
    if (painters.isEmpty()) {
      return null;
    }

    RulePainter[] gxyPainters = painters.toArray(new RulePainter[painters.size()]);

    return new FeatureTypeStylePainter(aSldStyle.getFeatureTypeLocalName(), gxyPainters);
  }

  @Override
  public RulePainter createRule(Rule aSldRule, StyleContext aContext) {
    // Read and populate the symbolizers
    List<Symbolizer> symbolizers = buildSymbolizers(aSldRule, aContext);

    RulePainter result;
    // A composite rule is kept if it has nested painters or symbolizers of its own. A plain rule
    // needs at least one symbolizer.
    if (aSldRule instanceof CompositeRule) {
      CompositeRule crule =(CompositeRule) aSldRule;

      // Recursively build the painters for the nested rules
      List<RulePainter> nestedPainters = buildNestedPainters(aContext, crule.getRules());

      if (nestedPainters.isEmpty() && symbolizers.isEmpty()) {
        return null;
      }

      // Create the painter
      result = buildGroupPainter(crule, nestedPainters, symbolizers, aContext);
    } else {
      if (symbolizers.isEmpty()) {
        return null;
      }

      // Create the painter
      result = buildPainter(aSldRule, symbolizers, aContext);
    }

    // The scale range is copied for both kinds of rule, after the painter has been built.
    result.setMinScale(aSldRule.getMinScale());
    result.setMaxScale(aSldRule.getMaxScale());

    return result;
  }

  private List<Symbolizer> buildSymbolizers(Rule aSldRule, StyleContext aContext) {
    List<Symbolizer> symbolizers = new ArrayList<Symbolizer>();
    // Elements that the factory maps to null are dropped.
    for (int i = 0; i < aSldRule.getSymbolizerCount(); i++) {
      Symbolizer s = createSymbolizer(aSldRule.getSymbolizer(i), aContext);
      if (s != null) {
        symbolizers.add(s);
      }
    }
    return symbolizers;
  }

  private List<RulePainter> buildNestedPainters(StyleContext aContext, List<Rule> aRuleElements) {
    List<RulePainter> nestedPainters = new ArrayList<RulePainter>(aRuleElements.size());
    for (Rule nested : aRuleElements) {
      // Recurses through createRule, so nesting of any depth is built. Nested rules that yield
      // nothing are left out.
      RulePainter newNestedPainter = createRule(nested, aContext);
      if (newNestedPainter != null) {
        nestedPainters.add(newNestedPainter);
      }
    }
    return nestedPainters;
  }

  private RulePainter buildPainter(Rule aSldRule, List<Symbolizer> aSymbolizers, StyleContext aContext) {
    Symbolizer[] symbolizers = aSymbolizers.toArray(new Symbolizer[aSymbolizers.size()]);

    // Create the painter
    if (aSldRule.isFlagSet()) {
      return new RulePainter2(true, symbolizers);
    } else {
      if (aSldRule.getFilter() != null) {
        return new RulePainter2(aContext.getExpressionFactory().createFilter(aSldRule.getFilter(),
                                                                                                      aContext.getTransformer()), symbolizers);
      } else {
        return new RulePainter2(false, symbolizers);
      }
    }
  }

  private RulePainter buildGroupPainter(CompositeRule aSldRule, List<RulePainter> aNestedPainters, List<Symbolizer> aSymbolizers, StyleContext aContext) {
    com.luciad.ogc.filter.model.ILcdOGCExpression element = aSldRule.getChildProperty();

    // Build the equivalent filter of the rule element, if any
    com.luciad.ogc.common.conversion.ObjectConverter equivalentFilter = null;
    // equivalentFilter stays null when the rule has no filter element or the element has no
    // condition.
    if (element != null) {
      equivalentFilter = aContext.getFilterBuilder().buildFilter(element);
    }
    RulePainter[] nestedPainters = aNestedPainters.toArray(new RulePainter[aNestedPainters.size()]);
    Symbolizer[]symbolizers = aSymbolizers.toArray(new Symbolizer[aSymbolizers.size()]);

    // Create the painter
    if (aSldRule.isFlagSet()) {
      return new RuleCompositePainter(nestedPainters, equivalentFilter, aSldRule.isElseIfRule(), true, symbolizers);
    } else {
      if (aSldRule.getFilter() != null) {
        com.luciad.util.ILcdDynamicFilter expressionFilter = aContext.getExpressionFactory().createFilter(
            aSldRule.getFilter(),
            aContext.getTransformer());
        return new RuleCompositePainter(nestedPainters, equivalentFilter, aSldRule.isElseIfRule(), expressionFilter, symbolizers);
      } else {
        return new RuleCompositePainter(nestedPainters, equivalentFilter, aSldRule.isElseIfRule(), false, symbolizers);
      }
    }
  }

  @Override
  public Symbolizer createSymbolizer(SldElementBase aSldElement, StyleContext aContext) {
    return symbolizerFactory.createSymbolizer(aSldElement, aContext);
  }

  /**
   * Returns a copy of this FeatureStyleBuilder, with a clone of the symbolizer factory if it can be cloned.
   * @return A clone of this object.
   */
  @Override
  public Object clone() {
    try {
      FeatureStyleBuilder result = (FeatureStyleBuilder) super.clone();
      // A factory that is not ILcdCloneable is shared between the original and the clone.
      if (symbolizerFactory instanceof ILcdCloneable) {
        result.symbolizerFactory = (SymbolizerFactory) ((ILcdCloneable) symbolizerFactory).clone();
      }
      return result;
    } catch (CloneNotSupportedException e) {
      // PainterFactory's clone may declare the checked exception, so it is rethrown unchecked
      // here.
      throw new RuntimeException(e);
    }
  }
}
