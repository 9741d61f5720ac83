package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * This is a helper class to generate/write xml representing a selected channel type.
 */
class SelectedChannelTypeWriter extends com.luciad.internal.ogc.writer.AbstractObjectWriter<com.luciad.ogc.sld.style.NamedDataObject> {

  /**
   * Creates a new SelectedChannelTypeWriter
   *
   * @param aSchema the schema to use
   */
  public SelectedChannelTypeWriter(com.luciad.format.xml.bind.schema.WriterSchema aSchema) {
    super(aSchema, com.luciad.ogc.sld.style.NamedDataObject.class, null, null);
  }

  /**
   * Generates/writes xml representing the given selected channel type.
   *
   * @param aDescriptionChannelType the description channel type
   * @param aStreamWriter           the writer to write to
   * @param aWriteContext           the context for the binding
   * @throws XMLStreamException when an exception occurs
   */
  public void writeSelectedChannelType(com.luciad.ogc.sld.style.NamedDataObject aDescriptionChannelType, XMLStreamWriter aStreamWriter, com.luciad.format.xml.bind.BindingContext aWriteContext) throws XMLStreamException {
    // Children are written only when writeStart returns true, in the order the parser reads them:
    // SourceChannelName first, then ContrastEnhancement.
    if (writeStart(aDescriptionChannelType, aStreamWriter, aWriteContext)) {
      writeProperty(aDescriptionChannelType, SldNames.sourceChannelNameElement, aStreamWriter, aWriteContext);
      // ContrastEnhancement is a nested object and goes through writeChild; the channel name is a
      // simple property of the object itself.
      writeChild(aDescriptionChannelType.getContrastEnhancement(), SldNames.contrastEnhancementElement, aStreamWriter, aWriteContext);
    }
  }

  public void writeItem(Object aItem, XMLStreamWriter aWriter, com.luciad.format.xml.bind.BindingContext aWriteContext) throws XMLStreamException {
    // Generic entry point. Anything but a NamedDataObject fails the cast.
    writeSelectedChannelType((com.luciad.ogc.sld.style.NamedDataObject) aItem, aWriter, aWriteContext);
  }
}
