/*
 * Encodes a Displacement as exactly two child elements through the older encoder framework. Index
 * 0 is the X element holding the min name, and index 1 is the Y element holding the max name.
 * getChildCount, getChildName and getChildValue must keep to this index order.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementName;
import com.luciad.format.xml.EncodingNode;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.binder.Binding;
import com.luciad.format.xml.binder.ComplexEncodingBinder;
import com.luciad.format.xml.binder.EncodingManager;
import com.luciad.ogc.sld.style.Displacement;

@Deprecated
class ContrastRangeChildBinding
  extends ComplexEncodingBinder {

  public static com.luciad.internal.ogc.util.binder.EncodingBinderFactory binderFactory
          = new ContrastRangeChildBindingFactory();


  public ContrastRangeChildBinding(EncodingManager aFMgr,
                                   Binding aParentBinding,
                                   ElementName aContainQName,
                                   ElementName[] aChildPropQNames) {
    super(aFMgr, aParentBinding, aContainQName, aChildPropQNames);
  }


  public int getChildCount(XmlNode aParent,
                           EncodingNode aPropSink) {
    return 2;
  }


  public ElementName getChildName(XmlNode aParent,
                                  EncodingNode aPropSink,
                                  int aIndex) {
    // Only index 0 is matched. Every other index, out-of-range ones included, maps to the Y
    // element.
    switch (aIndex) {
      case 0:
        return SldNames.displacementXElement;
    }
    return SldNames.displacementYElement;
  }


  protected Object getChildValue(XmlNode aParent,
                                 EncodingNode aPropSink,
                                 int aIndex) {
    // The value in the encoding node must be a Displacement. Index 0 returns its min name and any
    // other index its max name.
    Displacement controller = (Displacement) aPropSink.getValue();
    switch (aIndex) {
      case 0:
        return controller.getMinName();
    }
    return controller.getMaxName();
  }
}
