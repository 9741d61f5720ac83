package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedIndexBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.ogc.filter.model.TLcdOGCNotOperator;

/**
 * <p>Element adapter which can marshal/unmarshal instances of the
 * not operator object type.</p>
 *
 * @see TLcdOGCNotOperator
 */
@Deprecated
class NotOperatorAdapter extends ALcdXMLTypedIndexBasedElementAdapter {

  /**
   * Binds TLcdOGCNotOperator to the unary logic operator XML type, so the adapter provider can
   * create this adapter for that type.
   */
  static final XmlTypeBinding elementAdapterFactory = new XmlTypeBinding() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aXMLName) {
      return new NotOperatorAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCNotOperator.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return FilterXmlNames.UNARY_LOGIC_OP_TYPE;
    }
  };

  /**
   * Creates a new not operator object type adapter.
   * @param aXMLTypedElementAdapterProvider    is used to find adapters of the content of the object.
   * @param aXMLElementNameProvider            is used to find an xml name of an object.
   * @param aSchemaProvider                    is used to find a schema in which the xml name is defined.
   * @param aXMLName                           is the qualified name of a non-global xml type.
   */
  public NotOperatorAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLName) {
    super(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
  }


  /**
   * A not operator always has exactly one child, its condition.
   */
  protected int getTypeContentCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    return 1;
  }

  /**
   * aIndex is ignored because there is only one child. The object on top of the stack must be the
   * TLcdOGCNotOperator being written.
   */
  protected Object getTypeContent(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    final TLcdOGCNotOperator not = (TLcdOGCNotOperator) aObjectStack.peekObject();
    return not.getCondition();
  }

  /**
   * The child's element name depends on the kind of condition, so it is looked up on each call
   * rather than fixed.
   */
  protected TLcdXMLName getTypeContentSubstitutionGroup(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    final TLcdOGCNotOperator not = (TLcdOGCNotOperator) aObjectStack.peekObject();
    return FilterElementAdapter2.getConditionXMLName(not.getCondition());
  }
}
