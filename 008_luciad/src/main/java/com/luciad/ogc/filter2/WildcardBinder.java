/*
 * Element binding that writes a LikePredicate with three attributes and two children. Attribute
 * indexes 0, 1 and 2 map to the wildcard, single-character and escape characters under the
 * WILD_CARD, SINGLE_CHAR and ESCAPE names. Child 0 is the expression under PROPERTY_NAME and child
 * 1 the pattern under LITERAL. Each name switch must match its value switch index by index.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlComplexType;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.element.AbstractElementBinding;
import com.luciad.format.xml.element.BindingContext;
import com.luciad.format.xml.element.BindingScope;
import com.luciad.ogc.filter.LikePredicate;

@Deprecated
class WildcardBinder extends AbstractElementBinding {

  static final ElementParser WILDCARD_FACTORY = new WildcardBindingFactory();

  public WildcardBinder(BindingContext context,
                        XmlComplexType complexType, BindingScope parent, QName2 type) {
    super(context, complexType, parent, type);
  }

  protected int getAttributeCount(XmlElement parent, XmlNode node) {
    return 3;
  }

  protected Object getAttributeValue(XmlElement parent, XmlNode node, int index) {
    LikePredicate like = (LikePredicate) node.getObject();
    // Any index from 2 up reaches the default branch and returns the escape character.
    switch (index) {
    case 0:
      return like.getWildCard();
    case 1:
      return like.getSingleChar();
    default:
      return like.getEscape();
    }
  }

  protected QName2 getAttributeName(XmlElement parent, XmlNode node, int index) {
    switch (index) {
    case 0:
      return FilterConstants.WILD_CARD;
    case 1:
      return FilterConstants.SINGLE_CHAR;
    default:
      return FilterConstants.ESCAPE;
    }
  }

  protected int getChildCount(XmlElement parent, XmlNode node) {
    return 2;
  }

  protected QName2 getChildName(XmlElement parent, XmlNode node, int index) {
    switch (index) {
    case 0:
      return FilterConstants.PROPERTY_NAME;
    default:
      return FilterConstants.LITERAL;
    }
  }

  protected Object getChildValue(XmlElement parent, XmlNode node, int index) {
    LikePredicate like = (LikePredicate) node.getObject();
    // Every child index beyond 0 returns the pattern, matching the LITERAL name that getChildName
    // gives it.
    switch (index) {
    case 0:
      return like.getExpression();
    default:
      return like.getPattern();
    }
  }
}
