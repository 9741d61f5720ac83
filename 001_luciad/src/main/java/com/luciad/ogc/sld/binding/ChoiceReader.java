/*
 * Exposes the three children of a PointPlacement to the deprecated provider framework by index.
 * getChildName gives index 0, 1 and 2 the anchor point, displacement and rotation element names,
 * and getChildValue returns the matching property of the held object at the same index.
 * ChoiceReaderFactory creates the instances.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ObjectHolder;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.AbstractChildProvider;
import com.luciad.format.xml.handler.BindingType;
import com.luciad.format.xml.handler.ProviderOwner;
import com.luciad.internal.ogc.util.handler.ChildProviderFactory;
import com.luciad.ogc.sld.style.PointPlacement;

@Deprecated
class ChoiceReader extends AbstractChildProvider {

  public static ChildProviderFactory readerFactory = new ChoiceReaderFactory();

  public ChoiceReader(ProviderOwner aType, BindingType aBindingType, XmlName aBoundName, XmlName[] aLocalNames) {
    super(aType, aBindingType, aBoundName, aLocalNames);
  }

  protected boolean allowsContent(XmlElement aSource, ObjectHolder aDest) {
    return true;
  }

  public int getChildCount(XmlElement aSource, ObjectHolder aDest) {
    // The count is fixed at three, whether or not any property of the held object is null.
    return 3;
  }

  public XmlName getChildName(XmlElement aSource, ObjectHolder aDest, int aIndex) {
    // Any index other than 0 or 1 falls to rotation, so index 2 and any out-of-range index give
    // the same name.
    switch (aIndex) {
    case 0:
      return SldQNames.anchorPointElement;
    case 1:
      return SldQNames.displacementElement;
    default:
      return SldQNames.rotationElement;
    }
  }

  protected Object getChildValue(XmlElement aSource, ObjectHolder aDest, int aIndex) {
    // The held object must be a PointPlacement or the cast throws ClassCastException. Anchor point
    // maps to getRule, displacement to getSymbolizer and rotation to getLabel.
    PointPlacement eles = (PointPlacement) aDest.getObject();
    switch (aIndex) {
    case 0:
      return eles.getRule();
    case 1:
      return eles.getSymbolizer();
    default:
      return eles.getLabel();
    }
  }
}
