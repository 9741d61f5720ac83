package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants; // sld10
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants; // sld10
import com.luciad.internal.ogc.sld.transform.SldTypeNames;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.filter.model.TLcdOGCFilter; // sld10
import com.luciad.ogc.sld.style.TitledDescription; // sld10
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.Rule;
import com.luciad.ogc.sld.style.SldDataTypes;
import com.luciad.ogc.sld.style.SldElementBase;

/**
 * Reader for Rule.
 */
class RuleReader2 extends ALinXMLTypeUnmarshaller<Rule> { // sld10

  /**
   * Both bindings stay null until initialize() runs.
   */
  private ILcdXMLUnmarshaller<String> nameBinding; // sld10
  private ILcdXMLUnmarshaller<Graphic> filterBinding; // sld10

  public RuleReader2(TLcdXMLSchemaBasedDecoder schema) { // sld10
    super(schema, Rule.class, null, null, false);
  }

  /**
   * Creates the description on first use, so title and abstract end up on the same instance.
   */
  private TitledDescription getOrCreateInfo(Rule rule ) { // sld10
    final TitledDescription info = rule.getDescription(); // sld10
    if( info == null ) {
      rule.setDescription( new TitledDescription() ); // sld10
    }
    return rule.getDescription();
  }

  /**
   * Reads the children in schema order. Each optional child is checked once, and only symbolizers
   * repeat.
   */
  protected Rule readContent(Rule parsedJavaObject, XMLStreamReader in, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    final Rule rule;
    // Fills a caller-supplied rule when one is given, otherwise makes a new rule of the rule type.
    if( parsedJavaObject == null ) {
      rule = new Rule( SldDataTypes.ruleType );
    } else {
      rule = parsedJavaObject;
    }

    // Pass In
    if (unmarshalBaseType(rule, in, context)) { // sld10

      // Name
      if( equals( in, SldNames.nameElement )) { // sld10
        rule.setName((String) unmarshalElement( nameBinding, in, context)); // sld10
      }

      // Title
      if( equals( in, SldNames.titleElement )) { // sld10
        getOrCreateInfo(rule).setTitle((String) unmarshalElement( in.getName(), String.class, in, context)); // sld10
      }

      // Abstract
      if( equals( in, SldNames.abstractElement )) { // sld10
        getOrCreateInfo(rule).setAbstract((String) unmarshalElement( in.getName(), String.class, in, context)); // sld10
      }

      // LegendGraphic
      if( equals( in, SldNames.legendGraphicElement )) { // sld10
        rule.setDataSource((Graphic) unmarshalElement( filterBinding, in, context)); // sld10
      }

      // Filter || ElseFilter
      if( equals( in, TLinOGCFilterConstants.OGC.Name.Filter) // sld10
          || equals( in, SldNames.elseFilterElement ) // sld10
          ) {
        if( equals( in, TLinOGCFilterConstants.OGC.Name.Filter)) { // sld10
          rule.setFilter((TLcdOGCFilter) unmarshalElement( in.getName(), TLcdOGCFilter.class, in, context)); // sld10
        } else if( equals( in, SldNames.elseFilterElement )) { // sld10
          rule.setEnabledFlag(true);
          // ElseFilter carries no value, so the element is skipped once the flag is set.
          scanUnknownElement(in); // sld10
        }
      }

      // MinScaleDenominator
      if( equals( in, SldNames.minScaleDenominatorElement)) { // sld10
        // Scale denominators are read as Double and unboxed by the setter.
        rule.setMinScale((Double) unmarshalElement( in.getName(), Double.class, in, context)); // sld10
      }

      // MaxScaleDenominator
      if( equals( in, SldNames.maxScaleDenominatorElement)) { // sld10
        rule.setMaxScale((Double) unmarshalElement( in.getName(), Double.class, in, context)); // sld10
      }

      // SLDElement
      while(isSubstitutableBy( in, SldNames.symbolizerElement)) { // sld10
        // Consecutive symbolizer elements are appended in document order.
        rule.addSymbolizer((SldElementBase) unmarshalElement( in.getName(), SldElementBase.class, in, context)); // sld10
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
    this.filterBinding = getTypeUnmarshaller(SldTypeConstants.legendGraphicType, Graphic.class); // sld10
    this.nameBinding = getTypeUnmarshaller(SldTypeNames.stringValueType, String.class); // sld10
  }

  protected Object unmarshalTypePrivate(Object parsedJavaObject, XMLStreamReader in, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    return readContent( (Rule) parsedJavaObject, in, context );
  }
}
