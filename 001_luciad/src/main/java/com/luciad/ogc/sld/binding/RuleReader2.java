/*
 * Unmarshals a Rule from a StAX stream in schema order. After the base type's content it reads an
 * optional Name, Title, Abstract and LegendGraphic, then either Filter or ElseFilter, then
 * MinScaleDenominator and MaxScaleDenominator, and finally any number of symbolizers. Each check
 * runs only once against the current element, so an element that appears out of this order is not
 * consumed by readContent. The name and legend graphic bindings are looked up in initialize, which
 * must run before readContent.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.sld.transform.SldTypeNames;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.sld.style.TitledDescription;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.Rule;
import com.luciad.ogc.sld.style.SldDataTypes;
import com.luciad.ogc.sld.style.SldElementBase;

/**
 * Reader for Rule.
 */
class RuleReader2 extends ALinXMLTypeUnmarshaller<Rule> {

  /**
   * Both bindings are null until initialize runs.
   */
  private ILcdXMLUnmarshaller<String> nameBinding;
  private ILcdXMLUnmarshaller<Graphic> legendGraphicBinding;

  public RuleReader2(TLcdXMLSchemaBasedDecoder schema) {
    super(schema, Rule.class, null, null, false);
  }

  /**
   * Creates a description only when the rule has none, then returns the rule's current one, so
   * title and abstract end up on the same object.
   */
  private TitledDescription getOrCreateInfo(Rule rule ) {
    final TitledDescription info = rule.getDescription();
    if( info == null ) {
      rule.setDescription( new TitledDescription() );
    }
    return rule.getDescription();
  }

  protected Rule readContent(Rule parsedJavaObject, XMLStreamReader in, ILcdXMLDocumentContext context) throws XMLStreamException {
    final Rule rule;
    // A null input means there is no object to fill, so a new Rule of the rule type is created;
    // otherwise the given Rule is filled in place.
    if( parsedJavaObject == null ) {
      rule = new Rule( SldDataTypes.ruleType );
    } else {
      rule = parsedJavaObject;
    }

    // Pass In
    if (unmarshalBaseType(rule, in, context)) {

      // Name
      if( equals( in, SldNames.nameElement )) {
        // The name uses the string value binding, not the String lookup by element name that title
        // and abstract use.
        rule.setName(unmarshalElement( nameBinding, in, context));
      }

      // Title
      if( equals( in, SldNames.titleElement )) {
        getOrCreateInfo(rule).setTitle(unmarshalElement( in.getName(), String.class, in, context));
      }

      // Abstract
      if( equals( in, SldNames.abstractElement )) {
        getOrCreateInfo(rule).setAbstract(unmarshalElement( in.getName(), String.class, in, context));
      }

      // LegendGraphic
      if( equals( in, SldNames.legendGraphicElement )) {
        rule.setDataSource(unmarshalElement( legendGraphicBinding, in, context));
      }

      // Filter || ElseFilter
      if( equals( in, TLinOGCFilterConstants.OGC.Name.Filter)
          || equals( in, SldNames.elseFilterElement )
          ) {
        // The outer check has already matched one of the two names; this check picks which one.
        if( equals( in, TLinOGCFilterConstants.OGC.Name.Filter)) {
          rule.setFilter(unmarshalElement( in.getName(), TLcdOGCFilter.class, in, context));
        } else if( equals( in, SldNames.elseFilterElement )) {
          // ElseFilter only sets the enabled flag; scanUnknownElement moves the stream past the
          // element.
          rule.setEnabledFlag(true);
          scanUnknownElement(in);
        }
      }

      // MinScaleDenominator
      if( equals( in, SldNames.minScaleDenominatorElement)) {
        // Both scale denominators are read as Double through the element-name lookup.
        rule.setMinScale(unmarshalElement( in.getName(), Double.class, in, context));
      }

      // MaxScaleDenominator
      if( equals( in, SldNames.maxScaleDenominatorElement)) {
        rule.setMaxScale(unmarshalElement( in.getName(), Double.class, in, context));
      }

      // SLDElement
      while(isSubstitutableBy( in, SldNames.symbolizerElement)) {
        // The loop continues while the current element is in the symbolizer substitution group and
        // adds symbolizers in document order; a rule with none is accepted.
        rule.addSymbolizer(unmarshalElement( in.getName(), SldElementBase.class, in, context));
      }
    }

    // If unmarshalBaseType returned false, the rule comes back as created or as passed in, with no
    // children read.
    return rule;
  }

  @Override
  public void initialize() {
    // The legend graphic and name bindings are resolved from schema type constants that
    // readContent depends on.
    this.legendGraphicBinding = getTypeUnmarshaller(SldTypeConstants.legendGraphicType, Graphic.class);
    this.nameBinding = getTypeUnmarshaller(SldTypeNames.stringValueType, String.class);
  }

  /**
   * This is the base class entry point; the incoming object must be a Rule or null, or the cast
   * fails.
   */
  protected Object unmarshalTypePrivate(Object parsedJavaObject, XMLStreamReader in, ILcdXMLDocumentContext context) throws XMLStreamException {
    return readContent( (Rule) parsedJavaObject, in, context );
  }
}
