package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.MarshallerProvider;
import com.luciad.format.xml.bind.schema.TypeMarshaller;
import com.luciad.internal.ogc.marshal.AbstractTypeMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.constants.SldSchemaTypes;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.RasterSymbolizer;
import com.luciad.ogc.sld.style.SldElementBase;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a RasterSymbolizer as the symbolizer schema type.
 */
class FeatureTypeStyleMarshaller extends AbstractTypeMarshaller<RasterSymbolizer> {

  private TypeMarshaller<? super CssParameter> ruleMarshaller;

  public FeatureTypeStyleMarshaller(final MarshallerProvider aBindingFactory) {
    super(aBindingFactory, RasterSymbolizer.class, SldElementBase.class, SldSchemaTypes.SYMBOLIZER.getTypeName());
  }

  /**
   * Nothing is written unless shouldWrite returns true. Children go out in the order of these
   * statements, followed by each vendor option in list order.
   */
  public void marshalFeatureTypeStyle(final RasterSymbolizer style, final XMLStreamWriter output, final BindingContext ctx) throws XMLStreamException {
    if (shouldWrite(style, output, ctx)) {
      writeChild(style.getGeometry(), SldNames.geometryElement, output, ctx);
      writeChild(style.getOpacity(), SldNames.opacityElement, output, ctx);
      writeChild(style.getChannelSelection(), SldNames.channelSelectionElement, output, ctx);
      writeChild(style.getOverlapBehavior(), SldNames.overlapBehaviorElement, output, ctx);
      writeChild(style.getColorMap(), SldNames.colorMapElement, output, ctx);
      writeChild(style.getContrastEnhancement(), SldNames.contrastEnhancementElement, output, ctx);
      writeChild(style.getShadedRelief(), SldNames.shadedReliefElement, output, ctx);
      writeChild(style.getImageOutline(), SldNames.imageOutlineElement, output, ctx);
      // An empty rule list writes no vendor options.
      for (CssParameter parameter : style.getRules()) {
        ruleMarshaller.marshalType(parameter, output, ctx);
      }
    }
  }

  @Override
  protected void initialize() {
    // ruleMarshaller is assigned only here, so this must run before marshalFeatureTypeStyle.
    ruleMarshaller = getFactory().createWriter(SldSchemaTypes.VENDOR_OPTION.getTypeName(), CssParameter.class, true);
  }

  // Untyped entry point, delegates to the typed writer.
  @Override
  public void marshalObject(final Object object, final XMLStreamWriter output, final BindingContext ctx) throws XMLStreamException {
    marshalFeatureTypeStyle((RasterSymbolizer) object, output, ctx);
  }
}
