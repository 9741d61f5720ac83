/*
 * Builds a static registry once, at class load, that maps SLD element names to the factories
 * creating the style object for each element, and offers lookup and indexed access to it. Most
 * entries have a null element name and one alternative name, and create an instance of the given
 * class through ClassInstanceFactory. The selected channel type and parameter value type entries
 * are keyed by element name instead; the latter uses SldListFactory to create an empty Expression.
 * createBinding searches by name and alternatives, while getCount, getElementType and
 * getAlternatives let callers walk the entries by index.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementObjectFactory;
import com.luciad.internal.ogc.util.factory.ClassInstanceFactory;
import com.luciad.internal.ogc.util.factory.ElementFactoryRegistry;
import com.luciad.ogc.sld.style.ChannelSelection;
import com.luciad.ogc.sld.style.ColorMap;
import com.luciad.ogc.sld.style.ColorMapEntry;
import com.luciad.ogc.sld.style.ContrastEnhancement;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.DefaultMark;
import com.luciad.ogc.sld.style.Displacement;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.Font2;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.Label;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.style.NamedDataObject;
import com.luciad.ogc.sld.style.NumericValue;
import com.luciad.ogc.sld.style.OpacityRange;
import com.luciad.ogc.sld.style.PointPlacement;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.PolygonSymbolizer2;
import com.luciad.ogc.sld.style.RasterSymbolizer;
import com.luciad.ogc.sld.style.Rule;
import com.luciad.ogc.sld.style.SimpleDescription;
import com.luciad.ogc.sld.style.Stroke2;
import com.luciad.ogc.sld.style.SymbolizerChoice;
import com.luciad.ogc.sld.style.UserStyle;
import com.luciad.ogc.sld.style.ValueChoice;
import com.luciad.ogc.sld.style.ValueDataObject;

/**
 * Provides the factories that create SLD style objects for SLD element names.
 */
@Deprecated
public class SldBindings {

  /**
   * Filled only in the static block and never reassigned, so every caller shares the same entries.
   */
  private static final ElementFactoryRegistry registry;

  static {
    registry = new ElementFactoryRegistry();
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.featureTypeStyleElement}, new ClassInstanceFactory(FeatureTypeStyle.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.ruleElement}, new ClassInstanceFactory(Rule.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.lineSymbolizerElement}, new ClassInstanceFactory(LineSymbolizer.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.polygonSymbolizerElement}, new ClassInstanceFactory(PolygonSymbolizer.class));
    // Element names are paired with classes exactly as listed; for example, the point symbolizer
    // element creates a Label and the text symbolizer element a PolygonSymbolizer2.
    // SldEncoderConfig registers its marshallers for these same classes, so a change here needs
    // the matching change there.
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.pointSymbolizerElement}, new ClassInstanceFactory(Label.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.textSymbolizerElement}, new ClassInstanceFactory(PolygonSymbolizer2.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.rasterSymbolizerElement}, new ClassInstanceFactory(RasterSymbolizer.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.geometryElement}, new ClassInstanceFactory(Geometry.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.fillElement}, new ClassInstanceFactory(CssFillStyle.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.fontElement}, new ClassInstanceFactory(Font2.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.strokeElement}, new ClassInstanceFactory(Stroke2.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.graphicElement}, new ClassInstanceFactory(Graphic.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.externalGraphicElement}, new ClassInstanceFactory(UserStyle.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.onlineResourceElement}, new ClassInstanceFactory(SimpleDescription.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.markElement}, new ClassInstanceFactory(Mark.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.labelPlacementElement}, new ClassInstanceFactory(ValueChoice.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.linePlacementElement}, new ClassInstanceFactory(NumericValue.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.pointPlacementElement}, new ClassInstanceFactory(PointPlacement.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.anchorPointElement}, new ClassInstanceFactory(OpacityRange.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.displacementElement}, new ClassInstanceFactory(Displacement.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.haloElement}, new ClassInstanceFactory(DefaultMark.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.colorMapElement}, new ClassInstanceFactory(ColorMap.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.colorMapEntryElement}, new ClassInstanceFactory(ColorMapEntry.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.channelSelectionElement}, new ClassInstanceFactory(ChannelSelection.class));
    // This entry is registered with an element name and null alternatives, the reverse of the
    // entries around it.
    registry.register(SldQNames.selectedChannelTypeElement, null, new ClassInstanceFactory(NamedDataObject.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.contrastEnhancementElement}, new ClassInstanceFactory(ContrastEnhancement.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.shadedReliefElement}, new ClassInstanceFactory(ValueDataObject.class));
    registry.register(null, new com.luciad.format.xml.XmlName[]{SldQNames.imageOutlineElement}, new ClassInstanceFactory(SymbolizerChoice.class));
    // SldListFactory ignores its arguments and returns a new Expression over an empty Vector for
    // each parameter value element.
    registry.register(SldQNames.parameterValueTypeElement, null, new SldListFactory());
  }

  /**
   * Find a binding by looking up in the registry.
   *
   * @param name the element name to look for.
   * @param alternatives the alternate element names to look for as an alternative.
   */
  public static ElementObjectFactory createBinding(com.luciad.format.xml.XmlName name, com.luciad.format.xml.XmlName[] alternatives) {
    // Entries were registered in two shapes: most carry only alternatives, while the selected
    // channel type and parameter value type entries carry only an element name.
    return registry.findFactory(name, alternatives);
  }

  /**
   * Return the alternate names at a given index.
   *
   * @param index the index of the registry entry.
   *
   * @return the array of alternate names.
   */
  public static com.luciad.format.xml.XmlName[] getAlternatives(int index) {
    // The index must lie between 0 and getCount() - 1. For the two entries registered by element
    // name, the alternatives passed to register were null.
    return registry.getAlternativeNames(index);
  }

  /**
   * Return the element name at a given index.
   *
   * @param index the index of the registry entry.
   *
   * @return the element name.
   */
  public static com.luciad.format.xml.XmlName getElementType(int index) {
    // For the entries registered with only alternatives, the element name passed to register was
    // null.
    return registry.getElementName(index);
  }

  /**
   * Count the number of bindings in the registry.
   *
   * @return the number of bindings.
   */
  public static int getCount() {
    // The static block makes 29 register calls, one per element name.
    return registry.getCount();
  }

}
