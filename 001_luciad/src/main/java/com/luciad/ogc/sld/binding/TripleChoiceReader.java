/*
 * Exposes a PolygonSymbolizer's children to the deprecated provider framework by index, pairing
 * the element name from getChildName with the value getChildValue returns at the same index. Index
 * 0 pairs the geometry element with getFill, index 1 the fill element with getStroke, and index 2
 * the stroke element with getGeometry.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ObjectHolder;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.AbstractChildProvider;
import com.luciad.format.xml.handler.BindingType;
import com.luciad.format.xml.handler.ProviderOwner;
import com.luciad.internal.ogc.util.handler.ChildProviderFactory;
import com.luciad.ogc.sld.style.PolygonSymbolizer;

@Deprecated
class TripleChoiceReader extends AbstractChildProvider {

  public static ChildProviderFactory readerFactory = new TripleChoiceReaderFactory();

  public TripleChoiceReader(ProviderOwner aType, BindingType aBindingType, XmlName aBoundName, XmlName[] aLocalNames) {
    super(aType, aBindingType, aBoundName, aLocalNames);
  }

  protected boolean allowsContent(XmlElement aSource, ObjectHolder aDest) {
    return true;
  }

  public int getChildCount(XmlElement aSource, ObjectHolder aDest) {
    // The count is fixed at three, so the opacity and rule list that TripleChoiceWriter writes are
    // not offered here.
    return 3;
  }

  protected Object getChildValue(XmlElement aSource, ObjectHolder aDest, int aIndex) {
    // The held object must be a PolygonSymbolizer or the cast throws.
    PolygonSymbolizer eles = (PolygonSymbolizer) aDest.getObject();
    switch (aIndex) {
    case 0:
      return eles.getFill();
    case 1:
      return eles.getStroke();
    default:
      // Any index from 2 upward returns getGeometry, just as getChildName returns the stroke
      // element for it.
      return eles.getGeometry();
    }
  }

  protected XmlName getChildName(XmlElement aSource, ObjectHolder aDest, int aIndex) {
    switch (aIndex) {
    case 0:
      return SldQNames.geometryElement;
    case 1:
      return SldQNames.fillElement;
    default:
      return SldQNames.strokeElement;
    }
  }
}
