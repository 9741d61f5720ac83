/*
 * Receives each parsed child of a feature type style element and applies it to the parent
 * FeatureTypeStyle according to the child's element name. Title and abstract go into the style's
 * description, which is created the first time one of them arrives. Any element it does not expect
 * makes it throw.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ParentElement;
import com.luciad.format.xml.SchemaContext;
import com.luciad.format.xml.XmlContext;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.binder.ChildElementReader;
import com.luciad.format.xml.binder.ContentTypeAdapterFactory;
import com.luciad.format.xml.binder.ReadAdapterFactory;
import com.luciad.internal.ogc.util.binding.ElementReaderFactory;
import com.luciad.ogc.sld.style.DescriptionInfo;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.Rule;

import static com.luciad.ogc.sld.binding.SldElements.abstractElement;
import static com.luciad.ogc.sld.binding.SldElements.featureTypeNameElement;
import static com.luciad.ogc.sld.binding.SldElements.nameElement;
import static com.luciad.ogc.sld.binding.SldElements.ruleElement;
import static com.luciad.ogc.sld.binding.SldElements.semanticTypeIdentifierElement;
import static com.luciad.ogc.sld.binding.SldElements.titleElement;

@Deprecated
class RuleReader extends ChildElementReader {

  /**
   * Shared instance of the factory that builds RuleReader objects.
   */
  static final ElementReaderFactory factory = new RuleReaderFactory();

  public RuleReader(ReadAdapterFactory aReaderFactory,
                    SchemaContext aContext,
                    ContentTypeAdapterFactory aChildContentType,
                    XmlName aSelf,
                    XmlName[] aExpectedChildren) {
    super(aReaderFactory, aContext, aChildContentType, aSelf, aExpectedChildren);
  }

  @Override
  public void addChild(XmlContext aContext, Object aRule, ParentElement aParent) {
    // The parent object must be a FeatureTypeStyle.
    FeatureTypeStyle style = (FeatureTypeStyle) getParentObject(aParent);
    XmlName element = aContext.getElementName();
    // Name, feature type name and semantic type values must be Strings, and rule values must be
    // Rule objects. A value of the wrong type throws ClassCastException.
    if (nameElement.equals(element)) {
      style.setName((String) aRule);
    } else if (titleElement.equals(element)) {
      // Stores title and abstract on the description, which RuleElementBinding reads back, not on
      // the owner that RuleParser and RuleWriter use.
      ensureInfo(style).setTitle((String) aRule);
    } else if (abstractElement.equals(element)) {
      ensureInfo(style).setAbstract((String) aRule);
    } else if (featureTypeNameElement.equals(element)) {
      style.setFeatureTypeName((String) aRule);
    } else if (semanticTypeIdentifierElement.equals(element)) {
      // Semantic types and rules are appended in the order they arrive, so document order is kept.
      style.addSemanticType((String) aRule);
    } else if (ruleElement.equals(element)) {
      style.addRule((Rule) aRule);
    } else {
      // Unknown element names are rejected, not ignored.
      throw new IllegalArgumentException("Unexpected element " + element);
    }
  }

  /**
   * Returns the existing description, or creates one, attaches it to the style and returns it, so
   * a title and an abstract end up on the same object.
   */
  private DescriptionInfo ensureInfo(FeatureTypeStyle aStyle) {
    DescriptionInfo info = aStyle.getDescription();
    if (info == null) {
      info = new DescriptionInfo();
      aStyle.setDescription(info);
    }
    return info;
  }
}
