/*
 * Defines the qualified XML names of the Filter Encoding 2.0 schema as shared QName constants:
 * element names, schema type names ending in "Type", and a group of attribute names that carry no
 * namespace. The QNames are built once when the class is initialized and never change, since QName
 * is immutable. A caller matches a parsed name against one of these with equals, which compares
 * namespace URI and local part and ignores the prefix. The private constructor keeps the class as
 * a pure holder of static fields.
 */
package com.luciad.internal.ogc.fes;

import javax.xml.namespace.QName;

public final class FesQNames {

  /**
   * Holds the same value as FesNamespace.namespaceUri but is declared separately; the QName
   * constructors below repeat the literal instead of reading this field, so changing the namespace
   * means updating every one of those literals as well.
   */
  public static final String namespaceUri = "http://www.opengis.net/fes/2.0";

  /**
   * QName.equals and hashCode look only at namespace URI and local part, so
   * fes:AbstractProjectionClause read with any prefix bound to this URI matches. These objects are
   * created at class initialization and are not the same instances a parser returns, so compare
   * them with equals, not ==.
   */
  public static final QName abstractProjectionClause = new QName("http://www.opengis.net/fes/2.0", "AbstractProjectionClause");
  /**
   * The local part starts in lower case; matching is case-sensitive, so "expression" and
   * "Expression" are different names.
   */
  public static final QName expression = new QName("http://www.opengis.net/fes/2.0", "expression");
  /**
   * The field carries a Name suffix while the local part is just "TOverlaps", the same text held
   * in FesOperatorNames.tOverlaps, so getLocalPart() of this QName equals that string.
   */
  public static final QName tOverlapsName = new QName("http://www.opengis.net/fes/2.0", "TOverlaps");
  /**
   * A null namespace URI gives a QName with no namespace; it matches only names that have no
   * namespace, such as an unprefixed attribute, and would not match a name with the FES namespace
   * and the same local part.
   */
  public static final QName matchCase = new QName(null, "matchCase");
  public static final QName endDate = new QName(null, "endDate");
  /**
   * Local parts ending in "Type" name schema types rather than elements; this one pairs with the
   * element name abstractQueryExpression further down, and the two never compare equal.
   */
  public static final QName abstractQueryExpressionType = new QName("http://www.opengis.net/fes/2.0", "AbstractQueryExpressionType");
  public static final QName functionType = new QName("http://www.opengis.net/fes/2.0", "FunctionType");
  public static final QName comparisonOpsType = new QName("http://www.opengis.net/fes/2.0", "ComparisonOpsType");
  public static final QName binarySpatialOpType = new QName("http://www.opengis.net/fes/2.0", "BinarySpatialOpType");
  public static final QName literalType = new QName("http://www.opengis.net/fes/2.0", "LiteralType");
  public static final QName functions = new QName("http://www.opengis.net/fes/2.0", "Functions");
  /**
   * Another namespace-free name, like matchCase and endDate above; the rest of this group (type,
   * uom, handle, version and others) follows the same rule.
   */
  public static final QName rid = new QName(null, "rid");
  /**
   * The local part "type" is lower case with no namespace, while typeElement below has "Type" in
   * the FES namespace; the two differ in both respects and never compare equal.
   */
  public static final QName typeAttr = new QName(null, "type");
  public static final QName typeNamesType = new QName("http://www.opengis.net/fes/2.0", "TypeNamesType");
  public static final QName versionType = new QName("http://www.opengis.net/fes/2.0", "VersionType");
  public static final QName uom = new QName(null, "uom");
  public static final QName comparisonOperatorsType = new QName("http://www.opengis.net/fes/2.0", "ComparisonOperatorsType");
  public static final QName typeElement = new QName("http://www.opengis.net/fes/2.0", "Type");
  public static final QName resourceId = new QName("http://www.opengis.net/fes/2.0", "ResourceId");
  public static final QName spatialOperators = new QName("http://www.opengis.net/fes/2.0", "SpatialOperators");
  public static final QName propertyIsNotEqualTo = new QName("http://www.opengis.net/fes/2.0", "PropertyIsNotEqualTo");
  /**
   * The underscore in "Id_CapabilitiesType" is part of the local part and has to be kept exactly
   * when matching.
   */
  public static final QName idCapabilitiesType = new QName("http://www.opengis.net/fes/2.0", "Id_CapabilitiesType");
  public static final QName after = new QName("http://www.opengis.net/fes/2.0", "After");
  public static final QName spatialOperator = new QName("http://www.opengis.net/fes/2.0", "SpatialOperator");
  public static final QName overlaps = new QName("http://www.opengis.net/fes/2.0", "Overlaps");
  public static final QName availableFunctionType = new QName("http://www.opengis.net/fes/2.0", "AvailableFunctionType");
  public static final QName propertyIsLessThanOrEqualTo = new QName("http://www.opengis.net/fes/2.0", "PropertyIsLessThanOrEqualTo");
  /**
   * Lower-case "spatialOps" differs from SpatialOpsType, SpatialOperators and SpatialOperator,
   * four names with close spelling that each have their own constant.
   */
  public static final QName spatialOps = new QName("http://www.opengis.net/fes/2.0", "spatialOps");
  public static final QName sortBy = new QName("http://www.opengis.net/fes/2.0", "SortBy");
  public static final QName temporalCapabilitiesType = new QName("http://www.opengis.net/fes/2.0", "Temporal_CapabilitiesType");
  public static final QName beyond = new QName("http://www.opengis.net/fes/2.0", "Beyond");
  public static final QName handle = new QName(null, "handle");
  public static final QName resourceIdentifierType = new QName("http://www.opengis.net/fes/2.0", "ResourceIdentifierType");
  public static final QName spatialOperatorNameType = new QName("http://www.opengis.net/fes/2.0", "SpatialOperatorNameType");
  public static final QName extensionOpsType = new QName("http://www.opengis.net/fes/2.0", "ExtensionOpsType");
  public static final QName version = new QName(null, "version");
  public static final QName upperBoundary = new QName("http://www.opengis.net/fes/2.0", "UpperBoundary");
  public static final QName propertyIsNullType = new QName("http://www.opengis.net/fes/2.0", "PropertyIsNullType");
  public static final QName xpath = new QName("http://www.opengis.net/fes/2.0", "xpath");
  public static final QName begins = new QName("http://www.opengis.net/fes/2.0", "Begins");
  public static final QName propertyIsEqualTo = new QName("http://www.opengis.net/fes/2.0", "PropertyIsEqualTo");
  public static final QName dWithin = new QName("http://www.opengis.net/fes/2.0", "DWithin");
  public static final QName spatialOpsType = new QName("http://www.opengis.net/fes/2.0", "SpatialOpsType");
  public static final QName disjoint = new QName("http://www.opengis.net/fes/2.0", "Disjoint");
  public static final QName sortPropertyType = new QName("http://www.opengis.net/fes/2.0", "SortPropertyType");
  public static final QName propertyIsBetween = new QName("http://www.opengis.net/fes/2.0", "PropertyIsBetween");
  public static final QName schemaElement = new QName("http://www.opengis.net/fes/2.0", "SchemaElement");
  public static final QName nilReason = new QName(null, "nilReason");
  public static final QName matchAction = new QName(null, "matchAction");
  public static final QName metBy = new QName("http://www.opengis.net/fes/2.0", "MetBy");
  public static final QName startDate = new QName(null, "startDate");
  public static final QName lowerBoundary = new QName("http://www.opengis.net/fes/2.0", "LowerBoundary");
  /**
   * The capabilities names keep their underscores, as in "Filter_Capabilities",
   * "Scalar_Capabilities" and "Spatial_Capabilities"; each differs from the name of its type only
   * by the "Type" suffix.
   */
  public static final QName filterCapabilities = new QName("http://www.opengis.net/fes/2.0", "Filter_Capabilities");
  public static final QName matchActionType = new QName("http://www.opengis.net/fes/2.0", "MatchActionType");
  public static final QName uomUri = new QName("http://www.opengis.net/fes/2.0", "UomURI");
  public static final QName propertyIsLike = new QName("http://www.opengis.net/fes/2.0", "PropertyIsLike");
  public static final QName resourceIdType = new QName("http://www.opengis.net/fes/2.0", "ResourceIdType");
  public static final QName conformance = new QName("http://www.opengis.net/fes/2.0", "Conformance");
  public static final QName logicalOperators = new QName("http://www.opengis.net/fes/2.0", "LogicalOperators");
  public static final QName arguments = new QName("http://www.opengis.net/fes/2.0", "Arguments");
  public static final QName sortOrderType = new QName("http://www.opengis.net/fes/2.0", "SortOrderType");
  public static final QName propertyIsNull = new QName("http://www.opengis.net/fes/2.0", "PropertyIsNull");
  public static final QName bboxType = new QName("http://www.opengis.net/fes/2.0", "BBOXType");
  public static final QName propertyIsNil = new QName("http://www.opengis.net/fes/2.0", "PropertyIsNil");
  /**
   * The local part is all upper case, "BBOX", the same text as FesOperatorNames.bbox, while its
   * type is named "BBOXType".
   */
  public static final QName bbox = new QName("http://www.opengis.net/fes/2.0", "BBOX");
  public static final QName ends = new QName("http://www.opengis.net/fes/2.0", "Ends");
  public static final QName contains = new QName("http://www.opengis.net/fes/2.0", "Contains");
  public static final QName extendedCapabilities = new QName("http://www.opengis.net/fes/2.0", "Extended_Capabilities");
  public static final QName abstractSelectionClauseType = new QName("http://www.opengis.net/fes/2.0", "AbstractSelectionClauseType");
  public static final QName binaryComparisonOpType = new QName("http://www.opengis.net/fes/2.0", "BinaryComparisonOpType");
  public static final QName temporalOperandsType = new QName("http://www.opengis.net/fes/2.0", "TemporalOperandsType");
  /**
   * Logical operators are named with a leading capital, "Or", "And" and "Not", while their
   * abstract group name is the lower-case logicOps.
   */
  public static final QName or = new QName("http://www.opengis.net/fes/2.0", "Or");
  public static final QName extendedCapabilitiesType = new QName("http://www.opengis.net/fes/2.0", "Extended_CapabilitiesType");
  public static final QName sortByType = new QName("http://www.opengis.net/fes/2.0", "SortByType");
  public static final QName argumentType = new QName("http://www.opengis.net/fes/2.0", "ArgumentType");
  public static final QName resourceIdentifier = new QName("http://www.opengis.net/fes/2.0", "ResourceIdentifier");
  public static final QName temporalOperatorNameType = new QName("http://www.opengis.net/fes/2.0", "TemporalOperatorNameType");
  public static final QName spatialOperatorsType = new QName("http://www.opengis.net/fes/2.0", "SpatialOperatorsType");
  public static final QName intersects = new QName("http://www.opengis.net/fes/2.0", "Intersects");
  public static final QName temporalOps = new QName("http://www.opengis.net/fes/2.0", "temporalOps");
  public static final QName propertyIsBetweenType = new QName("http://www.opengis.net/fes/2.0", "PropertyIsBetweenType");
  public static final QName scalarCapabilities = new QName("http://www.opengis.net/fes/2.0", "Scalar_Capabilities");
  public static final QName valueReference = new QName("http://www.opengis.net/fes/2.0", "ValueReference");
  public static final QName extensionOperatorType = new QName("http://www.opengis.net/fes/2.0", "ExtensionOperatorType");
  public static final QName temporalOpsType = new QName("http://www.opengis.net/fes/2.0", "TemporalOpsType");
  public static final QName distance = new QName("http://www.opengis.net/fes/2.0", "Distance");
  public static final QName endedBy = new QName("http://www.opengis.net/fes/2.0", "EndedBy");
  public static final QName aliases = new QName(null, "aliases");
  public static final QName sortOrder = new QName("http://www.opengis.net/fes/2.0", "SortOrder");
  public static final QName temporalOperands = new QName("http://www.opengis.net/fes/2.0", "TemporalOperands");
  public static final QName abstractProjectionClauseType = new QName("http://www.opengis.net/fes/2.0", "AbstractProjectionClauseType");
  public static final QName filterPredicates = new QName("http://www.opengis.net/fes/2.0", "FilterPredicates");
  public static final QName abstractSelectionClause = new QName("http://www.opengis.net/fes/2.0", "AbstractSelectionClause");
  /**
   * FesOperatorNames holds no string "AnyInteracts"; its any field is "Any", a different token.
   */
  public static final QName anyInteracts = new QName("http://www.opengis.net/fes/2.0", "AnyInteracts");
  public static final QName tContainsName = new QName("http://www.opengis.net/fes/2.0", "TContains");
  public static final QName additionalOperators = new QName("http://www.opengis.net/fes/2.0", "AdditionalOperators");
  public static final QName abstractAdhocQueryExpression = new QName("http://www.opengis.net/fes/2.0", "AbstractAdhocQueryExpression");
  public static final QName spatialCapabilitiesType = new QName("http://www.opengis.net/fes/2.0", "Spatial_CapabilitiesType");
  public static final QName unaryLogicOpType = new QName("http://www.opengis.net/fes/2.0", "UnaryLogicOpType");
  public static final QName geometryOperand = new QName("http://www.opengis.net/fes/2.0", "GeometryOperand");
  /**
   * Named equalsName while its local part is "Equals", the same text as FesOperatorNames.equals.
   */
  public static final QName equalsName = new QName("http://www.opengis.net/fes/2.0", "Equals");
  public static final QName filter = new QName("http://www.opengis.net/fes/2.0", "Filter");
  public static final QName temporalOperators = new QName("http://www.opengis.net/fes/2.0", "TemporalOperators");
  public static final QName propertyIsLessThan = new QName("http://www.opengis.net/fes/2.0", "PropertyIsLessThan");
  public static final QName within = new QName("http://www.opengis.net/fes/2.0", "Within");
  public static final QName lowerBoundaryType = new QName("http://www.opengis.net/fes/2.0", "LowerBoundaryType");
  public static final QName abstractIdType = new QName("http://www.opengis.net/fes/2.0", "AbstractIdType");
  public static final QName previousRid = new QName(null, "previousRid");
  public static final QName logicOps = new QName("http://www.opengis.net/fes/2.0", "logicOps");
  public static final QName availableFunctionsType = new QName("http://www.opengis.net/fes/2.0", "AvailableFunctionsType");
  public static final QName before = new QName("http://www.opengis.net/fes/2.0", "Before");
  public static final QName escapeChar = new QName(null, "escapeChar");
  public static final QName operator = new QName("http://www.opengis.net/fes/2.0", "Operator");
  public static final QName temporalOperator = new QName("http://www.opengis.net/fes/2.0", "TemporalOperator");
  public static final QName comparisonOperator = new QName("http://www.opengis.net/fes/2.0", "ComparisonOperator");
  public static final QName argument = new QName("http://www.opengis.net/fes/2.0", "Argument");
  public static final QName measureType = new QName("http://www.opengis.net/fes/2.0", "MeasureType");
  public static final QName extensionOps = new QName("http://www.opengis.net/fes/2.0", "extensionOps");
  public static final QName temporalCapabilities = new QName("http://www.opengis.net/fes/2.0", "Temporal_Capabilities");
  public static final QName abstractSortingClause = new QName("http://www.opengis.net/fes/2.0", "AbstractSortingClause");
  public static final QName additionalOperatorsType = new QName("http://www.opengis.net/fes/2.0", "AdditionalOperatorsType");
  public static final QName during = new QName("http://www.opengis.net/fes/2.0", "During");
  /**
   * The string values such as "FIRST", "LAST" and "ALL" are held in FesOperatorNames; this is only
   * the QName of their type.
   */
  public static final QName versionActionTokens = new QName("http://www.opengis.net/fes/2.0", "VersionActionTokens");
  public static final QName function = new QName("http://www.opengis.net/fes/2.0", "Function");
  public static final QName propertyIsGreaterThanOrEqualTo = new QName("http://www.opengis.net/fes/2.0", "PropertyIsGreaterThanOrEqualTo");
  public static final QName binaryLogicOpType = new QName("http://www.opengis.net/fes/2.0", "BinaryLogicOpType");
  public static final QName crosses = new QName("http://www.opengis.net/fes/2.0", "Crosses");
  /**
   * Namespace-free like the other attribute names; this one matches only a plain "name" with no
   * namespace.
   */
  public static final QName name = new QName(null, "name");
  public static final QName geometryOperandsType = new QName("http://www.opengis.net/fes/2.0", "GeometryOperandsType");
  /**
   * The local part begins with an underscore, "_Id", which has to be kept when matching; the field
   * name idElement does not show it.
   */
  public static final QName idElement = new QName("http://www.opengis.net/fes/2.0", "_Id");
  public static final QName argumentsType = new QName("http://www.opengis.net/fes/2.0", "ArgumentsType");
  public static final QName spatialCapabilities = new QName("http://www.opengis.net/fes/2.0", "Spatial_Capabilities");
  public static final QName conformanceType = new QName("http://www.opengis.net/fes/2.0", "ConformanceType");
  public static final QName begunBy = new QName("http://www.opengis.net/fes/2.0", "BegunBy");
  public static final QName spatialOperatorType = new QName("http://www.opengis.net/fes/2.0", "SpatialOperatorType");
  public static final QName idCapabilities = new QName("http://www.opengis.net/fes/2.0", "Id_Capabilities");
  public static final QName upperBoundaryType = new QName("http://www.opengis.net/fes/2.0", "UpperBoundaryType");
  public static final QName logicOpsType = new QName("http://www.opengis.net/fes/2.0", "LogicOpsType");
  /**
   * Namespace-free "typeNames" differs from typeNamesType and typeNamesListType, which are
   * FES-namespace type names.
   */
  public static final QName typeNames = new QName(null, "typeNames");
  public static final QName not = new QName("http://www.opengis.net/fes/2.0", "Not");
  public static final QName filterType = new QName("http://www.opengis.net/fes/2.0", "FilterType");
  /**
   * singleChar, escapeChar and wildCard are namespace-free names that sit alongside propertyIsLike
   * and propertyIsLikeType.
   */
  public static final QName singleChar = new QName(null, "singleChar");
  public static final QName and = new QName("http://www.opengis.net/fes/2.0", "And");
  public static final QName temporalOperatorType = new QName("http://www.opengis.net/fes/2.0", "TemporalOperatorType");
  public static final QName typeNamesListType = new QName("http://www.opengis.net/fes/2.0", "TypeNamesListType");
  public static final QName comparisonOperatorNameType = new QName("http://www.opengis.net/fes/2.0", "ComparisonOperatorNameType");
  public static final QName propertyIsGreaterThan = new QName("http://www.opengis.net/fes/2.0", "PropertyIsGreaterThan");
  public static final QName scalarCapabilitiesType = new QName("http://www.opengis.net/fes/2.0", "Scalar_CapabilitiesType");
  public static final QName propertyIsLikeType = new QName("http://www.opengis.net/fes/2.0", "PropertyIsLikeType");
  public static final QName uomIdentifier = new QName("http://www.opengis.net/fes/2.0", "UomIdentifier");
  public static final QName geometryOperands = new QName("http://www.opengis.net/fes/2.0", "GeometryOperands");
  public static final QName meets = new QName("http://www.opengis.net/fes/2.0", "Meets");
  public static final QName constraint = new QName("http://www.opengis.net/fes/2.0", "Constraint");
  public static final QName comparisonOps = new QName("http://www.opengis.net/fes/2.0", "comparisonOps");
  public static final QName tEquals = new QName("http://www.opengis.net/fes/2.0", "TEquals");
  public static final QName aliasesType = new QName("http://www.opengis.net/fes/2.0", "AliasesType");
  public static final QName uomSymbol = new QName("http://www.opengis.net/fes/2.0", "UomSymbol");
  public static final QName returns = new QName("http://www.opengis.net/fes/2.0", "Returns");
  public static final QName abstractAdhocQueryExpressionType = new QName("http://www.opengis.net/fes/2.0", "AbstractAdhocQueryExpressionType");
  public static final QName comparisonOperators = new QName("http://www.opengis.net/fes/2.0", "ComparisonOperators");
  public static final QName sortProperty = new QName("http://www.opengis.net/fes/2.0", "SortProperty");
  public static final QName abstractSortingClauseType = new QName("http://www.opengis.net/fes/2.0", "AbstractSortingClauseType");
  public static final QName literal = new QName("http://www.opengis.net/fes/2.0", "Literal");
  public static final QName touches = new QName("http://www.opengis.net/fes/2.0", "Touches");
  public static final QName temporalOperatorsType = new QName("http://www.opengis.net/fes/2.0", "TemporalOperatorsType");
  public static final QName temporalOperand = new QName("http://www.opengis.net/fes/2.0", "TemporalOperand");
  public static final QName comparisonOperatorType = new QName("http://www.opengis.net/fes/2.0", "ComparisonOperatorType");
  public static final QName propertyIsNilType = new QName("http://www.opengis.net/fes/2.0", "PropertyIsNilType");
  public static final QName wildCard = new QName(null, "wildCard");
  /**
   * Named overlappedByName while its local part is "OverlappedBy", the same text as
   * FesOperatorNames.overlappedBy.
   */
  public static final QName overlappedByName = new QName("http://www.opengis.net/fes/2.0", "OverlappedBy");
  public static final QName distanceBufferType = new QName("http://www.opengis.net/fes/2.0", "DistanceBufferType");
  public static final QName abstractQueryExpression = new QName("http://www.opengis.net/fes/2.0", "AbstractQueryExpression");
  /**
   * The last constant; the fields follow no alphabetical or grouped order, so a name is found by
   * field name, not by position.
   */
  public static final QName binaryTemporalOpType = new QName("http://www.opengis.net/fes/2.0", "BinaryTemporalOpType");

  /**
   * Declaring this private, empty constructor suppresses the default public one, so FesQNames is
   * never instantiated.
   */
  private FesQNames() {
  }

}
