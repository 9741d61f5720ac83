/*
 * Creates SelectorReader providers and reports that they bind Label under the single point
 * symbolizer element, with no default element. The parent type passed to create is ignored.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ChildProvider;
import com.luciad.format.xml.ParentType;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.BindingType;
import com.luciad.format.xml.handler.ProviderOwner;
import com.luciad.internal.ogc.util.handler.ChildProviderFactory;
import com.luciad.ogc.sld.style.Label;

class SelectorReaderFactory implements ChildProviderFactory {

  public ChildProvider create(ProviderOwner aType, ParentType aParentType, BindingType aBindingType, XmlName aBoundName, XmlName[] aLocalNames) {
    return new SelectorReader(aType, aBindingType, aBoundName, aLocalNames);
  }

  public Class getBoundType() {
    return Label.class;
  }

  public XmlName getDefaultElement() {
    return null;
  }

  public XmlName[] getElementNames() {
    // The array is built anew on each call, so a caller that changes it affects no other caller.
    XmlName[] names = new XmlName[1];
    names[0] = SldQNames.pointSymbolizerElement;
    return names;
  }
}
