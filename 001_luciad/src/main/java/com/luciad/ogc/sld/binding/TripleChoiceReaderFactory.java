/*
 * Creates TripleChoiceReader providers and reports that they bind PolygonSymbolizer under the
 * single polygon symbolizer element, with no default element. The parent type passed to create is
 * ignored.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ChildProvider;
import com.luciad.format.xml.ParentType;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.BindingType;
import com.luciad.format.xml.handler.ProviderOwner;
import com.luciad.internal.ogc.util.handler.ChildProviderFactory;
import com.luciad.ogc.sld.style.PolygonSymbolizer;

class TripleChoiceReaderFactory implements ChildProviderFactory {

  public ChildProvider create(ProviderOwner aType, ParentType aParentType, BindingType aBindingType, XmlName aBoundName, XmlName[] aLocalNames) {
    return new TripleChoiceReader(aType, aBindingType, aBoundName, aLocalNames);
  }

  public Class getBoundType() {
    return PolygonSymbolizer.class;
  }

  public XmlName getDefaultElement() {
    return null;
  }

  public XmlName[] getElementNames() {
    // The array is built anew on each call, so a caller that changes it affects no other caller.
    XmlName[] names = new XmlName[1];
    names[0] = SldQNames.polygonSymbolizerElement;
    return names;
  }
}
