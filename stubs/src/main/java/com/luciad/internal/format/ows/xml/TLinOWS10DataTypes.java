/* Stand-in for the core SDK class TLinOWS10DataTypes, written from its callers in this project. */
package com.luciad.internal.format.ows.xml;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;

/**
 * The data model of the OGC Web Services Common 1.0 types (namespace http://www.opengis.net/ows) that the CSW 2.0.2 model builds on.
 */
public final class TLinOWS10DataTypes {

  public static final String NAMESPACE_URI = "http://www.opengis.net/ows";

  private static final TLcdDataModel DATA_MODEL = TLinOWSCommonDataModel.create(NAMESPACE_URI);

  public static final TLcdDataType ServiceType = DATA_MODEL.getDeclaredType("ServiceType");
  public static final TLcdDataType VersionType = DATA_MODEL.getDeclaredType("VersionType");
  public static final TLcdDataType BoundingBoxType = DATA_MODEL.getDeclaredType("BoundingBoxType");
  public static final TLcdDataType CapabilitiesBaseType = DATA_MODEL.getDeclaredType("CapabilitiesBaseType");
  public static final TLcdDataType GetCapabilitiesType = DATA_MODEL.getDeclaredType("GetCapabilitiesType");
  public static final TLcdDataType ExceptionReport = DATA_MODEL.getDeclaredType("ExceptionReport");

  private TLinOWS10DataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }
}
