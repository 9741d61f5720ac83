/*
 * Writes a distance as an element whose content is its numeric value. It carries a units attribute
 * only when units are set. The factory binding maps TLcdOGCDistance to the distance schema type.
 * The attribute count, name and value all read the distance from the top of the object stack. The
 * count of 0 when units are null keeps the value method from calling getUOMSymbol on null units.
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
import com.luciad.ogc.filter.model.TLcdOGCDistance;

/**
 * Element adapter for the <tt>ogc:DistanceType</tt> schema type.
 */
@Deprecated
class DistanceElementAdapter extends ALcdXMLTypedIndexBasedElementAdapter {

  /**
   * Binds TLcdOGCDistance to the distance schema type and creates a new adapter for each request.
   */
  static final XmlTypeBinding factory = new XmlTypeBinding() {

    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aXMLName) {
      return new DistanceElementAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCDistance.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return FilterXmlNames.DISTANCE_TYPE;
    }
  };

  public DistanceElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                ILcdXMLElementNameProvider aXMLElementNameProvider,
                                ILcdXMLSchemaProvider aSchemaProvider,
                                TLcdXMLName aXMLName) {

    super(aXMLTypedElementAdapterProvider, aXMLElementNameProvider,
          aSchemaProvider, aXMLName);
  }

  /**
   * There is one attribute, units, only when units are set, so the index passed to the name and
   * value methods is ignored.
   */
  protected int getTypeAttributeCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    return ((TLcdOGCDistance) aObjectStack.peekObject()).getUnits() != null ? 1 : 0;
  }

  protected TLcdXMLName getTypeAttributeName(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    // The same units attribute name is returned for any index.
    return FilterXmlNames.UNITS_ATTRIBUTE;
  }

  protected Object getTypeAttributeValue(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    TLcdOGCDistance distance = (TLcdOGCDistance) aObjectStack.peekObject();
    // The units attribute holds the UOM symbol of the distance's units.
    return distance.getUnits().getUOMSymbol();
  }

  protected int getTypeContentCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    // There is one content item, the distance value.
    return 1;
  }

  protected boolean isTypePrimitiveContent(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    // Marks the only content item as primitive, i.e. the number itself.
    return true;
  }

  protected Object getTypeContent(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    TLcdOGCDistance distance = (TLcdOGCDistance) aObjectStack.peekObject();

    // The value is boxed as a Double, e.g. a distance with value 5.0 yields Double 5.0 as the
    // element content.
    return new Double(distance.getValue());
  }
}
