/*
 * Reads the filter 1.1 Scalar_Capabilities element into the current
 * TLcdOGCScalarFilterCapabilities. getChildReader replaces the reader for an ogc LogicalOperators
 * child with a MarkerReader, and leaves every other child to the inherited schema-based readers.
 * handleChild dispatches on the child's local name, which must be in the OGC namespace and is
 * compared ignoring case: LogicalOperators sets the logical flag, the names in a
 * ComparisonOperators Vector are trimmed and added, and an ArithmeticOperators Vector goes to
 * ScalarCapabilitiesFiller. Any other child goes to the superclass. The nested MarkerReader is
 * also used by the other readers in this package.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ALinNSPrefixCollectingXMLElementReader;
import com.luciad.internal.ogc.util.xml.ALinNSPrefixCollectingXMLTypedElementReader;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.util.ILcdAssocSet;

import java.util.Vector;

/**
 * Reads a filter 1.1 Scalar_Capabilities element: LogicalOperators, ComparisonOperators (a Vector
 * of names) and ArithmeticOperators (a Vector of operator names and function name lists).
 */
@Deprecated
class ScalarCapabilitiesReader extends ALinNSPrefixCollectingXMLTypedElementReader {

  public ScalarCapabilitiesReader(ILcdXMLTypedElementReaderProvider aElementReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                  ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName) {
    super(aElementReaderProvider, aObjectFactoryProvider, aSchemaProvider, aTypeName);
  }

  @Override
  public ILcdXMLElementReader getChildReader(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
    // Both the namespace and the name must match; elsewhere the default reader is used.
    if (isOgcNamespace(aNameStack.peekName()) && "LogicalOperators".equalsIgnoreCase(aNameStack.peekName().getLocalName())) {
      // LogicalOperators is an empty element: its presence is the capability
      return new MarkerReader(getElementReaderProvider(), getObjectFactoryProvider(), "LogicalOperators");
    }
    return super.getChildReader(aNameStack, aAttributes, aContext);
  }

  @Override
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aContext) {
    Object current = getCurrentObject(aContext);
    // Dispatch happens only when the current object is scalar capabilities and the child is in the
    // OGC namespace; otherwise the superclass handles the child.
    if (current instanceof TLcdOGCScalarFilterCapabilities && isOgcNamespace(aNameStack.peekName())) {
      TLcdOGCScalarFilterCapabilities capabilities = (TLcdOGCScalarFilterCapabilities) current;
      String localName = aNameStack.peekName().getLocalName();
      // The marker value itself is not inspected; the element name alone sets the flag.
      if ("LogicalOperators".equalsIgnoreCase(localName)) {
        capabilities.setSupportLogicalOperators(true);
        return;
      } else if ("ComparisonOperators".equalsIgnoreCase(localName) && aChild instanceof Vector) {
        for (Object operator : (Vector<?>) aChild) {
          // Each name is trimmed before it is added, so " EqualTo " is stored as "EqualTo". Names
          // are added in the Vector's order.
          capabilities.addComparisonOperator(String.valueOf(operator).trim());
        }
        return;
      } else if ("ArithmeticOperators".equalsIgnoreCase(localName) && aChild instanceof Vector) {
        // The filler walks nested Vectors and maps "SimpleArithmetic" to "Simple_Arithmetic". It
        // parses a text that starts with "--" as a count followed by a name: "--2--min" adds the
        // function min with 2 arguments, and "--null--f" adds f with 0 arguments.
        ScalarCapabilitiesFiller.addArithmetic(capabilities, aChild);
        return;
      }
    }
    super.handleChild(aNameStack, aChild, aContext);
  }

  boolean isOgcNamespace(TLcdXMLName aName) {
    // Compares only the namespace URI of the name, ignoring case.
    return aName.getNameSpaceURI().equalsIgnoreCase(OgcGmlNamespaces.OGC_NS);
  }

  /**
   * Reads an empty element into a fixed marker string.
   */
  static class MarkerReader extends ALinNSPrefixCollectingXMLElementReader {
    /**
     * Fixed string returned in place of whatever the element contains.
     */
    private final String fMarker;

    MarkerReader(com.luciad.format.xml.ILcdXMLElementReaderProvider aElementReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider, String aMarker) {
      super(aElementReaderProvider, aObjectFactoryProvider);
      fMarker = aMarker;
    }

    @Override
    protected Object createObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
      // Returns the same string for every element read, whatever its attributes or content.
      return fMarker;
    }
  }
}
