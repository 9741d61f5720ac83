package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.TLcdOGCFilter;

import java.util.Arrays;

/**
 * This class represents a rule in an SLD style. For each object that needs to be rendered,
 * it defines when the object needs to be styled (e.g. only within a certain scale range)
 * and how the object needs to be styled (using symbolizers).
 */
public class Rule extends StyledElementBase {

  public Rule() {
    initDefaults();
  }

  private void initDefaults() {
    // The defaults span every scale, from 0 to positive infinity.
    setMinScale(0.0);
    setMaxScale(Double.POSITIVE_INFINITY);
    setEnabledFlag(false);
  }

  public Rule(String name, Description description,
              Graphic dataSource, TLcdOGCFilter filter,
              boolean enabledFlag, double minScale, double maxScale,
              SldElementBase[] symbolizerArray) {
    setName(name);
    setDescription((TitledDescription) description);
    setDataSource(dataSource);
    setFilter(filter);
    setEnabledFlag(enabledFlag && filter == null);
    setMinScale(minScale);
    setMaxScale(maxScale);
    // Symbolizers keep the array order. A null array throws NullPointerException from
    // Arrays.asList.
    getChildren().addAll(Arrays.asList(symbolizerArray));
  }

  public Rule(TLcdDataType type) {
    super(type);
  }

  /**
   * Sets a filter within the rule.
   *
   * @param filter is the filter.
   */
  public void setFilter(TLcdOGCFilter filter) {
    this.setCustomData(filter);
  }

  /**
   * Returns the filter of this rule, if it has one. Otherwise, null is returned.
   *
   * @return the filter
   */
  public TLcdOGCFilter getFilter() {
    Object customData = this.getCustomData();
    // Returns null both when no custom data is set and when it holds something other than a
    // TLcdOGCFilter.
    if ((customData != null) && (customData instanceof TLcdOGCFilter)) {
      return (TLcdOGCFilter)customData;
    } else {
      return null;
    }
  }

  /**
   * Sets the flag of the rule. A false value leaves the rule unchanged.
   *
   * @param aFlag is the flag value.
   */
  public void setEnabledFlag(boolean aFlag) {
    if (aFlag) {
      setCustomData(aFlag);
    }
  }

  /**
   * Returns the flag of the rule.
   *
   * @return the flag value.
   */
  public boolean isFlagSet() {
    Object customData = this.getCustomData();
    // False whenever the custom data is absent or is not a Boolean.
    if (customData instanceof Boolean) {
      return (Boolean)customData;
    } else {
      return false; // this is the default value of a flag
    }
  }

  /**
   * Returns the number of symbolizers contained within the rule.
   */
  public int getSymbolizerCount() {
    return getChildren().size();
  }

  /**
   * Returns the symbolizer with the given index, contained within this rule.
   *
   * @param aIndex is a valid index within the rule.
   * @return the symbolizer
   */
  public SldElementBase getSymbolizer(int aIndex) {
    // Valid indexes run from 0 to getSymbolizerCount() minus one.
    return getChildren().get(aIndex);
  }

  /**
   * Adds a symbolizer to the end of this rule.
   *
   * @param aSymbolizer is the symbolizer to add.
   */
  public void addSymbolizer(SldElementBase aSymbolizer) {
    getChildren().add(aSymbolizer);
  }

  /**
   * Removes the given symbolizer from this rule.
   *
   * @param aSymbolizer is the symbolizer to be removed.
   */
  public void removeSymbolizer(SldElementBase aSymbolizer) {
    getChildren().remove(aSymbolizer);
  }

  /**
   * Inserts a symbolizer within this rule.
   *
   * @param aSymbolizer is the symbolizer to be added.
   * @param aIndex      is its index within the rule.
   */
  public void insertSymbolizer(SldElementBase aSymbolizer, int aIndex) {
    getChildren().add(aIndex, aSymbolizer);
  }

  /**
   * Returns a new rule builder.
   *
   * @return a new rule builder
   */
  public static RuleBuilder<Rule> builder() {
    return new RuleBuilder<Rule>(new IdentityRuleFunction());
  }

}
