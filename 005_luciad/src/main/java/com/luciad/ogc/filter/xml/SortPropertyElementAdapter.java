/*
 * Exposes a sort property as two content items. Index 0 is the property name, placed under the
 * property-name element. Any other index gives the sort order as text under the sort-order
 * element. A static adapterFactory binds TLcdOGCSortProperty to the sort-property XML type and
 * builds these adapters.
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
import com.luciad.ogc.filter.model.TLcdOGCSortProperty;

@Deprecated
class SortPropertyElementAdapter extends ALcdXMLTypedIndexBasedElementAdapter {

  /**
   * Used to register this adapter for TLcdOGCSortProperty and SORT_PROPERTY_TYPE; its XML name is
   * passed on to the new adapter.
   */
  static final XmlTypeBinding adapterFactory = new XmlTypeBinding() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter( ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLName ) {
      return new SortPropertyElementAdapter( aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName );
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCSortProperty.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return FilterXmlNames.SORT_PROPERTY_TYPE;
    }
  };

  public SortPropertyElementAdapter( ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLName ) {
    super( aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName );
  }

  @Override
  protected int getTypeContentCount( ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack ) {
    // The count is fixed at two, so index 1 is the only index the default branches serve, and both
    // switches treat any index above 0 alike.
    return 2;
  }

  @Override
  protected Object getTypeContent( ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex ) {
    TLcdOGCSortProperty sortProperty = (TLcdOGCSortProperty) aObjectStack.peekObject();

    switch ( aIndex ) {
    case 0:
      // propertyName
      return sortProperty.getPropertyName();
    // Only DESC gives "DESC", and every other value gives "ASC". SortPropertyMarshaller
    // writes "DESC" for everything but ASC, so the two agree only on ASC and DESC.
    default:
      // sortorder
      return sortProperty.getSortOrder() == TLcdOGCSortProperty.DESC ? "DESC" : "ASC";
    }
  }

  @Override
  protected TLcdXMLName getTypeContentSubstitutionGroup( ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex ) {
    // This must stay in step with getTypeContent: index 0 pairs the property name with
    // PROPERTY_NAME, and index 1 pairs the order string with SORT_ORDER.
    switch ( aIndex ) {
    case 0:
      return FilterXmlNames.PROPERTY_NAME;
    default:
      return FilterXmlNames.SORT_ORDER;
    }
  }
}
