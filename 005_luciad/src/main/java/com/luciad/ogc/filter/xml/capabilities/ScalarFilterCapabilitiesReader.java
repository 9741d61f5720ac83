package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLElementReaderProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ALinNSPrefixCollectingXMLElementReader;
import com.luciad.internal.ogc.util.xml.ALinNSPrefixCollectingXMLTypedElementReader;
import com.luciad.util.ILcdAssocSet;

import java.util.Vector;

/**
 * Typed reader of scalar filter capabilities.
 * <p/>
 * The partial object result is a vector of Strings (where the Strings are from the Simple_Arithmetic elements
 * of the xml file) or the vector of Functions.
 */
@Deprecated
class ScalarFilterCapabilitiesReader extends ALinNSPrefixCollectingXMLTypedElementReader {
  /**
   * Creates a new <code>ScalarFilterCapabilitiesReader</code> complex type element reader.
   *
   * @param aElementReaderProvider dispenser of element readers
   * @param aObjectFactoryProvider factory that creates new data objects
   * @param aSchemaProvider        schema provider that provides read-only information about all schemas to be used
   * @param aElementName          name of element this typed reader will be held responsible for
   */
  public ScalarFilterCapabilitiesReader(ILcdXMLTypedElementReaderProvider aElementReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aElementName) {
    super(aElementReaderProvider, aObjectFactoryProvider, aSchemaProvider, aElementName);
  }

  /**
   * Gives the reader for this element's child.
   * For a <i>Simple_Arithmetic</i> child in the ogc namespace it returns a dedicated reader,
   * otherwise the default reader.
   *
   * @param aName           name of child element
   * @param aPropertySet    properties set to this element
   * @param aDocumentContext context in which the current XML document is being processed
   * @return reader capable of processing child element
   */
  @Override
  public ILcdXMLElementReader getChildReader(ILcdXMLNameStack aName, ILcdAssocSet aPropertySet, ILcdXMLDocumentContext aDocumentContext) {
    // Only an ogc-namespace Simple_Arithmetic child gets the dedicated reader; the same local name
    // in another namespace uses the default reader.
    if (isOgcNamespace(aName.peekName())) {
      String localName = aName.peekName().getLocalName();
      if (localName.equalsIgnoreCase("Simple_Arithmetic")) {
        return new SimpleArithmeticElementReader(getElementReaderProvider(), getObjectFactoryProvider());
      }
      return super.getChildReader(aName, aPropertySet, aDocumentContext);
    }
    return super.getChildReader(aName, aPropertySet, aDocumentContext);
  }

  /**
   * Handles an existing name-object combination.
   *
   * @param aName           name stack from document root to current element
   * @param aObjectResult   object that will be returned for child element
   * @param aDocumentContext context in which the current XML document is being processed
   */
  @Override
  public void handleChild(ILcdXMLNameStack aName, Object aObjectResult, ILcdXMLDocumentContext aDocumentContext) {
    // Nothing is collected unless the current object is a Vector; otherwise every child goes to
    // the default handling.
    Vector partial_result = null;
    if (getCurrentObject(aDocumentContext) instanceof Vector) {
      partial_result = (Vector) getCurrentObject(aDocumentContext);
    }

    //Only names in the ogc namespace with a vector partial result are collected:
    //a Simple_Arithmetic string or a Functions vector is added to the partial result,
    //anything else gets the default handling.
    if (isOgcNamespace(aName.peekName()) && partial_result != null) {
      String localName = aName.peekName().getLocalName();
      if (localName.equalsIgnoreCase("Simple_Arithmetic") &&
          aObjectResult instanceof String) {
        // A Simple_Arithmetic result that is not a String falls to the default handling instead of
        // being collected.
        partial_result.addElement(aObjectResult);   //The result is added to the partial result
      }
      else if (localName.equalsIgnoreCase("Functions") &&
               aObjectResult instanceof Vector) {
        // The Functions vector is added as one element, not merged, so the partial result can hold
        // Strings and a nested Vector side by side.
        partial_result.addElement(aObjectResult);   //The result is added to the partial result
      }
      else {
        super.handleChild(aName, aObjectResult, aDocumentContext);
      }
    }
    else {
      super.handleChild(aName, aObjectResult, aDocumentContext);
    }
  }

  /**
   * Reader that turns a Simple_Arithmetic element into the "Simple_Arithmetic" string.
   */
  private class SimpleArithmeticElementReader extends ALinNSPrefixCollectingXMLElementReader {
    protected SimpleArithmeticElementReader(ILcdXMLElementReaderProvider aElementReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider) {
      super(aElementReaderProvider, aObjectFactoryProvider);
    }

    protected Object createObject(ILcdXMLNameStack aName, ILcdAssocSet aPropertySet, ILcdXMLDocumentContext aDocumentContext) {
      // The element's content and attributes are ignored: every Simple_Arithmetic element yields
      // the same constant string, which handleChild then collects.
      return "Simple_Arithmetic";
    }
  }

  //Checks the TLcdXMLName if it's in the ogc namespace
  boolean isOgcNamespace(TLcdXMLName aName) {
    // The namespace URI is compared ignoring case.
    return aName.getNameSpaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
  }
}
