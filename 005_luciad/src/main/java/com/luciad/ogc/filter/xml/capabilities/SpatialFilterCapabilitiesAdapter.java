/*
 * Writes spatial filter capabilities as a sequence of SpatialOperator elements in the ogc
 * namespace, one per spatial operator. getContentCount gives the number of slots. Then, for each
 * index, every slot gets the same element name and the operator at that index as its content. When
 * the top of the object stack is not a TLcdOGCSpatialFilterCapabilities, the count is 0 and the
 * name and content getters return null. No attributes, string content or primitive content are
 * produced.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;

/**
 * SpatialFilterCapabilitiesAdapter Content will consist of the spatial operators of the capabilities.
 */
@Deprecated
class SpatialFilterCapabilitiesAdapter extends ALcdXMLIndexBasedElementAdapter {

  /**
   * Unlike the scalar adapter, no child adapter is kept here. Child adapters come only from the
   * base class.
   */
  public SpatialFilterCapabilitiesAdapter(ILcdXMLElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider) {
    super(aElementAdapterProvider, aElementNameProvider);
  }

  /**
   * No attributes: the count is 0 and the getters return null.
   */
  @Override
  public TLcdXMLName getAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return null;
  }

  @Override
  public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return null;
  }

  @Override
  public String getAttributeValueAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return null;
  }

  @Override
  public int getAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
    return 0;
  }

  @Override
  public TLcdXMLName getContentName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    TLcdOGCSpatialFilterCapabilities caps = (aObjectStack.peekObject() != null && aObjectStack.peekObject() instanceof TLcdOGCSpatialFilterCapabilities) ?
                                            (TLcdOGCSpatialFilterCapabilities) aObjectStack.peekObject() : null;
    if (caps != null) {
      // Every index gets the same name, so aIndex is not consulted. Any index is accepted as long
      // as the capabilities are present.
      return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "SpatialOperator");
    }
    return null;
  }

  @Override
  public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    TLcdOGCSpatialFilterCapabilities caps = (aObjectStack.peekObject() != null && aObjectStack.peekObject() instanceof TLcdOGCSpatialFilterCapabilities) ?
                                            (TLcdOGCSpatialFilterCapabilities) aObjectStack.peekObject() : null;
    if (caps != null) {
      // Relies on aIndex lying between 0 and getSpatialOperatorCount() - 1, as set by
      // getContentCount.
      return caps.getSpatialOperator(aIndex);
    }
    return null;
  }

  @Override
  public String getContentAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return null;
  }

  /**
   * Returns the content count as the number of spatial operators of the capabilities.
   */
  @Override
  public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
    TLcdOGCSpatialFilterCapabilities caps = (aObjectStack.peekObject() != null && aObjectStack.peekObject() instanceof TLcdOGCSpatialFilterCapabilities) ?
                                            (TLcdOGCSpatialFilterCapabilities) aObjectStack.peekObject() : null;
    if (caps != null) {
      // With three operators the count is 3, and indices 0 to 2 are written in the order the
      // operators are stored.
      return caps.getSpatialOperatorCount();
    }
    return 0;
  }

  /**
   * Each operator is a nested element, not primitive text.
   */
  @Override
  public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return false;
  }
}
