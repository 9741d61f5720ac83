/*
 * Holds one reader factory that serves the sort order type with the generic string reader. That
 * reader is built from the given providers and the type name returned by getType, and
 * getElementNames gives null.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ILinXMLElementReaderFactory;
import com.luciad.internal.ogc.util.xml.TLinStringReader;

@Deprecated
class StringReaderFactories {

  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
                                                    ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
                                                    ILcdXMLSchemaProvider aSchemaProvider) {
      // The reader's type name comes from getType, so the type and the created reader stay paired.
      return new TLinStringReader(aTypeReaderProvider, aTypeFactoryProvider, aSchemaProvider, getType());
    }

    public TLcdXMLName getType() {
      return FilterXmlNames.SORT_ORDER_TYPE;
    }

    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };
}
