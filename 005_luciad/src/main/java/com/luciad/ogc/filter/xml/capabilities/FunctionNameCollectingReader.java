/*
 * Collects function name strings into the Vector that is the current object of this reader.
 * handleChild keeps a String child, such as the one ArgsTextReader returns from endElement, only
 * when the current object is a Vector and the name on top of the name stack is Function_Name in
 * the OGC namespace; every other child is passed to the superclass.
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
 * Builds up a vector with all the values of Function_Name elements.
 */
@Deprecated
class FunctionNameCollectingReader extends ALinNSPrefixCollectingXMLTypedElementReader {


  /**
   * Constructor.
   */
  public FunctionNameCollectingReader(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider,
                                      ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                      ILcdXMLSchemaProvider aSchemaProvider,
                                      TLcdXMLName aXMLTypeName) {
    super(aTypedElementReaderProvider, aObjectFactoryProvider, aSchemaProvider, aXMLTypeName);
  }


  @Override
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChildObject, ILcdXMLDocumentContext aDocumentContext) {

    Vector v_partial = null;
    // Any current object other than a Vector leaves v_partial null, so every child then goes to
    // the superclass.
    if (this.getCurrentObject(aDocumentContext) instanceof Vector) {
      v_partial = (Vector) this.getCurrentObject(aDocumentContext);
    }

    if (this.isOgcNamespace(aNameStack.peekName()) && (v_partial != null)) {
      String local_name = aNameStack.peekName().getLocalName();

      // The namespace and local name are both compared ignoring case, so "function_name" also
      // matches; a matching child that is not a String is passed on instead of being added.
      if (local_name.equalsIgnoreCase("Function_Name") && aChildObject instanceof String) {
        v_partial.addElement(aChildObject);
      }
      else {
        super.handleChild(aNameStack, aChildObject, aDocumentContext);
      }
    }
    else {
      super.handleChild(aNameStack, aChildObject, aDocumentContext);
    }
  }

  /**
   * Returns whether the given name is in the OGC namespace.
   */
  boolean isOgcNamespace(TLcdXMLName aName) {
    return aName.getNameSpaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
  }
}
