/*
 * Holds one reader factory that serves the upper boundary type with the generic single-child
 * reader. That reader is given the same providers and the type name returned by getType, and
 * getElementNames gives null.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ILinXMLElementReaderFactory;
import com.luciad.internal.ogc.util.xml.TLinSingleChildReader;

@Deprecated
class SingleChildReaderFactories {

  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
                                                    ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
                                                    ILcdXMLSchemaProvider aSchemaProvider) {
      // The reader's type name comes from getType, so changing getType also changes which type the
      // created reader handles.
      return new TLinSingleChildReader(aTypeReaderProvider, aTypeFactoryProvider, aSchemaProvider, getType());
    }

    public TLcdXMLName getType() {
      return FilterXmlNames.UPPER_BOUNDARY_TYPE;
    }

    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };
}
