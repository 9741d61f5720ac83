/*
 * Attaches decoded child values to their parent RasterSymbolizer in the older, deprecated reader
 * framework. The parent is fetched from the context and cast. The child's element name then
 * selects one of eight setters, and the child is cast directly to the type that setter takes. A
 * name outside those eight raises IllegalArgumentException.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlContext;
import com.luciad.format.xml.XmlDecoder;
import com.luciad.format.xml.XmlElementDescriptor;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.CompositeElementReader;
import com.luciad.format.xml.handler.ElementKind;
import com.luciad.format.xml.handler.EnclosingReader;
import com.luciad.internal.ogc.util.handler.ElementReaderFactory;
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
class FeatureTypeStyleChildHandler extends CompositeElementReader {

  /**
   * Shared factory instance for this reader, of class ExpressionReaderFactory.
   */
  static final ElementReaderFactory CHILD_FACTORY = new ExpressionReaderFactory();

  public FeatureTypeStyleChildHandler(final EnclosingReader enclosingReader, final XmlDecoder ownerReader, final ElementKind ownerKind, final XmlName elementName, final XmlName[] subParsers) {
    super(enclosingReader, ownerReader, ownerKind, elementName, subParsers);
  }

  @Override
  public void addChild(final XmlElementDescriptor ownerKind,
                       final Object owner,
                       final XmlContext context) {
    // The parent object in the context must be a RasterSymbolizer, or the cast throws
    // ClassCastException.
    final RasterSymbolizer parent = (RasterSymbolizer) getParentObject(context);
    final XmlName ownerKey = ownerKind.getName();

    // Each branch casts the child to the exact type its setter takes, so a child decoded as
    // another type fails with ClassCastException; for example, a geometry child must be a Geometry
    // and is stored through setFill.
    if (SldQNames.geometryElement.equals(ownerKey)) {
      parent.setFill((Geometry) owner);
    } else if (SldQNames.opacityElement.equals(ownerKey)) {
      parent.setOpacity((Expression) owner);
    } else if (SldQNames.channelSelectionElement.equals(ownerKey)) {
      parent.setChannelSelection((ChannelSelection) owner);
    } else if (SldQNames.overlapBehaviorElement.equals(ownerKey)) {
      // The overlap-behavior child is expected as a UnitKind and is stored through
      // setImageOutline.
      parent.setImageOutline((UnitKind) owner);
    } else if (SldQNames.colorMapElement.equals(ownerKey)) {
      parent.setColorMap((ColorMap) owner);
    } else if (SldQNames.contrastEnhancementElement.equals(ownerKey)) {
      parent.setContrastEnhancement((ContrastEnhancement) owner);
    } else if (SldQNames.shadedReliefElement.equals(ownerKey)) {
      parent.setShadedRelief((ValueDataObject) owner);
    } else if (SldQNames.imageOutlineElement.equals(ownerKey)) {
      // The image-outline child is expected as a SymbolizerChoice and is stored through
      // setTransform.
      parent.setTransform((SymbolizerChoice) owner);
    } else {
      // Unknown names are rejected, so any child added to the raster symbolizer element needs its
      // own branch here.
      throw new IllegalArgumentException("Unexpected element " + ownerKey);
    }
  }

}
