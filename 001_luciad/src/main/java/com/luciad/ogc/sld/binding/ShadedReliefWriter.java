package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * This is a helper class to generate/write xml representing a shaded relief.
 */
class ShadedReliefWriter extends com.luciad.internal.ogc.marshal.AbstractMarshaller<com.luciad.ogc.sld.style.ValueDataObject> {

  /**
   * Constructs a new instance.
   *
   * @param aSchema the schema to use
   */
  public ShadedReliefWriter(TLcdXMLSchemaBasedEncoder aSchema) {
    super(aSchema, com.luciad.ogc.sld.style.ValueDataObject.class);
  }

  /**
   * Generates/writes xml representing the given ShadedRelief.
   *
   * @param aShadedRelief the shaded relief to write
   * @param aStreamWriter the writer to write to
   * @param aWriteContext the context for the binding
   *
   * @throws javax.xml.stream.XMLStreamException when an error occurs
   */
  public void writeShadedRelief(com.luciad.ogc.sld.style.ValueDataObject aShadedRelief, XMLStreamWriter aStreamWriter, ILcdXMLDocumentContext aWriteContext) throws XMLStreamException {
    // Children are written only when writeStart returns true, in the order the parser reads them:
    // BrightnessOnly, then ReliefFactor.
    if (marshalBaseType(aShadedRelief, aStreamWriter, aWriteContext)) {
      // Both children are plain properties of the object and are written by element name.
      writeProperty(aShadedRelief, SldNames.brightnessOnlyElement, aStreamWriter, aWriteContext);
      writeProperty(aShadedRelief, SldNames.reliefFactorElement, aStreamWriter, aWriteContext);
    }
  }

  public void marshalTypePrivate(Object aItem, XMLStreamWriter aWriter, ILcdXMLDocumentContext aWriteContext) throws XMLStreamException {
    // Generic entry point. Anything but a ValueDataObject fails the cast.
    writeShadedRelief((com.luciad.ogc.sld.style.ValueDataObject) aItem, aWriter, aWriteContext);
  }
}
