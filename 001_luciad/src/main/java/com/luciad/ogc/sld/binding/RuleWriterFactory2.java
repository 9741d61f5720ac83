/*
 * Registers RuleWriter3 for objects of class Rule as a substitute for the rule element, and passes
 * the output schema to each new writer.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementWriter;
import com.luciad.format.xml.OutputSchema;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.BindingSet;
import com.luciad.format.xml.handler.WriterConfiguration;
import com.luciad.internal.ogc.util.binding.ElementWriterFactory;
import com.luciad.ogc.sld.style.Rule;

class RuleWriterFactory2 implements ElementWriterFactory {

  public ElementWriter createBinding(WriterConfiguration context, OutputSchema schema, BindingSet parentBinding, XmlName elementName, XmlName[] substitutes) {
    return new RuleWriter3(context, schema, parentBinding, elementName, substitutes);
  }

  public Class getBoundClass() {
    return Rule.class;
  }

  public XmlName getElementName() {
    return null;
  }

  /**
   * A new array is returned on every call.
   */
  public XmlName[] getSubstitutes() {
    return new XmlName[]{
        SldQNames.ruleElement
    };
  }
}
