package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder; // sld10
import com.luciad.internal.ogc.marshal.AbstractMarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.NumericValue;

class ValueWriter extends AbstractMarshaller<NumericValue> { // sld10
  public ValueWriter(TLcdXMLSchemaBasedEncoder aSchemaAccess) { // sld10
    super(aSchemaAccess, NumericValue.class); // sld10
  }

  /**
   * Writes only the expression, as a perpendicular offset element, and only when writeStart
   * returns true.
   */
  public void write(NumericValue aInstance, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    if (marshalBaseType(aInstance, aWriter, aContext)) { // sld10
      marshalElement(aInstance.getText(), // sld10
                      SldNames.perpendicularOffsetElement, aWriter, aContext);
    }
  }

  @Override
  public void marshalTypePrivate(Object aInstance, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    write((NumericValue) aInstance, aWriter, aContext);
  }
}
