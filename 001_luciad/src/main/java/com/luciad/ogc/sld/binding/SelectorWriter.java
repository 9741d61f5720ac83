package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder; // sld10
import com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller; // sld10
import com.luciad.internal.ogc.marshal.AbstractMarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.Label;
import com.luciad.ogc.sld.style.SldElementBase;

/**
 * Writes a Label as geometry, then graphic, then each CssParameter item, the order
 * SelectorElementReader reads them.
 */
class SelectorWriter extends AbstractMarshaller<Label> {
  /**
   * Resolved in initialize and null before that, so writeContent must not run first.
   */
  private ILcdXMLTypeMarshaller<? super CssParameter> itemMarshaller; // sld10

  public SelectorWriter(TLcdXMLSchemaBasedEncoder aSchema) { // sld10
    super(aSchema, Label.class); // sld10
  }

  public void writeContent(Label aObj, XMLStreamWriter writer, ILcdXMLDocumentContext containerContext) throws XMLStreamException { // sld10
    if (marshalBaseType(aObj, writer, containerContext)) { // sld10
      marshalElement(aObj.getSource(), SldNames.geometryElement, writer, containerContext); // sld10
      marshalElement(aObj.getLegend(), SldNames.graphicElement, writer, containerContext); // sld10
      for (CssParameter p : aObj.getItems()) {
        // Items go through the CssParameter type marshaller rather than writeChild, in list order.
        itemMarshaller.marshalType(p, writer, containerContext);
      }
    }
  }

  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContainerContext) throws XMLStreamException { // sld10
    writeContent((Label) aObject, aWriter, aContainerContext);
  }

  @Override
  protected void initialize() {
    itemMarshaller = getTypeMarshaller(SldTypeConstants.cssParameterType, CssParameter.class); // sld10
  }

}
