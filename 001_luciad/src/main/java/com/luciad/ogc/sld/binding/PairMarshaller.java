package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.XmlBindingContext;
import com.luciad.format.xml.bind.schema.MarshallerRegistry;
import com.luciad.internal.ogc.marshal.AbstractTypeMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.OpacityRange;

/**
 * Writes an OpacityRange as anchor point X followed by anchor point Y.
 */
class PairMarshaller extends AbstractTypeMarshaller<OpacityRange> {

  public PairMarshaller(MarshallerRegistry registry) {
    super(registry, OpacityRange.class, null, null);
  }

  public void writeContent(OpacityRange range, XMLStreamWriter writer, XmlBindingContext context) throws XMLStreamException {
    // Both values are written only when marshalSuperType returns true. They go through
    // marshalChild rather than marshalOptionalChild, and X always comes before Y.
    if (marshalSuperType(range, writer, context)) {
      marshalChild(range.getFirstValue(), SldNames.anchorPointXElement, writer, context);
      marshalChild(range.getSecondValue(), SldNames.anchorPointYElement, writer, context);
    }
  }

  public void writeObject(Object o, XMLStreamWriter writer, XmlBindingContext context) throws XMLStreamException {
    writeContent((OpacityRange) o, writer, context);
  }

}
