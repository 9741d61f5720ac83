/*
 * Writes a PointPlacement's content to an XML stream in the marshalling framework. After the base
 * type, it writes the anchor point, displacement and rotation elements in that fixed order from
 * getRule, getSymbolizer and getLabel. This is the order ChoiceElementReader checks for when
 * reading the content back.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.PointPlacement;

class ChoiceWriter extends AbstractMarshaller<PointPlacement> {

  public ChoiceWriter(TLcdXMLSchemaBasedEncoder aSchema) {
    super(aSchema, PointPlacement.class);
  }

  public void writeContent(PointPlacement aObj, XMLStreamWriter writer, ILcdXMLDocumentContext containerContext) throws XMLStreamException {
    // The three children are written only when the base-type step returns true.
    if (marshalBaseType(aObj, writer, containerContext)) {
      marshalElement(aObj.getRule(), SldNames.anchorPointElement, writer, containerContext);
      marshalElement(aObj.getSymbolizer(), SldNames.displacementElement, writer, containerContext);
      marshalElement(aObj.getLabel(), SldNames.rotationElement, writer, containerContext);
    }
  }

  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContainerContext) throws XMLStreamException {
    writeContent((PointPlacement) aObject, aWriter, aContainerContext);
  }
}
