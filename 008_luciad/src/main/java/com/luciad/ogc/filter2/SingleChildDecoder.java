/*
 * Encodes an element whose content is the current object itself, written as one simple child.
 * getChildCount reports exactly one child. getChildValue and isSimpleChild ignore the index they
 * receive, so they give the same answer for any index.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlEncodingSchema;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.handler.AbstractElementEncoder;
import com.luciad.format.xml.handler.ElementEncoderProvider;
import com.luciad.format.xml.handler.HandlerContext;

/**
 * Encodes an element that has a single child value: the current object itself.
 */
@Deprecated
class SingleChildDecoder extends AbstractElementEncoder {

  public SingleChildDecoder(ElementEncoderProvider aFactory, XmlEncodingSchema aSchema, HandlerContext aDelegate, QName2 aName) {
    super(aFactory, aSchema, aDelegate, aName);
  }

  protected int getChildCount(XmlElement aElement, XmlNode aToplevel) {
    return 1;
  }

  protected Object getChildValue(XmlElement aElement, XmlNode aToplevel, int i) {
    return aToplevel.getCurrentObject();
  }

  protected boolean isSimpleChild(XmlElement aElement, XmlNode aToplevel, int i) {
    return true;
  }
}
