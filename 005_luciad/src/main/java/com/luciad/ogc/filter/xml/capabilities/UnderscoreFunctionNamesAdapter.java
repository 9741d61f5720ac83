package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;

/**
 * Helper class to collect all the function names.
 */
@Deprecated
class UnderscoreFunctionNamesAdapter extends ALcdXMLIndexBasedElementAdapter {

  /**
   * Creates a new instance of UnderscoreFunctionNamesAdapter with the given elementadapterprovider and elementnameprovider.
   *
   * @param aElementAdapterProvider the ILcdXMLElementAdapterProvider
   * @param aElementNameProvider    the ILcdXMLElementNameProvider
   */
  public UnderscoreFunctionNamesAdapter(ILcdXMLElementAdapterProvider aElementAdapterProvider,
                                        ILcdXMLElementNameProvider aElementNameProvider) {
    super(aElementAdapterProvider, aElementNameProvider);
  }

  /**
   * Returns the XML Name of the attribute at the specified index of the provided object on the top of the
   * object stack.
   *
   * @param aNameStack   the ILcdXMLNameStack corresponding to the object stack
   * @param aObjectStack the ILcdXMLObjectStack containing the object from which the attribute should be retrieved
   * @param aIndex       the int specifying the index of the named attribute
   * @return the TLcdXMLName of the attribute at the specified index of the provided object
   */
  @Override
  public TLcdXMLName getAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack,
                                      int aIndex) {
    // This element carries no attributes, so every attribute query gives null or zero whatever the
    // index.
    return null;
  }

  /**
   * Returns the value of the attribute at the specified index of the provided object on the top of
   * the object stack.
   *
   * @param aNameStack   the ILcdXMLNameStack corresponding to the object stack
   * @param aObjectStack the ILcdXMLObjectStack containing the object from which the attribute should be retrieved
   * @param aIndex       the int specifying the index of the attribute
   * @return the value of the attribute at the specified index of the provided object on the specified index
   */
  @Override
  public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return null;
  }

  /**
   * Returns the string value of the attribute at the index specified of the provided object on
   * the top of the object stack.
   *
   * @param aNameStack   the ILcdXMLNameStack corresponding to the object stack
   * @param aObjectStack the ILcdXMLObjectStack containing the object from which the attribute should be retrieved
   * @param aIndex       the int specifying the index of the attribute
   * @return the String value of the attribute at the specified index of the object on the top of
   * the object stack
   */
  @Override
  public String getAttributeValueAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack,
                                          int aIndex) {
    return null;
  }

  /**
   * Returns the total number of attributes of the provided object on the top of the object stack.
   *
   * @param aNameStack   the ILcdXMLNameStack corresponding to the object stack
   * @param aObjectStack the ILcdXMLObjectStack containing the object from which the number of attributes should be retrieved
   * @return the int specifying the number of attributes of the provided object
   */
  @Override
  public int getAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
    return 0;
  }

  /**
   * Returns the XML Name of the child at the specified index of the provided object on the top of the object stack.
   *
   * @param aNameStack   the ILcdXMLNameStack corresponding to the object stack
   * @param aObjectStack the ILcdXMLObjectStack containing the object from which the content of the child should be retrieved
   * @param aIndex       the int specifying the index of the child from which the XML name should be retrieved
   * @return the TLcdXMLName of the child at the specified index from the provided object
   */
  @Override
  public TLcdXMLName getContentName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    // The content methods act only when the top of the object stack is a
    // TLcdOGCScalarFilterCapabilities. Any other object, or a null top, yields no children.
    TLcdOGCScalarFilterCapabilities capabilities = null;
    if (aObjectStack.peekObject() != null) {
      if (aObjectStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities) {
        capabilities = (TLcdOGCScalarFilterCapabilities) aObjectStack.peekObject();
      }
    }

    if (capabilities != null) {
      // At most one child exists: it sits at index 0, and only when the capabilities hold at least
      // one arithmetic function. This condition must stay in step with getContentCount and
      // getContent.
      if (aIndex == 0) {
        if (capabilities.getArithmeticFunctionCount() > 0) {
          // Uses the underscore spelling; FunctionNamesAdapter writes the same child under the
          // name FunctionNames.
          return TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "Function_Names");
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
   * Returns the specified child of the provided object on the top of the object stack.
   *
   * @param aNameStack   the ILcdXMLNameStack corresponding to the object stack
   * @param aObjectStack the ILcdXMLObjectStack containing the object from which the content of the child should be retrieved
   * @param aIndex       the int representing the index of the child from which the content should be retrieved
   * @return the Object - Child from the object at index aIndex in the object stack
   */
  @Override
  public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    TLcdOGCScalarFilterCapabilities capabilities = null;
    if (aObjectStack.peekObject() != null) {
      if (aObjectStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities) {
        capabilities = (TLcdOGCScalarFilterCapabilities) aObjectStack.peekObject();
      }
    }

    if (capabilities != null) {
      if (aIndex == 0) {
        if (capabilities.getArithmeticFunctionCount() > 0) {
          // The child is the capabilities object itself, not a sub-object, so the nested element's
          // adapter reads the function names from this same instance.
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
   * Returns the String value of the child at the specified index of the provided object on the top of the object stack.
   *
   * @param aNameStack   the ILcdXMLNameStack corresponding to the object stack
   * @param aObjectStack the ILcdXMLObjectStack containing the object from which the content of the child should be retrieved
   * @param aIndex       the int specifying the index of the child from which the String value should be retrieved
   * @return the String value of the child at the specified index of the object on the top of the stack
   */
  @Override
  public String getContentAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    // Gives null because the only child is complex, never primitive.
    return null;
  }

  /**
   * Returns the total number of children of the provided object on the top of the object stack.
   *
   * @param aNameStack   the ILcdXMLNameStack corresponding to the object stack
   * @param aObjectStack the ILcdXMLObjectStack containing the object from which the content should be retrieved
   * @return the int specifying the number of children of the provided object on the top of the object stack
   */
  @Override
  public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
    TLcdOGCScalarFilterCapabilities capabilities = null;
    if (aObjectStack.peekObject() != null) {
      if (aObjectStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities) {
        capabilities = (TLcdOGCScalarFilterCapabilities) aObjectStack.peekObject();
      }
    }

    if (capabilities != null) {
      // For example, three arithmetic functions give a count of 1 and zero functions give 0; the
      // count never exceeds 1.
      int content_count = 0;
      if (capabilities.getArithmeticFunctionCount() > 0) {
        content_count++;
      }

      return content_count;
    } else {
      return 0;
    }
  }

  /**
   * Returns <code>true</code> if the specified child of the provided object on the top of the
   * object stack is a primitive value, <code>false</code> if it is not. if the child at the specified index
   * is not a primitive value, use the the function getContentName and getContent to obtain
   * the name and value of the complex child.
   *
   * @param aNameStack   the ILcdXMLNameStack corresponding to the object stack
   * @param aObjectStack the ILcdXMLObjectStack containing the object from which the content should be retrieved
   * @param aIndex       the int specifying the index of the child from which the content should be retrieved
   * @return the boolean specifying whether the child at the specified index is a primitive value or not
   */
  @Override
  public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    // The single child is a complex element, read through getContentName and getContent.
    return false;
  }

}
