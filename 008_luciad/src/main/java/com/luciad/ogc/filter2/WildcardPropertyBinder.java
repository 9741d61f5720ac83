/*
 * Element binding that writes a LikePredicate with three attributes and two children, in the same
 * index layout as WildcardBinder. Attributes 0, 1 and 2 carry the wildcard, single-character and
 * escape characters, and children 0 and 1 carry the expression and the pattern. It differs only in
 * naming the escape attribute ESCAPE_CHAR instead of ESCAPE.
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
class WildcardPropertyBinder extends AbstractElementBinding {

  static final ElementParser WILDCARD_PROPERTY_FACTORY = new WildcardPropertyBindingFactory();

  public WildcardPropertyBinder(BindingContext context,
                        XmlComplexType complexType, BindingScope parent, QName2 type) {
    super(context, complexType, parent, type);
  }

  protected int getAttributeCount(XmlElement parent, XmlNode node) {
    return 3;//SingleCharacter, WildCard and Escape
  }

  protected Object getAttributeValue(XmlElement parent, XmlNode node, int index) {
    // This switch must keep the same order as getAttributeName; swapping a case would put a
    // character under the wrong attribute name.
    LikePredicate like = (LikePredicate) node.getObject();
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
      return FilterConstants.ESCAPE_CHAR;
    }
  }

  protected QName2 getChildName(XmlElement parent, XmlNode node, int index) {
    switch (index) {
    case 0:
      return FilterConstants.PROPERTY_NAME;
    default:
      return FilterConstants.LITERAL;
    }
  }

  protected int getChildCount(XmlElement parent, XmlNode node) {
    return 2;//PropertyName and Literal
  }

  protected Object getChildValue(XmlElement parent, XmlNode node, int index) {
    // Any child index above 0 returns the pattern, paired with the LITERAL name from getChildName.
    LikePredicate like = (LikePredicate) node.getObject();
    switch (index) {
    case 0:
      return like.getExpression();
    default:
      return like.getPattern();
    }
  }
}
