/*
 * Reads the filter 1.1 ArithmeticOperators element into the current Vector. getChildReader gives
 * an ogc SimpleArithmetic child a MarkerReader that yields the string "SimpleArithmetic", and
 * sends every other child to the inherited schema-driven reader. handleChild appends String and
 * Vector children to the Vector, keeping document order. The scalar capabilities readers pass the
 * finished Vector to ScalarCapabilitiesFiller.addArithmetic, which maps "SimpleArithmetic" to the
 * model's Simple_Arithmetic operator and parses function texts.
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
import com.luciad.util.ILcdAssocSet;

import java.util.Vector;

/**
 * Reads a filter 1.1 ArithmeticOperators element into a Vector: "SimpleArithmetic" when present,
 * and the function name lists of Functions.
 */
@Deprecated
class ArithmeticOperatorsReader extends ALinNSPrefixCollectingXMLTypedElementReader {

  public ArithmeticOperatorsReader(ILcdXMLTypedElementReaderProvider aElementReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                   ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName) {
    super(aElementReaderProvider, aObjectFactoryProvider, aSchemaProvider, aTypeName);
  }

  @Override
  public ILcdXMLElementReader getChildReader(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
    // Both the namespace and the local name are compared ignoring case. A SimpleArithmetic element
    // in another namespace falls through to the inherited reader.
    if (OgcGmlNamespaces.OGC_NS.equalsIgnoreCase(aNameStack.peekName().getNameSpaceURI()) &&
        "SimpleArithmetic".equalsIgnoreCase(aNameStack.peekName().getLocalName())) {
      return new ScalarCapabilitiesReader.MarkerReader(getElementReaderProvider(), getObjectFactoryProvider(), "SimpleArithmetic");
    }
    return super.getChildReader(aNameStack, aAttributes, aContext);
  }

  @Override
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aContext) {
    Object current = getCurrentObject(aContext);
    // Only Strings (markers and function texts) and Vectors (function lists) are collected. Any
    // other child, or a current object that is not a Vector, is handled by the superclass.
    if (current instanceof Vector && (aChild instanceof String || aChild instanceof Vector)) {
      ((Vector) current).addElement(aChild);
    } else {
      super.handleChild(aNameStack, aChild, aContext);
    }
  }
}
