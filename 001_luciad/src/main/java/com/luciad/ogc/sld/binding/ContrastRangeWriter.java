/*
 * Writes a Displacement to an XML stream through the schema-based encoder, emitting its min name
 * as the X element and its max name as the Y element.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.ogc.sld.style.Displacement;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class ContrastRangeWriter
  extends com.luciad.internal.ogc.marshal.AbstractMarshaller<Displacement> {

  public ContrastRangeWriter(TLcdXMLSchemaBasedEncoder aSchema) {
    super(aSchema, Displacement.class);
  }


  // Writes the two expressions of the displacement as child elements.
  public void writeRange(Displacement displacement, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Children are written only when base type marshalling returns true, and always X first, then
    // Y.
    if (marshalBaseType(displacement, aWriter, aContext)) {
      marshalElement(displacement.getMinName(), SldNames.displacementXElement, aWriter, aContext);
      marshalElement(displacement.getMaxName(), SldNames.displacementYElement, aWriter, aContext);
    }
  }


  /**
   * The object must be a Displacement, or the cast throws ClassCastException.
   */
  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    writeRange((Displacement) aObject, aWriter, aContext);
  }
}
