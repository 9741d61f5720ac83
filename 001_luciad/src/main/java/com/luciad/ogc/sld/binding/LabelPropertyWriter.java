package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.SchemaEncoder;
import com.luciad.internal.ogc.binding.ObjectWriter;
import com.luciad.internal.ogc.sld.xml.SldElements;
import com.luciad.ogc.sld.style.ValueChoice;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Helper class to write LabelProperties
 */
class LabelPropertyWriter extends ObjectWriter<ValueChoice> {

  public LabelPropertyWriter(SchemaEncoder aContext) {
    super(aContext, ValueChoice.class, null, null);
  }

  public void writeLabelProperty(ValueChoice aLabelProperty, XMLStreamWriter aOut, BindingContext aBindingContext) throws XMLStreamException {
    // Nothing below is written unless writeStart returns true. Point placement is always offered
    // before line placement.
    if (writeStart(aLabelProperty, aOut, aBindingContext)) {
      writeChild(aLabelProperty.asExpressionValue(), SldElements.pointPlacementElement, aOut, aBindingContext);
      writeChild(aLabelProperty.asNumericValue(), SldElements.linePlacementElement, aOut, aBindingContext);
    }
  }

  @Override
  public void writeObject(Object aObject, XMLStreamWriter aWriter, BindingContext aBindingContext) throws XMLStreamException {
    writeLabelProperty(((ValueChoice) aObject), aWriter, aBindingContext);
  }
}
