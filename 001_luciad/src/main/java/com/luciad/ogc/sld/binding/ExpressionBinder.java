/*
 * Encoder-side getter binder for a Geometry. It reports one child, the PropertyName element, whose
 * value is the geometry's property name. A shared factory builds instances of it.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.EncoderRoot;
import com.luciad.format.xml.EncodingState;
import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.binder.BinderContext;
import com.luciad.format.xml.binder.ChildGetterBinder;
import com.luciad.format.xml.binder.GetterBinderProvider;
import com.luciad.internal.ogc.util.binder.GetterBinderFactory;
import com.luciad.ogc.sld.style.Geometry;

@Deprecated
class ExpressionBinder extends ChildGetterBinder {
  /**
   * Factory used to build binders of this class.
   */
  public static GetterBinderFactory factory = new ExpressionBinderFactory();

  public ExpressionBinder(GetterBinderProvider aSourceBinder, EncoderRoot aRoot, BinderContext aContext,
                          XmlElementName aType, XmlElementName[] aUnionTypes) {
    super(aSourceBinder, aContext, aType, aUnionTypes);
  }

  @Override
  public int getChildCount(XmlNode aNode, EncodingState aUnits) {
    // There is always one child, whatever the node, so getChildValue and getChildName ignore
    // aIndex.
    return 1;
  }

  @Override
  protected Object getChildValue(XmlNode aNode, EncodingState aUnits, int aIndex) {
    // The object being encoded must be a Geometry; its property name is returned as is.
    Geometry expression = (Geometry) aUnits.getObject();
    return expression.getPropertyName();
  }

  @Override
  protected XmlElementName getChildName(XmlNode aNode, EncodingState aUnits, int aIndex) {
    return SldQNames.propertyNameElement;
  }
}
