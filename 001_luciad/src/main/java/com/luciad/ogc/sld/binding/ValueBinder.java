/*
 * Encoder-side getter binder for a NumericValue. It always reports one child, the perpendicular
 * offset element, whose value is the NumericValue's expression. hasContent returns true, so the
 * child is reported even when the expression is null.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.EncodingState;
import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.binder.BinderContext;
import com.luciad.format.xml.binder.ChildGetterBinder;
import com.luciad.format.xml.binder.GetterBinderProvider;
import com.luciad.internal.ogc.util.binder.GetterBinderFactory;
import com.luciad.ogc.sld.style.NumericValue;

@Deprecated
class ValueBinder extends ChildGetterBinder {
  /**
   * Shared factory for this binder.
   */
  public static GetterBinderFactory factory = new ValueBinderFactory();

  public ValueBinder(GetterBinderProvider aSourceBinder, BinderContext aContext, XmlElementName aType,
                     XmlElementName[] aUnionTypes) {
    super(aSourceBinder, aContext, aType, aUnionTypes);
  }

  @Override
  public int getChildCount(XmlNode aNode, EncodingState aUnits) {
    // There is one child whatever the node, so aIndex is ignored below.
    return 1;
  }

  @Override
  protected boolean hasContent(XmlNode aNode, EncodingState aUnits) {
    return true;
  }

  @Override
  public XmlElementName getChildName(XmlNode aNode, EncodingState aUnits, int aIndex) {
    return SldQNames.perpendicularOffsetElement;
  }

  @Override
  protected Object getChildValue(XmlNode aNode, EncodingState aUnits, int aIndex) {
    NumericValue parent = (NumericValue) aUnits.getObject();
    // The object being encoded must be a NumericValue; its expression is returned as is.
    return parent.getExpression();
  }
}
