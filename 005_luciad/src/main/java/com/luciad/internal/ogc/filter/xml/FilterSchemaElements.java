/*
 * Builds one shared TLcdXMLSchemaElement for each global or local element of the OGC Filter XML
 * schema that the package reads or writes, and exposes them as package-visible static fields.
 * Class initialization runs the static block, which calls SchemaElementInitializer.initialize.
 * That method assigns every field in one pass, pairing an element identifier with a type constant
 * from TLinOGCFilterConstants.OGC.Type. Some elements receive an earlier-built element as the
 * third constructor argument, so the assignments must stay in an order where each referenced field
 * is set before it is read. Nothing else in this class writes the fields after that pass.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElement;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElementIdentifier;

import javax.xml.namespace.QName;

/**
 * This class holds all the static schema elements used in the Filter encoding
 */
class FilterSchemaElements {

  /**
   * Naming follows the identifier each field is built from. A single leading underscore marks a
   * global element built from the Name constant of the same name minus that underscore.
   * Type_Element marks an element declared locally inside that type. _Filter_Capabilities_X marks
   * an element reached by a name path from the global Filter_Capabilities element.
   */
  static TLcdXMLSchemaElement _spatialOps;
  /**
   * Five fields act as the third constructor argument of other elements: _spatialOps,
   * _comparisonOps, _logicOps, _expression and __Id. All five are themselves built with null
   * there, so they depend on no other field.
   */
  static TLcdXMLSchemaElement _comparisonOps;
  static TLcdXMLSchemaElement _PropertyIsLike;
  static TLcdXMLSchemaElement _Equals;
  /**
   * Not a global element: this is the Distance child declared inside DistanceBufferType, the type
   * that _Beyond and _DWithin are built with.
   */
  static TLcdXMLSchemaElement DistanceBufferType_Distance;
  static TLcdXMLSchemaElement _logicOps;
  static TLcdXMLSchemaElement _And;
  static TLcdXMLSchemaElement _PropertyIsNotEqualTo;
  static TLcdXMLSchemaElement PropertyIsBetweenType_LowerBoundary;
  static TLcdXMLSchemaElement _Intersects;
  /**
   * Located by a two-name path starting at the global Filter_Capabilities element rather than by
   * an enclosing type name. _Filter_Capabilities_Spatial_Capabilities and
   * _Filter_Capabilities_Scalar_Capabilities are located the same way.
   */
  static TLcdXMLSchemaElement _Filter_Capabilities_Id_Capabilities;
  /**
   * Carries two underscores because the Name constant it is built from is itself called _Id.
   * _FeatureId and _GmlObjectId both pass this field as their third argument.
   */
  static TLcdXMLSchemaElement __Id;
  static TLcdXMLSchemaElement _PropertyIsLessThanOrEqualTo;
  static TLcdXMLSchemaElement SortPropertyType_SortOrder;
  static TLcdXMLSchemaElement _FeatureId;
  static TLcdXMLSchemaElement _BBOX;
  static TLcdXMLSchemaElement ArithmeticOperatorsType_Functions;
  static TLcdXMLSchemaElement _PropertyIsBetween;
  static TLcdXMLSchemaElement _expression;
  static TLcdXMLSchemaElement _PropertyName;
  static TLcdXMLSchemaElement _Add;
  static TLcdXMLSchemaElement Scalar_CapabilitiesType_ComparisonOperators;
  static TLcdXMLSchemaElement _PropertyIsLessThan;
  static TLcdXMLSchemaElement _PropertyIsNull;
  static TLcdXMLSchemaElement _PropertyIsEqualTo;
  static TLcdXMLSchemaElement _PropertyIsGreaterThan;
  static TLcdXMLSchemaElement _Within;
  static TLcdXMLSchemaElement _Filter_Capabilities_Spatial_Capabilities;
  static TLcdXMLSchemaElement _LogicalOperators;
  static TLcdXMLSchemaElement GeometryOperandsType_GeometryOperand;
  static TLcdXMLSchemaElement _Literal;
  static TLcdXMLSchemaElement _Disjoint;
  static TLcdXMLSchemaElement _Or;
  static TLcdXMLSchemaElement _Sub;
  static TLcdXMLSchemaElement _Function;
  static TLcdXMLSchemaElement _SortBy;
  static TLcdXMLSchemaElement _Touches;
  static TLcdXMLSchemaElement _Filter_Capabilities;
  static TLcdXMLSchemaElement Scalar_CapabilitiesType_ArithmeticOperators;
  static TLcdXMLSchemaElement SortByType_SortProperty;
  static TLcdXMLSchemaElement _PropertyIsGreaterThanOrEqualTo;
  static TLcdXMLSchemaElement Spatial_CapabilitiesType_SpatialOperators;
  static TLcdXMLSchemaElement SpatialOperatorsType_SpatialOperator;
  static TLcdXMLSchemaElement FunctionNamesType_FunctionName;
  static TLcdXMLSchemaElement _Filter_Capabilities_Scalar_Capabilities;
  static TLcdXMLSchemaElement SpatialOperatorType_GeometryOperands;
  static TLcdXMLSchemaElement _Filter;
  static TLcdXMLSchemaElement _Beyond;
  static TLcdXMLSchemaElement _Not;
  static TLcdXMLSchemaElement PropertyIsBetweenType_UpperBoundary;
  static TLcdXMLSchemaElement _Contains;
  static TLcdXMLSchemaElement _Div;
  static TLcdXMLSchemaElement Spatial_CapabilitiesType_GeometryOperands;
  static TLcdXMLSchemaElement _Crosses;
  static TLcdXMLSchemaElement FunctionsType_FunctionNames;
  static TLcdXMLSchemaElement _DWithin;
  static TLcdXMLSchemaElement _SimpleArithmetic;
  static TLcdXMLSchemaElement _Overlaps;
  static TLcdXMLSchemaElement _EID;
  static TLcdXMLSchemaElement ComparisonOperatorsType_ComparisonOperator;
  static TLcdXMLSchemaElement _Mul;
  static TLcdXMLSchemaElement _GmlObjectId;
  static TLcdXMLSchemaElement _FID;

  static {
    // Runs once, when the JVM first initializes FilterSchemaElements, for instance on the first
    // read of any field. Until initialize returns, every field not yet assigned is still null.
    // Other threads touching the class wait until this block finishes, so they see all fields set.
    SchemaElementInitializer.initialize();
  }

  /**
   * Has no state of its own; it writes straight into the outer class's static fields.
   */
  static class SchemaElementInitializer {
    /**
     * Builds each element and stores it in its field, top to bottom. The only ordering rule is
     * that a field passed as a third argument must already be assigned above. Calling this again
     * after class initialization would replace every field with new element objects, so references
     * taken earlier would no longer match the fields.
     */
    static void initialize() {
      // Built first because eleven spatial elements further down pass it as their third argument,
      // among them _Equals, _Intersects, _BBOX and _Beyond. A null third argument, as here, means
      // the element has no such link.
      FilterSchemaElements._spatialOps = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.spatialOps), TLinOGCFilterConstants.OGC.Type.SpatialOpsType, null);
      FilterSchemaElements._comparisonOps = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.comparisonOps), TLinOGCFilterConstants.OGC.Type.ComparisonOpsType, null);
      // The third argument is read at this point. If this line moved above the _comparisonOps
      // assignment, it would silently pass null, since static reference fields default to null,
      // and no error would be raised.
      FilterSchemaElements._PropertyIsLike = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsLike), TLinOGCFilterConstants.OGC.Type.PropertyIsLikeType,
              FilterSchemaElements._comparisonOps);
      FilterSchemaElements._Equals = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Equals),
          TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType, FilterSchemaElements._spatialOps);
      // newInstance with a type name and a one-name path identifies a local element, here Distance
      // within DistanceBufferType. Every element built with newInstance in this method gets null
      // as its third argument.
      FilterSchemaElements.DistanceBufferType_Distance = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(
          TLinOGCFilterConstants.OGC.Name.DistanceBufferType, new QName[]{TLinOGCFilterConstants.OGC.Name.Distance}), TLinOGCFilterConstants.OGC.Type.DistanceType, null);
      FilterSchemaElements._logicOps = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.logicOps), TLinOGCFilterConstants.OGC.Type.LogicOpsType, null);
      // _And and _Or share BinaryLogicOpType, while _Not uses UnaryLogicOpType. All three link to
      // _logicOps, so _logicOps must stay assigned above all of them.
      FilterSchemaElements._And = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.And),
          TLinOGCFilterConstants.OGC.Type.BinaryLogicOpType, FilterSchemaElements._logicOps);
      // Six comparison elements share BinaryComparisonOpType: NotEqualTo, LessThanOrEqualTo,
      // LessThan, EqualTo, GreaterThan and GreaterThanOrEqualTo. _PropertyIsLike,
      // _PropertyIsBetween and _PropertyIsNull each have their own type, yet all nine link to
      // _comparisonOps.
      FilterSchemaElements._PropertyIsNotEqualTo = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsNotEqualTo),
              TLinOGCFilterConstants.OGC.Type.BinaryComparisonOpType, FilterSchemaElements._comparisonOps);
      // LowerBoundary and UpperBoundary are both local to PropertyIsBetweenType, the type of
      // _PropertyIsBetween, and each gets a distinct type constant.
      FilterSchemaElements.PropertyIsBetweenType_LowerBoundary = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsBetweenType,
              new QName[]{TLinOGCFilterConstants.OGC.Name.LowerBoundary}), TLinOGCFilterConstants.OGC.Type.LowerBoundaryType, null);
      FilterSchemaElements._Intersects = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
          TLinOGCFilterConstants.OGC.Name.Intersects), TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType, FilterSchemaElements._spatialOps);
      // A null type name with a two-name path places Id_Capabilities as a child of the global
      // Filter_Capabilities element instead of a named type. The path lists the outer element
      // first.
      FilterSchemaElements._Filter_Capabilities_Id_Capabilities = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null,
              new QName[]{TLinOGCFilterConstants.OGC.Name.Filter_Capabilities, TLinOGCFilterConstants.OGC.Name.Id_Capabilities}),
          TLinOGCFilterConstants.OGC.Type.Id_CapabilitiesType, null);
      // Must be assigned before _FeatureId and _GmlObjectId, both of which pass it as their third
      // argument. It uses AbstractIdType and has no link of its own.
      FilterSchemaElements.__Id = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name._Id),
          TLinOGCFilterConstants.OGC.Type.AbstractIdType, null);
      FilterSchemaElements._PropertyIsLessThanOrEqualTo = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsLessThanOrEqualTo),
              TLinOGCFilterConstants.OGC.Type.BinaryComparisonOpType, FilterSchemaElements._comparisonOps);
      FilterSchemaElements.SortPropertyType_SortOrder = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.SortPropertyType, new QName[]{TLinOGCFilterConstants.OGC.Name.SortOrder}),
              TLinOGCFilterConstants.OGC.Type.SortOrderType, null);
      // _FeatureId and _GmlObjectId both link to __Id but keep separate types. The similarly named
      // _EID and _FID link to nothing.
      FilterSchemaElements._FeatureId = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.FeatureId), TLinOGCFilterConstants.OGC.Type.FeatureIdType,
              FilterSchemaElements.__Id);
      // The only spatial element built with BBOXType. Of the other ten linked to _spatialOps,
      // eight use BinarySpatialOpType and two, _Beyond and _DWithin, use DistanceBufferType.
      FilterSchemaElements._BBOX = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.BBOX),
          TLinOGCFilterConstants.OGC.Type.BBOXType, FilterSchemaElements._spatialOps);
      FilterSchemaElements.ArithmeticOperatorsType_Functions = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.ArithmeticOperatorsType,
              new QName[]{TLinOGCFilterConstants.OGC.Name.Functions}), TLinOGCFilterConstants.OGC.Type.FunctionsType, null);
      FilterSchemaElements._PropertyIsBetween = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsBetween),
              TLinOGCFilterConstants.OGC.Type.PropertyIsBetweenType, FilterSchemaElements._comparisonOps);
      // Must precede the seven elements that pass it as their third argument: _PropertyName, _Add,
      // _Literal, _Sub, _Function, _Div and _Mul.
      FilterSchemaElements._expression = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.expression), TLinOGCFilterConstants.OGC.Type.ExpressionType, null);
      FilterSchemaElements._PropertyName = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyName),
              TLinOGCFilterConstants.OGC.Type.PropertyNameType, FilterSchemaElements._expression);
      // _Add, _Sub, _Mul and _Div all share BinaryOperatorType and differ only in their global
      // name.
      FilterSchemaElements._Add = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Add),
          TLinOGCFilterConstants.OGC.Type.BinaryOperatorType, FilterSchemaElements._expression);
      // One of two local elements of Scalar_CapabilitiesType built here; ArithmeticOperators is
      // the other, assigned further down. Their relative order does not matter because neither
      // references a field.
      FilterSchemaElements.Scalar_CapabilitiesType_ComparisonOperators = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.Scalar_CapabilitiesType,
              new QName[]{TLinOGCFilterConstants.OGC.Name.ComparisonOperators}), TLinOGCFilterConstants.OGC.Type.ComparisonOperatorsType, null);
      FilterSchemaElements._PropertyIsLessThan = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsLessThan),
              TLinOGCFilterConstants.OGC.Type.BinaryComparisonOpType, FilterSchemaElements._comparisonOps);
      FilterSchemaElements._PropertyIsNull = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsNull),
              TLinOGCFilterConstants.OGC.Type.PropertyIsNullType, FilterSchemaElements._comparisonOps);
      FilterSchemaElements._PropertyIsEqualTo = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsEqualTo),
              TLinOGCFilterConstants.OGC.Type.BinaryComparisonOpType, FilterSchemaElements._comparisonOps);
      FilterSchemaElements._PropertyIsGreaterThan = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsGreaterThan),
              TLinOGCFilterConstants.OGC.Type.BinaryComparisonOpType, FilterSchemaElements._comparisonOps);
      FilterSchemaElements._Within = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Within),
          TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType, FilterSchemaElements._spatialOps);
      FilterSchemaElements._Filter_Capabilities_Spatial_Capabilities = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null,
              new QName[]{TLinOGCFilterConstants.OGC.Name.Filter_Capabilities, TLinOGCFilterConstants.OGC.Name.Spatial_Capabilities}),
          TLinOGCFilterConstants.OGC.Type.Spatial_CapabilitiesType, null);
      // _LogicalOperators, _SimpleArithmetic, _Filter_Capabilities, _EID and _FID are the five
      // elements whose type constants start with an underscore; every other element uses a plain
      // type name.
      FilterSchemaElements._LogicalOperators = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.LogicalOperators), TLinOGCFilterConstants.OGC.Type._LogicalOperators,
              null);
      FilterSchemaElements.GeometryOperandsType_GeometryOperand = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.GeometryOperandsType,
              new QName[]{TLinOGCFilterConstants.OGC.Name.GeometryOperand}), TLinOGCFilterConstants.OGC.Type.GeometryOperandType, null);
      FilterSchemaElements._Literal = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Literal),
          TLinOGCFilterConstants.OGC.Type.LiteralType, FilterSchemaElements._expression);
      FilterSchemaElements._Disjoint = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
          TLinOGCFilterConstants.OGC.Name.Disjoint), TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType, FilterSchemaElements._spatialOps);
      FilterSchemaElements._Or = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Or),
          TLinOGCFilterConstants.OGC.Type.BinaryLogicOpType, FilterSchemaElements._logicOps);
      FilterSchemaElements._Sub = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Sub),
          TLinOGCFilterConstants.OGC.Type.BinaryOperatorType, FilterSchemaElements._expression);
      FilterSchemaElements._Function = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Function),
          TLinOGCFilterConstants.OGC.Type.FunctionType, FilterSchemaElements._expression);
      // SortByType contains the local SortProperty element built further down, whose
      // SortPropertyType in turn contains the SortOrder element built above. These are linked only
      // through type constants, not field references, so they can appear in any order.
      FilterSchemaElements._SortBy = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.SortBy),
          TLinOGCFilterConstants.OGC.Type.SortByType, null);
      FilterSchemaElements._Touches = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Touches),
          TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType, FilterSchemaElements._spatialOps);
      // The three _Filter_Capabilities_X elements address children of this element by name path
      // and never read this field. That is why _Filter_Capabilities_Id_Capabilities can be
      // assigned well before it.
      FilterSchemaElements._Filter_Capabilities = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Filter_Capabilities),
              TLinOGCFilterConstants.OGC.Type._Filter_Capabilities, null);
      FilterSchemaElements.Scalar_CapabilitiesType_ArithmeticOperators = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.Scalar_CapabilitiesType,
              new QName[]{TLinOGCFilterConstants.OGC.Name.ArithmeticOperators}), TLinOGCFilterConstants.OGC.Type.ArithmeticOperatorsType, null);
      FilterSchemaElements.SortByType_SortProperty = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.SortByType,
              new QName[]{TLinOGCFilterConstants.OGC.Name.SortProperty}), TLinOGCFilterConstants.OGC.Type.SortPropertyType, null);
      FilterSchemaElements._PropertyIsGreaterThanOrEqualTo = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsGreaterThanOrEqualTo),
              TLinOGCFilterConstants.OGC.Type.BinaryComparisonOpType, FilterSchemaElements._comparisonOps);
      // Spatial_CapabilitiesType gets two local elements: SpatialOperators here and
      // GeometryOperands further down. SpatialOperatorType separately owns a GeometryOperands
      // element of the same GeometryOperandsType, kept as its own field because the enclosing type
      // differs.
      FilterSchemaElements.Spatial_CapabilitiesType_SpatialOperators = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.Spatial_CapabilitiesType,
              new QName[]{TLinOGCFilterConstants.OGC.Name.SpatialOperators}), TLinOGCFilterConstants.OGC.Type.SpatialOperatorsType, null);
      FilterSchemaElements.SpatialOperatorsType_SpatialOperator = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.SpatialOperatorsType,
              new QName[]{TLinOGCFilterConstants.OGC.Name.SpatialOperator}), TLinOGCFilterConstants.OGC.Type.SpatialOperatorType, null);
      FilterSchemaElements.FunctionNamesType_FunctionName = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.FunctionNamesType,
              new QName[]{TLinOGCFilterConstants.OGC.Name.FunctionName}), TLinOGCFilterConstants.OGC.Type.FunctionNameType, null);
      // Same two-name path pattern as the Id and Spatial capability children. Its type,
      // Scalar_CapabilitiesType, is the enclosing type of the ComparisonOperators and
      // ArithmeticOperators local elements.
      FilterSchemaElements._Filter_Capabilities_Scalar_Capabilities = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null,
              new QName[]{TLinOGCFilterConstants.OGC.Name.Filter_Capabilities, TLinOGCFilterConstants.OGC.Name.Scalar_Capabilities}),
          TLinOGCFilterConstants.OGC.Type.Scalar_CapabilitiesType, null);
      FilterSchemaElements.SpatialOperatorType_GeometryOperands = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.SpatialOperatorType,
              new QName[]{TLinOGCFilterConstants.OGC.Name.GeometryOperands}), TLinOGCFilterConstants.OGC.Type.GeometryOperandsType, null);
      // _Filter takes no third argument and references no other field, so its position in this
      // method is free.
      FilterSchemaElements._Filter = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Filter),
          TLinOGCFilterConstants.OGC.Type.FilterType, null);
      // _Beyond and _DWithin are the two spatial elements built with DistanceBufferType, whose
      // local Distance child is DistanceBufferType_Distance.
      FilterSchemaElements._Beyond = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Beyond),
          TLinOGCFilterConstants.OGC.Type.DistanceBufferType, FilterSchemaElements._spatialOps);
      FilterSchemaElements._Not = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Not),
          TLinOGCFilterConstants.OGC.Type.UnaryLogicOpType, FilterSchemaElements._logicOps);
      FilterSchemaElements.PropertyIsBetweenType_UpperBoundary = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.PropertyIsBetweenType,
              new QName[]{TLinOGCFilterConstants.OGC.Name.UpperBoundary}), TLinOGCFilterConstants.OGC.Type.UpperBoundaryType, null);
      FilterSchemaElements._Contains = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Contains),
          TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType, FilterSchemaElements._spatialOps);
      FilterSchemaElements._Div = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Div),
          TLinOGCFilterConstants.OGC.Type.BinaryOperatorType, FilterSchemaElements._expression);
      FilterSchemaElements.Spatial_CapabilitiesType_GeometryOperands = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.Spatial_CapabilitiesType,
              new QName[]{TLinOGCFilterConstants.OGC.Name.GeometryOperands}), TLinOGCFilterConstants.OGC.Type.GeometryOperandsType, null);
      FilterSchemaElements._Crosses = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
          TLinOGCFilterConstants.OGC.Name.Crosses), TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType, FilterSchemaElements._spatialOps);
      // Middle step of a three-level chain. ArithmeticOperatorsType holds Functions of
      // FunctionsType, FunctionsType holds FunctionNames of FunctionNamesType, and
      // FunctionNamesType holds FunctionName; each level has its own local element field.
      FilterSchemaElements.FunctionsType_FunctionNames = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(
          TLinOGCFilterConstants.OGC.Name.FunctionsType, new QName[]{TLinOGCFilterConstants.OGC.Name.FunctionNames}), TLinOGCFilterConstants.OGC.Type.FunctionNamesType,
              null);
      FilterSchemaElements._DWithin = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.DWithin),
          TLinOGCFilterConstants.OGC.Type.DistanceBufferType, FilterSchemaElements._spatialOps);
      FilterSchemaElements._SimpleArithmetic = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.SimpleArithmetic),
              TLinOGCFilterConstants.OGC.Type._SimpleArithmetic, null);
      FilterSchemaElements._Overlaps = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
          TLinOGCFilterConstants.OGC.Name.Overlaps), TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType, FilterSchemaElements._spatialOps);
      FilterSchemaElements._EID = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.EID),
          TLinOGCFilterConstants.OGC.Type._EID, null);
      // ComparisonOperatorsType, the type of Scalar_CapabilitiesType_ComparisonOperators, holds
      // the ComparisonOperator element built here.
      FilterSchemaElements.ComparisonOperatorsType_ComparisonOperator = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(TLinOGCFilterConstants.OGC.Name.ComparisonOperatorsType,
              new QName[]{TLinOGCFilterConstants.OGC.Name.ComparisonOperator}), TLinOGCFilterConstants.OGC.Type.ComparisonOperatorType, null);
      FilterSchemaElements._Mul = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.Mul),
          TLinOGCFilterConstants.OGC.Type.BinaryOperatorType, FilterSchemaElements._expression);
      // The second element linked to __Id. It relies only on __Id having been assigned earlier in
      // this method.
      FilterSchemaElements._GmlObjectId = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.GmlObjectId), TLinOGCFilterConstants.OGC.Type.GmlObjectIdType,
              FilterSchemaElements.__Id);
      // Last assignment of the pass. Once this method returns, the static block finishes and class
      // initialization completes, making every field available to readers.
      FilterSchemaElements._FID = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOGCFilterConstants.OGC.Name.FID),
          TLinOGCFilterConstants.OGC.Type._FID, null);
    }
  }
}
