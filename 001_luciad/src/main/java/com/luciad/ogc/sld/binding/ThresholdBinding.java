/*
 * Deprecated ChoiceEncoder that writes a SymbolizerChoice as a single child. It writes a
 * LineSymbolizer element when the choice holds a line symbolizer, and a PolygonSymbolizer element
 * otherwise. getValue and getValueName use the same null test on the line symbolizer, so the
 * element name always matches the value written.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlChildBinding;
import com.luciad.format.xml.XmlEncoderSettings;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlParentContext;
import com.luciad.format.xml.handler.ChoiceEncoder;
import com.luciad.format.xml.handler.EncoderContext;
import com.luciad.format.xml.handler.HandlerInfo;
import com.luciad.internal.ogc.util.handler.EncoderFactory;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.SymbolizerChoice;

@Deprecated
class ThresholdBinding extends ChoiceEncoder {
  public static EncoderFactory FACTORY = new ThresholdBindingFactory();

  public ThresholdBinding(EncoderContext aContext, XmlEncoderSettings aSettings, HandlerInfo aInfo, XmlName aKey, XmlName[] aChildDefs) {
    // The settings are accepted but not passed to the superclass.
    super(aContext, aInfo, aKey, aChildDefs);
  }

  protected Object getValue(XmlChildBinding aChildBinding, XmlParentContext aParent, int aColumnIndex) {
    SymbolizerChoice symbolizerChoice = (SymbolizerChoice) aParent.getObject();

    LineSymbolizer line = symbolizerChoice.asLineSymbolizer();
    // If both symbolizers are set, the line symbolizer wins. The polygon symbolizer is only
    // returned when the line symbolizer is null.
    return (line != null) ? line : symbolizerChoice.asPolygonSymbolizer();
  }

  protected int getValueCount(XmlChildBinding aChildBinding, XmlParentContext aBindingContext) {
    // One value per parent, so exactly one child element is written.
    return 1;
  }

  @Override
  protected XmlName getValueName(XmlChildBinding aChildBinding, XmlParentContext aParent, int aColumnIndex) {
    // The same test as getValue. Changing one test without the other would put a value under the
    // wrong element name.
    if (((SymbolizerChoice) aParent.getObject()).asLineSymbolizer() != null) {
      return SldQNames.lineSymbolizerElement;
    } else {
      return SldQNames.polygonSymbolizerElement;
    }
  }
}
