/*
 * Returns the given Rule unchanged, so a RuleBuilder using it yields that Rule.
 */
package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;

class IdentityRuleFunction implements Converter<Rule, Rule> {
  @Override
  public Rule convert(Rule rule) {
    return rule;
  }
}
