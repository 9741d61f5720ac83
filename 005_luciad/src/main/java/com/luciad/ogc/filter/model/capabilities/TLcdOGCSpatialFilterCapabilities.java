/*
 * Holds the spatial filter capabilities as a data object of Spatial_CapabilitiesType: a list of
 * geometry operand names and a list of spatial operators, read from the object's
 * "GeometryOperands" and "SpatialOperators" properties on every use. The add methods write
 * straight into those stored lists, and the index and count getters read the same lists, so all
 * members share that state. Operands are kept unique by equality. Operators are kept unique by
 * name, with a later operator taking the place of an earlier one of the same name. The constants
 * are GML qualified names that callers pass as operands.
 */
package com.luciad.ogc.filter.model.capabilities;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;

import java.util.List;

/**
 * The spatial capabilities: the geometry operands (GML geometry names) and the spatial operators
 * supported.
 */
public class TLcdOGCSpatialFilterCapabilities extends TLcdDataObject {

  /**
   * Namespace shared by every operand constant below.
   */
  private static final String GML = "http://www.opengis.net/gml";

  /**
   * Each constant comes from TLcdXMLName.getInstance with the GML namespace and a local name;
   * addGeometryOperand uses contains, so TLcdXMLName equality decides what counts as a duplicate.
   */
  public static final TLcdXMLName ENVELOPE = TLcdXMLName.getInstance(GML, "Envelope");
  public static final TLcdXMLName POINT = TLcdXMLName.getInstance(GML, "Point");
  public static final TLcdXMLName LINESTRING = TLcdXMLName.getInstance(GML, "LineString");
  public static final TLcdXMLName POLYGON = TLcdXMLName.getInstance(GML, "Polygon");
  public static final TLcdXMLName ARC_BY_CENTER_POINT = TLcdXMLName.getInstance(GML, "ArcByCenterPoint");
  public static final TLcdXMLName CIRCLE_BY_CENTER_POINT = TLcdXMLName.getInstance(GML, "CircleByCenterPoint");
  public static final TLcdXMLName ARC = TLcdXMLName.getInstance(GML, "Arc");
  public static final TLcdXMLName CIRCLE = TLcdXMLName.getInstance(GML, "Circle");
  public static final TLcdXMLName ARC_BY_BULGE = TLcdXMLName.getInstance(GML, "ArcByBulge");
  public static final TLcdXMLName BEZIER = TLcdXMLName.getInstance(GML, "Bezier");
  public static final TLcdXMLName CLOTHOID = TLcdXMLName.getInstance(GML, "Clothoid");
  public static final TLcdXMLName CUBIC_SPLINE = TLcdXMLName.getInstance(GML, "CubicSpline");
  public static final TLcdXMLName GEODESIC = TLcdXMLName.getInstance(GML, "Geodesic");
  public static final TLcdXMLName OFFSET_CURVE = TLcdXMLName.getInstance(GML, "OffsetCurve");
  public static final TLcdXMLName TRIANGLE = TLcdXMLName.getInstance(GML, "Triangle");
  public static final TLcdXMLName POLYHEDRAL_SURFACE = TLcdXMLName.getInstance(GML, "PolyhedralSurface");
  public static final TLcdXMLName TRIANGULATED_SURFACE = TLcdXMLName.getInstance(GML, "TriangulatedSurface");
  public static final TLcdXMLName TIN = TLcdXMLName.getInstance(GML, "Tin");
  public static final TLcdXMLName SOLID = TLcdXMLName.getInstance(GML, "Solid");

  public TLcdOGCSpatialFilterCapabilities() {
    // The data type fixes the properties the private accessors read; their casts assume
    // "GeometryOperands" and "SpatialOperators" hold lists.
    super(TLcdOGCFilterDataTypes.Spatial_CapabilitiesType);
  }

  /**
   * Unchecked cast: the property value is taken as a list of names without checking its elements.
   */
  @SuppressWarnings("unchecked")
  private List<TLcdXMLName> operands() {
    return (List<TLcdXMLName>) getValue("GeometryOperands");
  }

  @SuppressWarnings("unchecked")
  private List<TLcdOGCSpatialOperator> operators() {
    return (List<TLcdOGCSpatialOperator>) getValue("SpatialOperators");
  }

  /** Adds a geometry operand; an operand already present is not added twice. */
  public void addGeometryOperand(TLcdXMLName aGeometryOperand) {
    // contains uses equals, so adding POINT twice leaves one entry, and the first insertion keeps
    // its position.
    if (!operands().contains(aGeometryOperand)) {
      operands().add(aGeometryOperand);
    }
  }

  /**
   * Indexes follow insertion order; an index outside 0 to count-1 makes List.get throw.
   */
  public TLcdXMLName getGeometryOperand(int aIndex) {
    return operands().get(aIndex);
  }

  public int getGeometryOperandCount() {
    return operands().size();
  }

  /** Adds a spatial operator; an operator with the same name replaces the earlier one. */
  public void addSpatialOperator(TLcdOGCSpatialOperator aSpatialOperator) {
    // Linear scan by name. Example: with operators [BBOX, Intersects], adding a new Intersects
    // replaces index 1 and the count stays 2.
    List<TLcdOGCSpatialOperator> operators = operators();
    for (int i = 0; i < operators.size(); i++) {
      // The null check skips stored operators without a name. A new operator whose name is null
      // matches nothing and is appended.
      if (operators.get(i).getName() != null && operators.get(i).getName().equals(aSpatialOperator.getName())) {
        operators.set(i, aSpatialOperator);
        return;
      }
    }
    // Reached only when no stored name matched, so a new name goes to the end.
    operators.add(aSpatialOperator);
  }

  public TLcdOGCSpatialOperator getSpatialOperator(int aIndex) {
    return operators().get(aIndex);
  }

  public int getSpatialOperatorCount() {
    return operators().size();
  }
}
