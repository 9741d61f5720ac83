/*
 * Exposes a TLcdOGCFilterCapabilities on the object stack as an element with no attributes and up
 * to three children. The children come in the fixed order Spatial_Capabilities,
 * Scalar_Capabilities, Id_Capabilities, and any part that is null is skipped. getContentCount
 * counts the parts that are set, and getContentName and getContent map each index below that count
 * to the same part, so the name and the object at one index always agree. When the top of the
 * stack is null or of another type, the count is 0 and every lookup returns null.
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
 * Exposes the optional Spatial_Capabilities, Scalar_Capabilities and Id_Capabilities child elements of a
 * TLcdOGCFilterCapabilities.
 */
@Deprecated
class FullFilterCapabilitiesAdapter extends ALcdXMLIndexBasedElementAdapter {
  public FullFilterCapabilitiesAdapter(ILcdXMLElementAdapterProvider aILcdXMLElementAdapterProvider,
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
   * No attributes are written, and the three attribute getters return null to match.
   */
  public int getAttributeCount(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack) {
    return 0;
  }

  /**
   * Like the spatial and scalar adapter, but with Id_Capabilities as a third and last child. For
   * each index, the checks start at that position in the Spatial, Scalar, Id order and return the
   * first part that is set and not already named at a lower index. Example: with spatial and id set
   * and scalar null, the count is 2.
   * Index 0 names Spatial_Capabilities, and index 1 falls through to Id_Capabilities.
   */
  public TLcdXMLName getContentName(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack,
                                    int aIndex) {
    // The capabilities object is taken from the top of the object stack. getContent and
    // getContentCount start with the same lookup.
    TLcdOGCFilterCapabilities filter_capabilities = null;
    if (aILcdXMLObjectStack.peekObject() != null &&
        aILcdXMLObjectStack.peekObject() instanceof TLcdOGCFilterCapabilities) {
      filter_capabilities = (TLcdOGCFilterCapabilities) aILcdXMLObjectStack.peekObject();
    }

    if (filter_capabilities != null) {
      if (aIndex == 0) {
        if (filter_capabilities.getSpatialCapabilities() != null) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "Spatial_Capabilities");
        }
        if (filter_capabilities.getScalarCapabilities() != null) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "Scalar_Capabilities");
        }
        if (filter_capabilities.getIdFilterCapabilities() != null) {
          // Id takes index 0 only when both Spatial and Scalar are null. For example, an object
          // with only Id set gives a count of 1.
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "Id_Capabilities");
        }
        return null;
      }
      // Index 1 is Scalar only when Spatial took index 0. Otherwise a set Scalar already took
      // index 0, so the next candidate is Id.
      if (aIndex == 1) {
        if (filter_capabilities.getSpatialCapabilities() != null && filter_capabilities.getScalarCapabilities() != null) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "Scalar_Capabilities");
        }
        if (filter_capabilities.getIdFilterCapabilities() != null) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "Id_Capabilities");
        }
        return null;
      }
      // Index 2 exists only when all three parts are set, and then it is always Id. For example,
      // all three set gives a count of 3, and indices 0, 1 and 2 map to Spatial, Scalar and Id.
      if (aIndex == 2) {
        if (filter_capabilities.getIdFilterCapabilities() != null) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "Id_Capabilities");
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
   * Follows the same branches as getContentName but returns the part object itself instead of its
   * element name. A change to the order in one must be made in the other too.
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
        if (filter_capabilities.getIdFilterCapabilities() != null) {
          return filter_capabilities.getIdFilterCapabilities();
        }
        return null;
      }
      if (aIndex == 1) {
        // This is the same test as in getContentName: Scalar sits at index 1 only behind a set
        // Spatial.
        if (filter_capabilities.getSpatialCapabilities() != null && filter_capabilities.getScalarCapabilities() != null) {
          return filter_capabilities.getScalarCapabilities();
        }
        if (filter_capabilities.getIdFilterCapabilities() != null) {
          return filter_capabilities.getIdFilterCapabilities();
        }
        return null;
      }
      if (aIndex == 2) {
        if (filter_capabilities.getIdFilterCapabilities() != null) {
          return filter_capabilities.getIdFilterCapabilities();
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
    // The children are capabilities objects, not text, so there is no string form, and
    // isPrimitiveContent returns false to match.
    return null;
  }

  public int getContentCount(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack) {
    TLcdOGCFilterCapabilities filter_capabilities = null;
    if (aILcdXMLObjectStack.peekObject() != null &&
        aILcdXMLObjectStack.peekObject() instanceof TLcdOGCFilterCapabilities) {
      filter_capabilities = (TLcdOGCFilterCapabilities) aILcdXMLObjectStack.peekObject();
    }

    if (filter_capabilities != null) {
      // Adds one for each non-null part, giving 0 to 3. The index mapping above depends on this
      // count matching the parts it skips.
      int content_count = 0;
      if (filter_capabilities.getSpatialCapabilities() != null) {
        content_count++;
      }
      if (filter_capabilities.getScalarCapabilities() != null) {
        content_count++;
      }
      if (filter_capabilities.getIdFilterCapabilities() != null) {
        content_count++;
      }
      return content_count;
    }
    else {
      return 0;
    }
  }

  public boolean isPrimitiveContent(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLObjectStack aILcdXMLObjectStack, int aIndex) {
    // Returns false for every index, because each child is a structured capabilities object.
    return false;
  }
}
