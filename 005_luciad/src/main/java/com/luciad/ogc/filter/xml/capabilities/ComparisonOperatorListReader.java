/*
 * Handles each finished child of a list element. When the child is a ComparisonOperator in the ogc
 * namespace and its parsed value is a String, the value is appended to the Vector that is the
 * element's current object. Nothing is created here, so that Vector must come from elsewhere, such
 * as VectorObjectFactory3. Every child, matched or not, is passed on to the base reader
 * afterwards.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ALinNSPrefixCollectingXMLTypedElementReader;

import java.util.Vector;

/**
 * Collects the String values of ComparisonOperator child elements into the current Vector object.
 */
@Deprecated
class ComparisonOperatorListReader extends ALinNSPrefixCollectingXMLTypedElementReader {
  public ComparisonOperatorListReader(ILcdXMLTypedElementReaderProvider aILcdXMLTypedElementReaderProvider,
                                      ILcdXMLObjectFactoryProvider aILcdXMLTypedObjectFactoryProvider,
                                      ILcdXMLSchemaProvider aILcdXMLSchemaProvider,
                                      TLcdXMLName aTLcdXMLName) {
    super(aILcdXMLTypedElementReaderProvider, aILcdXMLTypedObjectFactoryProvider, aILcdXMLSchemaProvider, aTLcdXMLName);

  }

  public void handleChild(ILcdXMLNameStack aILcdXMLNameStack, Object aObject, ILcdXMLDocumentContext aILcdXMLDocumentContext) {
    // The namespace test compares the whole URI ignoring case, and so does the local name test
    // below, so ComparisonOperator and comparisonoperator both match.
    if (isOgcNamespace(aILcdXMLNameStack.peekName())) {
      String local_name = aILcdXMLNameStack.peekName().getLocalName();
      Object current_object = getCurrentObject(aILcdXMLDocumentContext);
      if (local_name.equalsIgnoreCase("ComparisonOperator")) {
        // Any other value type, or a current object that is not a Vector, is skipped without
        // error.
        if ((current_object instanceof Vector) && (aObject instanceof String)) {
          ((Vector) current_object).addElement(aObject);
        }
      }
    }
    super.handleChild(aILcdXMLNameStack, aObject, aILcdXMLDocumentContext);
  }

  boolean isOgcNamespace(TLcdXMLName aName) {
    return (aName.getNameSpaceURI().equalsIgnoreCase("http://www.opengis.net/ogc"));
  }
}
