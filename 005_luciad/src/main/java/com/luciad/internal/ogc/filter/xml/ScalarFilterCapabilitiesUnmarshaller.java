/*
 * Reads an OGC scalar filter capabilities element into a TLcdOGCScalarFilterCapabilities,
 * accepting both the camel-case element names and the underscored forms Logical_Operators,
 * Comparison_Operators and Arithmetic_Operators. readScalarFilterCapabilities fills the given
 * object, or a new one, once unmarshalBaseType succeeds. It then checks the three optional
 * sections in the fixed order logical, comparison, arithmetic, each check testing whatever element
 * the reader currently stands on. Every branch advances the reader with nextTag so that it ends on
 * the tag after its section, which is exactly what the next check inspects.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class ScalarFilterCapabilitiesUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCScalarFilterCapabilities> {

  public ScalarFilterCapabilitiesUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdOGCScalarFilterCapabilities.class, null, null, false);
  }

  protected TLcdOGCScalarFilterCapabilities readScalarFilterCapabilities(TLcdOGCScalarFilterCapabilities aObject,
                                                                         XMLStreamReader aReader,
                                                                         ILcdXMLDocumentContext aDocumentContext) throws XMLStreamException {
    TLcdOGCScalarFilterCapabilities object;
    if (aObject == null) {
      //Create a new object when none is given
      object = new TLcdOGCScalarFilterCapabilities();
    } else {
      object = aObject;
    }

    // Start reading the type.
    if (unmarshalBaseType(object, aReader, aDocumentContext)) {
      //Read the logicalOperators element
      if (equals(aReader, TLinOGCFilterConstants.OGC.Name.LogicalOperators) || "Logical_Operators".equals(aReader.getName().getLocalPart())) {
        // The presence of the element alone marks support for logical operators.
        object.setSupportLogicalOperators(true);
        //Read the 'empty'-content
        scanUnknownElement(aReader);
      }

      //Read the comparisonOperators element
      if (equals(aReader, TLinOGCFilterConstants.OGC.Name.ComparisonOperators)) {
        //Read the 'ComparisonOperator' elements.
        aReader.nextTag();
        // Each ComparisonOperator, or an element substitutable for it, adds its text. nextTag then
        // moves on to the following sibling or to the closing ComparisonOperators tag, which ends
        // the loop.
        while (isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.ComparisonOperator)) {
          //Read the comparison operator
          object.addComparisonOperator(readText(aReader));
          aReader.nextTag();
        }
        //End the ComparisonOperators element
        aReader.nextTag();
      }

      // In the underscored form, operator names come from the local names of the tags met up to
      // the Comparison_Operators end tag, not from element text.
      if ("Comparison_Operators".equals(aReader.getName().getLocalPart())) {
        //Read the 'ComparisonOperator' elements.
        aReader.nextTag();
        while (!"Comparison_Operators".equals(aReader.getName().getLocalPart())) {
          object.addComparisonOperator(aReader.getName().getLocalPart());
          aReader.nextTag();
        }
        aReader.nextTag();
      }

      //Read the arithmetic operators
      if (equals(aReader, TLinOGCFilterConstants.OGC.Name.ArithmeticOperators)) {
        //Read the arithmetic operator elements
        aReader.nextTag();
        // Accepts SimpleArithmetic, or its substitutes, and Functions children in any order,
        // stopping at the first other tag, such as the ArithmeticOperators end tag.
        while (isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.SimpleArithmetic) ||
               equals(aReader, TLinOGCFilterConstants.OGC.Name.Functions)) {
          if (isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.SimpleArithmetic)) {
            // SimpleArithmetic is stored under the fixed name Simple_Arithmetic whatever element
            // substituted for it.
            object.addArithmeticOperator("Simple_Arithmetic");
            //End the SimpleArithmetic element
            aReader.nextTag();
          } else {
            // Two nextTag calls step from the Functions start tag down two levels to the first
            // function name element, skipping the wrapper in between.
            aReader.nextTag();
            aReader.nextTag();
            while (isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.FunctionName)) {
              // -1 marks an unknown argument count and is kept when parsing nArgs throws
              // NumberFormatException, for example nArgs="two".
              int argCount = -1;
              try {
                // The attribute is taken here because attributes can only be read while the reader
                // is still on the start tag, before readText moves on.
                String nArgs = getAttributeValue(aReader, TLinOGCFilterConstants.OGC.Name.nArgs_unqual);
                argCount = TLcdXMLBuiltInDatatypeConverter.parseInt(nArgs);
              } catch (NumberFormatException ex) {
                //Ignore
              }
              String func = readText(aReader);
              object.addArithmeticFunction(func, argCount);
              //End the FunctionName element
              aReader.nextTag();
            }
            //End the Functions element
            aReader.nextTag();
          }
          //Go to the next arithmetic operator
          aReader.nextTag();
        }
        //End the ArithmeticOperators element
        aReader.nextTag();
      } else if ("Arithmetic_Operators".equals(aReader.getName().getLocalPart())) {
        //Read the 'empty'-content
        scanUnknownElement(aReader);
      }
    }
    // When unmarshalBaseType returns false, no section is read and the object is returned as given
    // or as newly created.
    return object;
  }

  @Override
  protected Object unmarshalTypePrivate(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aDocumentContext) throws XMLStreamException {
    return readScalarFilterCapabilities((TLcdOGCScalarFilterCapabilities) aObject,
                                        aReader,
                                        aDocumentContext);
  }
}
