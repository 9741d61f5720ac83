/*
 * Writes an SLD element base type by emitting a uom attribute when the instance has a unit, then
 * letting writeStart write the start. No child content follows.
 */
package com.luciad.ogc.sld.binding;

import java.net.URI;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.MarshallerProvider;
import com.luciad.internal.ogc.marshal.AbstractTypeMarshaller;
import com.luciad.ogc.sld.style.SldElementBase;

class UomAttributeWriter extends AbstractTypeMarshaller<SldElementBase> {
  public UomAttributeWriter(MarshallerProvider aSchemaAccess) {
    super(aSchemaAccess, SldElementBase.class, null, null);
  }

  @Override
  public void write(SldElementBase aInstance, XMLStreamWriter aWriter, BindingContext aContext) throws XMLStreamException {
    // A null unit writes no attribute; otherwise the attribute value is the URI's toString text.
    URI uom = aInstance.getUnit();
    if (uom != null) {
      // In StAX an attribute attaches to the start element that is currently open, so this lands
      // on whichever start tag is open when write is called.
      aWriter.writeAttribute("uom", uom.toString());
    }

    if (writeStart(aInstance, aWriter, aContext)) {
      // only the uom attribute is written
    }
  }

  @Override
  public void writeObject(Object aInstance, XMLStreamWriter aWriter, BindingContext aContext) throws XMLStreamException {
    // Framework entry point; the object must be an SldElementBase.
    write((SldElementBase) aInstance, aWriter, aContext);
  }
}
