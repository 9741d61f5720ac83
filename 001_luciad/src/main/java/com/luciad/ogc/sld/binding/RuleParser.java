package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindContext;
import com.luciad.format.xml.bind.TypeDecoder;
import com.luciad.format.xml.bind.schema.SchemaDecoder;
import com.luciad.internal.format.xml.bind.schema.decoder.AbstractTypeReader;
import com.luciad.internal.ogc.sld.xml.SldTypeNames;
import com.luciad.ogc.sld.style.DescriptionInfo;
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
class RuleParser extends AbstractTypeReader<FeatureTypeStyle> {

  /**
   * Both decoders are assigned in initialize() and are null until then.
   */
  private TypeDecoder<Rule> ruleParser;
  private TypeDecoder<String> nameParser;

  public RuleParser(SchemaDecoder factory) {
    super(factory, FeatureTypeStyle.class, null, null, false);
  }

  /**
   * Creates the description lazily so that title and abstract share one DescriptionInfo.
   */
  private DescriptionInfo getOrCreateInfo(FeatureTypeStyle aStyle) {
    if (aStyle.getDescription() == null) {
      aStyle.setDescription(new DescriptionInfo());
    }
    return aStyle.getDescription();
  }

  protected FeatureTypeStyle readRule(FeatureTypeStyle aRule, XMLStreamReader aReader, BindContext aContext) throws XMLStreamException {
    FeatureTypeStyle style = aRule == null ? new FeatureTypeStyle() : aRule;
    // Read from the current start element before startReading runs.
    String version = aReader.getAttributeValue(null, versionAttribute.getLocalPart());
    // A missing attribute defaults to "1.0.0". This overwrites any version already on a reused
    // instance.
    style.setVersion(version != null ? version : "1.0.0");
    if (startReading(style, aReader, aContext)) {
      // Each check runs once, in this order. For example, a name that comes after the title is not
      // picked up by this check.
      if (isAt(aReader, nameElement)) {
        style.setName((String) decode(nameParser, aReader, aContext));
      }
      if (isAt(aReader, titleElement)) {
        getOrCreateInfo(style).setTitle((String) readValue(aReader.getName(), String.class, aReader, aContext));
      }
      if (isAt(aReader, abstractElement)) {
        getOrCreateInfo(style).setAbstract((String) readValue(aReader.getName(), String.class, aReader, aContext));
      }
      if (isAt(aReader, featureTypeNameElement)) {
        style.setFeatureTypeName((String) readValue(aReader.getName(), String.class, aReader, aContext));
      }
      // These loops accept any number of repeats, including none. Semantic types must precede
      // rules.
      while (isAt(aReader, semanticTypeIdentifierElement)) {
        style.addSemanticType((String) readValue(aReader.getName(), String.class, aReader, aContext));
      }
      while (isAt(aReader, ruleElement)) {
        style.addRule((Rule) decode(ruleParser, aReader, aContext));
      }
    }
    return style;
  }

  @Override
  public void initialize() {
    // Resolved once so each read reuses them.
    ruleParser = decoderFor(SldTypeNames.ruleElement, Rule.class);
    nameParser = decoderFor(SldTypeNames.nameElement, String.class);
  }

  protected Object read(Object aRule, XMLStreamReader aReader, BindContext aContext) throws XMLStreamException {
    return readRule((FeatureTypeStyle) aRule, aReader, aContext);
  }
}
