/*
 * Builds one shared set of XML schema type descriptors for the OGC filter schema and also exposes
 * each descriptor through its own static field. Class initialization runs the static block: it
 * first calls SchemaTypeInitializer.initialize, which creates the set and builds every descriptor
 * into the fields, and then adds each field to the set. The order matters at both levels. The set
 * and the fields stay null until initialize has run. Inside initialize, a descriptor passed as the
 * second constructor argument must already have been assigned above the line that uses it.
 */
package com.luciad.internal.ogc.filterSuper.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInConstants;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;

import java.util.HashSet;

import javax.xml.namespace.QName;

/**
 * This class contains {@link TLcdXMLSchemaType} objects for the schema types of the OGC filter schema,
 * all of which are collected in {@link #SchemaTypes}.
 */
public class TLinOGCFilterSchemaTypes {

  /**
   * Public set that holds every descriptor declared below once the static block has finished.
   * Callers outside this class share this one instance. It is a HashSet, so iteration order does
   * not follow the order of the adds, and descriptors that are equal to each other are kept only
   * once.
   */
  public static HashSet<TLcdXMLSchemaType> SchemaTypes;

  /**
   * Package-private descriptor fields, filled only by SchemaTypeInitializer.initialize. Most of
   * them use the global-type form of identifier, built from one name constant. Fields with a
   * trailing _0 or _1, a leading underscore, or two joined names use other identifier forms,
   * described where they are built.
   */
  static TLcdXMLSchemaType AbstractQueryExpressionType;
  static TLcdXMLSchemaType SpatialOpsType;
  static TLcdXMLSchemaType BinarySpatialOpType;
  static TLcdXMLSchemaType VersionType;
  static TLcdXMLSchemaType AbstractIdType;
  static TLcdXMLSchemaType AbstractAdhocQueryExpressionType;
  static TLcdXMLSchemaType TemporalOperatorNameType;
  static TLcdXMLSchemaType Id_CapabilitiesType;
  static TLcdXMLSchemaType FunctionType;
  /**
   * Uses the same name constant as ComparisonOperatorNameType but is built through newInstance
   * with a trailing 1. Its identifier is therefore built differently from the global-type one
   * assigned to that field, and from the _0 variant.
   */
  static TLcdXMLSchemaType ComparisonOperatorNameType_1;
  static TLcdXMLSchemaType AbstractSortingClauseType;
  static TLcdXMLSchemaType ComparisonOperatorNameType_0;
  static TLcdXMLSchemaType AbstractProjectionClauseType;
  static TLcdXMLSchemaType ComparisonOperatorType;
  static TLcdXMLSchemaType TemporalOperatorsType;
  static TLcdXMLSchemaType SpatialOperatorNameType;
  static TLcdXMLSchemaType ExtensionOpsType;
  static TLcdXMLSchemaType GeometryOperandsType;
  static TLcdXMLSchemaType ArgumentsType;
  static TLcdXMLSchemaType BBOXType;
  static TLcdXMLSchemaType SchemaElement;
  static TLcdXMLSchemaType LogicOpsType;
  static TLcdXMLSchemaType BinaryLogicOpType;
  static TLcdXMLSchemaType TemporalOperandsType;
  static TLcdXMLSchemaType SpatialOperatorNameType_0;
  static TLcdXMLSchemaType ResourceIdentifierType;
  static TLcdXMLSchemaType Spatial_CapabilitiesType;
  static TLcdXMLSchemaType UnaryLogicOpType;
  static TLcdXMLSchemaType SortOrderType;
  static TLcdXMLSchemaType SpatialOperatorNameType_1;
  static TLcdXMLSchemaType SpatialOperatorType;
  static TLcdXMLSchemaType LiteralType;
  static TLcdXMLSchemaType MeasureType;
  static TLcdXMLSchemaType ComparisonOpsType;
  static TLcdXMLSchemaType ConformanceType;
  static TLcdXMLSchemaType ResourceIdType;
  static TLcdXMLSchemaType PropertyIsLikeType;
  static TLcdXMLSchemaType AvailableFunctionType;
  static TLcdXMLSchemaType TypeNamesType;
  static TLcdXMLSchemaType Scalar_CapabilitiesType;
  static TLcdXMLSchemaType PropertyIsBetweenType;
  static TLcdXMLSchemaType AbstractSelectionClauseType;
  static TLcdXMLSchemaType UomIdentifier;
  static TLcdXMLSchemaType PropertyIsNilType;
  static TLcdXMLSchemaType PropertyIsNullType;
  static TLcdXMLSchemaType TemporalOperatorNameType_1;
  static TLcdXMLSchemaType TemporalOpsType;
  static TLcdXMLSchemaType FilterType;
  static TLcdXMLSchemaType SortPropertyType;
  static TLcdXMLSchemaType TemporalOperatorNameType_0;
  static TLcdXMLSchemaType SpatialOperatorsType;
  static TLcdXMLSchemaType MatchActionType;
  /**
   * Leading-underscore fields are built from an element-name array alone, with a null type name,
   * rather than from a global type name.
   */
  static TLcdXMLSchemaType _LogicalOperators;
  static TLcdXMLSchemaType UomSymbol;
  static TLcdXMLSchemaType UomURI;
  static TLcdXMLSchemaType Temporal_CapabilitiesType;
  static TLcdXMLSchemaType VersionActionTokens;
  static TLcdXMLSchemaType _Filter_Capabilities;
  static TLcdXMLSchemaType TypeNamesListType;
  static TLcdXMLSchemaType AvailableFunctionsType;
  /**
   * Names joined by an underscore are built from the outer type name plus an element name, through
   * newInstance.
   */
  static TLcdXMLSchemaType TemporalOperandsType_TemporalOperand;
  static TLcdXMLSchemaType SortByType;
  static TLcdXMLSchemaType ExtensionOperatorType;
  static TLcdXMLSchemaType TemporalOperatorType;
  static TLcdXMLSchemaType BinaryComparisonOpType;
  static TLcdXMLSchemaType AdditionalOperatorsType;
  static TLcdXMLSchemaType ComparisonOperatorsType;
  static TLcdXMLSchemaType AliasesType;
  static TLcdXMLSchemaType Extended_CapabilitiesType;
  static TLcdXMLSchemaType BinaryTemporalOpType;
  static TLcdXMLSchemaType UpperBoundaryType;
  static TLcdXMLSchemaType LowerBoundaryType;
  static TLcdXMLSchemaType DistanceBufferType;
  static TLcdXMLSchemaType ArgumentType;
  static TLcdXMLSchemaType ComparisonOperatorNameType;
  static TLcdXMLSchemaType GeometryOperandsType_GeometryOperand;

  static {
    // Must run before the adds below. Until it runs, SchemaTypes is null and the first add would
    // throw a NullPointerException. Every descriptor field would also still be null.
    SchemaTypeInitializer.initialize();
    // Adds the descriptors in field-declaration order. A descriptor is reachable through
    // SchemaTypes only if it has an add here; assigning a field in initialize is not enough.
    SchemaTypes.add( AbstractQueryExpressionType );
    SchemaTypes.add( SpatialOpsType );
    SchemaTypes.add( BinarySpatialOpType );
    SchemaTypes.add( VersionType );
    SchemaTypes.add( AbstractIdType );
    SchemaTypes.add( AbstractAdhocQueryExpressionType );
    SchemaTypes.add( TemporalOperatorNameType );
    SchemaTypes.add( Id_CapabilitiesType );
    SchemaTypes.add( FunctionType );
    SchemaTypes.add( ComparisonOperatorNameType_1 );
    SchemaTypes.add( AbstractSortingClauseType );
    SchemaTypes.add( ComparisonOperatorNameType_0 );
    SchemaTypes.add( AbstractProjectionClauseType );
    SchemaTypes.add( ComparisonOperatorType );
    SchemaTypes.add( TemporalOperatorsType );
    SchemaTypes.add( SpatialOperatorNameType );
    SchemaTypes.add( ExtensionOpsType );
    SchemaTypes.add( GeometryOperandsType );
    SchemaTypes.add( ArgumentsType );
    SchemaTypes.add( BBOXType );
    SchemaTypes.add( SchemaElement );
    SchemaTypes.add( LogicOpsType );
    SchemaTypes.add( BinaryLogicOpType );
    SchemaTypes.add( TemporalOperandsType );
    SchemaTypes.add( SpatialOperatorNameType_0 );
    SchemaTypes.add( ResourceIdentifierType );
    SchemaTypes.add( Spatial_CapabilitiesType );
    SchemaTypes.add( UnaryLogicOpType );
    SchemaTypes.add( SortOrderType );
    SchemaTypes.add( SpatialOperatorNameType_1 );
    SchemaTypes.add( SpatialOperatorType );
    SchemaTypes.add( LiteralType );
    SchemaTypes.add( MeasureType );
    SchemaTypes.add( ComparisonOpsType );
    SchemaTypes.add( ConformanceType );
    SchemaTypes.add( ResourceIdType );
    SchemaTypes.add( PropertyIsLikeType );
    SchemaTypes.add( AvailableFunctionType );
    SchemaTypes.add( TypeNamesType );
    SchemaTypes.add( Scalar_CapabilitiesType );
    SchemaTypes.add( PropertyIsBetweenType );
    SchemaTypes.add( AbstractSelectionClauseType );
    SchemaTypes.add( UomIdentifier );
    SchemaTypes.add( PropertyIsNilType );
    SchemaTypes.add( PropertyIsNullType );
    SchemaTypes.add( TemporalOperatorNameType_1 );
    SchemaTypes.add( TemporalOpsType );
    SchemaTypes.add( FilterType );
    SchemaTypes.add( SortPropertyType );
    SchemaTypes.add( TemporalOperatorNameType_0 );
    SchemaTypes.add( SpatialOperatorsType );
    SchemaTypes.add( MatchActionType );
    SchemaTypes.add( _LogicalOperators );
    SchemaTypes.add( UomSymbol );
    SchemaTypes.add( UomURI );
    SchemaTypes.add( Temporal_CapabilitiesType );
    SchemaTypes.add( VersionActionTokens );
    SchemaTypes.add( _Filter_Capabilities );
    SchemaTypes.add( TypeNamesListType );
    SchemaTypes.add( AvailableFunctionsType );
    SchemaTypes.add( TemporalOperandsType_TemporalOperand );
    SchemaTypes.add( SortByType );
    SchemaTypes.add( ExtensionOperatorType );
    SchemaTypes.add( TemporalOperatorType );
    SchemaTypes.add( BinaryComparisonOpType );
    SchemaTypes.add( AdditionalOperatorsType );
    SchemaTypes.add( ComparisonOperatorsType );
    SchemaTypes.add( AliasesType );
    SchemaTypes.add( Extended_CapabilitiesType );
    SchemaTypes.add( BinaryTemporalOpType );
    SchemaTypes.add( UpperBoundaryType );
    SchemaTypes.add( LowerBoundaryType );
    SchemaTypes.add( DistanceBufferType );
    SchemaTypes.add( ArgumentType );
    SchemaTypes.add( ComparisonOperatorNameType );
    SchemaTypes.add( GeometryOperandsType_GeometryOperand );
  }

  /**
   * Nested holder whose single method writes straight into the outer class's static fields. It is
   * called only from the outer static block.
   */
  static class SchemaTypeInitializer {
    static void initialize() {
      // Creates a new set on every call. Calling initialize a second time would replace the set
      // and every descriptor with new objects, while earlier holders of the old set or old
      // descriptors would keep them.
      SchemaTypes = new HashSet<>();
      // Global-type form: the identifier comes from newGlobalTypeInstance with only the schema
      // type name, and the second constructor argument is null, so no other descriptor is linked.
      AbstractQueryExpressionType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.AbstractQueryExpressionType ), null
      );
      SpatialOpsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.SpatialOpsType ), null
      );
      // Links to SpatialOpsType, which is assigned at the statement just above. Java reads the
      // field's current value here, so moving this statement above that one would pass null
      // instead.
      BinarySpatialOpType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.BinarySpatialOpType ), SpatialOpsType
      );
      VersionType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.VersionType ), null
      );
      AbstractIdType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.AbstractIdType ), null
      );
      // Links to AbstractQueryExpressionType, the first descriptor built in this method. It is
      // already assigned by the time this statement runs.
      AbstractAdhocQueryExpressionType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.AbstractAdhocQueryExpressionType ), AbstractQueryExpressionType
      );
      TemporalOperatorNameType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.TemporalOperatorNameType ), null
      );
      Id_CapabilitiesType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.Id_CapabilitiesType ), null
      );
      FunctionType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.FunctionType ), null
      );
      // Uses the five-argument newInstance with the ComparisonOperatorNameType name, three nulls
      // and a final 1. The field suffix mirrors that final number, so the _0 variant at the later
      // statement passes 0 instead.
      ComparisonOperatorNameType_1 = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(
              TLinOGCFilterConstants.OGC.Name.ComparisonOperatorNameType, null, null, null, 1
          ), null
      );
      AbstractSortingClauseType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.AbstractSortingClauseType ), null
      );
      // Same arguments as the _1 variant except for the final 0. The two identifiers differ only
      // in that number.
      ComparisonOperatorNameType_0 = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(
              TLinOGCFilterConstants.OGC.Name.ComparisonOperatorNameType, null, null, null, 0
          ), null
      );
      AbstractProjectionClauseType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.AbstractProjectionClauseType ), null
      );
      ComparisonOperatorType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.ComparisonOperatorType ), null
      );
      TemporalOperatorsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.TemporalOperatorsType ), null
      );
      SpatialOperatorNameType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.SpatialOperatorNameType ), null
      );
      ExtensionOpsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.ExtensionOpsType ), null
      );
      GeometryOperandsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.GeometryOperandsType ), null
      );
      ArgumentsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.ArgumentsType ), null
      );
      // Linked to SpatialOpsType, like BinarySpatialOpType and DistanceBufferType. All three
      // depend on SpatialOpsType being assigned earlier in this method.
      BBOXType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.BBOXType ), SpatialOpsType
      );
      SchemaElement = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.SchemaElement ), null
      );
      LogicOpsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.LogicOpsType ), null
      );
      // Links to LogicOpsType, assigned just above. UnaryLogicOpType below relies on the same
      // ordering.
      BinaryLogicOpType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.BinaryLogicOpType ), LogicOpsType
      );
      TemporalOperandsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.TemporalOperandsType ), null
      );
      // Same name constant as the global SpatialOperatorNameType, built through newInstance with
      // final number 0. The _1 variant further down passes 1.
      SpatialOperatorNameType_0 = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(
              TLinOGCFilterConstants.OGC.Name.SpatialOperatorNameType, null, null, null, 0
          ), null
      );
      ResourceIdentifierType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.ResourceIdentifierType ), null
      );
      Spatial_CapabilitiesType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.Spatial_CapabilitiesType ), null
      );
      UnaryLogicOpType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.UnaryLogicOpType ), LogicOpsType
      );
      SortOrderType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.SortOrderType ), null
      );
      SpatialOperatorNameType_1 = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(
              TLinOGCFilterConstants.OGC.Name.SpatialOperatorNameType, null, null, null, 1
          ), null
      );
      SpatialOperatorType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.SpatialOperatorType ), null
      );
      LiteralType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.LiteralType ), null
      );
      // The linked descriptor comes from the library's built-in XSD constants rather than from
      // this class. No statement in this method has to precede this one for that argument to be
      // non-null.
      MeasureType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.MeasureType ), TLcdXMLBuiltInConstants.XSD.Type.double_
      );
      ComparisonOpsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.ComparisonOpsType ), null
      );
      ConformanceType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.ConformanceType ), null
      );
      // Links to AbstractIdType, assigned earlier in this method.
      ResourceIdType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.ResourceIdType ), AbstractIdType
      );
      // Linked to ComparisonOpsType, which is assigned just above. PropertyIsBetweenType,
      // PropertyIsNilType, PropertyIsNullType and BinaryComparisonOpType also pass
      // ComparisonOpsType, so all of them must stay below its assignment.
      PropertyIsLikeType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.PropertyIsLikeType ), ComparisonOpsType
      );
      AvailableFunctionType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.AvailableFunctionType ), null
      );
      TypeNamesType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.TypeNamesType ), null
      );
      Scalar_CapabilitiesType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.Scalar_CapabilitiesType ), null
      );
      PropertyIsBetweenType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.PropertyIsBetweenType ), ComparisonOpsType
      );
      AbstractSelectionClauseType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.AbstractSelectionClauseType ), null
      );
      UomIdentifier = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.UomIdentifier ), null
      );
      PropertyIsNilType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.PropertyIsNilType ), ComparisonOpsType
      );
      PropertyIsNullType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.PropertyIsNullType ), ComparisonOpsType
      );
      // Temporal counterpart of the numbered variants: TemporalOperatorNameType name with final
      // number 1. The _0 variant later passes 0.
      TemporalOperatorNameType_1 = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(
              TLinOGCFilterConstants.OGC.Name.TemporalOperatorNameType, null, null, null, 1
          ), null
      );
      TemporalOpsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.TemporalOpsType ), null
      );
      // Links to AbstractSelectionClauseType, which is assigned a few statements earlier.
      FilterType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.FilterType ), AbstractSelectionClauseType
      );
      SortPropertyType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.SortPropertyType ), null
      );
      TemporalOperatorNameType_0 = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(
              TLinOGCFilterConstants.OGC.Name.TemporalOperatorNameType, null, null, null, 0
          ), null
      );
      SpatialOperatorsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.SpatialOperatorsType ), null
      );
      MatchActionType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.MatchActionType ), null
      );
      // Three-argument newInstance with a null type name and a one-element array holding the
      // LogicalOperators element name. It identifies the type through that element instead of
      // through a global type name.
      _LogicalOperators = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(
              null, new QName[]{ TLinOGCFilterConstants.OGC.Name.LogicalOperators }, null
          ), null
      );
      UomSymbol = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.UomSymbol ), null
      );
      UomURI = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.UomURI ), null
      );
      Temporal_CapabilitiesType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.Temporal_CapabilitiesType ), null
      );
      VersionActionTokens = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.VersionActionTokens ), null
      );
      // Same element-only form as _LogicalOperators, here with the Filter_Capabilities element
      // name.
      _Filter_Capabilities = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(
              null, new QName[]{ TLinOGCFilterConstants.OGC.Name.Filter_Capabilities }, null
          ), null
      );
      TypeNamesListType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.TypeNamesListType ), null
      );
      AvailableFunctionsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.AvailableFunctionsType ), null
      );
      // Three-argument newInstance with the TemporalOperandsType name and the TemporalOperand
      // element name. It stays distinct from the global TemporalOperandsType descriptor, which
      // uses the same type name constant.
      TemporalOperandsType_TemporalOperand = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(
              TLinOGCFilterConstants.OGC.Name.TemporalOperandsType, new QName[]{ TLinOGCFilterConstants.OGC.Name.TemporalOperand }, null
          ), null
      );
      SortByType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.SortByType ), null
      );
      ExtensionOperatorType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.ExtensionOperatorType ), null
      );
      TemporalOperatorType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.TemporalOperatorType ), null
      );
      // Linked to ComparisonOpsType, which is assigned well above this statement.
      BinaryComparisonOpType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.BinaryComparisonOpType ), ComparisonOpsType
      );
      AdditionalOperatorsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.AdditionalOperatorsType ), null
      );
      ComparisonOperatorsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.ComparisonOperatorsType ), null
      );
      AliasesType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.AliasesType ), null
      );
      Extended_CapabilitiesType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.Extended_CapabilitiesType ), null
      );
      // Links to TemporalOpsType, which is assigned earlier in this method.
      BinaryTemporalOpType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.BinaryTemporalOpType ), TemporalOpsType
      );
      UpperBoundaryType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.UpperBoundaryType ), null
      );
      LowerBoundaryType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.LowerBoundaryType ), null
      );
      // Third descriptor linked to SpatialOpsType.
      DistanceBufferType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.DistanceBufferType ), SpatialOpsType
      );
      ArgumentType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.ArgumentType ), null
      );
      // Global-type form of the same name constant used by the _0 and _1 variants. All three share
      // one QName but are built through different factory calls.
      ComparisonOperatorNameType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
              TLinOGCFilterConstants.OGC.Name.ComparisonOperatorNameType ), null
      );
      // Type-plus-element form with the GeometryOperandsType name and the GeometryOperand element
      // name, alongside the global GeometryOperandsType descriptor. This is the last assignment,
      // and the static block's adds depend on every field above having been set by this point.
      GeometryOperandsType_GeometryOperand = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(
              TLinOGCFilterConstants.OGC.Name.GeometryOperandsType, new QName[]{ TLinOGCFilterConstants.OGC.Name.GeometryOperand }, null
          ), null
      );
    }
  }
}
