/*
 * Builds a fixed registry of schema type descriptors for the filter namespace and publishes them
 * both as individual static fields and as one shared set. Class initialization drives everything.
 * The static block first calls the nested initializer, which creates the set and assigns every
 * field, and only then adds each field to the set. Each descriptor pairs an identifier, built from
 * name constants of the filter constants class, with a second argument that is null, another field
 * of this class, or a built-in XSD double descriptor. Because some descriptors take earlier ones
 * as that argument, the order of the assignments inside the initializer matters.
 */
package com.luciad.internal.ogc.filter20.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInConstants;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;

import java.util.HashSet;

import javax.xml.namespace.QName;

/**
 * {@link TLcdXMLSchemaType XML Schema Types} in the {@link TLinOGCFilterConstants.OGC OGC} XML namespace.
 */
public class TLinOGCFilterSchemaTypes {

  /**
   * Shared set of the descriptors declared below, filled once during class initialization. It
   * stays null until the nested initializer runs, and it is the only public field. It is a plain
   * mutable HashSet, so callers can change its contents after initialization, and membership
   * follows the equals and hashCode of the descriptor class.
   */
  public static HashSet<TLcdXMLSchemaType> SchemaTypes;
  /**
   * None of these fields has an initializer, so each is null until
   * SchemaTypesInitializer.initialize assigns it; code in that method that reads a field before
   * the field's own assignment gets null.
   */
  static TLcdXMLSchemaType AbstractQueryExpressionType;
  static TLcdXMLSchemaType AbstractAdhocQueryExpressionType;
  static TLcdXMLSchemaType Id_CapabilitiesType;
  static TLcdXMLSchemaType SpatialOpsType;
  static TLcdXMLSchemaType DistanceBufferType;
  static TLcdXMLSchemaType TemporalOperatorNameType;
  /**
   * Unlike most fields, this one and _LogicalOperators get identifiers from newInstance with a
   * null first argument and a one-element QName array, not from newGlobalTypeInstance.
   */
  static TLcdXMLSchemaType _Filter_Capabilities;
  static TLcdXMLSchemaType ComparisonOperatorType;
  static TLcdXMLSchemaType ExtensionOpsType;
  static TLcdXMLSchemaType SpatialOperatorNameType;
  static TLcdXMLSchemaType ComparisonOpsType;
  static TLcdXMLSchemaType TemporalOperatorsType;
  static TLcdXMLSchemaType VersionType;
  static TLcdXMLSchemaType AdditionalOperatorsType;
  static TLcdXMLSchemaType FunctionType;
  static TLcdXMLSchemaType AvailableFunctionType;
  static TLcdXMLSchemaType SortByType;
  static TLcdXMLSchemaType SchemaElement;
  /**
   * Identified by two names, the TemporalOperandsType type name and the TemporalOperand name;
   * GeometryOperandsType_GeometryOperand follows the same pattern.
   */
  static TLcdXMLSchemaType TemporalOperandsType_TemporalOperand;
  static TLcdXMLSchemaType ArgumentsType;
  static TLcdXMLSchemaType AbstractSortingClauseType;
  static TLcdXMLSchemaType TypeNamesType;
  static TLcdXMLSchemaType Spatial_CapabilitiesType;
  static TLcdXMLSchemaType SortOrderType;
  static TLcdXMLSchemaType Scalar_CapabilitiesType;
  static TLcdXMLSchemaType GeometryOperandsType;
  static TLcdXMLSchemaType BinarySpatialOpType;
  static TLcdXMLSchemaType LogicOpsType;
  static TLcdXMLSchemaType UnaryLogicOpType;
  static TLcdXMLSchemaType LiteralType;
  static TLcdXMLSchemaType BBOXType;
  static TLcdXMLSchemaType AbstractIdType;
  static TLcdXMLSchemaType ResourceIdType;
  static TLcdXMLSchemaType ResourceIdentifierType;
  static TLcdXMLSchemaType AbstractSelectionClauseType;
  static TLcdXMLSchemaType SpatialOperatorType;
  static TLcdXMLSchemaType TemporalOperandsType;
  static TLcdXMLSchemaType ComparisonOperatorNameType;
  static TLcdXMLSchemaType SpatialOperatorsType;
  static TLcdXMLSchemaType PropertyIsLikeType;
  static TLcdXMLSchemaType VersionActionTokens;
  static TLcdXMLSchemaType GeometryOperandsType_GeometryOperand;
  static TLcdXMLSchemaType ConformanceType;
  static TLcdXMLSchemaType FilterType;
  static TLcdXMLSchemaType Temporal_CapabilitiesType;
  static TLcdXMLSchemaType PropertyIsNullType;
  static TLcdXMLSchemaType UomSymbol;
  static TLcdXMLSchemaType UpperBoundaryType;
  /**
   * The fields with a _0 or _1 suffix reuse the QName of their unsuffixed counterpart but pass an
   * extra integer, 0 or 1, to newInstance. For example, ComparisonOperatorNameType,
   * ComparisonOperatorNameType_0 and ComparisonOperatorNameType_1 are three separate descriptor
   * objects built from the same name constant.
   */
  static TLcdXMLSchemaType ComparisonOperatorNameType_1;
  static TLcdXMLSchemaType AvailableFunctionsType;
  /**
   * Unlike every other field, its second constructor argument is the built-in XSD double
   * descriptor rather than a field of this class or null.
   */
  static TLcdXMLSchemaType MeasureType;
  static TLcdXMLSchemaType AliasesType;
  static TLcdXMLSchemaType TemporalOpsType;
  static TLcdXMLSchemaType ComparisonOperatorNameType_0;
  static TLcdXMLSchemaType SpatialOperatorNameType_0;
  static TLcdXMLSchemaType SpatialOperatorNameType_1;
  static TLcdXMLSchemaType SortPropertyType;
  static TLcdXMLSchemaType ExtensionOperatorType;
  static TLcdXMLSchemaType PropertyIsBetweenType;
  static TLcdXMLSchemaType PropertyIsNilType;
  static TLcdXMLSchemaType BinaryTemporalOpType;
  static TLcdXMLSchemaType MatchActionType;
  static TLcdXMLSchemaType xpath;
  static TLcdXMLSchemaType TemporalOperatorNameType_0;
  static TLcdXMLSchemaType TypeNamesListType;
  static TLcdXMLSchemaType TemporalOperatorNameType_1;
  static TLcdXMLSchemaType ArgumentType;
  static TLcdXMLSchemaType ComparisonOperatorsType;
  static TLcdXMLSchemaType BinaryLogicOpType;
  static TLcdXMLSchemaType LowerBoundaryType;
  static TLcdXMLSchemaType TemporalOperatorType;
  static TLcdXMLSchemaType AbstractProjectionClauseType;
  static TLcdXMLSchemaType Extended_CapabilitiesType;
  static TLcdXMLSchemaType UomURI;
  static TLcdXMLSchemaType _LogicalOperators;
  static TLcdXMLSchemaType BinaryComparisonOpType;
  static TLcdXMLSchemaType UomIdentifier;

  static {
    // Must come before the first add. The initializer is what creates the SchemaTypes set, and
    // calling add on the still-null field would throw NullPointerException and abort class
    // initialization. Later uses of the class would then fail with NoClassDefFoundError.
    SchemaTypesInitializer.initialize();

    // Each of the 77 descriptor fields is added exactly once, in declaration order. A new field
    // therefore needs both an assignment in the initializer and an add call here. A field that is
    // assigned but not added is still reachable directly but absent from the set, and one that is
    // added but never assigned puts null into the set.
    SchemaTypes.add(AbstractQueryExpressionType);

    SchemaTypes.add(AbstractAdhocQueryExpressionType);

    SchemaTypes.add(Id_CapabilitiesType);

    SchemaTypes.add(SpatialOpsType);

    SchemaTypes.add(DistanceBufferType);

    SchemaTypes.add(TemporalOperatorNameType);

    SchemaTypes.add(_Filter_Capabilities);

    SchemaTypes.add(ComparisonOperatorType);

    SchemaTypes.add(ExtensionOpsType);

    SchemaTypes.add(SpatialOperatorNameType);

    SchemaTypes.add(ComparisonOpsType);

    SchemaTypes.add(TemporalOperatorsType);

    SchemaTypes.add(VersionType);

    SchemaTypes.add(AdditionalOperatorsType);

    SchemaTypes.add(FunctionType);

    SchemaTypes.add(AvailableFunctionType);

    SchemaTypes.add(SortByType);

    SchemaTypes.add(SchemaElement);

    SchemaTypes.add(TemporalOperandsType_TemporalOperand);

    SchemaTypes.add(ArgumentsType);

    SchemaTypes.add(AbstractSortingClauseType);

    SchemaTypes.add(TypeNamesType);

    SchemaTypes.add(Spatial_CapabilitiesType);

    SchemaTypes.add(SortOrderType);

    SchemaTypes.add(Scalar_CapabilitiesType);

    SchemaTypes.add(GeometryOperandsType);

    SchemaTypes.add(BinarySpatialOpType);

    SchemaTypes.add(LogicOpsType);

    SchemaTypes.add(UnaryLogicOpType);

    SchemaTypes.add(LiteralType);

    SchemaTypes.add(BBOXType);

    SchemaTypes.add(AbstractIdType);

    SchemaTypes.add(ResourceIdType);

    SchemaTypes.add(ResourceIdentifierType);

    SchemaTypes.add(AbstractSelectionClauseType);

    SchemaTypes.add(SpatialOperatorType);

    SchemaTypes.add(TemporalOperandsType);

    SchemaTypes.add(ComparisonOperatorNameType);

    SchemaTypes.add(SpatialOperatorsType);

    SchemaTypes.add(PropertyIsLikeType);

    SchemaTypes.add(VersionActionTokens);

    SchemaTypes.add(GeometryOperandsType_GeometryOperand);

    SchemaTypes.add(ConformanceType);

    SchemaTypes.add(FilterType);

    SchemaTypes.add(Temporal_CapabilitiesType);

    SchemaTypes.add(PropertyIsNullType);

    SchemaTypes.add(UomSymbol);

    SchemaTypes.add(UpperBoundaryType);

    SchemaTypes.add(ComparisonOperatorNameType_1);

    SchemaTypes.add(AvailableFunctionsType);

    SchemaTypes.add(MeasureType);

    SchemaTypes.add(AliasesType);

    SchemaTypes.add(TemporalOpsType);

    SchemaTypes.add(ComparisonOperatorNameType_0);

    SchemaTypes.add(SpatialOperatorNameType_0);

    SchemaTypes.add(SpatialOperatorNameType_1);

    SchemaTypes.add(SortPropertyType);

    SchemaTypes.add(ExtensionOperatorType);

    SchemaTypes.add(PropertyIsBetweenType);

    SchemaTypes.add(PropertyIsNilType);

    SchemaTypes.add(BinaryTemporalOpType);

    SchemaTypes.add(MatchActionType);

    SchemaTypes.add(xpath);

    SchemaTypes.add(TemporalOperatorNameType_0);

    SchemaTypes.add(TypeNamesListType);

    SchemaTypes.add(TemporalOperatorNameType_1);

    SchemaTypes.add(ArgumentType);

    SchemaTypes.add(ComparisonOperatorsType);

    SchemaTypes.add(BinaryLogicOpType);

    SchemaTypes.add(LowerBoundaryType);

    SchemaTypes.add(TemporalOperatorType);

    SchemaTypes.add(AbstractProjectionClauseType);

    SchemaTypes.add(Extended_CapabilitiesType);

    SchemaTypes.add(UomURI);

    SchemaTypes.add(_LogicalOperators);

    SchemaTypes.add(BinaryComparisonOpType);

    // Last add. Once this block completes, the set and every field are populated, and other
    // threads that use the class see them through the class-initialization guarantees of the
    // language.
    SchemaTypes.add(UomIdentifier);

  }

  /**
   * Nested holder for the assignments. It writes the outer class's static fields while the outer
   * class is still being initialized by the same thread, so its reads and writes proceed without
   * waiting. Outer fields it reads, such as SpatialOpsType, hold whatever initialize has already
   * stored.
   */
  static class SchemaTypesInitializer {
    /**
     * Assigns every field in a fixed order. A descriptor passed as the second argument of a later
     * constructor must be assigned earlier in this method, otherwise the later descriptor receives
     * null. Calling it a second time would replace the set and every field with new objects.
     */
    static void initialize() {
      // Created first so the set exists before the outer static block starts adding to it.
      SchemaTypes = new HashSet<TLcdXMLSchemaType>();
      // Has a null second argument and is assigned before AbstractAdhocQueryExpressionType, which
      // reads it.
      AbstractQueryExpressionType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.AbstractQueryExpressionType), null);

      // Reads AbstractQueryExpressionType, assigned just above; swapping these two statements
      // would pass null here.
      AbstractAdhocQueryExpressionType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.AbstractAdhocQueryExpressionType),
          TLinOGCFilterSchemaTypes.AbstractQueryExpressionType
      );

      Id_CapabilitiesType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.Id_CapabilitiesType), null);

      SpatialOpsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.SpatialOpsType), null);

      // SpatialOpsType, assigned immediately above, is the second argument here and again for
      // BinarySpatialOpType and BBOXType further down, so all three rely on that earlier
      // assignment.
      DistanceBufferType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.DistanceBufferType),
          TLinOGCFilterSchemaTypes.SpatialOpsType
      );

      TemporalOperatorNameType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.TemporalOperatorNameType), null);

      // Identifier built from a null first argument, a one-element array holding the
      // Filter_Capabilities name, and a null third argument; no global type name is given.
      _Filter_Capabilities = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(null, new QName[]{TLinOGCFilterConstants.OGC.Name.Filter_Capabilities}, null),
          null);

      ComparisonOperatorType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.ComparisonOperatorType), null);

      ExtensionOpsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.ExtensionOpsType), null);

      SpatialOperatorNameType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.SpatialOperatorNameType), null);

      ComparisonOpsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.ComparisonOpsType), null);

      TemporalOperatorsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.TemporalOperatorsType), null);

      VersionType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.VersionType), null);

      AdditionalOperatorsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.AdditionalOperatorsType), null);

      FunctionType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.FunctionType), null);

      AvailableFunctionType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.AvailableFunctionType), null);

      SortByType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.SortByType), null);

      SchemaElement = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.SchemaElement), null);

      // Identifier combines the TemporalOperandsType type name with a one-element array holding
      // the TemporalOperand name. It is a separate object from the TemporalOperandsType descriptor
      // assigned later from the same type name via newGlobalTypeInstance, and neither statement
      // reads the other.
      TemporalOperandsType_TemporalOperand = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.TemporalOperandsType,
                                                  new QName[]{TLinOGCFilterConstants.OGC.Name.TemporalOperand}, null), null);

      ArgumentsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.ArgumentsType), null);

      AbstractSortingClauseType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.AbstractSortingClauseType), null);

      TypeNamesType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.TypeNamesType), null);

      Spatial_CapabilitiesType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.Spatial_CapabilitiesType), null);

      SortOrderType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.SortOrderType), null);

      Scalar_CapabilitiesType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.Scalar_CapabilitiesType), null);

      GeometryOperandsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.GeometryOperandsType), null);

      // Second descriptor built on SpatialOpsType, after DistanceBufferType.
      BinarySpatialOpType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.BinarySpatialOpType),
          TLinOGCFilterSchemaTypes.SpatialOpsType
      );

      LogicOpsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.LogicOpsType), null);

      // LogicOpsType was assigned just above; BinaryLogicOpType near the end of the method also
      // reads it.
      UnaryLogicOpType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.UnaryLogicOpType),
          TLinOGCFilterSchemaTypes.LogicOpsType
      );

      LiteralType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.LiteralType), null);

      // Third descriptor built on SpatialOpsType, after DistanceBufferType and
      // BinarySpatialOpType.
      BBOXType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.BBOXType),
          TLinOGCFilterSchemaTypes.SpatialOpsType
      );

      AbstractIdType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.AbstractIdType), null);

      // Reads AbstractIdType from the previous statement, so the two must stay in this order.
      ResourceIdType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.ResourceIdType),
          TLinOGCFilterSchemaTypes.AbstractIdType
      );

      ResourceIdentifierType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.ResourceIdentifierType), null);

      AbstractSelectionClauseType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.AbstractSelectionClauseType), null);

      SpatialOperatorType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.SpatialOperatorType), null);

      TemporalOperandsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.TemporalOperandsType), null);

      ComparisonOperatorNameType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.ComparisonOperatorNameType), null);

      SpatialOperatorsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.SpatialOperatorsType), null);

      // First of five descriptors that take ComparisonOpsType as their second argument:
      // PropertyIsLikeType, PropertyIsNullType, PropertyIsBetweenType, PropertyIsNilType and
      // BinaryComparisonOpType. ComparisonOpsType is assigned near the start of the method, before
      // all five.
      PropertyIsLikeType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsLikeType),
          TLinOGCFilterSchemaTypes.ComparisonOpsType
      );

      VersionActionTokens = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.VersionActionTokens), null);

      // Same two-name pattern as TemporalOperandsType_TemporalOperand, here pairing
      // GeometryOperandsType with GeometryOperand. The GeometryOperandsType descriptor assigned
      // earlier is a separate object.
      GeometryOperandsType_GeometryOperand = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.GeometryOperandsType,
                                                  new QName[]{TLinOGCFilterConstants.OGC.Name.GeometryOperand}, null), null);

      ConformanceType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.ConformanceType), null);

      // Reads AbstractSelectionClauseType, which is assigned earlier in this method but not
      // immediately before.
      FilterType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.FilterType),
          TLinOGCFilterSchemaTypes.AbstractSelectionClauseType
      );

      Temporal_CapabilitiesType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.Temporal_CapabilitiesType), null);

      PropertyIsNullType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsNullType),
          TLinOGCFilterSchemaTypes.ComparisonOpsType
      );

      UomSymbol = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.UomSymbol), null);

      UpperBoundaryType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.UpperBoundaryType), null);

      // Uses the five-argument newInstance with three null arguments and index 1.
      // ComparisonOperatorNameType_0 below uses index 0 with the same name, and the
      // ComparisonOperatorNameType assigned above has no index.
      ComparisonOperatorNameType_1 = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.ComparisonOperatorNameType,
                                                  null, null, null, 1), null);

      AvailableFunctionsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.AvailableFunctionsType), null);

      // The second argument comes from the built-in XSD constants rather than this class, so this
      // statement has no ordering dependency within the method.
      MeasureType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.MeasureType),
          TLcdXMLBuiltInConstants.XSD.Type.double_
      );

      AliasesType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.AliasesType), null);

      TemporalOpsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.TemporalOpsType), null);

      ComparisonOperatorNameType_0 = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.ComparisonOperatorNameType, null, null, null,
                                                  0), null);

      // SpatialOperatorNameType gets indices 0 and 1 in this statement and the next, mirroring the
      // comparison-name pair. Each call yields its own descriptor.
      SpatialOperatorNameType_0 = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.SpatialOperatorNameType, null, null, null, 0),
          null);

      SpatialOperatorNameType_1 = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.SpatialOperatorNameType, null, null, null, 1),
          null);

      SortPropertyType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.SortPropertyType), null);

      ExtensionOperatorType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.ExtensionOperatorType), null);

      PropertyIsBetweenType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsBetweenType),
          TLinOGCFilterSchemaTypes.ComparisonOpsType
      );

      PropertyIsNilType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsNilType),
          TLinOGCFilterSchemaTypes.ComparisonOpsType
      );

      // Reads TemporalOpsType, which is assigned at its own earlier statement; moving that
      // assignment below this line would pass null here.
      BinaryTemporalOpType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.BinaryTemporalOpType),
          TLinOGCFilterSchemaTypes.TemporalOpsType
      );

      MatchActionType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.MatchActionType), null);

      xpath = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.xpath), null);

      // Index 0 for the temporal operator name. Its index-1 partner is assigned a few statements
      // later, with TypeNamesListType in between, and neither depends on the other.
      TemporalOperatorNameType_0 = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.TemporalOperatorNameType, null, null, null, 0),
          null);

      TypeNamesListType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.TypeNamesListType), null);

      TemporalOperatorNameType_1 = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.TemporalOperatorNameType, null, null, null, 1),
          null);

      ArgumentType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.ArgumentType), null);

      ComparisonOperatorsType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.ComparisonOperatorsType), null);

      // Second reader of LogicOpsType, after UnaryLogicOpType.
      BinaryLogicOpType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.BinaryLogicOpType),
          TLinOGCFilterSchemaTypes.LogicOpsType
      );

      LowerBoundaryType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.LowerBoundaryType), null);

      TemporalOperatorType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.TemporalOperatorType), null);

      AbstractProjectionClauseType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.AbstractProjectionClauseType), null);

      Extended_CapabilitiesType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.Extended_CapabilitiesType), null);

      UomURI = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.UomURI), null);

      // Built like _Filter_Capabilities: a null first argument, a single-element array with the
      // LogicalOperators name, and a null third argument.
      _LogicalOperators = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newInstance(null, new QName[]{TLinOGCFilterConstants.OGC.Name.LogicalOperators}, null),
          null);

      // Last of the five descriptors built on ComparisonOpsType.
      BinaryComparisonOpType = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.BinaryComparisonOpType),
          TLinOGCFilterSchemaTypes.ComparisonOpsType
      );

      // Final assignment. After initialize returns, the outer static block adds every descriptor
      // to the set, ending with this one.
      UomIdentifier = new TLcdXMLSchemaType(
          TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinOGCFilterConstants.OGC.Name.UomIdentifier), null);
    }
  }
}
