/*
 * Collects the identifiers of one XML filter schema into a holder that cannot be instantiated,
 * grouped under OGC into four nested holders. Elem re-exports schema element objects from
 * OgcFilterElements, and Type re-exports schema type objects plus the shared type set from
 * TLinOGCFilterSchemaTypes. Name builds javax.xml.namespace.QName keys, and Enum holds the literal
 * strings of enumerated values. Nothing is computed beyond the aliasing and QName construction
 * done during class initialization, so there is no required call order. Each nested holder
 * initializes on its own, the first time one of its non-constant fields is read.
 */
package com.luciad.internal.ogc.filterSuper.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElement;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;

import java.util.HashSet;

import javax.xml.namespace.QName;

/**
 * Constants of the OGC FES Super schema: elements, types, names and enumeration values.
 */
public final class TLinOGCFilterConstants {

  /**
   * A compile-time constant, so the compiler copies the literal into every class that reads it,
   * and callers must be recompiled after a change. Name.OGC_NS holds the same literal, and
   * constant strings are interned, so the two fields compare equal even with ==. The QNames in
   * Name spell the literal out again rather than referring to this field, so a namespace change
   * has to be repeated in each of them.
   */
  public static final String OGC_NS = "http://www.opengis.net/fes/super";

  /**
   * Private, and the class is final, so the type only holds static members. The nested OGC, Elem,
   * Type, Name and Enum holders follow the same pattern, each with its own private constructor and
   * the final modifier.
   */
  private TLinOGCFilterConstants() {
    // prevent instantiation;
  }

  /**
   * Constants for the OGC filter namespace.
   */
  public static final class OGC {

    /**
     * OGC declares no fields of its own and only groups the four holders. Naming OGC therefore
     * initializes none of them, because Java initializes each nested class separately.
     */
    private OGC() {}

    /**
     * Schema element constants.
     */
    public static final class Elem {

      /**
       * Elem is initialized the first time any of its fields is read, and at that moment it reads
       * every listed field of OgcFilterElements. None of these fields is a compile-time constant,
       * because their type is not String or primitive, so every access goes through this class at
       * run time and is not inlined.
       */
      private Elem() {}

      /**
       * Each Elem field copies the reference held by the same-named field of OgcFilterElements
       * when Elem initializes, and creates no new element object. The lower-case local name
       * matches Name.spatialOps, and QName comparison is case-sensitive, so a name written
       * SpatialOps would not match.
       */
      public static final TLcdXMLSchemaElement _spatialOps = OgcFilterElements._spatialOps;

      /**
       * The element has two counterparts in Name: the element name AbstractSortingClause and the
       * type name AbstractSortingClauseType. The type name also exists in Type as a schema type
       * object.
       */
      public static final TLcdXMLSchemaElement _AbstractSortingClause = OgcFilterElements._AbstractSortingClause;

      /**
       * Single-part entries add one leading underscore to a Name local name. _BBOX pairs with
       * Name.BBOX, whose local part is BBOX, and the string value of
       * Enum.SpatialOperatorNameType_0_BBOX is also BBOX.
       */
      public static final TLcdXMLSchemaElement _BBOX = OgcFilterElements._BBOX;

      /**
       * Kept apart from the temporal entries _TOverlaps and _OverlappedBy by their distinct local
       * names Overlaps, TOverlaps and OverlappedBy, so a lookup by local name keeps spatial and
       * temporal operators separate.
       */
      public static final TLcdXMLSchemaElement _Overlaps = OgcFilterElements._Overlaps;

      /**
       * Lower-case, like _spatialOps, _comparisonOps, _temporalOps and _extensionOps. The
       * capitalised LogicOpsType is a separate entry in Name and Type, so callers must use the
       * casing that matches the kind of name they need.
       */
      public static final TLcdXMLSchemaElement _logicOps = OgcFilterElements._logicOps;

      public static final TLcdXMLSchemaElement _comparisonOps = OgcFilterElements._comparisonOps;

      /**
       * Its counterpart string is Enum.ComparisonOperatorNameType_0_PROPERTY_IS_NOT_EQUAL_TO,
       * whose value equals the local part of Name.PropertyIsNotEqualTo.
       */
      public static final TLcdXMLSchemaElement _PropertyIsNotEqualTo = OgcFilterElements._PropertyIsNotEqualTo;

      /**
       * A different entry from _PropertyIsNull. The local names differ only in the last letters
       * (Nil and Null), so code that picks one by string must compare the whole name.
       */
      public static final TLcdXMLSchemaElement _PropertyIsNil = OgcFilterElements._PropertyIsNil;

      /**
       * Entries without a leading underscore have two parts joined by an underscore. The part
       * after it matches a Name local name, here Name.AdditionalOperators, and the part before it
       * matches a Type constant, here Type.Extended_CapabilitiesType.
       */
      public static final TLcdXMLSchemaElement Extended_CapabilitiesType_AdditionalOperators = OgcFilterElements.Extended_CapabilitiesType_AdditionalOperators;

      /**
       * Two underscores, because one underscore is added in front of a local name that already
       * starts with one: Name._Id has the local part _Id.
       */
      public static final TLcdXMLSchemaElement __Id = OgcFilterElements.__Id;

      /**
       * The spatial equality element. Temporal equality is the separate _TEquals, and its local
       * name carries a leading T.
       */
      public static final TLcdXMLSchemaElement _Equals = OgcFilterElements._Equals;

      /**
       * Type holds a constant with exactly this name, so code outside these holders must write
       * Elem or Type in front of it to say which kind of object it means.
       */
      public static final TLcdXMLSchemaElement TemporalOperandsType_TemporalOperand = OgcFilterElements.TemporalOperandsType_TemporalOperand;

      /**
       * Lower-case, matching Name.expression. No Type entry is named after it.
       */
      public static final TLcdXMLSchemaElement _expression = OgcFilterElements._expression;

      /**
       * Paired with Name.Literal for the element and with Name.LiteralType and Type.LiteralType
       * for its schema type.
       */
      public static final TLcdXMLSchemaElement _Literal = OgcFilterElements._Literal;

      public static final TLcdXMLSchemaElement _ValueReference = OgcFilterElements._ValueReference;

      /**
       * Entries starting with _Filter_Capabilities_ use the two-part pattern, with the
       * _Filter_Capabilities entry as the first part. The rest, Id_Capabilities, matches
       * Name.Id_Capabilities, and Type.Id_CapabilitiesType is the matching type object.
       */
      public static final TLcdXMLSchemaElement _Filter_Capabilities_Id_Capabilities = OgcFilterElements._Filter_Capabilities_Id_Capabilities;

      public static final TLcdXMLSchemaElement _PropertyIsLessThanOrEqualTo = OgcFilterElements._PropertyIsLessThanOrEqualTo;

      /**
       * The Null counterpart of _PropertyIsNil. Enum holds both values, PropertyIsNull and
       * PropertyIsNil, as separate strings.
       */
      public static final TLcdXMLSchemaElement _PropertyIsNull = OgcFilterElements._PropertyIsNull;

      public static final TLcdXMLSchemaElement _PropertyIsLike = OgcFilterElements._PropertyIsLike;

      public static final TLcdXMLSchemaElement _Intersects = OgcFilterElements._Intersects;

      /**
       * The remainder, Spatial_Capabilities, matches Name.Spatial_Capabilities. Its type
       * counterpart in both Name and Type is Spatial_CapabilitiesType.
       */
      public static final TLcdXMLSchemaElement _Filter_Capabilities_Spatial_Capabilities = OgcFilterElements._Filter_Capabilities_Spatial_Capabilities;

      /**
       * The upper half of a pair with PropertyIsBetweenType_LowerBoundary. Its local name matches
       * Name.UpperBoundary, and Type.UpperBoundaryType is the matching type object.
       */
      public static final TLcdXMLSchemaElement PropertyIsBetweenType_UpperBoundary = OgcFilterElements.PropertyIsBetweenType_UpperBoundary;

      public static final TLcdXMLSchemaElement _temporalOps = OgcFilterElements._temporalOps;

      /**
       * The temporal equality element, distinct from the spatial _Equals. The string value of
       * Enum.TemporalOperatorNameType_0_T_EQUALS is TEquals.
       */
      public static final TLcdXMLSchemaElement _TEquals = OgcFilterElements._TEquals;

      public static final TLcdXMLSchemaElement _Filter_Capabilities_Conformance = OgcFilterElements._Filter_Capabilities_Conformance;

      public static final TLcdXMLSchemaElement _After = OgcFilterElements._After;

      public static final TLcdXMLSchemaElement _And = OgcFilterElements._And;

      /**
       * The second part matches Name.Type, a QName whose local part is capitalised Type. It is not
       * Name.type_unqual, which is lower-case and has no namespace.
       */
      public static final TLcdXMLSchemaElement ArgumentType_Type = OgcFilterElements.ArgumentType_Type;

      public static final TLcdXMLSchemaElement Temporal_CapabilitiesType_TemporalOperators = OgcFilterElements.Temporal_CapabilitiesType_TemporalOperators;

      /**
       * The second part matches Name.SortOrder. Enum spells the SortOrderType values in upper
       * case: ASC and DESC.
       */
      public static final TLcdXMLSchemaElement SortPropertyType_SortOrder = OgcFilterElements.SortPropertyType_SortOrder;

      public static final TLcdXMLSchemaElement _OverlappedBy = OgcFilterElements._OverlappedBy;

      public static final TLcdXMLSchemaElement _PropertyIsEqualTo = OgcFilterElements._PropertyIsEqualTo;

      public static final TLcdXMLSchemaElement _AnyInteracts = OgcFilterElements._AnyInteracts;

      public static final TLcdXMLSchemaElement _AbstractProjectionClause = OgcFilterElements._AbstractProjectionClause;

      public static final TLcdXMLSchemaElement _Within = OgcFilterElements._Within;

      public static final TLcdXMLSchemaElement _SortBy = OgcFilterElements._SortBy;

      public static final TLcdXMLSchemaElement _PropertyIsLessThan = OgcFilterElements._PropertyIsLessThan;

      /**
       * Type holds a field with this same underscore-led name, although most Type entries end in
       * Type. Both share the local name of Name.LogicalOperators.
       */
      public static final TLcdXMLSchemaElement _LogicalOperators = OgcFilterElements._LogicalOperators;

      public static final TLcdXMLSchemaElement _Begins = OgcFilterElements._Begins;

      public static final TLcdXMLSchemaElement _ResourceId = OgcFilterElements._ResourceId;

      public static final TLcdXMLSchemaElement _Contains = OgcFilterElements._Contains;

      public static final TLcdXMLSchemaElement _PropertyIsGreaterThan = OgcFilterElements._PropertyIsGreaterThan;

      public static final TLcdXMLSchemaElement _During = OgcFilterElements._During;

      public static final TLcdXMLSchemaElement _Meets = OgcFilterElements._Meets;

      public static final TLcdXMLSchemaElement _AbstractQueryExpression = OgcFilterElements._AbstractQueryExpression;

      public static final TLcdXMLSchemaElement _AbstractAdhocQueryExpression = OgcFilterElements._AbstractAdhocQueryExpression;

      public static final TLcdXMLSchemaElement _TContains = OgcFilterElements._TContains;

      public static final TLcdXMLSchemaElement _BegunBy = OgcFilterElements._BegunBy;

      /**
       * Matches Name.SortProperty. Type holds the owner SortByType and the separate
       * SortPropertyType.
       */
      public static final TLcdXMLSchemaElement SortByType_SortProperty = OgcFilterElements.SortByType_SortProperty;

      public static final TLcdXMLSchemaElement _Touches = OgcFilterElements._Touches;

      /**
       * The second part matches Name.Distance, and the first part matches Type.DistanceBufferType
       * and Name.DistanceBufferType.
       */
      public static final TLcdXMLSchemaElement DistanceBufferType_Distance = OgcFilterElements.DistanceBufferType_Distance;

      public static final TLcdXMLSchemaElement _Filter_Capabilities_Temporal_Capabilities = OgcFilterElements._Filter_Capabilities_Temporal_Capabilities;

      public static final TLcdXMLSchemaElement _Filter_Capabilities_Scalar_Capabilities = OgcFilterElements._Filter_Capabilities_Scalar_Capabilities;

      public static final TLcdXMLSchemaElement AvailableFunctionType_Returns = OgcFilterElements.AvailableFunctionType_Returns;

      public static final TLcdXMLSchemaElement ArgumentsType_Argument = OgcFilterElements.ArgumentsType_Argument;

      public static final TLcdXMLSchemaElement _AbstractSelectionClause = OgcFilterElements._AbstractSelectionClause;

      /**
       * The element behind Name.Filter. Its schema type is Type.FilterType, whose QName is
       * Name.FilterType.
       */
      public static final TLcdXMLSchemaElement _Filter = OgcFilterElements._Filter;

      public static final TLcdXMLSchemaElement TemporalOperatorType_TemporalOperands = OgcFilterElements.TemporalOperatorType_TemporalOperands;

      public static final TLcdXMLSchemaElement _extensionOps = OgcFilterElements._extensionOps;

      public static final TLcdXMLSchemaElement _Or = OgcFilterElements._Or;

      public static final TLcdXMLSchemaElement _Function = OgcFilterElements._Function;

      public static final TLcdXMLSchemaElement SpatialOperatorType_GeometryOperands = OgcFilterElements.SpatialOperatorType_GeometryOperands;

      public static final TLcdXMLSchemaElement Scalar_CapabilitiesType_ComparisonOperators = OgcFilterElements.Scalar_CapabilitiesType_ComparisonOperators;

      public static final TLcdXMLSchemaElement _Ends = OgcFilterElements._Ends;

      public static final TLcdXMLSchemaElement _TOverlaps = OgcFilterElements._TOverlaps;

      public static final TLcdXMLSchemaElement _Beyond = OgcFilterElements._Beyond;

      public static final TLcdXMLSchemaElement Temporal_CapabilitiesType_TemporalOperands = OgcFilterElements.Temporal_CapabilitiesType_TemporalOperands;

      public static final TLcdXMLSchemaElement Id_CapabilitiesType_ResourceIdentifier = OgcFilterElements.Id_CapabilitiesType_ResourceIdentifier;

      public static final TLcdXMLSchemaElement _PropertyIsGreaterThanOrEqualTo = OgcFilterElements._PropertyIsGreaterThanOrEqualTo;

      public static final TLcdXMLSchemaElement Spatial_CapabilitiesType_GeometryOperands = OgcFilterElements.Spatial_CapabilitiesType_GeometryOperands;

      /**
       * Type holds a field with exactly this name, so Elem._Filter_Capabilities and
       * Type._Filter_Capabilities refer to objects of different classes. The QName for both is
       * Name.Filter_Capabilities.
       */
      public static final TLcdXMLSchemaElement _Filter_Capabilities = OgcFilterElements._Filter_Capabilities;

      public static final TLcdXMLSchemaElement _Filter_Capabilities_Functions = OgcFilterElements._Filter_Capabilities_Functions;

      public static final TLcdXMLSchemaElement TemporalOperatorsType_TemporalOperator = OgcFilterElements.TemporalOperatorsType_TemporalOperator;

      public static final TLcdXMLSchemaElement ConformanceType_Constraint = OgcFilterElements.ConformanceType_Constraint;

      public static final TLcdXMLSchemaElement AvailableFunctionType_Arguments = OgcFilterElements.AvailableFunctionType_Arguments;

      public static final TLcdXMLSchemaElement _Crosses = OgcFilterElements._Crosses;

      public static final TLcdXMLSchemaElement SpatialOperatorsType_SpatialOperator = OgcFilterElements.SpatialOperatorsType_SpatialOperator;

      public static final TLcdXMLSchemaElement _Filter_Capabilities_Extended_Capabilities = OgcFilterElements._Filter_Capabilities_Extended_Capabilities;

      public static final TLcdXMLSchemaElement AvailableFunctionsType_Function = OgcFilterElements.AvailableFunctionsType_Function;

      public static final TLcdXMLSchemaElement _EndedBy = OgcFilterElements._EndedBy;

      public static final TLcdXMLSchemaElement _Before = OgcFilterElements._Before;

      public static final TLcdXMLSchemaElement _MetBy = OgcFilterElements._MetBy;

      public static final TLcdXMLSchemaElement ComparisonOperatorsType_ComparisonOperator = OgcFilterElements.ComparisonOperatorsType_ComparisonOperator;

      public static final TLcdXMLSchemaElement _PropertyIsBetween = OgcFilterElements._PropertyIsBetween;

      public static final TLcdXMLSchemaElement AdditionalOperatorsType_Operator = OgcFilterElements.AdditionalOperatorsType_Operator;

      public static final TLcdXMLSchemaElement _Not = OgcFilterElements._Not;

      public static final TLcdXMLSchemaElement Spatial_CapabilitiesType_SpatialOperators = OgcFilterElements.Spatial_CapabilitiesType_SpatialOperators;

      public static final TLcdXMLSchemaElement GeometryOperandsType_GeometryOperand = OgcFilterElements.GeometryOperandsType_GeometryOperand;

      public static final TLcdXMLSchemaElement _Disjoint = OgcFilterElements._Disjoint;

      /**
       * The Enum field name splits the value as D_WITHIN, but the value itself is DWithin, the
       * same as the local part of Name.DWithin.
       */
      public static final TLcdXMLSchemaElement _DWithin = OgcFilterElements._DWithin;

      /**
       * The lower half of the pair begun by PropertyIsBetweenType_UpperBoundary. Its local name
       * matches Name.LowerBoundary.
       */
      public static final TLcdXMLSchemaElement PropertyIsBetweenType_LowerBoundary = OgcFilterElements.PropertyIsBetweenType_LowerBoundary;

    }

    /**
     * Schema type constants.
     */
    public static final class Type {

      /**
       * Initialized on first read of any of its fields, which reads every listed field of
       * TLinOGCFilterSchemaTypes at that moment.
       */
      private Type() {}

      /**
       * Assigns the reference and makes no copy, so Type.SchemaTypes and
       * TLinOGCFilterSchemaTypes.SchemaTypes name the same HashSet. An add or remove through
       * either name is seen through both. final fixes only the reference, not the contents of the
       * set, and the declared type is the concrete HashSet, not Set.
       */
      public static final HashSet<TLcdXMLSchemaType> SchemaTypes = TLinOGCFilterSchemaTypes.SchemaTypes;

      /**
       * The type counterpart of Elem._AbstractQueryExpression. Its QName is
       * Name.AbstractQueryExpressionType.
       */
      public static final TLcdXMLSchemaType AbstractQueryExpressionType = TLinOGCFilterSchemaTypes.AbstractQueryExpressionType;

      public static final TLcdXMLSchemaType SpatialOpsType = TLinOGCFilterSchemaTypes.SpatialOpsType;

      public static final TLcdXMLSchemaType BinarySpatialOpType = TLinOGCFilterSchemaTypes.BinarySpatialOpType;

      public static final TLcdXMLSchemaType VersionType = TLinOGCFilterSchemaTypes.VersionType;

      public static final TLcdXMLSchemaType AbstractIdType = TLinOGCFilterSchemaTypes.AbstractIdType;

      public static final TLcdXMLSchemaType AbstractAdhocQueryExpressionType = TLinOGCFilterSchemaTypes.AbstractAdhocQueryExpressionType;

      /**
       * There are three temporal name types: this unsuffixed one, _0 and _1. Enum prefixes its
       * temporal strings with TemporalOperatorNameType_0, and Name holds a QName only for the
       * unsuffixed form.
       */
      public static final TLcdXMLSchemaType TemporalOperatorNameType = TLinOGCFilterSchemaTypes.TemporalOperatorNameType;

      public static final TLcdXMLSchemaType Id_CapabilitiesType = TLinOGCFilterSchemaTypes.Id_CapabilitiesType;

      public static final TLcdXMLSchemaType FunctionType = TLinOGCFilterSchemaTypes.FunctionType;

      /**
       * The _1 sibling of ComparisonOperatorNameType_0. Name holds no QName for either suffixed
       * form, only for ComparisonOperatorNameType.
       */
      public static final TLcdXMLSchemaType ComparisonOperatorNameType_1 = TLinOGCFilterSchemaTypes.ComparisonOperatorNameType_1;

      public static final TLcdXMLSchemaType AbstractSortingClauseType = TLinOGCFilterSchemaTypes.AbstractSortingClauseType;

      /**
       * The ten comparison strings in Enum carry this type's name as their prefix, for example
       * ComparisonOperatorNameType_0_PROPERTY_IS_LIKE.
       */
      public static final TLcdXMLSchemaType ComparisonOperatorNameType_0 = TLinOGCFilterSchemaTypes.ComparisonOperatorNameType_0;

      public static final TLcdXMLSchemaType AbstractProjectionClauseType = TLinOGCFilterSchemaTypes.AbstractProjectionClauseType;

      public static final TLcdXMLSchemaType ComparisonOperatorType = TLinOGCFilterSchemaTypes.ComparisonOperatorType;

      public static final TLcdXMLSchemaType TemporalOperatorsType = TLinOGCFilterSchemaTypes.TemporalOperatorsType;

      /**
       * The unsuffixed spatial name type and the only one of the three spatial variants with a
       * QName in Name. The _0 and _1 variants appear only here.
       */
      public static final TLcdXMLSchemaType SpatialOperatorNameType = TLinOGCFilterSchemaTypes.SpatialOperatorNameType;

      public static final TLcdXMLSchemaType ExtensionOpsType = TLinOGCFilterSchemaTypes.ExtensionOpsType;

      public static final TLcdXMLSchemaType GeometryOperandsType = TLinOGCFilterSchemaTypes.GeometryOperandsType;

      public static final TLcdXMLSchemaType ArgumentsType = TLinOGCFilterSchemaTypes.ArgumentsType;

      public static final TLcdXMLSchemaType BBOXType = TLinOGCFilterSchemaTypes.BBOXType;

      /**
       * Matches Name.SchemaElement. Elem has no entry with this name.
       */
      public static final TLcdXMLSchemaType SchemaElement = TLinOGCFilterSchemaTypes.SchemaElement;

      public static final TLcdXMLSchemaType LogicOpsType = TLinOGCFilterSchemaTypes.LogicOpsType;

      public static final TLcdXMLSchemaType BinaryLogicOpType = TLinOGCFilterSchemaTypes.BinaryLogicOpType;

      public static final TLcdXMLSchemaType TemporalOperandsType = TLinOGCFilterSchemaTypes.TemporalOperandsType;

      /**
       * The eleven spatial strings in Enum carry this name as their prefix, for example
       * SpatialOperatorNameType_0_DWITHIN... rather SpatialOperatorNameType_0_D_WITHIN.
       */
      public static final TLcdXMLSchemaType SpatialOperatorNameType_0 = TLinOGCFilterSchemaTypes.SpatialOperatorNameType_0;

      public static final TLcdXMLSchemaType ResourceIdentifierType = TLinOGCFilterSchemaTypes.ResourceIdentifierType;

      public static final TLcdXMLSchemaType Spatial_CapabilitiesType = TLinOGCFilterSchemaTypes.Spatial_CapabilitiesType;

      public static final TLcdXMLSchemaType UnaryLogicOpType = TLinOGCFilterSchemaTypes.UnaryLogicOpType;

      /**
       * The type whose two values appear in Enum as SortOrderType_ASC and SortOrderType_DESC.
       */
      public static final TLcdXMLSchemaType SortOrderType = TLinOGCFilterSchemaTypes.SortOrderType;

      public static final TLcdXMLSchemaType SpatialOperatorNameType_1 = TLinOGCFilterSchemaTypes.SpatialOperatorNameType_1;

      public static final TLcdXMLSchemaType SpatialOperatorType = TLinOGCFilterSchemaTypes.SpatialOperatorType;

      public static final TLcdXMLSchemaType LiteralType = TLinOGCFilterSchemaTypes.LiteralType;

      public static final TLcdXMLSchemaType MeasureType = TLinOGCFilterSchemaTypes.MeasureType;

      public static final TLcdXMLSchemaType ComparisonOpsType = TLinOGCFilterSchemaTypes.ComparisonOpsType;

      public static final TLcdXMLSchemaType ConformanceType = TLinOGCFilterSchemaTypes.ConformanceType;

      public static final TLcdXMLSchemaType ResourceIdType = TLinOGCFilterSchemaTypes.ResourceIdType;

      public static final TLcdXMLSchemaType PropertyIsLikeType = TLinOGCFilterSchemaTypes.PropertyIsLikeType;

      public static final TLcdXMLSchemaType AvailableFunctionType = TLinOGCFilterSchemaTypes.AvailableFunctionType;

      public static final TLcdXMLSchemaType TypeNamesType = TLinOGCFilterSchemaTypes.TypeNamesType;

      public static final TLcdXMLSchemaType Scalar_CapabilitiesType = TLinOGCFilterSchemaTypes.Scalar_CapabilitiesType;

      public static final TLcdXMLSchemaType PropertyIsBetweenType = TLinOGCFilterSchemaTypes.PropertyIsBetweenType;

      public static final TLcdXMLSchemaType AbstractSelectionClauseType = TLinOGCFilterSchemaTypes.AbstractSelectionClauseType;

      /**
       * One of three Uom entries, with UomSymbol and UomURI. None of them ends in Type, and each
       * has a same-named QName in Name.
       */
      public static final TLcdXMLSchemaType UomIdentifier = TLinOGCFilterSchemaTypes.UomIdentifier;

      public static final TLcdXMLSchemaType PropertyIsNilType = TLinOGCFilterSchemaTypes.PropertyIsNilType;

      public static final TLcdXMLSchemaType PropertyIsNullType = TLinOGCFilterSchemaTypes.PropertyIsNullType;

      /**
       * The _1 variant of the temporal name type. Enum and Name refer to _0 and to the unsuffixed
       * form, not to this one.
       */
      public static final TLcdXMLSchemaType TemporalOperatorNameType_1 = TLinOGCFilterSchemaTypes.TemporalOperatorNameType_1;

      public static final TLcdXMLSchemaType TemporalOpsType = TLinOGCFilterSchemaTypes.TemporalOpsType;

      public static final TLcdXMLSchemaType FilterType = TLinOGCFilterSchemaTypes.FilterType;

      public static final TLcdXMLSchemaType SortPropertyType = TLinOGCFilterSchemaTypes.SortPropertyType;

      /**
       * The prefix of the thirteen temporal strings in Enum, such as
       * TemporalOperatorNameType_0_AFTER.
       */
      public static final TLcdXMLSchemaType TemporalOperatorNameType_0 = TLinOGCFilterSchemaTypes.TemporalOperatorNameType_0;

      public static final TLcdXMLSchemaType SpatialOperatorsType = TLinOGCFilterSchemaTypes.SpatialOperatorsType;

      /**
       * The type whose three values appear in Enum as MatchActionType_ALL, _ANY and _ONE. The
       * values use mixed case, such as All.
       */
      public static final TLcdXMLSchemaType MatchActionType = TLinOGCFilterSchemaTypes.MatchActionType;

      /**
       * Starts with an underscore and lacks the Type suffix. It shares its name with
       * Elem._LogicalOperators, and Name.LogicalOperators supplies the QName.
       */
      public static final TLcdXMLSchemaType _LogicalOperators = TLinOGCFilterSchemaTypes._LogicalOperators;

      public static final TLcdXMLSchemaType UomSymbol = TLinOGCFilterSchemaTypes.UomSymbol;

      public static final TLcdXMLSchemaType UomURI = TLinOGCFilterSchemaTypes.UomURI;

      public static final TLcdXMLSchemaType Temporal_CapabilitiesType = TLinOGCFilterSchemaTypes.Temporal_CapabilitiesType;

      /**
       * The type whose five upper-case values appear in Enum under the VersionActionTokens_
       * prefix.
       */
      public static final TLcdXMLSchemaType VersionActionTokens = TLinOGCFilterSchemaTypes.VersionActionTokens;

      /**
       * Same name as the Elem entry. Writing Type._Filter_Capabilities or
       * Elem._Filter_Capabilities selects the type object or the element object.
       */
      public static final TLcdXMLSchemaType _Filter_Capabilities = TLinOGCFilterSchemaTypes._Filter_Capabilities;

      public static final TLcdXMLSchemaType TypeNamesListType = TLinOGCFilterSchemaTypes.TypeNamesListType;

      public static final TLcdXMLSchemaType AvailableFunctionsType = TLinOGCFilterSchemaTypes.AvailableFunctionsType;

      /**
       * Shares its full name with the Elem entry, and its second part matches
       * Name.TemporalOperand.
       */
      public static final TLcdXMLSchemaType TemporalOperandsType_TemporalOperand = TLinOGCFilterSchemaTypes.TemporalOperandsType_TemporalOperand;

      public static final TLcdXMLSchemaType SortByType = TLinOGCFilterSchemaTypes.SortByType;

      public static final TLcdXMLSchemaType ExtensionOperatorType = TLinOGCFilterSchemaTypes.ExtensionOperatorType;

      public static final TLcdXMLSchemaType TemporalOperatorType = TLinOGCFilterSchemaTypes.TemporalOperatorType;

      public static final TLcdXMLSchemaType BinaryComparisonOpType = TLinOGCFilterSchemaTypes.BinaryComparisonOpType;

      public static final TLcdXMLSchemaType AdditionalOperatorsType = TLinOGCFilterSchemaTypes.AdditionalOperatorsType;

      public static final TLcdXMLSchemaType ComparisonOperatorsType = TLinOGCFilterSchemaTypes.ComparisonOperatorsType;

      public static final TLcdXMLSchemaType AliasesType = TLinOGCFilterSchemaTypes.AliasesType;

      public static final TLcdXMLSchemaType Extended_CapabilitiesType = TLinOGCFilterSchemaTypes.Extended_CapabilitiesType;

      public static final TLcdXMLSchemaType BinaryTemporalOpType = TLinOGCFilterSchemaTypes.BinaryTemporalOpType;

      public static final TLcdXMLSchemaType UpperBoundaryType = TLinOGCFilterSchemaTypes.UpperBoundaryType;

      public static final TLcdXMLSchemaType LowerBoundaryType = TLinOGCFilterSchemaTypes.LowerBoundaryType;

      public static final TLcdXMLSchemaType DistanceBufferType = TLinOGCFilterSchemaTypes.DistanceBufferType;

      public static final TLcdXMLSchemaType ArgumentType = TLinOGCFilterSchemaTypes.ArgumentType;

      public static final TLcdXMLSchemaType ComparisonOperatorNameType = TLinOGCFilterSchemaTypes.ComparisonOperatorNameType;

      /**
       * Shares its full name with the Elem entry, and its second part matches
       * Name.GeometryOperand.
       */
      public static final TLcdXMLSchemaType GeometryOperandsType_GeometryOperand = TLinOGCFilterSchemaTypes.GeometryOperandsType_GeometryOperand;

    }

    /**
     * Qualified name constants.
     */
    public static final class Name {

      /**
       * The first read of any non-constant field constructs every QName below at once. QName
       * instances are immutable, so callers cannot alter these shared statics.
       */
      private Name() {}

      /**
       * Same literal as the outer OGC_NS, and also a compile-time constant. Both are interned, so
       * the two fields refer to one String object.
       */
      public static final String OGC_NS = "http://www.opengis.net/fes/super";

      /**
       * Each namespaced entry here uses the literal of OGC_NS and no prefix. QName.equals compares
       * only the namespace URI and local part, so a name read with any prefix, such as
       * fes:TContains, equals this constant. toString renders it as the namespace in braces
       * followed by TContains.
       */
      public static final QName TContains = new QName("http://www.opengis.net/fes/super", "TContains");
      public static final QName AdditionalOperators = new QName("http://www.opengis.net/fes/super", "AdditionalOperators");
      /**
       * The _unqual entries pass null as the namespace, which QName treats as no namespace. They
       * therefore equal only names that have no namespace and never a namespaced entry, even where
       * the local parts coincide.
       */
      public static final QName matchCase_unqual = new QName(null, "matchCase");
      public static final QName SortOrder = new QName("http://www.opengis.net/fes/super", "SortOrder");
      /**
       * Paired with startDate_unqual. Both have no namespace and are compared by local part alone.
       */
      public static final QName endDate_unqual = new QName(null, "endDate");
      public static final QName TemporalOperands = new QName("http://www.opengis.net/fes/super", "TemporalOperands");
      public static final QName AbstractProjectionClauseType = new QName("http://www.opengis.net/fes/super", "AbstractProjectionClauseType");
      public static final QName FilterPredicates = new QName("http://www.opengis.net/fes/super", "FilterPredicates");
      public static final QName AbstractSelectionClause = new QName("http://www.opengis.net/fes/super", "AbstractSelectionClause");
      public static final QName AnyInteracts = new QName("http://www.opengis.net/fes/super", "AnyInteracts");
      /**
       * The local part is lower-case type with no namespace, so it differs from Name.Type both in
       * case and in namespace. For example, new QName(OGC_NS, "type") equals neither of them.
       */
      public static final QName type_unqual = new QName(null, "type");
      /**
       * Paired with previousRid_unqual. Both have no namespace.
       */
      public static final QName rid_unqual = new QName(null, "rid");
      public static final QName EndedBy = new QName("http://www.opengis.net/fes/super", "EndedBy");
      public static final QName AbstractIdType = new QName("http://www.opengis.net/fes/super", "AbstractIdType");
      public static final QName logicOps = new QName("http://www.opengis.net/fes/super", "logicOps");
      /**
       * Has no namespace and differs from UomIdentifier, UomSymbol and UomURI, which are
       * namespaced type names.
       */
      public static final QName uom_unqual = new QName(null, "uom");
      /**
       * Each comparison string in Enum equals the local part of a constant here. For example, new
       * QName(OGC_NS, Enum.ComparisonOperatorNameType_0_PROPERTY_IS_LESS_THAN) equals this field.
       */
      public static final QName PropertyIsLessThan = new QName("http://www.opengis.net/fes/super", "PropertyIsLessThan");
      public static final QName Within = new QName("http://www.opengis.net/fes/super", "Within");
      public static final QName LowerBoundaryType = new QName("http://www.opengis.net/fes/super", "LowerBoundaryType");
      public static final QName Filter = new QName("http://www.opengis.net/fes/super", "Filter");
      public static final QName TemporalOperators = new QName("http://www.opengis.net/fes/super", "TemporalOperators");
      public static final QName AbstractAdhocQueryExpression = new QName("http://www.opengis.net/fes/super", "AbstractAdhocQueryExpression");
      public static final QName Spatial_CapabilitiesType = new QName("http://www.opengis.net/fes/super", "Spatial_CapabilitiesType");
      public static final QName UnaryLogicOpType = new QName("http://www.opengis.net/fes/super", "UnaryLogicOpType");
      public static final QName GeometryOperand = new QName("http://www.opengis.net/fes/super", "GeometryOperand");
      public static final QName Equals = new QName("http://www.opengis.net/fes/super", "Equals");
      public static final QName AdditionalOperatorsType = new QName("http://www.opengis.net/fes/super", "AdditionalOperatorsType");
      public static final QName During = new QName("http://www.opengis.net/fes/super", "During");
      public static final QName VersionActionTokens = new QName("http://www.opengis.net/fes/super", "VersionActionTokens");
      public static final QName MeasureType = new QName("http://www.opengis.net/fes/super", "MeasureType");
      public static final QName extensionOps = new QName("http://www.opengis.net/fes/super", "extensionOps");
      public static final QName Temporal_Capabilities = new QName("http://www.opengis.net/fes/super", "Temporal_Capabilities");
      public static final QName AbstractSortingClause = new QName("http://www.opengis.net/fes/super", "AbstractSortingClause");
      public static final QName Argument = new QName("http://www.opengis.net/fes/super", "Argument");
      /**
       * Has no namespace and no namespaced entry with the same local part.
       */
      public static final QName handle_unqual = new QName(null, "handle");
      public static final QName AvailableFunctionsType = new QName("http://www.opengis.net/fes/super", "AvailableFunctionsType");
      public static final QName Before = new QName("http://www.opengis.net/fes/super", "Before");
      /**
       * Has no namespace, lower-case version. It is distinct from VersionType, which is namespaced
       * and capitalised.
       */
      public static final QName version_unqual = new QName(null, "version");
      public static final QName Operator = new QName("http://www.opengis.net/fes/super", "Operator");
      public static final QName TemporalOperator = new QName("http://www.opengis.net/fes/super", "TemporalOperator");
      public static final QName ComparisonOperator = new QName("http://www.opengis.net/fes/super", "ComparisonOperator");
      public static final QName ConformanceType = new QName("http://www.opengis.net/fes/super", "ConformanceType");
      public static final QName GeometryOperandsType = new QName("http://www.opengis.net/fes/super", "GeometryOperandsType");
      /**
       * The local part starts with an underscore, which is why the matching Elem field is __Id.
       */
      public static final QName _Id = new QName("http://www.opengis.net/fes/super", "_Id");
      public static final QName ArgumentsType = new QName("http://www.opengis.net/fes/super", "ArgumentsType");
      public static final QName Spatial_Capabilities = new QName("http://www.opengis.net/fes/super", "Spatial_Capabilities");
      /**
       * Has no namespace. It is unrelated by equality to PropertyIsNil, which is namespaced.
       */
      public static final QName nilReason_unqual = new QName(null, "nilReason");
      public static final QName Function = new QName("http://www.opengis.net/fes/super", "Function");
      /**
       * Lower-case and without a namespace, so it never equals MatchActionType, which is the
       * namespaced type name.
       */
      public static final QName matchAction_unqual = new QName(null, "matchAction");
      public static final QName PropertyIsGreaterThanOrEqualTo = new QName("http://www.opengis.net/fes/super", "PropertyIsGreaterThanOrEqualTo");
      public static final QName BinaryLogicOpType = new QName("http://www.opengis.net/fes/super", "BinaryLogicOpType");
      public static final QName startDate_unqual = new QName(null, "startDate");
      public static final QName Crosses = new QName("http://www.opengis.net/fes/super", "Crosses");
      public static final QName UpperBoundaryType = new QName("http://www.opengis.net/fes/super", "UpperBoundaryType");
      public static final QName LogicOpsType = new QName("http://www.opengis.net/fes/super", "LogicOpsType");
      public static final QName Id_Capabilities = new QName("http://www.opengis.net/fes/super", "Id_Capabilities");
      public static final QName SpatialOperatorType = new QName("http://www.opengis.net/fes/super", "SpatialOperatorType");
      public static final QName BegunBy = new QName("http://www.opengis.net/fes/super", "BegunBy");
      public static final QName ComparisonOperatorNameType = new QName("http://www.opengis.net/fes/super", "ComparisonOperatorNameType");
      public static final QName PropertyIsGreaterThan = new QName("http://www.opengis.net/fes/super", "PropertyIsGreaterThan");
      public static final QName Scalar_CapabilitiesType = new QName("http://www.opengis.net/fes/super", "Scalar_CapabilitiesType");
      public static final QName PropertyIsLikeType = new QName("http://www.opengis.net/fes/super", "PropertyIsLikeType");
      public static final QName UomIdentifier = new QName("http://www.opengis.net/fes/super", "UomIdentifier");
      public static final QName GeometryOperands = new QName("http://www.opengis.net/fes/super", "GeometryOperands");
      public static final QName And = new QName("http://www.opengis.net/fes/super", "And");
      public static final QName TemporalOperatorType = new QName("http://www.opengis.net/fes/super", "TemporalOperatorType");
      public static final QName TypeNamesListType = new QName("http://www.opengis.net/fes/super", "TypeNamesListType");
      public static final QName Not = new QName("http://www.opengis.net/fes/super", "Not");
      public static final QName FilterType = new QName("http://www.opengis.net/fes/super", "FilterType");
      public static final QName comparisonOps = new QName("http://www.opengis.net/fes/super", "comparisonOps");
      public static final QName TEquals = new QName("http://www.opengis.net/fes/super", "TEquals");
      public static final QName AliasesType = new QName("http://www.opengis.net/fes/super", "AliasesType");
      public static final QName UomSymbol = new QName("http://www.opengis.net/fes/super", "UomSymbol");
      public static final QName Constraint = new QName("http://www.opengis.net/fes/super", "Constraint");
      public static final QName Meets = new QName("http://www.opengis.net/fes/super", "Meets");
      public static final QName PropertyIsNilType = new QName("http://www.opengis.net/fes/super", "PropertyIsNilType");
      public static final QName OverlappedBy = new QName("http://www.opengis.net/fes/super", "OverlappedBy");
      public static final QName DistanceBufferType = new QName("http://www.opengis.net/fes/super", "DistanceBufferType");
      public static final QName AbstractQueryExpression = new QName("http://www.opengis.net/fes/super", "AbstractQueryExpression");
      public static final QName BinaryTemporalOpType = new QName("http://www.opengis.net/fes/super", "BinaryTemporalOpType");
      public static final QName Touches = new QName("http://www.opengis.net/fes/super", "Touches");
      public static final QName TemporalOperatorsType = new QName("http://www.opengis.net/fes/super", "TemporalOperatorsType");
      public static final QName TemporalOperand = new QName("http://www.opengis.net/fes/super", "TemporalOperand");
      public static final QName ComparisonOperatorType = new QName("http://www.opengis.net/fes/super", "ComparisonOperatorType");
      public static final QName AbstractSortingClauseType = new QName("http://www.opengis.net/fes/super", "AbstractSortingClauseType");
      public static final QName Literal = new QName("http://www.opengis.net/fes/super", "Literal");
      public static final QName Returns = new QName("http://www.opengis.net/fes/super", "Returns");
      public static final QName AbstractAdhocQueryExpressionType = new QName("http://www.opengis.net/fes/super", "AbstractAdhocQueryExpressionType");
      public static final QName ComparisonOperators = new QName("http://www.opengis.net/fes/super", "ComparisonOperators");
      public static final QName SortProperty = new QName("http://www.opengis.net/fes/super", "SortProperty");
      public static final QName TypeNamesType = new QName("http://www.opengis.net/fes/super", "TypeNamesType");
      public static final QName VersionType = new QName("http://www.opengis.net/fes/super", "VersionType");
      /**
       * Has no namespace, and its local part differs in case and namespace from AliasesType.
       */
      public static final QName aliases_unqual = new QName(null, "aliases");
      public static final QName ComparisonOpsType = new QName("http://www.opengis.net/fes/super", "ComparisonOpsType");
      public static final QName BinarySpatialOpType = new QName("http://www.opengis.net/fes/super", "BinarySpatialOpType");
      public static final QName LiteralType = new QName("http://www.opengis.net/fes/super", "LiteralType");
      public static final QName Functions = new QName("http://www.opengis.net/fes/super", "Functions");
      public static final QName AbstractQueryExpressionType = new QName("http://www.opengis.net/fes/super", "AbstractQueryExpressionType");
      public static final QName FunctionType = new QName("http://www.opengis.net/fes/super", "FunctionType");
      public static final QName AbstractProjectionClause = new QName("http://www.opengis.net/fes/super", "AbstractProjectionClause");
      public static final QName expression = new QName("http://www.opengis.net/fes/super", "expression");
      public static final QName TOverlaps = new QName("http://www.opengis.net/fes/super", "TOverlaps");
      public static final QName SpatialOperator = new QName("http://www.opengis.net/fes/super", "SpatialOperator");
      public static final QName After = new QName("http://www.opengis.net/fes/super", "After");
      public static final QName ResourceId = new QName("http://www.opengis.net/fes/super", "ResourceId");
      public static final QName SpatialOperators = new QName("http://www.opengis.net/fes/super", "SpatialOperators");
      public static final QName PropertyIsNotEqualTo = new QName("http://www.opengis.net/fes/super", "PropertyIsNotEqualTo");
      public static final QName Id_CapabilitiesType = new QName("http://www.opengis.net/fes/super", "Id_CapabilitiesType");
      public static final QName previousRid_unqual = new QName(null, "previousRid");
      public static final QName ComparisonOperatorsType = new QName("http://www.opengis.net/fes/super", "ComparisonOperatorsType");
      /**
       * The QName whose local part is Type. Inside this Name holder, the simple name Type used in
       * an expression denotes this field, because Java prefers a variable over a type of the same
       * name there. The nested Type holder must be written as OGC.Type within Name.
       */
      public static final QName Type = new QName("http://www.opengis.net/fes/super", "Type");
      public static final QName ResourceIdentifierType = new QName("http://www.opengis.net/fes/super", "ResourceIdentifierType");
      public static final QName SpatialOperatorNameType = new QName("http://www.opengis.net/fes/super", "SpatialOperatorNameType");
      public static final QName ExtensionOpsType = new QName("http://www.opengis.net/fes/super", "ExtensionOpsType");
      /**
       * One of the three no-namespace names escapeChar, singleChar and wildCard.
       * PropertyIsLikeType is the namespaced type name nearby.
       */
      public static final QName escapeChar_unqual = new QName(null, "escapeChar");
      public static final QName UpperBoundary = new QName("http://www.opengis.net/fes/super", "UpperBoundary");
      public static final QName Temporal_CapabilitiesType = new QName("http://www.opengis.net/fes/super", "Temporal_CapabilitiesType");
      public static final QName Beyond = new QName("http://www.opengis.net/fes/super", "Beyond");
      public static final QName PropertyIsLessThanOrEqualTo = new QName("http://www.opengis.net/fes/super", "PropertyIsLessThanOrEqualTo");
      public static final QName spatialOps = new QName("http://www.opengis.net/fes/super", "spatialOps");
      public static final QName SortBy = new QName("http://www.opengis.net/fes/super", "SortBy");
      public static final QName Overlaps = new QName("http://www.opengis.net/fes/super", "Overlaps");
      public static final QName AvailableFunctionType = new QName("http://www.opengis.net/fes/super", "AvailableFunctionType");
      public static final QName MetBy = new QName("http://www.opengis.net/fes/super", "MetBy");
      public static final QName LowerBoundary = new QName("http://www.opengis.net/fes/super", "LowerBoundary");
      public static final QName Filter_Capabilities = new QName("http://www.opengis.net/fes/super", "Filter_Capabilities");
      public static final QName Disjoint = new QName("http://www.opengis.net/fes/super", "Disjoint");
      public static final QName SortPropertyType = new QName("http://www.opengis.net/fes/super", "SortPropertyType");
      public static final QName PropertyIsBetween = new QName("http://www.opengis.net/fes/super", "PropertyIsBetween");
      public static final QName SchemaElement = new QName("http://www.opengis.net/fes/super", "SchemaElement");
      public static final QName Begins = new QName("http://www.opengis.net/fes/super", "Begins");
      /**
       * Has no namespace, lower-case name. No namespaced entry here has the local part name.
       */
      public static final QName name_unqual = new QName(null, "name");
      public static final QName PropertyIsEqualTo = new QName("http://www.opengis.net/fes/super", "PropertyIsEqualTo");
      public static final QName DWithin = new QName("http://www.opengis.net/fes/super", "DWithin");
      public static final QName SpatialOpsType = new QName("http://www.opengis.net/fes/super", "SpatialOpsType");
      public static final QName PropertyIsNullType = new QName("http://www.opengis.net/fes/super", "PropertyIsNullType");
      public static final QName Conformance = new QName("http://www.opengis.net/fes/super", "Conformance");
      public static final QName LogicalOperators = new QName("http://www.opengis.net/fes/super", "LogicalOperators");
      public static final QName Arguments = new QName("http://www.opengis.net/fes/super", "Arguments");
      public static final QName MatchActionType = new QName("http://www.opengis.net/fes/super", "MatchActionType");
      public static final QName UomURI = new QName("http://www.opengis.net/fes/super", "UomURI");
      public static final QName PropertyIsLike = new QName("http://www.opengis.net/fes/super", "PropertyIsLike");
      public static final QName ResourceIdType = new QName("http://www.opengis.net/fes/super", "ResourceIdType");
      public static final QName BinaryComparisonOpType = new QName("http://www.opengis.net/fes/super", "BinaryComparisonOpType");
      public static final QName TemporalOperandsType = new QName("http://www.opengis.net/fes/super", "TemporalOperandsType");
      /**
       * Has no namespace. TypeNamesType and TypeNamesListType are separate namespaced names with
       * different local parts.
       */
      public static final QName typeNames_unqual = new QName(null, "typeNames");
      /**
       * Has no namespace. It is compared by local part alone against names read without a
       * namespace.
       */
      public static final QName singleChar_unqual = new QName(null, "singleChar");
      public static final QName Ends = new QName("http://www.opengis.net/fes/super", "Ends");
      public static final QName Contains = new QName("http://www.opengis.net/fes/super", "Contains");
      public static final QName Extended_Capabilities = new QName("http://www.opengis.net/fes/super", "Extended_Capabilities");
      public static final QName AbstractSelectionClauseType = new QName("http://www.opengis.net/fes/super", "AbstractSelectionClauseType");
      public static final QName BBOXType = new QName("http://www.opengis.net/fes/super", "BBOXType");
      public static final QName PropertyIsNil = new QName("http://www.opengis.net/fes/super", "PropertyIsNil");
      public static final QName BBOX = new QName("http://www.opengis.net/fes/super", "BBOX");
      public static final QName SortOrderType = new QName("http://www.opengis.net/fes/super", "SortOrderType");
      public static final QName PropertyIsNull = new QName("http://www.opengis.net/fes/super", "PropertyIsNull");
      public static final QName ArgumentType = new QName("http://www.opengis.net/fes/super", "ArgumentType");
      public static final QName SortByType = new QName("http://www.opengis.net/fes/super", "SortByType");
      public static final QName Extended_CapabilitiesType = new QName("http://www.opengis.net/fes/super", "Extended_CapabilitiesType");
      public static final QName Or = new QName("http://www.opengis.net/fes/super", "Or");
      public static final QName Scalar_Capabilities = new QName("http://www.opengis.net/fes/super", "Scalar_Capabilities");
      public static final QName ValueReference = new QName("http://www.opengis.net/fes/super", "ValueReference");
      public static final QName ExtensionOperatorType = new QName("http://www.opengis.net/fes/super", "ExtensionOperatorType");
      public static final QName TemporalOpsType = new QName("http://www.opengis.net/fes/super", "TemporalOpsType");
      public static final QName Distance = new QName("http://www.opengis.net/fes/super", "Distance");
      public static final QName PropertyIsBetweenType = new QName("http://www.opengis.net/fes/super", "PropertyIsBetweenType");
      public static final QName SpatialOperatorsType = new QName("http://www.opengis.net/fes/super", "SpatialOperatorsType");
      public static final QName Intersects = new QName("http://www.opengis.net/fes/super", "Intersects");
      public static final QName temporalOps = new QName("http://www.opengis.net/fes/super", "temporalOps");
      public static final QName ResourceIdentifier = new QName("http://www.opengis.net/fes/super", "ResourceIdentifier");
      /**
       * Has no namespace, the last of the three character names next to escapeChar_unqual and
       * singleChar_unqual.
       */
      public static final QName wildCard_unqual = new QName(null, "wildCard");
      /**
       * Paired with Type.TemporalOperatorNameType, the unsuffixed temporal name type. No QName
       * exists for its _0 or _1 variants.
       */
      public static final QName TemporalOperatorNameType = new QName("http://www.opengis.net/fes/super", "TemporalOperatorNameType");
    }

    /**
     * Enumeration values constants.
     */
    public static final class Enum {

      /**
       * Every field here is a String literal and so a compile-time constant. Reading one neither
       * initializes Enum nor survives a value change without recompiling callers. Inside the body
       * of OGC the simple name Enum denotes this holder, so java.lang.Enum must be written in full
       * there.
       */
      private Enum() {}

      /**
       * The ten comparison strings each equal the local part of a Name constant spelled the same
       * way. For example, new QName(OGC_NS, this value) equals Name.PropertyIsEqualTo. Field names
       * are upper-case with underscores, while the values keep camel case.
       */
      public static final String ComparisonOperatorNameType_0_PROPERTY_IS_EQUAL_TO = "PropertyIsEqualTo";

      public static final String ComparisonOperatorNameType_0_PROPERTY_IS_NOT_EQUAL_TO = "PropertyIsNotEqualTo";

      public static final String ComparisonOperatorNameType_0_PROPERTY_IS_LESS_THAN = "PropertyIsLessThan";

      public static final String ComparisonOperatorNameType_0_PROPERTY_IS_GREATER_THAN = "PropertyIsGreaterThan";

      public static final String ComparisonOperatorNameType_0_PROPERTY_IS_LESS_THAN_OR_EQUAL_TO = "PropertyIsLessThanOrEqualTo";

      public static final String ComparisonOperatorNameType_0_PROPERTY_IS_GREATER_THAN_OR_EQUAL_TO = "PropertyIsGreaterThanOrEqualTo";

      /**
       * The value PropertyIsLike equals the local part of Name.PropertyIsLike and matches the
       * element Elem._PropertyIsLike.
       */
      public static final String ComparisonOperatorNameType_0_PROPERTY_IS_LIKE = "PropertyIsLike";

      public static final String ComparisonOperatorNameType_0_PROPERTY_IS_NULL = "PropertyIsNull";

      /**
       * The Nil value sits next to the Null value. String.equals tells them apart, while a prefix
       * test on PropertyIsN would match both.
       */
      public static final String ComparisonOperatorNameType_0_PROPERTY_IS_NIL = "PropertyIsNil";

      public static final String ComparisonOperatorNameType_0_PROPERTY_IS_BETWEEN = "PropertyIsBetween";

      /**
       * The eleven spatial strings each equal the local part of a Name constant. BBOX stays
       * upper-case in both the field name and the value.
       */
      public static final String SpatialOperatorNameType_0_BBOX = "BBOX";

      /**
       * Equals is the spatial value. The temporal counterpart is TEquals, so the string Equals
       * never matches a temporal constant.
       */
      public static final String SpatialOperatorNameType_0_EQUALS = "Equals";

      public static final String SpatialOperatorNameType_0_DISJOINT = "Disjoint";

      public static final String SpatialOperatorNameType_0_INTERSECTS = "Intersects";

      public static final String SpatialOperatorNameType_0_TOUCHES = "Touches";

      public static final String SpatialOperatorNameType_0_CROSSES = "Crosses";

      public static final String SpatialOperatorNameType_0_WITHIN = "Within";

      /**
       * The value Contains matches this spatial constant, while TContains matches
       * TemporalOperatorNameType_0_T_CONTAINS, so the two sets never share a value.
       */
      public static final String SpatialOperatorNameType_0_CONTAINS = "Contains";

      /**
       * The spatial value Overlaps differs from the temporal values TOverlaps and OverlappedBy, so
       * an exact String.equals check separates all three.
       */
      public static final String SpatialOperatorNameType_0_OVERLAPS = "Overlaps";

      public static final String SpatialOperatorNameType_0_BEYOND = "Beyond";

      /**
       * The underscore in the field name does not appear in the value: the value is DWithin, not
       * D_Within.
       */
      public static final String SpatialOperatorNameType_0_D_WITHIN = "DWithin";

      /**
       * Upper-case, and compared case-sensitively with String.equals. For example,
       * "desc".equals(SortOrderType_DESC) is false.
       */
      public static final String SortOrderType_DESC = "DESC";

      public static final String SortOrderType_ASC = "ASC";

      /**
       * The thirteen temporal strings each equal the local part of a Name constant. For example,
       * new QName(OGC_NS, "After") equals Name.After.
       */
      public static final String TemporalOperatorNameType_0_AFTER = "After";

      public static final String TemporalOperatorNameType_0_BEFORE = "Before";

      public static final String TemporalOperatorNameType_0_BEGINS = "Begins";

      public static final String TemporalOperatorNameType_0_BEGUN_BY = "BegunBy";

      /**
       * The leading T separates this value from the spatial Contains. The same holds for TEquals
       * and TOverlaps.
       */
      public static final String TemporalOperatorNameType_0_T_CONTAINS = "TContains";

      public static final String TemporalOperatorNameType_0_DURING = "During";

      public static final String TemporalOperatorNameType_0_T_EQUALS = "TEquals";

      public static final String TemporalOperatorNameType_0_T_OVERLAPS = "TOverlaps";

      public static final String TemporalOperatorNameType_0_MEETS = "Meets";

      public static final String TemporalOperatorNameType_0_OVERLAPPED_BY = "OverlappedBy";

      public static final String TemporalOperatorNameType_0_MET_BY = "MetBy";

      public static final String TemporalOperatorNameType_0_ENDS = "Ends";

      public static final String TemporalOperatorNameType_0_ENDED_BY = "EndedBy";

      /**
       * The value is All in mixed case. VersionActionTokens_ALL is ALL, so the two are unequal
       * under equals but equal under equalsIgnoreCase.
       */
      public static final String MatchActionType_ALL = "All";

      public static final String MatchActionType_ANY = "Any";

      public static final String MatchActionType_ONE = "One";

      /**
       * The five version tokens are all upper-case, unlike the mixed-case MatchActionType values.
       */
      public static final String VersionActionTokens_FIRST = "FIRST";

      public static final String VersionActionTokens_LAST = "LAST";

      public static final String VersionActionTokens_PREVIOUS = "PREVIOUS";

      public static final String VersionActionTokens_NEXT = "NEXT";

      /**
       * The upper-case ALL, distinct from MatchActionType_ALL under String.equals.
       */
      public static final String VersionActionTokens_ALL = "ALL";

    }

  }

}
