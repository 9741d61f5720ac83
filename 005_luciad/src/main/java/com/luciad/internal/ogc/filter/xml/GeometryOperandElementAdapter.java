/*
 * Encodes a single geometry operand, held as a TLcdXMLName, against the GeometryOperand XML type.
 * It overrides no encoding method, so the superclass writes all of the content. The class adds
 * only a pass-through constructor and a static factory that pairs the Java class TLcdXMLName with
 * that XML type.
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

/**
 * Element adapter for the GeometryOperand
 */
@Deprecated
class GeometryOperandElementAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

  public GeometryOperandElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName) {
    super(aElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aTypeName);
  }

  /**
   * Builds a new adapter for each call from the given providers and type name; the element names
   * argument is ignored.
   */
  static final ILinXMLTypedElementAdapterFactory factory = new ILinXMLTypedElementAdapterFactory() {
    public ILcdXMLElementAdapter createElementAdapter(
        ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
        ILcdXMLElementNameProvider aXMLElementNameProvider,
        ILcdXMLSchemaProvider aSchemaProvider,
        TLcdXMLName aTypeName,
        TLcdXMLName[] aElementNames) {
      return new GeometryOperandElementAdapter(aXMLTypedElementAdapterProvider,
                                               aXMLElementNameProvider,
                                               aSchemaProvider,
                                               aTypeName);
    }

    public Class getJavaClass() {
      // Pairs TLcdXMLName with the operand type. TLinOGCFilterTypeMapping likewise maps any
      // TLcdXMLName to the GeometryOperand name.
      return TLcdXMLName.class;
    }

    public TLcdXMLName getXMLType() {
      return ILinOGCConstants11.OGC_GEOMETRY_OPERAND_TYPE;
    }

    public TLcdXMLName[] getXMLElementNames() {
      // Returns null rather than an array, so this factory names no elements.
      return null;
    }
  };
}
