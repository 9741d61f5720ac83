package com.luciad.ogc.ows.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.shape2D.TLcdXYBounds;

/**
 * An OWS bounding box: a CRS name and the lower and upper corners, in the axis order of the CRS.
 */
public class TLcdOWSBoundingBox extends TLcdDataObject {

  public static final TLcdDataProperty CRS_PROPERTY = TLcdOWSDataTypes.BoundingBoxType.getDeclaredProperty("crs");
  public static final TLcdDataProperty DIMENSIONS_PROPERTY = TLcdOWSDataTypes.BoundingBoxType.getDeclaredProperty("dimensions");
  public static final TLcdDataProperty LOWER_CORNER_PROPERTY = TLcdOWSDataTypes.BoundingBoxType.getDeclaredProperty("LowerCorner");
  public static final TLcdDataProperty UPPER_CORNER_PROPERTY = TLcdOWSDataTypes.BoundingBoxType.getDeclaredProperty("UpperCorner");

  public TLcdOWSBoundingBox() {
    this(TLcdOWSDataTypes.BoundingBoxType);
  }

  public TLcdOWSBoundingBox(TLcdDataType aType) {
    super(aType);
  }

  public TLcdOWSBoundingBox(String aCRS, TLcdOWSPosition aLowerCorner, TLcdOWSPosition aUpperCorner) {
    this();
    setCrs(aCRS);
    setLowerCorner(aLowerCorner);
    setUpperCorner(aUpperCorner);
  }

  public String getCrs() {
    return (String) getValue(CRS_PROPERTY);
  }

  public void setCrs(String aValue) {
    setValue(CRS_PROPERTY, aValue);
  }

  public TLcdOWSPosition getLowerCorner() {
    return (TLcdOWSPosition) getValue(LOWER_CORNER_PROPERTY);
  }

  public void setLowerCorner(TLcdOWSPosition aValue) {
    setValue(LOWER_CORNER_PROPERTY, aValue);
  }

  public TLcdOWSPosition getUpperCorner() {
    return (TLcdOWSPosition) getValue(UPPER_CORNER_PROPERTY);
  }

  public void setUpperCorner(TLcdOWSPosition aValue) {
    setValue(UPPER_CORNER_PROPERTY, aValue);
  }

  /**
   * The box as 2D bounds over its first two axes, or null when a corner is missing.
   */
  public ILcdBounds getBounds() {
    TLcdOWSPosition lower = getLowerCorner();
    TLcdOWSPosition upper = getUpperCorner();
    if (lower == null || upper == null || lower.getCoordinateCount() < 2 || upper.getCoordinateCount() < 2) {
      return null;
    }
    return new TLcdXYBounds(lower.getCoordinate(0), lower.getCoordinate(1),
                            upper.getCoordinate(0) - lower.getCoordinate(0),
                            upper.getCoordinate(1) - lower.getCoordinate(1));
  }

  @Override
  public String toString() {
    return "BoundingBox[" + getCrs() + " " + getLowerCorner() + " " + getUpperCorner() + "]";
  }
}
