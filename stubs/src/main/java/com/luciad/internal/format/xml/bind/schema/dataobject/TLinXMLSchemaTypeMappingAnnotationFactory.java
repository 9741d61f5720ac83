/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaTypeMappingAnnotationFactory, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaTypeMappingAnnotation;

import java.util.Set;

/**
 * Creates the type mapping annotation of a generated data model: each schema type id of the model's
 * schema maps to the data type named after it (global type: its name; anonymous type: the enclosing
 * type name or "" followed by "_" and the element names).
 */
public class TLinXMLSchemaTypeMappingAnnotationFactory implements TLcdDataModelBuilder.DataModelAnnotationFactory<TLcdXMLSchemaTypeMappingAnnotation> {
  private final String fNamespaceURI;
  private final String fSchemaLocation;
  private final Set<TLcdXMLSchemaTypeIdentifier> fTypeIds;

  public TLinXMLSchemaTypeMappingAnnotationFactory(String aNamespaceURI, String aSchemaLocation, Set<TLcdXMLSchemaTypeIdentifier> aTypeIds) {
    fNamespaceURI = aNamespaceURI;
    fSchemaLocation = aSchemaLocation;
    fTypeIds = aTypeIds;
  }

  @Override
  public TLcdXMLSchemaTypeMappingAnnotation createAnnotation(TLcdDataModel aDataModel) {
    return new TLcdXMLSchemaTypeMappingAnnotation(new TLinXMLCustomStringBasedSchemaTypeMapping(fNamespaceURI, aDataModel, fTypeIds), fNamespaceURI, fSchemaLocation);
  }
}
