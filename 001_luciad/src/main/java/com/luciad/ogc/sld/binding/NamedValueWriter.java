/*
 * Writes a Graphic. After the base type writes its start, the same Graphic instance is written
 * again as a graphic child element through the encoder.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.Graphic;

class NamedValueWriter extends AbstractMarshaller<Graphic> {

  public NamedValueWriter(TLcdXMLSchemaBasedEncoder aSchemaAccess) {
    super(aSchemaAccess, Graphic.class);
  }

  public void write(Graphic aInstance, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Content is written only when marshalBaseType returns true.
    if (marshalBaseType(aInstance, aWriter, aContext)) {
      // The instance itself is passed as the child value, so the marshaller chosen for the graphic
      // element encodes the whole Graphic.
      marshalElement(aInstance, SldNames.graphicElement, aWriter, aContext);
    }
  }

  @Override
  public void marshalTypePrivate(Object aInstance, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // The cast requires a Graphic.
    write((Graphic) aInstance, aWriter, aContext);
  }
}
