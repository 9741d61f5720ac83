package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.schema.MappingBinder;
import com.luciad.ogc.sld.style.ColorMap;
import com.luciad.ogc.sld.style.ColorMapEntry;
import com.luciad.ogc.sld.style.ChannelSelection;
import com.luciad.ogc.sld.style.ContrastEnhancement;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.DefaultMark;
import com.luciad.ogc.sld.style.Displacement;
import com.luciad.ogc.sld.style.Expression;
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
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.ogc.sld.style.Stroke2;
import com.luciad.ogc.sld.style.SymbolizerChoice;
import com.luciad.ogc.sld.style.UnitKind;
import com.luciad.ogc.sld.style.UserStyle;
import com.luciad.ogc.sld.style.ValueChoice;
import com.luciad.ogc.sld.style.ValueDataObject;

/**
 * Binds SLD element declarations, schema types and the SLD namespace on a MappingBinder.
 */
public class FeatureStyleMapping implements com.luciad.format.xml.bind.schema.MappingConfigurator {

  @Override
  public void configureMapping(MappingBinder aBinder) {
    // Elements are registered first, then type mappings, then the namespace.
    ElementTypeRegistrar.registerElements(aBinder.getElementRegistry());

    registerElementTypes(aBinder);

    aBinder.addNamespace("http://www.opengis.net/sld");
  }

  /**
   * Each SLD type name maps to one class, and several types share a class. For example,
   * GRAPHIC_TYPE, GRAPHIC_FILL_TYPE, GRAPHIC_STROKE_TYPE and LEGEND_GRAPHIC_TYPE all map to
   * Graphic, and PARAMETER_VALUE_TYPE and CSS_PARAMETER_TYPE both map to Expression. Every mapping
   * uses the same object factory.
   */
  private void registerElementTypes(MappingBinder aBinder) {
    aBinder.getTypeMappings().mapType(SldTypes.FILL_TYPE.getTypeName(), CssFillStyle.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.RASTER_SYMBOLIZER_TYPE.getTypeName(), RasterSymbolizer.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.GRAPHIC_STROKE_TYPE.getTypeName(), Graphic.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.POLYGON_SYMBOLIZER_TYPE.getTypeName(), PolygonSymbolizer.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.CHANNEL_TYPE.getTypeName(), NamedDataObject.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.COLOR_MAP_ENTRY_TYPE.getTypeName(), ColorMapEntry.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.SYMBOLIZER_TYPE.getTypeName(), SldElementBase.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.FEATURE_TYPE_STYLE_TYPE.getTypeName(), FeatureTypeStyle.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.MARK_TYPE.getTypeName(), Mark.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.POINT_PLACEMENT_TYPE.getTypeName(), PointPlacement.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.DISPLACEMENT_TYPE.getTypeName(), Displacement.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.GRAPHIC_TYPE.getTypeName(), Graphic.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.LINE_SYMBOLIZER_TYPE.getTypeName(), LineSymbolizer.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.FONT_TYPE.getTypeName(), Font2.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.GEOMETRY_TYPE.getTypeName(), Geometry.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.IMAGE_OUTLINE_TYPE.getTypeName(), SymbolizerChoice.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.GRAPHIC_FILL_TYPE.getTypeName(), Graphic.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.HALO_TYPE.getTypeName(), DefaultMark.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.ONLINE_RESOURCE_TYPE.getTypeName(), SimpleDescription.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.POINT_SYMBOLIZER_TYPE.getTypeName(), Label.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.ANCHOR_POINT_TYPE.getTypeName(), OpacityRange.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.PARAMETER_VALUE_TYPE.getTypeName(), Expression.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.LINE_PLACEMENT_TYPE.getTypeName(), NumericValue.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.EXTERNAL_GRAPHIC_TYPE.getTypeName(), UserStyle.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.LEGEND_GRAPHIC_TYPE.getTypeName(), Graphic.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.CONTRAST_ENHANCEMENT_TYPE.getTypeName(), ContrastEnhancement.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.SHADED_RELIEF_TYPE.getTypeName(), ValueDataObject.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.RULE_TYPE.getTypeName(), Rule.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.COLOR_MAP_TYPE.getTypeName(), ColorMap.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.LABEL_PLACEMENT_TYPE.getTypeName(), ValueChoice.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.CHANNEL_SELECTION_TYPE.getTypeName(), ChannelSelection.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.OVERLAP_BEHAVIOR_TYPE.getTypeName(), UnitKind.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.CSS_PARAMETER_TYPE.getTypeName(), Expression.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.STROKE_TYPE.getTypeName(), Stroke2.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.TEXT_SYMBOLIZER_TYPE.getTypeName(), PolygonSymbolizer2.class, objectFactory);
    aBinder.getTypeMappings().mapType(SldTypes.VENDOR_OPTION_TYPE.getTypeName(), CssParameter.class, objectFactory);
  }

  /**
   * This static field is set when the class loads, before configureMapping can run, even though it
   * is declared below its use. It has no fields, so one instance serves every mapping and every
   * binder.
   */
  private static final com.luciad.format.xml.bind.ObjectFactory objectFactory = new PassThroughObjectFactory();
}
