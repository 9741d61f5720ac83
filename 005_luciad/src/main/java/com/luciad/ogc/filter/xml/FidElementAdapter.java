/*
 * Writes a feature id string as an element with a single attribute, the fid attribute, whose value
 * is the string itself. The factory binding maps java String to the feature id schema type. The
 * attribute count is fixed at 1, and the name and value methods ignore the index. No content
 * methods are overridden, so content is left to the base class.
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

/**
 * Basic element adapter for the <tt>ogc:FeatureIdType</tt>.
 */
@Deprecated
class FidElementAdapter extends ALcdXMLTypedIndexBasedElementAdapter {

  /**
   * Binds the String class to the feature id schema type and creates a new adapter for each
   * request.
   */
  static final XmlTypeBinding factory = new XmlTypeBinding() {

    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aXMLName) {
      return new FidElementAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
    }

    @Override
    public Class getJavaClass() {
      return String.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return FilterXmlNames.FEATURE_ID_TYPE;
    }
  };

  public FidElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLName) {
    super(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
  }

  protected TLcdXMLName getTypeAttributeName(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    // The fid attribute name is returned regardless of the index.
    return FilterXmlNames.FID_ATTRIBUTE;
  }

  protected Object getTypeAttributeValue(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    // The object on top of the stack is the id string itself, used unchanged as the attribute
    // value.
    return aObjectStack.peekObject();
  }

  protected int getTypeAttributeCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    return 1;
  }
}
