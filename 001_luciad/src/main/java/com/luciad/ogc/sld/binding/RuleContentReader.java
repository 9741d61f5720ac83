/*
 * Reads a Rule element one child at a time. getChildReader sends ElseFilter to a marker reader and
 * every other child to the base reader, then addChildValue stores each parsed value on the Rule
 * taken from the context. Title and abstract share one ElementDescription, created on first use. A
 * Filter child stores the filter and clears the enabled flag, while ElseFilter sets it, so the
 * flag records which of the two was read last.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementReader;
import com.luciad.format.xml.InputSchema;
import com.luciad.format.xml.XmlContext;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlState;
import com.luciad.format.xml.handler.BindingSet;
import com.luciad.format.xml.handler.ObjectElementReader;
import com.luciad.format.xml.handler.ReaderConfiguration;
import com.luciad.internal.ogc.util.binding.ElementReaderFactory;
import com.luciad.internal.ogc.util.binding.MarkerElementReader;
import com.luciad.ogc.filter.model.Filter;
import com.luciad.ogc.sld.style.ElementDescription;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.Rule;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.util.ValueMap;

@Deprecated
class RuleContentReader extends ObjectElementReader {

  static final ElementReaderFactory factory = new RuleContentReaderFactory();

  /**
   * Qualified name of the OGC Filter element, compared against child names in addChildValue.
   */
  static final XmlName filterElement = XmlName.of("http://www.opengis.net/ogc", "Filter");

  /**
   * One reader, created in the constructor, is reused for every ElseFilter child.
   */
  private MarkerElementReader filterReader;

  public RuleContentReader(ReaderConfiguration state, InputSchema schema,
                           BindingSet parentBinding,
                           XmlName elementKey,
                           XmlName[] childKeys) {
    super(state, schema, parentBinding, elementKey, childKeys);
    this.filterReader = new MarkerElementReader(state, schema);
  }

  @Override
  public ElementReader getChildReader(XmlState state, ValueMap attributes, XmlContext context) {
    XmlName child = state.getElementName();
    // ElseFilter goes to the marker reader; every other child uses the base reader's schema
    // lookup.
    if (SldQNames.elseFilterElement.equals(child)) {
      return this.filterReader;
    } else {
      return super.getChildReader(state, attributes, context);
    }
  }

  public void addChildValue(XmlState state, Object value, XmlContext context) {
    Rule rule = (Rule) getCurrentObject(context);

    XmlName child = state.getElementName();
    if (SldQNames.nameElement.equals(child)) {
      rule.setName((String)value);
    } else if (SldQNames.titleElement.equals(child)) {
      getOrCreateInfo(rule).setTitle((String)value);
    } else if (SldQNames.abstractElement.equals(child)) {
      getOrCreateInfo(rule).setAbstract((String)value);
    } else if (SldQNames.legendGraphicElement.equals(child)) {
      rule.setDataSource((Graphic)value);
    } else if (filterElement.equals(child)) {
      rule.setFilter((Filter)value);
      // Clearing the flag here means a Filter read after an ElseFilter overrides it.
      rule.setEnabledFlag(false);
    } else if (SldQNames.elseFilterElement.equals(child)) {
      rule.setEnabledFlag(true);
    } else if (SldQNames.minScaleDenominatorElement.equals(child)) {
      // Scale denominators may arrive as any Number and are converted to double.
      rule.setMinScale(((Number)value).doubleValue());
    } else if (SldQNames.maxScaleDenominatorElement.equals(child)) {
      rule.setMaxScale(((Number)value).doubleValue());
    } else if (SldQNames.symbolizerElement.equals(child)) {
      rule.addSymbolizer((SldElementBase)value);
    } else {
      // A child not listed above is rejected with an IllegalArgumentException that names the
      // element.
      throw new IllegalArgumentException("Unexpected element "+child);
    }
  }

  /**
   * Creates the rule's description on demand, so a title or an abstract alone still gets a holder;
   * later calls return the same instance.
   */
  private ElementDescription getOrCreateInfo(Rule rule) {
    ElementDescription info = rule.getDescription();
    if (info == null) {
      info = new ElementDescription();
      rule.setDescription(info);
    }
    return info;
  }
}
