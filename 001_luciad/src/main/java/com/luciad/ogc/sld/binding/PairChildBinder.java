/*
 * Decodes the two anchor-point coordinate children into the OpacityRange being built: the X
 * element sets the first value and the Y element sets the second. Any other child name throws. The
 * shared FACTORY creates instances for the anchor-point parent element.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlDecoderProvider;
import com.luciad.format.xml.XmlElementInfo;
import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlProcessingContext;
import com.luciad.format.xml.support.AbstractChildDecoder;
import com.luciad.format.xml.support.DecoderLibrary;
import com.luciad.format.xml.support.TypeMapping;
import com.luciad.internal.ogc.util.factory.DecoderFactory;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.OpacityRange;

@Deprecated
class PairChildBinder extends AbstractChildDecoder {

  static final DecoderFactory FACTORY = new PairChildBinderFactory();

  public PairChildBinder(DecoderLibrary library, XmlDecoderProvider provider, TypeMapping mapping,
                         XmlElementName key, XmlElementName[] childKeys) {
    super(library, provider, mapping, key, childKeys);
  }

  public void setChild(XmlElementInfo element, Object o, XmlProcessingContext context) {
    OpacityRange range = (OpacityRange) getCurrentObject(context);
    XmlElementName elementName = element.getElementName();
    // Children are routed by name, so their order in the input doesn't matter here; a repeated
    // name calls the same setter again.
    if (SldQNames.anchorPointXElement.equals(elementName)) {
      range.setFirstValue((Expression) o);
    } else if (SldQNames.anchorPointYElement.equals(elementName)) {
      range.setSecondValue((Expression) o);
    } else {
      throw new IllegalArgumentException("Unexpected element " + elementName);
    }
  }
}
