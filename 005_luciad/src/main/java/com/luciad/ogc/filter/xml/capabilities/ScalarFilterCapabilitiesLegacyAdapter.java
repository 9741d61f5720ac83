/*
 * Exposes the scalar filter capabilities object on top of the content stack as up to three
 * attribute-less children, in a fixed order: LogicalOperators, ComparisonOperators and
 * ArithmeticOperators. The element names carry no underscores. A group appears only if logical
 * operators are supported, if comparison operators exist, or if arithmetic operators or functions
 * exist, respectively. getContentCount counts the groups present, and getContentName, getContent
 * and getContentAdapter resolve an index by skipping absent groups. The logical child gets a
 * Boolean and the shared empty adapter; the others get the capabilities object and the superclass
 * adapter.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;

/**
 * Index based element adapter for <code>ScalarFilterCapabilities</code>.
 */
@Deprecated
class ScalarFilterCapabilitiesLegacyAdapter extends ALcdXMLIndexBasedElementAdapter {

  public ScalarFilterCapabilitiesLegacyAdapter(ILcdXMLElementAdapterProvider aElementAdapterProvider,
                                               ILcdXMLElementNameProvider aElementNameProvider) {
    super(aElementAdapterProvider, aElementNameProvider);
    // This single instance serves only the logical child; getContentAdapter delegates the other
    // children to the superclass.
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

  @Override
  public int getAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aContentStack) {
    return 0;
  }

  @Override
  public TLcdXMLName getContentName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aContentStack, int aIndex) {
    TLcdOGCScalarFilterCapabilities filter_capabilities = null;
    // Only a scalar filter capabilities object is accepted; anything else yields a null name.
    if (aContentStack.peekObject() != null && aContentStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities) {
      filter_capabilities = (TLcdOGCScalarFilterCapabilities) aContentStack.peekObject();
    }
    if (filter_capabilities != null) {
      // Index 0 names the first group present. Example: no logical support, three comparison
      // operators and no arithmetic gives a count of 1, and index 0 is ComparisonOperators.
      if (aIndex == 0) {
        if (filter_capabilities.isSupportLogicalOperators()) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "LogicalOperators");
        } else if (filter_capabilities.getComparisonOperatorCount() > 0) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "ComparisonOperators");
        } else if (filter_capabilities.getArithmeticOperatorCount() > 0 ||
                   filter_capabilities.getArithmeticFunctionCount() > 0) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "ArithmeticOperators");
        }
        // No group is present, which matches a content count of 0.
        return null;
      } else if (aIndex == 1) {
        // Comparison is second only when logical precedes it. Otherwise index 1 must be
        // arithmetic, following either logical or comparison.
        if (filter_capabilities.isSupportLogicalOperators() && filter_capabilities.getComparisonOperatorCount() > 0) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "ComparisonOperators");
        } else if (filter_capabilities.getArithmeticOperatorCount() > 0 ||
                   filter_capabilities.getArithmeticFunctionCount() > 0) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "ArithmeticOperators");
        }
        return null;
      } else if (aIndex == 2) {
        // Index 2 is valid only with all three groups present, and arithmetic comes last.
        if (filter_capabilities.getArithmeticOperatorCount() > 0 ||
            filter_capabilities.getArithmeticFunctionCount() > 0) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "ArithmeticOperators");
        }
        return null;
      } else {
        // Beyond three groups there are no children, so the name is null.
        return null;
      }
    } else {
      return null;
    }
  }

  @Override
  public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aContentStack, int aIndex) {
    TLcdOGCScalarFilterCapabilities filter_capabilities = null;
    if (aContentStack.peekObject() != null && aContentStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities) {
      filter_capabilities = (TLcdOGCScalarFilterCapabilities) aContentStack.peekObject();
    }
    if (filter_capabilities != null) {
      if (aIndex == 0) {
        if (filter_capabilities.isSupportLogicalOperators()) {
          // The logical flag is known to be true here, so the content is a true Boolean.
          return new Boolean(filter_capabilities.isSupportLogicalOperators());
        } else if (filter_capabilities.getComparisonOperatorCount() > 0) {
          return filter_capabilities;
        } else if (filter_capabilities.getArithmeticOperatorCount() > 0 ||
                   filter_capabilities.getArithmeticFunctionCount() > 0) {
          return filter_capabilities;
        }
        return null;
      } else if (aIndex == 1) {
        // The comparison and arithmetic children share the capabilities object as content, so the
        // order check used in getContentName is not needed here.
        if (filter_capabilities.getComparisonOperatorCount() > 0) {
          return filter_capabilities;
        } else if (filter_capabilities.getArithmeticOperatorCount() > 0 ||
                   filter_capabilities.getArithmeticFunctionCount() > 0) {
          return filter_capabilities;
        }
        return null;
      } else if (aIndex == 2) {
        if (filter_capabilities.getArithmeticOperatorCount() > 0 ||
            filter_capabilities.getArithmeticFunctionCount() > 0) {
          return filter_capabilities;
        }
        return null;
      } else {
        return null;
      }
    } else {
      return null;
    }
  }

  @Override
  public String getContentAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aContentStack, int aIndex) {
    return null;
  }

  @Override
  public ILcdXMLElementAdapter getContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aContentStack, int aIndex) {
    TLcdOGCScalarFilterCapabilities filter_capabilities = null;
    if (aContentStack.peekObject() != null && aContentStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities) {
      filter_capabilities = (TLcdOGCScalarFilterCapabilities) aContentStack.peekObject();
    }
    if (filter_capabilities != null) {
      // The logical child, which is at index 0 whenever it exists, uses the shared empty adapter.
      // Comparison and arithmetic children use the superclass lookup.
      if (aIndex == 0 && filter_capabilities.isSupportLogicalOperators()) {
        return contentAdapter;
      } else {
        return super.getContentAdapter(aNameStack, aContentStack, aIndex);
      }
    } else {
      return super.getContentAdapter(aNameStack, aContentStack, aIndex);
    }
  }

  @Override
  public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aContentStack) {
    TLcdOGCScalarFilterCapabilities filter_capabilities = null;
    if (aContentStack.peekObject() != null && aContentStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities) {
      filter_capabilities = (TLcdOGCScalarFilterCapabilities) aContentStack.peekObject();
    }
    if (filter_capabilities != null) {
      int content_count = 0;
      // Each present group adds one, giving 0 to 3. Changing these conditions requires matching
      // changes to the index mapping in getContentName, getContent and getContentAdapter.
      if(filter_capabilities.isSupportLogicalOperators()) content_count++;
      if(filter_capabilities.getComparisonOperatorCount() > 0 ) content_count++;
      if(filter_capabilities.getArithmeticOperatorCount() > 0 ||
         filter_capabilities.getArithmeticFunctionCount() > 0) content_count++;
      return content_count;
    }
    return 0;
  }

  @Override
  public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aContentStack, int aIndex) {
    // No child is primitive, consistent with getContentAsString returning null.
    return false;
  }

  /**
   * Empty adapter built in the constructor and shared across calls for the logical-operators
   * child.
   */
  private EmptyIndexBasedElementAdapter contentAdapter;

}
