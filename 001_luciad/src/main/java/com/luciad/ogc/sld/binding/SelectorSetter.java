/*
 * Stores a decoded child in its parent Label for the deprecated setter framework. A geometry
 * element's value goes to setSource as a Geometry, and a graphic element's value goes to setLegend
 * as a Graphic.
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
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.Label;

@Deprecated
class SelectorSetter extends AbstractChildSetter {
  static final ChildSetterFactory writerFactory = new SelectorSetterFactory();

  public SelectorSetter(SetterOwner aOwner, ElementType aType, BindingType aBindingType, XmlName aElementName, XmlName[] aElementNames) {
    super(aOwner, aType, aBindingType, aElementName, aElementNames);
  }

  public void setChild(XmlElement aSource, Object aChild, ParentElement aParent) {
    // The parent object must be a Label or the cast throws.
    Label eles = (Label) getParentObject(aParent);

    XmlName s = aSource.getElementName();
    if (SldQNames.geometryElement.equals(s)) {
      eles.setSource((Geometry) aChild);
    } else if (SldQNames.graphicElement.equals(s)) {
      eles.setLegend((Graphic) aChild);
    } else {
      // Any other name, vendor options included, is rejected with IllegalArgumentException rather
      // than skipped.
      throw new IllegalArgumentException("Unexpected element " + s);
    }
  }

}
