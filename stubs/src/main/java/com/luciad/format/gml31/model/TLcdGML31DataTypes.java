/* Stand-in for the core SDK class TLcdGML31DataTypes, written from its callers in this project. */
package com.luciad.format.gml31.model;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.format.gmlcommon.TLinGMLFeatureDataModel;

/**
 * The data model of GML 3.1.1 (namespace http://www.opengis.net/gml): the abstract feature and
 * feature collection types that application schemas extend, and the geometry property type.
 */
public final class TLcdGML31DataTypes {

  public static final String NAMESPACE_URI = TLinGMLFeatureDataModel.NAMESPACE_URI;

  private static final TLcdDataModel DATA_MODEL = TLinGMLFeatureDataModel.create("id", "http://schemas.opengis.net/gml/3.1.1/base/gml.xsd", 31);

  public static final TLcdDataType AbstractFeatureType = DATA_MODEL.getDeclaredType("AbstractFeatureType");
  public static final TLcdDataType AbstractFeatureCollectionType = DATA_MODEL.getDeclaredType("AbstractFeatureCollectionType");
  public static final TLcdDataType AbstractGeometryType = DATA_MODEL.getDeclaredType("AbstractGeometryType");
  public static final TLcdDataType GeometryPropertyType = DATA_MODEL.getDeclaredType("GeometryPropertyType");
  public static final TLcdDataType FeatureAssociationType = DATA_MODEL.getDeclaredType("FeatureAssociationType");

  private TLcdGML31DataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }
}
