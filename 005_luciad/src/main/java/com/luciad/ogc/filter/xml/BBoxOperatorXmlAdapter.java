/*
 * Writes a BBOX filter operator to XML by reusing the content handling of BBoxOperatorAdapter,
 * with the bounds written through an EnvelopeTypeAdapter. The static factory binds
 * TLcdOGCBBoxOperator to the BBOX type name, and the framework creates one adapter per requested
 * XML name. Content at index 0 keeps the superclass substitution group, and every later index is
 * written as a GML Envelope.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;

/**
 * com.luciad.ogc.filter.xml.BBoxOperatorXmlAdapter
 *
 *
 * Adapter implementation used to write Filter BBoxOperator Objects
 * to xml.
 *
 *
 *
 * Extension note: Not mean to be extended by 3rd parties.
 *
 */
@Deprecated
 /*package private*/ class BBoxOperatorXmlAdapter extends BBoxOperatorAdapter {

   /*package private*/ static final XmlTypeBinding factory = new XmlTypeBinding() {
    // Creates a new adapter for the XML name the framework requests, passing on its providers.
    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLName) {
      return new BBoxOperatorXmlAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCBBoxOperator.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return FilterXmlNames.BBOX_TYPE;
    }
  };

  public BBoxOperatorXmlAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLName) {
    super(aElementAdapterProvider, aElementNameProvider, aSchemaProvider, aXMLName);
  }

  /**
   * The bounds content is written by an EnvelopeTypeAdapter built from the same providers as this
   * adapter.
   */
  @Override
  protected ILcdXMLElementAdapter createContentAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider) {
    return new EnvelopeTypeAdapter(aElementAdapterProvider, aElementNameProvider, aSchemaProvider);
  }

  @Override
  protected TLcdXMLName getTypeContentSubstitutionGroup(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    // Index 0 defers to the superclass. Any other index, for example 1 for the bounds, gets the
    // Envelope element name in the GML namespace.
    if (aIndex == 0){
      return super.getTypeContentSubstitutionGroup(aNameStack, aObjectStack, aIndex);
    }
    else {
      return TLcdXMLName.getInstance("http://www.opengis.net/gml", "Envelope");
    }
  }

}
