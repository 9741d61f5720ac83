package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapter;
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
class ComparisonOperators11Adapter extends ALcdXMLIndexBasedElementAdapter {

  private static final String OGC = "http://www.opengis.net/ogc";

  private final ILcdXMLElementAdapter contentAdapter;

  public ComparisonOperators11Adapter(ILcdXMLElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider) {
    super(aElementAdapterProvider, aElementNameProvider);
    contentAdapter = new TextAdapter(aElementAdapterProvider, aElementNameProvider);
  }

  /**
   * The (element name, content object) pairs of the contents.
   */
  private List<Object[]> contents(ILcdXMLObjectStack aObjectStack) {
    List<Object[]> result = new ArrayList<>();
    if (aObjectStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities) {
      TLcdOGCScalarFilterCapabilities capabilities = (TLcdOGCScalarFilterCapabilities) aObjectStack.peekObject();
      for (int i = 0; i < capabilities.getComparisonOperatorCount(); i++) {
        result.add(new Object[]{TLcdXMLName.getInstance(OGC, "ComparisonOperator"), capabilities.getComparisonOperator(i)});
      }
    }
    return result;
  }

  @Override
  public int getAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
    return 0;
  }

  @Override
  public TLcdXMLName getAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return null;
  }

  @Override
  public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return null;
  }

  @Override
  public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
    return contents(aObjectStack).size();
  }

  @Override
  public TLcdXMLName getContentName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return (TLcdXMLName) contents(aObjectStack).get(aIndex)[0];
  }

  @Override
  public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return contents(aObjectStack).get(aIndex)[1];
  }

  @Override
  public ILcdXMLElementAdapter getContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return contentAdapter != null ? contentAdapter : super.getContentAdapter(aNameStack, aObjectStack, aIndex);
  }

  @Override
  public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return false;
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

    public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
      return 1;
    }

    public TLcdXMLName getContentName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return null;
    }

    public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return aObjectStack.peekObject();
    }

    public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return true;
    }
  }
}
