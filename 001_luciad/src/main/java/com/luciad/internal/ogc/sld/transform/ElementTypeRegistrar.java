package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.schema.ElementRegistry;

/**
 * Stateless helper that registers the SLD element constants with an ElementRegistry.
 */
class ElementTypeRegistrar {

  /**
   * Each SldElements constant appears once in this list. Calling this again on the same registry
   * registers them all a second time, and the registry decides what a repeat means. Each call is
   * independent, and no registration reads the result of another.
   */
  public static void registerElements(ElementRegistry aRegistry) {
    aRegistry.register(SldElements.EXTERNAL_GRAPHIC);
    aRegistry.register(SldElements.RADIUS);
    aRegistry.register(SldElements.NORMALIZE);
    aRegistry.register(SldElements.SOURCE_CHANNEL_NAME);
    aRegistry.register(SldElements.GAMMA_VALUE);
    aRegistry.register(SldElements.CONTRAST_ENHANCEMENT);
    aRegistry.register(SldElements.LEGEND_GRAPHIC);
    aRegistry.register(SldElements.IMAGE_OUTLINE);
    aRegistry.register(SldElements.SYMBOLIZER);
    aRegistry.register(SldElements.POINT_SYMBOLIZER);
    aRegistry.register(SldElements.FILL);
    aRegistry.register(SldElements.SIZE);
    aRegistry.register(SldElements.ELSE_FILTER);
    aRegistry.register(SldElements.SEMANTIC_TYPE_IDENTIFIER);
    aRegistry.register(SldElements.HALO);
    aRegistry.register(SldElements.USER_LAYER);
    aRegistry.register(SldElements.POLYGON_SYMBOLIZER);
    aRegistry.register(SldElements.EXTENT);
    aRegistry.register(SldElements.POINT_PLACEMENT);
    aRegistry.register(SldElements.RED_CHANNEL);
    aRegistry.register(SldElements.FONT);
    aRegistry.register(SldElements.DISPLACEMENT_X);
    aRegistry.register(SldElements.LABEL);
    aRegistry.register(SldElements.FEATURE_TYPE_NAME);
    aRegistry.register(SldElements.NAME);
    aRegistry.register(SldElements.RASTER_SYMBOLIZER);
    aRegistry.register(SldElements.CHANNEL_SELECTION);
    aRegistry.register(SldElements.LAYER_FEATURE_CONSTRAINTS);
    aRegistry.register(SldElements.RANDOM);
    aRegistry.register(SldElements.STROKE);
    aRegistry.register(SldElements.RULE);
    aRegistry.register(SldElements.NAMED_STYLE);
    aRegistry.register(SldElements.REMOTE_OWS);
    aRegistry.register(SldElements.LATEST_ON_TOP);
    aRegistry.register(SldElements.CSS_PARAMETER);
    aRegistry.register(SldElements.ANCHOR_POINT_X);
    aRegistry.register(SldElements.LABEL_PLACEMENT);
    aRegistry.register(SldElements.OPACITY_PARAMETER);
    aRegistry.register(SldElements.GRAPHIC);
    aRegistry.register(SldElements.DISPLACEMENT_Y);
    aRegistry.register(SldElements.FEATURE_TYPE_STYLE);
    aRegistry.register(SldElements.ROTATION);
    aRegistry.register(SldElements.WELL_KNOWN_NAME);
    aRegistry.register(SldElements.ANCHOR_POINT);
    aRegistry.register(SldElements.PERPENDICULAR_OFFSET);
    aRegistry.register(SldElements.SERVICE);
    aRegistry.register(SldElements.MAX_SCALE_DENOMINATOR);
    aRegistry.register(SldElements.OPACITY);
    aRegistry.register(SldElements.COLOR_MAP_ENTRY);
    aRegistry.register(SldElements.RELIEF_FACTOR);
    aRegistry.register(SldElements.GRAPHIC_FILL);
    aRegistry.register(SldElements.LINE_PLACEMENT);
    aRegistry.register(SldElements.AVERAGE);
    aRegistry.register(SldElements.DISPLACEMENT);
    aRegistry.register(SldElements.IS_DEFAULT);
    aRegistry.register(SldElements.ONLINE_RESOURCE);
    aRegistry.register(SldElements.MARK);
    aRegistry.register(SldElements.GEOMETRY);
    aRegistry.register(SldElements.EARLIEST_ON_TOP);
    aRegistry.register(SldElements.HISTOGRAM);
    aRegistry.register(SldElements.TITLE);
    aRegistry.register(SldElements.OVERLAP_BEHAVIOR);
    aRegistry.register(SldElements.LINE_SYMBOLIZER);
    aRegistry.register(SldElements.MIN_SCALE_DENOMINATOR);
    aRegistry.register(SldElements.BLUE_CHANNEL);
    aRegistry.register(SldElements.STYLED_LAYER_DESCRIPTOR);
    aRegistry.register(SldElements.BRIGHTNESS_ONLY);
    aRegistry.register(SldElements.SHADED_RELIEF);
    aRegistry.register(SldElements.TEXT_SYMBOLIZER);
    aRegistry.register(SldElements.NAMED_LAYER);
    aRegistry.register(SldElements.GREEN_CHANNEL);
    aRegistry.register(SldElements.VALUE);
    aRegistry.register(SldElements.ANCHOR_POINT_Y);
    aRegistry.register(SldElements.FEATURE_TYPE_CONSTRAINT);
    aRegistry.register(SldElements.GRAPHIC_STROKE);
    aRegistry.register(SldElements.GRAY_CHANNEL);
    aRegistry.register(SldElements.USER_STYLE);
    aRegistry.register(SldElements.COLOR_MAP);
    aRegistry.register(SldElements.ABSTRACT);
  }
}
