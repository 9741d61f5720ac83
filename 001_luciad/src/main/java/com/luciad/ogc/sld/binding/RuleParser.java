package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames; // sld10
import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
import com.luciad.ogc.sld.style.TitledDescription; // sld10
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

/**
 * Pull parser for FeatureTypeStyle. Children are matched in a fixed order, and each absent
 * optional one is skipped.
 */
class RuleParser extends ALinXMLTypeUnmarshaller<FeatureTypeStyle> { // sld10

  /**
   * Both decoders are assigned in initialize() and are null until then.
   */
  private ILcdXMLUnmarshaller<Rule> ruleParser; // sld10
  private ILcdXMLUnmarshaller<String> nameParser; // sld10

  public RuleParser(TLcdXMLSchemaBasedDecoder factory) { // sld10
    super(factory, FeatureTypeStyle.class, null, null, false);
  }

  /**
   * Creates the description lazily so that title and abstract share one DescriptionInfo.
   */
  private TitledDescription getOrCreateInfo(FeatureTypeStyle aStyle) { // sld10
    if (aStyle.getOwner() == null) { // sld10
      aStyle.setOwner(new TitledDescription()); // sld10
    }
    return aStyle.getOwner(); // sld10
  }

  protected FeatureTypeStyle readRule(FeatureTypeStyle aRule, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    FeatureTypeStyle style = aRule == null ? new FeatureTypeStyle() : aRule;
    // Read from the current start element before startReading runs.
    String version = aReader.getAttributeValue(null, versionAttribute.getLocalPart());
    // A missing attribute defaults to "1.0.0". This overwrites any version already on a reused
    // instance.
    style.setVersion(version != null ? version : "1.0.0");
    if (unmarshalBaseType(style, aReader, aContext)) { // sld10
      // Each check runs once, in this order. For example, a name that comes after the title is not
      // picked up by this check.
      if (equals(aReader, nameElement)) { // sld10
        style.setName((String) unmarshalElement(nameParser, aReader, aContext)); // sld10
      }
      if (equals(aReader, titleElement)) { // sld10
        getOrCreateInfo(style).setTitle((String) unmarshalElement(aReader.getName(), String.class, aReader, aContext)); // sld10
      }
      if (equals(aReader, abstractElement)) { // sld10
        getOrCreateInfo(style).setAbstract((String) unmarshalElement(aReader.getName(), String.class, aReader, aContext)); // sld10
      }
      if (equals(aReader, featureTypeNameElement)) { // sld10
        style.setFeatureTypeName((String) unmarshalElement(aReader.getName(), String.class, aReader, aContext)); // sld10
      }
      // These loops accept any number of repeats, including none. Semantic types must precede
      // rules.
      while (equals(aReader, semanticTypeIdentifierElement)) { // sld10
        style.addSemanticType((String) unmarshalElement(aReader.getName(), String.class, aReader, aContext)); // sld10
      }
      while (equals(aReader, ruleElement)) { // sld10
        style.addRule((Rule) unmarshalElement(ruleParser, aReader, aContext)); // sld10
      }
    }
    return style;
  }

  @Override
  public void initialize() {
    // Resolved once so each read reuses them.
    ruleParser = getDecoder().findUnmarshaller(SldNames.ruleElement, Rule.class); // sld10
    nameParser = getDecoder().findUnmarshaller(SldNames.nameElement, String.class); // sld10
  }

  protected Object unmarshalTypePrivate(Object aRule, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    return readRule((FeatureTypeStyle) aRule, aReader, aContext);
  }
}
