package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.MarshallerProvider;
import com.luciad.internal.ogc.marshal.AbstractTypeMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.Graphic;

class NamedValueWriter extends AbstractTypeMarshaller<Graphic> {

  public NamedValueWriter(MarshallerProvider aSchemaAccess) {
    super(aSchemaAccess, Graphic.class, null, null);
  }

  /**
   * Passes the same graphic instance on to be written as a nested graphic element. This happens
   * only when writeStart returns true.
   */
  @Override
  public void write(Graphic aInstance, XMLStreamWriter aWriter, BindingContext aContext) throws XMLStreamException {
    if (writeStart(aInstance, aWriter, aContext)) {
      writeElement(aInstance, SldNames.graphicElement, aWriter, aContext);
    }
  }

  @Override
  public void writeObject(Object aInstance, XMLStreamWriter aWriter, BindingContext aContext) throws XMLStreamException {
    write((Graphic) aInstance, aWriter, aContext);
  }
}
