/*
 * Exposes a Label's children to the deprecated provider framework by index. Index 0 pairs the
 * geometry element with getSource and index 1 pairs the graphic element with getLegend.
 * SelectorReaderFactory creates it.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ObjectHolder;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.AbstractChildProvider;
import com.luciad.format.xml.handler.BindingType;
import com.luciad.format.xml.handler.ProviderOwner;
import com.luciad.internal.ogc.util.handler.ChildProviderFactory;
import com.luciad.ogc.sld.style.Label;

@Deprecated
class SelectorReader extends AbstractChildProvider {

  public static ChildProviderFactory readerFactory = new SelectorReaderFactory();

  public SelectorReader(ProviderOwner aType, BindingType aBindingType, XmlName aBoundName, XmlName[] aLocalNames) {
    super(aType, aBindingType, aBoundName, aLocalNames);
  }

  protected boolean allowsContent(XmlElement aSource, ObjectHolder aDest) {
    return true;
  }

  public int getChildCount(XmlElement aSource, ObjectHolder aDest) {
    // Only two children are reported, so the Label's item list is not offered through this
    // provider.
    return 2;
  }

  protected Object getChildValue(XmlElement aSource, ObjectHolder aDest, int aIndex) {
    // The held object must be a Label; any index above 0 returns the legend.
    Label eles = (Label) aDest.getObject();
    switch (aIndex) {
    case 0:
      return eles.getSource();
    default:
      return eles.getLegend();
    }
  }

  protected XmlName getChildName(XmlElement aSource, ObjectHolder aDest, int aIndex) {
    // Each index must name the same child that getChildValue returns for it, or a value is paired
    // with another element's name.
    switch (aIndex) {
    case 0:
      return SldQNames.geometryElement;
    default:
      return SldQNames.graphicElement;
    }
  }
}
