/*
 * Builds the OWS 1.1 data model once, when the class is initialized, and exposes its four declared
 * types as constants. createDataModel declares each type and its properties through one builder
 * and links types to each other by name. It also attaches the XML schema mapping annotations
 * before the model is created.
 */
package com.luciad.internal.ogc.ows.model;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;

/**
 * The data model of the OGC Web Services Common 1.1 types (namespace http://www.opengis.net/ows/1.1)
 * that service data models build on: domains, metadata and exception reports.
 */
public final class TLinOWS11DataTypes {

  public static final String NAMESPACE_URI = "http://www.opengis.net/ows/1.1";

  /**
   * DATA_MODEL must stay above the type constants because static fields are initialized in textual
   * order. If it were moved below them, each getDeclaredType call would run on null and class
   * initialization would fail.
   */
  private static final TLcdDataModel DATA_MODEL = createDataModel();

  public static final TLcdDataType MetadataType = DATA_MODEL.getDeclaredType("MetadataType");
  public static final TLcdDataType DomainType = DATA_MODEL.getDeclaredType("DomainType");
  public static final TLcdDataType ExceptionType = DATA_MODEL.getDeclaredType("ExceptionType");
  public static final TLcdDataType ExceptionReport = DATA_MODEL.getDeclaredType("ExceptionReport");

  private TLinOWS11DataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }

  private static TLcdDataModel createDataModel() {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(NAMESPACE_URI);
    TLcdDataTypeBuilder type = builder.typeBuilder("MetadataType");
    type.addProperty("href", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("about", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("AbstractMetaData", TLcdCoreDataTypes.OBJECT_TYPE);
    type = builder.typeBuilder("DomainType");
    type.addProperty("name", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("AllowedValues", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("AnyValue", TLcdCoreDataTypes.BOOLEAN_TYPE);
    type.addProperty("DefaultValue", TLcdCoreDataTypes.STRING_TYPE);
    // The property type is given by name, so MetadataType is resolved within the same builder, and
    // each DomainType holds a list of MetadataType values.
    type.addProperty("Metadata", "MetadataType").collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("ExceptionType");
    type.addProperty("exceptionCode", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("locator", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("ExceptionText", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("ExceptionReport");
    type.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("lang", TLcdCoreDataTypes.STRING_TYPE);
    // An exception report holds a list of ExceptionType entries, and each entry holds its own list
    // of texts.
    type.addProperty("Exception", "ExceptionType").collectionType(TLcdDataProperty.CollectionType.LIST);
    // the XML binding libraries of the model
    builder.annotateFromFactory(new com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLSchemaMappingAnnotationFactory("ows", "http://schemas.opengis.net/ows/1.1.0/owsAll.xsd"));
    // The annotation factory is applied before createDataModel, so the built model carries the XML
    // mappings under the ows prefix.
    return builder.createDataModel();
  }
}
