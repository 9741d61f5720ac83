package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants.OGC.Name;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.ogc.sld.style.Geometry;

class ExpressionWriter extends AbstractMarshaller<Geometry> {
  public ExpressionWriter(TLcdXMLSchemaBasedEncoder aSchemaAccess) {
    super(aSchemaAccess, Geometry.class);
  }

  /**
   * The property name takes precedence, so the geometry is written only when no property name is
   * set. If both are null, only the start is written. The geometry expression is written as a function.
   */
  public void write(Geometry aInstance, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (marshalBaseType(aInstance, aWriter, aContext)) {
      if (aInstance.getFirstGeometry() != null) {
        marshalElement(aInstance.getFirstGeometry(), Name.PropertyName, aWriter, aContext);
      } else if (aInstance.getSecondGeometry() != null) {
        marshalElement(aInstance.getSecondGeometry(), Name.Function, aWriter, aContext);
      }
    }
  }

  @Override
  public void marshalTypePrivate(Object aInstance, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    write((Geometry) aInstance, aWriter, aContext);
  }
}
