/*
 * Decodes a displacement element through the older binder framework. The decoded X expression is
 * stored as the Displacement's min name, and the Y expression as its max name. setChildProperty
 * receives each decoded child from the decoding manager.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.DecoderSpecFactory;
import com.luciad.format.xml.ElementName;
import com.luciad.format.xml.PropertySink;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.binder.Binding;
import com.luciad.format.xml.binder.ComplexDecodingBinder;
import com.luciad.format.xml.binder.DecodingManager;
import com.luciad.internal.ogc.util.binder.DecodingBinderFactory;
import com.luciad.ogc.sld.style.Displacement;
import com.luciad.ogc.sld.style.Expression;

@Deprecated
class ContrastRangeBinding
  extends ComplexDecodingBinder {

  /**
   * Static factory that declares the displacement element as the single child name.
   */
  final static DecodingBinderFactory binderFactory
          = new ContrastRangeBindingFactory();


  public ContrastRangeBinding(DecodingManager aFMgr,
                              DecoderSpecFactory aSpecFactory,
                              Binding aParentBinding,
                              ElementName aContainQName,
                              ElementName[] aChildPropQNames) {
    super(aFMgr, aSpecFactory, aParentBinding, aContainQName, aChildPropQNames);
  }


  public void setChildProperty(XmlNode aParent, Object aChildProp,
                               PropertySink aParentProp) {
    // The target from the parent sink must be a Displacement and each child value an Expression,
    // or the casts throw ClassCastException. Any other child element raises
    // IllegalArgumentException.
    Displacement controller = (Displacement) getTarget(aParentProp);

    ElementName propNodeType = aParent.getElementName();

    if (SldNames.displacementXElement.equals(propNodeType)) {
      controller.setMinName((Expression) aChildProp);
    } else if (SldNames.displacementYElement.equals(propNodeType)) {
      controller.setMaxName((Expression) aChildProp);
    } else {
      throw new IllegalArgumentException
              ("Unexpected element " + propNodeType);
    }
  }
}
