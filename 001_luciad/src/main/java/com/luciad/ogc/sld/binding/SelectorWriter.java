/*
 * Writes a Label's content to an XML stream. After the base type, it writes the source under the
 * geometry element, the legend under the graphic element, and then each item under its own vendor
 * option element. initialize looks up the CSS parameter type marshaller that the item loop needs,
 * so it must run before writing. This element order is the one SelectorElementReader reads back.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.Label;
import com.luciad.ogc.sld.style.SldElementBase;

class SelectorWriter extends AbstractMarshaller<Label> {
  /**
   * Set only in initialize, this marshaller writes just an item's content; writeContent opens and
   * closes the element around it.
   */
  private ILcdXMLTypeMarshaller<? super CssParameter> itemMarshaller;

  public SelectorWriter(TLcdXMLSchemaBasedEncoder aSchema) {
    super(aSchema, Label.class);
  }

  public void writeContent(Label aObj, XMLStreamWriter writer, ILcdXMLDocumentContext containerContext) throws XMLStreamException {
    // Nothing is written for the children when the base-type step returns false.
    if (marshalBaseType(aObj, writer, containerContext)) {
      marshalElement(aObj.getSource(), SldNames.geometryElement, writer, containerContext);
      marshalElement(aObj.getLegend(), SldNames.graphicElement, writer, containerContext);
      for (CssParameter p : aObj.getItems()) {
        // Each item is written as a vendor option element, its content through the CssParameter type
        // marshaller, in list order.
        writeStartElement(p, SldNames.vendorOptionElement, writer);
        itemMarshaller.marshalType(p, writer, containerContext);
        // This closes the vendor option element opened above, so each start has one end even when
        // an item writes no content.
        writer.writeEndElement();
      }
    }
  }

  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContainerContext) throws XMLStreamException {
    writeContent((Label) aObject, aWriter, aContainerContext);
  }

  @Override
  protected void initialize() {
    itemMarshaller = getTypeMarshaller(SldTypeConstants.cssParameterType, CssParameter.class);
  }

}
