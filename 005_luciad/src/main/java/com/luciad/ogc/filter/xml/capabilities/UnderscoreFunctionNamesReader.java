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
 * Helper class to read function names.
 */
@Deprecated
class UnderscoreFunctionNamesReader extends ALinNSPrefixCollectingXMLTypedElementReader {

  /**
   * Creates a new instance of UnderscoreFunctionNamesReader with the given typedelementreaderprovider, objectfactoryprovider,
   * schemaprovider and xml name.
   *
   * @param aTypedElementReaderProvider the ILcdXMLTypedElementReaderProvider
   * @param aObjectFactoryProvider      the ILcdXMLObjectFactoryProvider
   * @param aSchemaProvider             the ILcdXMLSchemaProvider
   * @param aXMLName                    the TlcdXMLName
   */
  public UnderscoreFunctionNamesReader(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider,
                                       ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                       ILcdXMLSchemaProvider aSchemaProvider,
                                       TLcdXMLName aXMLName) {
    super(aTypedElementReaderProvider, aObjectFactoryProvider, aSchemaProvider, aXMLName);
  }

  /**
   * Associates a child with the object currently on top of the object stack in the given
   * document context.
   *
   * @param aNameStack       the name stack
   * @param aChild           the child object that needs to be associated with the parent
   *                         object in the given document context
   * @param aDocumentContext the current document context
   */
  @Override
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aDocumentContext) {
    // Only a Vector as the current object is extended directly; anything else falls through to the
    // inherited handling.
    Vector v_partial = null;

    if (getCurrentObject(aDocumentContext) instanceof Vector) {
      v_partial = (Vector) getCurrentObject(aDocumentContext);
    }

    if (isOgcNamespace(aNameStack.peekName()) && (v_partial != null)) {
      String local_name = aNameStack.peekName().getLocalName();

      // A Function_Names child that is itself a Vector is appended whole, as one nested entry, not
      // merged item by item. For example, a child vector of two names adds one entry. The local
      // name matches ignoring case.
      if (local_name.equalsIgnoreCase("Function_Names") && (aChild instanceof Vector)) {
        v_partial.addElement(aChild);
      } else {
        super.handleChild(aNameStack, aChild, aDocumentContext);
      }
    } else {
      super.handleChild(aNameStack, aChild, aDocumentContext);
    }
  }

  /**
   * Compares the namespace URI ignoring case; the name and its URI must not be null.
   */
  boolean isOgcNamespace(TLcdXMLName aName) {
    return aName.getNameSpaceURI().equalsIgnoreCase(OgcGmlNamespaces.OGC_NS);
  }

}
