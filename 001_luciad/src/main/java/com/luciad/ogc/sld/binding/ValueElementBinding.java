/*
 * Encodes any item as a single child element whose name is fixed at construction and whose content
 * is the item's own object, not one of its properties.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlElementInfo;
import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlEncodingItem;
import com.luciad.format.xml.support.AbstractIndexedEncoder;
import com.luciad.format.xml.support.EncoderLibrary;
import com.luciad.format.xml.support.TypeMapping;

// Encodes the whole object as one child element with a fixed name.
@Deprecated
class ValueElementBinding extends AbstractIndexedEncoder {

  /**
   * This is the only child name that getKey ever returns, whatever the index.
   */
  private final XmlElementName elementName;

  public ValueElementBinding(EncoderLibrary library, TypeMapping mapping, XmlElementName key, XmlElementName[] childKeys,
                             XmlElementName valueElementName) {
    super(library, mapping, key, childKeys);
    elementName = valueElementName;
  }

  protected boolean accepts(XmlElementInfo element, XmlEncodingItem item) {
    // Every item is accepted, without any check of the object's type.
    return true;
  }

  protected int getCount(XmlElementInfo element, XmlEncodingItem item) {
    return 1;
  }

  protected Object getValue(XmlElementInfo element, XmlEncodingItem item, int index) {
    return item.getObject();
  }

  protected XmlElementName getKey(XmlElementInfo element, XmlEncodingItem item, int index) {
    return elementName;
  }

}
