package com.luciad.ogc.ows.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.format.gmlcommon.TLinGMLReferenceUtil;
import com.luciad.internal.reference.format.TLinReferenceUtil;
import com.luciad.model.ILcdModelReference;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.shape2D.TLcdXYBounds;

/**
 * An OWS bounding box: a CRS name and the lower and upper corners, in the axis order of the CRS;
 * its bounds are in x and y of the reference.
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
    // x and y of the reference: a CRS with latitude first has its corners swapped
    ILcdModelReference reference = getCrs() == null ? null : TLinGMLReferenceUtil.parseModelReference(getCrs(), (ILcdModelReferenceParser) null);
    int xAxis = TLinReferenceUtil.isInverseLonLatOrder(reference) ? 1 : 0;
    return new TLcdXYBounds(lower.getCoordinate(xAxis), lower.getCoordinate(1 - xAxis),
                            upper.getCoordinate(xAxis) - lower.getCoordinate(xAxis),
                            upper.getCoordinate(1 - xAxis) - lower.getCoordinate(1 - xAxis));
  }

  @Override
  public String toString() {
    return "BoundingBox[" + getCrs() + " " + getLowerCorner() + " " + getUpperCorner() + "]";
  }
}
