package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.MarshallerProvider;
import com.luciad.internal.ogc.marshal.AbstractTypeMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.NumericValue;

class ValueWriter extends AbstractTypeMarshaller<NumericValue> {
  public ValueWriter(MarshallerProvider aSchemaAccess) {
    super(aSchemaAccess, NumericValue.class, null, null
    );
  }

  /**
   * Writes only the expression, as a perpendicular offset element, and only when writeStart
   * returns true.
   */
  @Override
  public void write(NumericValue aInstance, XMLStreamWriter aWriter, BindingContext aContext) throws XMLStreamException {
    if (writeStart(aInstance, aWriter, aContext)) {
      writeValueElement(aInstance.getExpression(), SldNames.perpendicularOffsetElement, aWriter, aContext);
    }
  }

  @Override
  public void writeObject(Object aInstance, XMLStreamWriter aWriter, BindingContext aContext) throws XMLStreamException {
    write((NumericValue) aInstance, aWriter, aContext);
  }
}
