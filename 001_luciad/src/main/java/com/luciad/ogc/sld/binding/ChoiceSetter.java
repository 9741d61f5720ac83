/*
 * Stores a decoded child in its parent PointPlacement for the deprecated setter framework,
 * choosing the property by the child's element name. Anchor point goes to setRule, displacement to
 * setSymbolizer and rotation to setLabel, which mirrors the getters ChoiceReader uses.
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
import com.luciad.ogc.sld.style.Displacement;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.OpacityRange;
import com.luciad.ogc.sld.style.PointPlacement;

@Deprecated
class ChoiceSetter extends AbstractChildSetter {
  static final ChildSetterFactory writerFactory = new ChoiceSetterFactory();

  public ChoiceSetter(SetterOwner aOwner, ElementType aType, BindingType aBindingType, XmlName aElementName, XmlName[] aElementNames) {
    super(aOwner, aType, aBindingType, aElementName, aElementNames);
  }

  public void setChild(XmlElement aSource, Object aChild, ParentElement aParent) {
    // The parent object must be a PointPlacement or the cast throws.
    PointPlacement eles = (PointPlacement) getParentObject(aParent);

    XmlName s = aSource.getElementName();
    // Each branch casts the child to the type its setter takes, so a value of another type throws
    // ClassCastException before anything is set.
    if (SldQNames.anchorPointElement.equals(s)) {
      eles.setRule((OpacityRange) aChild);
    } else if (SldQNames.displacementElement.equals(s)) {
      eles.setSymbolizer((Displacement) aChild);
    } else if (SldQNames.rotationElement.equals(s)) {
      eles.setLabel((Expression) aChild);
    } else {
      // Any other element name is an error rather than being skipped, so adding a child element
      // also needs a branch here.
      throw new IllegalArgumentException("Unexpected element " + s);
    }
  }

}
