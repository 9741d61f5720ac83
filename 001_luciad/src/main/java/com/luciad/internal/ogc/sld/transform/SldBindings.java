/*
 * Exposes a fixed set of XML element bindings as public constants. Each constant is an alias of
 * the field of the same name in SchemaTypes, so callers in other packages can reach them through
 * this one class.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.schema.ElementBinding;

/**
 * Holds only static aliases. The private constructor keeps it from being instantiated, and being
 * final it cannot be subclassed.
 */
public final class SldBindings {

  /**
   * Each field copies the reference held by the SchemaTypes field when this class is initialized,
   * so it names the same binding object and == comparisons against either field agree.
   */
  public static final ElementBinding VENDOR_OPTION = SchemaTypes.VENDOR_OPTION;

  public static final ElementBinding USER_STYLE = SchemaTypes.USER_STYLE;

  /**
   * GEOMETRY and GEOMETRY_ELEMENT alias two separate SchemaTypes fields. Choose between them by
   * that field, not by which name looks shorter.
   */
  public static final ElementBinding GEOMETRY = SchemaTypes.GEOMETRY;

  public static final ElementBinding RECODE = SchemaTypes.RECODE;

  public static final ElementBinding FEATURE_TYPE_STYLE = SchemaTypes.FEATURE_TYPE_STYLE;

  public static final ElementBinding ADD = SchemaTypes.ADD;

  public static final ElementBinding TRANSFORM = SchemaTypes.TRANSFORM;

  public static final ElementBinding REPLACEMENT_FOR_NAN = SchemaTypes.REPLACEMENT_FOR_NAN;

  public static final ElementBinding COMPOSITE = SchemaTypes.COMPOSITE;

  public static final ElementBinding PROPERTY = SchemaTypes.PROPERTY;

  public static final ElementBinding MOD = SchemaTypes.MOD;

  /**
   * VALUE and VALUE_ELEMENT are likewise separate aliases of separate SchemaTypes fields.
   */
  public static final ElementBinding VALUE = SchemaTypes.VALUE;

  public static final ElementBinding PAIR = SchemaTypes.PAIR;

  public static final ElementBinding ONE = SchemaTypes.ONE;

  public static final ElementBinding EXPLAINED = SchemaTypes.EXPLAINED;

  public static final ElementBinding COUNT = SchemaTypes.COUNT;

  public static final ElementBinding DIVIDE = SchemaTypes.DIVIDE;

  public static final ElementBinding MAX = SchemaTypes.MAX;

  public static final ElementBinding MULTIPLY = SchemaTypes.MULTIPLY;

  public static final ElementBinding MIN = SchemaTypes.MIN;

  public static final ElementBinding FIRST = SchemaTypes.FIRST;

  public static final ElementBinding SUM = SchemaTypes.SUM;

  public static final ElementBinding SECOND = SchemaTypes.SECOND;

  /**
   * These constants are final, so the reference cannot be replaced. The binding object it points
   * to is shared with SchemaTypes and every other caller.
   */
  public static final ElementBinding LINE_SYMBOLIZER = SchemaTypes.LINE_SYMBOLIZER;

  public static final ElementBinding CSS_PARAMETER = SchemaTypes.CSS_PARAMETER;

  public static final ElementBinding DESCRIPTION = SchemaTypes.DESCRIPTION;

  public static final ElementBinding ABS = SchemaTypes.ABS;

  public static final ElementBinding SEMI_MINOR_AXIS = SchemaTypes.SEMI_MINOR_AXIS;

  /**
   * GRAPHIC_STROKE, GRAPHIC_STROKE_PARAMETER and GRAPHIC_STROKE_TYPE are three distinct aliases,
   * each bound to its own SchemaTypes field.
   */
  public static final ElementBinding GRAPHIC_STROKE = SchemaTypes.GRAPHIC_STROKE;

  public static final ElementBinding VALUE_ELEMENT = SchemaTypes.VALUE_ELEMENT;

  public static final ElementBinding EXPRESSION = SchemaTypes.EXPRESSION;

  public static final ElementBinding LESSER_THAN = SchemaTypes.LESSER_THAN;

  public static final ElementBinding CURVE_TO_LINE = SchemaTypes.CURVE_TO_LINE;

  public static final ElementBinding BBOX = SchemaTypes.BBOX;

  public static final ElementBinding FORMULA = SchemaTypes.FORMULA;

  /**
   * LITERAL and LITERAL_ELEMENT alias two separate SchemaTypes fields, in the same way as the
   * geometry and value pairs.
   */
  public static final ElementBinding LITERAL = SchemaTypes.LITERAL;

  public static final ElementBinding CONCATENATE = SchemaTypes.CONCATENATE;

  public static final ElementBinding NAMED_STYLE = SchemaTypes.NAMED_STYLE;

  public static final ElementBinding ASC = SchemaTypes.ASC;

  public static final ElementBinding SMOOTH = SchemaTypes.SMOOTH;

  public static final ElementBinding INTERPOLATE = SchemaTypes.INTERPOLATE;

  public static final ElementBinding POLYGON = SchemaTypes.POLYGON;

  public static final ElementBinding UNDERLINE_TEXT = SchemaTypes.UNDERLINE_TEXT;

  public static final ElementBinding GRAPHIC_STROKE_PARAMETER = SchemaTypes.GRAPHIC_STROKE_PARAMETER;

  public static final ElementBinding PARAMETER_VALUE = SchemaTypes.PARAMETER_VALUE;

  public static final ElementBinding DRAPE = SchemaTypes.DRAPE;

  public static final ElementBinding NUM_SIG_FIG = SchemaTypes.NUM_SIG_FIG;

  public static final ElementBinding AREA_MODE = SchemaTypes.AREA_MODE;

  public static final ElementBinding OPACITY = SchemaTypes.OPACITY;

  /**
   * A new binding added to SchemaTypes is not reachable here until a matching alias is declared in
   * this class.
   */
  public static final ElementBinding RASTERDATA = SchemaTypes.RASTERDATA;

  public static final ElementBinding LABEL = SchemaTypes.LABEL;

  public static final ElementBinding GREATER_THAN_OR_EQUAL_TO = SchemaTypes.GREATER_THAN_OR_EQUAL_TO;

  public static final ElementBinding HALF = SchemaTypes.HALF;

  public static final ElementBinding RULE = SchemaTypes.RULE;

  public static final ElementBinding GEOMETRY_ELEMENT = SchemaTypes.GEOMETRY_ELEMENT;

  public static final ElementBinding POLYGON_SYMBOLIZER = SchemaTypes.POLYGON_SYMBOLIZER;

  public static final ElementBinding AND = SchemaTypes.AND;

  public static final ElementBinding TRANSACTION_SYMBOLIZER = SchemaTypes.TRANSACTION_SYMBOLIZER;

  public static final ElementBinding FALSE = SchemaTypes.FALSE;

  public static final ElementBinding COUNT_SINGLE_POINTS = SchemaTypes.COUNT_SINGLE_POINTS;

  public static final ElementBinding CLASSIFICATION_VALUE = SchemaTypes.CLASSIFICATION_VALUE;

  public static final ElementBinding RECODE_INTERPOLATION_MODE = SchemaTypes.RECODE_INTERPOLATION_MODE;

  public static final ElementBinding PRECISION = SchemaTypes.PRECISION;

  public static final ElementBinding POLY_LINE_MODE = SchemaTypes.POLY_LINE_MODE;

  public static final ElementBinding GRAPHIC_STROKE_TYPE = SchemaTypes.GRAPHIC_STROKE_TYPE;

  /**
   * The values are read when this class loads. If SchemaTypes were still being initialized at that
   * moment, in a circular class-loading order, a copied reference could stay null.
   */
  public static final ElementBinding FILTER = SchemaTypes.FILTER;

  public static final ElementBinding CLASSIFICATION_BASE = SchemaTypes.CLASSIFICATION_BASE;

  public static final ElementBinding END_VALUE = SchemaTypes.END_VALUE;

  public static final ElementBinding PROPERTY_IS_EQUAL_TO = SchemaTypes.PROPERTY_IS_EQUAL_TO;

  public static final ElementBinding GREATER_THAN = SchemaTypes.GREATER_THAN;

  public static final ElementBinding GRAPHIC_FILL = SchemaTypes.GRAPHIC_FILL;

  public static final ElementBinding LINEAR_GEOMETRY = SchemaTypes.LINEAR_GEOMETRY;

  public static final ElementBinding GRAPHIC = SchemaTypes.GRAPHIC;

  public static final ElementBinding LITERAL_ELEMENT = SchemaTypes.LITERAL_ELEMENT;

  public static final ElementBinding TEXT_SYMBOLIZER = SchemaTypes.TEXT_SYMBOLIZER;

  public static final ElementBinding LABEL_PLACEMENT = SchemaTypes.LABEL_PLACEMENT;

  public static final ElementBinding COPY = SchemaTypes.COPY;

  public static final ElementBinding COLOR_MAP = SchemaTypes.COLOR_MAP;

  public static final ElementBinding CHANNEL_SELECTION = SchemaTypes.CHANNEL_SELECTION;

  /**
   * RECODE_DATA and RECODE are separate aliases, as is RECODE_INTERPOLATION_MODE, and each follows
   * its own SchemaTypes field.
   */
  public static final ElementBinding RECODE_DATA = SchemaTypes.RECODE_DATA;

  //No instantiation.
  private SldBindings() {
  }

}
