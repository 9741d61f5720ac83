/*
 * Deprecated ChoiceEncoder that writes a ValueChoice as exactly one child. When the expression
 * value is set, it writes a PointPlacement element; otherwise it writes a LinePlacement element
 * with the numeric value. getValueName and getValue apply the same null test, so the element name
 * and its value always match.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlChildBinding;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlParentContext;
import com.luciad.format.xml.handler.ChoiceEncoder;
import com.luciad.format.xml.handler.EncoderContext;
import com.luciad.format.xml.handler.HandlerInfo;
import com.luciad.internal.ogc.util.handler.EncoderFactory;
import com.luciad.ogc.sld.style.PointPlacement;
import com.luciad.ogc.sld.style.ValueChoice;

@Deprecated
class LabelPropertyBinding extends ChoiceEncoder {
  public static EncoderFactory FACTORY = new LabelPropertyBindingFactory();

  public LabelPropertyBinding(EncoderContext aContext, HandlerInfo aInfo, XmlName aKey, XmlName[] aChildDefs) {
    super(aContext, aInfo, aKey, aChildDefs);
  }

  @Override
  public int getValueCount(XmlChildBinding aChildBinding, XmlParentContext aParent) {
    // One value per parent, so one child element is written.
    return 1;
  }

  @Override
  public XmlName getValueName(XmlChildBinding aChildBinding, XmlParentContext aParent, int aColumnIndex) {
    // The line placement name is chosen whenever the expression value is null, even if the numeric
    // value is null too.
    if (((ValueChoice) aParent.getObject()).asExpressionValue() != null) {
      return SldQNames.pointPlacementElement;
    } else {
      return SldQNames.linePlacementElement;
    }
  }

  @Override
  protected Object getValue(XmlChildBinding aChildBinding, XmlParentContext aParent, int aColumnIndex) {
    ValueChoice value = (ValueChoice) aParent.getObject();
    // The same test as getValueName. If the two tests differed, a value could be written under the
    // wrong element name.
    PointPlacement expression = value.asExpressionValue();
    if (expression != null) {
      return expression;
    } else {
      return value.asNumericValue();
    }
  }
}
