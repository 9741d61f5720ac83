/*
 * Filter 1.0 counterpart of ScalarCapabilitiesReader, using the underscore element names
 * Logical_Operators, Comparison_Operators and Arithmetic_Operators. Children are matched by local
 * name only, in any namespace and ignoring case. Comparison names are added without trimming,
 * because ComparisonOperatorsTypeReader builds them from element local names. Arithmetic content
 * goes through the same ScalarCapabilitiesFiller, so both versions parse function texts the same
 * way.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ALinNSPrefixCollectingXMLTypedElementReader;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.util.ILcdAssocSet;

import java.util.Vector;

/**
 * Reads a filter 1.0 Scalar_Capabilities element: Logical_Operators, Comparison_Operators (a
 * Vector of names) and Arithmetic_Operators (a Vector of operator names and function name lists).
 */
@Deprecated
class ScalarCapabilitiesTypeReader extends ALinNSPrefixCollectingXMLTypedElementReader {

  public ScalarCapabilitiesTypeReader(ILcdXMLTypedElementReaderProvider aElementReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                      ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName) {
    super(aElementReaderProvider, aObjectFactoryProvider, aSchemaProvider, aTypeName);
  }

  @Override
  public ILcdXMLElementReader getChildReader(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
    // Matches Logical_Operators in any namespace, ignoring case.
    if ("Logical_Operators".equalsIgnoreCase(aNameStack.peekName().getLocalName())) {
      return new ScalarCapabilitiesReader.MarkerReader(getElementReaderProvider(), getObjectFactoryProvider(), "Logical_Operators");
    }
    return super.getChildReader(aNameStack, aAttributes, aContext);
  }

  @Override
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aContext) {
    Object current = getCurrentObject(aContext);
    // Dispatch requires only that the current object is scalar capabilities; no namespace check is
    // made.
    if (current instanceof TLcdOGCScalarFilterCapabilities) {
      TLcdOGCScalarFilterCapabilities capabilities = (TLcdOGCScalarFilterCapabilities) current;
      String localName = aNameStack.peekName().getLocalName();
      if ("Logical_Operators".equalsIgnoreCase(localName)) {
        capabilities.setSupportLogicalOperators(true);
        return;
      } else if ("Comparison_Operators".equalsIgnoreCase(localName) && aChild instanceof Vector) {
        for (Object operator : (Vector<?>) aChild) {
          // Example: the Vector ["Simple_Comparisons", "Like"] adds two operators in that order,
          // unchanged.
          capabilities.addComparisonOperator(String.valueOf(operator));
        }
        return;
      } else if ("Arithmetic_Operators".equalsIgnoreCase(localName) && aChild instanceof Vector) {
        // Handled by the same filler as in 1.1, so nested Vectors and function texts such as
        // "--2--min" are processed the same way.
        ScalarCapabilitiesFiller.addArithmetic(capabilities, aChild);
        return;
      }
    }
    // Unmatched names, and list elements whose child is not a Vector, go to the superclass.
    super.handleChild(aNameStack, aChild, aContext);
  }
}
