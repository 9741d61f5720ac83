/*
 * Writes a PolygonSymbolizer2 through the schema-based encoder. It writes seven child elements in
 * a fixed order, then one element for each entry in the rules list, each through the vendor-option
 * type marshaller. That marshaller is looked up in initialize. marshalTypePrivate casts and
 * forwards to writeContent. UserStyleUnmarshaller reads the same element names back in the same
 * order.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.PolygonSymbolizer2;
import com.luciad.ogc.sld.style.SldElementBase;

class UserStyleMarshaller extends AbstractMarshaller<PolygonSymbolizer2> {

  private ILcdXMLTypeMarshaller<? super CssParameter> vendorOptionMarshaller;

  public UserStyleMarshaller(TLcdXMLSchemaBasedEncoder registry) {
    super(registry, PolygonSymbolizer2.class);
  }

  public void writeContent(PolygonSymbolizer2 symbolizer, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
    // Children are written only when marshalBaseType returns true. The element order must stay in
    // step with UserStyleUnmarshaller, which checks each name once in this order: geometry, label,
    // font, label placement, halo, fill, graphic. Each getter is paired with the name from which
    // the unmarshaller sets the same property back; for example, getFill goes under the geometry
    // element and setFill reads from it.
    if (marshalBaseType(symbolizer, writer, context)) {
      marshalElement(symbolizer.getFill(), SldNames.geometryElement, writer, context);
      marshalElement(symbolizer.getOpacity(), SldNames.labelElement, writer, context);
      marshalElement(symbolizer.getShading(), SldNames.fontElement, writer, context);
      marshalElement(symbolizer.getOverlap(), SldNames.labelPlacementElement, writer, context);
      marshalElement(symbolizer.getVendorOption(), SldNames.haloElement, writer, context);
      marshalElement(symbolizer.getStroke(), SldNames.fillElement, writer, context);
      marshalElement(symbolizer.getSource(), SldNames.graphicElement, writer, context);
      // One element is written per vendor option, after all other children; an empty list writes
      // none. This needs initialize to have run first, or vendorOptionMarshaller is still null.
      for (CssParameter vendorOption : symbolizer.getRules()) {
        vendorOptionMarshaller.marshalType(vendorOption, writer, context);
      }
    }
  }

  @Override
  protected void initialize() {
    vendorOptionMarshaller = getTypeMarshaller(SldTypeConstants.vendorOptionType, CssParameter.class);
  }

  public void marshalTypePrivate(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
    writeContent((PolygonSymbolizer2) o, writer, context);
  }
}
