/*
 * Writes a ContrastEnhancement to an XML stream in the layout that ContrastEnhancementReader reads
 * back. initialize fetches the vendor option marshaller that the Normalize branch uses, so it must
 * run before writing. marshalTypePrivate casts the object and forwards it to
 * writeContrastEnhancement.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.ogc.sld.style.ContrastEnhancement;
import com.luciad.ogc.sld.style.CssParameter;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class ContrastEnhancementWriter
  extends com.luciad.internal.ogc.marshal.AbstractMarshaller<ContrastEnhancement>
{

  private ILcdXMLTypeMarshaller<? super CssParameter> entryWriter;

  public ContrastEnhancementWriter(TLcdXMLSchemaBasedEncoder aSchema) {
    super(aSchema, ContrastEnhancement.class);
  }


  // Writes the optional Normalize or Histogram element, followed by the gamma value.
  public void writeContrastEnhancement(ContrastEnhancement contrastEnhancement, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (marshalBaseType(contrastEnhancement, aWriter, aContext)) {
      // The method string picks the element. Normalize writes its halo radius items as vendor
      // options inside it. Histogram always writes an empty element. Any other method, null
      // included, writes neither.
      if ("Normalize".equals(contrastEnhancement.getMethod())) {
        // For Normalize the halo radius must not be null, because its item list is read without a
        // check. With no items an empty Normalize element is written instead.
        if (contrastEnhancement.getHaloRadius().getItems().size() > 0) {
          aWriter.writeStartElement(SldNames.normalizeElement.getNamespaceURI(), SldNames.normalizeElement.getLocalPart());
          for (CssParameter parameter : contrastEnhancement.getHaloRadius().getItems()) {
            entryWriter.marshalType(parameter, aWriter, aContext);
          }
          aWriter.writeEndElement();
        } else {
          aWriter.writeEmptyElement(SldNames.normalizeElement.getNamespaceURI(), SldNames.normalizeElement.getLocalPart());
        }
      } else if ("Histogram".equals(contrastEnhancement.getMethod())) {
        aWriter.writeEmptyElement(SldNames.histogramElement.getNamespaceURI(), SldNames.histogramElement.getLocalPart());
      }

      // The gamma value is written after the method element, whichever method was chosen.
      writeProperty(contrastEnhancement, SldNames.gammaValueElement, aWriter, aContext);
    }
  }


  @Override
  protected void initialize() {
    entryWriter = getTypeMarshaller(SldTypeConstants.vendorOptionType, CssParameter.class);
  }


  @Override
  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    writeContrastEnhancement((ContrastEnhancement) aObject, aWriter, aContext);
  }
}
