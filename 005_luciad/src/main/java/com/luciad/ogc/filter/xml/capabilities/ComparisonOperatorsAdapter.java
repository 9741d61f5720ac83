/*
 * Writes the filter 1.0 Comparison_Operators element: each operator name becomes the local name of
 * an ogc element, and EmptyIndexBasedElementAdapter writes the content of each one. The model's
 * operator names must therefore be usable as element names. The pair list is rebuilt on every
 * call.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes the filter 1.0 Comparison_Operators element: an empty element named after each operator (Simple_Comparisons, Like, Between, NullCheck).
 */
@Deprecated
class ComparisonOperatorsAdapter extends ContentListAdapter {

  public ComparisonOperatorsAdapter(ILcdXMLElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider) {
    super(aElementAdapterProvider, aElementNameProvider, new EmptyIndexBasedElementAdapter(aElementAdapterProvider, aElementNameProvider));
  }

  @Override
  protected List<Object[]> contents(ILcdXMLObjectStack aObjectStack) {
    List<Object[]> result = new ArrayList<>();
    if (aObjectStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities) {
      TLcdOGCScalarFilterCapabilities capabilities = (TLcdOGCScalarFilterCapabilities) aObjectStack.peekObject();
      for (int i = 0; i < capabilities.getComparisonOperatorCount(); i++) {
        // Example: the operator "Between" becomes the element ogc Between. The name is also passed
        // as the content object of the pair.
        result.add(new Object[]{TLcdXMLName.getInstance(OGC, capabilities.getComparisonOperator(i)), capabilities.getComparisonOperator(i)});
      }
    }
    return result;
  }
}
