package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindContext;
import com.luciad.format.xml.bind.schema.SchemaEncoder;
import com.luciad.internal.ogc.writer.AbstractTypeWriter;
import com.luciad.ogc.sld.style.FeatureTypeStyle;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import static com.luciad.internal.ogc.sld.transform.SldNames.abstractElement;
import static com.luciad.internal.ogc.sld.transform.SldNames.featureTypeNameElement;
import static com.luciad.internal.ogc.sld.transform.SldNames.nameElement;
import static com.luciad.internal.ogc.sld.transform.SldNames.ruleElement;
import static com.luciad.internal.ogc.sld.transform.SldNames.semanticTypeIdentifierElement;
import static com.luciad.internal.ogc.sld.transform.SldNames.titleElement;

/**
 * Streams a FeatureTypeStyle in fixed order: name, title, abstract, feature type name, semantic
 * types, rules.
 */
class RuleWriter extends AbstractTypeWriter<FeatureTypeStyle> {

  public RuleWriter(SchemaEncoder factory) {
    super(factory, FeatureTypeStyle.class, null, null);
  }

  public void writeRule(FeatureTypeStyle aRuleWrapper, XMLStreamWriter aWriter, BindContext aContext) throws XMLStreamException {
    if (startWriting(aRuleWrapper, aWriter, aContext)) {
      // The name goes through writeProperty. The other parts are read here and passed to
      // writeElement.
      writeProperty(aRuleWrapper, nameElement, aWriter, aContext);
      // Title and abstract are written only when a description exists. A null description skips
      // both.
      if (aRuleWrapper.getDescription() != null) {
        writeElement(aRuleWrapper.getDescription().getTitle(), titleElement, aWriter, aContext);
        writeElement(aRuleWrapper.getDescription().getAbstract(), abstractElement, aWriter, aContext);
      }
      // The feature type name element is left out when the name is null.
      if (aRuleWrapper.getFeatureTypeLocalName() != null) {
        writeElement(aRuleWrapper.getFeatureTypeLocalName(), featureTypeNameElement, aWriter, aContext);
      }
      // Each semantic type and each rule becomes its own element, in list order. Empty lists write
      // nothing.
      for (int i = 0; i < aRuleWrapper.getSemanticTypeCount(); i++) {
        writeElement(aRuleWrapper.getSemanticType(i), semanticTypeIdentifierElement, aWriter, aContext);
      }
      for (int i = 0; i < aRuleWrapper.getRuleCount(); i++) {
        writeElement(aRuleWrapper.getRule(i), ruleElement, aWriter, aContext);
      }
    }
  }

  public void write(Object aObject, XMLStreamWriter aWriter, BindContext aContext) throws XMLStreamException {
    writeRule((FeatureTypeStyle) aObject, aWriter, aContext);
  }
}
