/*
 * Exposes a TLcdOGCFilterCapabilities from the top of the object stack as an element with no
 * attributes and at most two children, Spatial_Capabilities then Scalar_Capabilities. Each child
 * is present only when its part is non-null. Id capabilities are never exposed here, which sets it
 * apart from FullFilterCapabilitiesAdapter. getContentCount, getContentName and getContent share
 * the same order, and a missing or wrongly typed stack object yields a count of 0 and null
 * lookups.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;

/**
 * Exposes the optional Spatial_Capabilities and Scalar_Capabilities child elements of a TLcdOGCFilterCapabilities.
 */
@Deprecated
class SpatialScalarCapabilitiesAdapter extends ALcdXMLIndexBasedElementAdapter {
  public SpatialScalarCapabilitiesAdapter(ILcdXMLElementAdapterProvider aILcdXMLElementAdapterProvider,
                                          ILcdXMLElementNameProvider aILcdXMLElementNameProvider) {
    super(aILcdXMLElementAdapterProvider, aILcdXMLElementNameProvider);
  }

  public TLcdXMLName getAttributeName(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack,
                                      int aIndex) {
    return null;
  }

  public Object getAttributeValue(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack,
                                  int aIndex) {
    return null;
  }

  public String getAttributeValueAsString(ILcdXMLNameStack aILcdXMLNameStack,
                                          ILcdXMLObjectStack aILcdXMLObjectStack, int aIndex) {
    return null;
  }

  /**
   * Attributes are never written, and the attribute getters return null to match this zero count.
   */
  public int getAttributeCount(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack) {
    return 0;
  }

  public TLcdXMLName getContentName(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack,
                                    int aIndex) {
    // The object is read from the top of the object stack. Anything that is not a
    // TLcdOGCFilterCapabilities leaves filter_capabilities null.
    TLcdOGCFilterCapabilities filter_capabilities = null;
    if (aILcdXMLObjectStack.peekObject() != null &&
        aILcdXMLObjectStack.peekObject() instanceof TLcdOGCFilterCapabilities) {
      filter_capabilities = (TLcdOGCFilterCapabilities) aILcdXMLObjectStack.peekObject();
    }

    if (filter_capabilities != null) {
      // Index 0 is the first non-null part. For example, with Spatial null and Scalar set the
      // count is 1, and index 0 falls through to Scalar_Capabilities.
      if (aIndex == 0) {
        if (filter_capabilities.getSpatialCapabilities() != null) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "Spatial_Capabilities");
        }
        if (filter_capabilities.getScalarCapabilities() != null) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "Scalar_Capabilities");
        }
        return null;
      }
      // Index 1 is reached only when both parts are set and the count is 2, so it is Scalar after
      // Spatial at index 0.
      if (aIndex == 1) {
        if (filter_capabilities.getScalarCapabilities() != null) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "Scalar_Capabilities");
        }
        return null;
      }
    }
    else {
      return null;
    }
    return null;
  }

  /**
   * Mirrors getContentName branch for branch but returns the part itself. The two must keep the
   * same order so that each name is paired with its object.
   */
  public Object getContent(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack,
                           int aIndex) {
    TLcdOGCFilterCapabilities filter_capabilities = null;
    if (aILcdXMLObjectStack.peekObject() != null &&
        aILcdXMLObjectStack.peekObject() instanceof TLcdOGCFilterCapabilities) {
      filter_capabilities = (TLcdOGCFilterCapabilities) aILcdXMLObjectStack.peekObject();
    }

    if (filter_capabilities != null) {
      if (aIndex == 0) {
        if (filter_capabilities.getSpatialCapabilities() != null) {
          return filter_capabilities.getSpatialCapabilities();
        }
        if (filter_capabilities.getScalarCapabilities() != null) {
          return filter_capabilities.getScalarCapabilities();
        }
        return null;
      }
      if (aIndex == 1) {
        if (filter_capabilities.getScalarCapabilities() != null) {
          return filter_capabilities.getScalarCapabilities();
        }
        return null;
      }
    }
    else {
      return null;
    }
    return null;
  }

  public String getContentAsString(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack,
                                   int aIndex) {
    // Both children are objects, not text, so no string form is given.
    return null;
  }

  public int getContentCount(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack) {
    TLcdOGCFilterCapabilities filter_capabilities = null;
    if (aILcdXMLObjectStack.peekObject() != null &&
        aILcdXMLObjectStack.peekObject() instanceof TLcdOGCFilterCapabilities) {
      filter_capabilities = (TLcdOGCFilterCapabilities) aILcdXMLObjectStack.peekObject();
    }

    if (filter_capabilities != null) {
      // The count is 0, 1 or 2 depending on which parts are set. The getters above resolve an
      // index to a part only when it is below this count.
      int content_count = 0;
      if (filter_capabilities.getSpatialCapabilities() != null) {
        content_count++;
      }
      if (filter_capabilities.getScalarCapabilities() != null) {
        content_count++;
      }
      return content_count;
    }
    else {
      return 0;
    }
  }

  public boolean isPrimitiveContent(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack, int aIndex) {
    // No child is primitive, since each one is a capabilities object.
    return false;
  }
}
