/*
 * Provides an element adapter for TLcdOGCScalarFilterCapabilities within the visitor-based XML
 * framework, created through the static factory. It is bound to an element name, the logical
 * operators element, rather than to an XML type. It defines no content visiting of its own, so
 * encoding is left to the inherited behaviour.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedVisitorBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.internal.ogc.util.xml.ILinOGCConstants11;
import com.luciad.internal.ogc.util.xml.ILinXMLTypedElementAdapterFactory;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;

/**
 * XMLElementAdapter for TLcdOGCScalarFilterCapabilities
 */
@Deprecated
class ScalarFilterCapabilitiesElementAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

  /**
   * The factory drops the element name provider it receives and passes the element names on
   * instead.
   */
  static final ILinXMLTypedElementAdapterFactory scalarCapabilitiesAdapterFactory = new ILinXMLTypedElementAdapterFactory() {

    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName, TLcdXMLName[] aElementNames) {
      return new ScalarFilterCapabilitiesElementAdapter(aXMLTypedElementAdapterProvider, aSchemaProvider, aTypeName, aElementNames);
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCScalarFilterCapabilities.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      // No XML type is given; getXMLElementNames supplies the single element name instead.
      return null;
    }

    @Override
    public TLcdXMLName[] getXMLElementNames() {
      return new TLcdXMLName[]{ILinOGCConstants11.OGC_LOGICAL_OPERATORS};
    }
  };


  /**
   * Creates a new ILcdXMLElementAdapter for the type TLcdOGCScalarFilterCapabilities.
   */
  public ScalarFilterCapabilitiesElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName, TLcdXMLName[] aElementNames) {
    // Uses the base constructor that takes element names rather than a name provider.
    super(aElementAdapterProvider, aSchemaProvider, aTypeName, aElementNames);
  }

}
