/*
 * Decodes the Id capabilities type into TLcdOGCIDFilterCapabilities, reusing the passed-in object
 * or creating a new one. unmarshalTypePrivate is the base class hook that routes into
 * unmarshalIdFilterCapabilities.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCIDFilterCapabilities;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Low level unmarshaller for TLcdOGCIDFilterCapabilities.
 */
class IdFilterCapabilitiesUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCIDFilterCapabilities> {

  public IdFilterCapabilitiesUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdOGCIDFilterCapabilities.class, null, null, false);
  }

  protected TLcdOGCIDFilterCapabilities unmarshalIdFilterCapabilities(TLcdOGCIDFilterCapabilities aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    TLcdOGCIDFilterCapabilities object = aObject == null ? new TLcdOGCIDFilterCapabilities() : aObject;
    if (unmarshalBaseType(object, aReader, aContext)) {
      // Loops while the current child can stand for an EID or FID element. Each pass records the
      // child's local element name, not its text, and scanUnknownElement is what moves the reader
      // on; without it the same element would be tested again.
      while (isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.EID) || isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.FID)) {
        // FID is tested first, so an element substitutable by both is recorded as a FID.
        if (isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.FID)) {
          object.addFID(aReader.getName().getLocalPart());
        } else {
          object.addEID(aReader.getName().getLocalPart());
        }
        scanUnknownElement(aReader);
      }
    }
    return object;
  }

  @Override
  protected Object unmarshalTypePrivate(Object object, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    return unmarshalIdFilterCapabilities((TLcdOGCIDFilterCapabilities) object, reader, context);
  }
}
