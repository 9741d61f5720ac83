package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.MarshallerRegistry;
import com.luciad.format.xml.bind.schema.TypeMarshaller;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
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
  private TypeMarshaller<? super CssParameter> itemMarshaller;

  public SelectorWriter(MarshallerRegistry aSchema) {
    super(aSchema, Label.class, SldElementBase.class, typeNameOf(SldNames.symbolizerTypeElement));
  }

  public void writeContent(Label aObj, XMLStreamWriter writer, BindingContext containerContext) throws XMLStreamException {
    if (writeStart(aObj, writer, containerContext)) {
      writeChild(aObj.getSource(), SldNames.geometryElement, writer, containerContext);
      writeChild(aObj.getLegend(), SldNames.graphicElement, writer, containerContext);
      for (CssParameter p : aObj.getItems()) {
        // Items go through the CssParameter type marshaller rather than writeChild, in list order.
        itemMarshaller.marshalType(p, writer, containerContext);
      }
    }
  }

  public void writeObject(Object aObject, XMLStreamWriter aWriter, BindingContext aContainerContext) throws XMLStreamException {
    writeContent((Label) aObject, aWriter, aContainerContext);
  }

  @Override
  protected void initialize() {
    itemMarshaller = getMarshallerRegistry().findMarshaller(SldTypeConstants.cssParameterType.getTypeName(), CssParameter.class, true);
  }

}
