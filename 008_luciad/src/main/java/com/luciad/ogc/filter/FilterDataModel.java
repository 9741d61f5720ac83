/*
 * Builds a single data model for OGC filters and binds each declared type to a Java instance
 * class. The model covers conditions, expressions, sort clauses, resource ids, query expressions,
 * and spatial, scalar, temporal and id capabilities. The static fields then look up the built
 * types by their declared names. Filter classes such as FunctionExpression construct themselves
 * against those types and read their properties by index. Static initializers run in textual
 * order, so the model field is set before any type field, and the accessor registration runs last,
 * after every type field is assigned.
 */
package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.bind.schema.XsdTypes;
import com.luciad.format.xml.bind.schema.dataobject.PrimitiveTypeMapping;
import com.luciad.internal.format.xml.bind.schema.annotation.DataModelAnnotation;
import com.luciad.internal.ogc.filter.TLinOGCFilterAccessorImpl;
import com.luciad.ogc.filter.Condition;
import com.luciad.ogc.filter.Expression;
import com.luciad.ogc.filter.model.capabilities.FilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.IdCapabilities;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;
import com.luciad.ogc.filter.model.capabilities.SpatialCapabilities;
import com.luciad.ogc.filter.model.capabilities.SpatialOperator;
import com.luciad.ogc.filter.model.capabilities.TemporalCapabilities;
import com.luciad.ogc.filter.model.capabilities.TemporalOperatorInfo;
import com.luciad.reference.GeoReference;
import com.luciad.shape.Bounds;
import com.luciad.shape.Shape;
import com.luciad.util.Units;

import java.util.List;

/**
 * Utility which builds a {@link TLcdDataModel} for the OGC filter metamodel.
 */
public class FilterDataModel {
    /**
     * Declared before every type field because static initializers run in textual order; the
     * lookups below need this model to be built already.
     */
    private static final TLcdDataModel dataModel = createDataModel();

    /**
     * Each name passed to getDeclaredType must match the string used in createDataModel exactly,
     * including case and underscores, as in "Scalar_CapabilitiesType".
     */
    public static final TLcdDataType literalType = dataModel.getDeclaredType("LiteralType");
    public static final TLcdDataType scalarCapabilitiesType = dataModel.getDeclaredType("Scalar_CapabilitiesType");
    public static final TLcdDataType spatialCapabilitiesType = dataModel.getDeclaredType("Spatial_CapabilitiesType");
    /**
     * This field and the other fields without an initializer are each assigned exactly once, in
     * the static block below.
     */
    public static final TLcdDataType binaryOperatorType;
    public static final TLcdDataType expressionType = dataModel.getDeclaredType("ExpressionType");
    public static final TLcdDataType propertyIsLikeType = dataModel.getDeclaredType("PropertyIsLikeType");
    public static final TLcdDataType binaryComparisonOpType = dataModel.getDeclaredType("BinaryComparisonOpType");
    public static final TLcdDataType filterCapabilitiesType;
    public static final TLcdDataType unaryLogicOpType;
    public static final TLcdDataType spatialOperatorType;
    public static final TLcdDataType filterType;
    public static final TLcdDataType sortByType;
    public static final TLcdDataType sortPropertyType;
    public static final TLcdDataType functionType;
    public static final TLcdDataType distanceBufferType;
    public static final TLcdDataType propertyIsNullType;
    public static final TLcdDataType propertyIsBetweenType;
    public static final TLcdDataType propertyNameType;
    public static final TLcdDataType comparisonOperatorsType;
    public static final TLcdDataType idCapabilitiesType;
    public static final TLcdDataType bboxType;
    public static final TLcdDataType distanceType;
    public static final TLcdDataType binaryLogicOpType;
    public static final TLcdDataType binarySpatialOpType;
    public static final TLcdDataType binaryTemporalOpType;
    public static final TLcdDataType resourceIdType;
    public static final TLcdDataType resourceIdsOpType;
    public static final TLcdDataType abstractQueryExpressionType;
    public static final TLcdDataType abstractAdhocQueryExpressionType;
    public static final TLcdDataType typeNamesListType;
    public static final TLcdDataType temporalCapabilitiesType;
    public static final TLcdDataType temporalOperatorType;
    public static final TLcdDataType xPathType;

    static {
        // Runs after all field initializers above, so dataModel is already built here.
        binaryOperatorType = dataModel.getDeclaredType("BinaryOperatorType");
        unaryLogicOpType = dataModel.getDeclaredType("UnaryLogicOpType");
        // The filter capabilities type is declared as "_Filter_Capabilities", not with the ...Type
        // suffix used by the other names.
        filterCapabilitiesType = dataModel.getDeclaredType("_Filter_Capabilities");
        filterType = dataModel.getDeclaredType("FilterType");
        spatialOperatorType = dataModel.getDeclaredType("SpatialOperatorType");
        sortPropertyType = dataModel.getDeclaredType("SortPropertyType");
        sortByType = dataModel.getDeclaredType("SortByType");
        functionType = dataModel.getDeclaredType("FunctionType");
        distanceBufferType = dataModel.getDeclaredType("DistanceBufferType");
        propertyIsNullType = dataModel.getDeclaredType("PropertyIsNullType");
        propertyIsBetweenType = dataModel.getDeclaredType("PropertyIsBetweenType");
        propertyNameType = dataModel.getDeclaredType("PropertyNameType");
        idCapabilitiesType = dataModel.getDeclaredType("Id_CapabilitiesType");
        // ComparisonOperatorsType is declared with neither properties nor an instance class in
        // createDataModel.
        comparisonOperatorsType = dataModel.getDeclaredType("ComparisonOperatorsType");
        bboxType = dataModel.getDeclaredType("BBOXType");
        distanceType = dataModel.getDeclaredType("DistanceType");
        binaryLogicOpType = dataModel.getDeclaredType("BinaryLogicOpType");
        binarySpatialOpType = dataModel.getDeclaredType("BinarySpatialOpType");
        binaryTemporalOpType = dataModel.getDeclaredType("BinaryTemporalOpType");
        resourceIdType = dataModel.getDeclaredType("ResourceIdType");
        resourceIdsOpType = dataModel.getDeclaredType("ResourceIdsOpType");
        abstractQueryExpressionType = dataModel.getDeclaredType("AbstractQueryExpressionType");
        abstractAdhocQueryExpressionType = dataModel.getDeclaredType("AbstractAdhocQueryExpressionType");
        typeNamesListType = dataModel.getDeclaredType("TypeNamesListType");
        temporalCapabilitiesType = dataModel.getDeclaredType("Temporal_CapabilitiesType");
        temporalOperatorType = dataModel.getDeclaredType("TemporalOperatorType");
        // Looked up as "OGCXPath", the primitive type that PropertyNameType uses for its content.
        xPathType = dataModel.getDeclaredType("OGCXPath");

        // Called once per class initialization, after every type field is assigned, so anything it
        // triggers can read any of them.
        TLinOGCFilterAccessorImpl.register();
    }

    /**
     * No instances; everything is reached through static members.
     */
    private FilterDataModel() {
    }

    /**
     * Returns the data model that describes the OGC filter types.
     *
     * @return a data model for filter elements
     */
    public static TLcdDataModel getDataModel() {
        // Every call returns the same model built during class initialization; it is never
        // rebuilt.
        return dataModel;
    }

    private static TLcdDataModel createDataModel() {
        // All types declared below go into this one builder and so into one model named
        // "net.opengis.filter/super".
        TLcdDataModelBuilder builder = new TLcdDataModelBuilder("net.opengis.filter/super");
        builder.annotate(new DataModelAnnotation());

        // Conditions
        builder.typeBuilder("ConditionType").abstractType(true).instanceClass(Condition.class);
        // Abstract root of the expression types; LiteralType, PropertyNameType, FunctionType and
        // BinaryOperatorType extend it.
        builder.typeBuilder("ExpressionType").abstractType(true).instanceClass(Expression.class);
        TLcdDataTypeBuilder bboxTypeBuilder = builder.typeBuilder("BBOXType").superType("ConditionType").instanceClass(BoundingBox.class);
        // Property types are referenced by name, here PropertyNameType, which is only declared
        // further down; the string must match that later declaration.
        bboxTypeBuilder.addProperty("PropertyName", "PropertyNameType").nullable(false);
        bboxTypeBuilder.addProperty("Bounds", "BoundsType").nullable(false);
        bboxTypeBuilder.addProperty("BoundsGeoReference", "GeoReferenceType").nullable(false);
        // Primitive types wrap a library class as a single value with no properties declared here;
        // GeoReferenceType, ShapeType and UnitsType follow the same pattern.
        builder.typeBuilder("BoundsType").primitive(true).instanceClass(Bounds.class);
        builder.typeBuilder("GeoReferenceType").primitive(true).instanceClass(GeoReference.class);
        TLcdDataTypeBuilder binaryComparisonOpType = builder.typeBuilder("BinaryComparisonOpType").superType("ConditionType").instanceClass(BinaryComparison.class);
        binaryComparisonOpType.addProperty("matchCase", TLcdCoreDataTypes.BOOLEAN_TYPE);
        binaryComparisonOpType.addProperty("firstExpression", "ExpressionType").nullable(false);
        binaryComparisonOpType.addProperty("secondExpression", "ExpressionType").nullable(false);
        // The integer chooses the comparison: FilterFactory passes 1 for equalTo, 3 for lessThan,
        // 4 for lessThanOrEqualTo, 5 for greaterThan and 6 for greaterThanOrEqualTo.
        binaryComparisonOpType.addProperty("type", TLcdCoreDataTypes.INTEGER_TYPE).nullable(false);
        TLcdDataTypeBuilder binaryLogicOpType = builder.typeBuilder("BinaryLogicOpType").superType("ConditionType").instanceClass(BinaryLogic.class);
        // FilterFactory.and and or append their varargs to this list in order, so a call with no
        // arguments gives a logic condition with no operands.
        binaryLogicOpType.addProperty("Conditions", "ConditionType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
        // FilterFactory passes 2 for and and 1 for or.
        binaryLogicOpType.addProperty("type", TLcdCoreDataTypes.INTEGER_TYPE).nullable(false);
        TLcdDataTypeBuilder binaryOperatorType = builder.typeBuilder("BinaryOperatorType").superType("ExpressionType").instanceClass(BinaryOperator.class);
        binaryOperatorType.addProperty("firstExpression", "ExpressionType").nullable(false);
        binaryOperatorType.addProperty("secondExpression", "ExpressionType").nullable(false);
        // FilterFactory passes 1 for add, 2 for subtract, 3 for multiply and 4 for divide.
        binaryOperatorType.addProperty("type", TLcdCoreDataTypes.INTEGER_TYPE).nullable(false);
        TLcdDataTypeBuilder binarySpatialOpType = builder.typeBuilder("BinarySpatialOpType").superType("ConditionType").instanceClass(BinarySpatial.class);
        binarySpatialOpType.addProperty("PropertyName", "PropertyNameType").nullable(false);
        // The shape is paired with its own geo reference property, just as Bounds is paired with
        // BoundsGeoReference in BBOXType.
        binarySpatialOpType.addProperty("Shape", "ShapeType").nullable(false);
        binarySpatialOpType.addProperty("ShapeGeoReference", "GeoReferenceType").nullable(false);
        binarySpatialOpType.addProperty("type", TLcdCoreDataTypes.INTEGER_TYPE).nullable(false);
        builder.typeBuilder("ShapeType").primitive(true).instanceClass(Shape.class);
        // DistanceType has no supertype, so a distance is neither a condition nor an expression;
        // Value is required and Units may be null.
        TLcdDataTypeBuilder distanceTypeBuilder = builder.typeBuilder("DistanceType").instanceClass(Quantity.class);
        distanceTypeBuilder.addProperty("Value", TLcdCoreDataTypes.DOUBLE_TYPE).nullable(false);
        distanceTypeBuilder.addProperty("Units", "UnitsType");
        builder.typeBuilder("UnitsType").primitive(true).instanceClass(Units.class);
        // A filter holds one optional condition plus two lists of id strings.
        TLcdDataTypeBuilder filterType = builder.typeBuilder("FilterType").instanceClass(Filter.class);
        filterType.addProperty("condition", "ConditionType");
        filterType.addProperty("objectIds", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
        filterType.addProperty("featureIds", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
        TLcdDataTypeBuilder distanceBufferOpType = builder.typeBuilder("DistanceBufferType").superType("ConditionType").instanceClass(DistanceBuffer.class);
        distanceBufferOpType.addProperty("PropertyName", "PropertyNameType").nullable(false);
        distanceBufferOpType.addProperty("Shape", "ShapeType").nullable(false);
        distanceBufferOpType.addProperty("ShapeGeoReference", "GeoReferenceType").nullable(false);
        distanceBufferOpType.addProperty("Distance", "DistanceType").nullable(false);
        distanceBufferOpType.addProperty("type", TLcdCoreDataTypes.INTEGER_TYPE).nullable(false);
        // FunctionExpression reads its name and argument properties by index 0 and 1, so name must
        // remain the first property added here and Arguments the second.
        TLcdDataTypeBuilder functionType = builder.typeBuilder("FunctionType").superType("ExpressionType").instanceClass(FunctionExpression.class);
        functionType.addProperty("name", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
        // FilterFactory.function and FunctionExpression.addArgument append to the list held by
        // this property, so argument order follows call order.
        functionType.addProperty("Arguments", "ExpressionType").collectionType(TLcdDataProperty.CollectionType.LIST);
        // FilterFactory.between fills expression, LowerBoundary and UpperBoundary from its three
        // arguments in that order.
        TLcdDataTypeBuilder propertyIsBetweenType = builder.typeBuilder("PropertyIsBetweenType").superType("ConditionType").instanceClass(BetweenPredicate.class);
        propertyIsBetweenType.addProperty("expression", "ExpressionType").nullable(false);
        propertyIsBetweenType.addProperty("LowerBoundary", "ExpressionType").nullable(false);
        propertyIsBetweenType.addProperty("UpperBoundary", "ExpressionType").nullable(false);
        TLcdDataTypeBuilder propertyIsLikeType = builder.typeBuilder("PropertyIsLikeType").superType("ConditionType").instanceClass(LikePredicate.class);
        // The three pattern characters are stored as strings; FilterFactory.propertyIsLike
        // supplies '*' as wildcard, '?' as single character and '\' as escape.
        propertyIsLikeType.addProperty("escapeChar", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
        propertyIsLikeType.addProperty("singleChar", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
        propertyIsLikeType.addProperty("wildCard", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
        propertyIsLikeType.addProperty("matchCase", TLcdCoreDataTypes.BOOLEAN_TYPE);
        propertyIsLikeType.addProperty("PropertyName", "PropertyNameType").nullable(false);
        // The pattern must be a literal rather than any expression; FilterFactory.propertyIsLike
        // wraps its pattern object with literal.
        propertyIsLikeType.addProperty("Pattern", "LiteralType").nullable(false);
        TLcdDataTypeBuilder propertyIsNullType = builder.typeBuilder("PropertyIsNullType").superType("ConditionType").instanceClass(NullPredicate.class);
        propertyIsNullType.addProperty("PropertyName", "PropertyNameType").nullable(false);
        // Content is typed as any object, so a literal can carry a number, a TimeInstant or a
        // TimePeriod, as minBoundsSizeFunction and the temporal helpers in FilterFactory do.
        builder.typeBuilder("LiteralType").superType("ExpressionType").instanceClass(Literal.class).addProperty("content", TLcdCoreDataTypes.OBJECT_TYPE);
        TLcdDataTypeBuilder unaryLogicOpType = builder.typeBuilder("UnaryLogicOpType").superType("ConditionType").instanceClass(NotPredicate.class);
        unaryLogicOpType.addProperty("Condition", "ConditionType").nullable(false);
        TLcdDataTypeBuilder propertyName = builder.typeBuilder("PropertyNameType").superType("ExpressionType").instanceClass(PropertyName.class);
        // FilterFactory.propertyNameWithNamespaces passes null as this content when the XPath
        // string is null, and this property is not marked non-nullable.
        propertyName.addProperty("content", "OGCXPath");
        builder.typeBuilder("OGCXPath").primitive(true).instanceClass(XPath.class);
        TLcdDataTypeBuilder sortByType = builder.typeBuilder("SortByType").instanceClass(SortBy.class);
        // SortBy requires its list; each SortProperty needs a property name, while SortOrder is an
        // optional integer.
        sortByType.addProperty("SortProperty", "SortPropertyType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
        TLcdDataTypeBuilder sortProperty = builder.typeBuilder("SortPropertyType").instanceClass(SortProperty.class);
        sortProperty.addProperty("PropertyName", "PropertyNameType").nullable(false);
        sortProperty.addProperty("SortOrder", TLcdCoreDataTypes.INTEGER_TYPE);

        // Capabilities
        TLcdDataTypeBuilder capabilities = builder.typeBuilder("_Filter_Capabilities").instanceClass(FilterCapabilities.class);
        capabilities.addProperty("SpatialCapabilities", "Spatial_CapabilitiesType");
        capabilities.addProperty("ScalarCapabilities", "Scalar_CapabilitiesType");
        // Only the id capabilities are required; the spatial, scalar, temporal and extended
        // capabilities may be null.
        capabilities.addProperty("IdFilterCapabilities", "Id_CapabilitiesType").nullable(false);
        capabilities.addProperty("TemporalCapabilities", "Temporal_CapabilitiesType");
        capabilities.addProperty("AvailableFunctions", "AvailableFunctionType").collectionType(TLcdDataProperty.CollectionType.LIST);
        capabilities.addProperty("ExtendedCapabilities", "Extended_CapabilitiesType");
        TLcdDataTypeBuilder idCapabilities = builder.typeBuilder("Id_CapabilitiesType")
                .instanceClass(IdCapabilities.class);
        idCapabilities.addProperty("EID", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
        idCapabilities.addProperty("FID", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
        builder.typeBuilder("ComparisonOperatorsType");
        TLcdDataTypeBuilder scalarCapabilities = builder.typeBuilder("Scalar_CapabilitiesType").instanceClass(ScalarCapabilities.class);
        scalarCapabilities.addProperty("LogicalOperators", TLcdCoreDataTypes.BOOLEAN_TYPE);
        scalarCapabilities.addProperty("ComparisonOperators", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
        scalarCapabilities.addProperty("ArithmeticOperators", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
        scalarCapabilities.addProperty("ArithmeticFunctions", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
        // Declared as a map keyed by strings with integer values, unlike the plain string lists
        // above it.
        scalarCapabilities.addProperty("ArithmeticFunctionsArgumentCounts", TLcdCoreDataTypes.INTEGER_TYPE).map(TLcdCoreDataTypes.STRING_TYPE);
        TLcdDataTypeBuilder spatialCapabilities = builder.typeBuilder("Spatial_CapabilitiesType").instanceClass(SpatialCapabilities.class);
        // Geometry operands are qualified names held as QName2 through the XMLName primitive type
        // declared just below.
        spatialCapabilities.addProperty("GeometryOperands", "XMLName").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
        spatialCapabilities.addProperty("SpatialOperators", "SpatialOperatorType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
        builder.typeBuilder("XMLName").primitive(true).instanceClass(QName2.class);
        // Instances of this type are created through the given factory; TemporalOperatorType is
        // set up the same way.
        TLcdDataTypeBuilder spatialOperatorType = builder.typeBuilder("SpatialOperatorType").instanceClass(SpatialOperator.class)
                .dataObjectFactory(new SpatialOperatorFactory());
        spatialOperatorType.addProperty("name", TLcdCoreDataTypes.STRING_TYPE);
        spatialOperatorType.addProperty("GeometryOperands", "XMLName").collectionType(TLcdDataProperty.CollectionType.LIST);
        // FeatureIdType is declared here, but no static field looks it up.
        builder.typeBuilder("FeatureIdType").addProperty("fid", TLcdCoreDataTypes.STRING_TYPE);
        // The type names list is a List-backed subtype of the core object type, passed to
        // PrimitiveTypeMapping together with the builder.
        PrimitiveTypeMapping.createDataObjectTypeForPrimitiveType(builder, builder.typeBuilder("TypeNamesListType").superType(TLcdCoreDataTypes.OBJECT_TYPE)
                .instanceClass(List.class));

        // Both query expression types are abstract and use the generic TLcdDataObject as instance
        // class; the adhoc type inherits handle from this one.
        builder.typeBuilder("AbstractQueryExpressionType").abstractType(true).instanceClass(TLcdDataObject.class).addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);
        TLcdDataTypeBuilder abstractAdhocQueryExpressionType = builder.typeBuilder("AbstractAdhocQueryExpressionType").superType("AbstractQueryExpressionType").abstractType(true)
                .instanceClass(TLcdDataObject.class);
        abstractAdhocQueryExpressionType.addProperty("aliases", "AliasesType");
        // Only typeNames is required; the projection, selection and sorting clauses are typed as
        // plain objects.
        abstractAdhocQueryExpressionType.addProperty("typeNames", "TypeNamesListType").nullable(false);
        abstractAdhocQueryExpressionType.addProperty("AbstractProjectionClause", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
        abstractAdhocQueryExpressionType.addProperty("AbstractSelectionClause", TLcdCoreDataTypes.OBJECT_TYPE);
        abstractAdhocQueryExpressionType.addProperty("AbstractSortingClause", TLcdCoreDataTypes.OBJECT_TYPE);

        builder.typeBuilder("AbstractIdType");
        // Only rid is required, and the dates, previous rid and version stay optional, so
        // FilterFactory.resourceIdsFromStrings can build each ResourceId from its string alone.
        TLcdDataTypeBuilder resourceIdTypeBuilder = builder.typeBuilder("ResourceIdType").superType("AbstractIdType").instanceClass(ResourceId.class);
        resourceIdTypeBuilder.addProperty("endDate", XsdTypes.DATE_TIME_TYPE);
        resourceIdTypeBuilder.addProperty("previousRid", TLcdCoreDataTypes.STRING_TYPE);
        resourceIdTypeBuilder.addProperty("rid", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
        resourceIdTypeBuilder.addProperty("startDate", XsdTypes.DATE_TIME_TYPE);
        resourceIdTypeBuilder.addProperty("version", "VersionType");
        // ResourceIdsOpType has no ConditionType supertype; FilterFactory.resourceIds and
        // resourceIdsFromStrings fill its rid list in argument order.
        builder.typeBuilder("ResourceIdsOpType").instanceClass(ResourceIdsOperator.class).addProperty("rid", "ResourceIdType").collectionType(TLcdDataProperty.CollectionType.LIST);
        TLcdDataTypeBuilder binaryTemporalOperatorType = builder.typeBuilder("BinaryTemporalOpType").superType("ConditionType").instanceClass(BinaryTemporal.class);
        binaryTemporalOperatorType.addProperty("PropertyName", "PropertyNameType").nullable(false);
        // The compared value is typed as any object; FilterFactory stores a literal wrapping a
        // TimeInstant or a TimePeriod here.
        binaryTemporalOperatorType.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE);
        // Unlike the other operator types, the temporal operator is chosen by a qualified name
        // instead of an integer; temporalInstant and temporalPeriod set it from their temporalOp
        // argument.
        binaryTemporalOperatorType.addProperty("type", XsdTypes.QNAME_TYPE).nullable(false);

        TLcdDataTypeBuilder temporalCapabilities = builder.typeBuilder("Temporal_CapabilitiesType").instanceClass(TemporalCapabilities.class);
        // Mirrors the spatial capabilities: a required list of operand names and a required list
        // of operators.
        temporalCapabilities.addProperty("TemporalOperands", "XMLName").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
        temporalCapabilities.addProperty("TemporalOperators", "TemporalOperatorType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
        TLcdDataTypeBuilder temporalOperatorType = builder.typeBuilder("TemporalOperatorType").instanceClass(TemporalOperatorInfo.class)
                .dataObjectFactory(new TemporalOperatorFactory());
        temporalOperatorType.addProperty("name", TLcdCoreDataTypes.STRING_TYPE);
        temporalOperatorType.addProperty("TemporalOperands", "XMLName").collectionType(TLcdDataProperty.CollectionType.LIST);

        // Every type named in the calls above goes into the model here; the static fields then
        // look the types up by those names.
        return builder.createDataModel();
    }
}
