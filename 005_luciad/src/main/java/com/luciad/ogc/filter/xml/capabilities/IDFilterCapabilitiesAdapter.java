/*
 * Exposes the ID filter capabilities object on top of the content stack as a flat list of
 * attribute-less child elements. The first getEIDCount() children are named EID and the rest FID,
 * and getContentCount returns the sum of both counts so the indices line up. Every child has
 * empty-string content and is handled by one shared empty adapter. Any other object on the stack
 * gives zero children.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCIDFilterCapabilities;

/**
 * Index based element adapter for <code>IDFilterCapabilities</code>.
 */
@Deprecated
class IDFilterCapabilitiesAdapter extends ALcdXMLIndexBasedElementAdapter {

  public IDFilterCapabilitiesAdapter(ILcdXMLElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider) {
    super(aElementAdapterProvider, aElementNameProvider);
    // Created once and returned by getContentAdapter for every index, so all EID and FID children
    // share this instance.
    contentAdapter = new EmptyIndexBasedElementAdapter(aElementAdapterProvider, aElementNameProvider);
  }

  // Implementations for ALcdXMLIndexBasedElementAdapter.

  @Override
  public TLcdXMLName getAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aContentStack, int aIndex) {
    return null;
  }

  @Override
  public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aContentStack, int aIndex) {
    return null;
  }

  @Override
  public String getAttributeValueAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aContentStack, int aIndex) {
    return null;
  }

  /**
   * No attributes are written, so no attribute index is valid and the attribute getters above just
   * return null.
   */
  @Override
  public int getAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aContentStack) {
    return 0;
  }

  @Override
  public TLcdXMLName getContentName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aContentStack, int aIndex) {
    TLcdOGCIDFilterCapabilities filter_capabilities = null;
    // The instanceof test already excludes null; any other type leaves filter_capabilities null
    // and the name null.
    if (aContentStack.peekObject() != null && aContentStack.peekObject() instanceof TLcdOGCIDFilterCapabilities) {
      filter_capabilities = (TLcdOGCIDFilterCapabilities) aContentStack.peekObject();
    }
    if(filter_capabilities != null) {
      // Indices below the EID count are EID and the rest are FID. With 2 EIDs and 1 FID, indices 0
      // and 1 give EID and index 2 gives FID. No upper bound is checked, so an index past the
      // total also yields FID.
      if (aIndex < filter_capabilities.getEIDCount()) {
        return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "EID");
      }
      else {
        return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "FID");
      }
    }
    else {
      return null;
    }
  }

  @Override
  public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aContentStack, int aIndex) {
    // The same empty string is returned for every index; the children are described only by their
    // names.
    return "";
  }

  @Override
  public String getContentAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aContentStack, int aIndex) {
    return null;
  }

  @Override
  public ILcdXMLElementAdapter getContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aContentStack, int aIndex) {
    return contentAdapter;
  }

  @Override
  public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aContentStack) {
    TLcdOGCIDFilterCapabilities filter_capabilities = null;
    if (aContentStack.peekObject() != null && aContentStack.peekObject() instanceof TLcdOGCIDFilterCapabilities) {
      filter_capabilities = (TLcdOGCIDFilterCapabilities) aContentStack.peekObject();
    }
    if(filter_capabilities != null) {
      // This must match the split in getContentName: 2 EIDs plus 1 FID gives 3 children, at
      // indices 0 to 2.
      return filter_capabilities.getEIDCount() + filter_capabilities.getFIDCount();
    }
    return 0;
  }

  @Override
  public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aContentStack, int aIndex) {
    return false;
  }

  private EmptyIndexBasedElementAdapter contentAdapter;

}
