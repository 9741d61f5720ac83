/*
 * Stores a decoded child in its parent PolygonSymbolizer for the deprecated setter framework.
 * Geometry element values go to setFill as Geometry, fill element values go to setStroke as
 * CssFillStyle, and stroke element values go to setGeometry as Stroke2, matching the pairing in
 * TripleChoiceReader.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementType;
import com.luciad.format.xml.ParentElement;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.AbstractChildSetter;
import com.luciad.format.xml.handler.BindingType;
import com.luciad.format.xml.handler.SetterOwner;
import com.luciad.internal.ogc.util.handler.ChildSetterFactory;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.Stroke2;

@Deprecated
class TripleChoiceSetter extends AbstractChildSetter {

  static final ChildSetterFactory writerFactory = new TripleChoiceSetterFactory();

  public TripleChoiceSetter(SetterOwner aOwner, ElementType aType, BindingType aBindingType, XmlName aElementName, XmlName[] aElementNames) {
    super(aOwner, aType, aBindingType, aElementName, aElementNames);
  }

  public void setChild(XmlElement aSource, Object aChild, ParentElement aParent) {
    // The parent object must be a PolygonSymbolizer or the cast throws.
    PolygonSymbolizer eles = (PolygonSymbolizer) getParentObject(aParent);

    XmlName s = aSource.getElementName();
    // Each cast must match the type its setter takes, so a child of another type throws
    // ClassCastException before anything is set.
    if (SldQNames.geometryElement.equals(s)) {
      eles.setFill((Geometry) aChild);
    } else if (SldQNames.fillElement.equals(s)) {
      eles.setStroke((CssFillStyle) aChild);
    } else if (SldQNames.strokeElement.equals(s)) {
      eles.setGeometry((Stroke2) aChild);
    } else {
      // Any other element name is rejected rather than skipped.
      throw new IllegalArgumentException("Unexpected element " + s);
    }
  }

}
