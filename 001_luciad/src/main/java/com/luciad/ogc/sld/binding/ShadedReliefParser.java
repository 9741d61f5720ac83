package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The implementation of {@link com.luciad.internal.format.xml.bind.schema.reader.AbstractObjectReader} that can parse XML
 * representing a {@link com.luciad.ogc.sld.style.ValueDataObject}.
 */
class ShadedReliefParser extends com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller<com.luciad.ogc.sld.style.ValueDataObject> {

  /**
   * Creates a new ShadedReliefParser
   *
   * @param aSchema the schema to use
   */
  public ShadedReliefParser(com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder aSchema) {
    super(aSchema, com.luciad.ogc.sld.style.ValueDataObject.class, null, null, false);
  }

  /**
   * Reads out the ShadedRelief of the given staxReader
   *
   * @param aShadedRelief the shaded relief to read
   * @param aStaxReader   the reader to read the data from
   * @param aContext      the read context
   *
   * @return the parsed ShadedRelief
   *
   * @throws XMLStreamException when an error occurs
   */
  protected com.luciad.ogc.sld.style.ValueDataObject parseShadedRelief(com.luciad.ogc.sld.style.ValueDataObject aShadedRelief, XMLStreamReader aStaxReader, com.luciad.format.xml.bind.ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Fills the caller's object when one is given and a new one when it is null.
    com.luciad.ogc.sld.style.ValueDataObject result = aShadedRelief == null ? new com.luciad.ogc.sld.style.ValueDataObject() : aShadedRelief;

    // Children are read only when readStart returns true; otherwise the object is returned as it
    // is.
    if (unmarshalBaseType(result, aStaxReader, aContext)) {

      // Both children are optional and are checked in a fixed order: BrightnessOnly, then
      // ReliefFactor. A missing child leaves its field unchanged.
      if (equals(aStaxReader, SldNames.brightnessOnlyElement)) {
        Boolean bool = unmarshalElement(aStaxReader.getName(), Boolean.class, aStaxReader, aContext);
        result.setEnabled(bool);
      }
      if (equals(aStaxReader, SldNames.reliefFactorElement)) {
        // ReliefFactor is read as a Double and stored as the size.
        Double size = unmarshalElement(aStaxReader.getName(), Double.class, aStaxReader, aContext);
        result.setSize(size);
      }

    }

    return result;
  }

  protected Object unmarshalTypePrivate(Object aItem, XMLStreamReader aReader, com.luciad.format.xml.bind.ILcdXMLDocumentContext aReadContext) throws XMLStreamException {
    // Generic entry point. A null item makes parseShadedRelief create a new object.
    return parseShadedRelief((com.luciad.ogc.sld.style.ValueDataObject) aItem, aReader, aReadContext);
  }
}
