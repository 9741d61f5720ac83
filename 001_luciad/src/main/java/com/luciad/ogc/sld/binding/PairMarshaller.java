package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder; // sld10
import com.luciad.internal.ogc.marshal.AbstractMarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.OpacityRange;

/**
 * Writes an OpacityRange as anchor point X followed by anchor point Y.
 */
class PairMarshaller extends AbstractMarshaller<OpacityRange> { // sld10

  public PairMarshaller(TLcdXMLSchemaBasedEncoder registry) { // sld10
    super(registry, OpacityRange.class); // sld10
  }

  public void writeContent(OpacityRange range, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    // Both values are written only when marshalSuperType returns true. They go through
    // marshalChild rather than marshalOptionalChild, and X always comes before Y.
    if (marshalBaseType(range, writer, context)) { // sld10
      marshalElement(range.getFirstValue(), SldNames.anchorPointXElement, writer, context); // sld10
      marshalElement(range.getSecondValue(), SldNames.anchorPointYElement, writer, context); // sld10
    }
  }

  public void marshalTypePrivate(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    writeContent((OpacityRange) o, writer, context);
  }

}
