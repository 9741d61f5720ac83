/*
 * Writes a BinaryOperator as XML, with a separate path for operators whose right operand is null.
 * In that case it asks the shared SchemaEncoder for the marshaller registered under the left
 * expression's element name and class, and writes only that expression, without an operator
 * element around it. Operators that have a right operand go through the inherited element
 * marshalling.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.MarshallingContext;
import com.luciad.format.xml.bind.schema.ElementDescriptor;
import com.luciad.format.xml.bind.schema.ElementMarshaller;
import com.luciad.format.xml.bind.schema.SchemaEncoder;
import com.luciad.internal.ogc.filter.transform.OperatorTypeNames;
import com.luciad.ogc.filter2.Expression;
import com.luciad.ogc.filter.BinaryOperator;
import com.luciad.util.logging.Loggers;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class BinaryOperatorMarshaller extends ElementMarshaller<BinaryOperator> {
    /**
     * Kept so marshal can reach the encoder's marshaller registry when writing, after all
     * registrations are done.
     */
    final SchemaEncoder schema;

    BinaryOperatorMarshaller(QName aName, ElementDescriptor aDescriptor, SchemaEncoder aSchema) {
        super(aName, aDescriptor);
        schema = aSchema;
    }

    @Override
    public void marshal(BinaryOperator aComparison, XMLStreamWriter aStreamWriter, MarshallingContext aContext) throws XMLStreamException {
        if (aComparison.getRight() == null) {
            // single operand operator
            Loggers.getLogger(FilterEncodingSchema.class).info("Marshalling binary operator with a single operand");
            // Only the left expression is written, under the element name that OperatorTypeNames
            // derives for it.
            Expression expression = aComparison.getLeft();

            ElementMarshaller m = schema.getMarshallers().getMarshaller(OperatorTypeNames.toQName(expression), expression.getClass());
            m.marshal(expression, aStreamWriter, aContext);
        } else {
            super.marshal(aComparison, aStreamWriter, aContext);
        }
    }
}
