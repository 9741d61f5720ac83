package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames; // sld10
import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder; // sld10
import com.luciad.ogc.sld.style.Displacement;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a Displacement with the StAX writer. It uses the same min-to-X and max-to-Y pairing as
 * ContrastRangeChildBinding.
 */
class ContrastRangeWriter
  extends com.luciad.internal.ogc.marshal.AbstractMarshaller<Displacement> { // sld10

  public ContrastRangeWriter(TLcdXMLSchemaBasedEncoder aSchema) { // sld10
    super(aSchema, Displacement.class); // sld10
  }


  // Writes the two expressions of the displacement as child elements.
  public void writeRange(Displacement displacement, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    // DisplacementX must come before DisplacementY in the output.
    if (marshalBaseType(displacement, aWriter, aContext)) { // sld10
      marshalElement(displacement.getMinName(), SldNames.displacementXElement, aWriter, aContext); // sld10
      marshalElement(displacement.getMaxName(), SldNames.displacementYElement, aWriter, aContext); // sld10
    }
  }


  /**
   * Objects that are not a Displacement fail here with ClassCastException.
   */
  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    writeRange((Displacement) aObject, aWriter, aContext);
  }
}
