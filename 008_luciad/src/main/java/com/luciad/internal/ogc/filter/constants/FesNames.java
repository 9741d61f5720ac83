/*
 * Defines the XML qualified names of the FES filter schema as shared javax.xml.namespace.QName
 * constants. Element and type names are built from FES_NAMESPACE plus a local part.
 * Attribute-style names such as matchCase, rid, uom or wildCard use an empty namespace URI, which
 * is how XML represents unprefixed attributes. QName.equals and hashCode compare only the
 * namespace URI and the local part and ignore the prefix. So an element parsed under any prefix
 * bound to FES_NAMESPACE matches these constants. Every constant is immutable and created once
 * when the class is initialised, so it can be shared freely.
 */
package com.luciad.internal.ogc.filter.constants;

import javax.xml.namespace.QName;

/**
 * Utility class used to define the names {@link QName}s of the FES schema.
 */
public final class FesNames {

  /**
   * The private constructor and the final class together stop instances and subclasses from being
   * made, so the type only holds its static constants.
   */
  private FesNames() {
  }

  /**
   * A static final String initialised with a literal is a compile-time constant, so it is inlined
   * wherever it is used and can be referenced by any QName below regardless of declaration order.
   * Every namespaced constant in this class shares this one URI, so changing it moves all of them
   * at once. The empty-namespace attribute names are not affected.
   */
  public static final String FES_NAMESPACE = "http://www.opengis.net/fes/super";
  /**
   * Name {http://www.opengis.net/fes/super}TContains
   */
  public static final QName T_CONTAINS = new QName(FES_NAMESPACE, "TContains");
  /**
   * Name {http://www.opengis.net/fes/super}AdditionalOperators
   */
  public static final QName ADDITIONAL_OPERATORS = new QName(FES_NAMESPACE, "AdditionalOperators");
  /**
   * Name matchCase
   */
  public static final QName MATCH_CASE = new QName("", "matchCase");
  /**
   * Name {http://www.opengis.net/fes/super}SortOrder
   */
  public static final QName SORT_ORDER = new QName(FES_NAMESPACE, "SortOrder");
  /**
   * Name endDate
   */
  public static final QName END_DATE = new QName("", "endDate");
  /**
   * Name {http://www.opengis.net/fes/super}TemporalOperands
   */
  public static final QName TEMPORAL_OPERANDS = new QName(FES_NAMESPACE, "TemporalOperands");
  /**
   * Name {http://www.opengis.net/fes/super}AbstractProjectionClauseType
   */
  public static final QName ABSTRACT_PROJECTION_CLAUSE_TYPE = new QName(FES_NAMESPACE, "AbstractProjectionClauseType");
  /**
   * Name {http://www.opengis.net/fes/super}FilterPredicates
   */
  public static final QName FILTER_PREDICATES = new QName(FES_NAMESPACE, "FilterPredicates");
  /**
   * Name {http://www.opengis.net/fes/super}AbstractSelectionClause
   */
  public static final QName ABSTRACT_SELECTION_CLAUSE = new QName(FES_NAMESPACE, "AbstractSelectionClause");
  /**
   * Name {http://www.opengis.net/fes/super}AnyInteracts
   */
  public static final QName ANY_INTERACTS = new QName(FES_NAMESPACE, "AnyInteracts");
  /**
   * Name rid
   */
  public static final QName RID = new QName("", "rid");
  /**
   * Name type
   */
  public static final QName TYPE_ATTR = new QName("", "type");
  /**
   * Name {http://www.opengis.net/fes/super}EndedBy
   */
  public static final QName ENDED_BY = new QName(FES_NAMESPACE, "EndedBy");
  /**
   * Name {http://www.opengis.net/fes/super}AbstractIdType
   */
  public static final QName ABSTRACT_ID_TYPE = new QName(FES_NAMESPACE, "AbstractIdType");
  /**
   * Name {http://www.opengis.net/fes/super}logicOps
   */
  public static final QName LOGIC_OPS = new QName(FES_NAMESPACE, "logicOps");
  /**
   * Name uom
   */
  public static final QName UOM = new QName("", "uom");
  /**
   * Name {http://www.opengis.net/fes/super}PropertyIsLessThan
   */
  public static final QName PROPERTY_IS_LESS_THAN = new QName(FES_NAMESPACE, "PropertyIsLessThan");
  /**
   * Name {http://www.opengis.net/fes/super}Within
   */
  public static final QName WITHIN = new QName(FES_NAMESPACE, "Within");
  /**
   * Name {http://www.opengis.net/fes/super}LowerBoundaryType
   */
  public static final QName LOWER_BOUNDARY_TYPE = new QName(FES_NAMESPACE, "LowerBoundaryType");
  /**
   * Name {http://www.opengis.net/fes/super}Filter
   */
  public static final QName FILTER = new QName(FES_NAMESPACE, "Filter");
  /**
   * Name {http://www.opengis.net/fes/super}TemporalOperators
   */
  public static final QName TEMPORAL_OPERATORS = new QName(FES_NAMESPACE, "TemporalOperators");
  /**
   * Name {http://www.opengis.net/fes/super}AbstractAdhocQueryExpression
   */
  public static final QName ABSTRACT_ADHOC_QUERY_EXPRESSION = new QName(FES_NAMESPACE, "AbstractAdhocQueryExpression");
  /**
   * Name {http://www.opengis.net/fes/super}Spatial_CapabilitiesType
   */
  public static final QName SPATIAL_CAPABILITIES_TYPE = new QName(FES_NAMESPACE, "Spatial_CapabilitiesType");
  /**
   * Name {http://www.opengis.net/fes/super}UnaryLogicOpType
   */
  public static final QName UNARY_LOGIC_OP_TYPE = new QName(FES_NAMESPACE, "UnaryLogicOpType");
  /**
   * Name {http://www.opengis.net/fes/super}GeometryOperand
   */
  public static final QName GEOMETRY_OPERAND = new QName(FES_NAMESPACE, "GeometryOperand");
  /**
   * Name {http://www.opengis.net/fes/super}Equals
   */
  public static final QName EQUALS = new QName(FES_NAMESPACE, "Equals");
  /**
   * Name {http://www.opengis.net/fes/super}AdditionalOperatorsType
   */
  public static final QName ADDITIONAL_OPERATORS_TYPE = new QName(FES_NAMESPACE, "AdditionalOperatorsType");
  /**
   * Name {http://www.opengis.net/fes/super}During
   */
  public static final QName DURING = new QName(FES_NAMESPACE, "During");
  /**
   * Name {http://www.opengis.net/fes/super}VersionActionTokens
   */
  public static final QName VERSION_ACTION_TOKENS = new QName(FES_NAMESPACE, "VersionActionTokens");
  /**
   * Name {http://www.opengis.net/fes/super}MeasureType
   */
  public static final QName MEASURE_TYPE = new QName(FES_NAMESPACE, "MeasureType");
  /**
   * Name {http://www.opengis.net/fes/super}extensionOps
   */
  public static final QName EXTENSION_OPS = new QName(FES_NAMESPACE, "extensionOps");
  /**
   * Name {http://www.opengis.net/fes/super}Temporal_Capabilities
   */
  public static final QName TEMPORAL_CAPABILITIES = new QName(FES_NAMESPACE, "Temporal_Capabilities");
  /**
   * Name {http://www.opengis.net/fes/super}AbstractSortingClause
   */
  public static final QName ABSTRACT_SORTING_CLAUSE = new QName(FES_NAMESPACE, "AbstractSortingClause");
  /**
   * Name {http://www.opengis.net/fes/super}Argument
   */
  public static final QName ARGUMENT = new QName(FES_NAMESPACE, "Argument");
  /**
   * Name handle
   */
  public static final QName HANDLE = new QName("", "handle");
  /**
   * Name {http://www.opengis.net/fes/super}AvailableFunctionsType
   */
  public static final QName AVAILABLE_FUNCTIONS_TYPE = new QName(FES_NAMESPACE, "AvailableFunctionsType");
  /**
   * Name {http://www.opengis.net/fes/super}Before
   */
  public static final QName BEFORE = new QName(FES_NAMESPACE, "Before");
  /**
   * Name version
   */
  public static final QName VERSION = new QName("", "version");
  /**
   * Name {http://www.opengis.net/fes/super}Operator
   */
  public static final QName OPERATOR = new QName(FES_NAMESPACE, "Operator");
  /**
   * Name {http://www.opengis.net/fes/super}TemporalOperator
   */
  public static final QName TEMPORAL_OPERATOR = new QName(FES_NAMESPACE, "TemporalOperator");
  /**
   * Name {http://www.opengis.net/fes/super}ComparisonOperator
   */
  public static final QName COMPARISON_OPERATOR = new QName(FES_NAMESPACE, "ComparisonOperator");
  /**
   * Name {http://www.opengis.net/fes/super}ConformanceType
   */
  public static final QName CONFORMANCE_TYPE = new QName(FES_NAMESPACE, "ConformanceType");
  /**
   * Name {http://www.opengis.net/fes/super}GeometryOperandsType
   */
  public static final QName GEOMETRY_OPERANDS_TYPE = new QName(FES_NAMESPACE, "GeometryOperandsType");
  /**
   * Name {http://www.opengis.net/fes/super}_Id
   */
  public static final QName ID = new QName(FES_NAMESPACE, "_Id");
  /**
   * Name {http://www.opengis.net/fes/super}ArgumentsType
   */
  public static final QName ARGUMENTS_TYPE = new QName(FES_NAMESPACE, "ArgumentsType");
  /**
   * Name {http://www.opengis.net/fes/super}Spatial_Capabilities
   */
  public static final QName SPATIAL_CAPABILITIES = new QName(FES_NAMESPACE, "Spatial_Capabilities");
  /**
   * Name nilReason
   */
  public static final QName NIL_REASON = new QName("", "nilReason");
  /**
   * Name {http://www.opengis.net/fes/super}Function
   */
  public static final QName FUNCTION = new QName(FES_NAMESPACE, "Function");
  /**
   * Name matchAction
   */
  public static final QName MATCH_ACTION = new QName("", "matchAction");
  /**
   * Name {http://www.opengis.net/fes/super}PropertyIsGreaterThanOrEqualTo
   */
  public static final QName PROPERTY_IS_GREATER_THAN_OR_EQUAL_TO = new QName(FES_NAMESPACE, "PropertyIsGreaterThanOrEqualTo");
  /**
   * Name {http://www.opengis.net/fes/super}BinaryLogicOpType
   */
  public static final QName BINARY_LOGIC_OP_TYPE = new QName(FES_NAMESPACE, "BinaryLogicOpType");
  /**
   * Name startDate
   */
  public static final QName START_DATE = new QName("", "startDate");
  /**
   * Name {http://www.opengis.net/fes/super}Crosses
   */
  public static final QName CROSSES = new QName(FES_NAMESPACE, "Crosses");
  /**
   * Name {http://www.opengis.net/fes/super}UpperBoundaryType
   */
  public static final QName UPPER_BOUNDARY_TYPE = new QName(FES_NAMESPACE, "UpperBoundaryType");
  /**
   * Name {http://www.opengis.net/fes/super}LogicOpsType
   */
  public static final QName LOGIC_OPS_TYPE = new QName(FES_NAMESPACE, "LogicOpsType");
  /**
   * Name {http://www.opengis.net/fes/super}Id_Capabilities
   */
  public static final QName ID_CAPABILITIES = new QName(FES_NAMESPACE, "Id_Capabilities");
  /**
   * Name {http://www.opengis.net/fes/super}SpatialOperatorType
   */
  public static final QName SPATIAL_OPERATOR_TYPE = new QName(FES_NAMESPACE, "SpatialOperatorType");
  /**
   * Name {http://www.opengis.net/fes/super}BegunBy
   */
  public static final QName BEGUN_BY = new QName(FES_NAMESPACE, "BegunBy");
  /**
   * Name {http://www.opengis.net/fes/super}ComparisonOperatorNameType
   */
  public static final QName COMPARISON_OPERATOR_NAME_TYPE = new QName(FES_NAMESPACE, "ComparisonOperatorNameType");
  /**
   * Name {http://www.opengis.net/fes/super}PropertyIsGreaterThan
   */
  public static final QName PROPERTY_IS_GREATER_THAN = new QName(FES_NAMESPACE, "PropertyIsGreaterThan");
  /**
   * Name {http://www.opengis.net/fes/super}Scalar_CapabilitiesType
   */
  public static final QName SCALAR_CAPABILITIES_TYPE = new QName(FES_NAMESPACE, "Scalar_CapabilitiesType");
  /**
   * Name {http://www.opengis.net/fes/super}PropertyIsLikeType
   */
  public static final QName PROPERTY_IS_LIKE_TYPE = new QName(FES_NAMESPACE, "PropertyIsLikeType");
  /**
   * Name {http://www.opengis.net/fes/super}UomIdentifier
   */
  public static final QName UOM_IDENTIFIER = new QName(FES_NAMESPACE, "UomIdentifier");
  /**
   * Name {http://www.opengis.net/fes/super}GeometryOperands
   */
  public static final QName GEOMETRY_OPERANDS = new QName(FES_NAMESPACE, "GeometryOperands");
  /**
   * Name {http://www.opengis.net/fes/super}And
   */
  public static final QName AND = new QName(FES_NAMESPACE, "And");
  /**
   * Name {http://www.opengis.net/fes/super}TemporalOperatorType
   */
  public static final QName TEMPORAL_OPERATOR_TYPE = new QName(FES_NAMESPACE, "TemporalOperatorType");
  /**
   * Name {http://www.opengis.net/fes/super}TypeNamesListType
   */
  public static final QName TYPE_NAMES_LIST_TYPE = new QName(FES_NAMESPACE, "TypeNamesListType");
  /**
   * Name {http://www.opengis.net/fes/super}Not
   */
  public static final QName NOT = new QName(FES_NAMESPACE, "Not");
  /**
   * Name {http://www.opengis.net/fes/super}FilterType
   */
  public static final QName FILTER_TYPE = new QName(FES_NAMESPACE, "FilterType");
  /**
   * Name {http://www.opengis.net/fes/super}comparisonOps
   */
  public static final QName COMPARISON_OPS = new QName(FES_NAMESPACE, "comparisonOps");
  /**
   * Name {http://www.opengis.net/fes/super}TEquals
   */
  public static final QName T_EQUALS = new QName(FES_NAMESPACE, "TEquals");
  /**
   * Name {http://www.opengis.net/fes/super}AliasesType
   */
  public static final QName ALIASES_TYPE = new QName(FES_NAMESPACE, "AliasesType");
  /**
   * Name {http://www.opengis.net/fes/super}UomSymbol
   */
  public static final QName UOM_SYMBOL = new QName(FES_NAMESPACE, "UomSymbol");
  /**
   * Name {http://www.opengis.net/fes/super}Constraint
   */
  public static final QName CONSTRAINT = new QName(FES_NAMESPACE, "Constraint");
  /**
   * Name {http://www.opengis.net/fes/super}Meets
   */
  public static final QName MEETS = new QName(FES_NAMESPACE, "Meets");
  /**
   * Name {http://www.opengis.net/fes/super}PropertyIsNilType
   */
  public static final QName PROPERTY_IS_NIL_TYPE = new QName(FES_NAMESPACE, "PropertyIsNilType");
  /**
   * Name {http://www.opengis.net/fes/super}OverlappedBy
   */
  public static final QName OVERLAPPED_BY = new QName(FES_NAMESPACE, "OverlappedBy");
  /**
   * Name {http://www.opengis.net/fes/super}DistanceBufferType
   */
  public static final QName DISTANCE_BUFFER_TYPE = new QName(FES_NAMESPACE, "DistanceBufferType");
  /**
   * Name {http://www.opengis.net/fes/super}AbstractQueryExpression
   */
  public static final QName ABSTRACT_QUERY_EXPRESSION = new QName(FES_NAMESPACE, "AbstractQueryExpression");
  /**
   * Name {http://www.opengis.net/fes/super}BinaryTemporalOpType
   */
  public static final QName BINARY_TEMPORAL_OP_TYPE = new QName(FES_NAMESPACE, "BinaryTemporalOpType");
  /**
   * Name {http://www.opengis.net/fes/super}Touches
   */
  public static final QName TOUCHES = new QName(FES_NAMESPACE, "Touches");
  /**
   * Name {http://www.opengis.net/fes/super}TemporalOperatorsType
   */
  public static final QName TEMPORAL_OPERATORS_TYPE = new QName(FES_NAMESPACE, "TemporalOperatorsType");
  /**
   * Name {http://www.opengis.net/fes/super}TemporalOperand
   */
  public static final QName TEMPORAL_OPERAND = new QName(FES_NAMESPACE, "TemporalOperand");
  /**
   * Name {http://www.opengis.net/fes/super}ComparisonOperatorType
   */
  public static final QName COMPARISON_OPERATOR_TYPE = new QName(FES_NAMESPACE, "ComparisonOperatorType");
  /**
   * Name {http://www.opengis.net/fes/super}AbstractSortingClauseType
   */
  public static final QName ABSTRACT_SORTING_CLAUSE_TYPE = new QName(FES_NAMESPACE, "AbstractSortingClauseType");
  /**
   * Name {http://www.opengis.net/fes/super}Literal
   */
  public static final QName LITERAL = new QName(FES_NAMESPACE, "Literal");
  /**
   * Name {http://www.opengis.net/fes/super}Returns
   */
  public static final QName RETURNS = new QName(FES_NAMESPACE, "Returns");
  /**
   * Name {http://www.opengis.net/fes/super}AbstractAdhocQueryExpressionType
   */
  public static final QName ABSTRACT_ADHOC_QUERY_EXPRESSION_TYPE = new QName(FES_NAMESPACE, "AbstractAdhocQueryExpressionType");
  /**
   * Name {http://www.opengis.net/fes/super}ComparisonOperators
   */
  public static final QName COMPARISON_OPERATORS = new QName(FES_NAMESPACE, "ComparisonOperators");
  /**
   * Name {http://www.opengis.net/fes/super}SortProperty
   */
  public static final QName SORT_PROPERTY = new QName(FES_NAMESPACE, "SortProperty");
  /**
   * Name {http://www.opengis.net/fes/super}TypeNamesType
   */
  public static final QName TYPE_NAMES_TYPE = new QName(FES_NAMESPACE, "TypeNamesType");
  /**
   * Name {http://www.opengis.net/fes/super}VersionType
   */
  public static final QName VERSION_TYPE = new QName(FES_NAMESPACE, "VersionType");
  /**
   * Name aliases
   */
  public static final QName ALIASES = new QName("", "aliases");
  /**
   * Name {http://www.opengis.net/fes/super}ComparisonOpsType
   */
  public static final QName COMPARISON_OPS_TYPE = new QName(FES_NAMESPACE, "ComparisonOpsType");
  /**
   * Name {http://www.opengis.net/fes/super}BinarySpatialOpType
   */
  public static final QName BINARY_SPATIAL_OP_TYPE = new QName(FES_NAMESPACE, "BinarySpatialOpType");
  /**
   * Name {http://www.opengis.net/fes/super}LiteralType
   */
  public static final QName LITERAL_TYPE = new QName(FES_NAMESPACE, "LiteralType");
  /**
   * Name {http://www.opengis.net/fes/super}Functions
   */
  public static final QName FUNCTIONS = new QName(FES_NAMESPACE, "Functions");
  /**
   * Name {http://www.opengis.net/fes/super}AbstractQueryExpressionType
   */
  public static final QName ABSTRACT_QUERY_EXPRESSION_TYPE = new QName(FES_NAMESPACE, "AbstractQueryExpressionType");
  /**
   * Name {http://www.opengis.net/fes/super}FunctionType
   */
  public static final QName FUNCTION_TYPE = new QName(FES_NAMESPACE, "FunctionType");
  /**
   * Name {http://www.opengis.net/fes/super}AbstractProjectionClause
   */
  public static final QName ABSTRACT_PROJECTION_CLAUSE = new QName(FES_NAMESPACE, "AbstractProjectionClause");
  /**
   * Name {http://www.opengis.net/fes/super}expression
   */
  public static final QName EXPRESSION = new QName(FES_NAMESPACE, "expression");
  /**
   * Name {http://www.opengis.net/fes/super}TOverlaps
   */
  public static final QName T_OVERLAPS = new QName(FES_NAMESPACE, "TOverlaps");
  /**
   * Name {http://www.opengis.net/fes/super}SpatialOperator
   */
  public static final QName SPATIAL_OPERATOR = new QName(FES_NAMESPACE, "SpatialOperator");
  /**
   * Name {http://www.opengis.net/fes/super}After
   */
  public static final QName AFTER = new QName(FES_NAMESPACE, "After");
  /**
   * Name {http://www.opengis.net/fes/super}ResourceId
   */
  public static final QName RESOURCE_ID = new QName(FES_NAMESPACE, "ResourceId");
  /**
   * Name {http://www.opengis.net/fes/super}SpatialOperators
   */
  public static final QName SPATIAL_OPERATORS = new QName(FES_NAMESPACE, "SpatialOperators");
  /**
   * Name {http://www.opengis.net/fes/super}PropertyIsNotEqualTo
   */
  public static final QName PROPERTY_IS_NOT_EQUAL_TO = new QName(FES_NAMESPACE, "PropertyIsNotEqualTo");
  /**
   * Name {http://www.opengis.net/fes/super}Id_CapabilitiesType
   */
  public static final QName ID_CAPABILITIES_TYPE = new QName(FES_NAMESPACE, "Id_CapabilitiesType");
  /**
   * Name previousRid
   */
  public static final QName PREVIOUS_RID = new QName("", "previousRid");
  /**
   * Name {http://www.opengis.net/fes/super}ComparisonOperatorsType
   */
  public static final QName COMPARISON_OPERATORS_TYPE = new QName(FES_NAMESPACE, "ComparisonOperatorsType");
  /**
   * Name {http://www.opengis.net/fes/super}Type
   */
  public static final QName TYPE = new QName(FES_NAMESPACE, "Type");
  /**
   * Name {http://www.opengis.net/fes/super}ResourceIdentifierType
   */
  public static final QName RESOURCE_IDENTIFIER_TYPE = new QName(FES_NAMESPACE, "ResourceIdentifierType");
  /**
   * Name {http://www.opengis.net/fes/super}SpatialOperatorNameType
   */
  public static final QName SPATIAL_OPERATOR_NAME_TYPE = new QName(FES_NAMESPACE, "SpatialOperatorNameType");
  /**
   * Name {http://www.opengis.net/fes/super}ExtensionOpsType
   */
  public static final QName EXTENSION_OPS_TYPE = new QName(FES_NAMESPACE, "ExtensionOpsType");
  /**
   * Name {http://www.opengis.net/fes/super}UpperBoundary
   */
  public static final QName UPPER_BOUNDARY = new QName(FES_NAMESPACE, "UpperBoundary");
  /**
   * Name escapeChar
   */
  public static final QName ESCAPE_CHAR = new QName("", "escapeChar");
  /**
   * Name {http://www.opengis.net/fes/super}Temporal_CapabilitiesType
   */
  public static final QName TEMPORAL_CAPABILITIES_TYPE = new QName(FES_NAMESPACE, "Temporal_CapabilitiesType");
  /**
   * Name {http://www.opengis.net/fes/super}Beyond
   */
  public static final QName BEYOND = new QName(FES_NAMESPACE, "Beyond");
  /**
   * Name {http://www.opengis.net/fes/super}PropertyIsLessThanOrEqualTo
   */
  public static final QName PROPERTY_IS_LESS_THAN_OR_EQUAL_TO = new QName(FES_NAMESPACE, "PropertyIsLessThanOrEqualTo");
  /**
   * Name {http://www.opengis.net/fes/super}spatialOps
   */
  public static final QName SPATIAL_OPS = new QName(FES_NAMESPACE, "spatialOps");
  /**
   * Name {http://www.opengis.net/fes/super}SortBy
   */
  public static final QName SORT_BY = new QName(FES_NAMESPACE, "SortBy");
  /**
   * Name {http://www.opengis.net/fes/super}Overlaps
   */
  public static final QName OVERLAPS = new QName(FES_NAMESPACE, "Overlaps");
  /**
   * Name {http://www.opengis.net/fes/super}AvailableFunctionType
   */
  public static final QName AVAILABLE_FUNCTION_TYPE = new QName(FES_NAMESPACE, "AvailableFunctionType");
  /**
   * Name {http://www.opengis.net/fes/super}MetBy
   */
  public static final QName MET_BY = new QName(FES_NAMESPACE, "MetBy");
  /**
   * Name {http://www.opengis.net/fes/super}LowerBoundary
   */
  public static final QName LOWER_BOUNDARY = new QName(FES_NAMESPACE, "LowerBoundary");
  /**
   * Name {http://www.opengis.net/fes/super}Filter_Capabilities
   */
  public static final QName FILTER_CAPABILITIES = new QName(FES_NAMESPACE, "Filter_Capabilities");
  /**
   * Name {http://www.opengis.net/fes/super}Disjoint
   */
  public static final QName DISJOINT = new QName(FES_NAMESPACE, "Disjoint");
  /**
   * Name {http://www.opengis.net/fes/super}SortPropertyType
   */
  public static final QName SORT_PROPERTY_TYPE = new QName(FES_NAMESPACE, "SortPropertyType");
  /**
   * Name {http://www.opengis.net/fes/super}PropertyIsBetween
   */
  public static final QName PROPERTY_IS_BETWEEN = new QName(FES_NAMESPACE, "PropertyIsBetween");
  /**
   * Name {http://www.opengis.net/fes/super}SchemaElement
   */
  public static final QName SCHEMA_ELEMENT = new QName(FES_NAMESPACE, "SchemaElement");
  /**
   * Name {http://www.opengis.net/fes/super}Begins
   */
  public static final QName BEGINS = new QName(FES_NAMESPACE, "Begins");
  /**
   * Name name
   */
  public static final QName NAME = new QName("", "name");
  /**
   * Name {http://www.opengis.net/fes/super}PropertyIsEqualTo
   */
  public static final QName PROPERTY_IS_EQUAL_TO = new QName(FES_NAMESPACE, "PropertyIsEqualTo");
  /**
   * Name {http://www.opengis.net/fes/super}DWithin
   */
  public static final QName D_WITHIN = new QName(FES_NAMESPACE, "DWithin");
  /**
   * Name {http://www.opengis.net/fes/super}SpatialOpsType
   */
  public static final QName SPATIAL_OPS_TYPE = new QName(FES_NAMESPACE, "SpatialOpsType");
  /**
   * Name {http://www.opengis.net/fes/super}PropertyIsNullType
   */
  public static final QName PROPERTY_IS_NULL_TYPE = new QName(FES_NAMESPACE, "PropertyIsNullType");
  /**
   * Name {http://www.opengis.net/fes/super}Conformance
   */
  public static final QName CONFORMANCE = new QName(FES_NAMESPACE, "Conformance");
  /**
   * Name {http://www.opengis.net/fes/super}LogicalOperators
   */
  public static final QName LOGICAL_OPERATORS = new QName(FES_NAMESPACE, "LogicalOperators");
  /**
   * Name {http://www.opengis.net/fes/super}Arguments
   */
  public static final QName ARGUMENTS = new QName(FES_NAMESPACE, "Arguments");
  /**
   * Name {http://www.opengis.net/fes/super}MatchActionType
   */
  public static final QName MATCH_ACTION_TYPE = new QName(FES_NAMESPACE, "MatchActionType");
  /**
   * Name {http://www.opengis.net/fes/super}UomURI
   */
  public static final QName UOM_URI = new QName(FES_NAMESPACE, "UomURI");
  /**
   * Name {http://www.opengis.net/fes/super}PropertyIsLike
   */
  public static final QName PROPERTY_IS_LIKE = new QName(FES_NAMESPACE, "PropertyIsLike");
  /**
   * Name {http://www.opengis.net/fes/super}ResourceIdType
   */
  public static final QName RESOURCE_ID_TYPE = new QName(FES_NAMESPACE, "ResourceIdType");
  /**
   * Name {http://www.opengis.net/fes/super}BinaryComparisonOpType
   */
  public static final QName BINARY_COMPARISON_OP_TYPE = new QName(FES_NAMESPACE, "BinaryComparisonOpType");
  /**
   * Name {http://www.opengis.net/fes/super}TemporalOperandsType
   */
  public static final QName TEMPORAL_OPERANDS_TYPE = new QName(FES_NAMESPACE, "TemporalOperandsType");
  /**
   * Name typeNames
   */
  public static final QName TYPE_NAMES = new QName("", "typeNames");
  /**
   * Name singleChar
   */
  public static final QName SINGLE_CHAR = new QName("", "singleChar");
  /**
   * Name {http://www.opengis.net/fes/super}Ends
   */
  public static final QName ENDS = new QName(FES_NAMESPACE, "Ends");
  /**
   * Name {http://www.opengis.net/fes/super}Contains
   */
  public static final QName CONTAINS = new QName(FES_NAMESPACE, "Contains");
  /**
   * Name {http://www.opengis.net/fes/super}Extended_Capabilities
   */
  public static final QName EXTENDED_CAPABILITIES = new QName(FES_NAMESPACE, "Extended_Capabilities");
  /**
   * Name {http://www.opengis.net/fes/super}AbstractSelectionClauseType
   */
  public static final QName ABSTRACT_SELECTION_CLAUSE_TYPE = new QName(FES_NAMESPACE, "AbstractSelectionClauseType");
  /**
   * Name {http://www.opengis.net/fes/super}BBOXType
   */
  public static final QName BBOX_TYPE = new QName(FES_NAMESPACE, "BBOXType");
  /**
   * Name {http://www.opengis.net/fes/super}PropertyIsNil
   */
  public static final QName PROPERTY_IS_NIL = new QName(FES_NAMESPACE, "PropertyIsNil");
  /**
   * Name {http://www.opengis.net/fes/super}BBOX
   */
  public static final QName BBOX = new QName(FES_NAMESPACE, "BBOX");
  /**
   * Name {http://www.opengis.net/fes/super}SortOrderType
   */
  public static final QName SORT_ORDER_TYPE = new QName(FES_NAMESPACE, "SortOrderType");
  /**
   * Name {http://www.opengis.net/fes/super}PropertyIsNull
   */
  public static final QName PROPERTY_IS_NULL = new QName(FES_NAMESPACE, "PropertyIsNull");
  /**
   * Name {http://www.opengis.net/fes/super}ArgumentType
   */
  public static final QName ARGUMENT_TYPE = new QName(FES_NAMESPACE, "ArgumentType");
  /**
   * Name {http://www.opengis.net/fes/super}SortByType
   */
  public static final QName SORT_BY_TYPE = new QName(FES_NAMESPACE, "SortByType");
  /**
   * Name {http://www.opengis.net/fes/super}Extended_CapabilitiesType
   */
  public static final QName EXTENDED_CAPABILITIES_TYPE = new QName(FES_NAMESPACE, "Extended_CapabilitiesType");
  /**
   * Name {http://www.opengis.net/fes/super}Or
   */
  public static final QName OR = new QName(FES_NAMESPACE, "Or");
  /**
   * Name {http://www.opengis.net/fes/super}Scalar_Capabilities
   */
  public static final QName SCALAR_CAPABILITIES = new QName(FES_NAMESPACE, "Scalar_Capabilities");
  /**
   * Name {http://www.opengis.net/fes/super}ValueReference
   */
  public static final QName VALUE_REFERENCE = new QName(FES_NAMESPACE, "ValueReference");
  /**
   * Name {http://www.opengis.net/fes/super}ExtensionOperatorType
   */
  public static final QName EXTENSION_OPERATOR_TYPE = new QName(FES_NAMESPACE, "ExtensionOperatorType");
  /**
   * Name {http://www.opengis.net/fes/super}TemporalOpsType
   */
  public static final QName TEMPORAL_OPS_TYPE = new QName(FES_NAMESPACE, "TemporalOpsType");
  /**
   * Name {http://www.opengis.net/fes/super}Distance
   */
  public static final QName DISTANCE = new QName(FES_NAMESPACE, "Distance");
  /**
   * Name {http://www.opengis.net/fes/super}PropertyIsBetweenType
   */
  public static final QName PROPERTY_IS_BETWEEN_TYPE = new QName(FES_NAMESPACE, "PropertyIsBetweenType");
  /**
   * Name {http://www.opengis.net/fes/super}SpatialOperatorsType
   */
  public static final QName SPATIAL_OPERATORS_TYPE = new QName(FES_NAMESPACE, "SpatialOperatorsType");
  /**
   * Name {http://www.opengis.net/fes/super}Intersects
   */
  public static final QName INTERSECTS = new QName(FES_NAMESPACE, "Intersects");
  /**
   * Name {http://www.opengis.net/fes/super}temporalOps
   */
  public static final QName TEMPORAL_OPS = new QName(FES_NAMESPACE, "temporalOps");
  /**
   * Name {http://www.opengis.net/fes/super}ResourceIdentifier
   */
  public static final QName RESOURCE_IDENTIFIER = new QName(FES_NAMESPACE, "ResourceIdentifier");
  /**
   * Name wildCard
   */
  public static final QName WILD_CARD = new QName("", "wildCard");
  /**
   * Name {http://www.opengis.net/fes/super}TemporalOperatorNameType
   */
  public static final QName TEMPORAL_OPERATOR_NAME_TYPE = new QName(FES_NAMESPACE, "TemporalOperatorNameType");
}
