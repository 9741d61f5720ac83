/*
 * Writes ID filter capabilities as XML. Once the inherited base-type step succeeds, it emits one
 * empty EID element for each counted EID, then one empty FID element for each counted FID, all in
 * the ogc namespace. The untyped entry point casts its argument and delegates.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCIDFilterCapabilities;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class IdFilterCapabilitiesMarshaller extends ALinOGCTypeMarshaller<TLcdOGCIDFilterCapabilities> {
  public IdFilterCapabilitiesMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdOGCIDFilterCapabilities.class, null, null);
  }

  public void marshalCapabilities(TLcdOGCIDFilterCapabilities aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // When the base-type step returns false, no EID or FID elements are written.
    if (marshalBaseType(aObject, aWriter, aContext)) {
      // Only the counts matter. For example, an EID count of 2 and an FID count of 1 give EID,
      // EID, FID, and a count of zero writes nothing.
      for (int i = 0; i < aObject.getEIDCount(); i++) {
        aWriter.writeEmptyElement("http://www.opengis.net/ogc", TLinOGCFilterConstants.OGC.Name.EID.getLocalPart());
      }
      for (int i = 0; i < aObject.getFIDCount(); i++) {
        aWriter.writeEmptyElement("http://www.opengis.net/ogc", TLinOGCFilterConstants.OGC.Name.FID.getLocalPart());
      }
    }
  }


  public void marshalTypePrivate(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
    marshalCapabilities((TLcdOGCIDFilterCapabilities) o, writer, context);
  }

}
