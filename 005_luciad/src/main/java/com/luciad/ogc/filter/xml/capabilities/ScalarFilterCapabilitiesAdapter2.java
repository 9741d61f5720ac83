/*
 * Serializes scalar filter capabilities into XML child elements through an index-based adapter.
 * The capabilities object on top of the object stack decides what is written: a content slot for
 * each arithmetic operator that equals "Simple_Arithmetic" (ignoring case), plus one slot for
 * arithmetic functions if there are any. getContentCount, getContentName, getContent and
 * getContentAdapter must all map the same index to the same child. SimpleArithmetic is always at
 * index 0, and Functions comes at index 0 or 1. The element has no attributes and no primitive
 * content.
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

@Deprecated
class ScalarFilterCapabilitiesAdapter2 extends ALcdXMLIndexBasedElementAdapter {

  /**
   * Shared adapter for the SimpleArithmetic child. It is created once in the constructor with the
   * same providers and reused for every write.
   */
  private EmptyIndexBasedElementAdapter simpleArithmeticAdapter;

  public ScalarFilterCapabilitiesAdapter2(ILcdXMLElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider) {
    super(aElementAdapterProvider, aElementNameProvider);
    simpleArithmeticAdapter = new EmptyIndexBasedElementAdapter(aElementAdapterProvider, aElementNameProvider);
  }

  /**
   * The element carries no attributes: the count is 0 and every attribute getter returns null.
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
    // The instanceof test is already false for null. A non-capabilities top of stack gives null,
    // so the method returns null.
    TLcdOGCScalarFilterCapabilities caps = (aObjectStack.peekObject() != null && aObjectStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities) ?
        (TLcdOGCScalarFilterCapabilities) aObjectStack.peekObject() : null;
    if (caps != null) {
      // Index 0 is SimpleArithmetic if any operator matches, otherwise Functions. With no
      // operators and no functions there is no index 0, because the count is 0.
      if (aIndex == 0) {  //Must have same order as getContentCount for this ordering to work.
        boolean simple_present = false;
        for (int j = 0; j < caps.getArithmeticOperatorCount(); j++) {   // Checks the arithmetic operators.
          if (caps.getArithmeticOperator(j).equalsIgnoreCase("Simple_Arithmetic")) {
            simple_present = true;
          }
        }
        if (simple_present) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "SimpleArithmetic");
        }
        else if (caps.getArithmeticFunctionCount() > 0) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "Functions");
        }
        return null;
      }
      else if (aIndex == 1) {  //Must have same order as getContentCount for this ordering to work.
        // Index 1 exists only when SimpleArithmetic took index 0. For example, operators
        // ["Simple_Arithmetic"] with 2 functions gives count 2: index 0 is SimpleArithmetic and
        // index 1 is Functions.
        if (caps.getArithmeticFunctionCount() > 0) {
          return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "Functions");
        }
        return null;
      }
    }
    return null;
  }

  @Override
  public ILcdXMLElementAdapter getContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    TLcdOGCScalarFilterCapabilities caps = (aObjectStack.peekObject() != null && aObjectStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities) ?
        (TLcdOGCScalarFilterCapabilities) aObjectStack.peekObject() : null;
    if (caps != null) {
      // Only index 0 with a Simple_Arithmetic operator uses the dedicated SimpleArithmetic
      // adapter. Functions and every other case fall through to the base class lookup.
      if (aIndex == 0) {
        boolean simple_present = false;
        for (int j = 0; j < caps.getArithmeticOperatorCount(); j++) {   // Checks the arithmetic operators.
          if (caps.getArithmeticOperator(j).equalsIgnoreCase("Simple_Arithmetic")) {
            simple_present = true;
          }
        }
        if (simple_present) {
          return simpleArithmeticAdapter;
        }
      }
    }
    // Reached for the Functions child, for other indices and when the top of the stack is not
    // scalar capabilities.
    return super.getContentAdapter(aNameStack, aObjectStack, aIndex);
  }

  @Override
  public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    TLcdOGCScalarFilterCapabilities caps = (aObjectStack.peekObject() != null && aObjectStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities) ?
        (TLcdOGCScalarFilterCapabilities) aObjectStack.peekObject() : null;
    if (caps != null) {
      // The content for SimpleArithmetic is the empty string. For Functions, the whole
      // capabilities object is passed as content.
      if (aIndex == 0) {  //Must have same order as getContentCount for this ordering to work.
        boolean simple_present = false;
        for (int j = 0; j < caps.getArithmeticOperatorCount(); j++) {   // Checks the arithmetic operators.
          if (caps.getArithmeticOperator(j).equalsIgnoreCase("Simple_Arithmetic")) {
            simple_present = true;
          }
        }
        if (simple_present) {
          return "";
        }
        else if (caps.getArithmeticFunctionCount() > 0) {
          return caps;
        }
        return null;
      }
      else if (aIndex == 1) {  //Must have same order as getContentCount for this ordering to work.
        // Same rule as getContentName: index 1 means Functions only when functions exist.
        if (caps.getArithmeticFunctionCount() > 0) {
          return caps;
        }
        return null;
      }
    }
    return null;
  }

  /**
   * Content is never written as a string.
   */
  @Override
  public String getContentAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return null;
  }

  /**
   * Returns the content count: one per Simple_Arithmetic operator, plus one if there are arithmetic functions.
   */
  @Override
  public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
    TLcdOGCScalarFilterCapabilities caps = (aObjectStack.peekObject() != null && aObjectStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities) ?
        (TLcdOGCScalarFilterCapabilities) aObjectStack.peekObject() : null;
    if (caps != null) {
      int content_count = 0;
      // Each matching operator adds one slot, so two "Simple_Arithmetic" entries give a count of
      // 2.
      if (caps.getArithmeticOperatorCount() > 0) {    // Checks the arithmetic operators.
        for (int i = 0; i < caps.getArithmeticOperatorCount(); i++) {
          if (caps.getArithmeticOperator(i).equalsIgnoreCase("Simple_Arithmetic")) {
            content_count++;
          }
        }
      }
      // All arithmetic functions share one Functions slot, however many there are. For example, no
      // operators and 3 functions gives a count of 1.
      if (caps.getArithmeticFunctionCount() > 0) {
        content_count++;
      }
      return content_count;
    }
    return 0;
  }

  /**
   * Every child is a nested element, never primitive text.
   */
  @Override
  public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return false;
  }

}
