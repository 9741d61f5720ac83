/*
 * Encodes a SortProperty as two children: the property name under FilterConstants.PROPERTY_NAME,
 * then the sort order under FilterConstants.SORT_ORDER as the text ASC or DESC. getChildName and
 * getChildValue treat index 0 as the name and every other index as the order.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlEncodingSchema;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.handler.AbstractElementEncoder;
import com.luciad.format.xml.handler.ElementEncoderProvider;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.ogc.filter.SortProperty;

/**
 * Encodes a sort property as its property name followed by its sort order.
 */
@Deprecated
class SortPropertyDecoder extends AbstractElementEncoder {

  /**
   * Shared factory that creates instances of this encoder for the sort property type.
   */
  static final ElementParser propertyFactory = new SortPropertyDecoderFactory();

  public SortPropertyDecoder(ElementEncoderProvider aFactory, XmlEncodingSchema aSchema, HandlerContext aDelegate, QName2 aName) {
    super(aFactory, aSchema, aDelegate, aName);
  }

  protected int getChildCount(XmlElement aElement, XmlNode aToplevel) {
    return 2;
  }

  protected Object getChildValue(XmlElement aElement, XmlNode aToplevel, int i) {
    SortProperty property = (SortProperty) aToplevel.getCurrentObject();

    switch (i) {
      case 0:
        return property.getPropertyName();
      default:
        // one of ASC or DESC
        return property.getSortOrder() == 2 ? "DESC" : "ASC";
    }
  }

  protected QName2 getChildName(XmlElement aElement, XmlNode aToplevel, int i) {
    switch (i) {
      case 0:
        return FilterConstants.PROPERTY_NAME;
      default:
        return FilterConstants.SORT_ORDER;
    }
  }
}
