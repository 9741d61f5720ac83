/* Shared part of the stand-in of the core SDK class TLinOWS10DataTypes and of TLinOWS20DataTypes, written from their callers in this project. */
package com.luciad.internal.format.ows.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataTypeBuilder;

/**
 * The data model of the OGC Web Services Common types that the CSW models build on.
 */
public final class TLinOWSCommonDataModel {

  private TLinOWSCommonDataModel() {
  }

  /**
   * The OWS Common types of the given namespace (http://www.opengis.net/ows for 1.0,
   * http://www.opengis.net/ows/2.0 for 2.0): both versions have the same shape here.
   */
  public static TLcdDataModel create(String aNamespaceURI) {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(aNamespaceURI);
    builder.typeBuilder("ServiceType").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class).primitive(true);
    builder.typeBuilder("VersionType").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class).primitive(true);
    TLcdDataTypeBuilder type = builder.typeBuilder("BoundingBoxType").instanceClass(ILcdDataObject.class);
    type.addProperty("crs", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("dimensions", TLcdCoreDataTypes.INTEGER_TYPE);
    // Both corners take any object here, whereas the OWS schema types each as PositionType, a list
    // of doubles, so values put here get no such check.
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
    // Sections and AcceptFormats hold strings directly; the OWS schema wraps each list in its own
    // element (Section, OutputFormat children).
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
