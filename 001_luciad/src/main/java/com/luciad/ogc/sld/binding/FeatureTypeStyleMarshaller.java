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

/**
 * Writes a RasterSymbolizer as the symbolizer schema type.
 */
class FeatureTypeStyleMarshaller extends AbstractMarshaller<RasterSymbolizer> {

  private ILcdXMLTypeMarshaller<? super CssParameter> ruleMarshaller;

  public FeatureTypeStyleMarshaller(final TLcdXMLSchemaBasedEncoder aBindingFactory) {
    super(aBindingFactory, RasterSymbolizer.class);
  }

  /**
   * Nothing is written unless shouldWrite returns true. Children go out in the order of these
   * statements, followed by each vendor option in list order.
   */
  public void marshalFeatureTypeStyle(final RasterSymbolizer style, final XMLStreamWriter output, final ILcdXMLDocumentContext ctx) throws XMLStreamException {
    if (marshalBaseType(style, output, ctx)) {
      marshalElement(style.getFill(), SldNames.geometryElement, output, ctx);
      marshalElement(style.getOpacity(), SldNames.opacityElement, output, ctx);
      marshalElement(style.getChannelSelection(), SldNames.channelSelectionElement, output, ctx);
      marshalElement(style.getImageOutline(), SldNames.overlapBehaviorElement, output, ctx);
      marshalElement(style.getColorMap(), SldNames.colorMapElement, output, ctx);
      marshalElement(style.getContrastEnhancement(), SldNames.contrastEnhancementElement, output, ctx);
      marshalElement(style.getShadedRelief(), SldNames.shadedReliefElement, output, ctx);
      marshalElement(style.getTransform(), SldNames.imageOutlineElement, output, ctx);
      // An empty rule list writes no vendor options.
      for (CssParameter parameter : style.getRules()) {
        ruleMarshaller.marshalType(parameter, output, ctx);
      }
    }
  }

  @Override
  protected void initialize() {
    // ruleMarshaller is assigned only here, so this must run before marshalFeatureTypeStyle.
    ruleMarshaller = getTypeMarshaller(SldTypeConstants.vendorOptionType, CssParameter.class);
  }

  // Untyped entry point, delegates to the typed writer.
  @Override
  public void marshalTypePrivate(final Object object, final XMLStreamWriter output, final ILcdXMLDocumentContext ctx) throws XMLStreamException {
    marshalFeatureTypeStyle((RasterSymbolizer) object, output, ctx);
  }
}
