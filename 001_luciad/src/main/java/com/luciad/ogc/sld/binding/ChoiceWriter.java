package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.MarshallerRegistry;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.PointPlacement;

/**
 * Writes the three PointPlacement children in the order ChoiceElementReader reads them. That
 * reader tests each child only once, so the order matters.
 */
class ChoiceWriter extends AbstractMarshaller<PointPlacement> {

  public ChoiceWriter(MarshallerRegistry aSchema) {
    super(aSchema, PointPlacement.class, null, null);
  }

  public void writeContent(PointPlacement aObj, XMLStreamWriter writer, BindingContext containerContext) throws XMLStreamException {
    if (writeStart(aObj, writer, containerContext)) {
      writeChild(aObj.getRule(), SldNames.anchorPointElement, writer, containerContext);
      writeChild(aObj.getSymbolizer(), SldNames.displacementElement, writer, containerContext);
      writeChild(aObj.getLabel(), SldNames.rotationElement, writer, containerContext);
    }
  }

  public void writeObject(Object aObject, XMLStreamWriter aWriter, BindingContext aContainerContext) throws XMLStreamException {
    // An argument that is not a PointPlacement fails the cast.
    writeContent((PointPlacement) aObject, aWriter, aContainerContext);
  }
}
