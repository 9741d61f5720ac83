/*
 * Hands the SLD element constants of SldElements, one after another, to an XML schema set through
 * registerElement. The single static method is called by FeatureStyleMapping.configureMapping with
 * the binder's own schema set. That call comes before the type object factories and the SLD
 * namespace are registered. The class keeps no state, so each call runs the whole sequence of
 * registrations again against whatever set it is given.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaSet;

/**
 * Package-private, with no fields and no instance methods. It holds the static registration
 * routine, which FeatureStyleMapping in the same package calls.
 */
class ElementTypeRegistrar {

  /**
   * Calls registerElement once per element on aRegistry, which must not be null because the first
   * call already dereferences it. The list mixes several kinds of element: document-level ones
   * such as the descriptor root and the layers, style and rule elements, the symbolizers and their
   * parts, and raster elements such as channels, contrast enhancement and color maps. They are not
   * grouped, so search the whole list before adding an element, or it may end up registered twice.
   */
  public static void registerElements(TLcdXMLSchemaSet aRegistry) {
    aRegistry.registerElement(SldElements.EXTERNAL_GRAPHIC);
    aRegistry.registerElement(SldElements.RADIUS);
    aRegistry.registerElement(SldElements.NORMALIZE);
    aRegistry.registerElement(SldElements.SOURCE_CHANNEL_NAME);
    aRegistry.registerElement(SldElements.GAMMA_VALUE);
    aRegistry.registerElement(SldElements.CONTRAST_ENHANCEMENT);
    aRegistry.registerElement(SldElements.LEGEND_GRAPHIC);
    aRegistry.registerElement(SldElements.IMAGE_OUTLINE);
    // The generic Symbolizer element is registered alongside the concrete point, polygon, line,
    // raster and text symbolizers. SchemaTypeInitializer builds the declarations of those five
    // with the Symbolizer declaration as their third argument.
    aRegistry.registerElement(SldElements.SYMBOLIZER);
    aRegistry.registerElement(SldElements.POINT_SYMBOLIZER);
    aRegistry.registerElement(SldElements.FILL);
    aRegistry.registerElement(SldElements.SIZE);
    aRegistry.registerElement(SldElements.ELSE_FILTER);
    aRegistry.registerElement(SldElements.SEMANTIC_TYPE_IDENTIFIER);
    aRegistry.registerElement(SldElements.HALO);
    aRegistry.registerElement(SldElements.USER_LAYER);
    aRegistry.registerElement(SldElements.POLYGON_SYMBOLIZER);
    aRegistry.registerElement(SldElements.EXTENT);
    aRegistry.registerElement(SldElements.POINT_PLACEMENT);
    aRegistry.registerElement(SldElements.RED_CHANNEL);
    aRegistry.registerElement(SldElements.FONT);
    aRegistry.registerElement(SldElements.DISPLACEMENT_X);
    aRegistry.registerElement(SldElements.LABEL);
    aRegistry.registerElement(SldElements.FEATURE_TYPE_NAME);
    aRegistry.registerElement(SldElements.NAME);
    aRegistry.registerElement(SldElements.RASTER_SYMBOLIZER);
    aRegistry.registerElement(SldElements.CHANNEL_SELECTION);
    aRegistry.registerElement(SldElements.LAYER_FEATURE_CONSTRAINTS);
    aRegistry.registerElement(SldElements.RANDOM);
    aRegistry.registerElement(SldElements.STROKE);
    aRegistry.registerElement(SldElements.RULE);
    aRegistry.registerElement(SldElements.NAMED_STYLE);
    aRegistry.registerElement(SldElements.REMOTE_OWS);
    aRegistry.registerElement(SldElements.LATEST_ON_TOP);
    aRegistry.registerElement(SldElements.CSS_PARAMETER);
    aRegistry.registerElement(SldElements.ANCHOR_POINT_X);
    aRegistry.registerElement(SldElements.LABEL_PLACEMENT);
    // left out, no second Opacity element in the SLD 1.0 schema: aRegistry.register(SldElements.OPACITY_PARAMETER);
    aRegistry.registerElement(SldElements.FORMAT); // FillParser reads the Format of an ExternalGraphic by its element name
    aRegistry.registerElement(SldElements.GRAPHIC);
    aRegistry.registerElement(SldElements.DISPLACEMENT_Y);
    aRegistry.registerElement(SldElements.FEATURE_TYPE_STYLE);
    aRegistry.registerElement(SldElements.ROTATION);
    aRegistry.registerElement(SldElements.WELL_KNOWN_NAME);
    aRegistry.registerElement(SldElements.ANCHOR_POINT);
    aRegistry.registerElement(SldElements.PERPENDICULAR_OFFSET);
    aRegistry.registerElement(SldElements.SERVICE);
    aRegistry.registerElement(SldElements.MAX_SCALE_DENOMINATOR);
    aRegistry.registerElement(SldElements.OPACITY);
    aRegistry.registerElement(SldElements.COLOR_MAP_ENTRY);
    aRegistry.registerElement(SldElements.RELIEF_FACTOR);
    aRegistry.registerElement(SldElements.GRAPHIC_FILL);
    aRegistry.registerElement(SldElements.LINE_PLACEMENT);
    aRegistry.registerElement(SldElements.AVERAGE);
    aRegistry.registerElement(SldElements.DISPLACEMENT);
    aRegistry.registerElement(SldElements.IS_DEFAULT);
    aRegistry.registerElement(SldElements.ONLINE_RESOURCE);
    aRegistry.registerElement(SldElements.MARK);
    aRegistry.registerElement(SldElements.GEOMETRY);
    aRegistry.registerElement(SldElements.EARLIEST_ON_TOP);
    aRegistry.registerElement(SldElements.HISTOGRAM);
    aRegistry.registerElement(SldElements.TITLE);
    aRegistry.registerElement(SldElements.OVERLAP_BEHAVIOR);
    aRegistry.registerElement(SldElements.LINE_SYMBOLIZER);
    aRegistry.registerElement(SldElements.MIN_SCALE_DENOMINATOR);
    aRegistry.registerElement(SldElements.BLUE_CHANNEL);
    // The document root element sits in the middle of the list like any other element; nothing in
    // this method treats it differently.
    aRegistry.registerElement(SldElements.STYLED_LAYER_DESCRIPTOR);
    aRegistry.registerElement(SldElements.BRIGHTNESS_ONLY);
    aRegistry.registerElement(SldElements.SHADED_RELIEF);
    aRegistry.registerElement(SldElements.TEXT_SYMBOLIZER);
    aRegistry.registerElement(SldElements.NAMED_LAYER);
    aRegistry.registerElement(SldElements.GREEN_CHANNEL);
    aRegistry.registerElement(SldElements.VALUE);
    aRegistry.registerElement(SldElements.ANCHOR_POINT_Y);
    aRegistry.registerElement(SldElements.FEATURE_TYPE_CONSTRAINT);
    aRegistry.registerElement(SldElements.GRAPHIC_STROKE);
    aRegistry.registerElement(SldElements.GRAY_CHANNEL);
    aRegistry.registerElement(SldElements.USER_STYLE);
    aRegistry.registerElement(SldElements.COLOR_MAP);
    aRegistry.registerElement(SldElements.ABSTRACT);
  }
}
