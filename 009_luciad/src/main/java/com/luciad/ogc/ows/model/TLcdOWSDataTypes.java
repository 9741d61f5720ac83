/*
 * Builds, once at class load, the data model shared by the OWS model classes and exposes its types
 * as constants. createDataModel declares every type by name, with its properties and the Java
 * class its instances use. The constants then look those types up by the same names.
 * TLcdOWSBoundingBox and TLcdOWSCapabilitiesBase find their properties by the property names given
 * here, so renaming one must be done in both places.
 */
package com.luciad.ogc.ows.model;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.internal.ogc.ows.model.TLinOWSGetCapabilities;

/**
 * The version-neutral OWS data model (namespace http://www.opengis.net/ows/super) that service data
 * models build on: capabilities base, bounding boxes, domains, metadata, exception reports and the
 * GetCapabilities request.
 */
public final class TLcdOWSDataTypes {

  public static final String NAMESPACE_URI = "http://www.opengis.net/ows/super";

  /**
   * Must be declared before the type constants. Static fields initialize in textual order, so
   * placing it after them would make their getDeclaredType calls run on a null model.
   */
  private static final TLcdDataModel DATA_MODEL = createDataModel();

  /**
   * Each string must equal a name passed to typeBuilder in createDataModel.
   */
  public static final TLcdDataType ServiceType = DATA_MODEL.getDeclaredType("ServiceType");
  public static final TLcdDataType VersionType = DATA_MODEL.getDeclaredType("VersionType");
  public static final TLcdDataType MetadataType = DATA_MODEL.getDeclaredType("MetadataType");
  public static final TLcdDataType DomainType = DATA_MODEL.getDeclaredType("DomainType");
  public static final TLcdDataType BoundingBoxType = DATA_MODEL.getDeclaredType("BoundingBoxType");
  public static final TLcdDataType WGS84BoundingBoxType = DATA_MODEL.getDeclaredType("WGS84BoundingBoxType");
  public static final TLcdDataType CapabilitiesBaseType = DATA_MODEL.getDeclaredType("CapabilitiesBaseType");
  public static final TLcdDataType AcceptVersionsType = DATA_MODEL.getDeclaredType("AcceptVersionsType");
  public static final TLcdDataType GetCapabilitiesType = DATA_MODEL.getDeclaredType("GetCapabilitiesType");
  public static final TLcdDataType ExceptionType = DATA_MODEL.getDeclaredType("ExceptionType");
  /** The type of the ows:ExceptionReport element. */
  public static final TLcdDataType ExceptionReport = DATA_MODEL.getDeclaredType("ExceptionReport");

  private TLcdOWSDataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }

  private static TLcdDataModel createDataModel() {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(NAMESPACE_URI);
    // ServiceType and VersionType are primitive string types whose instances are plain Strings, so
    // properties of these types hold String values.
    builder.typeBuilder("ServiceType").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class).primitive(true);
    builder.typeBuilder("VersionType").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class).primitive(true);

    TLcdDataTypeBuilder type = builder.typeBuilder("MetadataType").instanceClass(ILcdDataObject.class);
    type.addProperty("href", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("about", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("AbstractMetaData", TLcdCoreDataTypes.OBJECT_TYPE);

    type = builder.typeBuilder("DomainType").instanceClass(ILcdDataObject.class);
    type.addProperty("name", TLcdCoreDataTypes.STRING_TYPE);
    // LIST properties hold a list of values, here several strings and several metadata objects per
    // domain.
    type.addProperty("Value", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("Metadata", "MetadataType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // Corners are declared as plain objects; TLcdOWSBoundingBox casts them to TLcdOWSPosition, and
    // its getBounds reads their first two coordinates.
    type = builder.typeBuilder("BoundingBoxType").instanceClass(TLcdOWSBoundingBox.class);
    type.addProperty("crs", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("dimensions", TLcdCoreDataTypes.INTEGER_TYPE);
    type.addProperty("LowerCorner", TLcdCoreDataTypes.OBJECT_TYPE);
    type.addProperty("UpperCorner", TLcdCoreDataTypes.OBJECT_TYPE);
    // WGS84BoundingBoxType adds no properties; it inherits the four bounding box properties and
    // uses the same Java class.
    builder.typeBuilder("WGS84BoundingBoxType").superType("BoundingBoxType").instanceClass(TLcdOWSBoundingBox.class);

    type = builder.typeBuilder("CapabilitiesBaseType").instanceClass(TLcdOWSCapabilitiesBase.class);
    type.addProperty("version", "VersionType");
    type.addProperty("updateSequence", TLcdCoreDataTypes.STRING_TYPE);
    // The three nested sections are declared as plain objects; TLcdOWSCapabilitiesBase casts them
    // to its service identification, provider and operations metadata classes on read.
    type.addProperty("ServiceIdentification", TLcdCoreDataTypes.OBJECT_TYPE);
    type.addProperty("ServiceProvider", TLcdCoreDataTypes.OBJECT_TYPE);
    type.addProperty("OperationsMetadata", TLcdCoreDataTypes.OBJECT_TYPE);

    // The accept-versions list holds VersionType values, which are Strings, and
    // GetCapabilitiesType refers to this type by name for its AcceptVersions property.
    type = builder.typeBuilder("AcceptVersionsType").instanceClass(TLinOWSGetCapabilities.AcceptVersions.class);
    type.addProperty("Version", "VersionType").collectionType(TLcdDataProperty.CollectionType.LIST);

    type = builder.typeBuilder("GetCapabilitiesType").instanceClass(TLinOWSGetCapabilities.class);
    type.addProperty("updateSequence", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("AcceptVersions", "AcceptVersionsType");
    type.addProperty("Sections", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("AcceptFormats", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);

    type = builder.typeBuilder("ExceptionType").instanceClass(TLcdOWSException.class);
    type.addProperty("exceptionCode", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("locator", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("ExceptionText", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);

    // An exception report holds a version, a language and a list of ExceptionType entries, each
    // with a code, a locator and a list of texts.
    type = builder.typeBuilder("ExceptionReport").instanceClass(TLcdOWSExceptionReport.class);
    type.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("language", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("Exception", "ExceptionType").collectionType(TLcdDataProperty.CollectionType.LIST);
    // Builds the model from all the types declared above, where types refer to one another by
    // name, as DomainType does with MetadataType.
    return builder.createDataModel();
  }
}
