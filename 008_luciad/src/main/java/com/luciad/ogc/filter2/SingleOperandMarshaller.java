/*
 * Writes a BinaryLogic as XML, except when it has exactly one operand. In that case it asks the
 * shared SchemaEncoder for the marshaller registered under that operand's element name and class,
 * and writes only the operand, without the logic element around it. Any other operand count,
 * including zero, goes through the inherited element marshalling.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.MarshallingContext;
import com.luciad.format.xml.bind.schema.ElementDescriptor;
import com.luciad.format.xml.bind.schema.ElementMarshaller;
import com.luciad.format.xml.bind.schema.SchemaEncoder;
import com.luciad.internal.ogc.filter.transform.OperatorTypeNames;
import com.luciad.ogc.filter2.Condition;
import com.luciad.ogc.filter.BinaryLogic;
import com.luciad.util.logging.Loggers;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class SingleOperandMarshaller extends ElementMarshaller<BinaryLogic> {
    final SchemaEncoder schema;

    SingleOperandMarshaller(QName aName, ElementDescriptor aDescriptor, SchemaEncoder aSchema) {
        super(aName, aDescriptor);
        schema = aSchema;
    }

    @Override
    public void marshal(BinaryLogic aComparison, XMLStreamWriter aStreamWriter, MarshallingContext aContext) throws XMLStreamException {
        // For example, a logic node holding one Condition is written as that Condition's own
        // element.
        if (aComparison.getOperandCount() == 1) {
            // single operand operator
            Loggers.getLogger(FilterEncodingSchema.class).info("Marshalling binary operator with a single operand");
            Condition operand = aComparison.getOperand(0);

            ElementMarshaller m = schema.getMarshallers().getMarshaller(OperatorTypeNames.toQName(operand), operand.getClass());
            m.marshal(operand, aStreamWriter, aContext);
        } else {
            super.marshal(aComparison, aStreamWriter, aContext);
        }
    }
}
