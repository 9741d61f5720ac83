package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.TypeMarshaller;
import com.luciad.format.xml.bind.schema.WriterSchema;
import com.luciad.internal.ogc.sld.schema.SldElements;
import com.luciad.internal.ogc.sld.schema.SldTypes;
import com.luciad.ogc.sld.style.ContrastEnhancement;
import com.luciad.ogc.sld.style.CssParameter;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a ContrastEnhancement as XML. A Normalize method writes each value-range item through the
 * CSS parameter marshaller.
 */
class ContrastEnhancementWriter
  extends com.luciad.internal.ogc.marshal.ComplexTypeWriter<ContrastEnhancement>
{

  /**
   * Set in initialize(), so it is null until the schema calls that method.
   */
  private TypeMarshaller<? super CssParameter> entryWriter;

  public ContrastEnhancementWriter(WriterSchema aSchema) {
    super(aSchema, ContrastEnhancement.class, null, null);
  }


  // Writes the optional Normalize or Histogram element, followed by the gamma value.
  public void writeContrastEnhancement(ContrastEnhancement contrastEnhancement, XMLStreamWriter aWriter, BindingContext aContext) throws XMLStreamException {
    if (writeStart(contrastEnhancement, aWriter, aContext)) {
      if ("Normalize".equals(contrastEnhancement.getMethod())) {
        // An empty value range gives a single empty Normalize element rather than a start and end
        // tag pair.
        if (contrastEnhancement.getValueRange().getItems().size() > 0) {
          aWriter.writeStartElement(SldElements.normalizeElement.getNamespaceURI(), SldElements.normalizeElement.getLocalPart());
          for (CssParameter parameter : contrastEnhancement.getValueRange().getItems()) {
            entryWriter.marshalType(parameter, aWriter, aContext);
          }
          aWriter.writeEndElement();
        } else {
          aWriter.writeEmptyElement(SldElements.normalizeElement.getNamespaceURI(), SldElements.normalizeElement.getLocalPart());
        }
      } else if ("Histogram".equals(contrastEnhancement.getMethod())) {
        aWriter.writeEmptyElement(SldElements.histogramElement.getNamespaceURI(), SldElements.histogramElement.getLocalPart());
      }

      // Gamma is written after the method element to keep the element order the reader expects.
      writeProperty(contrastEnhancement, SldElements.gammaValueElement, aWriter, aContext);
    }
  }


  @Override
  protected void initialize() {
    entryWriter = getSchema().getMarshaller(SldTypes.cssParameterType.getTypeName(), CssParameter.class, true);
  }


  @Override
  public void marshalObject(Object aObject, XMLStreamWriter aWriter, BindingContext aContext) throws XMLStreamException {
    writeContrastEnhancement((ContrastEnhancement) aObject, aWriter, aContext);
  }
}
