/*
 * Builds a fixed catalogue of XML schema type objects for filter documents, one per static field,
 * and gathers them all into the public set SchemaTypes. Each type gets an identifier made from a
 * QName constant in OGC.Name, plus a second constructor argument that is null, another type from
 * this class, or the built-in XSD string type. The static block runs once, when the class is first
 * initialized. It calls the nested initializer, which creates every type in a set order, and then
 * adds each of the 46 fields to the set. Any type passed as a constructor argument must already be
 * assigned at that point.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInConstants;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants.OGC;

import java.util.HashSet;

import javax.xml.namespace.QName;

/**
 * Holds only static state and has no instance members. Code outside the package can reach the
 * catalogue only through SchemaTypes.
 */
public class TLinOGCFilterSchemaTypes {

  /**
   * Public, static and not final, so any caller can read, change or replace the set after the
   * static block has filled it. It holds exactly the 46 objects referenced by the fields below.
   */
  public static HashSet<TLcdXMLSchemaType> SchemaTypes;

  /**
   * The fields are package-private and start out null. They stay null until
   * SchemaTypeInitializer.initialize assigns them, so a type that reads another field before it is
   * assigned receives null instead of the intended type.
   */
  static TLcdXMLSchemaType ComparisonOpsType;
  static TLcdXMLSchemaType BinaryComparisonOpType;
  static TLcdXMLSchemaType FunctionsType;
  static TLcdXMLSchemaType AbstractIdType;
  static TLcdXMLSchemaType GmlObjectIdType;
  /**
   * The fields whose names start with an underscore are built with newInstance rather than
   * newGlobalTypeInstance. Their other constructor argument is always null.
   */
  static TLcdXMLSchemaType _SimpleArithmetic;
  static TLcdXMLSchemaType ExpressionType;
  static TLcdXMLSchemaType PropertyNameType;
  static TLcdXMLSchemaType BinaryOperatorType;
  static TLcdXMLSchemaType FunctionNameType;
  static TLcdXMLSchemaType LogicOpsType;
  static TLcdXMLSchemaType ComparisonOperatorType;
  static TLcdXMLSchemaType GeometryOperandsType;
  static TLcdXMLSchemaType BinaryLogicOpType;
  static TLcdXMLSchemaType SpatialOperatorsType;
  static TLcdXMLSchemaType PropertyIsNullType;
  static TLcdXMLSchemaType _EID;
  static TLcdXMLSchemaType LiteralType;
  static TLcdXMLSchemaType FunctionNamesType;
  static TLcdXMLSchemaType _FID;
  static TLcdXMLSchemaType PropertyIsBetweenType;
  static TLcdXMLSchemaType SpatialOpsType;
  static TLcdXMLSchemaType FunctionType;
  static TLcdXMLSchemaType SpatialOperatorType;
  static TLcdXMLSchemaType DistanceBufferType;
  static TLcdXMLSchemaType GeometryOperandType;
  static TLcdXMLSchemaType _LogicalOperators;
  static TLcdXMLSchemaType _Filter_Capabilities;
  static TLcdXMLSchemaType SortPropertyType;
  static TLcdXMLSchemaType FeatureIdType;
  static TLcdXMLSchemaType SpatialOperatorNameType;
  static TLcdXMLSchemaType ArithmeticOperatorsType;
  static TLcdXMLSchemaType UpperBoundaryType;
  static TLcdXMLSchemaType DistanceType;
  static TLcdXMLSchemaType BBOXType;
  static TLcdXMLSchemaType BinarySpatialOpType;
  static TLcdXMLSchemaType SortOrderType;
  static TLcdXMLSchemaType UnaryLogicOpType;
  static TLcdXMLSchemaType SortByType;
  static TLcdXMLSchemaType Spatial_CapabilitiesType;
  static TLcdXMLSchemaType ComparisonOperatorsType;
  static TLcdXMLSchemaType FilterType;
  static TLcdXMLSchemaType Scalar_CapabilitiesType;
  static TLcdXMLSchemaType LowerBoundaryType;
  static TLcdXMLSchemaType Id_CapabilitiesType;
  static TLcdXMLSchemaType PropertyIsLikeType;


  /**
   * Only creates the objects. Filling SchemaTypes is left to the static block of the outer class,
   * which calls initialize first and then adds each field.
   */
  static class SchemaTypeInitializer {
    static void initialize(){

      // A fresh empty set replaces any earlier one on every call. If initialize were run again
      // outside the static block, every field would get a new object and SchemaTypes would stay
      // empty, because nothing here adds to it.
      SchemaTypes = new HashSet<TLcdXMLSchemaType>();

      // initialize SchemaTypes
      // order is important

      ComparisonOpsType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.ComparisonOpsType),
                                                  null);

      // Passes ComparisonOpsType, which was assigned just above. If this statement were moved
      // before that assignment, the constructor would receive null with no error, which is why the
      // creation order matters.
      BinaryComparisonOpType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.BinaryComparisonOpType),
                                                     ComparisonOpsType);

      FunctionsType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.FunctionsType),
                                            null);

      AbstractIdType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.AbstractIdType),
                                             null);

      GmlObjectIdType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.GmlObjectIdType),
                                              AbstractIdType);

      // Uses the three-argument newInstance, with a one-element QName array between two nulls,
      // instead of the single-QName global form used by most entries. The same pattern recurs for
      // _EID, _FID, _LogicalOperators and _Filter_Capabilities.
      _SimpleArithmetic = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(null,
                                                                                        new QName[]{OGC.Name.SimpleArithmetic},
                                                                                        null), null);

      ExpressionType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.ExpressionType),
                                             null);

      PropertyNameType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.PropertyNameType),
                                               ExpressionType);

      BinaryOperatorType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.BinaryOperatorType),
                                                 ExpressionType);

      // The only entry whose second argument comes from TLcdXMLBuiltInConstants and not from this
      // class. It therefore does not depend on the order of the surrounding statements.
      FunctionNameType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.FunctionNameType),
                                               TLcdXMLBuiltInConstants.XSD.Type.string);

      LogicOpsType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.LogicOpsType),
                                           null);

      ComparisonOperatorType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.ComparisonOperatorType),
                                                     null);

      GeometryOperandsType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.GeometryOperandsType),
                                                   null);

      // Refers to LogicOpsType, created just above. UnaryLogicOpType further down also refers to
      // it and likewise relies on this earlier assignment.
      BinaryLogicOpType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.BinaryLogicOpType),
                                                LogicOpsType);

      SpatialOperatorsType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.SpatialOperatorsType),
                                                   null);

      // ComparisonOpsType is passed to four types: BinaryComparisonOpType, PropertyIsNullType,
      // PropertyIsBetweenType and PropertyIsLikeType. For that reason it is created first.
      PropertyIsNullType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.PropertyIsNullType),
                                                 ComparisonOpsType);

      _EID = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(null,
                                                                           new QName[]{OGC.Name.EID},
                                                                           null), null);

      // ExpressionType, created earlier, is passed here and to PropertyNameType,
      // BinaryOperatorType and FunctionType. It must come before all four.
      LiteralType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.LiteralType),
                                          ExpressionType);

      FunctionNamesType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.FunctionNamesType),
                                                null);

      // Built like _EID, with a one-element QName array and null in each other slot.
      _FID = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(null,
                                                                           new QName[]{OGC.Name.FID},
                                                                           null), null);

      PropertyIsBetweenType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
          OGC.Name.PropertyIsBetweenType),
                                                    ComparisonOpsType);

      SpatialOpsType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.SpatialOpsType),
                                             null);

      FunctionType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.FunctionType),
                                           ExpressionType);

      SpatialOperatorType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.SpatialOperatorType),
                                                  null);

      // Relies on SpatialOpsType, which was assigned a few statements earlier. BBOXType and
      // BinarySpatialOpType below depend on it in the same way.
      DistanceBufferType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.DistanceBufferType),
                                                 SpatialOpsType);

      GeometryOperandType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.GeometryOperandType),
                                                  null);

      _LogicalOperators = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(null,
                                                                                        new QName[]{OGC.Name.LogicalOperators},
                                                                                        null), null);

      _Filter_Capabilities = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(null,
                                                                                           new QName[]{OGC.Name.Filter_Capabilities},
                                                                                           null), null);

      SortPropertyType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.SortPropertyType),
                                               null);

      // Passes AbstractIdType, the same type given to GmlObjectIdType. Both statements come after
      // AbstractIdType is created.
      FeatureIdType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.FeatureIdType),
                                            AbstractIdType);

      SpatialOperatorNameType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.SpatialOperatorNameType),
                                                      null);

      ArithmeticOperatorsType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.ArithmeticOperatorsType),
                                                      null);

      UpperBoundaryType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.UpperBoundaryType),
                                                null);

      DistanceType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.DistanceType),
                                           null);

      // Second of three types created with SpatialOpsType as their other argument.
      BBOXType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.BBOXType),
                                       SpatialOpsType);

      BinarySpatialOpType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.BinarySpatialOpType),
                                                  SpatialOpsType);

      SortOrderType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.SortOrderType),
                                            null);

      UnaryLogicOpType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.UnaryLogicOpType),
                                               LogicOpsType);

      SortByType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.SortByType),
                                         null);

      Spatial_CapabilitiesType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.Spatial_CapabilitiesType),
                                                       null);

      ComparisonOperatorsType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.ComparisonOperatorsType),
                                                      null);

      // Passes null, so FilterType does not depend on any other field in this class, even though
      // the other types can appear inside a filter document.
      FilterType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.FilterType),
                                         null);

      Scalar_CapabilitiesType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.Scalar_CapabilitiesType),
                                                      null);

      LowerBoundaryType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.LowerBoundaryType),
                                                null);

      Id_CapabilitiesType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.Id_CapabilitiesType),
                                                  null);

      // The last type created. It is the fourth and final one to receive ComparisonOpsType.
      PropertyIsLikeType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(OGC.Name.PropertyIsLikeType),
                                                 ComparisonOpsType);
    }
  }

  static {
    // Must run before the add calls that follow. Until then SchemaTypes is null, and every field
    // it would add is null too.
    SchemaTypeInitializer.initialize();

    // Adds each of the 46 fields once, in the same sequence as they were created. A HashSet does
    // not keep insertion order, so this sequence can change freely, unlike the creation sequence.
    SchemaTypes.add(ComparisonOpsType);
    SchemaTypes.add(BinaryComparisonOpType);
    SchemaTypes.add(FunctionsType);
    SchemaTypes.add(AbstractIdType);
    SchemaTypes.add(GmlObjectIdType);
    SchemaTypes.add(_SimpleArithmetic);
    SchemaTypes.add(ExpressionType);
    SchemaTypes.add(PropertyNameType);
    SchemaTypes.add(BinaryOperatorType);
    SchemaTypes.add(FunctionNameType);
    SchemaTypes.add(LogicOpsType);
    SchemaTypes.add(ComparisonOperatorType);
    SchemaTypes.add(GeometryOperandsType);
    SchemaTypes.add(BinaryLogicOpType);
    SchemaTypes.add(SpatialOperatorsType);
    SchemaTypes.add(PropertyIsNullType);
    SchemaTypes.add(_EID);
    SchemaTypes.add(LiteralType);
    SchemaTypes.add(FunctionNamesType);
    SchemaTypes.add(_FID);
    SchemaTypes.add(PropertyIsBetweenType);
    SchemaTypes.add(SpatialOpsType);
    SchemaTypes.add(FunctionType);
    SchemaTypes.add(SpatialOperatorType);
    SchemaTypes.add(DistanceBufferType);
    SchemaTypes.add(GeometryOperandType);
    SchemaTypes.add(_LogicalOperators);
    SchemaTypes.add(_Filter_Capabilities);
    SchemaTypes.add(SortPropertyType);
    SchemaTypes.add(FeatureIdType);
    SchemaTypes.add(SpatialOperatorNameType);
    SchemaTypes.add(ArithmeticOperatorsType);
    SchemaTypes.add(UpperBoundaryType);
    SchemaTypes.add(DistanceType);
    SchemaTypes.add(BBOXType);
    SchemaTypes.add(BinarySpatialOpType);
    SchemaTypes.add(SortOrderType);
    SchemaTypes.add(UnaryLogicOpType);
    SchemaTypes.add(SortByType);
    SchemaTypes.add(Spatial_CapabilitiesType);
    SchemaTypes.add(ComparisonOperatorsType);
    SchemaTypes.add(FilterType);
    SchemaTypes.add(Scalar_CapabilitiesType);
    SchemaTypes.add(LowerBoundaryType);
    SchemaTypes.add(Id_CapabilitiesType);
    // After this final add, the class adds nothing more to SchemaTypes. Any later change comes
    // from outside code through the public field.
    SchemaTypes.add(PropertyIsLikeType);
  }
}
