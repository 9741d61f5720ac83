/* Stand-in for the core SDK class TLcdGML2DataTypes, written from its callers in this project. */
package com.luciad.format.gml2.model;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.format.gmlcommon.TLinGMLFeatureDataModel;

/**
 * The data model of GML 2.1.2 (namespace http://www.opengis.net/gml): the abstract feature and
 * feature collection types that application schemas extend, and the geometry property type.
 */
public final class TLcdGML2DataTypes {

  public static final String NAMESPACE_URI = TLinGMLFeatureDataModel.NAMESPACE_URI;

  private static final TLcdDataModel DATA_MODEL = TLinGMLFeatureDataModel.create("fid", "http://schemas.opengis.net/gml/2.1.2/feature.xsd", 2);

  public static final TLcdDataType AbstractFeatureType = DATA_MODEL.getDeclaredType("AbstractFeatureType");
  public static final TLcdDataType AbstractFeatureCollectionType = DATA_MODEL.getDeclaredType("AbstractFeatureCollectionType");
  public static final TLcdDataType AbstractGeometryType = DATA_MODEL.getDeclaredType("AbstractGeometryType");
  public static final TLcdDataType GeometryPropertyType = DATA_MODEL.getDeclaredType("GeometryPropertyType");
  public static final TLcdDataType FeatureAssociationType = DATA_MODEL.getDeclaredType("FeatureAssociationType");

  private TLcdGML2DataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }
}
