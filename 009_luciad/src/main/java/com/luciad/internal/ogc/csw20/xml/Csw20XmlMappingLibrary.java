/*
 * Binds XML content to data objects of the model from TLinCSW20DataTypes.getDataModel(), adding no
 * mappings of its own.
 */
package com.luciad.internal.ogc.csw20.xml;

import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectMappingLibrary;
import com.luciad.internal.ogc.csw.model.TLinCSW20DataTypes;

public class Csw20XmlMappingLibrary extends TLcdXMLDataObjectMappingLibrary {
  public Csw20XmlMappingLibrary() {
    super(TLinCSW20DataTypes.getDataModel());
  }
}
