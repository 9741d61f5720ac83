package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * This is a helper class to generate/write xml representing a selected channel type.
 */
class SelectedChannelTypeWriter extends com.luciad.internal.ogc.marshal.AbstractMarshaller<com.luciad.ogc.sld.style.NamedDataObject> {

  /**
   * Creates a new SelectedChannelTypeWriter
   *
   * @param aSchema the schema to use
   */
  public SelectedChannelTypeWriter(TLcdXMLSchemaBasedEncoder aSchema) {
    super(aSchema, com.luciad.ogc.sld.style.NamedDataObject.class);
  }

  /**
   * Generates/writes xml representing the given selected channel type.
   *
   * @param aDescriptionChannelType the description channel type
   * @param aStreamWriter           the writer to write to
   * @param aWriteContext           the context for the binding
   * @throws XMLStreamException when an exception occurs
   */
  public void writeSelectedChannelType(com.luciad.ogc.sld.style.NamedDataObject aDescriptionChannelType, XMLStreamWriter aStreamWriter, ILcdXMLDocumentContext aWriteContext) throws XMLStreamException {
    // Children are written only when writeStart returns true, in the order the parser reads them:
    // SourceChannelName first, then ContrastEnhancement.
    if (marshalBaseType(aDescriptionChannelType, aStreamWriter, aWriteContext)) {
      writeProperty(aDescriptionChannelType, SldNames.sourceChannelNameElement, aStreamWriter, aWriteContext);
      // ContrastEnhancement is a nested object and goes through writeChild; the channel name is a
      // simple property of the object itself.
      marshalElement(aDescriptionChannelType.getContrastEnhancement(), SldNames.contrastEnhancementElement, aStreamWriter, aWriteContext);
    }
  }

  public void marshalTypePrivate(Object aItem, XMLStreamWriter aWriter, ILcdXMLDocumentContext aWriteContext) throws XMLStreamException {
    // Generic entry point. Anything but a NamedDataObject fails the cast.
    writeSelectedChannelType((com.luciad.ogc.sld.style.NamedDataObject) aItem, aWriter, aWriteContext);
  }
}
