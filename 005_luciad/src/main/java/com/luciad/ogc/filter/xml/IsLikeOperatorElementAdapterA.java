/*
 * Maps a like operator onto XML as three attributes and two content items. Attributes 0 to 2 carry
 * the wild card, the single character and the escape character, with the escape character under
 * the ESCAPE_ATTRIBUTE name. Content 0 is the property name and content 1 the pattern, placed in
 * the property name and literal substitution groups. Each getter reads the operator from the top
 * of the object stack, and the name and value switches must keep the same index order.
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
import com.luciad.ogc.filter.model.TLcdOGCIsLikeOperator;

/**
 * {@link TLcdOGCIsLikeOperator} XML element adapter. Marshals/unmarshalls documents using the
 * {@link FilterXmlNames#ESCAPE_ATTRIBUTE} attribute name for the escape character.
 *
 */
@Deprecated
class IsLikeOperatorElementAdapterA extends ALcdXMLTypedIndexBasedElementAdapter {
  /**
   * Pairs the like operator class with its XML type and builds this adapter; the B variant binds
   * the same class and type.
   */
  static final XmlTypeBinding factory = new XmlTypeBinding() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aXMLName) {
      return new IsLikeOperatorElementAdapterA(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCIsLikeOperator.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return FilterXmlNames.PROPERTY_IS_LIKE_TYPE;
    }
  };

  public IsLikeOperatorElementAdapterA(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLName) {
    super(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
  }

  /**
   * Three attributes; the operator's match case flag is not mapped by this adapter.
   */
  protected int getTypeAttributeCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    return 3;
  }

  protected Object getTypeAttributeValue(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    TLcdOGCIsLikeOperator operator = (TLcdOGCIsLikeOperator) aObjectStack.peekObject();
    switch (aIndex) {
    case 0: {
      // Each char is boxed as a Character because the method returns Object.
      return new Character(operator.getWildCard());
    }
    case 1: {
      return new Character(operator.getSingleChar());
    }
    default: {
      return new Character(operator.getEscapeChar());
    }
    }
  }

  /**
   * Indexes 0 and 1 mirror getTypeAttributeValue.
   */
  protected TLcdXMLName getTypeAttributeName(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    switch (aIndex) {
    case 0: {
      return FilterXmlNames.WILD_CARD_ATTRIBUTE;
    }
    case 1: {
      return FilterXmlNames.SINGLE_CHAR_ATTRIBUTE;
    }
    default: {
      // This escape name is where the variant differs from the B adapter, which uses
      // ESCAPE_CHAR_ATTRIBUTE.
      return FilterXmlNames.ESCAPE_ATTRIBUTE;
    }
    }
  }

  /**
   * Two content items, so each default branch below means index 1, the pattern.
   */
  protected int getTypeContentCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    return 2;
  }

  protected TLcdXMLName getTypeContentSubstitutionGroup(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    switch (aIndex) {
    case 0: {
      return FilterXmlNames.PROPERTY_NAME;
    }
    default: {
      return FilterXmlNames.OGC_LITERAL;
    }
    }
  }

  protected Object getTypeContent(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    TLcdOGCIsLikeOperator operator = (TLcdOGCIsLikeOperator) aObjectStack.peekObject();
    switch (aIndex) {
    case 0: {
      return operator.getPropertyName();
    }
    // The pattern goes out in the literal substitution group given for index 1.
    default: {
      return operator.getPattern();
    }
    }
  }
}
