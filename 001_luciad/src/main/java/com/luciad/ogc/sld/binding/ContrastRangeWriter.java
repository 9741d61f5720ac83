package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.WriterSchema;
import com.luciad.internal.ogc.sld.schema.SldElements;
import com.luciad.ogc.sld.style.Displacement;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a Displacement with the StAX writer. It uses the same min-to-X and max-to-Y pairing as
 * ContrastRangeChildBinding.
 */
class ContrastRangeWriter
  extends com.luciad.internal.ogc.marshal.ComplexTypeWriter<Displacement> {

  public ContrastRangeWriter(WriterSchema aSchema) {
    super(aSchema, Displacement.class, null, null);
  }


  // Writes the two expressions of the displacement as child elements.
  public void writeRange(Displacement displacement, XMLStreamWriter aWriter, BindingContext aContext) throws XMLStreamException {
    // DisplacementX must come before DisplacementY in the output.
    if (writeStart(displacement, aWriter, aContext)) {
      writeExpression(displacement.getMinName(), SldElements.displacementXElement, aWriter, aContext);
      writeExpression(displacement.getMaxName(), SldElements.displacementYElement, aWriter, aContext);
    }
  }


  /**
   * Objects that are not a Displacement fail here with ClassCastException.
   */
  public void marshalObject(Object aObject, XMLStreamWriter aWriter, BindingContext aContext) throws XMLStreamException {
    writeRange((Displacement) aObject, aWriter, aContext);
  }
}
