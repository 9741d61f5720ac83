/*
 * Writes a TLcdOGCFunction through the index-based typed element adapter framework. The function's
 * name becomes the single name attribute, and each argument becomes one child in the expression
 * substitution group. FACTORY binds FUNCTION_TYPE to TLcdOGCFunction, so the filter adapter
 * registries can build this adapter by XML type and Java class. Every callback reads the function
 * from the top of the object stack, so the function being written must be there.
 * getTypeContentCount bounds the indices passed to getTypeContent.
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
import com.luciad.ogc.filter.model.TLcdOGCFunction;

/**
 * ILcdXMLElementAdapter for a OGC Function.
 */
@Deprecated
class FunctionElementAdapter extends ALcdXMLTypedIndexBasedElementAdapter {

  static final XmlTypeBinding FACTORY = new XmlTypeBinding() {
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aXMLName) {
      return new FunctionElementAdapter(aXMLTypedElementAdapterProvider,
                                        aXMLElementNameProvider,
                                        aSchemaProvider,
                                        aXMLName);
    }

    public Class getJavaClass() {
      return TLcdOGCFunction.class;
    }

    public TLcdXMLName getXMLType() {
      return FilterXmlNames.FUNCTION_TYPE;
    }
  };

  public FunctionElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                ILcdXMLElementNameProvider aXMLElementNameProvider,
                                ILcdXMLSchemaProvider aSchemaProvider,
                                TLcdXMLName aXMLName) {
    super(aXMLTypedElementAdapterProvider,
          aXMLElementNameProvider,
          aSchemaProvider,
          aXMLName);
  }

  /**
   * The same group is returned for every argument index, so an argument may be any kind of
   * expression.
   */
  protected TLcdXMLName getTypeContentSubstitutionGroup(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int i) {
    return FilterXmlNames.OGC_EXPRESSION;
  }

  /**
   * A function with no arguments has no children, only its name attribute. With three arguments,
   * indices 0, 1 and 2 map straight to getArgument(0) through getArgument(2).
   */
  protected int getTypeContentCount(ILcdXMLNameStack aXMLNameStack,
                                    ILcdXMLObjectStack aObjectStack) {
    TLcdOGCFunction function = (TLcdOGCFunction) aObjectStack.peekObject();
    return function.getArgumentCount();
  }

  protected Object getTypeContent(ILcdXMLNameStack aXMLNameStack,
                                  ILcdXMLObjectStack aObjectStack,
                                  int i) {
    TLcdOGCFunction function = (TLcdOGCFunction) aObjectStack.peekObject();
    return function.getArgument(i);
  }

  /**
   * Fixed at one, so index 0 is the only index the attribute name and value methods below must
   * answer; both ignore the index they are given.
   */
  protected int getTypeAttributeCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    return 1;
  }

  protected Object getTypeAttributeValue(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int i) {
    TLcdOGCFunction function = (TLcdOGCFunction) aObjectStack.peekObject();
    return function.getName();
  }

  protected TLcdXMLName getTypeAttributeName(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int i) {
    return FilterXmlNames.NAME_ATTRIBUTE;
  }
}
