/*
 * Writes one spatial operator, taken from the top of the graph stack, as an element with a single
 * name attribute. When the operator has geometry operands, it also gets one ogc:GeometryOperands
 * child. The operator object itself is handed on as that child's content.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;

/**
 * This XML element adapter writes a spatial operator when
 * encoding the XML document.
 */
@Deprecated
class SpatialOperatorElementAdapter extends ALcdXMLIndexBasedElementAdapter {
  /**
   * Creates a new element adapter.
   *
   * @param aRootAdapterProvider     The root adapter provider.
   * @param aRootElementNameProvider The root element name provider.
   */
  public SpatialOperatorElementAdapter(ILcdXMLElementAdapterProvider aRootAdapterProvider, ILcdXMLElementNameProvider aRootElementNameProvider) {
    super(aRootAdapterProvider, aRootElementNameProvider);
  }

  /**
   * The index is ignored because the attribute count is one. The name has an empty namespace, so
   * the attribute is unqualified.
   */
  @Override
  public TLcdXMLName getAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {
    return TLcdXMLName.getInstance("", "name");
  }

  @Override
  public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {
    return null;
  }

  @Override
  public String getAttributeValueAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {
    TLcdOGCSpatialOperator op = null;
    if (aGraphStack.peekObject() != null &&
        aGraphStack.peekObject() instanceof TLcdOGCSpatialOperator) {
      op = (TLcdOGCSpatialOperator) aGraphStack.peekObject();
    }
    if (op != null) {
      // Returns the operator's name as the attribute value; for example, an operator named BBOX
      // gives name="BBOX".
      return op.getName();
    }
    return null;
  }

  @Override
  public int getAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack) {
    return 1;
  }

  /**
   * There is at most one content element, ogc:GeometryOperands, whatever the index.
   */
  @Override
  public TLcdXMLName getContentName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {
    return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "GeometryOperands");
  }

  @Override
  public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {
    TLcdOGCSpatialOperator op = null;
    if (aGraphStack.peekObject() != null &&
        aGraphStack.peekObject() instanceof TLcdOGCSpatialOperator) {
      op = (TLcdOGCSpatialOperator) aGraphStack.peekObject();
    }
    if (op != null) {
      // The operator itself becomes the GeometryOperands content, so the child adapter reads the
      // operands from it.
      return op;
    }
    return null;
  }

  @Override
  public String getContentAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {
    return null;
  }

  /**
   * ogc:GeometryOperands needs at least one operand, so an operator without operands has none.
   */
  @Override
  public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack) {
    // Reuses getContent for the type check, so a non-operator on top of the stack gives null and a
    // count of 0. An operator with three operands gives 1, and one with no operands gives 0.
    TLcdOGCSpatialOperator op = (TLcdOGCSpatialOperator) getContent(aNameStack, aGraphStack, 0);
    return op != null && op.getGeometryOperandCount() > 0 ? 1 : 0;
  }

  @Override
  public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aGraphStack, int aIndex) {
    return false;
  }
}
