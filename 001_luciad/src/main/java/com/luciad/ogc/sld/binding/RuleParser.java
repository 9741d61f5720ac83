/*
 * Reads a FeatureTypeStyle from an XML stream. It takes the version attribute first, then the base
 * content, then optional name, title, abstract and feature type name elements in that fixed order,
 * then any number of semantic type identifiers followed by any number of rules. initialize must
 * run first, because the name and rule reads use the unmarshallers it looks up.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.sld.style.TitledDescription;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.Rule;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import static com.luciad.internal.ogc.sld.transform.SldNames.abstractElement;
import static com.luciad.internal.ogc.sld.transform.SldNames.featureTypeNameElement;
import static com.luciad.internal.ogc.sld.transform.SldNames.nameElement;
import static com.luciad.internal.ogc.sld.transform.SldNames.ruleElement;
import static com.luciad.internal.ogc.sld.transform.SldNames.semanticTypeIdentifierElement;
import static com.luciad.internal.ogc.sld.transform.SldNames.titleElement;
import static com.luciad.internal.ogc.sld.transform.SldNames.versionAttribute;

class RuleParser extends ALinXMLTypeUnmarshaller<FeatureTypeStyle> {

  /**
   * Set in initialize and used for each rule element.
   */
  private ILcdXMLUnmarshaller<Rule> ruleParser;
  /**
   * Set in initialize and used for the name element.
   */
  private ILcdXMLUnmarshaller<String> nameParser;

  public RuleParser(TLcdXMLSchemaBasedDecoder factory) {
    super(factory, FeatureTypeStyle.class, null, null, false);
  }

  /**
   * Creates the owner description only when one is needed, so a style without a title or abstract
   * keeps a null owner.
   */
  private TitledDescription getOrCreateInfo(FeatureTypeStyle aStyle) {
    if (aStyle.getOwner() == null) {
      aStyle.setOwner(new TitledDescription());
    }
    return aStyle.getOwner();
  }

  protected FeatureTypeStyle readFeatureTypeStyle(FeatureTypeStyle aFeatureTypeStyle, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Fills the style passed in, or a new one when it is null, and returns that same instance.
    FeatureTypeStyle style = aFeatureTypeStyle == null ? new FeatureTypeStyle() : aFeatureTypeStyle;
    // Looks for the attribute in no namespace, by local part only.
    String version = aReader.getAttributeValue(null, versionAttribute.getLocalPart());
    // A missing version attribute falls back to "1.0.0".
    style.setVersion(version != null ? version : "1.0.0");
    if (unmarshalBaseType(style, aReader, aContext)) {
      // Each optional element is read only when the reader is on it at that moment, so the order
      // is fixed. A title that appears after the feature type name, for example, is not read by
      // this check.
      if (equals(aReader, nameElement)) {
        style.setName(unmarshalElement(nameParser, aReader, aContext));
      }
      if (equals(aReader, titleElement)) {
        getOrCreateInfo(style).setTitle(unmarshalElement(aReader.getName(), String.class, aReader, aContext));
      }
      if (equals(aReader, abstractElement)) {
        getOrCreateInfo(style).setAbstract(unmarshalElement(aReader.getName(), String.class, aReader, aContext));
      }
      if (equals(aReader, featureTypeNameElement)) {
        style.setFeatureTypeName(unmarshalElement(aReader.getName(), String.class, aReader, aContext));
      }
      // Reads consecutive semantic type identifiers until another element appears. Zero is
      // allowed.
      while (equals(aReader, semanticTypeIdentifierElement)) {
        style.addSemanticType(unmarshalElement(aReader.getName(), String.class, aReader, aContext));
      }
      // Rules must follow every semantic type. For example, name, rule, rule adds two rules and no
      // semantic types.
      while (equals(aReader, ruleElement)) {
        style.addRule(unmarshalElement(ruleParser, aReader, aContext));
      }
    }
    return style;
  }

  @Override
  public void initialize() {
    // Must run before readFeatureTypeStyle. Until it does, both unmarshaller fields are null.
    ruleParser = getDecoder().findUnmarshaller(SldNames.ruleElement, Rule.class);
    nameParser = getDecoder().findUnmarshaller(SldNames.nameElement, String.class);
  }

  /**
   * Entry point for the base class. It casts the object to FeatureTypeStyle.
   */
  protected Object unmarshalTypePrivate(Object aFeatureTypeStyle, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    return readFeatureTypeStyle((FeatureTypeStyle) aFeatureTypeStyle, aReader, aContext);
  }
}
