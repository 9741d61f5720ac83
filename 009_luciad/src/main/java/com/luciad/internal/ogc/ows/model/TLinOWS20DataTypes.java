/*
 * Builds the OWS 2.0 data model once, when the class initializes, from the shared OWS common model
 * factory for the 2.0 namespace. It exposes a few of that model's declared types as constants,
 * which other code uses as mapping targets.
 */
package com.luciad.internal.ogc.ows.model;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.format.ows.xml.TLinOWSCommonDataModel;

/**
 * The data model of the OGC Web Services Common 2.0 types (namespace http://www.opengis.net/ows/2.0) that the CSW 3.0 model builds on.
 */
public final class TLinOWS20DataTypes {

  public static final String NAMESPACE_URI = "http://www.opengis.net/ows/2.0";

  /**
   * Static fields initialize in textual order, so this must stay above the type constants; if it
   * were moved below them, their lookups would run on a null model.
   */
  private static final TLcdDataModel DATA_MODEL = TLinOWSCommonDataModel.create(NAMESPACE_URI);

  /**
   * Each constant is looked up by its local type name in the model built above.
   */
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
}
