/* Stand-in for the core SDK class com.luciad.format.xml.schema.TLcdXMLSchemaProvider, written from its callers in this project. */
package com.luciad.format.xml.schema;

import com.luciad.io.ILcdInputStreamFactory;

/** Provides the schemas of the namespaces in a schema locations map, opened through an input stream factory. */
public class TLcdXMLSchemaProvider implements ILcdXMLSchemaProvider {
  private final ILcdXMLSchemaLocationsMap fSchemaLocations;
  private ILcdInputStreamFactory fInputStreamFactory;

  public TLcdXMLSchemaProvider(ILcdXMLSchemaLocationsMap aSchemaLocations) {
    fSchemaLocations = aSchemaLocations;
  }

  public ILcdXMLSchemaLocationsMap getSchemaLocationsMap() { return fSchemaLocations; }

  public void setInputStreamFactory(ILcdInputStreamFactory aInputStreamFactory) { fInputStreamFactory = aInputStreamFactory; }

  public ILcdInputStreamFactory getInputStreamFactory() { return fInputStreamFactory; }
}
