/*
 * Supplies a factory that reads a lower boundary element with the generic single-child reader,
 * named after the lower boundary type. The class declares no members other than this factory.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ILinXMLElementReaderFactory;
import com.luciad.internal.ogc.util.xml.TLinSingleChildReader;

/**
 * Used to parse single sub elements.
 */
@Deprecated
class SingleChildReaderFactory {
  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {

    public TLcdXMLName getType() {
      return FilterXmlNames.LOWER_BOUNDARY_TYPE;
    }

    public TLcdXMLName[] getElementNames() {
      return null;
    }

    // The reader receives this factory's own getType result, so its type is always the lower
    // boundary type.
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider, ILcdXMLObjectFactoryProvider aXMLObjectFactoryProvider, ILcdXMLSchemaProvider aXMLSchemaProvider) {
      return new TLinSingleChildReader(aTypedElementReaderProvider,
                                       aXMLObjectFactoryProvider,
                                       aXMLSchemaProvider,
                                       getType());
    }
  };
}
