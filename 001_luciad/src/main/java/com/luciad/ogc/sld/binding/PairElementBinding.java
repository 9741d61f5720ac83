/*
 * Encodes an OpacityRange as exactly two child elements, the inverse of PairChildBinder:
 * anchor-point X holds the first value and anchor-point Y holds the second. getKey and getValue
 * split on the same index, which keeps each name paired with its value.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlElementInfo;
import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlEncodingItem;
import com.luciad.format.xml.support.AbstractIndexedEncoder;
import com.luciad.format.xml.support.EncoderLibrary;
import com.luciad.format.xml.support.TypeMapping;
import com.luciad.internal.ogc.util.factory.EncoderFactory;
import com.luciad.ogc.sld.style.OpacityRange;

@Deprecated
class PairElementBinding extends AbstractIndexedEncoder {

  public static EncoderFactory FACTORY = new PairElementBindingFactory();

  public PairElementBinding(EncoderLibrary library, TypeMapping mapping, XmlElementName key, XmlElementName[] childKeys) {
    super(library, mapping, key, childKeys);
  }

  public int getCount(XmlElementInfo element, XmlEncodingItem item) {
    return 2;
  }

  public XmlElementName getKey(XmlElementInfo element, XmlEncodingItem item, int index) {
    // Index 0 maps to X and every other index maps to Y. With a count of two, index 1 gives
    // anchor-point Y.
    switch (index) {
    case 0:
      return SldQNames.anchorPointXElement;
    default:
      return SldQNames.anchorPointYElement;
    }
  }

  protected Object getValue(XmlElementInfo element, XmlEncodingItem item, int index) {
    OpacityRange range = (OpacityRange) item.getObject();
    // This uses the same split as getKey: index 0 returns getFirstValue and any other index
    // returns getSecondValue.
    switch (index) {
    case 0:
      return range.getFirstValue();
    default:
      return range.getSecondValue();
    }
  }
}
