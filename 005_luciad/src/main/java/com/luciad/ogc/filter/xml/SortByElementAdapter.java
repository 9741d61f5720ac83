/*
 * Maps a sort-by object to the filter schema's sort-by type. The static adapterFactory binds
 * TLcdOGCSortBy to SORT_BY_TYPE and creates adapters. Each adapter exposes the sort properties of
 * the object on top of the object stack as its content, one item per property, all placed under
 * the sort-property element name.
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
import com.luciad.ogc.filter.model.TLcdOGCSortBy;

@Deprecated
class SortByElementAdapter extends ALcdXMLTypedIndexBasedElementAdapter {

  /**
   * The XML name passed to createElementAdapter is handed to the new adapter's base constructor.
   */
  static final XmlTypeBinding adapterFactory = new XmlTypeBinding() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter( ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLName ) {
      return new SortByElementAdapter( aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName );
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCSortBy.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return FilterXmlNames.SORT_BY_TYPE;
    }
  };

  public SortByElementAdapter( ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLName ) {
    super( aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName );
  }

  @Override
  protected int getTypeContentCount( ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack ) {
    // The count and the content read the same top-of-stack object. Three properties give indices 0
    // to 2, and zero properties give no content.
    TLcdOGCSortBy sortBy = (TLcdOGCSortBy) aObjectStack.peekObject();
    return sortBy.getSortPropertyCount();
  }

  @Override
  protected Object getTypeContent( ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex ) {
    TLcdOGCSortBy sortBy = (TLcdOGCSortBy) aObjectStack.peekObject();
    return sortBy.getSortProperty( aIndex );
  }

  @Override
  protected TLcdXMLName getTypeContentSubstitutionGroup( ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex ) {
    // Every index shares one element name.
    return FilterXmlNames.SORT_PROPERTY;
  }
}
