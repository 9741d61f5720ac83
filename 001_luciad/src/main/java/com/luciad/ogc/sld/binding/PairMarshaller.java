/*
 * Writes an OpacityRange through the schema-based encoder as an anchor-point X element followed by
 * an anchor-point Y element, each holding one value. marshalTypePrivate casts and delegates to
 * writeContent.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.OpacityRange;

class PairMarshaller extends AbstractMarshaller<OpacityRange> {

  public PairMarshaller(TLcdXMLSchemaBasedEncoder registry) {
    super(registry, OpacityRange.class);
  }

  public void writeContent(OpacityRange range, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
    // Children are written only when marshalBaseType returns true. The X-then-Y order must match
    // the order in which PairUnmarshaller reads the values back by position.
    if (marshalBaseType(range, writer, context)) {
      marshalElement(range.getFirstValue(), SldNames.anchorPointXElement, writer, context);
      marshalElement(range.getSecondValue(), SldNames.anchorPointYElement, writer, context);
    }
  }

  public void marshalTypePrivate(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
    writeContent((OpacityRange) o, writer, context);
  }

}
