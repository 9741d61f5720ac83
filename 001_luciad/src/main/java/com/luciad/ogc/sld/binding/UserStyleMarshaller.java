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
import com.luciad.ogc.sld.style.PolygonSymbolizer2;
import com.luciad.ogc.sld.style.SldElementBase;

/**
 * Writes a PolygonSymbolizer2 using the text symbolizer type name, with SldElementBase as its
 * supertype.
 */
class UserStyleMarshaller extends AbstractTypeMarshaller<PolygonSymbolizer2> {

  private TypeMarshaller<? super CssParameter> namedStyleMarshaller;

  public UserStyleMarshaller(MarshallerRegistry registry) {
    super(registry, PolygonSymbolizer2.class, SldElementBase.class, SldTypeConstants.textSymbolizerType.getTypeName());
  }

  /**
   * Children are written only when marshalSuperType returns true. They are written in this order:
   * geometry, label, font, label placement, halo, fill, graphic, then vendor options.
   */
  public void writeContent(PolygonSymbolizer2 symbolizer, XMLStreamWriter writer, XmlBindingContext context) throws XMLStreamException {
    if (marshalSuperType(symbolizer, writer, context)) {
      marshalOptionalChild(symbolizer.getGeometry(), SldNames.geometryElement, writer, context);
      marshalOptionalChild(symbolizer.getLabel(), SldNames.labelElement, writer, context);
      marshalOptionalChild(symbolizer.getFont(), SldNames.fontElement, writer, context);
      marshalOptionalChild(symbolizer.getLabelPlacement(), SldNames.labelPlacementElement, writer, context);
      marshalOptionalChild(symbolizer.getHalo(), SldNames.haloElement, writer, context);
      marshalOptionalChild(symbolizer.getFill(), SldNames.fillElement, writer, context);
      marshalOptionalChild(symbolizer.getGraphic(), SldNames.graphicElement, writer, context);
      // One element is written per vendor option, after all other children; an empty list writes
      // none. This needs initialize to have run first, or namedStyleMarshaller is still null.
      for (CssParameter namedStyle : symbolizer.getVendorOptions()) {
        namedStyleMarshaller.marshalType(namedStyle, writer, context);
      }
    }
  }

  @Override
  protected void initialize() {
    // The vendor option marshaller is looked up once here, and writeContent relies on this field
    // being set.
    namedStyleMarshaller = getMarshallerProvider()
        .findMarshaller(SldTypeConstants.vendorOptionType.getTypeName(), CssParameter.class, true);
  }

  public void writeObject(Object o, XMLStreamWriter writer, XmlBindingContext context) throws XMLStreamException {
    writeContent((PolygonSymbolizer2) o, writer, context);
  }
}
