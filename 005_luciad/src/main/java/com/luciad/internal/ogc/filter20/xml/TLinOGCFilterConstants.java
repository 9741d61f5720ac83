/*
 * Gathers the qualified names of the FES 2.0 namespace and the schema type objects of its XML
 * binding, so marshallers and unmarshallers compare and write names through shared constants
 * instead of literal strings. Each QName in OGC.Name is built from OGC_NS and a local part equal
 * to the field's own name. OGC.Type defines no types itself: each of its fields copies the
 * reference of the same-named field of TLinOGCFilterSchemaTypes when Type is initialized. All
 * fields are static final, and no class here can be instantiated.
 */
package com.luciad.internal.ogc.filter20.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;

import javax.xml.namespace.QName;

/**
 * Constants of the OGC Filter Encoding 2.0 schema (namespace {@code http://www.opengis.net/fes/2.0}).
 * Holds the temporal operator names of the 2.0 filter model and the type constants of the 2.0 XML
 * binding (nested class Type).
 */
public final class TLinOGCFilterConstants {

  /**
   * This is a compile-time constant, so the Name initializers below read its value whatever the
   * order of class initialization. Callers in other classes get the string inlined and need
   * recompiling when it changes. Every QName in OGC.Name uses it, so changing it moves all of them
   * to another namespace at once.
   */
  public static final String OGC_NS = "http://www.opengis.net/fes/2.0";

  /**
   * The constructor is private and empty, so the class is never instantiated; together with final,
   * this keeps it a plain holder of constants and nested holders.
   */
  private TLinOGCFilterConstants() {
  }

  /**
   * Constants for the FES 2.0 namespace.
   */
  public static final class OGC {

    /**
     * OGC only groups the Name and Type holders under the FES 2.0 namespace and has no instances
     * either.
     */
    private OGC() {
    }

    /**
     * Qualified names of FES 2.0 elements.
     */
    public static final class Name {

      /**
       * Name is not instantiable; its QNames are read statically, as ConformanceMarshaller does
       * with OGC.Name.Constraint when it writes each conformance class.
       */
      private Name() {
      }

      /**
       * These are the fourteen temporal operator elements. Each QName comes from the two-argument
       * constructor and so carries no prefix of its own. Because QName equality compares only the
       * namespace URI and the local part, a name parsed as fes:After, or under any other prefix
       * bound to OGC_NS, equals After.
       */
      public static final QName After = new QName(OGC_NS, "After");
      public static final QName AnyInteracts = new QName(OGC_NS, "AnyInteracts");
      public static final QName Before = new QName(OGC_NS, "Before");
      public static final QName Begins = new QName(OGC_NS, "Begins");
      public static final QName BegunBy = new QName(OGC_NS, "BegunBy");
      public static final QName During = new QName(OGC_NS, "During");
      public static final QName EndedBy = new QName(OGC_NS, "EndedBy");
      public static final QName Ends = new QName(OGC_NS, "Ends");
      public static final QName Meets = new QName(OGC_NS, "Meets");
      public static final QName MetBy = new QName(OGC_NS, "MetBy");
      public static final QName OverlappedBy = new QName(OGC_NS, "OverlappedBy");
      /**
       * The temporal forms of Contains, Equals and Overlaps carry a leading T, so TContains and
       * Contains are different QNames, and a map keyed by these constants keeps temporal and
       * spatial operators apart.
       */
      public static final QName TContains = new QName(OGC_NS, "TContains");
      public static final QName TEquals = new QName(OGC_NS, "TEquals");
      public static final QName TOverlaps = new QName(OGC_NS, "TOverlaps");
      // Names of the 2.0 XML binding (element and type names of filterAll.xsd).
      public static final QName AbstractAdhocQueryExpression = new QName(OGC_NS, "AbstractAdhocQueryExpression");
      /**
       * From the line above to the end of Name, the names follow the ASCII order of their local
       * parts: upper case, then the underscore, then lower case, which is why _Id and the
       * lower-case names come last. Many elements come with a type whose local part adds Type,
       * such as Filter and FilterType. Both share OGC_NS, so only the local part tells an element
       * name from a type name.
       */
      public static final QName AbstractAdhocQueryExpressionType = new QName(OGC_NS, "AbstractAdhocQueryExpressionType");
      public static final QName AbstractIdType = new QName(OGC_NS, "AbstractIdType");
      /**
       * The Abstract… elements are abstract in the schema, so an instance document never contains
       * them; a concrete element that substitutes for one appears in its place.
       */
      public static final QName AbstractProjectionClause = new QName(OGC_NS, "AbstractProjectionClause");
      public static final QName AbstractProjectionClauseType = new QName(OGC_NS, "AbstractProjectionClauseType");
      public static final QName AbstractQueryExpression = new QName(OGC_NS, "AbstractQueryExpression");
      public static final QName AbstractQueryExpressionType = new QName(OGC_NS, "AbstractQueryExpressionType");
      public static final QName AbstractSelectionClause = new QName(OGC_NS, "AbstractSelectionClause");
      public static final QName AbstractSelectionClauseType = new QName(OGC_NS, "AbstractSelectionClauseType");
      public static final QName AbstractSortingClause = new QName(OGC_NS, "AbstractSortingClause");
      public static final QName AbstractSortingClauseType = new QName(OGC_NS, "AbstractSortingClauseType");
      public static final QName AdditionalOperators = new QName(OGC_NS, "AdditionalOperators");
      public static final QName AdditionalOperatorsType = new QName(OGC_NS, "AdditionalOperatorsType");
      public static final QName AliasesType = new QName(OGC_NS, "AliasesType");
      /**
       * And and Or use BinaryLogicOpType, and Not uses UnaryLogicOpType. Both type names also
       * appear in the list of data types that TLinFilterDataModelTransformationFactory converts
       * with its own transformation.
       */
      public static final QName And = new QName(OGC_NS, "And");
      public static final QName Argument = new QName(OGC_NS, "Argument");
      public static final QName ArgumentType = new QName(OGC_NS, "ArgumentType");
      public static final QName Arguments = new QName(OGC_NS, "Arguments");
      public static final QName ArgumentsType = new QName(OGC_NS, "ArgumentsType");
      public static final QName AvailableFunctionType = new QName(OGC_NS, "AvailableFunctionType");
      public static final QName AvailableFunctionsType = new QName(OGC_NS, "AvailableFunctionsType");
      /**
       * BBOX has its own BBOXType, while the other spatial operators share BinarySpatialOpType, or
       * DistanceBufferType for Beyond and DWithin, which also carry a Distance.
       */
      public static final QName BBOX = new QName(OGC_NS, "BBOX");
      public static final QName BBOXType = new QName(OGC_NS, "BBOXType");
      public static final QName Beyond = new QName(OGC_NS, "Beyond");
      public static final QName BinaryComparisonOpType = new QName(OGC_NS, "BinaryComparisonOpType");
      public static final QName BinaryLogicOpType = new QName(OGC_NS, "BinaryLogicOpType");
      public static final QName BinarySpatialOpType = new QName(OGC_NS, "BinarySpatialOpType");
      public static final QName BinaryTemporalOpType = new QName(OGC_NS, "BinaryTemporalOpType");
      /**
       * ComparisonOperator and ComparisonOperators list the supported comparison operators in
       * Scalar_Capabilities; the operators themselves are the PropertyIs… names further down.
       */
      public static final QName ComparisonOperator = new QName(OGC_NS, "ComparisonOperator");
      public static final QName ComparisonOperatorNameType = new QName(OGC_NS, "ComparisonOperatorNameType");
      public static final QName ComparisonOperatorType = new QName(OGC_NS, "ComparisonOperatorType");
      public static final QName ComparisonOperators = new QName(OGC_NS, "ComparisonOperators");
      public static final QName ComparisonOperatorsType = new QName(OGC_NS, "ComparisonOperatorsType");
      public static final QName ComparisonOpsType = new QName(OGC_NS, "ComparisonOpsType");
      /**
       * Conformance, ConformanceType and Constraint are the names ConformanceMarshaller deals
       * with. It opens one Constraint element in this namespace per conformance class and fills it
       * with children in the OWS 1.1 namespace.
       */
      public static final QName Conformance = new QName(OGC_NS, "Conformance");
      public static final QName ConformanceType = new QName(OGC_NS, "ConformanceType");
      public static final QName Constraint = new QName(OGC_NS, "Constraint");
      public static final QName Contains = new QName(OGC_NS, "Contains");
      public static final QName Crosses = new QName(OGC_NS, "Crosses");
      public static final QName DWithin = new QName(OGC_NS, "DWithin");
      public static final QName Disjoint = new QName(OGC_NS, "Disjoint");
      /**
       * Distance holds the buffer distance of Beyond and DWithin, and its type is MeasureType.
       */
      public static final QName Distance = new QName(OGC_NS, "Distance");
      public static final QName DistanceBufferType = new QName(OGC_NS, "DistanceBufferType");
      public static final QName Equals = new QName(OGC_NS, "Equals");
      public static final QName Extended_Capabilities = new QName(OGC_NS, "Extended_Capabilities");
      public static final QName Extended_CapabilitiesType = new QName(OGC_NS, "Extended_CapabilitiesType");
      public static final QName ExtensionOperatorType = new QName(OGC_NS, "ExtensionOperatorType");
      public static final QName ExtensionOpsType = new QName(OGC_NS, "ExtensionOpsType");
      /**
       * Filter is the root element of a filter. FilterType is one of the types converted between
       * the neutral and the 2.0 data models.
       */
      public static final QName Filter = new QName(OGC_NS, "Filter");
      public static final QName FilterType = new QName(OGC_NS, "FilterType");
      /**
       * There is no Filter_CapabilitiesType constant; the schema type is reached through
       * Type._Filter_Capabilities. Code that builds a …Type name from this element's local part
       * therefore finds nothing here.
       */
      public static final QName Filter_Capabilities = new QName(OGC_NS, "Filter_Capabilities");
      /**
       * One QName serves both the Function call inside an expression and, together with Functions,
       * the list of available functions in the capabilities.
       */
      public static final QName Function = new QName(OGC_NS, "Function");
      public static final QName FunctionType = new QName(OGC_NS, "FunctionType");
      public static final QName Functions = new QName(OGC_NS, "Functions");
      /**
       * GeometryOperand and GeometryOperands name the geometry types a spatial operator accepts in
       * the capabilities; TemporalOperand and TemporalOperands do the same for temporal operators.
       */
      public static final QName GeometryOperand = new QName(OGC_NS, "GeometryOperand");
      public static final QName GeometryOperands = new QName(OGC_NS, "GeometryOperands");
      public static final QName GeometryOperandsType = new QName(OGC_NS, "GeometryOperandsType");
      public static final QName Id_Capabilities = new QName(OGC_NS, "Id_Capabilities");
      public static final QName Id_CapabilitiesType = new QName(OGC_NS, "Id_CapabilitiesType");
      public static final QName Intersects = new QName(OGC_NS, "Intersects");
      public static final QName Literal = new QName(OGC_NS, "Literal");
      public static final QName LiteralType = new QName(OGC_NS, "LiteralType");
      public static final QName LogicOpsType = new QName(OGC_NS, "LogicOpsType");
      public static final QName LogicalOperators = new QName(OGC_NS, "LogicalOperators");
      /**
       * LowerBoundary and UpperBoundary are the two children of PropertyIsBetween, and each wraps
       * one expression.
       */
      public static final QName LowerBoundary = new QName(OGC_NS, "LowerBoundary");
      public static final QName LowerBoundaryType = new QName(OGC_NS, "LowerBoundaryType");
      /**
       * MatchActionType is the simple type of the matchAction attribute of comparison operators;
       * the attribute name itself has no constant here.
       */
      public static final QName MatchActionType = new QName(OGC_NS, "MatchActionType");
      public static final QName MeasureType = new QName(OGC_NS, "MeasureType");
      public static final QName Not = new QName(OGC_NS, "Not");
      public static final QName Operator = new QName(OGC_NS, "Operator");
      public static final QName Or = new QName(OGC_NS, "Or");
      public static final QName Overlaps = new QName(OGC_NS, "Overlaps");
      public static final QName PropertyIsBetween = new QName(OGC_NS, "PropertyIsBetween");
      public static final QName PropertyIsBetweenType = new QName(OGC_NS, "PropertyIsBetweenType");
      /**
       * The six binary comparison operators, PropertyIsEqualTo through PropertyIsLessThanOrEqualTo
       * plus PropertyIsNotEqualTo, share BinaryComparisonOpType. Alphabetical order is why
       * PropertyIsNotEqualTo sits apart from the other five.
       */
      public static final QName PropertyIsEqualTo = new QName(OGC_NS, "PropertyIsEqualTo");
      public static final QName PropertyIsGreaterThan = new QName(OGC_NS, "PropertyIsGreaterThan");
      public static final QName PropertyIsGreaterThanOrEqualTo = new QName(OGC_NS, "PropertyIsGreaterThanOrEqualTo");
      public static final QName PropertyIsLessThan = new QName(OGC_NS, "PropertyIsLessThan");
      public static final QName PropertyIsLessThanOrEqualTo = new QName(OGC_NS, "PropertyIsLessThanOrEqualTo");
      public static final QName PropertyIsLike = new QName(OGC_NS, "PropertyIsLike");
      public static final QName PropertyIsLikeType = new QName(OGC_NS, "PropertyIsLikeType");
      /**
       * PropertyIsNil and PropertyIsNull are distinct operators with distinct types. Only
       * PropertyIsNullType is among the data types converted specially between the neutral and the
       * 2.0 models.
       */
      public static final QName PropertyIsNil = new QName(OGC_NS, "PropertyIsNil");
      public static final QName PropertyIsNilType = new QName(OGC_NS, "PropertyIsNilType");
      public static final QName PropertyIsNotEqualTo = new QName(OGC_NS, "PropertyIsNotEqualTo");
      public static final QName PropertyIsNull = new QName(OGC_NS, "PropertyIsNull");
      public static final QName PropertyIsNullType = new QName(OGC_NS, "PropertyIsNullType");
      public static final QName ResourceId = new QName(OGC_NS, "ResourceId");
      public static final QName ResourceIdType = new QName(OGC_NS, "ResourceIdType");
      public static final QName ResourceIdentifier = new QName(OGC_NS, "ResourceIdentifier");
      public static final QName ResourceIdentifierType = new QName(OGC_NS, "ResourceIdentifierType");
      public static final QName Returns = new QName(OGC_NS, "Returns");
      public static final QName Scalar_Capabilities = new QName(OGC_NS, "Scalar_Capabilities");
      public static final QName Scalar_CapabilitiesType = new QName(OGC_NS, "Scalar_CapabilitiesType");
      public static final QName SchemaElement = new QName(OGC_NS, "SchemaElement");
      /**
       * SortBy, SortProperty and SortOrder make up a sort clause, and SortOrderType limits the
       * order to ASC or DESC.
       */
      public static final QName SortBy = new QName(OGC_NS, "SortBy");
      public static final QName SortByType = new QName(OGC_NS, "SortByType");
      public static final QName SortOrder = new QName(OGC_NS, "SortOrder");
      public static final QName SortOrderType = new QName(OGC_NS, "SortOrderType");
      public static final QName SortProperty = new QName(OGC_NS, "SortProperty");
      public static final QName SortPropertyType = new QName(OGC_NS, "SortPropertyType");
      /**
       * SpatialOperatorNameType types the operator name of a SpatialOperator entry. The comparison
       * and temporal capabilities follow the same pattern with ComparisonOperatorNameType and
       * TemporalOperatorNameType.
       */
      public static final QName SpatialOperator = new QName(OGC_NS, "SpatialOperator");
      public static final QName SpatialOperatorNameType = new QName(OGC_NS, "SpatialOperatorNameType");
      public static final QName SpatialOperatorType = new QName(OGC_NS, "SpatialOperatorType");
      public static final QName SpatialOperators = new QName(OGC_NS, "SpatialOperators");
      public static final QName SpatialOperatorsType = new QName(OGC_NS, "SpatialOperatorsType");
      /**
       * SpatialOpsType, TemporalOpsType, ComparisonOpsType, LogicOpsType and ExtensionOpsType are
       * the abstract types of the lower-case heads spatialOps, temporalOps, comparisonOps,
       * logicOps and extensionOps near the end.
       */
      public static final QName SpatialOpsType = new QName(OGC_NS, "SpatialOpsType");
      public static final QName Spatial_Capabilities = new QName(OGC_NS, "Spatial_Capabilities");
      public static final QName Spatial_CapabilitiesType = new QName(OGC_NS, "Spatial_CapabilitiesType");
      public static final QName TemporalOperand = new QName(OGC_NS, "TemporalOperand");
      public static final QName TemporalOperands = new QName(OGC_NS, "TemporalOperands");
      public static final QName TemporalOperandsType = new QName(OGC_NS, "TemporalOperandsType");
      public static final QName TemporalOperator = new QName(OGC_NS, "TemporalOperator");
      public static final QName TemporalOperatorNameType = new QName(OGC_NS, "TemporalOperatorNameType");
      public static final QName TemporalOperatorType = new QName(OGC_NS, "TemporalOperatorType");
      public static final QName TemporalOperators = new QName(OGC_NS, "TemporalOperators");
      public static final QName TemporalOperatorsType = new QName(OGC_NS, "TemporalOperatorsType");
      public static final QName TemporalOpsType = new QName(OGC_NS, "TemporalOpsType");
      public static final QName Temporal_Capabilities = new QName(OGC_NS, "Temporal_Capabilities");
      public static final QName Temporal_CapabilitiesType = new QName(OGC_NS, "Temporal_CapabilitiesType");
      public static final QName Touches = new QName(OGC_NS, "Touches");
      /**
       * Inside Name, the simple name Type used in an expression means this QName, which obscures
       * the nested class OGC.Type; write OGC.Type where the class is meant.
       */
      public static final QName Type = new QName(OGC_NS, "Type");
      public static final QName TypeNamesListType = new QName(OGC_NS, "TypeNamesListType");
      public static final QName TypeNamesType = new QName(OGC_NS, "TypeNamesType");
      public static final QName UnaryLogicOpType = new QName(OGC_NS, "UnaryLogicOpType");
      public static final QName UomIdentifier = new QName(OGC_NS, "UomIdentifier");
      public static final QName UomSymbol = new QName(OGC_NS, "UomSymbol");
      public static final QName UomURI = new QName(OGC_NS, "UomURI");
      public static final QName UpperBoundary = new QName(OGC_NS, "UpperBoundary");
      public static final QName UpperBoundaryType = new QName(OGC_NS, "UpperBoundaryType");
      /**
       * ValueReference points at a property of the object being filtered and stands wherever an
       * operator takes an expression, as Literal and Function do.
       */
      public static final QName ValueReference = new QName(OGC_NS, "ValueReference");
      public static final QName VersionActionTokens = new QName(OGC_NS, "VersionActionTokens");
      public static final QName VersionType = new QName(OGC_NS, "VersionType");
      public static final QName Within = new QName(OGC_NS, "Within");
      /**
       * The local part keeps the leading underscore, like the field. Each QName here takes its
       * local part from the string literal, so renaming a field alone never changes the name
       * written or matched.
       */
      public static final QName _Id = new QName(OGC_NS, "_Id");
      /**
       * Local parts are case-sensitive, so comparisonOps and ComparisonOpsType are unrelated
       * QNames for equals and hashing.
       */
      public static final QName comparisonOps = new QName(OGC_NS, "comparisonOps");
      /**
       * expression is the abstract head that ValueReference, Literal and Function substitute for,
       * so any of the three may appear where an expression is expected.
       */
      public static final QName expression = new QName(OGC_NS, "expression");
      public static final QName extensionOps = new QName(OGC_NS, "extensionOps");
      public static final QName logicOps = new QName(OGC_NS, "logicOps");
      public static final QName spatialOps = new QName(OGC_NS, "spatialOps");
      public static final QName temporalOps = new QName(OGC_NS, "temporalOps");
      /**
       * This QName and the schema type object Type.xpath are separate things: one is a name to
       * compare or write, the other is the bound schema type.
       */
      public static final QName xpath = new QName(OGC_NS, "xpath");
    }

    /**
     * The schema types of filterAll.xsd (FES 2.0), as registered by TLinOGCFilterSchemaTypes.
     */
    public static final class Type {

      /**
       * Type is not instantiable; it only re-exports schema types so they can be reached next to
       * the names in OGC.Name.
       */
      private Type() {
      }

      /**
       * Each field holds the object that the same-named field of TLinOGCFilterSchemaTypes
       * referenced when Type was initialized. The first access to any Type field reads all of them
       * at once. Both classes therefore give the same objects, and == between them holds as long
       * as the source fields are not reassigned.
       */
      public static final TLcdXMLSchemaType AbstractQueryExpressionType = TLinOGCFilterSchemaTypes.AbstractQueryExpressionType;
      public static final TLcdXMLSchemaType AbstractAdhocQueryExpressionType = TLinOGCFilterSchemaTypes.AbstractAdhocQueryExpressionType;
      public static final TLcdXMLSchemaType Id_CapabilitiesType = TLinOGCFilterSchemaTypes.Id_CapabilitiesType;
      public static final TLcdXMLSchemaType SpatialOpsType = TLinOGCFilterSchemaTypes.SpatialOpsType;
      public static final TLcdXMLSchemaType DistanceBufferType = TLinOGCFilterSchemaTypes.DistanceBufferType;
      /**
       * This field and _LogicalOperators carry a leading underscore instead of a Type suffix, and
       * OGC.Name has no QName with either exact local part.
       */
      public static final TLcdXMLSchemaType _Filter_Capabilities = TLinOGCFilterSchemaTypes._Filter_Capabilities;
      public static final TLcdXMLSchemaType ComparisonOperatorType = TLinOGCFilterSchemaTypes.ComparisonOperatorType;
      public static final TLcdXMLSchemaType ExtensionOpsType = TLinOGCFilterSchemaTypes.ExtensionOpsType;
      public static final TLcdXMLSchemaType ComparisonOpsType = TLinOGCFilterSchemaTypes.ComparisonOpsType;
      public static final TLcdXMLSchemaType TemporalOperatorsType = TLinOGCFilterSchemaTypes.TemporalOperatorsType;
      public static final TLcdXMLSchemaType AdditionalOperatorsType = TLinOGCFilterSchemaTypes.AdditionalOperatorsType;
      public static final TLcdXMLSchemaType FunctionType = TLinOGCFilterSchemaTypes.FunctionType;
      public static final TLcdXMLSchemaType AvailableFunctionType = TLinOGCFilterSchemaTypes.AvailableFunctionType;
      public static final TLcdXMLSchemaType SortByType = TLinOGCFilterSchemaTypes.SortByType;
      /**
       * This name and GeometryOperandsType_GeometryOperand join a type name and an element name
       * with an underscore. OGC.Name has no QName for either, so they are reached only through
       * Type.
       */
      public static final TLcdXMLSchemaType TemporalOperandsType_TemporalOperand = TLinOGCFilterSchemaTypes.TemporalOperandsType_TemporalOperand;
      public static final TLcdXMLSchemaType ArgumentsType = TLinOGCFilterSchemaTypes.ArgumentsType;
      public static final TLcdXMLSchemaType Spatial_CapabilitiesType = TLinOGCFilterSchemaTypes.Spatial_CapabilitiesType;
      public static final TLcdXMLSchemaType SortOrderType = TLinOGCFilterSchemaTypes.SortOrderType;
      public static final TLcdXMLSchemaType Scalar_CapabilitiesType = TLinOGCFilterSchemaTypes.Scalar_CapabilitiesType;
      public static final TLcdXMLSchemaType GeometryOperandsType = TLinOGCFilterSchemaTypes.GeometryOperandsType;
      /**
       * Each initializer only reads the other class, so the order of these fields has no effect. A
       * new field here needs the same-named field in TLinOGCFilterSchemaTypes, or it will not
       * compile.
       */
      public static final TLcdXMLSchemaType BinarySpatialOpType = TLinOGCFilterSchemaTypes.BinarySpatialOpType;
      public static final TLcdXMLSchemaType LogicOpsType = TLinOGCFilterSchemaTypes.LogicOpsType;
      public static final TLcdXMLSchemaType UnaryLogicOpType = TLinOGCFilterSchemaTypes.UnaryLogicOpType;
      public static final TLcdXMLSchemaType LiteralType = TLinOGCFilterSchemaTypes.LiteralType;
      public static final TLcdXMLSchemaType BBOXType = TLinOGCFilterSchemaTypes.BBOXType;
      public static final TLcdXMLSchemaType AbstractIdType = TLinOGCFilterSchemaTypes.AbstractIdType;
      public static final TLcdXMLSchemaType ResourceIdType = TLinOGCFilterSchemaTypes.ResourceIdType;
      public static final TLcdXMLSchemaType ResourceIdentifierType = TLinOGCFilterSchemaTypes.ResourceIdentifierType;
      public static final TLcdXMLSchemaType SpatialOperatorType = TLinOGCFilterSchemaTypes.SpatialOperatorType;
      public static final TLcdXMLSchemaType TemporalOperandsType = TLinOGCFilterSchemaTypes.TemporalOperandsType;
      public static final TLcdXMLSchemaType SpatialOperatorsType = TLinOGCFilterSchemaTypes.SpatialOperatorsType;
      public static final TLcdXMLSchemaType PropertyIsLikeType = TLinOGCFilterSchemaTypes.PropertyIsLikeType;
      public static final TLcdXMLSchemaType GeometryOperandsType_GeometryOperand = TLinOGCFilterSchemaTypes.GeometryOperandsType_GeometryOperand;
      /**
       * This is the type of the Conformance element whose content ConformanceMarshaller writes.
       */
      public static final TLcdXMLSchemaType ConformanceType = TLinOGCFilterSchemaTypes.ConformanceType;
      public static final TLcdXMLSchemaType FilterType = TLinOGCFilterSchemaTypes.FilterType;
      public static final TLcdXMLSchemaType Temporal_CapabilitiesType = TLinOGCFilterSchemaTypes.Temporal_CapabilitiesType;
      public static final TLcdXMLSchemaType PropertyIsNullType = TLinOGCFilterSchemaTypes.PropertyIsNullType;
      public static final TLcdXMLSchemaType UpperBoundaryType = TLinOGCFilterSchemaTypes.UpperBoundaryType;
      public static final TLcdXMLSchemaType AvailableFunctionsType = TLinOGCFilterSchemaTypes.AvailableFunctionsType;
      public static final TLcdXMLSchemaType MeasureType = TLinOGCFilterSchemaTypes.MeasureType;
      public static final TLcdXMLSchemaType TemporalOpsType = TLinOGCFilterSchemaTypes.TemporalOpsType;
      public static final TLcdXMLSchemaType SortPropertyType = TLinOGCFilterSchemaTypes.SortPropertyType;
      public static final TLcdXMLSchemaType ExtensionOperatorType = TLinOGCFilterSchemaTypes.ExtensionOperatorType;
      public static final TLcdXMLSchemaType PropertyIsBetweenType = TLinOGCFilterSchemaTypes.PropertyIsBetweenType;
      public static final TLcdXMLSchemaType PropertyIsNilType = TLinOGCFilterSchemaTypes.PropertyIsNilType;
      public static final TLcdXMLSchemaType BinaryTemporalOpType = TLinOGCFilterSchemaTypes.BinaryTemporalOpType;
      public static final TLcdXMLSchemaType xpath = TLinOGCFilterSchemaTypes.xpath;
      public static final TLcdXMLSchemaType ArgumentType = TLinOGCFilterSchemaTypes.ArgumentType;
      public static final TLcdXMLSchemaType ComparisonOperatorsType = TLinOGCFilterSchemaTypes.ComparisonOperatorsType;
      public static final TLcdXMLSchemaType BinaryLogicOpType = TLinOGCFilterSchemaTypes.BinaryLogicOpType;
      public static final TLcdXMLSchemaType LowerBoundaryType = TLinOGCFilterSchemaTypes.LowerBoundaryType;
      public static final TLcdXMLSchemaType TemporalOperatorType = TLinOGCFilterSchemaTypes.TemporalOperatorType;
      public static final TLcdXMLSchemaType Extended_CapabilitiesType = TLinOGCFilterSchemaTypes.Extended_CapabilitiesType;
      public static final TLcdXMLSchemaType _LogicalOperators = TLinOGCFilterSchemaTypes._LogicalOperators;
      /**
       * Like several other operator types here, its name also appears in the data type list of
       * TLinFilterDataModelTransformationFactory. That list looks up data model types by name, and
       * those are objects distinct from these schema types.
       */
      public static final TLcdXMLSchemaType BinaryComparisonOpType = TLinOGCFilterSchemaTypes.BinaryComparisonOpType;
    }
  }
}
