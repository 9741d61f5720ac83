/*
 * Writes a RasterSymbolizer to an XML stream through the schema-based encoder. After the base-type
 * content, it writes eight single elements in a fixed order, then one vendor-option element for
 * each CssParameter in getRules. The vendor options use a marshaller that initialize looks up. The
 * untyped entry point casts its object to RasterSymbolizer and calls marshalRasterSymbolizer.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.RasterSymbolizer;
import com.luciad.ogc.sld.style.SldElementBase;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class FeatureTypeStyleMarshaller extends AbstractMarshaller<RasterSymbolizer> {

  /**
   * Looked up by the vendor-option schema type and reused for every parameter written.
   */
  private ILcdXMLTypeMarshaller<? super CssParameter> vendorOptionMarshaller;

  public FeatureTypeStyleMarshaller(final TLcdXMLSchemaBasedEncoder aBindingFactory) {
    super(aBindingFactory, RasterSymbolizer.class);
  }

  public void marshalRasterSymbolizer(final RasterSymbolizer rasterSymbolizer, final XMLStreamWriter output, final ILcdXMLDocumentContext ctx) throws XMLStreamException {
    // Elements are written only when the base-type step returns true.
    if (marshalBaseType(rasterSymbolizer, output, ctx)) {
      // Each marshalElement call pairs a getter with an element name, and the order of the calls
      // is the element order in the output.
      marshalElement(rasterSymbolizer.getFill(), SldNames.geometryElement, output, ctx);
      marshalElement(rasterSymbolizer.getOpacity(), SldNames.opacityElement, output, ctx);
      marshalElement(rasterSymbolizer.getChannelSelection(), SldNames.channelSelectionElement, output, ctx);
      marshalElement(rasterSymbolizer.getImageOutline(), SldNames.overlapBehaviorElement, output, ctx);
      marshalElement(rasterSymbolizer.getColorMap(), SldNames.colorMapElement, output, ctx);
      marshalElement(rasterSymbolizer.getContrastEnhancement(), SldNames.contrastEnhancementElement, output, ctx);
      marshalElement(rasterSymbolizer.getShadedRelief(), SldNames.shadedReliefElement, output, ctx);
      marshalElement(rasterSymbolizer.getTransform(), SldNames.imageOutlineElement, output, ctx);
      // Vendor options go last, one per entry in iteration order; an empty collection writes none.
      for (CssParameter parameter : rasterSymbolizer.getRules()) {
        vendorOptionMarshaller.marshalType(parameter, output, ctx);
      }
    }
  }

  @Override
  protected void initialize() {
    // vendorOptionMarshaller is assigned only here, so this must run before marshalRasterSymbolizer.
    vendorOptionMarshaller = getTypeMarshaller(SldTypeConstants.vendorOptionType, CssParameter.class);
  }

  // Untyped entry point, delegates to the typed writer.
  @Override
  public void marshalTypePrivate(final Object object, final XMLStreamWriter output, final ILcdXMLDocumentContext ctx) throws XMLStreamException {
    marshalRasterSymbolizer((RasterSymbolizer) object, output, ctx);
  }
}
