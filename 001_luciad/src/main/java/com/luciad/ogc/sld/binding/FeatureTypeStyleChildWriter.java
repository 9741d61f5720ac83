/*
 * Writes a RasterSymbolizer's child elements in the older, deprecated writer framework.
 * writeChildren reads eight properties from the symbolizer, one at a time, and writes each one
 * that is not null as a child element, so an absent property produces no element at all. The order
 * of the blocks fixes the output order: geometry, opacity, channel selection, overlap behavior,
 * color map, contrast enhancement, shaded relief and image outline. Instances come from the shared
 * factory in FACTORY.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlAccessor;
import com.luciad.format.xml.XmlCodecException;
import com.luciad.format.xml.XmlContext;
import com.luciad.format.xml.XmlEncoder;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.handler.CompositeElementWriter;
import com.luciad.format.xml.handler.ElementKind;
import com.luciad.format.xml.handler.EnclosingWriter;
import com.luciad.internal.ogc.util.handler.ElementWriterFactory;
import com.luciad.ogc.sld.style.ChannelSelection;
import com.luciad.ogc.sld.style.ColorMap;
import com.luciad.ogc.sld.style.ContrastEnhancement;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.RasterSymbolizer;
import com.luciad.ogc.sld.style.SymbolizerChoice;
import com.luciad.ogc.sld.style.UnitKind;
import com.luciad.ogc.sld.style.ValueDataObject;

@Deprecated
class FeatureTypeStyleChildWriter extends CompositeElementWriter {

  /**
   * Shared factory that builds these writers for the raster symbolizer element.
   */
  public static ElementWriterFactory FACTORY = new FeatureTypeStyleWriterFactory();

  public FeatureTypeStyleChildWriter(final EnclosingWriter enclosingWriter, final ElementKind ownerKind, final XmlName elementName, final XmlName[] paramKeys) {
    super(enclosingWriter, ownerKind, elementName, paramKeys);
  }

  // Writes every child element that is set on the symbolizer.
  @Override
  public void writeChildren(final XmlEncoder owner,
                            final XmlNode node,
                            final XmlAccessor access, final XmlContext context) throws XmlCodecException {
    // The node's object must be a RasterSymbolizer; each getter below is called once, and its
    // result is checked for null before writing.
    final RasterSymbolizer style = (RasterSymbolizer) node.getObject();
    Geometry geometry = style.getGeometry();
    // Skipping nulls keeps optional elements out of the output; for example, a symbolizer with
    // only opacity and a color map set yields exactly two children, opacity then colorMap.
    if(geometry != null) {
      writeChild(owner, node, SldQNames.geometryElement, geometry, access, context);
    }

    Expression opacity = style.getOpacity();
    if(opacity != null) {
      writeChild(owner, node, SldQNames.opacityElement, opacity, access, context);
    }

    ChannelSelection channelSelection = style.getChannelSelection();
    if(channelSelection != null) {
      writeChild(owner, node, SldQNames.channelSelectionElement, channelSelection, access, context);
    }

    // The overlap-behavior element is written from getOverlapBehavior, taken as a UnitKind.
    UnitKind overLapBehaviour = style.getOverlapBehavior();
    if(overLapBehaviour != null) {
      writeChild(owner, node, SldQNames.overlapBehaviorElement, overLapBehaviour, access, context);
    }

    ColorMap colorMap = style.getColorMap();
    if(colorMap != null) {
      writeChild(owner, node, SldQNames.colorMapElement, colorMap, access, context);
    }

    ContrastEnhancement contrastEnhancement = style.getContrastEnhancement();
    if(contrastEnhancement != null) {
      writeChild(owner, node, SldQNames.contrastEnhancementElement, contrastEnhancement, access, context);
    }

    ValueDataObject shadedRelief = style.getShadedRelief();
    if(shadedRelief != null) {
      writeChild(owner, node, SldQNames.shadedReliefElement, shadedRelief, access, context);
    }

    // The image-outline element is written from getImageOutline, taken as a SymbolizerChoice.
    SymbolizerChoice symbolizerChoice = style.getImageOutline();
    if(symbolizerChoice != null) {
      writeChild(owner, node, SldQNames.imageOutlineElement, symbolizerChoice, access, context);
    }

  }
}
