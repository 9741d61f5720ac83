/*
 * Configures a SchemaEncoder to write version 1.1.0 filter XML. configureEncoder first fills the
 * type mapping from the 1.1.0 filter schema and registers an element writer for each filter model
 * class. It then adds marshallers for the operator element names, binds the ogc prefix to its
 * namespace and schema location, and installs a resolver that derives element names from objects
 * through OperatorTypeNames. The operator marshallers reuse element descriptors that were
 * registered earlier in the same method, so element mappings must come before them.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.bind.schema.ElementMapping;
import com.luciad.format.xml.bind.schema.ElementMarshaller;
import com.luciad.format.xml.bind.schema.SchemaEncoder;
import com.luciad.format.xml.bind.schema.SchemaEncoderConfigurator;
import com.luciad.internal.format.xml.SchemaResources;
import com.luciad.internal.format.xml.bind.schema.support.ResolverRegistry;
import com.luciad.internal.ogc.filter.transform.FilterElementNames;
import com.luciad.internal.ogc.filter.transform.FilterSchemaMapping;
import com.luciad.internal.ogc.filter.transform.OperatorElementNames;
import com.luciad.ogc.filter2.Expression;
import com.luciad.ogc.filter.BetweenPredicate;
import com.luciad.ogc.filter.BinaryComparison;
import com.luciad.ogc.filter.BinaryLogic;
import com.luciad.ogc.filter.BinaryOperator;
import com.luciad.ogc.filter.BinarySpatial;
import com.luciad.ogc.filter.BoundingBox;
import com.luciad.ogc.filter.DistanceBuffer;
import com.luciad.ogc.filter2.model.Filter;
import com.luciad.ogc.filter.FunctionExpression;
import com.luciad.ogc.filter.LikePredicate;
import com.luciad.ogc.filter.Literal;
import com.luciad.ogc.filter.NotPredicate;
import com.luciad.ogc.filter.NullPredicate;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.ogc.filter.Quantity;
import com.luciad.ogc.filter.SortBy;
import com.luciad.ogc.filter.SortProperty;
import com.luciad.ogc.filter2.model.capabilities.FilterCapabilities;
import com.luciad.ogc.filter2.model.capabilities.IdCapabilities;
import com.luciad.ogc.filter2.model.capabilities.ScalarCapabilities;
import com.luciad.ogc.filter2.model.capabilities.SpatialCapabilities;
import com.luciad.ogc.filter2.model.capabilities.SpatialOperator;

import javax.xml.namespace.QName;

/**
 * Schema for the encoding of the OGC Filter schema.
 *
 */
public class FilterEncodingSchema implements SchemaEncoderConfigurator {

    public void configureEncoder(SchemaEncoder reg) {
        // Locates the bundled 1.1.0 filter.xsd and feeds its types into the encoder's type
        // mapping.
        new FilterSchemaMapping(SchemaResources.locate("net/opengis/filter/1.1.0/filter.xsd")).configureMapping(reg.getTypeMapping());
        final ElementMapping mapping = reg.getElementMapping();
        registerFilterMappings(reg, mapping);

        // schema namespace mapping
        reg.registerNamespace("http://www.opengis.net/ogc", "ogc", "http://schemas.opengis.net/filter/1.1.0/filter.xsd");
        // The resolver is added to the resolver registry of the same type mapping, so element
        // names for objects come from OperatorTypeNames.
        ResolverRegistry.forMapping(reg.getTypeMapping()).addResolver(new FilterTypeResolver(this));
    }

    /**
     * Each register call ties an element QName and a model class to a writer built over the same
     * encoder. The name and class together form the key, so one class can appear under several
     * names. String is registered under both STRING_ELEMENT and STRING_VALUE, and Expression under
     * both EXPRESSION and VALUE.
     */
    private static void registerFilterMappings(SchemaEncoder reg, ElementMapping aMapping) {
        aMapping.register(
            FilterElementNames.NOT.getQName(),
            NotPredicate.class,
            new SpatialOperatorEncoder(reg)
        );

        aMapping.register(
            FilterElementNames.BOUNDING_BOX.getQName(),
            BoundingBox.class,
            new BboxWriter(reg)
        );

        aMapping.register(
            FilterElementNames.DISTANCE_BUFFER.getQName(),
            DistanceBuffer.class,
            new DistanceBufferWriter(reg)
        );

        aMapping.register(
            FilterElementNames.LITERAL.getQName(),
            Literal.class,
            new ValueBinder(reg)
        );

        aMapping.register(
            FilterElementNames.QUANTITY.getQName(),
            Quantity.class,
            new LiteralWriter(reg)
        );

        aMapping.register(
            FilterElementNames.SORT_PROPERTY.getQName(),
            SortProperty.class,
            new SortPropertyWriter(reg)
        );

        aMapping.register(
            FilterElementNames.BINARY_COMPARISON.getQName(),
            BinaryComparison.class,
            new ComparisonWriter(reg)
        );

        // This BINARY_OPERATOR and BinaryOperator entry must be in place before
        // registerBinaryOperator runs, because that method looks up its descriptor for every
        // binary operator marshaller.
        aMapping.register(
            FilterElementNames.BINARY_OPERATOR.getQName(),
            BinaryOperator.class,
            new BinaryOperatorWriter(reg)
        );

        aMapping.register(
            FilterElementNames.PROPERTY_NAME.getQName(),
            PropertyName.class,
            new NamespaceWriter(reg)
        );

        aMapping.register(
            FilterElementNames.NULL_PREDICATE.getQName(),
            NullPredicate.class,
            new UnaryBinder(reg)
        );

        aMapping.register(
            FilterElementNames.SPATIAL_CAPABILITIES.getQName(),
            SpatialCapabilities.class,
            new AggregateFunctionWriter(reg)
        );

        aMapping.register(
            FilterElementNames.BINARY_SPATIAL.getQName(),
            BinarySpatial.class,
            new SpatialOperatorWriter(reg)
        );

        aMapping.register(
            FilterElementNames.SORT_BY.getQName(),
            SortBy.class,
            new SortByWriter(reg)
        );

        aMapping.register(
            FilterElementNames.SCALAR_CAPABILITIES.getQName(),
            ScalarCapabilities.class,
            new ArithmeticWriter(reg)
        );

        aMapping.register(
            FilterElementNames.SPATIAL_OPERATOR.getQName(),
            SpatialOperator.class,
            new NamedFunctionWriter(reg)
        );

        aMapping.register(
            FilterElementNames.FILTER.getQName(),
            Filter.class,
            new LiteralWriter2(reg)
        );

        aMapping.register(
            FilterElementNames.LIKE_PREDICATE.getQName(),
            LikePredicate.class,
            new LikeBinder(reg)
        );

        aMapping.register(
            FilterElementNames.FILTER_CAPABILITIES.getQName(),
            FilterCapabilities.class,
            new FilterWriter(reg)
        );

        aMapping.register(
            FilterElementNames.ID_CAPABILITIES.getQName(),
            IdCapabilities.class,
            new ElementCountBinder(reg)
        );

        aMapping.register(
            FilterElementNames.FUNCTION_EXPRESSION.getQName(),
            FunctionExpression.class,
            new FunctionWriter2(reg)
        );

        aMapping.register(
            FilterElementNames.BETWEEN_PREDICATE.getQName(),
            BetweenPredicate.class,
            new BoundsBinder(reg)
        );

        // This BINARY_LOGIC and BinaryLogic entry supplies the descriptor that
        // registerSingleOperandOperator looks up.
        aMapping.register(
            FilterElementNames.BINARY_LOGIC.getQName(),
            BinaryLogic.class,
            new LogicalWriter(reg)
        );

        aMapping.register(
            FilterElementNames.QNAME.getQName(),
            QName2.class,
            new QNameBinder(reg)
        );

        aMapping.register(
            FilterElementNames.STRING_ELEMENT.getQName(),
            String.class,
            new StringBinder(reg)
        );

        aMapping.register(
            FilterElementNames.STRING_VALUE.getQName(),
            String.class,
            new StringWriter(reg)
        );

        aMapping.register(
            FilterElementNames.EXPRESSION.getQName(),
            Expression.class,
            new FilterBinder(reg)
        );

        aMapping.register(
            FilterElementNames.VALUE.getQName(),
            Expression.class,
            new ValueWriter(reg)
        );

        // Marshallers are added only after every element mapping above. There are five
        // DelegatingWriter entries, two single-operand names and four binary-operator names.
        // SPATIAL is registered twice, once for BinarySpatial and once for DistanceBuffer, so the
        // object's class decides which marshaller applies.
        registerTypedElement(reg, OperatorElementNames.COMPARISON, BinaryComparison.class);
        registerTypedElement(reg, OperatorElementNames.SPATIAL, BinarySpatial.class);
        registerTypedElement(reg, OperatorElementNames.LOGIC, BinaryLogic.class);
        // These two names get a SingleOperandMarshaller for BinaryLogic, which writes a lone
        // operand without its enclosing element.
        registerSingleOperandOperator(reg, OperatorElementNames.UNARY_OPERATOR_1);
        registerSingleOperandOperator(reg, OperatorElementNames.UNARY_OPERATOR_2);
        registerTypedElement(reg, OperatorElementNames.ARITHMETIC, BinaryOperator.class);
        // All four names share the BinaryOperator descriptor. An operator whose right operand is
        // null is written as its left expression alone.
        registerBinaryOperator(reg, OperatorElementNames.BINARY_OPERATOR_1);
        registerBinaryOperator(reg, OperatorElementNames.BINARY_OPERATOR_2);
        registerBinaryOperator(reg, OperatorElementNames.BINARY_OPERATOR_3);
        registerBinaryOperator(reg, OperatorElementNames.BINARY_OPERATOR_4);
        registerTypedElement(reg, OperatorElementNames.SPATIAL, DistanceBuffer.class);
    }

    /**
     * Adds a BinaryOperatorMarshaller under aQName, built on the descriptor already registered for
     * BINARY_OPERATOR and BinaryOperator. As a result, every binary operator name reuses that one
     * descriptor while keeping its own element name.
     */
    private static void registerBinaryOperator(SchemaEncoder reg, QName aQName) {
        reg.getMarshallers().addMarshaller(aQName, BinaryOperator.class,
                                     new BinaryOperatorMarshaller(aQName, reg.getElementMapping().lookup(FilterElementNames.BINARY_OPERATOR.getQName(), BinaryOperator.class), reg)
        );
    }

    /**
     * Adds a SingleOperandMarshaller for BinaryLogic under aQName, reusing the descriptor
     * registered for BINARY_LOGIC and BinaryLogic.
     */
    private static void registerSingleOperandOperator(SchemaEncoder reg, QName aQName) {
        reg.getMarshallers().addMarshaller(aQName, BinaryLogic.class,
                                 new SingleOperandMarshaller(aQName, reg.getElementMapping().lookup(FilterElementNames.BINARY_LOGIC.getQName(), BinaryLogic.class), reg)
        );
    }

    /**
     * Registers a DelegatingWriter for aType under aQName. The type parameter keeps the marshaller
     * and the class key consistent.
     */
    private static <T> void registerTypedElement(SchemaEncoder reg, QName aQName, Class<T> aType) {
        ElementMarshaller<T>
            marshaller = new DelegatingWriter<>(reg, aType);
        reg.getMarshallers().addMarshaller(aQName, aType, marshaller);
    }
}
