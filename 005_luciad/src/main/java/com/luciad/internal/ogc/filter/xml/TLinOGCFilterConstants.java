/*
 * Gathers the fixed XML vocabulary for OGC filter documents in one place. Name holds
 * namespace-qualified QNames, plus a few names in no namespace. Enum holds string and QName values
 * grouped under four type-name prefixes. Elem and Type re-export schema element and schema type
 * objects owned by FilterSchemaElements and TLinOGCFilterSchemaTypes. Nothing here computes
 * anything: every field is static final and set during class initialization, and every class has
 * only a private constructor, so callers reach all of this vocabulary through the nested OGC
 * holder.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElement;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;

import java.util.HashSet;

import javax.xml.namespace.QName;

/**
 * Outer holder that only carries the namespace constant and the nested OGC class. It is final and
 * its sole constructor is private, so it can be neither subclassed nor instantiated, and all
 * access goes through static fields.
 */
public final class TLinOGCFilterConstants {
  /**
   * A final String initialized with a literal is a compile-time constant, so javac copies its text
   * into every class that references it. After changing this value, each dependent class must be
   * recompiled, or it keeps the old URI. The same holds for the String fields in Enum.
   */
  public static final String OGC_NS = "http://www.opengis.net/ogc";

  /**
   * Private and empty, so nothing outside this class can create an instance. The class holds no
   * per-instance state to set up.
   */
  private TLinOGCFilterConstants() {
  }

  /**
   * Groups the vocabulary into four nested holders. Name and Enum are built from literals here.
   * Elem and Type forward objects from other classes. Keeping them apart lets callers that only
   * need QNames avoid initializing the schema-object classes, because a nested class is
   * initialized only when one of its own members is first used.
   */
  public static final class OGC {
    /**
     * Each QName pairs a namespace URI with a local part. QName is immutable, so these shared
     * instances cannot be altered by the code that reads them. QName.equals and hashCode compare
     * only namespace and local part, never the prefix, which makes these fields usable as map keys
     * or switch-like lookups against names read from any document.
     */
    public static final class Name {
      /**
       * Inside Name, the simple name OGC_NS resolves to this field, which hides the outer one.
       * Every namespaced QName below is therefore built from this copy. Both hold the same URI
       * text. Because this is a compile-time constant, its position in the class does not affect
       * the QNames declared after it.
       */
      public static final String OGC_NS = "http://www.opengis.net/ogc";
      /**
       * The QName constructor turns a null namespace URI into "no namespace". Such a name equals
       * only a name with the same local part that has no namespace, never the OGC-qualified one.
       * Eight fields here are built this way: fid, matchCase, nArgs, escapeChar, name, units,
       * singleChar and wildCard, each with the _unqual suffix.
       */
      public static final QName fid_unqual = new QName(null, "fid");
      public static final QName matchCase_unqual = new QName(null, "matchCase");
      /**
       * A name read as ogc:SortOrder, or with any other prefix bound to the OGC URI, equals this
       * field, because the prefix takes no part in QName equality. A SortOrder with no namespace
       * does not equal it.
       */
      public static final QName SortOrder = new QName(OGC_NS, "SortOrder");
      public static final QName FID = new QName(OGC_NS, "FID");
      public static final QName AbstractIdType = new QName(OGC_NS, "AbstractIdType");
      public static final QName logicOps = new QName(OGC_NS, "logicOps");
      public static final QName PropertyIsLessThan = new QName(OGC_NS, "PropertyIsLessThan");
      public static final QName Within = new QName(OGC_NS, "Within");
      public static final QName LowerBoundaryType = new QName(OGC_NS, "LowerBoundaryType");
      /**
       * Filter and FilterType (declared further down) share the namespace but differ in local
       * part, so they never compare equal. The same separation holds for every X / XType pair in
       * this class, such as BBOX and BBOXType, or SortBy and SortByType.
       */
      public static final QName Filter = new QName(OGC_NS, "Filter");
      public static final QName FeatureId = new QName(OGC_NS, "FeatureId");
      public static final QName GeometryOperand = new QName(OGC_NS, "GeometryOperand");
      public static final QName Spatial_CapabilitiesType = new QName(OGC_NS, "Spatial_CapabilitiesType");
      public static final QName UnaryLogicOpType = new QName(OGC_NS, "UnaryLogicOpType");
      public static final QName Equals = new QName(OGC_NS, "Equals");
      public static final QName ComparisonOperator = new QName(OGC_NS, "ComparisonOperator");
      public static final QName GeometryOperandsType = new QName(OGC_NS, "GeometryOperandsType");
      public static final QName _Id = new QName(OGC_NS, "_Id");
      public static final QName Spatial_Capabilities = new QName(OGC_NS, "Spatial_Capabilities");
      public static final QName GmlObjectId = new QName(OGC_NS, "GmlObjectId");
      public static final QName PropertyIsGreaterThanOrEqualTo = new QName(OGC_NS, "PropertyIsGreaterThanOrEqualTo");
      public static final QName Function = new QName(OGC_NS, "Function");
      public static final QName Crosses = new QName(OGC_NS, "Crosses");
      public static final QName BinaryLogicOpType = new QName(OGC_NS, "BinaryLogicOpType");
      public static final QName FunctionNamesType = new QName(OGC_NS, "FunctionNamesType");
      public static final QName LogicOpsType = new QName(OGC_NS, "LogicOpsType");
      public static final QName UpperBoundaryType = new QName(OGC_NS, "UpperBoundaryType");
      public static final QName Id_Capabilities = new QName(OGC_NS, "Id_Capabilities");
      public static final QName nArgs_unqual = new QName(null, "nArgs");
      public static final QName Mul = new QName(OGC_NS, "Mul");
      public static final QName SpatialOperatorType = new QName(OGC_NS, "SpatialOperatorType");
      public static final QName GmlObjectIdType = new QName(OGC_NS, "GmlObjectIdType");
      public static final QName ExpressionType = new QName(OGC_NS, "ExpressionType");
      public static final QName PropertyIsLikeType = new QName(OGC_NS, "PropertyIsLikeType");
      public static final QName GeometryOperands = new QName(OGC_NS, "GeometryOperands");
      public static final QName PropertyIsGreaterThan = new QName(OGC_NS, "PropertyIsGreaterThan");
      public static final QName Scalar_CapabilitiesType = new QName(OGC_NS, "Scalar_CapabilitiesType");
      public static final QName And = new QName(OGC_NS, "And");
      public static final QName SimpleArithmetic = new QName(OGC_NS, "SimpleArithmetic");
      public static final QName Not = new QName(OGC_NS, "Not");
      public static final QName FilterType = new QName(OGC_NS, "FilterType");
      public static final QName comparisonOps = new QName(OGC_NS, "comparisonOps");
      public static final QName Add = new QName(OGC_NS, "Add");
      public static final QName DistanceBufferType = new QName(OGC_NS, "DistanceBufferType");
      public static final QName PropertyNameType = new QName(OGC_NS, "PropertyNameType");
      public static final QName Touches = new QName(OGC_NS, "Touches");
      public static final QName ComparisonOperatorType = new QName(OGC_NS, "ComparisonOperatorType");
      public static final QName Literal = new QName(OGC_NS, "Literal");
      public static final QName FunctionName = new QName(OGC_NS, "FunctionName");
      public static final QName SortProperty = new QName(OGC_NS, "SortProperty");
      public static final QName ComparisonOperators = new QName(OGC_NS, "ComparisonOperators");
      public static final QName ComparisonOpsType = new QName(OGC_NS, "ComparisonOpsType");
      public static final QName BinarySpatialOpType = new QName(OGC_NS, "BinarySpatialOpType");
      public static final QName LiteralType = new QName(OGC_NS, "LiteralType");
      public static final QName Functions = new QName(OGC_NS, "Functions");
      public static final QName FunctionType = new QName(OGC_NS, "FunctionType");
      public static final QName PropertyName = new QName(OGC_NS, "PropertyName");
      /**
       * Local parts are case-sensitive. "expression", "logicOps", "comparisonOps" and "spatialOps"
       * start in lower case and differ from ExpressionType, LogicOpsType and the other capitalized
       * names, so matching must use the exact spelling given here.
       */
      public static final QName expression = new QName(OGC_NS, "expression");
      public static final QName SpatialOperator = new QName(OGC_NS, "SpatialOperator");
      public static final QName SpatialOperators = new QName(OGC_NS, "SpatialOperators");
      public static final QName PropertyIsNotEqualTo = new QName(OGC_NS, "PropertyIsNotEqualTo");
      public static final QName Id_CapabilitiesType = new QName(OGC_NS, "Id_CapabilitiesType");
      public static final QName Div = new QName(OGC_NS, "Div");
      public static final QName ComparisonOperatorsType = new QName(OGC_NS, "ComparisonOperatorsType");
      public static final QName UpperBoundary = new QName(OGC_NS, "UpperBoundary");
      public static final QName SpatialOperatorNameType = new QName(OGC_NS, "SpatialOperatorNameType");
      public static final QName escapeChar_unqual = new QName(null, "escapeChar");
      public static final QName Beyond = new QName(OGC_NS, "Beyond");
      public static final QName PropertyIsLessThanOrEqualTo = new QName(OGC_NS, "PropertyIsLessThanOrEqualTo");
      public static final QName SortBy = new QName(OGC_NS, "SortBy");
      public static final QName spatialOps = new QName(OGC_NS, "spatialOps");
      public static final QName FunctionsType = new QName(OGC_NS, "FunctionsType");
      public static final QName Overlaps = new QName(OGC_NS, "Overlaps");
      public static final QName FunctionNameType = new QName(OGC_NS, "FunctionNameType");
      public static final QName Filter_Capabilities = new QName(OGC_NS, "Filter_Capabilities");
      public static final QName LowerBoundary = new QName(OGC_NS, "LowerBoundary");
      public static final QName Disjoint = new QName(OGC_NS, "Disjoint");
      public static final QName SortPropertyType = new QName(OGC_NS, "SortPropertyType");
      public static final QName PropertyIsBetween = new QName(OGC_NS, "PropertyIsBetween");
      public static final QName PropertyIsEqualTo = new QName(OGC_NS, "PropertyIsEqualTo");
      /**
       * The local part "DWithin" here is the same text as Enum.SpatialOperatorNameType_D_WITHIN. A
       * caller can turn one into the other with getLocalPart() or new QName(OGC_NS, text) without
       * a lookup table.
       */
      public static final QName DWithin = new QName(OGC_NS, "DWithin");
      public static final QName name_unqual = new QName(null, "name");
      public static final QName SpatialOpsType = new QName(OGC_NS, "SpatialOpsType");
      public static final QName PropertyIsNullType = new QName(OGC_NS, "PropertyIsNullType");
      public static final QName ArithmeticOperatorsType = new QName(OGC_NS, "ArithmeticOperatorsType");
      public static final QName LogicalOperators = new QName(OGC_NS, "LogicalOperators");
      public static final QName BinaryOperatorType = new QName(OGC_NS, "BinaryOperatorType");
      public static final QName ArithmeticOperators = new QName(OGC_NS, "ArithmeticOperators");
      public static final QName units_unqual = new QName(null, "units");
      public static final QName Sub = new QName(OGC_NS, "Sub");
      public static final QName EID = new QName(OGC_NS, "EID");
      public static final QName PropertyIsLike = new QName(OGC_NS, "PropertyIsLike");
      public static final QName BinaryComparisonOpType = new QName(OGC_NS, "BinaryComparisonOpType");
      public static final QName FunctionNames = new QName(OGC_NS, "FunctionNames");
      public static final QName singleChar_unqual = new QName(null, "singleChar");
      public static final QName Contains = new QName(OGC_NS, "Contains");
      public static final QName BBOXType = new QName(OGC_NS, "BBOXType");
      public static final QName BBOX = new QName(OGC_NS, "BBOX");
      public static final QName GeometryOperandType = new QName(OGC_NS, "GeometryOperandType");
      public static final QName SortOrderType = new QName(OGC_NS, "SortOrderType");
      public static final QName PropertyIsNull = new QName(OGC_NS, "PropertyIsNull");
      public static final QName DistanceType = new QName(OGC_NS, "DistanceType");
      public static final QName SortByType = new QName(OGC_NS, "SortByType");
      public static final QName Or = new QName(OGC_NS, "Or");
      public static final QName Scalar_Capabilities = new QName(OGC_NS, "Scalar_Capabilities");
      public static final QName FeatureIdType = new QName(OGC_NS, "FeatureIdType");
      public static final QName Distance = new QName(OGC_NS, "Distance");
      public static final QName PropertyIsBetweenType = new QName(OGC_NS, "PropertyIsBetweenType");
      public static final QName SpatialOperatorsType = new QName(OGC_NS, "SpatialOperatorsType");
      public static final QName Intersects = new QName(OGC_NS, "Intersects");
      public static final QName wildCard_unqual = new QName(null, "wildCard");

      /**
       * Private and empty, so Name works only as a namespace for its static QNames.
       */
      private Name() {
      }
    }
    /**
     * Values are grouped by the type-name prefix in each field name. Comparison-operator,
     * spatial-operator and sort-order values are plain Strings, matched with String.equals and
     * therefore case-sensitive. Geometry-operand values are QNames, so matching them compares
     * namespace URI and local part rather than text with a prefix.
     */
    public static final class Enum {
      /**
       * These strings are not the comparison element local parts with a prefix removed. Stripping
       * "PropertyIs" from Name.PropertyIsLessThanOrEqualTo gives "LessThanOrEqualTo", not
       * "LessThanEqualTo". PropertyIsNull gives "Null", not "NullCheck". Any conversion between
       * element names and these values therefore needs an explicit mapping rather than string
       * arithmetic.
       */
      public static final String ComparisonOperatorType_LESS_THAN = "LessThan";
      public static final String ComparisonOperatorType_GREATER_THAN = "GreaterThan";
      public static final String ComparisonOperatorType_LESS_THAN_EQUAL_TO = "LessThanEqualTo";
      public static final String ComparisonOperatorType_GREATER_THAN_EQUAL_TO = "GreaterThanEqualTo";
      public static final String ComparisonOperatorType_EQUAL_TO = "EqualTo";
      public static final String ComparisonOperatorType_NOT_EQUAL_TO = "NotEqualTo";
      public static final String ComparisonOperatorType_LIKE = "Like";
      public static final String ComparisonOperatorType_BETWEEN = "Between";
      public static final String ComparisonOperatorType_NULL_CHECK = "NullCheck";
      /**
       * All geometry-operand values use the literal GML namespace URI and not OGC_NS, so none of
       * them equals any OGC-namespaced QName in Name. A document that writes gml:Point with its
       * gml prefix bound to that URI matches the Point constant, whatever prefix spelling it uses.
       */
      public static final QName GeometryOperandType_GML__COLON__ENVELOPE = new QName("http://www.opengis.net/gml", "Envelope");
      public static final QName GeometryOperandType_GML__COLON__POINT = new QName("http://www.opengis.net/gml", "Point");
      public static final QName GeometryOperandType_GML__COLON__LINE_STRING = new QName("http://www.opengis.net/gml", "LineString");
      public static final QName GeometryOperandType_GML__COLON__POLYGON = new QName("http://www.opengis.net/gml", "Polygon");
      public static final QName GeometryOperandType_GML__COLON__ARC_BY_CENTER_POINT = new QName("http://www.opengis.net/gml", "ArcByCenterPoint");
      public static final QName GeometryOperandType_GML__COLON__CIRCLE_BY_CENTER_POINT = new QName("http://www.opengis.net/gml", "CircleByCenterPoint");
      public static final QName GeometryOperandType_GML__COLON__ARC = new QName("http://www.opengis.net/gml", "Arc");
      public static final QName GeometryOperandType_GML__COLON__CIRCLE = new QName("http://www.opengis.net/gml", "Circle");
      public static final QName GeometryOperandType_GML__COLON__ARC_BY_BULGE = new QName("http://www.opengis.net/gml", "ArcByBulge");
      public static final QName GeometryOperandType_GML__COLON__BEZIER = new QName("http://www.opengis.net/gml", "Bezier");
      public static final QName GeometryOperandType_GML__COLON__CLOTHOID = new QName("http://www.opengis.net/gml", "Clothoid");
      public static final QName GeometryOperandType_GML__COLON__CUBIC_SPLINE = new QName("http://www.opengis.net/gml", "CubicSpline");
      public static final QName GeometryOperandType_GML__COLON__GEODESIC = new QName("http://www.opengis.net/gml", "Geodesic");
      public static final QName GeometryOperandType_GML__COLON__OFFSET_CURVE = new QName("http://www.opengis.net/gml", "OffsetCurve");
      public static final QName GeometryOperandType_GML__COLON__TRIANGLE = new QName("http://www.opengis.net/gml", "Triangle");
      public static final QName GeometryOperandType_GML__COLON__POLYHEDRAL_SURFACE = new QName("http://www.opengis.net/gml", "PolyhedralSurface");
      public static final QName GeometryOperandType_GML__COLON__TRIANGULATED_SURFACE = new QName("http://www.opengis.net/gml", "TriangulatedSurface");
      public static final QName GeometryOperandType_GML__COLON__TIN = new QName("http://www.opengis.net/gml", "Tin");
      public static final QName GeometryOperandType_GML__COLON__SOLID = new QName("http://www.opengis.net/gml", "Solid");
      /**
       * The spatial-operator strings are BBOX, Equals, Disjoint, Intersects, Touches, Crosses,
       * Within, Contains, Overlaps, Beyond and DWithin. Each equals the local part of the Name
       * constant with the same spelling. For example, Name.Beyond.getLocalPart() returns "Beyond",
       * which equals SpatialOperatorNameType_BEYOND.
       */
      public static final String SpatialOperatorNameType_BBOX = "BBOX";
      public static final String SpatialOperatorNameType_EQUALS = "Equals";
      public static final String SpatialOperatorNameType_DISJOINT = "Disjoint";
      public static final String SpatialOperatorNameType_INTERSECTS = "Intersects";
      public static final String SpatialOperatorNameType_TOUCHES = "Touches";
      public static final String SpatialOperatorNameType_CROSSES = "Crosses";
      public static final String SpatialOperatorNameType_WITHIN = "Within";
      public static final String SpatialOperatorNameType_CONTAINS = "Contains";
      public static final String SpatialOperatorNameType_OVERLAPS = "Overlaps";
      public static final String SpatialOperatorNameType_BEYOND = "Beyond";
      public static final String SpatialOperatorNameType_D_WITHIN = "DWithin";
      /**
       * Both values are upper case. Because comparison is by String.equals, a lower-case "asc"
       * matches neither constant unless the caller normalizes case first.
       */
      public static final String SortOrderType_DESC = "DESC";
      public static final String SortOrderType_ASC = "ASC";

      /**
       * Private and empty, so Enum cannot be instantiated.
       */
      private Enum() {
      }
    }

    /**
     * Each field copies the reference held in the same-named or related FilterSchemaElements
     * field, so the two classes expose the very same objects. The copy happens once, when Elem is
     * first initialized. Reading any Elem field runs all of these initializers, which in turn
     * initializes FilterSchemaElements and resolves every listed element together.
     */
    public static final class Elem {
      /**
       * Assigned by reference, not cloned. Any state changed on this object through
       * FilterSchemaElements is visible here too, and the reverse holds as well.
       */
      public static final TLcdXMLSchemaElement _spatialOps = FilterSchemaElements._spatialOps;
      public static final TLcdXMLSchemaElement _comparisonOps = FilterSchemaElements._comparisonOps;
      public static final TLcdXMLSchemaElement _PropertyIsLike = FilterSchemaElements._PropertyIsLike;
      public static final TLcdXMLSchemaElement _Equals = FilterSchemaElements._Equals;
      public static final TLcdXMLSchemaElement DistanceBufferType_Distance = FilterSchemaElements.DistanceBufferType_Distance;
      public static final TLcdXMLSchemaElement _logicOps = FilterSchemaElements._logicOps;
      public static final TLcdXMLSchemaElement _And = FilterSchemaElements._And;
      public static final TLcdXMLSchemaElement _PropertyIsNotEqualTo = FilterSchemaElements._PropertyIsNotEqualTo;
      public static final TLcdXMLSchemaElement PropertyIsBetweenType_LowerBoundary = FilterSchemaElements.PropertyIsBetweenType_LowerBoundary;
      public static final TLcdXMLSchemaElement _Intersects = FilterSchemaElements._Intersects;
      public static final TLcdXMLSchemaElement _Filter_Capabilities_Id_Capabilities = FilterSchemaElements._Filter_Capabilities_Id_Capabilities;
      public static final TLcdXMLSchemaElement __Id = FilterSchemaElements.__Id;
      public static final TLcdXMLSchemaElement _PropertyIsLessThanOrEqualTo = FilterSchemaElements._PropertyIsLessThanOrEqualTo;
      public static final TLcdXMLSchemaElement SortPropertyType_SortOrder = FilterSchemaElements.SortPropertyType_SortOrder;
      public static final TLcdXMLSchemaElement _FeatureId = FilterSchemaElements._FeatureId;
      public static final TLcdXMLSchemaElement _BBOX = FilterSchemaElements._BBOX;
      public static final TLcdXMLSchemaElement ArithmeticOperatorsType_Functions = FilterSchemaElements.ArithmeticOperatorsType_Functions;
      public static final TLcdXMLSchemaElement _PropertyIsBetween = FilterSchemaElements._PropertyIsBetween;
      public static final TLcdXMLSchemaElement _expression = FilterSchemaElements._expression;
      public static final TLcdXMLSchemaElement _PropertyName = FilterSchemaElements._PropertyName;
      public static final TLcdXMLSchemaElement _Add = FilterSchemaElements._Add;
      public static final TLcdXMLSchemaElement Scalar_CapabilitiesType_ComparisonOperators = FilterSchemaElements.Scalar_CapabilitiesType_ComparisonOperators;
      public static final TLcdXMLSchemaElement _PropertyIsLessThan = FilterSchemaElements._PropertyIsLessThan;
      public static final TLcdXMLSchemaElement _PropertyIsNull = FilterSchemaElements._PropertyIsNull;
      public static final TLcdXMLSchemaElement _PropertyIsEqualTo = FilterSchemaElements._PropertyIsEqualTo;
      public static final TLcdXMLSchemaElement _PropertyIsGreaterThan = FilterSchemaElements._PropertyIsGreaterThan;
      public static final TLcdXMLSchemaElement _Within = FilterSchemaElements._Within;
      public static final TLcdXMLSchemaElement _Filter_Capabilities_Spatial_Capabilities = FilterSchemaElements._Filter_Capabilities_Spatial_Capabilities;
      public static final TLcdXMLSchemaElement _LogicalOperators = FilterSchemaElements._LogicalOperators;
      public static final TLcdXMLSchemaElement GeometryOperandsType_GeometryOperand = FilterSchemaElements.GeometryOperandsType_GeometryOperand;
      public static final TLcdXMLSchemaElement _Literal = FilterSchemaElements._Literal;
      public static final TLcdXMLSchemaElement _Disjoint = FilterSchemaElements._Disjoint;
      public static final TLcdXMLSchemaElement _Or = FilterSchemaElements._Or;
      public static final TLcdXMLSchemaElement _Sub = FilterSchemaElements._Sub;
      public static final TLcdXMLSchemaElement _Function = FilterSchemaElements._Function;
      public static final TLcdXMLSchemaElement _SortBy = FilterSchemaElements._SortBy;
      public static final TLcdXMLSchemaElement _Touches = FilterSchemaElements._Touches;
      public static final TLcdXMLSchemaElement _Filter_Capabilities = FilterSchemaElements._Filter_Capabilities;
      public static final TLcdXMLSchemaElement Scalar_CapabilitiesType_ArithmeticOperators = FilterSchemaElements.Scalar_CapabilitiesType_ArithmeticOperators;
      public static final TLcdXMLSchemaElement SortByType_SortProperty = FilterSchemaElements.SortByType_SortProperty;
      public static final TLcdXMLSchemaElement _PropertyIsGreaterThanOrEqualTo = FilterSchemaElements._PropertyIsGreaterThanOrEqualTo;
      public static final TLcdXMLSchemaElement Spatial_CapabilitiesType_SpatialOperators = FilterSchemaElements.Spatial_CapabilitiesType_SpatialOperators;
      public static final TLcdXMLSchemaElement SpatialOperatorsType_SpatialOperator = FilterSchemaElements.SpatialOperatorsType_SpatialOperator;
      public static final TLcdXMLSchemaElement FunctionNamesType_FunctionName = FilterSchemaElements.FunctionNamesType_FunctionName;
      public static final TLcdXMLSchemaElement _Filter_Capabilities_Scalar_Capabilities = FilterSchemaElements._Filter_Capabilities_Scalar_Capabilities;
      public static final TLcdXMLSchemaElement SpatialOperatorType_GeometryOperands = FilterSchemaElements.SpatialOperatorType_GeometryOperands;
      public static final TLcdXMLSchemaElement _Filter = FilterSchemaElements._Filter;
      public static final TLcdXMLSchemaElement _Beyond = FilterSchemaElements._Beyond;
      public static final TLcdXMLSchemaElement _Not = FilterSchemaElements._Not;
      public static final TLcdXMLSchemaElement PropertyIsBetweenType_UpperBoundary = FilterSchemaElements.PropertyIsBetweenType_UpperBoundary;
      public static final TLcdXMLSchemaElement _Contains = FilterSchemaElements._Contains;
      public static final TLcdXMLSchemaElement _Div = FilterSchemaElements._Div;
      public static final TLcdXMLSchemaElement Spatial_CapabilitiesType_GeometryOperands = FilterSchemaElements.Spatial_CapabilitiesType_GeometryOperands;
      public static final TLcdXMLSchemaElement _Crosses = FilterSchemaElements._Crosses;
      public static final TLcdXMLSchemaElement FunctionsType_FunctionNames = FilterSchemaElements.FunctionsType_FunctionNames;
      public static final TLcdXMLSchemaElement _DWithin = FilterSchemaElements._DWithin;
      public static final TLcdXMLSchemaElement _SimpleArithmetic = FilterSchemaElements._SimpleArithmetic;
      public static final TLcdXMLSchemaElement _Overlaps = FilterSchemaElements._Overlaps;
      public static final TLcdXMLSchemaElement _EID = FilterSchemaElements._EID;
      public static final TLcdXMLSchemaElement ComparisonOperatorsType_ComparisonOperator = FilterSchemaElements.ComparisonOperatorsType_ComparisonOperator;
      public static final TLcdXMLSchemaElement _Mul = FilterSchemaElements._Mul;
      public static final TLcdXMLSchemaElement _GmlObjectId = FilterSchemaElements._GmlObjectId;
      public static final TLcdXMLSchemaElement _FID = FilterSchemaElements._FID;

      /**
       * Private and empty, so Elem serves only as a static access point.
       */
      private Elem() {
      }
    }

    /**
     * Mirrors Elem for schema types. Each field takes the reference held in the
     * TLinOGCFilterSchemaTypes field of the same name when Type is first initialized, and reading
     * any one of them initializes TLinOGCFilterSchemaTypes.
     */
    public static final class Type {
      /**
       * Final fixes only the reference, not the contents. This is the same HashSet object as
       * TLinOGCFilterSchemaTypes.SchemaTypes, so adding or removing elements through either name
       * changes what both see. HashSet is not synchronized. Its contains and remove rely on the
       * equals and hashCode of TLcdXMLSchemaType.
       */
      public static final HashSet<TLcdXMLSchemaType> SchemaTypes = TLinOGCFilterSchemaTypes.SchemaTypes;
      /**
       * Copied as a reference when Type is initialized. If TLinOGCFilterSchemaTypes still held
       * null in this field at that moment, this field stays null, because a final static field is
       * never reassigned afterwards.
       */
      public static final TLcdXMLSchemaType ComparisonOpsType = TLinOGCFilterSchemaTypes.ComparisonOpsType;
      public static final TLcdXMLSchemaType BinaryComparisonOpType = TLinOGCFilterSchemaTypes.BinaryComparisonOpType;
      public static final TLcdXMLSchemaType FunctionsType = TLinOGCFilterSchemaTypes.FunctionsType;
      public static final TLcdXMLSchemaType AbstractIdType = TLinOGCFilterSchemaTypes.AbstractIdType;
      public static final TLcdXMLSchemaType GmlObjectIdType = TLinOGCFilterSchemaTypes.GmlObjectIdType;
      public static final TLcdXMLSchemaType _SimpleArithmetic = TLinOGCFilterSchemaTypes._SimpleArithmetic;
      public static final TLcdXMLSchemaType ExpressionType = TLinOGCFilterSchemaTypes.ExpressionType;
      public static final TLcdXMLSchemaType PropertyNameType = TLinOGCFilterSchemaTypes.PropertyNameType;
      public static final TLcdXMLSchemaType BinaryOperatorType = TLinOGCFilterSchemaTypes.BinaryOperatorType;
      public static final TLcdXMLSchemaType FunctionNameType = TLinOGCFilterSchemaTypes.FunctionNameType;
      public static final TLcdXMLSchemaType LogicOpsType = TLinOGCFilterSchemaTypes.LogicOpsType;
      public static final TLcdXMLSchemaType ComparisonOperatorType = TLinOGCFilterSchemaTypes.ComparisonOperatorType;
      public static final TLcdXMLSchemaType GeometryOperandsType = TLinOGCFilterSchemaTypes.GeometryOperandsType;
      public static final TLcdXMLSchemaType BinaryLogicOpType = TLinOGCFilterSchemaTypes.BinaryLogicOpType;
      public static final TLcdXMLSchemaType SpatialOperatorsType = TLinOGCFilterSchemaTypes.SpatialOperatorsType;
      public static final TLcdXMLSchemaType PropertyIsNullType = TLinOGCFilterSchemaTypes.PropertyIsNullType;
      public static final TLcdXMLSchemaType _EID = TLinOGCFilterSchemaTypes._EID;
      public static final TLcdXMLSchemaType LiteralType = TLinOGCFilterSchemaTypes.LiteralType;
      public static final TLcdXMLSchemaType FunctionNamesType = TLinOGCFilterSchemaTypes.FunctionNamesType;
      public static final TLcdXMLSchemaType _FID = TLinOGCFilterSchemaTypes._FID;
      public static final TLcdXMLSchemaType PropertyIsBetweenType = TLinOGCFilterSchemaTypes.PropertyIsBetweenType;
      public static final TLcdXMLSchemaType SpatialOpsType = TLinOGCFilterSchemaTypes.SpatialOpsType;
      public static final TLcdXMLSchemaType FunctionType = TLinOGCFilterSchemaTypes.FunctionType;
      public static final TLcdXMLSchemaType SpatialOperatorType = TLinOGCFilterSchemaTypes.SpatialOperatorType;
      public static final TLcdXMLSchemaType DistanceBufferType = TLinOGCFilterSchemaTypes.DistanceBufferType;
      public static final TLcdXMLSchemaType GeometryOperandType = TLinOGCFilterSchemaTypes.GeometryOperandType;
      public static final TLcdXMLSchemaType _LogicalOperators = TLinOGCFilterSchemaTypes._LogicalOperators;
      public static final TLcdXMLSchemaType _Filter_Capabilities = TLinOGCFilterSchemaTypes._Filter_Capabilities;
      public static final TLcdXMLSchemaType SortPropertyType = TLinOGCFilterSchemaTypes.SortPropertyType;
      public static final TLcdXMLSchemaType FeatureIdType = TLinOGCFilterSchemaTypes.FeatureIdType;
      public static final TLcdXMLSchemaType SpatialOperatorNameType = TLinOGCFilterSchemaTypes.SpatialOperatorNameType;
      public static final TLcdXMLSchemaType ArithmeticOperatorsType = TLinOGCFilterSchemaTypes.ArithmeticOperatorsType;
      public static final TLcdXMLSchemaType UpperBoundaryType = TLinOGCFilterSchemaTypes.UpperBoundaryType;
      public static final TLcdXMLSchemaType DistanceType = TLinOGCFilterSchemaTypes.DistanceType;
      public static final TLcdXMLSchemaType BBOXType = TLinOGCFilterSchemaTypes.BBOXType;
      public static final TLcdXMLSchemaType BinarySpatialOpType = TLinOGCFilterSchemaTypes.BinarySpatialOpType;
      public static final TLcdXMLSchemaType SortOrderType = TLinOGCFilterSchemaTypes.SortOrderType;
      public static final TLcdXMLSchemaType UnaryLogicOpType = TLinOGCFilterSchemaTypes.UnaryLogicOpType;
      public static final TLcdXMLSchemaType SortByType = TLinOGCFilterSchemaTypes.SortByType;
      public static final TLcdXMLSchemaType Spatial_CapabilitiesType = TLinOGCFilterSchemaTypes.Spatial_CapabilitiesType;
      public static final TLcdXMLSchemaType ComparisonOperatorsType = TLinOGCFilterSchemaTypes.ComparisonOperatorsType;
      public static final TLcdXMLSchemaType FilterType = TLinOGCFilterSchemaTypes.FilterType;
      public static final TLcdXMLSchemaType Scalar_CapabilitiesType = TLinOGCFilterSchemaTypes.Scalar_CapabilitiesType;
      public static final TLcdXMLSchemaType LowerBoundaryType = TLinOGCFilterSchemaTypes.LowerBoundaryType;
      public static final TLcdXMLSchemaType Id_CapabilitiesType = TLinOGCFilterSchemaTypes.Id_CapabilitiesType;
      public static final TLcdXMLSchemaType PropertyIsLikeType = TLinOGCFilterSchemaTypes.PropertyIsLikeType;

      /**
       * Private and empty, so Type cannot be instantiated.
       */
      private Type() {
      }
    }

    /**
     * Private and empty, so OGC itself cannot be instantiated. Its four nested classes are reached
     * statically, as OGC.Name, OGC.Enum, OGC.Elem and OGC.Type.
     */
    private OGC() {
    }
  }
}
