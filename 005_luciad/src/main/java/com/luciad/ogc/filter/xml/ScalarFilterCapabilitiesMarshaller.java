/*
 * Writes OGC scalar filter capabilities as XML in a fixed order: an empty LogicalOperators element
 * when supported, then a ComparisonOperators list, then an ArithmeticOperators block. Each block
 * is written only when it has entries. Each writeStartElement call is paired with a
 * writeEndElement in the same branch. Nothing is written unless the base-type step succeeds.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class ScalarFilterCapabilitiesMarshaller extends ALinOGCTypeMarshaller<TLcdOGCScalarFilterCapabilities> {
  public ScalarFilterCapabilitiesMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdOGCScalarFilterCapabilities.class, null, null);
  }

  public void marshal(TLcdOGCScalarFilterCapabilities aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (marshalBaseType(aObject, aWriter, aContext)) {
      if (aObject.isSupportLogicalOperators()) {
        aWriter.writeEmptyElement(TLinOGCFilterConstants.OGC.Name.LogicalOperators.getNamespaceURI(), TLinOGCFilterConstants.OGC.Name.LogicalOperators.getLocalPart());
      }
      if (aObject.getComparisonOperatorCount() > 0) {
        writeStartElement(aObject, TLinOGCFilterConstants.OGC.Name.ComparisonOperators, aWriter);
        for (int i = 0; i < aObject.getComparisonOperatorCount(); i++) {
          writeStartElement(aObject, TLinOGCFilterConstants.OGC.Name.ComparisonOperator, aWriter);
          aWriter.writeCharacters(aObject.getComparisonOperator(i));
          aWriter.writeEndElement();
        }
        aWriter.writeEndElement();
      }

      // The ArithmeticOperators wrapper is written when either operators or functions exist. With
      // functions alone, it holds only the Functions child.
      if (aObject.getArithmeticOperatorCount() > 0 || aObject.getArithmeticFunctionCount() > 0) {
        writeStartElement(aObject, TLinOGCFilterConstants.OGC.Name.ArithmeticOperators, aWriter);

        for (int i = 0; i < aObject.getArithmeticOperatorCount(); i++) {
          String name = aObject.getArithmeticOperators().get(i);
          // simple arithmetic is written with the local name of its schema element
          if ("Simple_Arithmetic".equals(name)) {
            name = TLinOGCFilterConstants.OGC.Name.SimpleArithmetic.getLocalPart();
          }
          aWriter.writeEmptyElement("http://www.opengis.net/ogc", name);
        }

        if (aObject.getArithmeticFunctionCount() > 0) {
          // Functions wraps FunctionNames, which holds one FunctionName per function; the two
          // writeEndElement calls after the loop close them innermost first.
          writeStartElement(aObject, TLinOGCFilterConstants.OGC.Name.Functions, aWriter);
          writeStartElement(aObject, TLinOGCFilterConstants.OGC.Name.FunctionNames, aWriter);
          for (int i = 0; i < aObject.getArithmeticFunctionCount(); i++) {
            String func = aObject.getArithmeticFunction(i);
            writeStartElement(aObject, TLinOGCFilterConstants.OGC.Name.FunctionName, aWriter);
            // nArgs carries the argument count registered for this function, so a function with 2
            // arguments is written with nArgs 2 and its name as text.
            marshalAttributeOrNot(aWriter, TLinOGCFilterConstants.OGC.Name.nArgs_unqual, Integer.toString(aObject.getArithmeticFunctionArgumentCount(func)));
            aWriter.writeCharacters(func);
            aWriter.writeEndElement();
          }
          aWriter.writeEndElement();
          aWriter.writeEndElement();
        }
        aWriter.writeEndElement();
      }

    }
  }

  public void marshalTypePrivate(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
    marshal((TLcdOGCScalarFilterCapabilities) o, writer, context);
  }
}
