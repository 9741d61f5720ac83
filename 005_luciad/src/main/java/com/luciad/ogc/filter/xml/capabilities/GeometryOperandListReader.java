/*
 * Collects geometry names into the Vector that is this reader's current object, taking them from
 * child elements named GeometryOperand in the OGC namespace. handleChild looks at the name on top
 * of the name stack. An OGC-namespace child is appended only when all three checks pass and is
 * otherwise ignored. Children in any other namespace are passed to the superclass.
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
 * <p>
 * Object reader for lists of geometry names. Used to build the lists of supported
 * geometry operands.
 * </p>
 *
 */
@Deprecated
class GeometryOperandListReader extends ALinNSPrefixCollectingXMLTypedElementReader {

  public GeometryOperandListReader(
      ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider,
      ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
      ILcdXMLSchemaProvider aSchemaProvider,
      TLcdXMLName aName
  ) {
    super(aTypedElementReaderProvider,
          aObjectFactoryProvider,
          aSchemaProvider,
          aName);
  }

  /**
   * Returns <code>true</code> if the name element's namespace uri is equal to the OGC namespace
   * URI.
   */
  boolean isOgcNamespace(TLcdXMLName aNameElement) {
    return (aNameElement.getNameSpaceURI().equalsIgnoreCase("http://www.opengis.net/ogc"));
  }

  @Override
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChildObject, ILcdXMLDocumentContext aContext) {
    if (isOgcNamespace(aNameStack.peekName())) {
      String local_name = aNameStack.peekName().getLocalName();
      Object current_object = getCurrentObject(aContext);
      // Both the local name and the namespace comparison ignore case, so ogc:geometryoperand also
      // matches. A current object that is not a Vector, or a child that is not a TLcdXMLName, is
      // skipped.
      if (local_name.equalsIgnoreCase("GeometryOperand") &&
          (current_object instanceof Vector) && (aChildObject instanceof TLcdXMLName)) {
        ((Vector) current_object).addElement(aChildObject);
      }
    } else {
      super.handleChild(aNameStack, aChildObject, aContext);
    }
  }
}
