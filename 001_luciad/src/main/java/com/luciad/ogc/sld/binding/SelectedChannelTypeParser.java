package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The implementation of {@link com.luciad.internal.format.xml.bind.schema.reader.AbstractObjectReader} that can parse XML
 * representing a {@link com.luciad.ogc.sld.style.NamedDataObject}.
 */
class SelectedChannelTypeParser extends com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller<com.luciad.ogc.sld.style.NamedDataObject> {

  /**
   * This is set in initialize, not in the constructor; if parsing ran before initialize,
   * readObject would get a null binding.
   */
  private com.luciad.format.xml.bind.ILcdXMLUnmarshaller<com.luciad.ogc.sld.style.ContrastEnhancement> contrastEnhancementBinding;

  /**
   * Creates a new SelectedChannelTypeParser
   *
   * @param aSchema the schema to use
   */
  public SelectedChannelTypeParser(com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder aSchema) {
    super(aSchema, com.luciad.ogc.sld.style.NamedDataObject.class, null, null, false);
  }

  /**
   * Reads out the SelectedChannelType of the given staxReader
   *
   * @param aSelectedChannelType the type to read
   * @param aStaxReader          the reader to read the data from
   * @param aContext             the read context
   * @return the parsed SelectedChannelType
   * @throws XMLStreamException when an error occurs
   */
  protected com.luciad.ogc.sld.style.NamedDataObject parseSelectedChannelType(com.luciad.ogc.sld.style.NamedDataObject aSelectedChannelType, XMLStreamReader aStaxReader, com.luciad.format.xml.bind.ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Fills the caller's object when one is given and a new one otherwise, so readItem can pass an
    // existing instance through.
    com.luciad.ogc.sld.style.NamedDataObject result = aSelectedChannelType == null ? new com.luciad.ogc.sld.style.NamedDataObject() : aSelectedChannelType;

    // The body is read only when readStart returns true; otherwise the object is returned as it
    // is.
    if (unmarshalBaseType(result, aStaxReader, aContext)) {

      // Reads the element at the reader's current position as a String under its own name, so
      // SourceChannelName must come first.
      String value = unmarshalElement(aStaxReader.getName(), String.class, aStaxReader, aContext);
      result.setText(value);

      // ContrastEnhancement is optional. It is read only when it is the next element; otherwise
      // the field stays unchanged.
      if (equals(aStaxReader, SldNames.contrastEnhancementElement))
        result.setContrastEnhancement(unmarshalElement(contrastEnhancementBinding,
            aStaxReader, aContext));
    }
    return result;
  }


  @Override
  public void initialize() {

    // Resolves the binding used by parseSelectedChannelType for nested ContrastEnhancement
    // elements.
    contrastEnhancementBinding = getTypeUnmarshaller(SldTypeConstants.contrastEnhancementType,
        com.luciad.ogc.sld.style.ContrastEnhancement.class);
  }

  protected Object unmarshalTypePrivate(Object aItem, XMLStreamReader aReader, com.luciad.format.xml.bind.ILcdXMLDocumentContext aReadContext) throws XMLStreamException {
    return parseSelectedChannelType((com.luciad.ogc.sld.style.NamedDataObject) aItem, aReader, aReadContext);
  }
}
