/*
 * Decodes a PropertyIsLike element into a LikePredicate. handleAttributes reads the wildcard,
 * single-character and escape attributes, and each must be exactly one character long. addChild
 * sends the first decoded child to the expression and later children to the pattern. A per-element
 * BooleanHolder, made by createState and fetched from the decoding context, records whether the
 * first child has arrived.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.DecodingContext;
import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.binder.AbstractElementDecoder;
import com.luciad.format.xml.binder.DecoderRegistry;
import com.luciad.format.xml.binder.NodeFactory;
import com.luciad.internal.ogc.util.binding.DecoderBindingFactory;
import com.luciad.ogc.filter.LikePredicate;
import com.luciad.ogc.filter.Literal;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.util.PropertyMap;

@Deprecated
class PropertyIsLikeBinding extends AbstractElementDecoder {

  static DecoderBindingFactory FACTORY = new PropertyIsLikeBindingFactory();

  public PropertyIsLikeBinding(DecoderRegistry aRegistry, ElementHandler anElementHandler, NodeFactory aNodeFactory, QName2 aQName) {
    super(aRegistry, anElementHandler, aNodeFactory, aQName);
  }

  /**
   * The state is true until the first child, the property name, has been read.
   */
  protected Object createState() {
    return new BooleanHolder(true);
  }


  protected void handleAttributes(XmlElement aParent, PropertyMap aAttrs, DecodingContext aContext) {
    String wildCard = (String) aAttrs.get(FilterConstants.WILD_CARD);
    String singleChar = (String) aAttrs.get(FilterConstants.SINGLE_CHAR);
    String escapeChar = (String) aAttrs.get(FilterConstants.ESCAPE_CHAR);
    String escape = (String) aAttrs.get(FilterConstants.ESCAPE);

    LikePredicate like = (LikePredicate) getTarget(aContext);

    // A missing attribute, or one that is not exactly one character, aborts decoding with
    // IllegalArgumentException. For example, wildCard="**" is rejected even though it is present.
    if (wildCard != null && wildCard.length() == 1) {
      like.setWildCard(wildCard.charAt(0));
    } else {
      throw new IllegalArgumentException("Missing wildCard attribute for PropertyIsLike operator");
    }

    if (singleChar != null && singleChar.length() == 1) {
      like.setSingleChar(singleChar.charAt(0));
    } else {
      throw new IllegalArgumentException("Missing singleChar attribute for PropertyIsLike operator");
    }

    // escapeChar takes precedence. escape is used only when escapeChar is absent or not a single
    // character; for example, escapeChar missing and escape="!" sets '!'.
    if (escapeChar != null && escapeChar.length() == 1) {
      like.setEscape(escapeChar.charAt(0));
    } else if (escape != null && escape.length() == 1) {
      like.setEscape(escape.charAt(0));
    } else {
      throw new IllegalArgumentException("Missing escapeChar or escape attribute for PropertyIsLike operator");
    }
  }

  public void addChild(XmlElement aParent, Object aChild, DecodingContext aContext) {
    LikePredicate like = (LikePredicate) getTarget(aContext);
    BooleanHolder b = (BooleanHolder) getState(aContext);

    // The flag is cleared before the expression is stored, so only the first child becomes the
    // expression. Children PropertyName then Literal give expression then pattern, and each later
    // child overwrites the pattern again.
    if (b.getValue()) {
      b.setValue(false);
      like.setExpression((PropertyName) aChild);
    } else {
      like.setPattern((Literal) aChild);
    }
  }
}
