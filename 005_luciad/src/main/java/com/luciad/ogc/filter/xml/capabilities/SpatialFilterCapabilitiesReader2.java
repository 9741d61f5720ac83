package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ALinNSPrefixCollectingXMLTypedElementReader;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;

import java.util.Vector;

@Deprecated
class SpatialFilterCapabilitiesReader2 extends ALinNSPrefixCollectingXMLTypedElementReader {
  /**
   * Creates a new <code>SpatialFilterCapabilitiesReader2</code>.
   *
   * @param aElementReaderProvider dispenser of element readers
   * @param aObjectFactoryProvider factory that creates new data objects
   * @param aSchemaProvider        schema provider that provides read-only information about all schemas to be used
   * @param aElementName          name of element this typed reader will be held responsible for
   */
  public SpatialFilterCapabilitiesReader2(ILcdXMLTypedElementReaderProvider aElementReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aElementName) {
    super(aElementReaderProvider, aObjectFactoryProvider, aSchemaProvider, aElementName);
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
    // A SpatialOperator child in the ogc namespace is appended to the current Vector; a result
    // that is not a TLcdOGCSpatialOperator is not appended.
    if (isOgcNamespace(aName.peekName())) {
      String localName = aName.peekName().getLocalName();
      Object earlier_object_result = getCurrentObject(aDocumentContext);

      if (localName.equalsIgnoreCase("SpatialOperator") &&
          earlier_object_result instanceof Vector) {
        if (aObjectResult instanceof TLcdOGCSpatialOperator) {
          ((Vector) earlier_object_result).addElement(aObjectResult);
        }
      }
    }
    // This runs for every child, including one just appended above, so the default handling sees
    // each child whether or not it was collected.
    super.handleChild(aName, aObjectResult, aDocumentContext);
  }

  boolean isOgcNamespace(TLcdXMLName aName) {
    // Namespace URIs are compared ignoring case.
    return aName.getNameSpaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
  }
}
