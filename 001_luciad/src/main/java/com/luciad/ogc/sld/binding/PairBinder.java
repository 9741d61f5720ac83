/*
 * Encoder-side getter binder for a LineSymbolizer that always reports two children. Index 0 is the
 * geometry element holding the symbolizer's geometry, and every other index is the stroke element
 * holding its stroke. getChildValue and getChildName use the same index switch, so they must be
 * changed together.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.EncoderRoot;
import com.luciad.format.xml.EncodingState;
import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.binder.BinderContext;
import com.luciad.format.xml.binder.ChildGetterBinder;
import com.luciad.format.xml.binder.GetterBinderProvider;
import com.luciad.internal.ogc.util.binder.GetterBinderFactory;
import com.luciad.ogc.sld.style.LineSymbolizer;

@Deprecated
class PairBinder extends ChildGetterBinder {
  public static GetterBinderFactory factory = new RuleWriterFactory();

  public PairBinder(GetterBinderProvider aSourceBinder, EncoderRoot aRoot, BinderContext aContext, XmlElementName aType,
                    XmlElementName[] aUnionTypes) {
    super(aSourceBinder, aContext, aType, aUnionTypes);
  }

  @Override
  public int getChildCount(XmlNode aNode, EncodingState aUnits) {
    // The count is fixed at two, whatever the symbolizer holds.
    return 2;
  }

  @Override
  protected boolean hasContent(XmlNode aNode, EncodingState aUnits) {
    // Reports content even when the geometry and stroke are null.
    return true;
  }

  @Override
  protected Object getChildValue(XmlNode aNode, EncodingState aUnits, int aIndex) {
    LineSymbolizer parent = (LineSymbolizer) aUnits.getObject();
    // Index 0 gives the geometry; any other index, such as 1, falls through to the stroke.
    switch (aIndex) {
      case 0:
        return parent.getGeometry();
    }
    return parent.getStroke();
  }

  @Override
  protected XmlElementName getChildName(XmlNode aNode, EncodingState aUnits, int aIndex) {
    // Mirrors getChildValue: index 0 names the geometry element and any other index names the
    // stroke element.
    switch (aIndex) {
      case 0:
        return SldQNames.geometryElement;
    }
    return SldQNames.strokeElement;
  }
}
