package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder; // sld10
import com.luciad.internal.ogc.marshal.AbstractMarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.Graphic;

class NamedValueWriter extends AbstractMarshaller<Graphic> { // sld10

  public NamedValueWriter(TLcdXMLSchemaBasedEncoder aSchemaAccess) { // sld10
    super(aSchemaAccess, Graphic.class); // sld10
  }

  /**
   * Passes the same graphic instance on to be written as a nested graphic element. This happens
   * only when writeStart returns true.
   */
  public void write(Graphic aInstance, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    if (marshalBaseType(aInstance, aWriter, aContext)) { // sld10
      marshalElement(aInstance, SldNames.graphicElement, aWriter, aContext); // sld10
    }
  }

  @Override
  public void marshalTypePrivate(Object aInstance, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    write((Graphic) aInstance, aWriter, aContext);
  }
}
