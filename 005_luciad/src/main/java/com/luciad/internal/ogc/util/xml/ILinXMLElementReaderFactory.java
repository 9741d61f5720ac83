package com.luciad.internal.ogc.util.xml;

import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;

/**
 * Creates the element reader of one schema type (or of anonymous types of the given elements).
 */
public interface ILinXMLElementReaderFactory {

  ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider,
                                           ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                           ILcdXMLSchemaProvider aSchemaProvider);

  /**
   * The schema type the readers are for; null for anonymous types.
   */
  TLcdXMLName getType();

  /**
   * The element path of an anonymous type; null for a named type.
   */
  TLcdXMLName[] getElementNames();
}
