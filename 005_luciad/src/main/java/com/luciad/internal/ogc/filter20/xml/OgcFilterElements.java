/*
 * Builds one shared TLcdXMLSchemaElement object for each element of the OGC Filter Encoding 2.0
 * schema and keeps it in a package-visible static field. The class's static block calls
 * ElementInitializer.initialize() once, and that call assigns every field. Each element gets an
 * identifier, a schema type from the OGC, OWS or XSD constants, and an optional third argument.
 * That argument is either null or another element already built here, such as _temporalOps or
 * _comparisonOps. Because of these links, the order of assignments inside initialize() matters.
 * Code elsewhere in the package reads the fields directly, and the first such read triggers class
 * initialization.
 */
package com.luciad.internal.ogc.filter20.xml;

import static com.luciad.format.xml.bind.schema.TLcdXMLSchemaElementIdentifier.newGlobalElementInstance;
import static com.luciad.format.xml.bind.schema.TLcdXMLSchemaElementIdentifier.newInstance;

import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInConstants.XSD;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElement;
import com.luciad.internal.ogc.filter20.xml.TLinOGCFilterConstants.OGC;
import com.luciad.internal.ogc.ows.xml11.TLinOWSConstants.OWS;

import javax.xml.namespace.QName;

/**
 * This class creates and caches XML element definitions for the OGC Filter Encoding 2.0 schema.
 */
class OgcFilterElements {

  /**
   * Holds the single method that fills the outer class's fields. Because the assignments happen
   * inside a method and not in the field declarations, the fields cannot be final. They stay null
   * until the outer static block has run this method, and each further call builds fresh objects
   * and replaces every field.
   */
  static class ElementInitializer {

    //Don't use these elements before the initialize() method has been called!
    static void initialize() {
      // Elements that later lines pass as the third argument take null themselves and must be
      // assigned first. _temporalOps is built here, ahead of every temporal operator that refers
      // to it.
      _temporalOps = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.temporalOps), OGC.Type.TemporalOpsType, null);
      // The third argument reads the field's current value. If _Ends were assigned before
      // _temporalOps, it would silently receive null, since a static field defaults to null and
      // nothing here checks it.
      _Ends = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Ends), OGC.Type.BinaryTemporalOpType, _temporalOps);
      // newInstance identifies a local element by the name of its owning type and a path of
      // element names, here the single name AdditionalOperators. Such local elements take null as
      // the third argument, so they can go anywhere in this method.
      Extended_CapabilitiesType_AdditionalOperators = new TLcdXMLSchemaElement(newInstance(OGC.Name.Extended_CapabilitiesType, new QName[]{OGC.Name.AdditionalOperators}), OGC.Type.AdditionalOperatorsType, null);
      AvailableFunctionsType_Function = new TLcdXMLSchemaElement(newInstance(OGC.Name.AvailableFunctionsType, new QName[]{OGC.Name.Function}), OGC.Type.AvailableFunctionType, null);
      AdditionalOperatorsType_Operator = new TLcdXMLSchemaElement(newInstance(OGC.Name.AdditionalOperatorsType, new QName[]{OGC.Name.Operator}), OGC.Type.ExtensionOperatorType, null);
      // Typed as XSD anyType. _Filter, assigned further down, passes this object as its third
      // argument, so this line must stay above it.
      _AbstractSelectionClause = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.AbstractSelectionClause), XSD.Type.anyType, null);
      // With a null owning type, the path begins at the Filter_Capabilities name. Only the QName
      // is used, not the _Filter_Capabilities element assigned later in this method, so these
      // path-based elements do not depend on that assignment order.
      _Filter_Capabilities_Conformance = new TLcdXMLSchemaElement(newInstance(null, new QName[]{OGC.Name.Filter_Capabilities, OGC.Name.Conformance}), OGC.Type.ConformanceType, null);
      _Filter_Capabilities_Functions = new TLcdXMLSchemaElement(newInstance(null, new QName[]{OGC.Name.Filter_Capabilities, OGC.Name.Functions}), OGC.Type.AvailableFunctionsType, null);

      // Like _Ends, every temporal operator element (Meets, EndedBy, TOverlaps, During,
      // AnyInteracts, OverlappedBy, Before, After, MetBy, TContains, Begins, BegunBy, TEquals)
      // uses BinaryTemporalOpType and links to _temporalOps.
      _Meets = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Meets), OGC.Type.BinaryTemporalOpType, _temporalOps);
      // Must precede _Not here and _And and _Or further down, all of which link to _logicOps. _Not
      // uses UnaryLogicOpType, while _And and _Or use BinaryLogicOpType.
      _logicOps = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.logicOps), OGC.Type.LogicOpsType, null);
      _Not = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Not), OGC.Type.UnaryLogicOpType, _logicOps);
      // Must precede every spatial operator that links to it. Most of them use
      // BinarySpatialOpType. _Beyond and _DWithin use DistanceBufferType, and _BBOX uses BBOXType.
      _spatialOps = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.spatialOps), OGC.Type.SpatialOpsType, null);
      _Equals = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Equals), OGC.Type.BinarySpatialOpType, _spatialOps);
      _Disjoint = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Disjoint), OGC.Type.BinarySpatialOpType, _spatialOps);
      // Assigned before _ResourceId, which links to it on the next line.
      __Id = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name._Id), OGC.Type.AbstractIdType, null);
      _ResourceId = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.ResourceId), OGC.Type.ResourceIdType, __Id);
      _EndedBy = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.EndedBy), OGC.Type.BinaryTemporalOpType, _temporalOps);
      // The UpperBoundary and LowerBoundary locals of PropertyIsBetweenType are built far apart,
      // with _PropertyIsBetween between them. Because none of the three passes another element,
      // their relative order has no effect.
      PropertyIsBetweenType_UpperBoundary = new TLcdXMLSchemaElement(newInstance(OGC.Name.PropertyIsBetweenType, new QName[]{OGC.Name.UpperBoundary}), OGC.Type.UpperBoundaryType, null);
      // Every comparison element links to _comparisonOps, so all of them must come after this
      // line. That covers the five binary comparisons, _PropertyIsNil, _PropertyIsNull,
      // _PropertyIsLike and _PropertyIsBetween.
      _comparisonOps = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.comparisonOps), OGC.Type.ComparisonOpsType, null);
      _PropertyIsLessThanOrEqualTo = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.PropertyIsLessThanOrEqualTo), OGC.Type.BinaryComparisonOpType, _comparisonOps);
      // The only element here typed from the OWS constants; every other element uses the OGC or
      // XSD constants.
      ConformanceType_Constraint = new TLcdXMLSchemaElement(newInstance(OGC.Name.ConformanceType, new QName[]{OGC.Name.Constraint}), OWS.Type.DomainType, null);
      // Typed as anyType, and _SortBy, assigned much later, links to it. Moving this line below
      // _SortBy would leave _SortBy with a null third argument.
      _AbstractSortingClause = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.AbstractSortingClause), XSD.Type.anyType, null);
      _Contains = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Contains), OGC.Type.BinarySpatialOpType, _spatialOps);
      _Intersects = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Intersects), OGC.Type.BinarySpatialOpType, _spatialOps);
      _TOverlaps = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.TOverlaps), OGC.Type.BinaryTemporalOpType, _temporalOps);
      _During = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.During), OGC.Type.BinaryTemporalOpType, _temporalOps);
      _PropertyIsNotEqualTo = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.PropertyIsNotEqualTo), OGC.Type.BinaryComparisonOpType, _comparisonOps);
      // Local element of Id_CapabilitiesType. The Id_Capabilities entry under Filter_Capabilities,
      // which uses this type, is built separately a few lines down.
      Id_CapabilitiesType_ResourceIdentifier = new TLcdXMLSchemaElement(newInstance(OGC.Name.Id_CapabilitiesType, new QName[]{OGC.Name.ResourceIdentifier}), OGC.Type.ResourceIdentifierType, null);
      Scalar_CapabilitiesType_ComparisonOperators = new TLcdXMLSchemaElement(newInstance(OGC.Name.Scalar_CapabilitiesType, new QName[]{OGC.Name.ComparisonOperators}), OGC.Type.ComparisonOperatorsType, null);
      _And = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.And), OGC.Type.BinaryLogicOpType, _logicOps);
      _AbstractProjectionClause = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.AbstractProjectionClause), XSD.Type.anyType, null);
      // _PropertyIsNil and _PropertyIsNull each have their own type rather than
      // BinaryComparisonOpType, but they still link to _comparisonOps.
      _PropertyIsNil = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.PropertyIsNil), OGC.Type.PropertyIsNilType, _comparisonOps);
      _Filter_Capabilities_Id_Capabilities = new TLcdXMLSchemaElement(newInstance(null, new QName[]{OGC.Name.Filter_Capabilities, OGC.Name.Id_Capabilities}), OGC.Type.Id_CapabilitiesType, null);
      SortByType_SortProperty = new TLcdXMLSchemaElement(newInstance(OGC.Name.SortByType, new QName[]{OGC.Name.SortProperty}), OGC.Type.SortPropertyType, null);
      // Beyond uses DistanceBufferType, whose local Distance child of MeasureType is created
      // separately as DistanceBufferType_Distance.
      _Beyond = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Beyond), OGC.Type.DistanceBufferType, _spatialOps);
      _PropertyIsNull = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.PropertyIsNull), OGC.Type.PropertyIsNullType, _comparisonOps);
      _Overlaps = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Overlaps), OGC.Type.BinarySpatialOpType, _spatialOps);
      _AnyInteracts = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.AnyInteracts), OGC.Type.BinaryTemporalOpType, _temporalOps);
      // Both this element and AvailableFunctionType_Returns use the XSD QName type.
      ArgumentType_Type = new TLcdXMLSchemaElement(newInstance(OGC.Name.ArgumentType, new QName[]{OGC.Name.Type}), XSD.Type.QName, null);
      // A global element with no link element, typed with the OGC.Type._LogicalOperators constant.
      _LogicalOperators = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.LogicalOperators), OGC.Type._LogicalOperators, null);
      AvailableFunctionType_Arguments = new TLcdXMLSchemaElement(newInstance(OGC.Name.AvailableFunctionType, new QName[]{OGC.Name.Arguments}), OGC.Type.ArgumentsType, null);
      // The element's type constant, GeometryOperandsType_GeometryOperand, mirrors the
      // owner-plus-name pair of the identifier. TemporalOperandsType_TemporalOperand follows the
      // same pattern.
      GeometryOperandsType_GeometryOperand = new TLcdXMLSchemaElement(newInstance(OGC.Name.GeometryOperandsType, new QName[]{OGC.Name.GeometryOperand}), OGC.Type.GeometryOperandsType_GeometryOperand, null);
      _Filter_Capabilities_Extended_Capabilities = new TLcdXMLSchemaElement(newInstance(null, new QName[]{OGC.Name.Filter_Capabilities, OGC.Name.Extended_Capabilities}), OGC.Type.Extended_CapabilitiesType, null);
      _Filter_Capabilities_Temporal_Capabilities = new TLcdXMLSchemaElement(newInstance(null, new QName[]{OGC.Name.Filter_Capabilities, OGC.Name.Temporal_Capabilities}), OGC.Type.Temporal_CapabilitiesType, null);
      // Must precede _AbstractAdhocQueryExpression, which passes this object as its third
      // argument.
      _AbstractQueryExpression = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.AbstractQueryExpression), OGC.Type.AbstractQueryExpressionType, null);
      // Typed as anyType. _ValueReference, _Function and _Literal all link to it, so it must come
      // before all three.
      _expression = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.expression), XSD.Type.anyType, null);
      _ValueReference = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.ValueReference), OGC.Type.xpath, _expression);
      _OverlappedBy = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.OverlappedBy), OGC.Type.BinaryTemporalOpType, _temporalOps);
      // A global element with a null link argument; no element in this method passes _extensionOps
      // as its third argument.
      _extensionOps = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.extensionOps), OGC.Type.ExtensionOpsType, null);
      _Within = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Within), OGC.Type.BinarySpatialOpType, _spatialOps);
      ArgumentsType_Argument = new TLcdXMLSchemaElement(newInstance(OGC.Name.ArgumentsType, new QName[]{OGC.Name.Argument}), OGC.Type.ArgumentType, null);
      // Built after its link element _AbstractQueryExpression, which was assigned earlier in this
      // method.
      _AbstractAdhocQueryExpression = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.AbstractAdhocQueryExpression), OGC.Type.AbstractAdhocQueryExpressionType, _AbstractQueryExpression);
      _PropertyIsLessThan = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.PropertyIsLessThan), OGC.Type.BinaryComparisonOpType, _comparisonOps);
      _Before = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Before), OGC.Type.BinaryTemporalOpType, _temporalOps);
      _After = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.After), OGC.Type.BinaryTemporalOpType, _temporalOps);
      DistanceBufferType_Distance = new TLcdXMLSchemaElement(newInstance(OGC.Name.DistanceBufferType, new QName[]{OGC.Name.Distance}), OGC.Type.MeasureType, null);
      _MetBy = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.MetBy), OGC.Type.BinaryTemporalOpType, _temporalOps);
      // The global Filter_Capabilities element itself. Its child entries were built from the QName
      // path, so they do not depend on this object.
      _Filter_Capabilities = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Filter_Capabilities), OGC.Type._Filter_Capabilities, null);
      Spatial_CapabilitiesType_SpatialOperators = new TLcdXMLSchemaElement(newInstance(OGC.Name.Spatial_CapabilitiesType, new QName[]{OGC.Name.SpatialOperators}), OGC.Type.SpatialOperatorsType, null);
      TemporalOperatorsType_TemporalOperator = new TLcdXMLSchemaElement(newInstance(OGC.Name.TemporalOperatorsType, new QName[]{OGC.Name.TemporalOperator}), OGC.Type.TemporalOperatorType, null);
      _Or = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Or), OGC.Type.BinaryLogicOpType, _logicOps);
      _TContains = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.TContains), OGC.Type.BinaryTemporalOpType, _temporalOps);
      _DWithin = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.DWithin), OGC.Type.DistanceBufferType, _spatialOps);
      Temporal_CapabilitiesType_TemporalOperators = new TLcdXMLSchemaElement(newInstance(OGC.Name.Temporal_CapabilitiesType, new QName[]{OGC.Name.TemporalOperators}), OGC.Type.TemporalOperatorsType, null);
      Spatial_CapabilitiesType_GeometryOperands = new TLcdXMLSchemaElement(newInstance(OGC.Name.Spatial_CapabilitiesType, new QName[]{OGC.Name.GeometryOperands}), OGC.Type.GeometryOperandsType, null);
      _PropertyIsLike = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.PropertyIsLike), OGC.Type.PropertyIsLikeType, _comparisonOps);
      // Function links to _expression, like ValueReference and Literal.
      // AvailableFunctionsType_Function uses the same QName but is a separate local element with
      // AvailableFunctionType.
      _Function = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Function), OGC.Type.FunctionType, _expression);
      _BBOX = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.BBOX), OGC.Type.BBOXType, _spatialOps);
      _PropertyIsGreaterThanOrEqualTo = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.PropertyIsGreaterThanOrEqualTo), OGC.Type.BinaryComparisonOpType, _comparisonOps);
      _PropertyIsGreaterThan = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.PropertyIsGreaterThan), OGC.Type.BinaryComparisonOpType, _comparisonOps);
      _PropertyIsBetween = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.PropertyIsBetween), OGC.Type.PropertyIsBetweenType, _comparisonOps);
      _Filter_Capabilities_Scalar_Capabilities = new TLcdXMLSchemaElement(newInstance(null, new QName[]{OGC.Name.Filter_Capabilities, OGC.Name.Scalar_Capabilities}), OGC.Type.Scalar_CapabilitiesType, null);
      Temporal_CapabilitiesType_TemporalOperands = new TLcdXMLSchemaElement(newInstance(OGC.Name.Temporal_CapabilitiesType, new QName[]{OGC.Name.TemporalOperands}), OGC.Type.TemporalOperandsType, null);
      _Touches = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Touches), OGC.Type.BinarySpatialOpType, _spatialOps);
      TemporalOperandsType_TemporalOperand = new TLcdXMLSchemaElement(newInstance(OGC.Name.TemporalOperandsType, new QName[]{OGC.Name.TemporalOperand}), OGC.Type.TemporalOperandsType_TemporalOperand, null);
      // Links to _AbstractSortingClause, which is non-null at this point because it is assigned
      // earlier in the method.
      _SortBy = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.SortBy), OGC.Type.SortByType, _AbstractSortingClause);
      _Crosses = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Crosses), OGC.Type.BinarySpatialOpType, _spatialOps);
      _Begins = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Begins), OGC.Type.BinaryTemporalOpType, _temporalOps);
      SortPropertyType_SortOrder = new TLcdXMLSchemaElement(newInstance(OGC.Name.SortPropertyType, new QName[]{OGC.Name.SortOrder}), OGC.Type.SortOrderType, null);
      _Filter_Capabilities_Spatial_Capabilities = new TLcdXMLSchemaElement(newInstance(null, new QName[]{OGC.Name.Filter_Capabilities, OGC.Name.Spatial_Capabilities}), OGC.Type.Spatial_CapabilitiesType, null);
      SpatialOperatorType_GeometryOperands = new TLcdXMLSchemaElement(newInstance(OGC.Name.SpatialOperatorType, new QName[]{OGC.Name.GeometryOperands}), OGC.Type.GeometryOperandsType, null);
      // Links to _AbstractSelectionClause, which is assigned near the top of this method.
      _Filter = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Filter), OGC.Type.FilterType, _AbstractSelectionClause);
      PropertyIsBetweenType_LowerBoundary = new TLcdXMLSchemaElement(newInstance(OGC.Name.PropertyIsBetweenType, new QName[]{OGC.Name.LowerBoundary}), OGC.Type.LowerBoundaryType, null);
      _PropertyIsEqualTo = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.PropertyIsEqualTo), OGC.Type.BinaryComparisonOpType, _comparisonOps);
      _BegunBy = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.BegunBy), OGC.Type.BinaryTemporalOpType, _temporalOps);
      TemporalOperatorType_TemporalOperands = new TLcdXMLSchemaElement(newInstance(OGC.Name.TemporalOperatorType, new QName[]{OGC.Name.TemporalOperands}), OGC.Type.TemporalOperandsType, null);
      SpatialOperatorsType_SpatialOperator = new TLcdXMLSchemaElement(newInstance(OGC.Name.SpatialOperatorsType, new QName[]{OGC.Name.SpatialOperator}), OGC.Type.SpatialOperatorType, null);
      _TEquals = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.TEquals), OGC.Type.BinaryTemporalOpType, _temporalOps);
      _Literal = new TLcdXMLSchemaElement(newGlobalElementInstance(OGC.Name.Literal), OGC.Type.LiteralType, _expression);
      AvailableFunctionType_Returns = new TLcdXMLSchemaElement(newInstance(OGC.Name.AvailableFunctionType, new QName[]{OGC.Name.Returns}), XSD.Type.QName, null);
      // Last assignment. When the method returns, every field declared below holds a non-null
      // element.
      ComparisonOperatorsType_ComparisonOperator = new TLcdXMLSchemaElement(newInstance(OGC.Name.ComparisonOperatorsType, new QName[]{OGC.Name.ComparisonOperator}), OGC.Type.ComparisonOperatorType, null);
    }
  }

  static {
    // Java runs static initializers and static field initializers in textual order. The field
    // declarations below carry no initializer, so the values assigned here survive. Adding "=
    // null" or any other initializer to a declaration below would run after this block and
    // overwrite the element. The JVM runs class initialization once, and threads that read the
    // fields afterwards see the assigned objects.
    ElementInitializer.initialize();
  }

  /**
   * Package-private, static and non-final, so any class in this package can read or reassign these
   * shared elements. Reads that happen during class initialization, before the static block
   * finishes, see null.
   */
  static TLcdXMLSchemaElement _temporalOps;
  static TLcdXMLSchemaElement _Ends;
  static TLcdXMLSchemaElement Extended_CapabilitiesType_AdditionalOperators;
  static TLcdXMLSchemaElement AvailableFunctionsType_Function;
  static TLcdXMLSchemaElement AdditionalOperatorsType_Operator;
  static TLcdXMLSchemaElement _AbstractSelectionClause;
  static TLcdXMLSchemaElement _Filter_Capabilities_Conformance;
  static TLcdXMLSchemaElement _Filter_Capabilities_Functions;
  static TLcdXMLSchemaElement _Meets;
  static TLcdXMLSchemaElement _logicOps;
  static TLcdXMLSchemaElement _Not;
  static TLcdXMLSchemaElement _spatialOps;
  static TLcdXMLSchemaElement _Equals;
  static TLcdXMLSchemaElement _Disjoint;
  /**
   * Holds the global element for the OGC _Id name. _ResourceId is the one element here that links
   * to it.
   */
  static TLcdXMLSchemaElement __Id;
  static TLcdXMLSchemaElement _ResourceId;
  static TLcdXMLSchemaElement _EndedBy;
  static TLcdXMLSchemaElement PropertyIsBetweenType_UpperBoundary;
  /**
   * Target of the third argument for the comparison operator elements, including the Nil, Null,
   * Like and Between elements.
   */
  static TLcdXMLSchemaElement _comparisonOps;
  static TLcdXMLSchemaElement _PropertyIsLessThanOrEqualTo;
  static TLcdXMLSchemaElement ConformanceType_Constraint;
  static TLcdXMLSchemaElement _AbstractSortingClause;
  static TLcdXMLSchemaElement _Contains;
  static TLcdXMLSchemaElement _Intersects;
  static TLcdXMLSchemaElement _TOverlaps;
  static TLcdXMLSchemaElement _During;
  static TLcdXMLSchemaElement _PropertyIsNotEqualTo;
  static TLcdXMLSchemaElement Id_CapabilitiesType_ResourceIdentifier;
  static TLcdXMLSchemaElement Scalar_CapabilitiesType_ComparisonOperators;
  static TLcdXMLSchemaElement _And;
  static TLcdXMLSchemaElement _AbstractProjectionClause;
  static TLcdXMLSchemaElement _PropertyIsNil;
  static TLcdXMLSchemaElement _Filter_Capabilities_Id_Capabilities;
  static TLcdXMLSchemaElement SortByType_SortProperty;
  static TLcdXMLSchemaElement _Beyond;
  static TLcdXMLSchemaElement _PropertyIsNull;
  static TLcdXMLSchemaElement _Overlaps;
  static TLcdXMLSchemaElement _AnyInteracts;
  static TLcdXMLSchemaElement ArgumentType_Type;
  static TLcdXMLSchemaElement _LogicalOperators;
  static TLcdXMLSchemaElement AvailableFunctionType_Arguments;
  static TLcdXMLSchemaElement GeometryOperandsType_GeometryOperand;
  static TLcdXMLSchemaElement _Filter_Capabilities_Extended_Capabilities;
  static TLcdXMLSchemaElement _Filter_Capabilities_Temporal_Capabilities;
  static TLcdXMLSchemaElement _AbstractQueryExpression;
  /**
   * Target of the third argument for _ValueReference, _Function and _Literal.
   */
  static TLcdXMLSchemaElement _expression;
  static TLcdXMLSchemaElement _ValueReference;
  static TLcdXMLSchemaElement _OverlappedBy;
  static TLcdXMLSchemaElement _extensionOps;
  static TLcdXMLSchemaElement _Within;
  static TLcdXMLSchemaElement ArgumentsType_Argument;
  static TLcdXMLSchemaElement _AbstractAdhocQueryExpression;
  static TLcdXMLSchemaElement _PropertyIsLessThan;
  static TLcdXMLSchemaElement _Before;
  static TLcdXMLSchemaElement _After;
  static TLcdXMLSchemaElement DistanceBufferType_Distance;
  static TLcdXMLSchemaElement _MetBy;
  /**
   * Global element. Its Conformance, Functions, Id, Scalar, Spatial, Temporal and Extended
   * capability children are separate fields identified by two-name paths.
   */
  static TLcdXMLSchemaElement _Filter_Capabilities;
  static TLcdXMLSchemaElement Spatial_CapabilitiesType_SpatialOperators;
  static TLcdXMLSchemaElement TemporalOperatorsType_TemporalOperator;
  static TLcdXMLSchemaElement _Or;
  static TLcdXMLSchemaElement _TContains;
  static TLcdXMLSchemaElement _DWithin;
  static TLcdXMLSchemaElement Temporal_CapabilitiesType_TemporalOperators;
  static TLcdXMLSchemaElement Spatial_CapabilitiesType_GeometryOperands;
  static TLcdXMLSchemaElement _PropertyIsLike;
  static TLcdXMLSchemaElement _Function;
  static TLcdXMLSchemaElement _BBOX;
  static TLcdXMLSchemaElement _PropertyIsGreaterThanOrEqualTo;
  static TLcdXMLSchemaElement _PropertyIsGreaterThan;
  static TLcdXMLSchemaElement _PropertyIsBetween;
  static TLcdXMLSchemaElement _Filter_Capabilities_Scalar_Capabilities;
  static TLcdXMLSchemaElement Temporal_CapabilitiesType_TemporalOperands;
  static TLcdXMLSchemaElement _Touches;
  static TLcdXMLSchemaElement TemporalOperandsType_TemporalOperand;
  static TLcdXMLSchemaElement _SortBy;
  static TLcdXMLSchemaElement _Crosses;
  static TLcdXMLSchemaElement _Begins;
  static TLcdXMLSchemaElement SortPropertyType_SortOrder;
  static TLcdXMLSchemaElement _Filter_Capabilities_Spatial_Capabilities;
  static TLcdXMLSchemaElement SpatialOperatorType_GeometryOperands;
  /**
   * Global element of FilterType, linked to _AbstractSelectionClause during initialization.
   */
  static TLcdXMLSchemaElement _Filter;
  static TLcdXMLSchemaElement PropertyIsBetweenType_LowerBoundary;
  static TLcdXMLSchemaElement _PropertyIsEqualTo;
  static TLcdXMLSchemaElement _BegunBy;
  static TLcdXMLSchemaElement TemporalOperatorType_TemporalOperands;
  static TLcdXMLSchemaElement SpatialOperatorsType_SpatialOperator;
  static TLcdXMLSchemaElement _TEquals;
  static TLcdXMLSchemaElement _Literal;
  static TLcdXMLSchemaElement AvailableFunctionType_Returns;
  /**
   * Local element of ComparisonOperatorsType, assigned by the last statement of initialize().
   */
  static TLcdXMLSchemaElement ComparisonOperatorsType_ComparisonOperator;

}
