/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectMappingLibrary, written from its callers in this project. */
package com.luciad.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedMappingLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedMapping;

/** Registers, for a data model, its namespace and schema location with a mapping (once per mapping). */
public class TLcdXMLDataObjectMappingLibrary implements ILcdXMLSchemaBasedMappingLibrary {
  private final TLcdDataModel fDataModel;

  public TLcdXMLDataObjectMappingLibrary(TLcdDataModel aDataModel) {
    fDataModel = aDataModel;
  }

  public TLcdDataModel getDataModel() { return fDataModel; }

  @Override
  public void configureMapping(TLcdXMLSchemaBasedMapping aMapping) {
    if (aMapping.markConfigured("mapping:" + fDataModel.getName())) {
      doConfigureMapping(aMapping);
    }
  }

  protected void doConfigureMapping(TLcdXMLSchemaBasedMapping aMapping) {
    aMapping.registerNamespaceURI(fDataModel.getName());
    TLcdXMLSchemaTypeMappingAnnotation typeMapping = fDataModel.getAnnotation(TLcdXMLSchemaTypeMappingAnnotation.class);
    if (typeMapping != null && typeMapping.getSchemaLocation() != null) {
      aMapping.getSchemaLocations().put(typeMapping.getNamespaceURI(), typeMapping.getSchemaLocation());
    }
  }
}
