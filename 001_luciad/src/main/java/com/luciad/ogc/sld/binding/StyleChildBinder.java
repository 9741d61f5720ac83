/*
 * Decoder-side setter binder for a ValueChoice. Each decoded child is dispatched on its element
 * name: a PointPlacement is stored through setExpressionValue and a NumericValue through
 * setNumericValue. Any other element name raises IllegalArgumentException.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.DecoderRoot;
import com.luciad.format.xml.DecodingState;
import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.binder.BinderContext;
import com.luciad.format.xml.binder.ChildSetterBinder;
import com.luciad.format.xml.binder.SetterBinderProvider;
import com.luciad.internal.ogc.util.binder.SetterBinderFactory;
import com.luciad.ogc.sld.style.NumericValue;
import com.luciad.ogc.sld.style.PointPlacement;
import com.luciad.ogc.sld.style.ValueChoice;

/**
 * Sets the decoded placement child on its {@link ValueChoice} parent.
 */
@Deprecated
class StyleChildBinder extends ChildSetterBinder {
  /**
   * Shared factory for this binder.
   */
  static final SetterBinderFactory factory = new StyleChildBinderFactory();

  public StyleChildBinder(SetterBinderProvider aSourceBinder, DecoderRoot aRoot, BinderContext aContext,
                          XmlElementName aParentNode, XmlElementName[] aKeys) {
    super(aSourceBinder, aRoot, aContext, aParentNode, aKeys);
  }

  @Override
  public void setChild(XmlNode aNode, Object aKey, DecodingState aUnits) {
    // The parent in the decoding state must be a ValueChoice, and the decoded child is passed as
    // aKey.
    ValueChoice choice = (ValueChoice) getParentObject(aUnits);
    XmlElementName key = aNode.getName();
    if (SldQNames.pointPlacementElement.equals(key)) {
      // A point placement child must decode to PointPlacement, or the cast throws
      // ClassCastException.
      choice.setExpressionValue((PointPlacement) aKey);
    } else if (SldQNames.linePlacementElement.equals(key)) {
      // A line placement child must decode to NumericValue, or the cast throws ClassCastException.
      choice.setNumericValue((NumericValue) aKey);
    } else {
      throw new IllegalArgumentException("Unexpected element " + key);
    }
  }
}
