/*
 * Adds no behaviour to TLinStringReader, so all reading is inherited. ScalarCapabilitiesReader
 * trims each collected comparison name, so whitespace around the text never reaches the model.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.TLinStringReader;

/**
 * Reads a filter 1.1 ComparisonOperator element into its operator name.
 */
@Deprecated
class ComparisonOperatorReader extends TLinStringReader {
  public ComparisonOperatorReader(ILcdXMLTypedElementReaderProvider aElementReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                  ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName) {
    super(aElementReaderProvider, aObjectFactoryProvider, aSchemaProvider, aTypeName);
  }
}
