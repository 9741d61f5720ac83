/*
 * Writes the object on top of the object stack as the only child of a wrapper element, drawn from
 * the expression substitution group. For example, a literal on the stack becomes a wrapper element
 * containing one expression element for that literal.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedIndexBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;

@Deprecated
class ExpressionWrapperElementAdapter extends ALcdXMLTypedIndexBasedElementAdapter {

  public ExpressionWrapperElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLName) {
    super(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
  }

  @Override
  protected int getTypeContentCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    // Exactly one child; the wrapper never writes attributes of its own or more than one child.
    return 1;
  }

  @Override
  protected Object getTypeContent(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    // The index is ignored, and the child is the wrapped object itself, so it must be on top of
    // the stack when this is called.
    return aObjectStack.peekObject();
  }

  @Override
  protected TLcdXMLName getTypeContentSubstitutionGroup(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return FilterXmlNames.OGC_EXPRESSION;
  }
}
