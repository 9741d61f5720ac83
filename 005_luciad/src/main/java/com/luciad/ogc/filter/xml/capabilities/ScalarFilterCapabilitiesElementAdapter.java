/*
 * Writes the arithmetic part of OGC scalar filter capabilities as up to two child elements, with
 * no attributes. Each content method looks at the object on top of the graph stack and gives null
 * or zero unless that object is a TLcdOGCScalarFilterCapabilities. The count, names, adapters and
 * values must agree by index. Index 0 is ogc:Simple_Arithmetic when an arithmetic operator matches
 * that name ignoring case, and ogc:Functions otherwise. When both are present, ogc:Functions moves
 * to index 1.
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
 * This XML element adapter writes the arithmetic part of scalar filter
 * capabilities when encoding the XML document.
 */
@Deprecated
class ScalarFilterCapabilitiesElementAdapter extends ALcdXMLIndexBasedElementAdapter {
  /**
   * Shared adapter handed out for the ogc:Simple_Arithmetic element, built once from the same root
   * providers as this adapter.
   */
  private EmptyIndexBasedElementAdapter arithmeticAdapter;

  /**
   * Creates a new element adapter.
   *
   * @param aRootAdapterProvider     The root adapter provider.
   * @param aRootElementNameProvider The root element name provider.
   */
  public ScalarFilterCapabilitiesElementAdapter(ILcdXMLElementAdapterProvider aRootAdapterProvider, ILcdXMLElementNameProvider aRootElementNameProvider) {
    super(aRootAdapterProvider, aRootElementNameProvider);
    arithmeticAdapter = new EmptyIndexBasedElementAdapter(aRootAdapterProvider, aRootElementNameProvider);
  }

  /**
   * Elements written by this adapter carry no attributes, which matches the zero attribute count.
   */
  @Override
  public TLcdXMLName getAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {
    return null;
  }

  @Override
  public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {
    return null;
  }

  @Override
  public String getAttributeValueAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {
    return null;
  }

  @Override
  public int getAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack) {
    return 0;
  }

  @Override
  public TLcdXMLName getContentName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {
    // If the top of the graph stack holds any other object, or none, capabilities stays null and
    // no name is given.
    TLcdOGCScalarFilterCapabilities capabilities = null;
    if (aGraphStack.peekObject() != null &&
        aGraphStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities) {
      capabilities = (TLcdOGCScalarFilterCapabilities) aGraphStack.peekObject();
    }
    if (capabilities != null) {
      /*
      * Is the SimpleArithmetic or SupportedFunctions element asked for.
      */
      if (aIndex == 0) {
        // Check if simple arithmetic is present.
        boolean simple_present = false;
        // The loop scans every operator without stopping early and compares ignoring case, so
        // "simple_arithmetic" also counts as present.
        for (int j = 0; j < capabilities.getArithmeticOperatorCount(); j++) {
          if (capabilities.getArithmeticOperator(j).equalsIgnoreCase("Simple_Arithmetic")) {
            simple_present = true;
          }
        }
        // If simple arithmetic is supported, return its element name.
        if (simple_present) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc",
                                         "Simple_Arithmetic");
        } else {
          // Without simple arithmetic, index 0 goes to ogc:Functions if at least one arithmetic
          // function exists. With neither, there is no element.
          if (capabilities.getArithmeticFunctionCount() > 0) {
            return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "Functions");
          } else {
            return null;
          }
        }
      } else if (aIndex == 1) {
        // Index 1 only exists when both elements are written. For example, operators
        // {"Simple_Arithmetic"} with two functions give a count of 2, where index 0 is
        // Simple_Arithmetic and index 1 is Functions.
        if (capabilities.getArithmeticFunctionCount() > 0) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "Functions");
        } else {
          return null;
        }
      } else {
        return null;
      }
    } else {
      return null;
    }
  }

  /**
   * Only ogc:Simple_Arithmetic gets the dedicated arithmeticAdapter. Every other index, including
   * ogc:Functions at index 0, falls back to the base class lookup, as does any object that is not
   * capabilities.
   */
  @Override
  public ILcdXMLElementAdapter getContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {
    TLcdOGCScalarFilterCapabilities capabilities = null;
    if (aGraphStack.peekObject() != null &&
        aGraphStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities) {
      capabilities = (TLcdOGCScalarFilterCapabilities) aGraphStack.peekObject();
    }
    if (capabilities != null) {
      //Is the SimpleArithmetic or SupportedFunctions adapter asked for.
      if (aIndex == 0) {
        // Check if simple arithmetic is present
        boolean simple_present = false;
        for (int j = 0; j < capabilities.getArithmeticOperatorCount(); j++) {
          if (capabilities.getArithmeticOperator(j).equalsIgnoreCase("Simple_Arithmetic")) {
            simple_present = true;
          }
        }
        // If simple arithmetic is supported return its adapter
        if (simple_present) {
          return arithmeticAdapter;
        } else {
          return super.getContentAdapter(aNameStack, aGraphStack, aIndex);
        }
      } else {
        return super.getContentAdapter(aNameStack, aGraphStack, aIndex);
      }
    }
    return super.getContentAdapter(aNameStack, aGraphStack, aIndex);
  }

  @Override
  public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {

    TLcdOGCScalarFilterCapabilities capabilities = null;
    if (aGraphStack.peekObject() != null &&
        aGraphStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities) {
      capabilities = (TLcdOGCScalarFilterCapabilities) aGraphStack.peekObject();
    }
    if (capabilities != null) {
      /*
      * Is the SimpleArithmetic or SupportedFunctions content asked for.
      */
      if (aIndex == 0) {
        // Check if simple arithmetic is present.
        boolean simple_present = false;
        // This is the same presence test as in getContentName, so the value chosen for an index
        // matches the name chosen there.
        for (int j = 0; j < capabilities.getArithmeticOperatorCount(); j++) {
          if (capabilities.getArithmeticOperator(j).equalsIgnoreCase("Simple_Arithmetic")) {
            simple_present = true;
          }
        }
        // If simple arithmetic is supported, return empty content for its element.
        if (simple_present) {
          // Simple_Arithmetic carries no data of its own, so its content is an empty string.
          return "";
        } else {
          if (capabilities.getArithmeticFunctionCount() > 0) {
            // The whole capabilities object is passed on as content for ogc:Functions, so the
            // adapter writing that element reads the functions from it.
            return capabilities;
          } else {
            return null;
          }
        }
      } else if (aIndex == 1) {
        if (capabilities.getArithmeticFunctionCount() > 0) {
          return capabilities;
        } else {
          return null;
        }
      } else {
        return null;
      }
    } else {
      return null;
    }
  }

  /**
   * Content is never primitive (see isPrimitiveContent), so no string form is given.
   */
  @Override
  public String getContentAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {
    return null;
  }

  @Override
  public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack) {
    TLcdOGCScalarFilterCapabilities capabilities = null;
    if (aGraphStack.peekObject() != null &&
        aGraphStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities) {
      capabilities = (TLcdOGCScalarFilterCapabilities) aGraphStack.peekObject();
    }
    if (capabilities != null) {
      // Adds one for each operator matching Simple_Arithmetic ignoring case, plus one if any
      // function exists. With operators {"Simple_Arithmetic"} and no functions, the count is 1.
      int content_count = 0;
      if (capabilities.getArithmeticOperatorCount() > 0) {
        for (int i = 0; i < capabilities.getArithmeticOperatorCount(); i++) {
          if (capabilities.getArithmeticOperator(i).equalsIgnoreCase("Simple_Arithmetic")) {
            content_count++;
          }
        }
      }
      if (capabilities.getArithmeticFunctionCount() > 0) {
        content_count++;
      }
      return content_count;
    } else {
      // Any other object on top of the graph stack yields no child elements.
      return 0;
    }
  }

  @Override
  public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {
    return false;
  }
}
