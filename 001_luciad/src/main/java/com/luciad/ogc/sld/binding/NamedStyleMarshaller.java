/*
 * Writes a CssParameter as a vendor-option element that carries a name attribute and one nested
 * expression. The expression marshaller is looked up once in initialize and kept in a field, so
 * initialize must run before any write. writeObject only casts and forwards to writeContent.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.XmlBindingContext;
import com.luciad.format.xml.bind.schema.MarshallerRegistry;
import com.luciad.format.xml.bind.schema.TypeMarshaller;
import com.luciad.internal.ogc.marshal.AbstractTypeMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.Expression;

class NamedStyleMarshaller extends AbstractTypeMarshaller<CssParameter> {

  private TypeMarshaller<? super Expression> styleMarshaller;

  public NamedStyleMarshaller(MarshallerRegistry registry) {
    super(registry, CssParameter.class, null, null);
  }

  // Writes the element with its "name" attribute and the nested value.
  public void writeContent(CssParameter namedStyle, XMLStreamWriter writer, XmlBindingContext context) throws XMLStreamException {
    // The element is opened here and closed at the end. A stream writer accepts attributes only
    // directly after a start tag, so the name attribute must be written before the nested value is
    // marshalled.
    startElement(namedStyle, SldNames.vendorOptionElement, writer);
    writer.writeAttribute("name", namedStyle.getName());
    styleMarshaller.marshalType(namedStyle.getThreshold(), writer, context);
    writer.writeEndElement();
  }

  @Override
  protected void initialize() {
    super.initialize();
    styleMarshaller = getMarshallerProvider().getMarshaller(SldTypeConstants.expressionType.getTypeName(), Expression.class);
  }

  public void writeObject(Object o, XMLStreamWriter writer, XmlBindingContext context) throws XMLStreamException {
    writeContent((CssParameter) o, writer, context);
  }

}
