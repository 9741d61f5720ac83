/*
 * Adapts objects whose XML content is a primitive value. The object on top of the object stack is
 * returned as the single content item, and isTypePrimitiveContent flags every index as primitive
 * for the base class.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedIndexBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;

/**
 * An element adapter for content with primitive types (such as strings and numbers).
 */
@Deprecated
class PrimitiveContentElementAdapter extends ALcdXMLTypedIndexBasedElementAdapter {


  public PrimitiveContentElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLName) {
    super(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
  }

  @Override
  protected int getTypeContentCount( ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack ) {
    return 1;
  }

  @Override
  protected Object getTypeContent( ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex ) {
    // The index is ignored. Since the count is 1, callers that respect the count ask only for
    // index 0, and any index returns the same top object.
    return aObjectStack.peekObject();
  }

  @Override
  protected boolean isTypePrimitiveContent( ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex ) {
    return true;
  }
}
