/*
 * Writes a bounding-box filter operator as two pieces of XML content: its property name, then its
 * box bounds. A shared binding object creates adapters for the bbox XML type and ties that type to
 * TLcdOGCBBoxOperator. Each adapter builds one content adapter for the box when it is constructed
 * and reuses it, while the property name is left to the inherited index-based handling.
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
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;

/**
 * {@code ILcdXMLTypedElementAdapter} implementation for bbox operator elements.
 *
 * @see com.luciad.ogc.filter.model.TLcdOGCBBoxOperator
 */
@Deprecated
class BBoxOperatorAdapter extends ALcdXMLTypedIndexBasedElementAdapter {

  /**
   * Binding that pairs FilterXmlNames.BBOX_TYPE with TLcdOGCBBoxOperator; every
   * createElementAdapter call returns a new adapter built from the given providers and type name.
   */
  static final XmlTypeBinding bboxAdapterFactory = new XmlTypeBinding() {
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider, ILcdXMLSchemaProvider aXMLSchemaProvider, TLcdXMLName aTypeName) {
      return new BBoxOperatorAdapter(aXMLTypedElementAdapterProvider, aElementNameProvider, aXMLSchemaProvider, aTypeName);
    }

    public Class getJavaClass() {
      return TLcdOGCBBoxOperator.class;
    }

    public TLcdXMLName getXMLType() {
      return FilterXmlNames.BBOX_TYPE;
    }
  };

  /**
   * Built once per adapter and returned for every content index other than 0.
   */
  private ILcdXMLElementAdapter fOperatorContentAdapter;

  public BBoxOperatorAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider, ILcdXMLSchemaProvider aXMLSchemaProvider, TLcdXMLName aTypeName) {
    super(aXMLTypedElementAdapterProvider, aElementNameProvider, aXMLSchemaProvider, aTypeName);
    // createContentAdapter can be overridden and is called from this constructor, so an override
    // runs before a subclass's own field initializers.
    fOperatorContentAdapter = createContentAdapter(aXMLTypedElementAdapterProvider, aElementNameProvider, aXMLSchemaProvider);
  }

  protected ILcdXMLElementAdapter createContentAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider, ILcdXMLSchemaProvider aXMLSchemaProvider) {
    return new BoxElementAdapter(aXMLTypedElementAdapterProvider, aElementNameProvider, aXMLSchemaProvider);
  }

  protected ILcdXMLElementAdapter getTypeContentAdapter(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aXMLObjectStack, int aIndex) {
    return aIndex == 0 ? super.getTypeContentAdapter(aXMLNameStack, aXMLObjectStack, aIndex) :
           fOperatorContentAdapter;
  }

  /**
   * Index 0 is the PropertyName element and any other index is the GML Box element, which matches
   * the order getTypeContent uses.
   */
  protected TLcdXMLName getTypeContentSubstitutionGroup(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aXMLObjectStack, int aIndex) {
    return aIndex == 0 ? FilterXmlNames.PROPERTY_NAME :
           TLcdXMLName.getInstance("http://www.opengis.net/gml", "Box");
  }

  /**
   * Fixed at two: index 0 is the property name and index 1 is the bounds.
   */
  protected int getTypeContentCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aXMLObjectStack) {
    return 2;
  }

  protected Object getTypeContent(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aXMLObjectStack, int aIndex) {
    // Expects the operator being written to be on top of the object stack; any other type there
    // throws ClassCastException.
    TLcdOGCBBoxOperator bbox_operator = (TLcdOGCBBoxOperator)aXMLObjectStack.peekObject();
    return aIndex == 0 ? bbox_operator.getPropertyName() : bbox_operator.getBounds();
  }
}
