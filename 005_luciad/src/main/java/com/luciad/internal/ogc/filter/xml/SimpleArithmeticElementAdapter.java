/*
 * Binds the OGC 1.1 SimpleArithmetic element to TLcdOGCScalarFilterCapabilities in the
 * visitor-based adapter framework, adding no behaviour beyond its base class. Its factory names no
 * XML type and lists that single element name, so the adapter is matched by element.
 * createElementAdapter passes the type name and element names straight to the base constructor and
 * leaves out the element name provider.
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

@Deprecated
class SimpleArithmeticElementAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

  /**
   * The factory for this element adapter.
   */
  static final ILinXMLTypedElementAdapterFactory simpleArithmeticAdapterFactory = new ILinXMLTypedElementAdapterFactory() {

    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aXMLTypeName,
                                                      TLcdXMLName[] aXMLElementNames) {
      return new SimpleArithmeticElementAdapter(aElementAdapterProvider,
                                                aSchemaProvider,
                                                aXMLTypeName,
                                                aXMLElementNames);
    }

    // The Java class is the scalar capabilities object that holds the arithmetic operators; there
    // is no separate operator class.
    public Class getJavaClass() {
      return TLcdOGCScalarFilterCapabilities.class;
    }

    // A null XML type means this factory is found only through its element name.
    public TLcdXMLName getXMLType() {
      return null;
    }

    public TLcdXMLName[] getXMLElementNames() {
      return new TLcdXMLName[]{
          ILinOGCConstants11.OGC_SIMPLE_ARITHMETIC,
      };
    }
  };

  public SimpleArithmeticElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider,
                                        ILcdXMLSchemaProvider aSchemaProvider,
                                        TLcdXMLName aXMLTypeName,
                                        TLcdXMLName[] aXMLElementNames) {
    super(aElementAdapterProvider, aSchemaProvider, aXMLTypeName, aXMLElementNames);
  }
}
