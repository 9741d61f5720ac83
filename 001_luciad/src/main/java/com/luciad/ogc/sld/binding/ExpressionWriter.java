package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.MarshallerProvider;
import com.luciad.internal.ogc.filter.xml.FilterNames;
import com.luciad.internal.ogc.marshal.AbstractTypeMarshaller;
import com.luciad.ogc.sld.style.Geometry;

class ExpressionWriter extends AbstractTypeMarshaller<Geometry> {
  public ExpressionWriter(MarshallerProvider aSchemaAccess) {
    super(aSchemaAccess, Geometry.class, null, null
    );
  }

  /**
   * The property name takes precedence, so the geometry is written only when no property name is
   * set. If both are null, only the start is written. Both element names come from FilterNames.
   */
  @Override
  public void write(Geometry aInstance, XMLStreamWriter aWriter, BindingContext aContext) throws XMLStreamException {
    if (writeStart(aInstance, aWriter, aContext)) {
      if (aInstance.getPropertyName() != null) {
        writeElement(aInstance.getPropertyName(), FilterNames.propertyNameElement, aWriter, aContext);
      } else if (aInstance.getGeometry() != null) {
        writeElement(aInstance.getGeometry(), FilterNames.geometryElement, aWriter, aContext);
      }
    }
  }

  @Override
  public void writeObject(Object aInstance, XMLStreamWriter aWriter, BindingContext aContext) throws XMLStreamException {
    write((Geometry) aInstance, aWriter, aContext);
  }
}
