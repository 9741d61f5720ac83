/*
 * Creates ChoiceReader providers and reports that they bind PointPlacement under the single point
 * placement element, with no default element. The parent type passed to create is ignored.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ChildProvider;
import com.luciad.format.xml.ParentType;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.BindingType;
import com.luciad.format.xml.handler.ProviderOwner;
import com.luciad.internal.ogc.util.handler.ChildProviderFactory;
import com.luciad.ogc.sld.style.PointPlacement;

class ChoiceReaderFactory implements ChildProviderFactory {

  public ChildProvider create(ProviderOwner aType, ParentType aParentType, BindingType aBindingType, XmlName aBoundName, XmlName[] aLocalNames) {
    return new ChoiceReader(aType, aBindingType, aBoundName, aLocalNames);
  }

  public Class getBoundType() {
    return PointPlacement.class;
  }

  public XmlName getDefaultElement() {
    return null;
  }

  public XmlName[] getElementNames() {
    // A new one-element array is built on each call, so a caller that changes it affects no other
    // caller.
    XmlName[] names = new XmlName[1];
    names[0] = SldQNames.pointPlacementElement;
    return names;
  }
}
