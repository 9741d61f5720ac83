/*
 * Describes a binary comparison operator to the index-based XML writer. Every query reads the
 * operator from the top of the object stack, so that operator must be on top during each call. The
 * element has at most one attribute (matchCase) and always exactly two content entries, the two
 * operand expressions. getName picks the element name from the comparison type, and the static
 * factory binds the operator class to the binary comparison type name.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedIndexBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;

/**
 * com.luciad.ogc.filter.xml.BinaryComparisonXmlAdapter
 *
 *
 * Adapter implementation used to write Filter BinaryComparison Objects
 * to xml.
 *
 *
 *
 * Extension note: Not mean to be extended by 3rd parties.
 *
 */
@Deprecated
 /*package private*/ class BinaryComparisonXmlAdapter extends ALcdXMLTypedIndexBasedElementAdapter {

  public BinaryComparisonXmlAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLName) {
    super(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
  }

  public int getTypeAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack){
    // A matchCase of true gives 0 attributes, so nothing is written. A matchCase of false gives 1
    // attribute with the value "false".
    TLcdOGCBinaryComparisonOperator operator = (TLcdOGCBinaryComparisonOperator)aObjectStack.peekObject();
    return operator.isMatchCase()? 0 : 1;
  }

  public TLcdXMLName getTypeAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex){
    // The index is ignored, because there is never more than one attribute.
    return FilterXmlNames.MATCH_CASE_ATTRIBUTE;
  }

  public Object getTypeAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex){
      TLcdOGCBinaryComparisonOperator operator = (TLcdOGCBinaryComparisonOperator)aObjectStack.peekObject();
      // The value is returned as text and not as a Boolean, so it is written as is.
      return operator.isMatchCase()? "true" : "false";
  }

  protected int getTypeContentCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    // Index 0 is the first expression and index 1 is the second. No other index is produced.
    return 2;
  }

  protected Object getTypeContent(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    TLcdOGCBinaryComparisonOperator operator = (TLcdOGCBinaryComparisonOperator)aObjectStack.peekObject();
    if (aIndex == 0){
        return operator.getFirstExpression();
    } else {
        return operator.getSecondExpression();
    }
  }

  protected TLcdXMLName getTypeContentSubstitutionGroup(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex){
    // Both operands share the OGC expression substitution group, so the concrete element name is
    // resolved for each expression separately.
    return FilterXmlNames.OGC_EXPRESSION;
  }

  
  
  /**
   * Chooses the element name from the operator type. Any other type throws
   * IllegalArgumentException.
   */
  @Override
  public TLcdXMLName getName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, Object aObject) {
    TLcdOGCBinaryComparisonOperator operator = (TLcdOGCBinaryComparisonOperator) aObject;
    // For example, type GREATER_OR_EQUAL maps to PropertyIsGreaterThanOrEqualTo.
    int type = operator.getType();
    switch (type){
      case TLcdOGCBinaryComparisonOperator.EQUAL:
        return FilterXmlNames.PROPERTY_IS_EQUAL_TO;
      case TLcdOGCBinaryComparisonOperator.NOT_EQUAL:
        return FilterXmlNames.PROPERTY_IS_NOT_EQUAL_TO;
      case TLcdOGCBinaryComparisonOperator.GREATER:
        return FilterXmlNames.PROPERTY_IS_GREATER_THAN;
      case TLcdOGCBinaryComparisonOperator.LESS:
        return FilterXmlNames.PROPERTY_IS_LESS_THAN;
      case TLcdOGCBinaryComparisonOperator.GREATER_OR_EQUAL:
        return FilterXmlNames.PROPERTY_IS_GREATER_THAN_OR_EQUAL_TO;
      case TLcdOGCBinaryComparisonOperator.LESS_OR_EQUAL:
          return FilterXmlNames.PROPERTY_IS_LESS_THAN_OR_EQUAL_TO;
      default:  throw new IllegalArgumentException("Invalid TLcdOGCBinaryComparisonOperator type : " + type);
    }

  }

  /**
   * Registers the adapter for TLcdOGCBinaryComparisonOperator under the binary comparison operator
   * type.
   */
  static /*package private*/ final XmlTypeBinding factory = new XmlTypeBinding() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLName) {
      return new BinaryComparisonXmlAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCBinaryComparisonOperator.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return FilterXmlNames.BINARY_COMPARISON_OP_TYPE;
    }
  };

}
