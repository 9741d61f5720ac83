/*
 * Reads like FilterCapabilitiesReader but handles a third child. A fresh TLcdOGCFilterCapabilities
 * is created for each element, and handleChild copies typed Spatial_Capabilities,
 * Scalar_Capabilities and Id_Capabilities values into it. Names are matched in the ogc namespace
 * ignoring case, and a value whose type does not fit its name is dropped. endElement adds nothing
 * of its own and returns the base reader's result.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ALinNSPrefixCollectingXMLTypedElementReader;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCIDFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.util.ILcdAssocSet;

@Deprecated
class FilterCapabilitiesWithIdReader extends ALinNSPrefixCollectingXMLTypedElementReader {
  public FilterCapabilitiesWithIdReader(ILcdXMLTypedElementReaderProvider aILcdXMLTypedElementReaderProvider,
                                        ILcdXMLObjectFactoryProvider aILcdXMLObjectFactoryProvider,
                                        ILcdXMLSchemaProvider aILcdXMLSchemaProvider,
                                        TLcdXMLName aTLcdXMLName,
                                        TLcdXMLName[] aTLcdXMLNames) {
    super(aILcdXMLTypedElementReaderProvider, aILcdXMLObjectFactoryProvider, aILcdXMLSchemaProvider, aTLcdXMLName, aTLcdXMLNames);
  }

  /**
   * Protected here, unlike the public createObject in FilterCapabilitiesReader. Each call yields
   * an empty container.
   */
  protected Object createObject(ILcdXMLNameStack aILcdXMLNameStack, ILcdAssocSet aILcdAssocSet, ILcdXMLDocumentContext aILcdXMLDocumentContext) {
    return new TLcdOGCFilterCapabilities();
  }

  public void handleChild(ILcdXMLNameStack aILcdXMLNameStack, Object aObject, ILcdXMLDocumentContext aILcdXMLDocumentContext) {
    TLcdOGCFilterCapabilities filter_capabilities = null;
    // If the current object is of another type, nothing is stored and only the base reader sees
    // the child.
    if (getCurrentObject(aILcdXMLDocumentContext) instanceof TLcdOGCFilterCapabilities) {
      filter_capabilities = (TLcdOGCFilterCapabilities) getCurrentObject(aILcdXMLDocumentContext);
    }
    if (isOgcNamespace(aILcdXMLNameStack.peekName()) && filter_capabilities != null) {
      String local_name = aILcdXMLNameStack.peekName().getLocalName();
      if (local_name.equalsIgnoreCase("Spatial_Capabilities")) {
        if (aObject instanceof TLcdOGCSpatialFilterCapabilities) {
          filter_capabilities.setSpatialCapabilities((TLcdOGCSpatialFilterCapabilities) aObject);
        }
      }
      else if (local_name.equalsIgnoreCase("Scalar_Capabilities")) {
        if (aObject instanceof TLcdOGCScalarFilterCapabilities) {
          filter_capabilities.setScalarCapabilities((TLcdOGCScalarFilterCapabilities) aObject);
        }
      }
      else if (local_name.equalsIgnoreCase("Id_Capabilities")) {
        // Id_Capabilities is accepted only as a TLcdOGCIDFilterCapabilities. Any other value type
        // under this name is ignored.
        if (aObject instanceof TLcdOGCIDFilterCapabilities) {
          filter_capabilities.setIdCapabilities((TLcdOGCIDFilterCapabilities) aObject);
        }
      }
    }
    // Called after the local handling for every child, matched or not.
    super.handleChild(aILcdXMLNameStack, aObject, aILcdXMLDocumentContext);
  }

  public Object endElement(ILcdXMLNameStack aILcdXMLNameStack, ILcdXMLDocumentContext aILcdXMLDocumentContext) {
    // Pure delegation: the object returned is whatever the base reader returns for the element.
    return super.endElement(aILcdXMLNameStack, aILcdXMLDocumentContext);
  }

  boolean isOgcNamespace(TLcdXMLName aName) {
    // Compares the whole namespace URI with the ogc one, ignoring case.
    return (aName.getNameSpaceURI().equalsIgnoreCase("http://www.opengis.net/ogc"));
  }
}
