/*
 * Builds a fixed set of TLcdXMLSchemaElement descriptors for the OGC filter schema and keeps them
 * in static fields that other code in this package reads. The static block hands all the work to
 * ElementInitializer.initialize(). That method makes each descriptor from three things: an
 * identifier, a type constant, and a third argument that is either null or another field of this
 * class. That third argument is read from its field at the moment of construction, so the
 * assignments must run in an order where every referenced field is already set. All names and
 * types come from constant classes; nothing else is computed.
 */
package com.luciad.internal.ogc.filterSuper.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInConstants;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElement;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElementIdentifier;
import com.luciad.internal.ogc.ows.xmlsuper.TLinOWSConstants;

import javax.xml.namespace.QName;

/**
 * Holds every descriptor in a static, non-final, package-visible field; each one stays null until
 * class initialization finishes. The first read of any field triggers the static block below. Java
 * runs that block once per class load and makes other threads wait until it completes, so code
 * outside the class sees the populated values.
 */
class OgcFilterElements {
  /**
   * Referenced as the third constructor argument by BBOX, by the eight elements typed
   * BinarySpatialOpType and by Beyond and DWithin. It therefore has to be assigned before any of
   * them.
   */
  static TLcdXMLSchemaElement _spatialOps;
  /**
   * Built with the XSD anyType and a null third argument; _SortBy is the only element here that
   * passes it on.
   */
  static TLcdXMLSchemaElement _AbstractSortingClause;
  static TLcdXMLSchemaElement _BBOX;
  static TLcdXMLSchemaElement _Overlaps;
  /**
   * And, Or and Not pass this field as their third argument, so it must be set before those three
   * assignments.
   */
  static TLcdXMLSchemaElement _logicOps;
  /**
   * All ten PropertyIs elements pass this as their third argument. Six of them share
   * BinaryComparisonOpType; Nil, Null, Like and Between each use a type of their own.
   */
  static TLcdXMLSchemaElement _comparisonOps;
  static TLcdXMLSchemaElement _PropertyIsNotEqualTo;
  static TLcdXMLSchemaElement _PropertyIsNil;
  /**
   * Fields named Type_Element, like this one, get their identifier from newInstance with an
   * enclosing type name and a one-entry path holding the element name. Global elements instead get
   * theirs from newGlobalElementInstance with the name alone.
   */
  static TLcdXMLSchemaElement Extended_CapabilitiesType_AdditionalOperators;
  /**
   * The name constant used for this element is itself called _Id, which gives the field its
   * doubled underscore. _ResourceId passes this field as its third argument.
   */
  static TLcdXMLSchemaElement __Id;
  static TLcdXMLSchemaElement _Equals;
  static TLcdXMLSchemaElement TemporalOperandsType_TemporalOperand;
  /**
   * Typed as XSD anyType. Literal, ValueReference and the global Function element all pass it as
   * their third argument, so it is assigned before them.
   */
  static TLcdXMLSchemaElement _expression;
  static TLcdXMLSchemaElement _Literal;
  static TLcdXMLSchemaElement _ValueReference;
  /**
   * Fields beginning with _Filter_Capabilities_ pass null as the type name to newInstance. Their
   * path has two entries, the Filter_Capabilities name followed by the child name, so they are
   * located through the element rather than through a named type.
   */
  static TLcdXMLSchemaElement _Filter_Capabilities_Id_Capabilities;
  static TLcdXMLSchemaElement _PropertyIsLessThanOrEqualTo;
  static TLcdXMLSchemaElement _PropertyIsNull;
  static TLcdXMLSchemaElement _PropertyIsLike;
  static TLcdXMLSchemaElement _Intersects;
  static TLcdXMLSchemaElement _Filter_Capabilities_Spatial_Capabilities;
  static TLcdXMLSchemaElement PropertyIsBetweenType_UpperBoundary;
  /**
   * Referenced by all fourteen elements typed BinaryTemporalOpType, from TEquals to MetBy, so it
   * is set before the first of them.
   */
  static TLcdXMLSchemaElement _temporalOps;
  static TLcdXMLSchemaElement _TEquals;
  static TLcdXMLSchemaElement _Filter_Capabilities_Conformance;
  static TLcdXMLSchemaElement _After;
  static TLcdXMLSchemaElement _And;
  static TLcdXMLSchemaElement ArgumentType_Type;
  static TLcdXMLSchemaElement Temporal_CapabilitiesType_TemporalOperators;
  static TLcdXMLSchemaElement SortPropertyType_SortOrder;
  static TLcdXMLSchemaElement _OverlappedBy;
  static TLcdXMLSchemaElement _PropertyIsEqualTo;
  static TLcdXMLSchemaElement _AnyInteracts;
  /**
   * Typed as XSD anyType with a null third argument. No other element built in this class
   * references it.
   */
  static TLcdXMLSchemaElement _AbstractProjectionClause;
  static TLcdXMLSchemaElement _Within;
  static TLcdXMLSchemaElement _SortBy;
  static TLcdXMLSchemaElement _PropertyIsLessThan;
  /**
   * Uses the type constant _LogicalOperators, whose name has a leading underscore, and a null
   * third argument. No other element here references it.
   */
  static TLcdXMLSchemaElement _LogicalOperators;
  static TLcdXMLSchemaElement _Begins;
  static TLcdXMLSchemaElement _ResourceId;
  static TLcdXMLSchemaElement _Contains;
  static TLcdXMLSchemaElement _PropertyIsGreaterThan;
  static TLcdXMLSchemaElement _During;
  static TLcdXMLSchemaElement _Meets;
  /**
   * _AbstractAdhocQueryExpression passes this field as its third argument, so it has to be
   * assigned before that element.
   */
  static TLcdXMLSchemaElement _AbstractQueryExpression;
  static TLcdXMLSchemaElement _AbstractAdhocQueryExpression;
  static TLcdXMLSchemaElement _TContains;
  static TLcdXMLSchemaElement _BegunBy;
  static TLcdXMLSchemaElement SortByType_SortProperty;
  static TLcdXMLSchemaElement _Touches;
  static TLcdXMLSchemaElement DistanceBufferType_Distance;
  static TLcdXMLSchemaElement _Filter_Capabilities_Temporal_Capabilities;
  static TLcdXMLSchemaElement _Filter_Capabilities_Scalar_Capabilities;
  static TLcdXMLSchemaElement AvailableFunctionType_Returns;
  static TLcdXMLSchemaElement ArgumentsType_Argument;
  /**
   * Typed as XSD anyType; _Filter is the only element that passes it on, and it is assigned three
   * lines before _Filter.
   */
  static TLcdXMLSchemaElement _AbstractSelectionClause;
  static TLcdXMLSchemaElement _Filter;
  static TLcdXMLSchemaElement TemporalOperatorType_TemporalOperands;
  /**
   * Built with ExtensionOpsType and a null third argument. No element in this class references it.
   */
  static TLcdXMLSchemaElement _extensionOps;
  static TLcdXMLSchemaElement _Or;
  /**
   * The global Function element. It differs from AvailableFunctionsType_Function, which carries
   * the same element name under the enclosing name AvailableFunctionsType, has
   * AvailableFunctionType as its type, and takes a null third argument.
   */
  static TLcdXMLSchemaElement _Function;
  static TLcdXMLSchemaElement SpatialOperatorType_GeometryOperands;
  static TLcdXMLSchemaElement Scalar_CapabilitiesType_ComparisonOperators;
  static TLcdXMLSchemaElement _Ends;
  static TLcdXMLSchemaElement _TOverlaps;
  static TLcdXMLSchemaElement _Beyond;
  static TLcdXMLSchemaElement Temporal_CapabilitiesType_TemporalOperands;
  static TLcdXMLSchemaElement Id_CapabilitiesType_ResourceIdentifier;
  static TLcdXMLSchemaElement _PropertyIsGreaterThanOrEqualTo;
  static TLcdXMLSchemaElement Spatial_CapabilitiesType_GeometryOperands;
  /**
   * The global element whose children are the six _Filter_Capabilities_* fields. Those children
   * name it only through the QName constant in their paths and never read this field, so it can be
   * assigned after them.
   */
  static TLcdXMLSchemaElement _Filter_Capabilities;
  static TLcdXMLSchemaElement _Filter_Capabilities_Functions;
  static TLcdXMLSchemaElement TemporalOperatorsType_TemporalOperator;
  static TLcdXMLSchemaElement ConformanceType_Constraint;
  static TLcdXMLSchemaElement AvailableFunctionType_Arguments;
  static TLcdXMLSchemaElement _Crosses;
  static TLcdXMLSchemaElement SpatialOperatorsType_SpatialOperator;
  static TLcdXMLSchemaElement _Filter_Capabilities_Extended_Capabilities;
  static TLcdXMLSchemaElement AvailableFunctionsType_Function;
  static TLcdXMLSchemaElement _EndedBy;
  static TLcdXMLSchemaElement _Before;
  static TLcdXMLSchemaElement _MetBy;
  static TLcdXMLSchemaElement ComparisonOperatorsType_ComparisonOperator;
  static TLcdXMLSchemaElement _PropertyIsBetween;
  static TLcdXMLSchemaElement AdditionalOperatorsType_Operator;
  static TLcdXMLSchemaElement _Not;
  static TLcdXMLSchemaElement Spatial_CapabilitiesType_SpatialOperators;
  static TLcdXMLSchemaElement GeometryOperandsType_GeometryOperand;
  static TLcdXMLSchemaElement _Disjoint;
  static TLcdXMLSchemaElement _DWithin;
  static TLcdXMLSchemaElement PropertyIsBetweenType_LowerBoundary;

  static {
    // Delegates to the nested class so that this block is a single call. The outer fields are
    // still written in exactly the statement order of initialize().
    ElementInitializer.initialize();
  }


  /**
   * Exists only to hold initialize(), which assigns the outer class's static fields directly. Its
   * own class initialization has nothing to do.
   */
  static class ElementInitializer {
    /**
     * Assigns every field of the outer class exactly once. A field that appears as a third
     * argument must be assigned earlier in this method, or null is passed in its place without any
     * error. Calling the method again creates new objects and replaces the fields; code that kept
     * the earlier references keeps using the old instances.
     */
    static void initialize() {
      // Comes first because eleven later spatial elements read this field as their third argument.
      _spatialOps = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.spatialOps),
                                             TLinOGCFilterConstants.OGC.Type.SpatialOpsType, null);

      // Must come before _SortBy at the assignment that uses it as the third argument.
      _AbstractSortingClause = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.AbstractSortingClause),
                                                        TLcdXMLBuiltInConstants.XSD.Type.anyType, null);

      // BBOX has its own BBOXType, while the other ten spatial elements use either
      // BinarySpatialOpType or DistanceBufferType; all eleven reference _spatialOps.
      _BBOX = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.BBOX),
                                       TLinOGCFilterConstants.OGC.Type.BBOXType, _spatialOps);

      _Overlaps = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Overlaps),
                                           TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType, _spatialOps);

      // Set before _And, _Or and _Not further down. Moving this assignment below them would leave
      // their third argument null.
      _logicOps = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.logicOps),
                                           TLinOGCFilterConstants.OGC.Type.LogicOpsType, null);

      // Precedes _PropertyIsNotEqualTo directly below, which is the first of the ten comparison
      // elements that read it.
      _comparisonOps = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.comparisonOps),
                                                TLinOGCFilterConstants.OGC.Type.ComparisonOpsType, null);

      _PropertyIsNotEqualTo = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsNotEqualTo),
                                                       TLinOGCFilterConstants.OGC.Type.BinaryComparisonOpType, _comparisonOps);

      _PropertyIsNil = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsNil),
                                                TLinOGCFilterConstants.OGC.Type.PropertyIsNilType, _comparisonOps);

      // Identifier made from the Extended_CapabilitiesType name and a path holding only
      // AdditionalOperators. Its type, AdditionalOperatorsType, is the enclosing name used for
      // AdditionalOperatorsType_Operator, so the two form a chain: Extended_Capabilities, then
      // AdditionalOperators, then Operator.
      Extended_CapabilitiesType_AdditionalOperators = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.Extended_CapabilitiesType,
                                                                                                                          new QName[]{
                                                                                                                                TLinOGCFilterConstants.OGC.Name.AdditionalOperators
                                                                                                                          }),
                                                                               TLinOGCFilterConstants.OGC.Type.AdditionalOperatorsType, null);

      // Built through the name constant _Id and the type AbstractIdType. It must come before
      // _ResourceId, which passes this field as its third argument.
      __Id = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name._Id),
                                      TLinOGCFilterConstants.OGC.Type.AbstractIdType, null);

      _Equals = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Equals),
                                         TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType, _spatialOps);

      // Unlike most elements here, its type constant repeats the element path,
      // TemporalOperandsType_TemporalOperand, instead of naming a separate type.
      // GeometryOperandsType_GeometryOperand follows the same pattern.
      TemporalOperandsType_TemporalOperand = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.TemporalOperandsType,
                                                                                                                 new QName[]{
                                                                                                                       TLinOGCFilterConstants.OGC.Name.TemporalOperand
                                                                                                                 }),
                                                                      TLinOGCFilterConstants.OGC.Type.TemporalOperandsType_TemporalOperand, null);

      // Assigned before _Literal, _ValueReference and _Function, the three elements that read it
      // as their third argument.
      _expression = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.expression),
                                             TLcdXMLBuiltInConstants.XSD.Type.anyType, null);

      _Literal = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Literal),
                                          TLinOGCFilterConstants.OGC.Type.LiteralType, _expression);

      // Its type is the built-in XSD string rather than a filter type constant.
      _ValueReference = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.ValueReference),
                                                 TLcdXMLBuiltInConstants.XSD.Type.string, _expression);

      // Identifier path is Filter_Capabilities followed by Id_Capabilities, with a null type name.
      // Its type name, Id_CapabilitiesType, is the enclosing name for
      // Id_CapabilitiesType_ResourceIdentifier.
      _Filter_Capabilities_Id_Capabilities = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null,
                                                                                                                 new QName[]{
                                                                                                                       TLinOGCFilterConstants.OGC.Name.Filter_Capabilities,
                                                                                                                       TLinOGCFilterConstants.OGC.Name.Id_Capabilities
                                                                                                                 }),
                                                                      TLinOGCFilterConstants.OGC.Type.Id_CapabilitiesType, null);

      _PropertyIsLessThanOrEqualTo = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsLessThanOrEqualTo),
                                                              TLinOGCFilterConstants.OGC.Type.BinaryComparisonOpType, _comparisonOps);

      _PropertyIsNull = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsNull),
                                                 TLinOGCFilterConstants.OGC.Type.PropertyIsNullType, _comparisonOps);

      _PropertyIsLike = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsLike),
                                                 TLinOGCFilterConstants.OGC.Type.PropertyIsLikeType, _comparisonOps);

      _Intersects = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Intersects),
                                             TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType, _spatialOps);

      // Path is Filter_Capabilities followed by Spatial_Capabilities. Its type,
      // Spatial_CapabilitiesType, encloses SpatialOperators and GeometryOperands. From there the
      // chain continues through SpatialOperatorsType to SpatialOperator, then through
      // SpatialOperatorType to another GeometryOperands.
      _Filter_Capabilities_Spatial_Capabilities = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null,
                                                                                                                     new QName[]{
                                                                                                                           TLinOGCFilterConstants.OGC.Name.Filter_Capabilities,
                                                                                                                           TLinOGCFilterConstants.OGC.Name.Spatial_Capabilities
                                                                                                                     }),
                                                                           TLinOGCFilterConstants.OGC.Type.Spatial_CapabilitiesType, null);

      // Enclosed by the name PropertyIsBetweenType, which matches the type constant given to
      // _PropertyIsBetween. LowerBoundary is built the same way at the end of the method, with
      // LowerBoundaryType.
      PropertyIsBetweenType_UpperBoundary = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsBetweenType,
                                                                                                                new QName[]{
                                                                                                                      TLinOGCFilterConstants.OGC.Name.UpperBoundary
                                                                                                                }),
                                                                     TLinOGCFilterConstants.OGC.Type.UpperBoundaryType, null);

      // Must precede _TEquals directly below and the thirteen other temporal elements that read
      // this field.
      _temporalOps = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.temporalOps),
                                              TLinOGCFilterConstants.OGC.Type.TemporalOpsType, null);

      _TEquals = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.TEquals),
                                          TLinOGCFilterConstants.OGC.Type.BinaryTemporalOpType, _temporalOps);

      // Path is Filter_Capabilities followed by Conformance. ConformanceType is also the enclosing
      // name for ConformanceType_Constraint.
      _Filter_Capabilities_Conformance = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null,
                                                                                                             new QName[]{
                                                                                                                   TLinOGCFilterConstants.OGC.Name.Filter_Capabilities,
                                                                                                                   TLinOGCFilterConstants.OGC.Name.Conformance
                                                                                                             }),
                                                                  TLinOGCFilterConstants.OGC.Type.ConformanceType, null);

      _After = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.After),
                                        TLinOGCFilterConstants.OGC.Type.BinaryTemporalOpType, _temporalOps);

      // _And and _Or share BinaryLogicOpType, while _Not uses UnaryLogicOpType; all three read
      // _logicOps, which was assigned earlier.
      _And = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.And),
                                      TLinOGCFilterConstants.OGC.Type.BinaryLogicOpType, _logicOps);

      // Element Type inside ArgumentType, typed as the built-in XSD QName. It is the last link of
      // a chain: Functions, then Function, then Arguments, then Argument, then Type.
      ArgumentType_Type = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.ArgumentType,
                                                                                              new QName[]{
                                                                                                    TLinOGCFilterConstants.OGC.Name.Type
                                                                                              }),
                                                   TLcdXMLBuiltInConstants.XSD.Type.QName, null);

      Temporal_CapabilitiesType_TemporalOperators = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.Temporal_CapabilitiesType,
                                                                                                                        new QName[]{
                                                                                                                              TLinOGCFilterConstants.OGC.Name.TemporalOperators
                                                                                                                        }),
                                                                             TLinOGCFilterConstants.OGC.Type.TemporalOperatorsType, null);

      // Nested under SortPropertyType, the type that SortByType_SortProperty is built with.
      // Reading down from _SortBy, the chain is SortBy (SortByType), then SortProperty
      // (SortPropertyType), then SortOrder (SortOrderType).
      SortPropertyType_SortOrder = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.SortPropertyType,
                                                                                                       new QName[]{
                                                                                                             TLinOGCFilterConstants.OGC.Name.SortOrder
                                                                                                       }),
                                                            TLinOGCFilterConstants.OGC.Type.SortOrderType, null);

      _OverlappedBy = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.OverlappedBy),
                                               TLinOGCFilterConstants.OGC.Type.BinaryTemporalOpType, _temporalOps);

      _PropertyIsEqualTo = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsEqualTo),
                                                    TLinOGCFilterConstants.OGC.Type.BinaryComparisonOpType, _comparisonOps);

      _AnyInteracts = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.AnyInteracts),
                                               TLinOGCFilterConstants.OGC.Type.BinaryTemporalOpType, _temporalOps);

      _AbstractProjectionClause = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.AbstractProjectionClause),
                                                           TLcdXMLBuiltInConstants.XSD.Type.anyType, null);

      _Within = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Within),
                                         TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType, _spatialOps);

      // Reads _AbstractSortingClause, which was assigned near the top of the method, as its third
      // argument.
      _SortBy = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.SortBy),
                                         TLinOGCFilterConstants.OGC.Type.SortByType, _AbstractSortingClause);

      _PropertyIsLessThan = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsLessThan),
                                                     TLinOGCFilterConstants.OGC.Type.BinaryComparisonOpType, _comparisonOps);

      // Passes the underscore-prefixed type constant _LogicalOperators as it stands.
      _LogicalOperators = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.LogicalOperators),
                                                   TLinOGCFilterConstants.OGC.Type._LogicalOperators, null);

      _Begins = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Begins),
                                         TLinOGCFilterConstants.OGC.Type.BinaryTemporalOpType, _temporalOps);

      // Depends on __Id being assigned earlier; it is the only element here that references __Id.
      _ResourceId = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.ResourceId),
                                             TLinOGCFilterConstants.OGC.Type.ResourceIdType, __Id);

      _Contains = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Contains),
                                           TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType, _spatialOps);

      _PropertyIsGreaterThan = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsGreaterThan),
                                                        TLinOGCFilterConstants.OGC.Type.BinaryComparisonOpType, _comparisonOps);

      _During = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.During),
                                         TLinOGCFilterConstants.OGC.Type.BinaryTemporalOpType, _temporalOps);

      _Meets = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Meets),
                                        TLinOGCFilterConstants.OGC.Type.BinaryTemporalOpType, _temporalOps);

      // Must stay above _AbstractAdhocQueryExpression, which reads this field on the next
      // assignment.
      _AbstractQueryExpression = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.AbstractQueryExpression),
                                                          TLinOGCFilterConstants.OGC.Type.AbstractQueryExpressionType, null);

      _AbstractAdhocQueryExpression = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.AbstractAdhocQueryExpression),
                                                               TLinOGCFilterConstants.OGC.Type.AbstractAdhocQueryExpressionType, _AbstractQueryExpression);

      _TContains = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.TContains),
                                            TLinOGCFilterConstants.OGC.Type.BinaryTemporalOpType, _temporalOps);

      _BegunBy = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.BegunBy),
                                          TLinOGCFilterConstants.OGC.Type.BinaryTemporalOpType, _temporalOps);

      // Enclosed by the name SortByType, which is also the type given to _SortBy. The element's
      // own type, SortPropertyType, is the enclosing name of SortPropertyType_SortOrder.
      SortByType_SortProperty = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.SortByType,
                                                                                                    new QName[]{
                                                                                                          TLinOGCFilterConstants.OGC.Name.SortProperty
                                                                                                    }),
                                                         TLinOGCFilterConstants.OGC.Type.SortPropertyType, null);

      _Touches = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Touches),
                                          TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType, _spatialOps);

      // Enclosed by the name DistanceBufferType, which matches the type of _Beyond and _DWithin.
      // It gives the Distance child the type MeasureType.
      DistanceBufferType_Distance = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.DistanceBufferType,
                                                                                                        new QName[]{
                                                                                                              TLinOGCFilterConstants.OGC.Name.Distance
                                                                                                        }),
                                                             TLinOGCFilterConstants.OGC.Type.MeasureType, null);

      // Path is Filter_Capabilities followed by Temporal_Capabilities. Through
      // Temporal_CapabilitiesType the chain continues to TemporalOperators, then TemporalOperator
      // (TemporalOperatorType), then TemporalOperands, then TemporalOperand.
      _Filter_Capabilities_Temporal_Capabilities = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null,
                                                                                                                      new QName[]{
                                                                                                                            TLinOGCFilterConstants.OGC.Name.Filter_Capabilities,
                                                                                                                            TLinOGCFilterConstants.OGC.Name.Temporal_Capabilities
                                                                                                                      }),
                                                                            TLinOGCFilterConstants.OGC.Type.Temporal_CapabilitiesType, null);

      // Path is Filter_Capabilities followed by Scalar_Capabilities. Its type is the enclosing
      // name for ComparisonOperators, whose type in turn encloses ComparisonOperator.
      _Filter_Capabilities_Scalar_Capabilities = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null,
                                                                                                                    new QName[]{
                                                                                                                          TLinOGCFilterConstants.OGC.Name.Filter_Capabilities,
                                                                                                                          TLinOGCFilterConstants.OGC.Name.Scalar_Capabilities
                                                                                                                    }),
                                                                          TLinOGCFilterConstants.OGC.Type.Scalar_CapabilitiesType, null);

      // The Returns child of AvailableFunctionType shares the built-in XSD QName type with
      // ArgumentType_Type.
      AvailableFunctionType_Returns = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.AvailableFunctionType,
                                                                                                          new QName[]{
                                                                                                                TLinOGCFilterConstants.OGC.Name.Returns
                                                                                                          }),
                                                               TLcdXMLBuiltInConstants.XSD.Type.QName, null);

      ArgumentsType_Argument = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.ArgumentsType,
                                                                                                  new QName[]{
                                                                                                        TLinOGCFilterConstants.OGC.Name.Argument
                                                                                                  }),
                                                        TLinOGCFilterConstants.OGC.Type.ArgumentType, null);

      // Placed directly before _Filter, the only element that passes it as the third argument.
      _AbstractSelectionClause = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.AbstractSelectionClause),
                                                          TLcdXMLBuiltInConstants.XSD.Type.anyType, null);

      // Typed FilterType. Its third argument is _AbstractSelectionClause, assigned on the
      // statement just above.
      _Filter = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Filter),
                                         TLinOGCFilterConstants.OGC.Type.FilterType, _AbstractSelectionClause);

      // Same element name, TemporalOperands, and same type as
      // Temporal_CapabilitiesType_TemporalOperands. The two identifiers differ only in their
      // enclosing name, so both fields are needed.
      TemporalOperatorType_TemporalOperands = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.TemporalOperatorType,
                                                                                                                  new QName[]{
                                                                                                                        TLinOGCFilterConstants.OGC.Name.TemporalOperands
                                                                                                                  }),
                                                                       TLinOGCFilterConstants.OGC.Type.TemporalOperandsType, null);

      _extensionOps = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.extensionOps),
                                               TLinOGCFilterConstants.OGC.Type.ExtensionOpsType, null);

      _Or = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Or),
                                     TLinOGCFilterConstants.OGC.Type.BinaryLogicOpType, _logicOps);

      // Reads _expression as its third argument, like _Literal and _ValueReference.
      _Function = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Function),
                                           TLinOGCFilterConstants.OGC.Type.FunctionType, _expression);

      // Shares the element name GeometryOperands and the type GeometryOperandsType with
      // Spatial_CapabilitiesType_GeometryOperands; only the enclosing name differs.
      SpatialOperatorType_GeometryOperands = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.SpatialOperatorType,
                                                                                                                new QName[]{
                                                                                                                      TLinOGCFilterConstants.OGC.Name.GeometryOperands
                                                                                                                }),
                                                                           TLinOGCFilterConstants.OGC.Type.GeometryOperandsType, null);

      Scalar_CapabilitiesType_ComparisonOperators = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.Scalar_CapabilitiesType,
                                                                                                                        new QName[]{
                                                                                                                              TLinOGCFilterConstants.OGC.Name.ComparisonOperators
                                                                                                                        }),
                                                                             TLinOGCFilterConstants.OGC.Type.ComparisonOperatorsType, null);

      _Ends = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Ends),
                                       TLinOGCFilterConstants.OGC.Type.BinaryTemporalOpType, _temporalOps);

      _TOverlaps = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.TOverlaps),
                                            TLinOGCFilterConstants.OGC.Type.BinaryTemporalOpType, _temporalOps);

      // Beyond and DWithin both use DistanceBufferType, whose Distance child is
      // DistanceBufferType_Distance, and both reference _spatialOps.
      _Beyond = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Beyond),
                                         TLinOGCFilterConstants.OGC.Type.DistanceBufferType, _spatialOps);

      Temporal_CapabilitiesType_TemporalOperands = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.Temporal_CapabilitiesType,
                                                                                                                       new QName[]{
                                                                                                                             TLinOGCFilterConstants.OGC.Name.TemporalOperands
                                                                                                                       }),
                                                                            TLinOGCFilterConstants.OGC.Type.TemporalOperandsType, null);

      Id_CapabilitiesType_ResourceIdentifier = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.Id_CapabilitiesType,
                                                                                                                   new QName[]{
                                                                                                                         TLinOGCFilterConstants.OGC.Name.ResourceIdentifier
                                                                                                                   }),
                                                                        TLinOGCFilterConstants.OGC.Type.ResourceIdentifierType, null);

      _PropertyIsGreaterThanOrEqualTo = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsGreaterThanOrEqualTo),
                                                                 TLinOGCFilterConstants.OGC.Type.BinaryComparisonOpType, _comparisonOps);

      Spatial_CapabilitiesType_GeometryOperands = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.Spatial_CapabilitiesType,
                                                                                                                     new QName[]{
                                                                                                                           TLinOGCFilterConstants.OGC.Name.GeometryOperands
                                                                                                                     }),
                                                                           TLinOGCFilterConstants.OGC.Type.GeometryOperandsType, null);

      // The global element itself. Its type is the underscore-prefixed constant
      // _Filter_Capabilities, passed unchanged.
      _Filter_Capabilities = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Filter_Capabilities),
                                                      TLinOGCFilterConstants.OGC.Type._Filter_Capabilities, null);

      // Path is Filter_Capabilities followed by Functions, typed AvailableFunctionsType. That name
      // encloses AvailableFunctionsType_Function, which in turn leads to the Returns and Arguments
      // children.
      _Filter_Capabilities_Functions = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null,
                                                                                                           new QName[]{
                                                                                                                 TLinOGCFilterConstants.OGC.Name.Filter_Capabilities,
                                                                                                                 TLinOGCFilterConstants.OGC.Name.Functions
                                                                                                           }),
                                                                TLinOGCFilterConstants.OGC.Type.AvailableFunctionsType, null);

      TemporalOperatorsType_TemporalOperator = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.TemporalOperatorsType,
                                                                                                                   new QName[]{
                                                                                                                         TLinOGCFilterConstants.OGC.Name.TemporalOperator
                                                                                                                   }),
                                                                        TLinOGCFilterConstants.OGC.Type.TemporalOperatorType, null);

      // The only element whose type comes from the OWS constants (DomainType) rather than the
      // filter or built-in XSD constants; it is the reason for that import.
      ConformanceType_Constraint = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.ConformanceType,
                                                                                                       new QName[]{
                                                                                                             TLinOGCFilterConstants.OGC.Name.Constraint
                                                                                                       }),
                                                            TLinOWSConstants.OWS.Type.DomainType, null);

      // Typed ArgumentsType, the enclosing name of ArgumentsType_Argument, whose ArgumentType in
      // turn encloses ArgumentType_Type.
      AvailableFunctionType_Arguments = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.AvailableFunctionType,
                                                                                                            new QName[]{
                                                                                                                  TLinOGCFilterConstants.OGC.Name.Arguments
                                                                                                            }),
                                                                 TLinOGCFilterConstants.OGC.Type.ArgumentsType, null);

      _Crosses = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Crosses),
                                          TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType, _spatialOps);

      SpatialOperatorsType_SpatialOperator = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.SpatialOperatorsType,
                                                                                                                 new QName[]{
                                                                                                                       TLinOGCFilterConstants.OGC.Name.SpatialOperator
                                                                                                                 }),
                                                                      TLinOGCFilterConstants.OGC.Type.SpatialOperatorType, null);

      // Path is Filter_Capabilities followed by Extended_Capabilities. Its type,
      // Extended_CapabilitiesType, is the enclosing name of
      // Extended_CapabilitiesType_AdditionalOperators.
      _Filter_Capabilities_Extended_Capabilities = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null,
                                                                                                                       new QName[]{
                                                                                                                             TLinOGCFilterConstants.OGC.Name.Filter_Capabilities,
                                                                                                                             TLinOGCFilterConstants.OGC.Name.Extended_Capabilities
                                                                                                                       }),
                                                                            TLinOGCFilterConstants.OGC.Type.Extended_CapabilitiesType, null);

      // A different element from the global _Function: the same name under AvailableFunctionsType,
      // typed AvailableFunctionType, with a null third argument.
      AvailableFunctionsType_Function = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.AvailableFunctionsType,
                                                                                                            new QName[]{
                                                                                                                  TLinOGCFilterConstants.OGC.Name.Function
                                                                                                            }),
                                                                 TLinOGCFilterConstants.OGC.Type.AvailableFunctionType, null);

      _EndedBy = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.EndedBy),
                                          TLinOGCFilterConstants.OGC.Type.BinaryTemporalOpType, _temporalOps);

      _Before = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Before),
                                         TLinOGCFilterConstants.OGC.Type.BinaryTemporalOpType, _temporalOps);

      _MetBy = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.MetBy),
                                        TLinOGCFilterConstants.OGC.Type.BinaryTemporalOpType, _temporalOps);

      ComparisonOperatorsType_ComparisonOperator = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.ComparisonOperatorsType,
                                                                                                                      new QName[]{
                                                                                                                            TLinOGCFilterConstants.OGC.Name.ComparisonOperator
                                                                                                                      }),
                                                                            TLinOGCFilterConstants.OGC.Type.ComparisonOperatorType, null);

      // The comparison element with its own PropertyIsBetweenType. That type name also encloses
      // the UpperBoundary and LowerBoundary fields.
      _PropertyIsBetween = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsBetween),
                                                    TLinOGCFilterConstants.OGC.Type.PropertyIsBetweenType, _comparisonOps);

      AdditionalOperatorsType_Operator = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.AdditionalOperatorsType,
                                                                                                             new QName[]{
                                                                                                                   TLinOGCFilterConstants.OGC.Name.Operator
                                                                                                             }),
                                                                  TLinOGCFilterConstants.OGC.Type.ExtensionOperatorType, null);

      // Uses UnaryLogicOpType, unlike _And and _Or, but reads the same _logicOps field.
      _Not = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Not),
                                      TLinOGCFilterConstants.OGC.Type.UnaryLogicOpType, _logicOps);

      Spatial_CapabilitiesType_SpatialOperators = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.Spatial_CapabilitiesType,
                                                                                                                      new QName[]{
                                                                                                                            TLinOGCFilterConstants.OGC.Name.SpatialOperators
                                                                                                                      }),
                                                                           TLinOGCFilterConstants.OGC.Type.SpatialOperatorsType, null);

      // Its type constant repeats the path GeometryOperandsType_GeometryOperand, in the same
      // pattern as TemporalOperandsType_TemporalOperand.
      GeometryOperandsType_GeometryOperand = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.GeometryOperandsType,
                                                                                                                 new QName[]{
                                                                                                                       TLinOGCFilterConstants.OGC.Name.GeometryOperand
                                                                                                                 }),
                                                                      TLinOGCFilterConstants.OGC.Type.GeometryOperandsType_GeometryOperand, null);

      _Disjoint = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Disjoint),
                                           TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType, _spatialOps);

      // The last element that reads _spatialOps; that field was set as the very first assignment
      // of the method.
      _DWithin = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.DWithin),
                                          TLinOGCFilterConstants.OGC.Type.DistanceBufferType, _spatialOps);

      // The final assignment. No earlier statement reads this field, so its place in the order
      // does not matter.
      PropertyIsBetweenType_LowerBoundary = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsBetweenType,
                                                                                                                new QName[]{
                                                                                                                      TLinOGCFilterConstants.OGC.Name.LowerBoundary
                                                                                                                }),
                                                                     TLinOGCFilterConstants.OGC.Type.LowerBoundaryType, null);
    }
  }

}
