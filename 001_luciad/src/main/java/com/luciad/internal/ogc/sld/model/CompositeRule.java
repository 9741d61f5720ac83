package com.luciad.internal.ogc.sld.model;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.sld.style.Rule;

import java.util.List;

/**
 * A Rule that nests further Rules, with a child property and a flag marking it as an else-if
 * branch.
 */
public class CompositeRule extends Rule {

  /**
   * Indices 0, 1 and 2 mirror the declaration order in SldDataModel: elseIfRule, Rule, then
   * ChildProperty.
   */
  public static final TLcdDataProperty elseIfRule = SldDataModel.compositeRuleType.getDeclaredProperties().get(0);
  public static final TLcdDataProperty rules = SldDataModel.compositeRuleType.getDeclaredProperties().get(1);
  public static final TLcdDataProperty childProperty = SldDataModel.compositeRuleType.getDeclaredProperties().get(2);

  public CompositeRule() {
    // Binds new instances to the CompositeRuleType declared in SldDataModel.
    this(SldDataModel.compositeRuleType);
  }

  public CompositeRule(TLcdDataType dataType) {
    super(dataType);
  }

  /**
   * Sets the parameter whether the rule should be handled as an else if rule.
   *
   * @param value <code>true</code> if the rule should be handled as an else if rule  else <code>false</code>
   */
  public void setElseIfRule(boolean value) {
    // The value is boxed to Boolean before it is stored.
    setValue(elseIfRule, value);
  }

  /**
   * Returns whether the rule should be handled as an else if rule.
   *
   * @return <code>true</code> if the rule should be handled as an else if rule else <code>false</code>
   */
  public boolean isElseIfRule() {
    Boolean aBoolean = (Boolean) getValue(elseIfRule);
    // An unset value reads as false, matching the default declared in the data model, so this
    // never returns null.
    return aBoolean == null ? TLcdXMLBuiltInDatatypeConverter.parseBoolean("false") : aBoolean;
  }

  /**
   * A list of <code>Rule</code> elements contained in this <code>CompositeRule</code>.
   *
   * <h4>XML information</h4>
   * <p>
   * The property corresponds to the element <code>Rule[]</code> of the top level <code>CompositeRuleType</code> XML complex type.<br>
   *
   * @return The list of <code>Rule</code> instances
   */
  public List<Rule> getRules() {
    // The cast is unchecked; the property is declared as a LIST of ruleType values.
    return (List<Rule>) getValue(rules);
  }

  /**
   * The element that acts as the child property.
   *
   * <h4>XML information</h4>
   * <p>
   * This element corresponds to the property <code>ChildProperty</code> of the top level <code>CompositeRuleType</code> and <code>ChildSymbolizerType</code> XML complex types.<br>
   */
  public TLcdOGCPropertyName getChildProperty() {
    return (TLcdOGCPropertyName) getValue(childProperty);
  }

  /**
   * Sets the element that acts as the child property.
   *
   * <h4>XML information</h4>
   * <p>
   * This element corresponds to the property <code>ChildProperty</code> of the top level <code>CompositeRuleType</code> and <code>ChildSymbolizerType</code> XML complex types.<br>
   */
  public void setChildProperty(TLcdOGCPropertyName aChildProperty) {
    setValue(childProperty, aChildProperty);
  }
}
