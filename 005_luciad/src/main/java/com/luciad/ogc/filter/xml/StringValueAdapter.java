package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedIndexBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;

/**
 * <p>Element adapter which can marshal/unmarshal XML elements to/from string values.</p>
 */
@Deprecated
class StringValueAdapter extends ALcdXMLTypedIndexBasedElementAdapter {

  /**
   * Binds plain String values to the GML object id type, so that the string itself becomes the id
   * attribute.
   */
  static final XmlTypeBinding elementAdapterFactory = new XmlTypeBinding() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aXMLName) {
      return new StringValueAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
    }

    @Override
    public Class getJavaClass() {
      return String.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return FilterXmlNames.GML_OBJECT_ID_TYPE;
    }
  };

  /**
   * Creates a new string value type adapter.
   *
   * @param aXMLTypedElementAdapterProvider    is used to find adapters of the content of the object.
   * @param aXMLElementNameProvider            is used to find an xml name of an object.
   * @param aSchemaProvider                    is used to find a schema in which the xml name is defined.
   * @param aXMLName                           is the qualified name of a non-global xml type.
   */
  public StringValueAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLName) {
    super(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
  }

  /**
   * There is only one attribute, so the index is ignored and the name is always the GML id
   * attribute.
   */
  protected TLcdXMLName getTypeAttributeName(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return FilterXmlNames.GML_ID_ATTRIBUTE;
  }

  /**
   * The string on top of the object stack is used unchanged as the id attribute value.
   */
  protected Object getTypeAttributeValue(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return aObjectStack.peekObject();
  }

  /**
   * Exactly one attribute, the id, is written for each value.
   */
  protected int getTypeAttributeCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    return 1;
  }
}
