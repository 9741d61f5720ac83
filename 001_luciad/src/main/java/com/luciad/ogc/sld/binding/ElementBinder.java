/*
 * Decoder-side setter binder for a NumericValue. When a decoded child node arrives, it checks the
 * node's element name and stores the decoded object as the value's expression. Its shared factory
 * creates instances, handing them the null key and child keys that the factory lists.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.DecoderRoot;
import com.luciad.format.xml.DecodingState;
import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.binder.BinderContext;
import com.luciad.format.xml.binder.ChildSetterBinder;
import com.luciad.format.xml.binder.SetterBinderProvider;
import com.luciad.internal.ogc.util.binder.SetterBinderFactory;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.NumericValue;

/**
 * Sets the decoded perpendicular offset on its {@link NumericValue} parent.
 */
@Deprecated
class ElementBinder extends ChildSetterBinder {

  /**
   * One shared factory instance that builds binders of this class.
   */
  static final SetterBinderFactory factory = new ElementBinderFactory();

  public ElementBinder(SetterBinderProvider aSourceBinder, DecoderRoot aRoot, BinderContext aContext,
                       XmlElementName aParentNode, XmlElementName[] aKeys) {
    super(aSourceBinder, aRoot, aContext, aParentNode, aKeys);
  }

  /**
   * The parent object from the decoding state must be a NumericValue, or the cast throws
   * ClassCastException. Only the perpendicular offset element is accepted; any other name raises
   * IllegalArgumentException naming that element.
   */
  @Override
  public void setChild(XmlNode aNode, Object aKey, DecodingState aUnits) {
    NumericValue value = (NumericValue) getParentObject(aUnits);
    XmlElementName key = aNode.getName();
    if (SldQNames.perpendicularOffsetElement.equals(key)) {
      // The decoded child arrives as aKey and must be an Expression.
      value.setExpression((Expression) aKey);
    } else {
      throw new IllegalArgumentException("Unexpected element " + key);
    }
  }
}
