/*
 * Holds GML 3.1.1 schema type and element names as TLcdXMLName constants. Each one is built with
 * TLcdXMLName.getInstance from the single namespace string and a local name. As interface fields
 * they are implicitly public, static and final, so code reads them through the interface or by
 * implementing it.
 */
package com.luciad.internal.ogc.gml.xml;

import com.luciad.format.xml.TLcdXMLName;

/**
 * Names of GML 3.1.1 schema types and elements (namespace http://www.opengis.net/gml).
 */
public interface ILinGMLConstants311 {

  /**
   * Every name below is built in this namespace, which GML 2 and GML 3.1.1 share. Changing it
   * would move all of them at once.
   */
  String GML_NAMESPACE = "http://www.opengis.net/gml";

  /** The abstract geometry element, head of the geometry substitution group. */
  TLcdXMLName GML__Geometry = TLcdXMLName.getInstance( GML_NAMESPACE, "_Geometry" );

  // geometry types and geometry property types
  TLcdXMLName GML_AbstractGeometryType = TLcdXMLName.getInstance( GML_NAMESPACE, "AbstractGeometryType" );
  /**
   * Property types that wrap a single point, a point array, a line string, or any geometry or
   * geometric primitive.
   */
  TLcdXMLName GML_PointPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "PointPropertyType" );
  TLcdXMLName GML_PointArrayPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "PointArrayPropertyType" );
  TLcdXMLName GML_LineStringPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "LineStringPropertyType" );
  TLcdXMLName GML_GeometryPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "GeometryPropertyType" );
  TLcdXMLName GML_GeometricPrimitivePropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "GeometricPrimitivePropertyType" );
  TLcdXMLName GML_GeometryArrayPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "GeometryArrayPropertyType" );
  /**
   * Property types for curves and surfaces and for their arrays.
   */
  TLcdXMLName GML_CurvePropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "CurvePropertyType" );
  TLcdXMLName GML_CurveArrayPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "CurveArrayPropertyType" );
  TLcdXMLName GML_SurfacePropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "SurfacePropertyType" );
  TLcdXMLName GML_SurfaceArrayPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "SurfaceArrayPropertyType" );
  /**
   * Ring property types: the abstract ring and the concrete linear ring, followed by the polygon
   * property type.
   */
  TLcdXMLName GML_AbstractRingPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "AbstractRingPropertyType" );
  TLcdXMLName GML_LinearRingPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "LinearRingPropertyType" );
  TLcdXMLName GML_PolygonPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "PolygonPropertyType" );
  /**
   * Property types of the aggregate geometries, both the GML 3 multi types and the older
   * MultiLineString and MultiPolygon ones.
   */
  TLcdXMLName GML_MultiGeometryPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "MultiGeometryPropertyType" );
  TLcdXMLName GML_MultiPointPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "MultiPointPropertyType" );
  TLcdXMLName GML_MultiCurvePropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "MultiCurvePropertyType" );
  TLcdXMLName GML_MultiSurfacePropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "MultiSurfacePropertyType" );
  TLcdXMLName GML_MultiSolidPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "MultiSolidPropertyType" );
  TLcdXMLName GML_MultiLineStringPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "MultiLineStringPropertyType" );
  TLcdXMLName GML_MultiPolygonPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "MultiPolygonPropertyType" );
  /**
   * Property types for solids and solid arrays.
   */
  TLcdXMLName GML_SolidPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "SolidPropertyType" );
  TLcdXMLName GML_SolidArrayPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "SolidArrayPropertyType" );
  /**
   * Unlike its neighbours this is a geometry type, not a property type.
   */
  TLcdXMLName GML_TriangulatedSurfaceType = TLcdXMLName.getInstance( GML_NAMESPACE, "TriangulatedSurfaceType" );
  /**
   * Property types that hold the parts of a composite geometry: surface patch arrays, line string
   * segment arrays, spline knots and curve segment arrays.
   */
  TLcdXMLName GML_SurfacePatchArrayPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "SurfacePatchArrayPropertyType" );
  TLcdXMLName GML_LineStringSegmentArrayPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "LineStringSegmentArrayPropertyType" );
  TLcdXMLName GML_KnotPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "KnotPropertyType" );
  TLcdXMLName GML_CurveSegmentArrayPropertyType = TLcdXMLName.getInstance( GML_NAMESPACE, "CurveSegmentArrayPropertyType" );
}
