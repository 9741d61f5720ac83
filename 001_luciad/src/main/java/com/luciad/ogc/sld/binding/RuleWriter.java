/*
 * Writes a FeatureTypeStyle to an XML stream in the order RuleParser reads it back: name, title
 * and abstract from the owner, feature type name, then every semantic type and every rule, each in
 * index order.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.ogc.sld.style.FeatureTypeStyle;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import static com.luciad.internal.ogc.sld.transform.SldNames.abstractElement;
import static com.luciad.internal.ogc.sld.transform.SldNames.featureTypeNameElement;
import static com.luciad.internal.ogc.sld.transform.SldNames.nameElement;
import static com.luciad.internal.ogc.sld.transform.SldNames.ruleElement;
import static com.luciad.internal.ogc.sld.transform.SldNames.semanticTypeIdentifierElement;
import static com.luciad.internal.ogc.sld.transform.SldNames.titleElement;

class RuleWriter extends AbstractMarshaller<FeatureTypeStyle> {

  public RuleWriter(TLcdXMLSchemaBasedEncoder factory) {
    super(factory, FeatureTypeStyle.class);
  }

  public void writeRule(FeatureTypeStyle aRuleWrapper, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Children are written only when the base-type step returns true.
    if (marshalBaseType(aRuleWrapper, aWriter, aContext)) {
      writeProperty(aRuleWrapper, nameElement, aWriter, aContext);
      // With no owner, both title and abstract are left out.
      if (aRuleWrapper.getOwner() != null) {
        marshalElement(aRuleWrapper.getOwner().getTitle(), titleElement, aWriter, aContext);
        marshalElement(aRuleWrapper.getOwner().getAbstract(), abstractElement, aWriter, aContext);
      }
      // The feature type name element is written only when the name is not null.
      if (aRuleWrapper.getFeatureTypeLocalName() != null) {
        marshalElement(aRuleWrapper.getFeatureTypeLocalName(), featureTypeNameElement, aWriter, aContext);
      }
      // Writes one identifier element for each semantic type, from index 0 up to the count.
      for (int i = 0; i < aRuleWrapper.getSemanticTypeCount(); i++) {
        marshalElement(aRuleWrapper.getSemanticType(i), semanticTypeIdentifierElement, aWriter, aContext);
      }
      // Rules are written after all semantic types, as RuleParser expects them.
      for (int i = 0; i < aRuleWrapper.getRuleCount(); i++) {
        marshalElement(aRuleWrapper.getRule(i), ruleElement, aWriter, aContext);
      }
    }
  }

  /**
   * Entry point for the base class. It casts the object to FeatureTypeStyle.
   */
  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    writeRule((FeatureTypeStyle) aObject, aWriter, aContext);
  }
}
