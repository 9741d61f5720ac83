/*
 * Builds a single data model that describes OGC filter structures and exposes its types as public
 * constants. The structures are conditions, expressions, sorting, capabilities, resource ids and
 * abstract query expressions. createDataModel runs once while the class is initialized; it
 * declares each type on one builder, maps it to a Java instance class, and links types to each
 * other by name strings. The constants then fetch the declared types from that model by the same
 * names. Loading the class also registers a filter accessor in a static block that runs after all
 * fields are set.
 */
package com.luciad.ogc.filter.model;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.ILcdDataObjectFactory;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataModelBuilder;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLAddToSchemaPoolAnnotation;
import com.luciad.internal.ogc.filter.TLinOGCFilterAccessorImpl;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCIDFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCTemporalFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCTemporalOperator;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdShape;
import com.luciad.util.TLcdDistanceUnit;

import java.util.List;

/**
 * All state is static and final and is set during class initialization, so every caller sees the
 * same model and the same type instances.
 */
public class TLcdOGCFilterDataTypes {

  /**
   * This field is declared before every type constant because static fields initialize in textual
   * order. Moving it below them would make each getDeclaredType call run on a null field and throw
   * during class initialization. The accessor-registering static block also runs after all of
   * these fields.
   */
  private static final TLcdDataModel DATAMODEL = createDataModel();

  /**
   * Each constant looks up a type by the exact name string given to typeBuilder in
   * createDataModel, so renaming a type there means changing the matching string here. Types used
   * only inside the model, such as ConditionType, BoundsType or ShapeType, get no constant.
   */
  public static final TLcdDataType LiteralType = DATAMODEL.getDeclaredType("LiteralType");

  public static final TLcdDataType BBOXType = DATAMODEL.getDeclaredType("BBOXType");
  public static final TLcdDataType SortByType = DATAMODEL.getDeclaredType("SortByType");
  /**
   * This name resolves only because createDataModel declares a bare type by that name at its end;
   * that type has no properties, and no property of the model refers to it.
   */
  public static final TLcdDataType ComparisonOperatorsType = DATAMODEL.getDeclaredType("ComparisonOperatorsType");
  public static final TLcdDataType DistanceBufferType = DATAMODEL.getDeclaredType("DistanceBufferType");
  public static final TLcdDataType PropertyIsBetweenType = DATAMODEL.getDeclaredType("PropertyIsBetweenType");
  public static final TLcdDataType DistanceType = DATAMODEL.getDeclaredType("DistanceType");
  public static final TLcdDataType BinaryOperatorType = DATAMODEL.getDeclaredType("BinaryOperatorType");
  public static final TLcdDataType ExpressionType = DATAMODEL.getDeclaredType("ExpressionType");
  public static final TLcdDataType UnaryLogicOpType = DATAMODEL.getDeclaredType("UnaryLogicOpType");
  public static final TLcdDataType SpatialOperatorType = DATAMODEL.getDeclaredType("SpatialOperatorType");
  public static final TLcdDataType FunctionType = DATAMODEL.getDeclaredType("FunctionType");
  public static final TLcdDataType PropertyIsLikeType = DATAMODEL.getDeclaredType("PropertyIsLikeType");

  public static final TLcdDataType Id_CapabilitiesType = DATAMODEL.getDeclaredType("Id_CapabilitiesType");
  public static final TLcdDataType Scalar_CapabilitiesType = DATAMODEL.getDeclaredType("Scalar_CapabilitiesType");
  public static final TLcdDataType PropertyNameType = DATAMODEL.getDeclaredType("PropertyNameType");
  public static final TLcdDataType SortPropertyType = DATAMODEL.getDeclaredType("SortPropertyType");
  public static final TLcdDataType BinaryComparisonOpType = DATAMODEL.getDeclaredType("BinaryComparisonOpType");
  /**
   * The Java field drops the leading underscore, but the lookup still uses the underscored model
   * name "_Filter_Capabilities".
   */
  public static final TLcdDataType Filter_Capabilities = DATAMODEL.getDeclaredType("_Filter_Capabilities");
  public static final TLcdDataType Spatial_CapabilitiesType = DATAMODEL.getDeclaredType("Spatial_CapabilitiesType");
  public static final TLcdDataType FilterType = DATAMODEL.getDeclaredType("FilterType");
  public static final TLcdDataType BinaryLogicOpType = DATAMODEL.getDeclaredType("BinaryLogicOpType");
  public static final TLcdDataType BinarySpatialOpType = DATAMODEL.getDeclaredType("BinarySpatialOpType");
  public static final TLcdDataType BinaryTemporalOpType = DATAMODEL.getDeclaredType("BinaryTemporalOpType");
  public static final TLcdDataType PropertyIsNullType = DATAMODEL.getDeclaredType("PropertyIsNullType");
  public static final TLcdDataType ResourceIdType = DATAMODEL.getDeclaredType("ResourceIdType");
  public static final TLcdDataType ResourceIdsOpType = DATAMODEL.getDeclaredType("ResourceIdsOpType");
  public static final TLcdDataType AbstractQueryExpressionType = DATAMODEL.getDeclaredType("AbstractQueryExpressionType");
  public static final TLcdDataType AbstractAdhocQueryExpressionType = DATAMODEL.getDeclaredType("AbstractAdhocQueryExpressionType");
  public static final TLcdDataType TypeNamesListType = DATAMODEL.getDeclaredType("TypeNamesListType");
  public static final TLcdDataType Temporal_CapabilitiesType = DATAMODEL.getDeclaredType("Temporal_CapabilitiesType");
  public static final TLcdDataType TemporalOperatorType = DATAMODEL.getDeclaredType("TemporalOperatorType");
  /**
   * A primitive type wrapping TLcdOGCXPath; it is the value type of the content property of
   * PropertyNameType.
   */
  public static final TLcdDataType OGCXPath = DATAMODEL.getDeclaredType("OGCXPath");

  static {
    // Make sure we have an accessor for TLcdOGCFilter as soon as someone loads this class
    TLinOGCFilterAccessorImpl.register();
  }

  /**
   * Private so that the class offers only static members.
   */
  private TLcdOGCFilterDataTypes() {
  }

  /**
   * Returns the single model built at class loading. Like any static access, the first call
   * triggers class initialization and with it the accessor registration.
   */
  public static TLcdDataModel getDataModel() {
    return DATAMODEL;
  }

  /**
   * Properties name their types by string, and many of those names (BoundsType, ShapeType,
   * UnitsType, OGCXPath and others) are declared only further down. Declaration order inside this
   * method is therefore free, but every referenced name must be declared somewhere in it.
   */
  private static TLcdDataModel createDataModel() {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("net.opengis.filter/super");

    builder.annotate(new TLinXMLAddToSchemaPoolAnnotation());

    // Abstract root of every condition. The BBOX, comparison, logic, spatial, distance-buffer,
    // between, like, null, not and temporal types all name it as their supertype, so a property
    // typed ConditionType accepts any of them.
    TLcdDataTypeBuilder typeBuilder = builder.typeBuilder("ConditionType")
        .abstractType(true)
        .instanceClass(ILcdOGCCondition.class);

    // Abstract root of expressions. BinaryOperatorType, FunctionType, LiteralType and
    // PropertyNameType extend it, so an expression property can hold binary operators, functions,
    // literals or property references.
    typeBuilder = builder.typeBuilder("ExpressionType")
        .abstractType(true)
        .instanceClass(ILcdOGCExpression.class);

    // A condition with three required parts: a property reference, bounds, and the georeference of
    // those bounds.
    typeBuilder = builder.typeBuilder("BBOXType")
        .superType("ConditionType")
        .instanceClass(TLcdOGCBBoxOperator.class);
    typeBuilder.addProperty("PropertyName", "PropertyNameType").nullable(false);
    typeBuilder.addProperty("Bounds", "BoundsType").nullable(false);
    typeBuilder.addProperty("BoundsGeoReference", "GeoReferenceType").nullable(false);

    // Primitive types wrap existing Java classes such as ILcdBounds, ILcdGeoReference and
    // ILcdShape as single values rather than as structured objects with properties of their own.
    typeBuilder = builder.typeBuilder("BoundsType")
        .primitive(true)
        .instanceClass(ILcdBounds.class);

    typeBuilder = builder.typeBuilder("GeoReferenceType")
        .primitive(true)
        .instanceClass(ILcdGeoReference.class);

    // Compares two required expressions. The comparison kind travels as a required integer type
    // property rather than as separate data types.
    typeBuilder = builder.typeBuilder("BinaryComparisonOpType")
        .superType("ConditionType")
        .instanceClass(TLcdOGCBinaryComparisonOperator.class);
    // matchCase is the only property of this type left nullable.
    typeBuilder.addProperty("matchCase", TLcdCoreDataTypes.BOOLEAN_TYPE);
    typeBuilder.addProperty("firstExpression", "ExpressionType").nullable(false);
    typeBuilder.addProperty("secondExpression", "ExpressionType").nullable(false);
    typeBuilder.addProperty("type", TLcdCoreDataTypes.INTEGER_TYPE).nullable(false);

    typeBuilder = builder.typeBuilder("BinaryLogicOpType")
        .superType("ConditionType")
        .instanceClass(TLcdOGCBinaryLogicOperator.class);
    // Conditions is a list of ConditionType, so each entry may be any condition subtype, including
    // another logic operator nested inside.
    typeBuilder.addProperty("Conditions", "ConditionType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    typeBuilder.addProperty("type", TLcdCoreDataTypes.INTEGER_TYPE).nullable(false);

    // Combines two required sub-expressions, again tagged by an integer type. Because it extends
    // ExpressionType, it may itself be an operand, which lets expressions nest.
    typeBuilder = builder.typeBuilder("BinaryOperatorType")
        .superType("ExpressionType")
        .instanceClass(TLcdOGCBinaryOperator.class);
    typeBuilder.addProperty("firstExpression", "ExpressionType").nullable(false);
    typeBuilder.addProperty("secondExpression", "ExpressionType").nullable(false);
    typeBuilder.addProperty("type", TLcdCoreDataTypes.INTEGER_TYPE).nullable(false);

    // Same shape as BBOXType, but with an arbitrary shape in place of bounds and with an integer
    // type code added.
    typeBuilder = builder.typeBuilder("BinarySpatialOpType")
        .superType("ConditionType")
        .instanceClass(TLcdOGCBinarySpatialOperator.class);
    typeBuilder.addProperty("PropertyName", "PropertyNameType").nullable(false);
    typeBuilder.addProperty("Shape", "ShapeType").nullable(false);
    typeBuilder.addProperty("ShapeGeoReference", "GeoReferenceType").nullable(false);
    typeBuilder.addProperty("type", TLcdCoreDataTypes.INTEGER_TYPE).nullable(false);

    typeBuilder = builder.typeBuilder("ShapeType")
        .primitive(true)
        .instanceClass(ILcdShape.class);

    // Has no supertype: it is a standalone value used by DistanceBufferType.
    typeBuilder = builder.typeBuilder("DistanceType")
        .instanceClass(TLcdOGCDistance.class);
    // Value is a required double, while Units is optional, so a distance may carry no unit.
    typeBuilder.addProperty("Value", TLcdCoreDataTypes.DOUBLE_TYPE).nullable(false);
    typeBuilder.addProperty("Units", "UnitsType");

    typeBuilder = builder.typeBuilder("UnitsType")
        .primitive(true)
        .instanceClass(TLcdDistanceUnit.class);

    // The top-level filter: one optional condition and two optional string id lists. None of its
    // three properties is marked non-nullable.
    typeBuilder = builder.typeBuilder("FilterType")
        .instanceClass(TLcdOGCFilter.class);
    typeBuilder.addProperty("condition", "ConditionType");
    typeBuilder.addProperty("objectIds", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("featureIds", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);

    // Carries the same required property reference, shape and georeference as BinarySpatialOpType,
    // plus a required Distance and an integer type.
    typeBuilder = builder.typeBuilder("DistanceBufferType")
        .superType("ConditionType")
        .instanceClass(TLcdOGCDistanceBuffer.class);
    typeBuilder.addProperty("PropertyName", "PropertyNameType").nullable(false);
    typeBuilder.addProperty("Shape", "ShapeType").nullable(false);
    typeBuilder.addProperty("ShapeGeoReference", "GeoReferenceType").nullable(false);
    typeBuilder.addProperty("Distance", "DistanceType").nullable(false);
    typeBuilder.addProperty("type", TLcdCoreDataTypes.INTEGER_TYPE).nullable(false);

    // name is required; Arguments is an optional list of expressions, and each argument may itself
    // be a function.
    typeBuilder = builder.typeBuilder("FunctionType")
        .superType("ExpressionType")
        .instanceClass(TLcdOGCFunction.class);
    typeBuilder.addProperty("name", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    typeBuilder.addProperty("Arguments", "ExpressionType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // The tested value and both boundaries are expressions, so literals, property names or
    // computed values can fill any of the three.
    typeBuilder = builder.typeBuilder("PropertyIsBetweenType")
        .superType("ConditionType")
        .instanceClass(TLcdOGCIsBetweenOperator.class);
    typeBuilder.addProperty("expression", "ExpressionType").nullable(false);
    typeBuilder.addProperty("LowerBoundary", "ExpressionType").nullable(false);
    typeBuilder.addProperty("UpperBoundary", "ExpressionType").nullable(false);

    // The three pattern-control characters are required strings. Pattern is typed LiteralType,
    // which is narrower than ExpressionType, so a property name cannot serve as the pattern.
    typeBuilder = builder.typeBuilder("PropertyIsLikeType")
        .superType("ConditionType")
        .instanceClass(TLcdOGCIsLikeOperator.class);
    typeBuilder.addProperty("escapeChar", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    typeBuilder.addProperty("singleChar", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    typeBuilder.addProperty("wildCard", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    typeBuilder.addProperty("matchCase", TLcdCoreDataTypes.BOOLEAN_TYPE);
    typeBuilder.addProperty("PropertyName", "PropertyNameType").nullable(false);
    typeBuilder.addProperty("Pattern", "LiteralType").nullable(false);

    // The only condition made of a single required property reference and nothing else.
    typeBuilder = builder.typeBuilder("PropertyIsNullType")
    .superType("ConditionType")
    .instanceClass(TLcdOGCIsNullOperator.class);
    typeBuilder.addProperty("PropertyName", "PropertyNameType").nullable(false);

    typeBuilder = builder.typeBuilder("LiteralType")
        .superType("ExpressionType")
        .instanceClass(TLcdOGCLiteral.class);
    // content is OBJECT_TYPE, so a literal may hold any Java value.
    typeBuilder.addProperty("content", TLcdCoreDataTypes.OBJECT_TYPE);

    typeBuilder = builder.typeBuilder("UnaryLogicOpType")
        .superType("ConditionType")
        .instanceClass(TLcdOGCNotOperator.class);
    // Wraps exactly one required condition, which may be of any condition subtype.
    typeBuilder.addProperty("Condition", "ConditionType").nullable(false);

    typeBuilder = builder.typeBuilder("PropertyNameType")
        .superType("ExpressionType")
        .instanceClass(TLcdOGCPropertyName.class);
    // The content property is optional and holds the OGCXPath primitive declared next.
    typeBuilder.addProperty("content", "OGCXPath");

    typeBuilder = builder.typeBuilder("OGCXPath")
        .primitive(true)
        .instanceClass(TLcdOGCXPath.class);

    typeBuilder = builder.typeBuilder("SortByType")
        .instanceClass(TLcdOGCSortBy.class);
    // A required list property; the list collection keeps the sort properties in their given
    // order.
    typeBuilder.addProperty("SortProperty", "SortPropertyType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);

    typeBuilder = builder.typeBuilder("SortPropertyType")
        .instanceClass(TLcdOGCSortProperty.class);
    typeBuilder.addProperty("PropertyName", "PropertyNameType").nullable(false);
    // SortOrder is an optional integer, unlike the required property name.
    typeBuilder.addProperty("SortOrder", TLcdCoreDataTypes.INTEGER_TYPE);

    // Of the capability parts, only IdFilterCapabilities is required; the spatial, scalar,
    // temporal, function and extended parts may be null.
    typeBuilder = builder.typeBuilder("_Filter_Capabilities")
        .instanceClass(TLcdOGCFilterCapabilities.class);
    typeBuilder.addProperty("SpatialCapabilities", "Spatial_CapabilitiesType");
    typeBuilder.addProperty("ScalarCapabilities", "Scalar_CapabilitiesType");
    typeBuilder.addProperty("IdFilterCapabilities", "Id_CapabilitiesType").nullable(false);
    typeBuilder.addProperty("TemporalCapabilities", "Temporal_CapabilitiesType");
    // AvailableFunctionType and Extended_CapabilitiesType are declared only at the end of this
    // method, as bare TLcdDataObject types.
    typeBuilder.addProperty("AvailableFunctions", "AvailableFunctionType").collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("ExtendedCapabilities", "Extended_CapabilitiesType");

    typeBuilder = builder.typeBuilder("Id_CapabilitiesType")
        .instanceClass(TLcdOGCIDFilterCapabilities.class);
    typeBuilder.addProperty("EID", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    typeBuilder.addProperty("FID", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);

    typeBuilder = builder.typeBuilder("Scalar_CapabilitiesType")
        .instanceClass(TLcdOGCScalarFilterCapabilities.class);
    typeBuilder.addProperty("LogicalOperators", TLcdCoreDataTypes.BOOLEAN_TYPE);
    typeBuilder.addProperty("ComparisonOperators", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("ArithmeticOperators", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("ArithmeticFunctions", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    // A map property with string keys and integer values.
    typeBuilder.addProperty("ArithmeticFunctionsArgumentCounts", TLcdCoreDataTypes.INTEGER_TYPE).map(TLcdCoreDataTypes.STRING_TYPE);

    typeBuilder = builder.typeBuilder("Spatial_CapabilitiesType")
        .instanceClass(TLcdOGCSpatialFilterCapabilities.class);
    // Operand names are XML names held as TLcdXMLName primitives, declared just below.
    typeBuilder.addProperty("GeometryOperands", "XMLName").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    typeBuilder.addProperty("SpatialOperators", "SpatialOperatorType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);

    typeBuilder = builder.typeBuilder("XMLName")
        .primitive(true)
        .instanceClass(TLcdXMLName.class);

    //TODO: how to handle polymorph types ?
    typeBuilder = builder.typeBuilder("SpatialOperatorType")
        .instanceClass(TLcdOGCSpatialOperator.class)
        .dataObjectFactory(new ILcdDataObjectFactory() {
          // The factory ignores aType and builds a TLcdOGCSpatialOperator from a null argument.
          // The name and operands are carried by the properties declared below.
          public ILcdDataObject newInstance(TLcdDataType aType) {
            return new TLcdOGCSpatialOperator(null);
          }
        });
    // Both properties are optional here, unlike the required lists in Spatial_CapabilitiesType
    // that hold these operators.
    typeBuilder.addProperty("name", TLcdCoreDataTypes.STRING_TYPE);
    typeBuilder.addProperty("GeometryOperands", "XMLName").collectionType(TLcdDataProperty.CollectionType.LIST);

    // Declared without an instance class or supertype; it has a single optional fid string and no
    // public constant.
    typeBuilder = builder.typeBuilder("FeatureIdType");
    typeBuilder.addProperty("fid", TLcdCoreDataTypes.STRING_TYPE);

    // A list-valued type derived from OBJECT_TYPE with java.util.List as its instance class; the
    // required typeNames property uses it.
    typeBuilder = builder.typeBuilder("TypeNamesListType")
        .superType(TLcdCoreDataTypes.OBJECT_TYPE)
        .instanceClass(List.class);
    // The XML data-model helper receives both builders. It is called before typeBuilder is
    // reassigned, so the second argument is still the TypeNamesListType builder.
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);

    // Abstract base of the query types; only an optional handle string lives here.
    typeBuilder = builder.typeBuilder("AbstractQueryExpressionType")
        .abstractType(true).instanceClass(TLcdDataObject.class);
    typeBuilder.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);

    // Extends the query base and adds optional aliases, required typeNames, and three clause
    // properties typed OBJECT_TYPE so that they accept any value.
    typeBuilder = builder.typeBuilder("AbstractAdhocQueryExpressionType")
        .superType("AbstractQueryExpressionType")
        .abstractType(true).instanceClass(TLcdDataObject.class);
    typeBuilder.addProperty("aliases", "AliasesType");
    typeBuilder.addProperty("typeNames", "TypeNamesListType").nullable(false);
    // Allow all sub-types.
    typeBuilder.addProperty(
        "AbstractProjectionClause", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    // Selection and sorting clauses each hold a single value, while projection clauses form a
    // list.
    typeBuilder.addProperty("AbstractSelectionClause", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("AbstractSortingClause", TLcdCoreDataTypes.OBJECT_TYPE);

    // An empty base type for ResourceIdType, with no properties and no instance class.
    typeBuilder = builder.typeBuilder("AbstractIdType");

    // Only rid is required. The two dates use the XML built-in DateTime type, and version refers
    // to VersionType, which is declared at the end.
    typeBuilder = builder.typeBuilder("ResourceIdType")
        .superType("AbstractIdType")
        .instanceClass(TLcdOGCResourceId.class);
    typeBuilder.addProperty("endDate", TLcdXMLBuiltInDataTypes.DateTime);
    typeBuilder.addProperty("previousRid", TLcdCoreDataTypes.STRING_TYPE);
    typeBuilder.addProperty("rid", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    typeBuilder.addProperty("startDate", TLcdXMLBuiltInDataTypes.DateTime);
    typeBuilder.addProperty("version", "VersionType");

    typeBuilder = builder.typeBuilder("ResourceIdsOpType")
        .instanceClass(TLcdOGCResourceIdsOperator.class);
    // The list property is also named rid, like the single required id inside each ResourceIdType
    // entry.
    typeBuilder.addProperty("rid", "ResourceIdType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // Unlike the integer-tagged binary operators, the kind here is a required XML QName. The
    // compared expression is an optional, untyped object.
    typeBuilder = builder.typeBuilder("BinaryTemporalOpType")
        .superType("ConditionType")
        .instanceClass(TLcdOGCBinaryTemporalOperator.class);
    typeBuilder.addProperty("PropertyName", "PropertyNameType").nullable(false);
    typeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("type", TLcdXMLBuiltInDataTypes.QName).nullable(false);

    typeBuilder = builder.typeBuilder("Temporal_CapabilitiesType")
        .instanceClass(TLcdOGCTemporalFilterCapabilities.class);
    // Mirrors Spatial_CapabilitiesType: required lists of operand names and of operator
    // descriptions.
    typeBuilder.addProperty("TemporalOperands", "XMLName").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    typeBuilder.addProperty("TemporalOperators", "TemporalOperatorType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);

    //TODO: how to handle polymorph types ?
    typeBuilder = builder.typeBuilder("TemporalOperatorType")
        .instanceClass(TLcdOGCTemporalOperator.class)
        .dataObjectFactory(new ILcdDataObjectFactory() {
          // The same factory pattern as for SpatialOperatorType: aType is ignored and a
          // TLcdOGCTemporalOperator is built from a null argument.
          public ILcdDataObject newInstance(TLcdDataType aType) {
            return new TLcdOGCTemporalOperator(null);
          }
        });
    typeBuilder.addProperty("name", TLcdCoreDataTypes.STRING_TYPE);
    typeBuilder.addProperty("TemporalOperands", "XMLName").collectionType(TLcdDataProperty.CollectionType.LIST);

    // Types the properties above refer to by name but that were not declared in this model.
    builder.typeBuilder("AliasesType").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(List.class);
    // VersionType accepts any Java object as its value.
    builder.typeBuilder("VersionType").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(Object.class);
    // Bare data-object types with no properties; they are enough for the capability properties
    // that refer to them to name a declared type.
    builder.typeBuilder("AvailableFunctionType").instanceClass(TLcdDataObject.class);
    builder.typeBuilder("Extended_CapabilitiesType").instanceClass(TLcdDataObject.class);
    // Declared so that the public ComparisonOperatorsType constant resolves to a type of this model.
    builder.typeBuilder("ComparisonOperatorsType").instanceClass(TLcdDataObject.class);

    // Builds the model from all types declared on this builder in this method.
    return builder.createDataModel();
  }
}
