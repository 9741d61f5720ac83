/*
 * Builds TripleChoiceSetter instances bound to the polygon symbolizer element, with no default
 * element name.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ChildSetter;
import com.luciad.format.xml.ElementType;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.BindingType;
import com.luciad.format.xml.handler.SetterOwner;
import com.luciad.internal.ogc.util.handler.ChildSetterFactory;

class TripleChoiceSetterFactory implements ChildSetterFactory {

  public ChildSetter create(SetterOwner aOwner, ElementType aType, BindingType aBindingType) {
    // The setter gets the null default element and a newly built name array.
    return new TripleChoiceSetter(aOwner, aType, aBindingType, getDefaultElement(), getElementNames());
  }

  public XmlName getDefaultElement() {
    return null;
  }

  public XmlName[] getElementNames() {
    XmlName[] names = new XmlName[1];
    names[0] = SldQNames.polygonSymbolizerElement;
    return names;
  }
}
