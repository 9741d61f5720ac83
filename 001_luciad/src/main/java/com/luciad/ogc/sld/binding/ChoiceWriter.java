package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder; // sld10
import com.luciad.internal.ogc.marshal.AbstractMarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.PointPlacement;

/**
 * Writes the three PointPlacement children in the order ChoiceElementReader reads them. That
 * reader tests each child only once, so the order matters.
 */
class ChoiceWriter extends AbstractMarshaller<PointPlacement> {

  public ChoiceWriter(TLcdXMLSchemaBasedEncoder aSchema) { // sld10
    super(aSchema, PointPlacement.class); // sld10
  }

  public void writeContent(PointPlacement aObj, XMLStreamWriter writer, ILcdXMLDocumentContext containerContext) throws XMLStreamException { // sld10
    if (marshalBaseType(aObj, writer, containerContext)) { // sld10
      marshalElement(aObj.getRule(), SldNames.anchorPointElement, writer, containerContext); // sld10
      marshalElement(aObj.getSymbolizer(), SldNames.displacementElement, writer, containerContext); // sld10
      marshalElement(aObj.getLabel(), SldNames.rotationElement, writer, containerContext); // sld10
    }
  }

  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContainerContext) throws XMLStreamException { // sld10
    // An argument that is not a PointPlacement fails the cast.
    writeContent((PointPlacement) aObject, aWriter, aContainerContext);
  }
}
