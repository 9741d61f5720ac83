/*
 * Writes a ValueChoice as label placement XML. After marshalBaseType returns true, it marshals the
 * expression value under the PointPlacement element name and the numeric value under the
 * LinePlacement name, in that order. marshalTypePrivate is the entry point: it casts the object
 * and calls writeLabelProperty.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.ogc.sld.style.ValueChoice;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Helper class to write LabelProperties
 */
class LabelPropertyWriter extends AbstractMarshaller<ValueChoice> {

  public LabelPropertyWriter(TLcdXMLSchemaBasedEncoder aContext) {
    super(aContext, ValueChoice.class);
  }

  public void writeLabelProperty(ValueChoice aLabelProperty, XMLStreamWriter aOut, ILcdXMLDocumentContext aBindingContext) throws XMLStreamException {
    if (marshalBaseType(aLabelProperty, aOut, aBindingContext)) {
      // Both marshalElement calls run on every pass. Unlike LabelPropertyBinding, this code does
      // not choose between the two values before writing.
      marshalElement(aLabelProperty.asExpressionValue(), SldNames.pointPlacementElement, aOut, aBindingContext);
      marshalElement(aLabelProperty.asNumericValue(), SldNames.linePlacementElement, aOut, aBindingContext);
    }
  }

  @Override
  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aBindingContext) throws XMLStreamException {
    writeLabelProperty(((ValueChoice) aObject), aWriter, aBindingContext);
  }
}
