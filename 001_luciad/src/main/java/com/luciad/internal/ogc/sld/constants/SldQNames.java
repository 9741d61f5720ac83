/*
 * Builds, once when the class is initialized, the javax.xml.namespace.QName values that name
 * SLD/SE elements and attributes, so code reading or writing these documents compares against
 * shared constants instead of building QNames inline. Every ELEM_ name is placed in the namespace
 * held by SE_NAMESPACE_URI, and every ATTR_ name has a null namespace URI, which QName treats as
 * no namespace, matching unprefixed XML attributes. QName equality looks only at the namespace URI
 * and the local part, never the prefix, and it is case-sensitive, so a parsed name equals one of
 * these constants only when both parts match exactly.
 */
package com.luciad.internal.ogc.sld.constants;

import javax.xml.namespace.QName;

/**
 * Contains all internal QName values for the SLD OGC format.
 */
public final class SldQNames {

  /**
   * A String compile-time constant, so the compiler copies its text into every class that uses it;
   * a change here reaches other classes only after they are recompiled. It holds the same text as
   * SldNamespace.SE_NAMESPACE but is a separate declaration, so editing one leaves the other
   * untouched, and names built from the two would then stop being equal.
   */
  public static final String SE_NAMESPACE_URI = "http://www.opengis.net/se/super";

  /**
   * Each QName is created once when this class initializes. QName is immutable, so one instance is
   * shared by every caller. Compare with equals rather than ==: a QName produced by a parser is a
   * different object even when its namespace and local part match.
   */
  public static final QName ELEM_COLOR_MAP = new QName(SE_NAMESPACE_URI, "ColorMap");
  /**
   * QName's hashCode, like its equals, is built from the namespace URI and local part only, so
   * these constants work as keys in hash maps and sets, and a name read from a document, whatever
   * its prefix, finds the same entry.
   */
  public static final QName ELEM_INTERPOLATION_POINT = new QName(SE_NAMESPACE_URI, "InterpolationPoint");
  public static final QName ELEM_DESCRIPTION = new QName(SE_NAMESPACE_URI, "Description");
  public static final QName ELEM_FORMAT_DATE_TYPE = new QName(SE_NAMESPACE_URI, "FormatDateType");
  public static final QName ELEM_CONCATENATE_TYPE = new QName(SE_NAMESPACE_URI, "ConcatenateType");
  public static final QName ELEM_FONT = new QName(SE_NAMESPACE_URI, "Font");
  public static final QName ELEM_MARK_TYPE = new QName(SE_NAMESPACE_URI, "MarkType");
  public static final QName ELEM_RASTER_SYMBOLIZER_TYPE = new QName(SE_NAMESPACE_URI, "RasterSymbolizerType");
  /**
   * ELEM_DISPLACEMENT_X and ELEM_DISPLACEMENT_Y differ only in the last character of the local
   * part, DisplacementX versus DisplacementY. Swapping the two constants compiles cleanly and
   * exchanges the axes.
   */
  public static final QName ELEM_DISPLACEMENT_X = new QName(SE_NAMESPACE_URI, "DisplacementX");
  public static final QName ELEM_VENDOR_OPTION_TYPE = new QName(SE_NAMESPACE_URI, "VendorOptionType");
  public static final QName ELEM_DISPLACEMENT_Y = new QName(SE_NAMESPACE_URI, "DisplacementY");
  public static final QName ELEM_DATE_VALUE = new QName(SE_NAMESPACE_URI, "DateValue");
  /**
   * QName accepts null as the namespace URI and stores it as the no-namespace value, so
   * getNamespaceURI on an ATTR_ constant does not return null. An attribute written with a prefix
   * bound to some namespace does not equal these constants.
   */
  public static final QName ATTR_UOM = new QName(null, "uom");
  /**
   * Several local parts come in pairs, such as ColorMapEntry and ColorMapEntryType. The two QNames
   * differ in their local part, so a lookup keyed on one never matches the other, even though both
   * sit in the same namespace.
   */
  public static final QName ELEM_COLOR_MAP_ENTRY_TYPE = new QName(SE_NAMESPACE_URI, "ColorMapEntryType");
  public static final QName ELEM_COLOR_MAP_TYPE = new QName(SE_NAMESPACE_URI, "ColorMapType");
  /**
   * ELEM_OPACITY and ATTR_OPACITY differ in two ways. ELEM_OPACITY has local part Opacity in the
   * SE namespace, while ATTR_OPACITY has opacity with no namespace. Because both parts are
   * compared case-sensitively, an Opacity element never matches ATTR_OPACITY; the same holds for
   * Name and name, and for Label and label.
   */
  public static final QName ELEM_OPACITY = new QName(SE_NAMESPACE_URI, "Opacity");
  public static final QName ELEM_ABSTRACT = new QName(SE_NAMESPACE_URI, "Abstract");
  public static final QName ELEM_INTERPOLATE_TYPE = new QName(SE_NAMESPACE_URI, "InterpolateType");
  public static final QName ELEM_FUNCTION_TYPE = new QName(SE_NAMESPACE_URI, "FunctionType");
  public static final QName ELEM_TRIM = new QName(SE_NAMESPACE_URI, "Trim");
  public static final QName ELEM_STROKE = new QName(SE_NAMESPACE_URI, "Stroke");
  /**
   * Declaration order carries no meaning: element names, Type-suffixed names and attribute names
   * are mixed and unsorted, so find a constant by its name rather than its place. Reordering the
   * lines changes nothing at run time, because each initializer depends only on the constant
   * SE_NAMESPACE_URI.
   */
  public static final QName ATTR_METHOD = new QName(null, "method");
  public static final QName ELEM_DESCRIPTION_TYPE = new QName(SE_NAMESPACE_URI, "DescriptionType");
  public static final QName ELEM_GRAPHIC_STROKE_INITIAL_GAP = new QName(SE_NAMESPACE_URI, "GraphicStrokeInitialGap");
  public static final QName ELEM_LINE_PLACEMENT = new QName(SE_NAMESPACE_URI, "LinePlacement");
  public static final QName ELEM_PATTERN = new QName(SE_NAMESPACE_URI, "Pattern");
  public static final QName ELEM_NORMALIZE = new QName(SE_NAMESPACE_URI, "Normalize");
  public static final QName ELEM_FORMAT_NUMBER_TYPE = new QName(SE_NAMESPACE_URI, "FormatNumberType");
  public static final QName ELEM_RECODE = new QName(SE_NAMESPACE_URI, "Recode");
  public static final QName ELEM_VARIABLE_ONLINE_RESOURCE_TYPE = new QName(SE_NAMESPACE_URI, "VariableOnlineResourceType");
  public static final QName ATTR_VERSION = new QName(null, "version");
  public static final QName ELEM_HREF = new QName(SE_NAMESPACE_URI, "Href");
  public static final QName ELEM_VENDOR_OPTION = new QName(SE_NAMESPACE_URI, "VendorOption");
  public static final QName ELEM_LABEL_PLACEMENT = new QName(SE_NAMESPACE_URI, "LabelPlacement");
  public static final QName ELEM_LENGTH = new QName(SE_NAMESPACE_URI, "Length");
  public static final QName ELEM_FIRST_VALUE = new QName(SE_NAMESPACE_URI, "FirstValue");
  public static final QName ELEM_TEXT_SYMBOLIZER = new QName(SE_NAMESPACE_URI, "TextSymbolizer");
  public static final QName ELEM_FORMAT_DATE = new QName(SE_NAMESPACE_URI, "FormatDate");
  /**
   * ATTR_STRIP_OFF_POSITION and ATTR_STRIP_OFF_CHAR keep camelCase local parts, stripOffPosition
   * and stripOffChar. Matching is exact, so an attribute spelled stripoffposition equals neither
   * constant.
   */
  public static final QName ATTR_STRIP_OFF_POSITION = new QName(null, "stripOffPosition");
  public static final QName ELEM_INTERPOLATE = new QName(SE_NAMESPACE_URI, "Interpolate");
  public static final QName ELEM_ANCHOR_POINT_Y = new QName(SE_NAMESPACE_URI, "AnchorPointY");
  public static final QName ELEM_CONTRAST_ENHANCEMENT = new QName(SE_NAMESPACE_URI, "ContrastEnhancement");
  public static final QName ELEM_GEOMETRY = new QName(SE_NAMESPACE_URI, "Geometry");
  public static final QName ELEM_ANCHOR_POINT_X = new QName(SE_NAMESPACE_URI, "AnchorPointX");
  public static final QName ELEM_HALO = new QName(SE_NAMESPACE_URI, "Halo");
  public static final QName ELEM_SUBSTRING_TYPE = new QName(SE_NAMESPACE_URI, "SubstringType");
  public static final QName ELEM_OVERLAP_BEHAVIOR = new QName(SE_NAMESPACE_URI, "OverlapBehavior");
  public static final QName ELEM_MAP_ITEM = new QName(SE_NAMESPACE_URI, "MapItem");
  public static final QName ELEM_LOOKUP_STRING = new QName(SE_NAMESPACE_URI, "LookupString");
  public static final QName ELEM_BLUE_CHANNEL = new QName(SE_NAMESPACE_URI, "BlueChannel");
  public static final QName ELEM_TEXT_SYMBOLIZER_TYPE = new QName(SE_NAMESPACE_URI, "TextSymbolizerType");
  public static final QName ELEM_SIZE = new QName(SE_NAMESPACE_URI, "Size");
  public static final QName ELEM_EXTERNAL_GRAPHIC_TYPE = new QName(SE_NAMESPACE_URI, "ExternalGraphicType");
  public static final QName ELEM_HISTOGRAM = new QName(SE_NAMESPACE_URI, "Histogram");
  public static final QName ELEM_IMAGE_OUTLINE = new QName(SE_NAMESPACE_URI, "ImageOutline");
  public static final QName ELEM_CSS_PARAMETER_TYPE = new QName(SE_NAMESPACE_URI, "CssParameterType");
  public static final QName ELEM_POLYGON_SYMBOLIZER_TYPE = new QName(SE_NAMESPACE_URI, "PolygonSymbolizerType");
  /**
   * This class only names attributes. It holds no allowed values and validates nothing, so any
   * check on an attribute's value is left to the code that reads it.
   */
  public static final QName ATTR_THRESHOLDS_BELONG_TO = new QName(null, "thresholdsBelongTo");
  public static final QName ELEM_LINE_SYMBOLIZER_TYPE = new QName(SE_NAMESPACE_URI, "LineSymbolizerType");
  public static final QName ELEM_SELECTED_CHANNEL_TYPE = new QName(SE_NAMESPACE_URI, "SelectedChannelType");
  public static final QName ELEM_ONLINE_RESOURCE_TYPE = new QName(SE_NAMESPACE_URI, "OnlineResourceType");
  public static final QName ELEM_GEOMETRY_TYPE = new QName(SE_NAMESPACE_URI, "GeometryType");
  public static final QName ELEM_THRESHOLD = new QName(SE_NAMESPACE_URI, "Threshold");
  public static final QName ELEM_STRING_VALUE = new QName(SE_NAMESPACE_URI, "StringValue");
  public static final QName ELEM_FILL_TYPE = new QName(SE_NAMESPACE_URI, "FillType");
  public static final QName ELEM_GRAPHIC = new QName(SE_NAMESPACE_URI, "Graphic");
  public static final QName ELEM_PARAMETER_VALUE = new QName(SE_NAMESPACE_URI, "ParameterValue");
  public static final QName ELEM_POSITION = new QName(SE_NAMESPACE_URI, "Position");
  public static final QName ELEM_ELSE_FILTER = new QName(SE_NAMESPACE_URI, "ElseFilter");
  public static final QName ELEM_SUBSTRING = new QName(SE_NAMESPACE_URI, "Substring");
  public static final QName ELEM_TRIM_TYPE = new QName(SE_NAMESPACE_URI, "TrimType");
  public static final QName ELEM_SOURCE_CHANNEL_NAME = new QName(SE_NAMESPACE_URI, "SourceChannelName");
  public static final QName ELEM_CSS_PARAMETER = new QName(SE_NAMESPACE_URI, "CssParameter");
  public static final QName ELEM_RULE_TYPE = new QName(SE_NAMESPACE_URI, "RuleType");
  public static final QName ELEM_SYMBOLIZER_TYPE = new QName(SE_NAMESPACE_URI, "SymbolizerType");
  public static final QName ELEM_ANCHOR_POINT = new QName(SE_NAMESPACE_URI, "AnchorPoint");
  public static final QName ELEM_ONLINE_RESOURCE = new QName(SE_NAMESPACE_URI, "OnlineResource");
  public static final QName ELEM_RASTER_SYMBOLIZER = new QName(SE_NAMESPACE_URI, "RasterSymbolizer");
  public static final QName ELEM_BRIGHTNESS_ONLY = new QName(SE_NAMESPACE_URI, "BrightnessOnly");
  public static final QName ELEM_KEY = new QName(SE_NAMESPACE_URI, "Key");
  public static final QName ELEM_LOOKUP_VALUE = new QName(SE_NAMESPACE_URI, "LookupValue");
  public static final QName ATTR_OPACITY = new QName(null, "opacity");
  public static final QName ELEM_RULE = new QName(SE_NAMESPACE_URI, "Rule");
  public static final QName ELEM_LABEL_PLACEMENT_TYPE = new QName(SE_NAMESPACE_URI, "LabelPlacementType");
  public static final QName ELEM_MAX_SCALE_DENOMINATOR = new QName(SE_NAMESPACE_URI, "MaxScaleDenominator");
  public static final QName ELEM_STRING_LENGTH_TYPE = new QName(SE_NAMESPACE_URI, "StringLengthType");
  public static final QName ELEM_GRAY_CHANNEL = new QName(SE_NAMESPACE_URI, "GrayChannel");
  public static final QName ELEM_RADIUS = new QName(SE_NAMESPACE_URI, "Radius");
  public static final QName ELEM_GRAPHIC_TYPE = new QName(SE_NAMESPACE_URI, "GraphicType");
  public static final QName ELEM_STRING_POSITION = new QName(SE_NAMESPACE_URI, "StringPosition");
  public static final QName ELEM_CONTRAST_ENHANCEMENT_TYPE = new QName(SE_NAMESPACE_URI, "ContrastEnhancementType");
  public static final QName ELEM_MARK = new QName(SE_NAMESPACE_URI, "Mark");
  public static final QName ATTR_MODE = new QName(null, "mode");
  /**
   * ELEM_FORMAT's local part, Format, is also the start of FormatDate and FormatNumber. QName
   * compares the whole local part, so only an element named exactly Format equals this constant.
   */
  public static final QName ELEM_FORMAT = new QName(SE_NAMESPACE_URI, "Format");
  public static final QName ELEM_RECODE_TYPE = new QName(SE_NAMESPACE_URI, "RecodeType");
  public static final QName ELEM_FUNCTION = new QName(SE_NAMESPACE_URI, "Function");
  public static final QName ELEM_MAP_ITEM_TYPE = new QName(SE_NAMESPACE_URI, "MapItemType");
  public static final QName ELEM_MIN_SCALE_DENOMINATOR = new QName(SE_NAMESPACE_URI, "MinScaleDenominator");
  public static final QName ATTR_SEARCH_DIRECTION = new QName(null, "searchDirection");
  public static final QName ELEM_STRING_POSITION_TYPE = new QName(SE_NAMESPACE_URI, "StringPositionType");
  public static final QName ELEM_MARK_INDEX = new QName(SE_NAMESPACE_URI, "MarkIndex");
  public static final QName ELEM_WELL_KNOWN_NAME = new QName(SE_NAMESPACE_URI, "WellKnownName");
  public static final QName ELEM_RELIEF_FACTOR = new QName(SE_NAMESPACE_URI, "ReliefFactor");
  public static final QName ELEM_SHADED_RELIEF_TYPE = new QName(SE_NAMESPACE_URI, "ShadedReliefType");
  public static final QName ATTR_STRIP_OFF_CHAR = new QName(null, "stripOffChar");
  public static final QName ATTR_DECIMAL_POINT = new QName(null, "decimalPoint");
  public static final QName ELEM_POINT_SYMBOLIZER = new QName(SE_NAMESPACE_URI, "PointSymbolizer");
  public static final QName ATTR_FALLBACK_VALUE = new QName(null, "fallbackValue");
  public static final QName ELEM_NEGATIVE_PATTERN = new QName(SE_NAMESPACE_URI, "NegativePattern");
  public static final QName ELEM_SYMBOLIZER = new QName(SE_NAMESPACE_URI, "Symbolizer");
  public static final QName ELEM_DISPLACEMENT = new QName(SE_NAMESPACE_URI, "Displacement");
  public static final QName ELEM_POINT_PLACEMENT_TYPE = new QName(SE_NAMESPACE_URI, "PointPlacementType");
  public static final QName ELEM_FONT_TYPE = new QName(SE_NAMESPACE_URI, "FontType");
  public static final QName ELEM_ROTATION = new QName(SE_NAMESPACE_URI, "Rotation");
  public static final QName ELEM_RED_CHANNEL = new QName(SE_NAMESPACE_URI, "RedChannel");
  public static final QName ELEM_COLOR_MAP_ENTRY = new QName(SE_NAMESPACE_URI, "ColorMapEntry");
  public static final QName ELEM_SHADED_RELIEF = new QName(SE_NAMESPACE_URI, "ShadedRelief");
  public static final QName ATTR_GROUPING_SEPARATOR = new QName(null, "groupingSeparator");
  public static final QName ELEM_DATA = new QName(SE_NAMESPACE_URI, "Data");
  public static final QName ATTR_ENCODING = new QName(null, "encoding");
  public static final QName ELEM_TITLE = new QName(SE_NAMESPACE_URI, "Title");
  public static final QName ELEM_INTERPOLATION_POINT_TYPE = new QName(SE_NAMESPACE_URI, "InterpolationPointType");
  public static final QName ATTR_NAME = new QName(null, "name");
  public static final QName ELEM_ANCHOR_POINT_TYPE = new QName(SE_NAMESPACE_URI, "AnchorPointType");
  public static final QName ELEM_NUMERIC_VALUE = new QName(SE_NAMESPACE_URI, "NumericValue");
  public static final QName ELEM_CHANGE_CASE_TYPE = new QName(SE_NAMESPACE_URI, "ChangeCaseType");
  public static final QName ELEM_POINT_SYMBOLIZER_TYPE = new QName(SE_NAMESPACE_URI, "PointSymbolizerType");
  public static final QName ELEM_FEATURE_TYPE_STYLE = new QName(SE_NAMESPACE_URI, "FeatureTypeStyle");
  public static final QName ELEM_INLINE_CONTENT = new QName(SE_NAMESPACE_URI, "InlineContent");
  public static final QName ELEM_LINE_PLACEMENT_TYPE = new QName(SE_NAMESPACE_URI, "LinePlacementType");
  public static final QName ELEM_CHANNEL_SELECTION_TYPE = new QName(SE_NAMESPACE_URI, "ChannelSelectionType");
  public static final QName ELEM_GRAPHIC_STROKE = new QName(SE_NAMESPACE_URI, "GraphicStroke");
  public static final QName ELEM_POLYGON_SYMBOLIZER = new QName(SE_NAMESPACE_URI, "PolygonSymbolizer");
  public static final QName ELEM_FILL = new QName(SE_NAMESPACE_URI, "Fill");
  public static final QName ELEM_POINT_PLACEMENT = new QName(SE_NAMESPACE_URI, "PointPlacement");
  /**
   * ATTR_COLOR has local part color, the same text as SldValues.COLOR. One is a QName and the
   * other a String, so equals between them is always false; compare ATTR_COLOR.getLocalPart() when
   * a String comparison is needed.
   */
  public static final QName ATTR_COLOR = new QName(null, "color");
  public static final QName ELEM_NAME = new QName(SE_NAMESPACE_URI, "Name");
  public static final QName ELEM_SEMANTIC_TYPE_IDENTIFIER = new QName(SE_NAMESPACE_URI, "SemanticTypeIdentifier");
  public static final QName ELEM_STROKE_TYPE = new QName(SE_NAMESPACE_URI, "StrokeType");
  public static final QName ELEM_LABEL = new QName(SE_NAMESPACE_URI, "Label");
  public static final QName ELEM_GAMMA_VALUE = new QName(SE_NAMESPACE_URI, "GammaValue");
  public static final QName ELEM_HALO_TYPE = new QName(SE_NAMESPACE_URI, "HaloType");
  public static final QName ELEM_NORMALIZE_TYPE = new QName(SE_NAMESPACE_URI, "NormalizeType");
  public static final QName ELEM_CHANGE_CASE = new QName(SE_NAMESPACE_URI, "ChangeCase");
  public static final QName ELEM_INLINE_CONTENT_TYPE = new QName(SE_NAMESPACE_URI, "InlineContentType");
  public static final QName ELEM_FEATURE_TYPE_STYLE_TYPE = new QName(SE_NAMESPACE_URI, "FeatureTypeStyleType");
  public static final QName ATTR_DIRECTION = new QName(null, "direction");
  public static final QName ATTR_QUANTITY = new QName(null, "quantity");
  public static final QName ELEM_STRING_LENGTH = new QName(SE_NAMESPACE_URI, "StringLength");
  public static final QName ELEM_CATEGORIZE = new QName(SE_NAMESPACE_URI, "Categorize");
  public static final QName ELEM_EXTERNAL_GRAPHIC = new QName(SE_NAMESPACE_URI, "ExternalGraphic");
  public static final QName ELEM_CATEGORIZE_TYPE = new QName(SE_NAMESPACE_URI, "CategorizeType");
  public static final QName ELEM_HISTOGRAM_TYPE = new QName(SE_NAMESPACE_URI, "HistogramType");
  public static final QName ATTR_LABEL = new QName(null, "label");
  public static final QName ELEM_PARAMETER_VALUE_TYPE = new QName(SE_NAMESPACE_URI, "ParameterValueType");
  public static final QName ELEM_FORMAT_NUMBER = new QName(SE_NAMESPACE_URI, "FormatNumber");
  public static final QName ELEM_GRAPHIC_STROKE_GAP = new QName(SE_NAMESPACE_URI, "GraphicStrokeGap");
  public static final QName ELEM_GRAPHIC_FILL = new QName(SE_NAMESPACE_URI, "GraphicFill");
  public static final QName ELEM_DISPLACEMENT_TYPE = new QName(SE_NAMESPACE_URI, "DisplacementType");
  public static final QName ELEM_LINE_SYMBOLIZER = new QName(SE_NAMESPACE_URI, "LineSymbolizer");
  public static final QName ELEM_CONCATENATE = new QName(SE_NAMESPACE_URI, "Concatenate");
  public static final QName ELEM_CHANNEL_SELECTION = new QName(SE_NAMESPACE_URI, "ChannelSelection");
  public static final QName ELEM_FEATURE_TYPE_NAME = new QName(SE_NAMESPACE_URI, "FeatureTypeName");
  public static final QName ELEM_LEGEND_GRAPHIC = new QName(SE_NAMESPACE_URI, "LegendGraphic");
  public static final QName ELEM_PERPENDICULAR_OFFSET = new QName(SE_NAMESPACE_URI, "PerpendicularOffset");
  public static final QName ELEM_IMAGE_OUTLINE_TYPE = new QName(SE_NAMESPACE_URI, "ImageOutlineType");
  public static final QName ELEM_GREEN_CHANNEL = new QName(SE_NAMESPACE_URI, "GreenChannel");
  /**
   * ELEM_VALUE closes the list. A new name should follow the same pattern, the SE namespace for
   * elements and null for attributes, so that it compares with names read from documents the same
   * way the rest do.
   */
  public static final QName ELEM_VALUE = new QName(SE_NAMESPACE_URI, "Value");

  /**
   * The private constructor stops instantiation; the class only holds static constants.
   */
  private SldQNames() {
  }
}
