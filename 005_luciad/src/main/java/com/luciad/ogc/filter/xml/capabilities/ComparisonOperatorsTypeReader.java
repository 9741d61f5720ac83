/*
 * Reads the filter 1.0 Comparison_Operators element. Every child, whatever its namespace or name,
 * is read by a MarkerReader that yields the child's local name, and handleChild appends those
 * Strings to the current Vector. ScalarCapabilitiesTypeReader then adds each element of that
 * Vector as a comparison operator.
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
 * Reads a filter 1.0 Comparison_Operators element into a Vector of the names of its (empty)
 * operator elements: Simple_Comparisons, Like, Between, NullCheck.
 */
@Deprecated
class ComparisonOperatorsTypeReader extends ALinNSPrefixCollectingXMLTypedElementReader {

  public ComparisonOperatorsTypeReader(ILcdXMLTypedElementReaderProvider aElementReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                       ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName) {
    super(aElementReaderProvider, aObjectFactoryProvider, aSchemaProvider, aTypeName);
  }

  @Override
  public ILcdXMLElementReader getChildReader(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
    // No namespace or name check: an ogc Like child yields "Like", and an unexpected child element
    // also becomes an operator name.
    return new ScalarCapabilitiesReader.MarkerReader(getElementReaderProvider(), getObjectFactoryProvider(), aNameStack.peekName().getLocalName());
  }

  @Override
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aContext) {
    Object current = getCurrentObject(aContext);
    // Non-String children, or a current object that is not a Vector, go to the superclass.
    if (current instanceof Vector && aChild instanceof String) {
      ((Vector) current).addElement(aChild);
    } else {
      super.handleChild(aNameStack, aChild, aContext);
    }
  }
}
