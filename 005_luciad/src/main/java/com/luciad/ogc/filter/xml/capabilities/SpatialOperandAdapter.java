/*
 * Exposes the geometry operands held by the object on top of the parent object stack as
 * index-based element content without attributes; that object is either a
 * TLcdOGCSpatialFilterCapabilities or a TLcdOGCSpatialOperator. getContentCount and getContent run
 * the same type test on that top object, then read from it the operand count and the operand at an
 * index. getContentName gives ogc:GeometryOperand for every index. Because isPrimitiveContent is
 * false, each operand is handed on as an object rather than as text.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;

/**
 * <p>
 * XML element adapter for writing the geometry operands of spatial filter capabilities
 * and spatial operators out into XML.
 * </p>
 *
 * @deprecated There is no need to use it outside of the module.
 */
@Deprecated
class SpatialOperandAdapter extends ALcdXMLIndexBasedElementAdapter {

  /**
   * Create a new instance of this adapter.
   * @param aAdapterProvider The provider of element adapters for child elements of the element for which
   *                         this adapter is providing content.
   * @param aNameProvider The provider of element names for child elements of the element for which this adapter
   *                      is providing content.
   */
  public SpatialOperandAdapter(
      ILcdXMLElementAdapterProvider aAdapterProvider,
      ILcdXMLElementNameProvider aNameProvider) {
    super(aAdapterProvider, aNameProvider);
  }

  @Override
  public TLcdXMLName getAttributeName(ILcdXMLNameStack aParentNameStack,
                                      ILcdXMLObjectStack aParentObjectStack,
                                      int aAttributeIndex) {
    return null;
  }

  @Override
  public Object getAttributeValue(ILcdXMLNameStack aParentNameStack,
                                  ILcdXMLObjectStack aParentObjectStack,
                                  int aAttributeIndex) {
    return null;
  }

  @Override
  public String getAttributeValueAsString(ILcdXMLNameStack aParentNameStack,
                                          ILcdXMLObjectStack aParentObjectStack,
                                          int aAttributeIndex) {
    return null;
  }

  /**
   * Reports no attributes, consistent with the null results of the three attribute accessors
   * above.
   */
  @Override
  public int getAttributeCount(ILcdXMLNameStack aParentNameStack,
                               ILcdXMLObjectStack aParentObjectStack) {
    return 0;
  }

  @Override
  public TLcdXMLName getContentName(ILcdXMLNameStack aParentNameStack,
                                    ILcdXMLObjectStack aParentObjectStack,
                                    int aContentIndex) {
    // The same OGC-namespace GeometryOperand name is returned for every index and for both parent
    // types, so every content item carries this name.
    return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "GeometryOperand");
  }

  @Override
  public Object getContent(ILcdXMLNameStack aParentNameStack,
                           ILcdXMLObjectStack aParentObjectStack,
                           int aContentIndex) {
    // Both variables stay null when the top object is neither type. The two instanceof tests are
    // independent, and instanceof alone already excludes null.
    TLcdOGCSpatialFilterCapabilities capabilities = null;
    TLcdOGCSpatialOperator op = null;
    if (aParentObjectStack.peekObject() != null &&
        (aParentObjectStack.peekObject() instanceof TLcdOGCSpatialFilterCapabilities)) {
      capabilities = (TLcdOGCSpatialFilterCapabilities) aParentObjectStack.peekObject();
    }
    if (aParentObjectStack.peekObject() != null &&
        (aParentObjectStack.peekObject() instanceof TLcdOGCSpatialOperator)) {
      op = (TLcdOGCSpatialOperator) aParentObjectStack.peekObject();
    }

    // Capabilities take precedence over an operator. For example, a capabilities object with three
    // geometry operands yields its operands for indexes 0, 1 and 2, matching the count of 3 from
    // getContentCount.
    if (capabilities != null) {
      return capabilities.getGeometryOperand(aContentIndex);
    } else if (op != null) {
      return op.getGeometryOperand(aContentIndex);
    }
    // Any other parent object gives no content, in step with the zero count below.
    return null;
  }

  @Override
  public String getContentAsString(ILcdXMLNameStack aParentNameStack,
                                   ILcdXMLObjectStack aParentObjectStack,
                                   int aContentIndex) {
    // No text form is provided because the content is declared non-primitive.
    return null;
  }

  @Override
  public int getContentCount(ILcdXMLNameStack aParentNameStack,
                             ILcdXMLObjectStack aParentObjectStack) {
    // Repeats the type test of getContent, so the count describes the same operand list that
    // getContent indexes.
    TLcdOGCSpatialFilterCapabilities capabilities = null;
    TLcdOGCSpatialOperator op = null;
    if (aParentObjectStack.peekObject() != null &&
        (aParentObjectStack.peekObject() instanceof TLcdOGCSpatialFilterCapabilities)) {
      capabilities = (TLcdOGCSpatialFilterCapabilities) aParentObjectStack.peekObject();
    }
    if (aParentObjectStack.peekObject() != null &&
        (aParentObjectStack.peekObject() instanceof TLcdOGCSpatialOperator)) {
      op = (TLcdOGCSpatialOperator) aParentObjectStack.peekObject();
    }

    if (capabilities != null) {
      return capabilities.getGeometryOperandCount();
    } else if (op != null) {
      return op.getGeometryOperandCount();
    }

    // Zero for any other parent object, so no content items are reported for it.
    return 0;
  }

  @Override
  public boolean isPrimitiveContent(ILcdXMLNameStack aParentNameStack,
                                    ILcdXMLObjectStack aParentObjectStack,
                                    int aContentIndex) {
    return false;
  }
}
