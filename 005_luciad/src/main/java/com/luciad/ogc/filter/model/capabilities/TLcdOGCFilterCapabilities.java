/*
 * Holds the id, scalar, spatial and temporal capabilities as property values of a
 * Filter_Capabilities data object. Each getter casts the value stored under its property name, and
 * each setter stores the value under that name. The constructor fills in the id part; the other
 * parts hold only what their setters store.
 */
package com.luciad.ogc.filter.model.capabilities;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;

/**
 * What a filter evaluator or service supports: id, scalar, spatial and temporal capabilities.
 * The id capabilities are always present; the others may be {@code null}.
 */
public class TLcdOGCFilterCapabilities extends TLcdDataObject {

  /**
   * These strings are property names of the Filter_Capabilities data type; a getter and its setter
   * must use the same name.
   */
  private static final String SPATIAL = "SpatialCapabilities";
  private static final String SCALAR = "ScalarCapabilities";
  private static final String ID = "IdFilterCapabilities";
  private static final String TEMPORAL = "TemporalCapabilities";

  public TLcdOGCFilterCapabilities() {
    super(TLcdOGCFilterDataTypes.Filter_Capabilities);
    // The id part is created here, so getIdFilterCapabilities returns an object until
    // setIdCapabilities replaces it.
    setValue(ID, new TLcdOGCIDFilterCapabilities());
  }

  public TLcdOGCSpatialFilterCapabilities getSpatialCapabilities() {
    // Returns whatever setSpatialCapabilities last stored, cast to the spatial type; the same
    // pattern holds for the other getters.
    return (TLcdOGCSpatialFilterCapabilities) getValue(SPATIAL);
  }

  public void setSpatialCapabilities(TLcdOGCSpatialFilterCapabilities aSpatialCapabilities) {
    setValue(SPATIAL, aSpatialCapabilities);
  }

  public TLcdOGCScalarFilterCapabilities getScalarCapabilities() {
    return (TLcdOGCScalarFilterCapabilities) getValue(SCALAR);
  }

  public void setScalarCapabilities(TLcdOGCScalarFilterCapabilities aScalarCapabilities) {
    setValue(SCALAR, aScalarCapabilities);
  }

  public TLcdOGCIDFilterCapabilities getIdFilterCapabilities() {
    return (TLcdOGCIDFilterCapabilities) getValue(ID);
  }

  public void setIdCapabilities(TLcdOGCIDFilterCapabilities aIdCapabilities) {
    setValue(ID, aIdCapabilities);
  }

  public TLcdOGCTemporalFilterCapabilities getTemporalCapabilities() {
    return (TLcdOGCTemporalFilterCapabilities) getValue(TEMPORAL);
  }

  public void setTemporalCapabilities(TLcdOGCTemporalFilterCapabilities aTemporalCapabilities) {
    setValue(TEMPORAL, aTemporalCapabilities);
  }
}
