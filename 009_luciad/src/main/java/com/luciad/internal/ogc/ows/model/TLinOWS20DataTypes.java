package com.luciad.internal.ogc.ows.model;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;

/**
 * The data model of the OGC Web Services Common 2.0 types (namespace http://www.opengis.net/ows/2.0) that the CSW 3.0 model builds on.
 */
public final class TLinOWS20DataTypes {

  public static final String NAMESPACE_URI = "http://www.opengis.net/ows/2.0";

  private static final TLcdDataModel DATA_MODEL = createDataModel();

  public static final TLcdDataType ServiceType = DATA_MODEL.getDeclaredType("ServiceType");
  public static final TLcdDataType VersionType = DATA_MODEL.getDeclaredType("VersionType");
  public static final TLcdDataType BoundingBoxType = DATA_MODEL.getDeclaredType("BoundingBoxType");
  public static final TLcdDataType CapabilitiesBaseType = DATA_MODEL.getDeclaredType("CapabilitiesBaseType");
  public static final TLcdDataType GetCapabilitiesType = DATA_MODEL.getDeclaredType("GetCapabilitiesType");
  public static final TLcdDataType ExceptionType = DATA_MODEL.getDeclaredType("ExceptionType");
  public static final TLcdDataType ExceptionReport = DATA_MODEL.getDeclaredType("ExceptionReport");

  private TLinOWS20DataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }

  private static TLcdDataModel createDataModel() {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(NAMESPACE_URI);
    builder.typeBuilder("ServiceType").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class).primitive(true);
    builder.typeBuilder("VersionType").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class).primitive(true);
    TLcdDataTypeBuilder type = builder.typeBuilder("BoundingBoxType").instanceClass(ILcdDataObject.class);
    type.addProperty("crs", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("dimensions", TLcdCoreDataTypes.INTEGER_TYPE);
    type.addProperty("LowerCorner", TLcdCoreDataTypes.OBJECT_TYPE);
    type.addProperty("UpperCorner", TLcdCoreDataTypes.OBJECT_TYPE);
    type = builder.typeBuilder("CapabilitiesBaseType").instanceClass(ILcdDataObject.class);
    type.addProperty("version", "VersionType");
    type.addProperty("updateSequence", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("ServiceIdentification", TLcdCoreDataTypes.OBJECT_TYPE);
    type.addProperty("ServiceProvider", TLcdCoreDataTypes.OBJECT_TYPE);
    type.addProperty("OperationsMetadata", TLcdCoreDataTypes.OBJECT_TYPE);
    type = builder.typeBuilder("GetCapabilitiesType").instanceClass(ILcdDataObject.class);
    type.addProperty("updateSequence", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("AcceptVersions", TLcdCoreDataTypes.OBJECT_TYPE);
    type.addProperty("Sections", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("AcceptFormats", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("ExceptionType").instanceClass(ILcdDataObject.class);
    type.addProperty("exceptionCode", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("locator", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("ExceptionText", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("ExceptionReport").instanceClass(ILcdDataObject.class);
    type.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("lang", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("Exception", "ExceptionType").collectionType(TLcdDataProperty.CollectionType.LIST);
    return builder.createDataModel();
  }
}
