/*
 * Describes an element as having no attributes and no child content, so a writer driven by the
 * counts produces it empty. Both counts are zero, and every index-based getter returns null for
 * whatever index it gets, because no valid index exists.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;

@Deprecated
class EmptyIndexBasedElementAdapter extends ALcdXMLIndexBasedElementAdapter {
  public EmptyIndexBasedElementAdapter(ILcdXMLElementAdapterProvider aILcdXMLElementAdapterProvider, ILcdXMLElementNameProvider aILcdXMLElementNameProvider) {
    super(aILcdXMLElementAdapterProvider, aILcdXMLElementNameProvider);    
  }

  /**
   * While getAttributeCount returns 0 no index is valid, and null is the answer for any index.
   */
  public TLcdXMLName getAttributeName(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack, int aIndex) {
    return null;
  }

  public Object getAttributeValue(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack, int aIndex) {
    return null;
  }

  public String getAttributeValueAsString(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack, int aIndex) {
    return null;
  }

  public int getAttributeCount(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack) {
    return 0;
  }

  /**
   * The content getters work like the attribute getters: with a content count of 0 there is no
   * index to serve, so they return null.
   */
  public TLcdXMLName getContentName(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack, int aIndex) {
    return null;
  }

  public Object getContent(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack, int aIndex) {
    return null;
  }

  public String getContentAsString(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack, int aIndex) {
    return null;
  }

  public int getContentCount(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack) {
    return 0;
  }

  public boolean isPrimitiveContent(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack,
                                    int aIndex) {
    // Constant true for every index, even though there is no content for it to describe.
    return true;
  }
}
