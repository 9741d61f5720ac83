/*
 * Writes a FeatureTypeStyle as a flat, index-addressed child list. Four fixed slots (name, title,
 * abstract and feature type name) come first, then one slot for each semantic type, then one for
 * each rule. getChildCount, getChildName and getChildValue must agree on this layout, since the
 * superclass walks the indices from 0 up to the count.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlContext;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.binder.ChildListWriter;
import com.luciad.format.xml.binder.ContentTypeAdapterFactory;
import com.luciad.format.xml.binder.TypeAdapterFactory;
import com.luciad.internal.ogc.util.binding.ElementBindingFactory;
import com.luciad.ogc.sld.style.DescriptionInfo;
import com.luciad.ogc.sld.style.FeatureTypeStyle;

import static com.luciad.ogc.sld.binding.SldElements.abstractElement;
import static com.luciad.ogc.sld.binding.SldElements.featureTypeNameElement;
import static com.luciad.ogc.sld.binding.SldElements.nameElement;
import static com.luciad.ogc.sld.binding.SldElements.ruleElement;
import static com.luciad.ogc.sld.binding.SldElements.semanticTypeIdentifierElement;
import static com.luciad.ogc.sld.binding.SldElements.titleElement;

@Deprecated
class RuleElementBinding extends ChildListWriter {
  /**
   * Shared factory registered in BindingRegistry.
   */
  public static ElementBindingFactory factory = new RuleElementBindingFactory();

  public RuleElementBinding(TypeAdapterFactory itemAdapterFactory,
                            ContentTypeAdapterFactory elementAdapterFactory,
                            XmlName binderElement,
                            XmlName[] handledElements) {
    super(itemAdapterFactory, elementAdapterFactory, binderElement, handledElements);
  }

  @Override
  protected boolean hasChildren(XmlContext context, XmlNode parent) {
    // Reports children even for a style with no rules or semantic types, because the four fixed
    // slots are always present.
    return true;
  }

  @Override
  public int getChildCount(XmlContext context, XmlNode parent) {
    FeatureTypeStyle style = (FeatureTypeStyle) parent.getObject();
    // For example, 2 semantic types and 3 rules give 4 + 2 + 3 = 9 children.
    return 4 + style.getSemanticTypeCount() + style.getRuleCount();
  }

  @Override
  protected XmlName getChildName(XmlContext context, XmlNode parent, int aIndex) {
    FeatureTypeStyle style = (FeatureTypeStyle) parent.getObject();
    switch (aIndex) {
    case 0:
      return nameElement;
    case 1:
      return titleElement;
    case 2:
      return abstractElement;
    case 3:
      return featureTypeNameElement;
    default:
      // With 2 semantic types, indices 4 and 5 are semantic type identifiers and indices 6 and up
      // are rules.
      if (aIndex < 4 + style.getSemanticTypeCount()) {
        return semanticTypeIdentifierElement;
      } else {
        return ruleElement;
      }
    }
  }

  @Override
  protected Object getChildValue(XmlContext context, XmlNode parent, int aIndex) {
    FeatureTypeStyle style = (FeatureTypeStyle) parent.getObject();
    switch (aIndex) {
    case 0:
      return style.getName();
    case 1:
      // With no description, title and abstract both come out as null instead of throwing.
      DescriptionInfo description = style.getDescription();
      return description != null ? description.getTitle() : null;
    case 2:
      description = style.getDescription();
      return description != null ? description.getAbstract() : null;
    case 3:
      return style.getFeatureTypeLocalName();
    default:
      if (aIndex < 4 + style.getSemanticTypeCount()) {
        // Index 4 maps to semantic type 0.
        return style.getSemanticType(aIndex - 4);
      } else {
        // With 2 semantic types, index 7 gives 7 - 4 - 2 = rule 1.
        return style.getRule(aIndex - 4 - style.getSemanticTypeCount());
      }
    }
  }
}
