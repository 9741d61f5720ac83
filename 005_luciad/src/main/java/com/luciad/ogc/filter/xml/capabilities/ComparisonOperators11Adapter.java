/*
 * Writes the filter 1.1 comparison operators of scalar capabilities. contents builds one pair of
 * ogc ComparisonOperator and operator name for each operator, and ContentListAdapter turns these
 * pairs into the content count, names and values. Because a TextAdapter is passed to the base
 * constructor, every content is written by that inner adapter as the primitive text of its
 * element. The pair list is rebuilt on each call.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes the filter 1.1 ComparisonOperators element: a ComparisonOperator element with the name of each operator.
 */
@Deprecated
class ComparisonOperators11Adapter extends ContentListAdapter {

  public ComparisonOperators11Adapter(ILcdXMLElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider) {
    // A non-null content adapter makes the base getContentAdapter return this TextAdapter for
    // every content index.
    super(aElementAdapterProvider, aElementNameProvider, new TextAdapter(aElementAdapterProvider, aElementNameProvider));
  }

  @Override
  protected List<Object[]> contents(ILcdXMLObjectStack aObjectStack) {
    List<Object[]> result = new ArrayList<>();
    // If the top of the stack is not scalar capabilities, the list stays empty and the element
    // gets no content.
    if (aObjectStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities) {
      TLcdOGCScalarFilterCapabilities capabilities = (TLcdOGCScalarFilterCapabilities) aObjectStack.peekObject();
      for (int i = 0; i < capabilities.getComparisonOperatorCount(); i++) {
        // Example: operators "LessThan" and "EqualTo" give two ComparisonOperator elements with
        // those texts, in operator index order.
        result.add(new Object[]{TLcdXMLName.getInstance(OGC, "ComparisonOperator"), capabilities.getComparisonOperator(i)});
      }
    }
    return result;
  }

  /**
   * Writes the String on top of the object stack as the element text.
   */
  private static final class TextAdapter extends ALcdXMLIndexBasedElementAdapter {
    TextAdapter(ILcdXMLElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider) {
      super(aElementAdapterProvider, aElementNameProvider);
    }

    public int getAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
      return 0;
    }

    public TLcdXMLName getAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return null;
    }

    public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return null;
    }

    /**
     * One content, the whole text, with a null content name; isPrimitiveContent returning true
     * makes it be written as a value rather than as a child element.
     */
    public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
      return 1;
    }

    public TLcdXMLName getContentName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return null;
    }

    public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      // The value is returned as it is, with no conversion or trimming here.
      return aObjectStack.peekObject();
    }

    public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return true;
    }
  }
}
