/* Stand-in for the core SDK class TLcdISO19115GeographicBoundingBox, written from its callers in this project. */
package com.luciad.format.metadata.model.extent;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;

/**
 * ISO 19115 EX_GeographicBoundingBox, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115GeographicBoundingBox extends TLcdISO19115GeographicExtent {

  public static final TLcdDataProperty WEST_BOUND_LONGITUDE_PROPERTY = TLcdISO19115DataTypes.EX_GeographicBoundingBox.getDeclaredProperty("westBoundLongitude");
  public static final TLcdDataProperty EAST_BOUND_LONGITUDE_PROPERTY = TLcdISO19115DataTypes.EX_GeographicBoundingBox.getDeclaredProperty("eastBoundLongitude");
  public static final TLcdDataProperty SOUTH_BOUND_LATITUDE_PROPERTY = TLcdISO19115DataTypes.EX_GeographicBoundingBox.getDeclaredProperty("southBoundLatitude");
  public static final TLcdDataProperty NORTH_BOUND_LATITUDE_PROPERTY = TLcdISO19115DataTypes.EX_GeographicBoundingBox.getDeclaredProperty("northBoundLatitude");

  public TLcdISO19115GeographicBoundingBox() {
    this(TLcdISO19115DataTypes.EX_GeographicBoundingBox);
  }

  public TLcdISO19115GeographicBoundingBox(TLcdDataType aType) {
    super(aType);
  }

  public Double getWestBoundLongitude() {
    return (Double) getValue(WEST_BOUND_LONGITUDE_PROPERTY);
  }

  public void setWestBoundLongitude(Double aValue) {
    setValue(WEST_BOUND_LONGITUDE_PROPERTY, aValue);
  }

  public Double getEastBoundLongitude() {
    return (Double) getValue(EAST_BOUND_LONGITUDE_PROPERTY);
  }

  public void setEastBoundLongitude(Double aValue) {
    setValue(EAST_BOUND_LONGITUDE_PROPERTY, aValue);
  }

  public Double getSouthBoundLatitude() {
    return (Double) getValue(SOUTH_BOUND_LATITUDE_PROPERTY);
  }

  public void setSouthBoundLatitude(Double aValue) {
    setValue(SOUTH_BOUND_LATITUDE_PROPERTY, aValue);
  }

  public Double getNorthBoundLatitude() {
    return (Double) getValue(NORTH_BOUND_LATITUDE_PROPERTY);
  }

  public void setNorthBoundLatitude(Double aValue) {
    setValue(NORTH_BOUND_LATITUDE_PROPERTY, aValue);
  }
}
