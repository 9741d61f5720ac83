/*
 * Writes the spatial operators of a TLcdOGCSpatialFilterCapabilities as one child element per
 * operator, with no attributes of its own. Each content method looks at the top of the graph stack
 * and only acts when it holds spatial filter capabilities. For index i, the element name is built
 * in the OGC namespace from operator i's name, the content is operator i itself, and the adapter
 * is the shared operatorAdapter. This keeps the count, names and contents lined up by index.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;

/**
 * This XML element adapter writes the spatial operators of spatial filter
 * capabilities when encoding the XML document.
 */
@Deprecated
class SpatialOperatorsElementAdapter extends ALcdXMLIndexBasedElementAdapter {
  /**
   * A single adapter shared by every operator child, created once in the constructor from the same
   * root providers.
   */
  private EmptyIndexBasedElementAdapter operatorAdapter;

  /**
   * Creates a new element adapter.
   *
   * @param aRootAdapterProvider     The root adapter provider.
   * @param aRootElementNameProvider The root element name provider.
   */
  public SpatialOperatorsElementAdapter(ILcdXMLElementAdapterProvider aRootAdapterProvider, ILcdXMLElementNameProvider aRootElementNameProvider) {
    super(aRootAdapterProvider, aRootElementNameProvider);
    operatorAdapter = new EmptyIndexBasedElementAdapter(aRootAdapterProvider, aRootElementNameProvider);
  }

  /**
   * No attributes are written, in line with the zero attribute count.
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
    TLcdOGCSpatialFilterCapabilities capabilities = null;
    if (aGraphStack.peekObject() != null &&
        aGraphStack.peekObject() instanceof TLcdOGCSpatialFilterCapabilities) {
      capabilities = (TLcdOGCSpatialFilterCapabilities) aGraphStack.peekObject();
    }
    if (capabilities != null) {
      // The operator name becomes the element's local name; for example, an operator named BBOX is
      // written as an element BBOX in the OGC namespace. The index is passed straight to
      // getSpatialOperator, so it must be below getContentCount.
      return TLcdXMLName.getInstance("http://www.opengis.net/ogc",
                                     capabilities.getSpatialOperator(aIndex).getName());
    } else {
      return null;
    }
  }

  @Override
  public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {

    TLcdOGCSpatialFilterCapabilities capabilities = null;
    if (aGraphStack.peekObject() != null &&
        aGraphStack.peekObject() instanceof TLcdOGCSpatialFilterCapabilities) {
      capabilities = (TLcdOGCSpatialFilterCapabilities) aGraphStack.peekObject();
    }
    if (capabilities != null) {
      // Operator i is returned unchanged, so the adapter writing element i works on that operator.
      return capabilities.getSpatialOperator(aIndex);
    }
    return null;
  }

  @Override
  public ILcdXMLElementAdapter getContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {
    TLcdOGCSpatialFilterCapabilities capabilities = null;
    if (aGraphStack.peekObject() != null &&
        aGraphStack.peekObject() instanceof TLcdOGCSpatialFilterCapabilities) {
      capabilities = (TLcdOGCSpatialFilterCapabilities) aGraphStack.peekObject();
    }
    if (capabilities != null) {
      // The same adapter serves every index. A different object on top of the stack gives null
      // rather than the base class lookup.
      return operatorAdapter;
    } else {
      return null;
    }
  }

  @Override
  public String getContentAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {
    return null;
  }

  @Override
  public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack) {
    TLcdOGCSpatialFilterCapabilities capabilities = null;
    if (aGraphStack.peekObject() != null &&
        aGraphStack.peekObject() instanceof TLcdOGCSpatialFilterCapabilities) {
      capabilities = (TLcdOGCSpatialFilterCapabilities) aGraphStack.peekObject();
    }
    if (capabilities != null) {
      // One child per operator: three operators give indices 0 to 2, and zero operators write no
      // children.
      return capabilities.getSpatialOperatorCount();
    } else {
      return 0;
    }
  }

  @Override
  public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {
    // Operator elements are never treated as primitive content.
    return false;
  }
}
