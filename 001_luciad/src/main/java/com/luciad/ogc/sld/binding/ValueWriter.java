/*
 * Writes a NumericValue: after the base type writes its start, the value's text is written as a
 * perpendicular offset child element.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.NumericValue;

class ValueWriter extends AbstractMarshaller<NumericValue> {
  public ValueWriter(TLcdXMLSchemaBasedEncoder aSchemaAccess) {
    super(aSchemaAccess, NumericValue.class);
  }

  public void write(NumericValue aInstance, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Nothing more is written when marshalBaseType returns false.
    if (marshalBaseType(aInstance, aWriter, aContext)) {
      // The stored text becomes the content of one perpendicular offset element, the element that
      // ElementReader reads back into setText.
      marshalElement(aInstance.getText(),
                      SldNames.perpendicularOffsetElement, aWriter, aContext);
    }
  }

  @Override
  public void marshalTypePrivate(Object aInstance, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // The cast requires a NumericValue.
    write((NumericValue) aInstance, aWriter, aContext);
  }
}
