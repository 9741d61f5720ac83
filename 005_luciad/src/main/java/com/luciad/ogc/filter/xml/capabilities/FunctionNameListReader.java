/*
 * Collects function names into the Vector held as the current object: each OGC-namespace child
 * named FunctionName whose content arrives as a String is appended to that Vector, and every other
 * child is passed to the superclass handler.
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
 * This reader collects function name elements.
 * If a "FunctionName" element in the OGC namespace is encountered, the character content is added as such
 * to the (Vector) object in the stack.<p/>
 */

@Deprecated
class FunctionNameListReader extends ALinNSPrefixCollectingXMLTypedElementReader {

  public FunctionNameListReader(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider,
                                ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                ILcdXMLSchemaProvider aSchemaProvider,
                                TLcdXMLName aTypeName) {
    super(aTypedElementReaderProvider, aObjectFactoryProvider, aSchemaProvider, aTypeName);
  }


  @Override
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aDocumentContext) {
    Vector list = null;
    // The list stays null unless the current object is a Vector, and a null list sends every child
    // to the superclass.
    if (getCurrentObject(aDocumentContext) instanceof Vector) {
      list = (Vector) getCurrentObject(aDocumentContext);
    }
    if (isOgcNamespace(aNameStack.peekName())
        && list != null) {
      String localName = aNameStack.peekName().getLocalName();

      // The name match ignores case, so "functionname" also counts; a non-String child with that
      // name still goes to the superclass.
      if (localName.equalsIgnoreCase("FunctionName")
          && aChild instanceof String) {
        list.addElement(aChild);

      } else {
        super.handleChild(aNameStack, aChild, aDocumentContext);

      }

    } else {
      super.handleChild(aNameStack, aChild, aDocumentContext);
    }
  }


  boolean isOgcNamespace(TLcdXMLName aName) {
    // Only this OGC namespace URI matches, with letter case ignored.
    return aName.getNameSpaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
  }

}
