/*
 * Holds the qualified XML names that the filter readers match against: schema type names that bind
 * a reader, element names looked up in code tables, and attribute names read from element
 * attributes. As interface fields, the constants are implicitly public static final. Each is built
 * once through TLcdXMLName.getInstance and shared by the readers in this package.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.TLcdXMLName;

/**
 * XML names of the OGC filter types, elements and attributes.
 */
@Deprecated
interface FilterXmlNames {

  /**
   * Namespace of GML; in this interface it is used only for GML_ID_ATTRIBUTE.
   */
  String GML_NS = "http://www.opengis.net/gml";
  /**
   * Namespace of every OGC filter type and element name below.
   */
  String OGC_NS = "http://www.opengis.net/ogc";
  /**
   * Names ending in TYPE are schema type names; a reader factory returns one from getType to say
   * which type its reader handles, as BBoxReader does with BBOX_TYPE.
   */
  TLcdXMLName FILTER_TYPE = TLcdXMLName.getInstance(OGC_NS, "FilterType");
  TLcdXMLName LITERAL_TYPE = TLcdXMLName.getInstance(OGC_NS, "LiteralType");
  TLcdXMLName PROPERTY_NAME_TYPE = TLcdXMLName.getInstance(OGC_NS, "PropertyNameType");
  TLcdXMLName FUNCTION_TYPE = TLcdXMLName.getInstance(OGC_NS, "FunctionType");
  //Comparison operators
  TLcdXMLName BINARY_OPERATOR_TYPE = TLcdXMLName.getInstance(OGC_NS, "BinaryOperatorType");
  /**
   * Type shared by the six PropertyIs comparison elements, all read by BinaryComparisonReader.
   */
  TLcdXMLName BINARY_COMPARISON_OP_TYPE = TLcdXMLName.getInstance(OGC_NS, "BinaryComparisonOpType");
  TLcdXMLName PROPERTY_IS_NULL_TYPE = TLcdXMLName.getInstance(OGC_NS, "PropertyIsNullType");
  TLcdXMLName PROPERTY_IS_LIKE_TYPE = TLcdXMLName.getInstance(OGC_NS, "PropertyIsLikeType");
  TLcdXMLName PROPERTY_IS_BETWEEN_TYPE = TLcdXMLName.getInstance(OGC_NS, "PropertyIsBetweenType");
  TLcdXMLName UPPER_BOUNDARY_TYPE = TLcdXMLName.getInstance(OGC_NS, "UpperBoundaryType");
  TLcdXMLName LOWER_BOUNDARY_TYPE = TLcdXMLName.getInstance(OGC_NS, "LowerBoundaryType");
  //Logic operators
  TLcdXMLName BINARY_LOGIC_OP_TYPE = TLcdXMLName.getInstance(OGC_NS, "BinaryLogicOpType");
  TLcdXMLName UNARY_LOGIC_OP_TYPE = TLcdXMLName.getInstance(OGC_NS, "UnaryLogicOpType");
  //Spatial operators
  TLcdXMLName BBOX_TYPE = TLcdXMLName.getInstance(OGC_NS, "BBOXType");
  TLcdXMLName BINARY_SPATIAL_OP_TYPE = TLcdXMLName.getInstance(OGC_NS, "BinarySpatialOpType");
  TLcdXMLName DISTANCE_BUFFER_TYPE = TLcdXMLName.getInstance(OGC_NS, "DistanceBufferType");
  TLcdXMLName DISTANCE_TYPE = TLcdXMLName.getInstance(OGC_NS, "DistanceType");
  //Id operators
  TLcdXMLName FEATURE_ID_TYPE = TLcdXMLName.getInstance(OGC_NS, "FeatureIdType");
  TLcdXMLName GML_OBJECT_ID_TYPE = TLcdXMLName.getInstance(OGC_NS, "GmlObjectIdType");
  //Sorting
  TLcdXMLName SORT_BY_TYPE = TLcdXMLName.getInstance(OGC_NS, "SortByType");
  /**
   * SortProperty pairs a property name with a SortOrder inside SortBy.
   */
  TLcdXMLName SORT_PROPERTY_TYPE = TLcdXMLName.getInstance(OGC_NS, "SortPropertyType");
  TLcdXMLName SORT_ORDER_TYPE = TLcdXMLName.getInstance(OGC_NS, "SortOrderType");

  //Tags
  //Filter
  TLcdXMLName OGC_FILTER = TLcdXMLName.getInstance(OGC_NS, "Filter");

  //Expression and literal
  TLcdXMLName OGC_EXPRESSION = TLcdXMLName.getInstance(OGC_NS, "expression");

  TLcdXMLName OGC_LITERAL = TLcdXMLName.getInstance(OGC_NS, "Literal");

  //PropertyName
  TLcdXMLName PROPERTY_NAME = TLcdXMLName.getInstance(OGC_NS, "PropertyName");

  //Function
  TLcdXMLName OGC_FUNCTION = TLcdXMLName.getInstance(OGC_NS, "Function");
  /**
   * Attribute names use a null namespace because unprefixed XML attributes are in no namespace.
   */
  TLcdXMLName NAME_ATTRIBUTE = TLcdXMLName.getInstance(null, "name");

  //Arithmetic op
  TLcdXMLName OGC_ADD = TLcdXMLName.getInstance(OGC_NS, "Add");
  TLcdXMLName OGC_SUB = TLcdXMLName.getInstance(OGC_NS, "Sub");
  TLcdXMLName OGC_MUL = TLcdXMLName.getInstance(OGC_NS, "Mul");
  TLcdXMLName OGC_DIV = TLcdXMLName.getInstance(OGC_NS, "Div");

// Comparison operators
  //like
  TLcdXMLName PROPERTY_IS_LIKE = TLcdXMLName.getInstance(OGC_NS, "PropertyIsLike");
  /**
   * Attributes of PropertyIsLike that define the pattern's special characters.
   */
  TLcdXMLName WILD_CARD_ATTRIBUTE = TLcdXMLName.getInstance(null, "wildCard");
  TLcdXMLName SINGLE_CHAR_ATTRIBUTE = TLcdXMLName.getInstance(null, "singleChar");
  TLcdXMLName ESCAPE_CHAR_ATTRIBUTE = TLcdXMLName.getInstance(null, "escapeChar");
  TLcdXMLName ESCAPE_ATTRIBUTE = TLcdXMLName.getInstance(null, "escape");

  //comparison op

  TLcdXMLName PROPERTY_IS_EQUAL_TO = TLcdXMLName.getInstance(OGC_NS, "PropertyIsEqualTo");
  /**
   * These six element names are the keys of BinaryComparisonReader.COMPARISON_CODES; changing one
   * here changes which codes that reader finds.
   */
  TLcdXMLName PROPERTY_IS_NOT_EQUAL_TO = TLcdXMLName.getInstance(OGC_NS, "PropertyIsNotEqualTo");
  TLcdXMLName PROPERTY_IS_GREATER_THAN = TLcdXMLName.getInstance(OGC_NS, "PropertyIsGreaterThan");
  TLcdXMLName PROPERTY_IS_GREATER_THAN_OR_EQUAL_TO = TLcdXMLName.getInstance(OGC_NS, "PropertyIsGreaterThanOrEqualTo");
  TLcdXMLName PROPERTY_IS_LESS_THAN = TLcdXMLName.getInstance(OGC_NS, "PropertyIsLessThan");
  TLcdXMLName PROPERTY_IS_LESS_THAN_OR_EQUAL_TO = TLcdXMLName.getInstance(OGC_NS, "PropertyIsLessThanOrEqualTo");

  /**
   * Unqualified attribute that BinaryComparisonReader.initObject reads for every comparison
   * element.
   */
  TLcdXMLName MATCH_CASE_ATTRIBUTE = TLcdXMLName.getInstance(null, "matchCase");

  TLcdXMLName PROPERTY_IS_NULL = TLcdXMLName.getInstance(OGC_NS, "PropertyIsNull");

  TLcdXMLName PROPERTY_IS_BETWEEN = TLcdXMLName.getInstance(OGC_NS, "PropertyIsBetween");

  /**
   * Child elements of PropertyIsBetween, each with its own boundary type declared above.
   */
  TLcdXMLName LOWER_BOUNDARY = TLcdXMLName.getInstance(OGC_NS, "LowerBoundary");
  TLcdXMLName UPPER_BOUNDARY = TLcdXMLName.getInstance(OGC_NS, "UpperBoundary");


  //spatial operators
  TLcdXMLName OGC_EQUALS = TLcdXMLName.getInstance(OGC_NS, "Equals");
  TLcdXMLName OGC_DISJOINT = TLcdXMLName.getInstance(OGC_NS, "Disjoint");
  TLcdXMLName OGC_TOUCHES = TLcdXMLName.getInstance(OGC_NS, "Touches");
  TLcdXMLName OGC_WITHIN = TLcdXMLName.getInstance(OGC_NS, "Within");
  TLcdXMLName OGC_OVERLAPS = TLcdXMLName.getInstance(OGC_NS, "Overlaps");
  TLcdXMLName OGC_CROSSES = TLcdXMLName.getInstance(OGC_NS, "Crosses");
  TLcdXMLName OGC_INTERSECTS = TLcdXMLName.getInstance(OGC_NS, "Intersects");
  TLcdXMLName OGC_CONTAINS = TLcdXMLName.getInstance(OGC_NS, "Contains");

  TLcdXMLName DWITHIN = TLcdXMLName.getInstance(OGC_NS, "DWithin");
  TLcdXMLName OGC_BEYOND = TLcdXMLName.getInstance(OGC_NS, "Beyond");
  /**
   * Distance element used by DWithin and Beyond; its unit is given by the units attribute.
   */
  TLcdXMLName OGC_DISTANCE = TLcdXMLName.getInstance(OGC_NS, "Distance");
  TLcdXMLName UNITS_ATTRIBUTE = TLcdXMLName.getInstance(null, "units");

  //BBOX
  TLcdXMLName OGC_BBOX = TLcdXMLName.getInstance(OGC_NS, "BBOX");

  //logic

  TLcdXMLName OGC_AND = TLcdXMLName.getInstance(OGC_NS, "And");
  /**
   * OGC_AND and OGC_OR are the only keys of BinaryLogicReader.LOGIC_CODES.
   */
  TLcdXMLName OGC_OR = TLcdXMLName.getInstance(OGC_NS, "Or");
  TLcdXMLName OGC_NOT = TLcdXMLName.getInstance(OGC_NS, "Not");

  //ID
  TLcdXMLName FEATURE_ID = TLcdXMLName.getInstance(OGC_NS, "FeatureId");
  /**
   * GmlObjectId identifies objects through GML_ID_ATTRIBUTE in the GML namespace, while FeatureId
   * uses the unqualified FID_ATTRIBUTE.
   */
  TLcdXMLName GML_OBJECT_ID = TLcdXMLName.getInstance(OGC_NS, "GmlObjectId");
  TLcdXMLName FID_ATTRIBUTE = TLcdXMLName.getInstance(null, "fid");
  TLcdXMLName GML_ID_ATTRIBUTE = TLcdXMLName.getInstance(GML_NS, "id");

  //SORT_BY
  TLcdXMLName SORT_BY = TLcdXMLName.getInstance(OGC_NS, "SortBy");
  TLcdXMLName SORT_PROPERTY = TLcdXMLName.getInstance(OGC_NS, "SortProperty");
  TLcdXMLName SORT_ORDER = TLcdXMLName.getInstance(OGC_NS, "SortOrder");


  //Relational operator groups
  TLcdXMLName OGC_COMPARISON_OPS = TLcdXMLName.getInstance(OGC_NS, "comparisonOps");
  TLcdXMLName OGC_LOGIC_OPS = TLcdXMLName.getInstance(OGC_NS, "logicOps");
  TLcdXMLName OGC_SPATIAL_OPS = TLcdXMLName.getInstance(OGC_NS, "spatialOps");

}
