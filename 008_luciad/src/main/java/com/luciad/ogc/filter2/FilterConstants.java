/*
 * Collects the qualified names used to decode filter XML. Schema type names are returned by the
 * handler factories through getTypeName, and element and attribute names serve the handlers as
 * lookup keys. As interface fields they are all implicitly public, static and final.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;

/**
 * <p>Provides constants for use by Filter implementations.</p>
 */
@Deprecated
/*package*/ interface FilterConstants {

  /**
   * Every type and element name here is built in the OGC namespace except GML_ID, which uses the
   * GML one; attribute names use a null namespace.
   */
  String GML_NAMESPACE = "http://www.opengis.net/gml";
  String OGC_NAMESPACE = "http://www.opengis.net/ogc";

// Type names
  QName2 FILTER_TYPE = QName2.of(OGC_NAMESPACE, "FilterType");
  QName2 LITERAL_TYPE = QName2.of(OGC_NAMESPACE, "LiteralType");
  QName2 PROPERTY_NAME_TYPE = QName2.of(OGC_NAMESPACE, "PropertyNameType");
  QName2 FUNCTION_TYPE = QName2.of(OGC_NAMESPACE, "FunctionType");
  /**
   * This name and BINARY_COMPARISON_OP_TYPE, BINARY_LOGIC_OP_TYPE, BBOX_TYPE,
   * BINARY_SPATIAL_OP_TYPE and DISTANCE_BUFFER_TYPE are what ArithmeticOpFactory,
   * ComparisonFactory, LogicOpFactory, BBoxFactory, SpatialOpFactory and DistanceBufferFactory
   * return from getTypeName.
   */
  QName2 BINARY_OPERATOR_TYPE = QName2.of(OGC_NAMESPACE, "BinaryOperatorType");
  QName2 BINARY_COMPARISON_OP_TYPE = QName2.of(OGC_NAMESPACE, "BinaryComparisonOpType");
  QName2 PROPERTY_IS_NULL_TYPE = QName2.of(OGC_NAMESPACE, "PropertyIsNullType");
  QName2 PROPERTY_IS_LIKE_TYPE = QName2.of(OGC_NAMESPACE, "PropertyIsLikeType");
  QName2 PROPERTY_IS_BETWEEN_TYPE = QName2.of(OGC_NAMESPACE, "PropertyIsBetweenType");
  QName2 UPPER_BOUNDARY_TYPE = QName2.of(OGC_NAMESPACE, "UpperBoundaryType");
  QName2 LOWER_BOUNDARY_TYPE = QName2.of(OGC_NAMESPACE, "LowerBoundaryType");
  QName2 BINARY_LOGIC_OP_TYPE = QName2.of(OGC_NAMESPACE, "BinaryLogicOpType");
  QName2 UNARY_LOGIC_OP_TYPE = QName2.of(OGC_NAMESPACE, "UnaryLogicOpType");
  QName2 BBOX_TYPE = QName2.of(OGC_NAMESPACE, "BBOXType");
  QName2 BINARY_SPATIAL_OP_TYPE = QName2.of(OGC_NAMESPACE, "BinarySpatialOpType");
  QName2 DISTANCE_BUFFER_TYPE = QName2.of(OGC_NAMESPACE, "DistanceBufferType");
  QName2 DISTANCE_TYPE = QName2.of(OGC_NAMESPACE, "DistanceType");
  QName2 FEATURE_ID_TYPE = QName2.of(OGC_NAMESPACE, "FeatureIdType");
  QName2 GML_OBJECT_ID_TYPE = QName2.of(OGC_NAMESPACE, "GmlObjectIdType");
  QName2 SORT_BY_TYPE = QName2.of(OGC_NAMESPACE, "SortByType");
  QName2 SORT_PROPERTY_TYPE = QName2.of(OGC_NAMESPACE, "SortPropertyType");
  QName2 SORT_ORDER_TYPE = QName2.of(OGC_NAMESPACE, "SortOrderType");

// Element names
  QName2 FILTER = QName2.of(OGC_NAMESPACE, "Filter");
  /**
   * Starts with a lowercase letter, like comparisonOps, logicOps and spatialOps further down,
   * unlike concrete element names such as Literal or Add.
   */
  QName2 EXPRESSION = QName2.of(OGC_NAMESPACE, "expression");
  QName2 LITERAL = QName2.of(OGC_NAMESPACE, "Literal");
  QName2 PROPERTY_NAME = QName2.of(OGC_NAMESPACE, "PropertyName");
  QName2 FUNCTION = QName2.of(OGC_NAMESPACE, "Function");
  /**
   * Built with a null namespace, as are wildCard, singleChar, escapeChar, escape, matchCase, units
   * and fid, so each names something without a namespace.
   */
  QName2 NAME = QName2.of(null, "name");
  /**
   * ADD, SUB, MUL and DIV are the keys of ArithmeticOpHandler.OPERATOR_CODES; that handler looks
   * up the decoded element's qualified name among these keys.
   */
  QName2 ADD = QName2.of(OGC_NAMESPACE, "Add");
  QName2 SUB = QName2.of(OGC_NAMESPACE, "Sub");
  QName2 MUL = QName2.of(OGC_NAMESPACE, "Mul");
  QName2 DIV = QName2.of(OGC_NAMESPACE, "Div");
  QName2 PROPERTY_IS_LIKE = QName2.of(OGC_NAMESPACE, "PropertyIsLike");
  QName2 WILD_CARD = QName2.of(null, "wildCard");
  QName2 SINGLE_CHAR = QName2.of(null, "singleChar");
  QName2 ESCAPE_CHAR = QName2.of(null, "escapeChar");
  QName2 ESCAPE = QName2.of(null, "escape");
  /**
   * The six PropertyIs comparison names are the keys that ComparisonHandler maps to setType codes
   * 1 to 6.
   */
  QName2 PROPERTY_IS_EQUAL_TO = QName2.of(OGC_NAMESPACE, "PropertyIsEqualTo");
  QName2 PROPERTY_IS_NOT_EQUAL_TO = QName2.of(OGC_NAMESPACE, "PropertyIsNotEqualTo");
  QName2 PROPERTY_IS_GREATER_THAN = QName2.of(OGC_NAMESPACE, "PropertyIsGreaterThan");
  QName2 PROPERTY_IS_GREATER_THAN_OR_EQUAL_TO = QName2.of(OGC_NAMESPACE, "PropertyIsGreaterThanOrEqualTo");
  QName2 PROPERTY_IS_LESS_THAN = QName2.of(OGC_NAMESPACE, "PropertyIsLessThan");
  QName2 PROPERTY_IS_LESS_THAN_OR_EQUAL_TO = QName2.of(OGC_NAMESPACE, "PropertyIsLessThanOrEqualTo");
  /**
   * ComparisonHandler reads this attribute; when it is absent, the comparison matches case.
   */
  QName2 MATCH_CASE = QName2.of(null, "matchCase");
  QName2 PROPERTY_IS_NULL = QName2.of(OGC_NAMESPACE, "PropertyIsNull");
  QName2 PROPERTY_IS_BETWEEN = QName2.of(OGC_NAMESPACE, "PropertyIsBetween");
  QName2 LOWER_BOUNDARY = QName2.of(OGC_NAMESPACE, "LowerBoundary");
  QName2 UPPER_BOUNDARY = QName2.of(OGC_NAMESPACE, "UpperBoundary");
  /**
   * EQUALS through CONTAINS are the eight keys of SpatialOpHandler.OPERATOR_CODES.
   */
  QName2 EQUALS = QName2.of(OGC_NAMESPACE, "Equals");
  QName2 DISJOINT = QName2.of(OGC_NAMESPACE, "Disjoint");
  QName2 TOUCHES = QName2.of(OGC_NAMESPACE, "Touches");
  QName2 WITHIN = QName2.of(OGC_NAMESPACE, "Within");
  QName2 OVERLAPS = QName2.of(OGC_NAMESPACE, "Overlaps");
  QName2 CROSSES = QName2.of(OGC_NAMESPACE, "Crosses");
  QName2 INTERSECTS = QName2.of(OGC_NAMESPACE, "Intersects");
  QName2 CONTAINS = QName2.of(OGC_NAMESPACE, "Contains");
  /**
   * D_WITHIN and BEYOND are the two keys of DistanceBufferHandler.OPERATOR_CODES.
   */
  QName2 D_WITHIN = QName2.of(OGC_NAMESPACE, "DWithin");
  QName2 BEYOND = QName2.of(OGC_NAMESPACE, "Beyond");
  QName2 DISTANCE = QName2.of(OGC_NAMESPACE, "Distance");
  QName2 UNITS = QName2.of(null, "units");
  QName2 BBOX = QName2.of(OGC_NAMESPACE, "BBOX");
  /**
   * AND and OR are the keys that LogicOpHandler maps to codes 1 and 2.
   */
  QName2 AND = QName2.of(OGC_NAMESPACE, "And");
  QName2 OR = QName2.of(OGC_NAMESPACE, "Or");
  QName2 NOT = QName2.of(OGC_NAMESPACE, "Not");
  QName2 FEATURE_ID = QName2.of(OGC_NAMESPACE, "FeatureId");
  QName2 GML_OBJECT_ID = QName2.of(OGC_NAMESPACE, "GmlObjectId");
  QName2 FID = QName2.of(null, "fid");
  /**
   * Uses the GML namespace, the only name here that does.
   */
  QName2 GML_ID = QName2.of(GML_NAMESPACE, "id");
  QName2 SORT_BY = QName2.of(OGC_NAMESPACE, "SortBy");
  QName2 SORT_PROPERTY = QName2.of(OGC_NAMESPACE, "SortProperty");
  QName2 SORT_ORDER = QName2.of(OGC_NAMESPACE, "SortOrder");
  QName2 COMPARISON_OPS = QName2.of(OGC_NAMESPACE, "comparisonOps");
  QName2 LOGIC_OPS = QName2.of(OGC_NAMESPACE, "logicOps");
  QName2 SPATIAL_OPS = QName2.of(OGC_NAMESPACE, "spatialOps");

}
