package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.TypeBinding;
import com.luciad.format.xml.bind.schema.SchemaReadContext;
import com.luciad.internal.format.xml.bind.schema.reader.TypeReader;
import com.luciad.internal.ogc.filter.xml.FilterNames;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeNames;
import com.luciad.ogc.filter.model.Filter;
import com.luciad.ogc.sld.style.ElementDescription;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.Rule;
import com.luciad.ogc.sld.style.SldDataTypes;
import com.luciad.ogc.sld.style.SldElementBase;

/**
 * Reader for Rule.
 */
class RuleReader2 extends TypeReader<Rule> {

  /**
   * Both bindings stay null until initialize() runs.
   */
  private TypeBinding<String> nameBinding;
  private TypeBinding<Graphic> filterBinding;

  public RuleReader2(SchemaReadContext schema) {
    super(schema, Rule.class, null, null, false);
  }

  /**
   * Creates the description on first use, so title and abstract end up on the same instance.
   */
  private ElementDescription getOrCreateInfo(Rule rule ) {
    final ElementDescription info = rule.getDescription();
    if( info == null ) {
      rule.setDescription( new ElementDescription() );
    }
    return rule.getDescription();
  }

  /**
   * Reads the children in schema order. Each optional child is checked once, and only symbolizers
   * repeat.
   */
  protected Rule readContent(Rule parsedJavaObject, XMLStreamReader in, BindingContext context) throws XMLStreamException {
    final Rule rule;
    // Fills a caller-supplied rule when one is given, otherwise makes a new rule of the rule type.
    if( parsedJavaObject == null ) {
      rule = new Rule( SldDataTypes.ruleType );
    } else {
      rule = parsedJavaObject;
    }

    // Pass In
    if (readStart(rule, in, context)) {

      // Name
      if( isAtElement( in, SldNames.nameElement )) {
        rule.setName((String) readWith( nameBinding, in, context));
      }

      // Title
      if( isAtElement( in, SldNames.titleElement )) {
        getOrCreateInfo(rule).setTitle((String) readElement( in.getName(), String.class, in, context));
      }

      // Abstract
      if( isAtElement( in, SldNames.abstractElement )) {
        getOrCreateInfo(rule).setAbstract((String) readElement( in.getName(), String.class, in, context));
      }

      // LegendGraphic
      if( isAtElement( in, SldNames.legendGraphicElement )) {
        rule.setDataSource((Graphic) readWith( filterBinding, in, context));
      }

      // Filter || ElseFilter
      if( isAtElement( in, FilterNames.filterElement)
          || isAtElement( in, SldNames.elseFilterElement )
          ) {
        if( isAtElement( in, FilterNames.filterElement)) {
          rule.setFilter((Filter) readElement( in.getName(), Filter.class, in, context));
        } else if( isAtElement( in, SldNames.elseFilterElement )) {
          rule.setEnabledFlag(true);
          // ElseFilter carries no value, so the element is skipped once the flag is set.
          skipElement(in);
        }
      }

      // MinScaleDenominator
      if( isAtElement( in, SldNames.minScaleDenominatorElement)) {
        // Scale denominators are read as Double and unboxed by the setter.
        rule.setMinScale((Double) readElement( in.getName(), Double.class, in, context));
      }

      // MaxScaleDenominator
      if( isAtElement( in, SldNames.maxScaleDenominatorElement)) {
        rule.setMaxScale((Double) readElement( in.getName(), Double.class, in, context));
      }

      // SLDElement
      while(isAtElement( in, SldNames.symbolizerElement)) {
        // Consecutive symbolizer elements are appended in document order.
        rule.addSymbolizer((SldElementBase) readElement( in.getName(), SldElementBase.class, in, context));
      }
    }

    return rule;
  }

  /**
   * Looks up the name and legend graphic bindings. This must run before the first readContent
   * call.
   */
  @Override
  public void initialize() {
    this.filterBinding = findBinding(SldTypeNames.legendGraphicType, Graphic.class);
    this.nameBinding = findBinding(SldTypeNames.nameType, String.class);
  }

  protected Object readObject(Object parsedJavaObject, XMLStreamReader in, BindingContext context) throws XMLStreamException {
    return readContent( (Rule) parsedJavaObject, in, context );
  }
}
