package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;

import java.util.Vector;

/**
 * The adapter for the nArgs attribute of an ogc:Function_Name element.
 */
@Deprecated
class ArgCountAttributeAdapter extends ALcdXMLIndexBasedElementAdapter {

  public ArgCountAttributeAdapter(ILcdXMLElementAdapterProvider aElementAdapterProvider,
                                  ILcdXMLElementNameProvider aElementNameProvider) {
    super(aElementAdapterProvider, aElementNameProvider);
  }

  /**
   * Always returns the name "nArgs".
   *
   * @param aNameStack   the name stack, unused by this implementation.
   * @param aObjectStack the object stack, not used by this implementation.
   * @param aIndex       this index is either the index of the named array, or when it is taken in conjunction
   *                     with the number of attributes, than it becomes the index of a Map of names and values. To retrieve
   *                     the number of attributes use {@link ILcdXMLElementAdapter#getAttributeCount(ILcdXMLNameStack, ILcdXMLObjectStack)}.
   *                     The index is not used by this implementation.
   *
   * @return the name "nArgs".
   */
  @Override
  public TLcdXMLName getAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return TLcdXMLName.getInstance("", "nArgs");
  }

  /**
   * Returns the value of the attribute nArgs as an Object.
   *
   * @param aNameStack   the name stack, not used by this implementation.
   * @param aObjectStack the XML object stack. The top of the stack should contain the present object.
   * @param aIndex       this index is either the index of the named array, or when it is taken in conjunction
   *                     with the number of attributes, than it becomes the index of a Map of names and values. To retrieve
   *                     the number of attributes use {@link ILcdXMLElementAdapter#getAttributeCount(ILcdXMLNameStack, ILcdXMLObjectStack)}.
   *                     The index is not used by this implementation.
   *
   * @return the number of arguments, as a String.
   */
  @Override
  public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack,
                                  int aIndex) {
    // The object on top of the stack is expected to be a Vector with the function name String at
    // index 0 and its argument count as an Integer at index 1. For example, a Vector of "abs" and
    // 1 yields nArgs="1" and the text content "abs".
    Vector v_partial = null;
    // Anything other than a Vector on top leaves v_partial null, so the method returns null
    // instead of throwing.
    if ((aObjectStack.peekObject() != null) && (aObjectStack.peekObject() instanceof Vector)) {
      v_partial = (Vector) aObjectStack.peekObject();
    }

    if (v_partial != null) {
      // Throws if the Vector has fewer than two elements or index 1 is not an Integer. The count
      // is turned into text because the attribute is written as a string.
      return ((Integer) v_partial.elementAt(1)).toString();
    }
    else {
      return null;
    }
  }

  /**
   * Returns the value of the attribute nArgs as an String.
   *
   * @param aNameStack   the name stack, not used by this implementation.
   * @param aObjectStack the XML object stack. The top of the stack should contain the present object.
   * @param aIndex       this index is either the index of the named array, or when it is taken in conjunction
   *                     with the number of attributes, than it becomes the index of a Map of names and values. To retrieve
   *                     the number of attributes use {@link ILcdXMLElementAdapter#getAttributeCount(ILcdXMLNameStack, ILcdXMLObjectStack)}.
   *                     The index is not used by this implementation.
   *
   * @return the number of arguments, as a String.
   */
  @Override
  public String getAttributeValueAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack,
                                          int aIndex) {
    Vector v_partial = null;
    if ((aObjectStack.peekObject() != null) && (aObjectStack.peekObject() instanceof Vector)) {
      v_partial = (Vector) aObjectStack.peekObject();
    }

    if (v_partial != null) {
      // Index 1 must be an Integer here too, or the cast throws.
      return ((Integer) v_partial.elementAt(1)).toString();
    }
    else {
      return null;
    }
  }

  /**
   * Always returns 1.
   *
   * @param aNameStack   the name stack, not used by this implementation.
   * @param aObjectStack the object stack.  The top of the stack should contain the current object.
   *
   * @return 1.
   */
  @Override
  public int getAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
    // nArgs is reported as the single attribute even when no Vector is on the stack; the value
    // methods then return null.
    return 1;
  }

  /**
   * This content adapter does not represent document structure, the methods implementation are trivial.
   */
  @Override
  public TLcdXMLName getContentName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aContentIndex) {
    return null;
  }

  /**
   * This content adapter does not represent document structure, the methods implementation are trivial.
   */
  @Override
  public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return null;
  }

  /**
   * Returns the function name content.
   *
   * @param aNameStack    the name stack. The name on the top of the stack should represent this current element.
   * @param aObjectStack  the object stack. The top of the stack should contain the present object.
   * @param aContentIndex unused by this implementation.
   *
   * @return the element's content.
   */
  @Override
  public String getContentAsString(ILcdXMLNameStack aNameStack,
                                   ILcdXMLObjectStack aObjectStack,
                                   int aContentIndex) {
    Vector v_partial = null;
    if ((aObjectStack.peekObject() != null) && (aObjectStack.peekObject() instanceof Vector)) {
      v_partial = (Vector) aObjectStack.peekObject();
    }

    if (v_partial != null) {
      // Index 0 must be a String; any other type makes this cast throw.
      return (String) v_partial.elementAt(0);
    }
    else {
      return null;
    }
  }

  /**
   * Returns 1 if the top of the object stack is a Vector.
   *
   * @param aNameStack   the name stack. The name on the top of the stack should represent this current element.
   * @param aObjectStack the object stack. The top of the stack should contain the present object.
   *
   * @return 1 if the top of the object stack is a Vector, 0 otherwise.
   */
  @Override
  public int getContentCount(ILcdXMLNameStack aNameStack,
                             ILcdXMLObjectStack aObjectStack) {
    Vector v_partial = null;
    if ((aObjectStack.peekObject() != null) && (aObjectStack.peekObject() instanceof Vector)) {
      v_partial = (Vector) aObjectStack.peekObject();
    }

    // Follows the same Vector test as getContentAsString, so a count of 1 is reported exactly when
    // a name can be returned.
    if (v_partial != null) {
      return 1;
    }
    else {
      return 0;
    }
  }

  /**
   * This content adapter does not represent document structure, the methods implementation are trivial.
   */
  @Override
  public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack,
                                    ILcdXMLObjectStack aObjectStack,
                                    int aIndex) {
    // The function name is written as text from getContentAsString, not as a child element, which
    // is why getContent and getContentName return null.
    return true;
  }
}
