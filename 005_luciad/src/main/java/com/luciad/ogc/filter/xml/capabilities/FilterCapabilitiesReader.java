/*
 * Builds a TLcdOGCFilterCapabilities for each element this reader handles and fills it from the
 * children that have already been parsed. createObject supplies the empty container, and
 * handleChild is then called for each child. It copies a Spatial_Capabilities or
 * Scalar_Capabilities value into the matching setter when the value's type fits. Any other child,
 * or one of the wrong type or namespace, leaves the container unchanged and only reaches the base
 * reader.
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
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.util.ILcdAssocSet;

/**
 * Reads filter capabilities elements into a TLcdOGCFilterCapabilities object.
 */
@Deprecated
class FilterCapabilitiesReader extends ALinNSPrefixCollectingXMLTypedElementReader {
  public FilterCapabilitiesReader(ILcdXMLTypedElementReaderProvider aILcdXMLTypedElementReaderProvider,
                                  ILcdXMLObjectFactoryProvider aILcdXMLObjectFactoryProvider,
                                  ILcdXMLSchemaProvider aILcdXMLSchemaProvider,
                                  TLcdXMLName aTLcdXMLName,
                                  TLcdXMLName[] aTLcdXMLNames) {
    super(aILcdXMLTypedElementReaderProvider, aILcdXMLObjectFactoryProvider, aILcdXMLSchemaProvider, aTLcdXMLName, aTLcdXMLNames);
  }

  public Object createObject(ILcdXMLNameStack aILcdXMLNameStack, ILcdAssocSet aILcdAssocSet, ILcdXMLDocumentContext aILcdXMLDocumentContext) {
    // Creates a new instance for each element, so the children of one capabilities element never
    // land in another.
    return new TLcdOGCFilterCapabilities();
  }

  public void handleChild(ILcdXMLNameStack aILcdXMLNameStack, Object aObject, ILcdXMLDocumentContext aILcdXMLDocumentContext) {
    TLcdOGCFilterCapabilities filter_capabilities = null;
    // The current object is checked, not assumed. If it is not a TLcdOGCFilterCapabilities,
    // filter_capabilities stays null and the storing step below is skipped.
    if (getCurrentObject(aILcdXMLDocumentContext) instanceof TLcdOGCFilterCapabilities) {
      filter_capabilities = (TLcdOGCFilterCapabilities) getCurrentObject(aILcdXMLDocumentContext);
    }
    if (isOgcNamespace(aILcdXMLNameStack.peekName()) && filter_capabilities != null) {
      String local_name = aILcdXMLNameStack.peekName().getLocalName();
      if (local_name.equalsIgnoreCase("Spatial_Capabilities")) {
        if (aObject instanceof TLcdOGCSpatialFilterCapabilities) {
          // A repeated Spatial_Capabilities child calls the setter again with the later value.
          filter_capabilities.setSpatialCapabilities((TLcdOGCSpatialFilterCapabilities) aObject);
        }
      }
      else if (local_name.equalsIgnoreCase("Scalar_Capabilities")) {
        if (aObject instanceof TLcdOGCScalarFilterCapabilities) {
          filter_capabilities.setScalarCapabilities((TLcdOGCScalarFilterCapabilities) aObject);
        }
      }
    }
    // Runs for every child, whether or not a value was stored above.
    super.handleChild(aILcdXMLNameStack, aObject, aILcdXMLDocumentContext);
  }

  boolean isOgcNamespace(TLcdXMLName aName) {
    return (aName.getNameSpaceURI().equalsIgnoreCase("http://www.opengis.net/ogc"));
  }
}
