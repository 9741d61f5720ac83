package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames; // sld10
import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder; // sld10
import com.luciad.internal.ogc.marshal.AbstractMarshaller; // sld10
import com.luciad.ogc.sld.style.ValueChoice;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Helper class to write LabelProperties
 */
class LabelPropertyWriter extends AbstractMarshaller<ValueChoice> { // sld10

  public LabelPropertyWriter(TLcdXMLSchemaBasedEncoder aContext) { // sld10
    super(aContext, ValueChoice.class); // sld10
  }

  public void writeLabelProperty(ValueChoice aLabelProperty, XMLStreamWriter aOut, ILcdXMLDocumentContext aBindingContext) throws XMLStreamException { // sld10
    // Nothing below is written unless writeStart returns true. Point placement is always offered
    // before line placement.
    if (marshalBaseType(aLabelProperty, aOut, aBindingContext)) { // sld10
      marshalElement(aLabelProperty.asExpressionValue(), SldNames.pointPlacementElement, aOut, aBindingContext); // sld10
      marshalElement(aLabelProperty.asNumericValue(), SldNames.linePlacementElement, aOut, aBindingContext); // sld10
    }
  }

  @Override
  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aBindingContext) throws XMLStreamException { // sld10
    writeLabelProperty(((ValueChoice) aObject), aWriter, aBindingContext);
  }
}
