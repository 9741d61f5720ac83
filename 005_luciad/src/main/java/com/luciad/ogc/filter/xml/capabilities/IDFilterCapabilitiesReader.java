package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ALcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLElementReaderProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ALinNSPrefixCollectingXMLTypedElementReader;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCIDFilterCapabilities;
import com.luciad.util.ILcdAssocSet;

/**
 * <p>
 * ILcdXMLElementReader implementation to parse IDCapabilities types in Filter Capabilities
 * documents.
 * </p>
 * */
@Deprecated
class IDFilterCapabilitiesReader extends ALinNSPrefixCollectingXMLTypedElementReader {
  /**
   * Create a new instance of this reader.
   *
   * @param aTypedElementReaderProvider The element reader provider used to create element
   *                                    readers for this reader's child elements.
   *
   * @param aObjectFactoryProvider      An object factory provider which has predefined
   *                                    object factories for this reader's child
   *                                    elements.
   * @param aSchemaProvider             A schema provider which has predefined
   *                                    schemas for this reader's child elements.
   * @param aName                       The name of the IDFilterCapabilities type.
   */

  public IDFilterCapabilitiesReader(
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
   * Returns an element reader to read elements in the OGC namespace. If the namespace of the
   * element name is not the OGC namespace, this method simply calls {@code
   * super.getChildReader()}.
   */
  @Override
  public ILcdXMLElementReader getChildReader(
      ILcdXMLNameStack aNameStack,
      ILcdAssocSet aAssocSet,
      ILcdXMLDocumentContext aContext
  ) {
    // EID and FID children, matched ignoring case, get dedicated readers. All other children fall
    // through to the superclass.
    if (isOgcNamespace(aNameStack.peekName())) {
      String localName = aNameStack.peekName().getLocalName();
      if (localName.equalsIgnoreCase("EID")) {
        return new EIDReader(
            getElementReaderProvider(),
            getObjectFactoryProvider()
        );
      } else if (localName.equalsIgnoreCase("FID")) {
        return new FIDReader(
            getElementReaderProvider(),
            getObjectFactoryProvider()
        );
      } else {
        return super.getChildReader(aNameStack, aAssocSet, aContext);
      }
    } else {
      return super.getChildReader(aNameStack, aAssocSet, aContext);
    }
  }

  @Override
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChildObject, ILcdXMLDocumentContext aContext) {
    // Records each EID or FID child on the capabilities object with an empty string, one add call
    // per element. The child object itself ("EID" or "FID") is not stored. If the current object
    // is not TLcdOGCIDFilterCapabilities, the superclass handles the child.
    if (isOgcNamespace(aNameStack.peekName())) {
      String localName = aNameStack.peekName().getLocalName();
      if (getCurrentObject(aContext) instanceof TLcdOGCIDFilterCapabilities) {
        if (localName.equalsIgnoreCase("EID")) {
          ((TLcdOGCIDFilterCapabilities) getCurrentObject(aContext)).addEID("");
        } else if (localName.equalsIgnoreCase("FID")) {
          ((TLcdOGCIDFilterCapabilities) getCurrentObject(aContext)).addFID("");
        } else {
          super.handleChild(aNameStack, aChildObject, aContext);
        }
      } else {
        super.handleChild(aNameStack, aChildObject, aContext);
      }
    } else {
      super.handleChild(aNameStack, aChildObject, aContext);
    }
  }

  @Override
  public void endChildElement(
      ILcdXMLNameStack aNameStack,
      ILcdXMLElementReader aChildReader,
      Object aChildObject,
      ILcdXMLDocumentContext aContext
  ) {
    // Only delegates; EID and FID values are recorded in handleChild, not here.
    super.endChildElement(aNameStack,
                          aChildReader,
                          aChildObject,
                          aContext);
  }

  /**
   * Returns <code>true</code> if the name element's namespace uri is equal to the OGC namespace
   * URI.
   */
  boolean isOgcNamespace(TLcdXMLName aName) {
    // The namespace URI is compared ignoring case.
    return aName.getNameSpaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
  }

  /**
   * Reads an EID element.
   */

  private class EIDReader extends ALcdXMLElementReader {

    public EIDReader(
        ILcdXMLElementReaderProvider aElementReaderProvider,
        ILcdXMLObjectFactoryProvider aObjectFactoryProvider) {
      super(aElementReaderProvider, aObjectFactoryProvider);
    }

    /**
     * Returns a simple String containing the element name, EID.
     */
    protected Object createObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAssocSet, ILcdXMLDocumentContext aContext) {
      // This value only marks that the element was read; handleChild does not store it.
      return "EID";
    }
  }

  /**
   * Reads an FID element.
   */
  private class FIDReader extends ALcdXMLElementReader {

    public FIDReader(
        ILcdXMLElementReaderProvider aElementReaderProvider,
        ILcdXMLObjectFactoryProvider aObjectFactoryProvider) {
      super(aElementReaderProvider, aObjectFactoryProvider);
    }

    /**
     * Returns a simple String containing the element name, FID.
     */
    protected Object createObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAssocSet, ILcdXMLDocumentContext aContext) {
      // This value only marks that the element was read; handleChild does not store it.
      return "FID";
    }
  }
}
