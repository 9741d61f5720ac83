/*
 * Decoder-side setter binder for a Geometry. When a decoded child arrives, it compares the node
 * name with the OGC PropertyName element and stores the decoded PropertyName on the geometry. Any
 * other name is rejected.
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
import com.luciad.ogc.common.expression.PropertyName;
import com.luciad.ogc.sld.style.Geometry;

/**
 * Sets the decoded property name on its {@link Geometry} parent.
 */
@Deprecated
class PropertyNameBinder extends ChildSetterBinder {

  /**
   * Shared factory for this binder.
   */
  static final SetterBinderFactory factory = new PropertyNameBinderFactory();
  /**
   * Built here from the OGC namespace and the local name PropertyName, instead of being taken from
   * SldQNames.
   */
  static final XmlElementName propertyNameElement = XmlElementName.create("http://www.opengis.net/ogc", "PropertyName");

  public PropertyNameBinder(SetterBinderProvider aSourceBinder, DecoderRoot aRoot, BinderContext aContext,
                            XmlElementName aParentNode, XmlElementName[] aKeys) {
    super(aSourceBinder, aRoot, aContext, aParentNode, aKeys);
  }

  @Override
  public void setChild(XmlNode aNode, Object aKey, DecodingState aUnits) {
    // The parent must be a Geometry, and the decoded child value comes in as aKey, which must be a
    // PropertyName.
    Geometry geometry = (Geometry) getParentObject(aUnits);
    XmlElementName key = aNode.getName();
    if (propertyNameElement.equals(key)) {
      geometry.setPropertyName((PropertyName) aKey);
    } else {
      // An unexpected name raises IllegalArgumentException naming the element.
      throw new IllegalArgumentException("Unexpected element " + key);
    }
  }
}
