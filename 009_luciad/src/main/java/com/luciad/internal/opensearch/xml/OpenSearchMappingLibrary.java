/*
 * Supplies XML data object mappings for OpenSearch by passing the OpenSearch data model to the
 * base mapping library, adding no behavior of its own.
 */
package com.luciad.internal.opensearch.xml;

import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectMappingLibrary;
import com.luciad.opensearch.model.TLcdOpenSearchDataTypes;

public class OpenSearchMappingLibrary extends TLcdXMLDataObjectMappingLibrary {

  public OpenSearchMappingLibrary() {
    super(TLcdOpenSearchDataTypes.getDataModel());
  }

}
