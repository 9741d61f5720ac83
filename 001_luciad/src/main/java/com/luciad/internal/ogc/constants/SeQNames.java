package com.luciad.internal.ogc.constants;

import javax.xml.namespace.QName;

/**
 * Qualified names of the Symbology Encoding schema.
 */
public final class SeQNames {

  /**
   * The namespace
   */
  public static final String NAMESPACE_URI = "http://www.opengis.net/se";

  /**
   * Qualified name of 'Rule'.
   */
  public static final QName RULE_QNAME = new QName(NAMESPACE_URI, "Rule");
  /**
   * Qualified name of 'LookupValue'.
   */
  public static final QName LOOKUP_VALUE_QNAME = new QName(NAMESPACE_URI, "LookupValue");
  /**
   * Qualified name of 'OnlineResource'.
   */
  public static final QName ONLINE_RESOURCE_QNAME = new QName(NAMESPACE_URI, "OnlineResource");
  /**
   * Qualified name of 'RasterSymbolizer'.
   */
  public static final QName RASTER_SYMBOLIZER_QNAME = new QName(NAMESPACE_URI, "RasterSymbolizer");
  /**
   * Qualified name of 'BrightnessOnly'.
   */
  public static final QName BRIGHTNESS_ONLY_QNAME = new QName(NAMESPACE_URI, "BrightnessOnly");
  /**
   * Qualified name of 'AnchorPoint'.
   */
  public static final QName ANCHOR_POINT_QNAME = new QName(NAMESPACE_URI, "AnchorPoint");
  /**
   * Qualified name of 'directionType'.
   */
  public static final QName DIRECTION_TYPE_QNAME = new QName(NAMESPACE_URI, "directionType");
  /**
   * Qualified name of 'SvgParameterType'.
   */
  public static final QName SVG_PARAMETER_TYPE_QNAME = new QName(NAMESPACE_URI, "SvgParameterType");
  /**
   * Qualified name of 'SymbolizerType'.
   */
  public static final QName SYMBOLIZER_TYPE_QNAME = new QName(NAMESPACE_URI, "SymbolizerType");
  /**
   * Qualified name of 'ColorReplacement'.
   */
  public static final QName COLOR_REPLACEMENT_QNAME = new QName(NAMESPACE_URI, "ColorReplacement");
  /**
   * Qualified name of 'RuleType'.
   */
  public static final QName RULE_TYPE_QNAME = new QName(NAMESPACE_URI, "RuleType");
  /**
   * Qualified name of 'uom', without namespace.
   */
  public static final QName UOM_QNAME = new QName(null, "uom");
  /**
   * Qualified name of 'SourceChannelName'.
   */
  public static final QName SOURCE_CHANNEL_NAME_QNAME = new QName(NAMESPACE_URI, "SourceChannelName");
  /**
   * Qualified name of 'Substring'.
   */
  public static final QName SUBSTRING_QNAME = new QName(NAMESPACE_URI, "Substring");
  /**
   * Qualified name of 'TrimType'.
   */
  public static final QName TRIM_TYPE_QNAME = new QName(NAMESPACE_URI, "TrimType");
  /**
   * Qualified name of 'Position'.
   */
  public static final QName POSITION_QNAME = new QName(NAMESPACE_URI, "Position");
  /**
   * Qualified name of 'ElseFilter'.
   */
  public static final QName ELSE_FILTER_QNAME = new QName(NAMESPACE_URI, "ElseFilter");
  /**
   * Qualified name of 'Graphic'.
   */
  public static final QName GRAPHIC_QNAME = new QName(NAMESPACE_URI, "Graphic");
  /**
   * Qualified name of 'FillType'.
   */
  public static final QName FILL_TYPE_QNAME = new QName(NAMESPACE_URI, "FillType");
  /**
   * Qualified name of 'StringValue'.
   */
  public static final QName STRING_VALUE_QNAME = new QName(NAMESPACE_URI, "StringValue");
  /**
   * Qualified name of 'method', without namespace.
   */
  public static final QName METHOD_QNAME = new QName(null, "method");
  /**
   * Qualified name of 'Threshold'.
   */
  public static final QName THRESHOLD_QNAME = new QName(NAMESPACE_URI, "Threshold");
  /**
   * Qualified name of 'SelectedChannelType'.
   */
  public static final QName SELECTED_CHANNEL_TYPE_QNAME = new QName(NAMESPACE_URI, "SelectedChannelType");
  /**
   * Qualified name of 'OnlineResourceType'.
   */
  public static final QName ONLINE_RESOURCE_TYPE_QNAME = new QName(NAMESPACE_URI, "OnlineResourceType");
  /**
   * Qualified name of 'GeometryType'.
   */
  public static final QName GEOMETRY_TYPE_QNAME = new QName(NAMESPACE_URI, "GeometryType");
  /**
   * Qualified name of 'ThreshholdsBelongToType'.
   */
  public static final QName THRESHHOLDS_BELONG_TO_TYPE_QNAME = new QName(NAMESPACE_URI, "ThreshholdsBelongToType");
  /**
   * Qualified name of 'version', without namespace.
   */
  public static final QName VERSION_QNAME = new QName(null, "version");
  /**
   * Qualified name of 'GeneralizeLine'.
   */
  public static final QName GENERALIZE_LINE_QNAME = new QName(NAMESPACE_URI, "GeneralizeLine");
  /**
   * Qualified name of 'LineSymbolizerType'.
   */
  public static final QName LINE_SYMBOLIZER_TYPE_QNAME = new QName(NAMESPACE_URI, "LineSymbolizerType");
  /**
   * Qualified name of 'stripOffPosition', without namespace.
   */
  public static final QName STRIP_OFF_POSITION_QNAME = new QName(null, "stripOffPosition");
  /**
   * Qualified name of 'PolygonSymbolizerType'.
   */
  public static final QName POLYGON_SYMBOLIZER_TYPE_QNAME = new QName(NAMESPACE_URI, "PolygonSymbolizerType");
  /**
   * Qualified name of 'Histogram'.
   */
  public static final QName HISTOGRAM_QNAME = new QName(NAMESPACE_URI, "Histogram");
  /**
   * Qualified name of 'ImageOutline'.
   */
  public static final QName IMAGE_OUTLINE_QNAME = new QName(NAMESPACE_URI, "ImageOutline");
  /**
   * Qualified name of 'Size'.
   */
  public static final QName SIZE_QNAME = new QName(NAMESPACE_URI, "Size");
  /**
   * Qualified name of 'ExternalGraphicType'.
   */
  public static final QName EXTERNAL_GRAPHIC_TYPE_QNAME = new QName(NAMESPACE_URI, "ExternalGraphicType");
  /**
   * Qualified name of 'BlueChannel'.
   */
  public static final QName BLUE_CHANNEL_QNAME = new QName(NAMESPACE_URI, "BlueChannel");
  /**
   * Qualified name of 'TextSymbolizerType'.
   */
  public static final QName TEXT_SYMBOLIZER_TYPE_QNAME = new QName(NAMESPACE_URI, "TextSymbolizerType");
  /**
   * Qualified name of 'MapItem'.
   */
  public static final QName MAP_ITEM_QNAME = new QName(NAMESPACE_URI, "MapItem");
  /**
   * Qualified name of 'LookupString'.
   */
  public static final QName LOOKUP_STRING_QNAME = new QName(NAMESPACE_URI, "LookupString");
  /**
   * Qualified name of 'Halo'.
   */
  public static final QName HALO_QNAME = new QName(NAMESPACE_URI, "Halo");
  /**
   * Qualified name of 'SubstringType'.
   */
  public static final QName SUBSTRING_TYPE_QNAME = new QName(NAMESPACE_URI, "SubstringType");
  /**
   * Qualified name of 'OverlapBehavior'.
   */
  public static final QName OVERLAP_BEHAVIOR_QNAME = new QName(NAMESPACE_URI, "OverlapBehavior");
  /**
   * Qualified name of 'Geometry'.
   */
  public static final QName GEOMETRY_QNAME = new QName(NAMESPACE_URI, "Geometry");
  /**
   * Qualified name of 'AnchorPointX'.
   */
  public static final QName ANCHOR_POINT_X_QNAME = new QName(NAMESPACE_URI, "AnchorPointX");
  /**
   * Qualified name of 'FormatDate'.
   */
  public static final QName FORMAT_DATE_QNAME = new QName(NAMESPACE_URI, "FormatDate");
  /**
   * Qualified name of 'AnchorPointY'.
   */
  public static final QName ANCHOR_POINT_Y_QNAME = new QName(NAMESPACE_URI, "AnchorPointY");
  /**
   * Qualified name of 'ContrastEnhancement'.
   */
  public static final QName CONTRAST_ENHANCEMENT_QNAME = new QName(NAMESPACE_URI, "ContrastEnhancement");
  /**
   * Qualified name of 'Interpolate'.
   */
  public static final QName INTERPOLATE_QNAME = new QName(NAMESPACE_URI, "Interpolate");
  /**
   * Qualified name of 'LabelPlacement'.
   */
  public static final QName LABEL_PLACEMENT_QNAME = new QName(NAMESPACE_URI, "LabelPlacement");
  /**
   * Qualified name of 'TextSymbolizer'.
   */
  public static final QName TEXT_SYMBOLIZER_QNAME = new QName(NAMESPACE_URI, "TextSymbolizer");
  /**
   * Qualified name of 'Length'.
   */
  public static final QName LENGTH_QNAME = new QName(NAMESPACE_URI, "Length");
  /**
   * Qualified name of 'VendorOption'.
   */
  public static final QName VENDOR_OPTION_QNAME = new QName(NAMESPACE_URI, "VendorOption");
  /**
   * Qualified name of 'ModeType'.
   */
  public static final QName MODE_TYPE_QNAME = new QName(NAMESPACE_URI, "ModeType");
  /**
   * Qualified name of 'CoverageStyleType'.
   */
  public static final QName COVERAGE_STYLE_TYPE_QNAME = new QName(NAMESPACE_URI, "CoverageStyleType");
  /**
   * Qualified name of 'Recode'.
   */
  public static final QName RECODE_QNAME = new QName(NAMESPACE_URI, "Recode");
  /**
   * Qualified name of 'VersionType'.
   */
  public static final QName VERSION_TYPE_QNAME = new QName(NAMESPACE_URI, "VersionType");
  /**
   * Qualified name of 'FormatNumberType'.
   */
  public static final QName FORMAT_NUMBER_TYPE_QNAME = new QName(NAMESPACE_URI, "FormatNumberType");
  /**
   * Qualified name of 'LinePlacement'.
   */
  public static final QName LINE_PLACEMENT_QNAME = new QName(NAMESPACE_URI, "LinePlacement");
  /**
   * Qualified name of 'Normalize'.
   */
  public static final QName NORMALIZE_QNAME = new QName(NAMESPACE_URI, "Normalize");
  /**
   * Qualified name of 'Pattern'.
   */
  public static final QName PATTERN_QNAME = new QName(NAMESPACE_URI, "Pattern");
  /**
   * Qualified name of 'MethodType'.
   */
  public static final QName METHOD_TYPE_QNAME = new QName(NAMESPACE_URI, "MethodType");
  /**
   * Qualified name of 'Stroke'.
   */
  public static final QName STROKE_QNAME = new QName(NAMESPACE_URI, "Stroke");
  /**
   * Qualified name of 'DescriptionType'.
   */
  public static final QName DESCRIPTION_TYPE_QNAME = new QName(NAMESPACE_URI, "DescriptionType");
  /**
   * Qualified name of 'IsRepeated'.
   */
  public static final QName IS_REPEATED_QNAME = new QName(NAMESPACE_URI, "IsRepeated");
  /**
   * Qualified name of 'Trim'.
   */
  public static final QName TRIM_QNAME = new QName(NAMESPACE_URI, "Trim");
  /**
   * Qualified name of 'InterpolateType'.
   */
  public static final QName INTERPOLATE_TYPE_QNAME = new QName(NAMESPACE_URI, "InterpolateType");
  /**
   * Qualified name of 'Abstract'.
   */
  public static final QName ABSTRACT_QNAME = new QName(NAMESPACE_URI, "Abstract");
  /**
   * Qualified name of 'FunctionType'.
   */
  public static final QName FUNCTION_TYPE_QNAME = new QName(NAMESPACE_URI, "FunctionType");
  /**
   * Qualified name of 'Opacity'.
   */
  public static final QName OPACITY_QNAME = new QName(NAMESPACE_URI, "Opacity");
  /**
   * Qualified name of 'ElseFilterType'.
   */
  public static final QName ELSE_FILTER_TYPE_QNAME = new QName(NAMESPACE_URI, "ElseFilterType");
  /**
   * Qualified name of 'ColorMapType'.
   */
  public static final QName COLOR_MAP_TYPE_QNAME = new QName(NAMESPACE_URI, "ColorMapType");
  /**
   * Qualified name of 'DateValue'.
   */
  public static final QName DATE_VALUE_QNAME = new QName(NAMESPACE_URI, "DateValue");
  /**
   * Qualified name of 'BaseSymbolizerType'.
   */
  public static final QName BASE_SYMBOLIZER_TYPE_QNAME = new QName(NAMESPACE_URI, "BaseSymbolizerType");
  /**
   * Qualified name of 'DisplacementY'.
   */
  public static final QName DISPLACEMENT_Y_QNAME = new QName(NAMESPACE_URI, "DisplacementY");
  /**
   * Qualified name of 'DisplacementX'.
   */
  public static final QName DISPLACEMENT_X_QNAME = new QName(NAMESPACE_URI, "DisplacementX");
  /**
   * Qualified name of 'VendorOptionType'.
   */
  public static final QName VENDOR_OPTION_TYPE_QNAME = new QName(NAMESPACE_URI, "VendorOptionType");
  /**
   * Qualified name of 'MarkType'.
   */
  public static final QName MARK_TYPE_QNAME = new QName(NAMESPACE_URI, "MarkType");
  /**
   * Qualified name of 'RasterSymbolizerType'.
   */
  public static final QName RASTER_SYMBOLIZER_TYPE_QNAME = new QName(NAMESPACE_URI, "RasterSymbolizerType");
  /**
   * Qualified name of 'Font'.
   */
  public static final QName FONT_QNAME = new QName(NAMESPACE_URI, "Font");
  /**
   * Qualified name of 'InterpolationPoint'.
   */
  public static final QName INTERPOLATION_POINT_QNAME = new QName(NAMESPACE_URI, "InterpolationPoint");
  /**
   * Qualified name of 'Description'.
   */
  public static final QName DESCRIPTION_QNAME = new QName(NAMESPACE_URI, "Description");
  /**
   * Qualified name of 'FormatDateType'.
   */
  public static final QName FORMAT_DATE_TYPE_QNAME = new QName(NAMESPACE_URI, "FormatDateType");
  /**
   * Qualified name of 'ConcatenateType'.
   */
  public static final QName CONCATENATE_TYPE_QNAME = new QName(NAMESPACE_URI, "ConcatenateType");
  /**
   * Qualified name of 'SvgParameter'.
   */
  public static final QName SVG_PARAMETER_QNAME = new QName(NAMESPACE_URI, "SvgParameter");
  /**
   * Qualified name of 'ColorMap'.
   */
  public static final QName COLOR_MAP_QNAME = new QName(NAMESPACE_URI, "ColorMap");
  /**
   * Qualified name of 'Value'.
   */
  public static final QName VALUE_QNAME = new QName(NAMESPACE_URI, "Value");
  /**
   * Qualified name of 'ImageOutlineType'.
   */
  public static final QName IMAGE_OUTLINE_TYPE_QNAME = new QName(NAMESPACE_URI, "ImageOutlineType");
  /**
   * Qualified name of 'GreenChannel'.
   */
  public static final QName GREEN_CHANNEL_QNAME = new QName(NAMESPACE_URI, "GreenChannel");
  /**
   * Qualified name of 'PerpendicularOffset'.
   */
  public static final QName PERPENDICULAR_OFFSET_QNAME = new QName(NAMESPACE_URI, "PerpendicularOffset");
  /**
   * Qualified name of 'FeatureTypeName'.
   */
  public static final QName FEATURE_TYPE_NAME_QNAME = new QName(NAMESPACE_URI, "FeatureTypeName");
  /**
   * Qualified name of 'LegendGraphic'.
   */
  public static final QName LEGEND_GRAPHIC_QNAME = new QName(NAMESPACE_URI, "LegendGraphic");
  /**
   * Qualified name of 'ChannelSelection'.
   */
  public static final QName CHANNEL_SELECTION_QNAME = new QName(NAMESPACE_URI, "ChannelSelection");
  /**
   * Qualified name of 'Concatenate'.
   */
  public static final QName CONCATENATE_QNAME = new QName(NAMESPACE_URI, "Concatenate");
  /**
   * Qualified name of 'GraphicFill'.
   */
  public static final QName GRAPHIC_FILL_QNAME = new QName(NAMESPACE_URI, "GraphicFill");
  /**
   * Qualified name of 'FormatNumber'.
   */
  public static final QName FORMAT_NUMBER_QNAME = new QName(NAMESPACE_URI, "FormatNumber");
  /**
   * Qualified name of 'DisplacementType'.
   */
  public static final QName DISPLACEMENT_TYPE_QNAME = new QName(NAMESPACE_URI, "DisplacementType");
  /**
   * Qualified name of 'LineSymbolizer'.
   */
  public static final QName LINE_SYMBOLIZER_QNAME = new QName(NAMESPACE_URI, "LineSymbolizer");
  /**
   * Qualified name of 'Gap'.
   */
  public static final QName GAP_QNAME = new QName(NAMESPACE_URI, "Gap");
  /**
   * Qualified name of 'mode', without namespace.
   */
  public static final QName MODE_QNAME = new QName(null, "mode");
  /**
   * Qualified name of 'ParameterValueType'.
   */
  public static final QName PARAMETER_VALUE_TYPE_QNAME = new QName(NAMESPACE_URI, "ParameterValueType");
  /**
   * Qualified name of 'ExternalGraphic'.
   */
  public static final QName EXTERNAL_GRAPHIC_QNAME = new QName(NAMESPACE_URI, "ExternalGraphic");
  /**
   * Qualified name of 'HistogramType'.
   */
  public static final QName HISTOGRAM_TYPE_QNAME = new QName(NAMESPACE_URI, "HistogramType");
  /**
   * Qualified name of 'CategorizeType'.
   */
  public static final QName CATEGORIZE_TYPE_QNAME = new QName(NAMESPACE_URI, "CategorizeType");
  /**
   * Qualified name of 'stripOffPositionType'.
   */
  public static final QName STRIP_OFF_POSITION_TYPE_QNAME = new QName(NAMESPACE_URI, "stripOffPositionType");
  /**
   * Qualified name of 'InitialGap'.
   */
  public static final QName INITIAL_GAP_QNAME = new QName(NAMESPACE_URI, "InitialGap");
  /**
   * Qualified name of 'Categorize'.
   */
  public static final QName CATEGORIZE_QNAME = new QName(NAMESPACE_URI, "Categorize");
  /**
   * Qualified name of 'StringLength'.
   */
  public static final QName STRING_LENGTH_QNAME = new QName(NAMESPACE_URI, "StringLength");
  /**
   * Qualified name of 'searchDirection', without namespace.
   */
  public static final QName SEARCH_DIRECTION_QNAME = new QName(null, "searchDirection");
  /**
   * Qualified name of 'GraphicFillType'.
   */
  public static final QName GRAPHIC_FILL_TYPE_QNAME = new QName(NAMESPACE_URI, "GraphicFillType");
  /**
   * Qualified name of 'FeatureTypeStyleType'.
   */
  public static final QName FEATURE_TYPE_STYLE_TYPE_QNAME = new QName(NAMESPACE_URI, "FeatureTypeStyleType");
  /**
   * Qualified name of 'stripOffChar', without namespace.
   */
  public static final QName STRIP_OFF_CHAR_QNAME = new QName(null, "stripOffChar");
  /**
   * Qualified name of 'InlineContentType'.
   */
  public static final QName INLINE_CONTENT_TYPE_QNAME = new QName(NAMESPACE_URI, "InlineContentType");
  /**
   * Qualified name of 'decimalPoint', without namespace.
   */
  public static final QName DECIMAL_POINT_QNAME = new QName(null, "decimalPoint");
  /**
   * Qualified name of 'fallbackValue', without namespace.
   */
  public static final QName FALLBACK_VALUE_QNAME = new QName(null, "fallbackValue");
  /**
   * Qualified name of 'groupingSeparator', without namespace.
   */
  public static final QName GROUPING_SEPARATOR_QNAME = new QName(null, "groupingSeparator");
  /**
   * Qualified name of 'BaseSymbolizer'.
   */
  public static final QName BASE_SYMBOLIZER_QNAME = new QName(NAMESPACE_URI, "BaseSymbolizer");
  /**
   * Qualified name of 'encoding', without namespace.
   */
  public static final QName ENCODING_QNAME = new QName(null, "encoding");
  /**
   * Qualified name of 'HaloType'.
   */
  public static final QName HALO_TYPE_QNAME = new QName(NAMESPACE_URI, "HaloType");
  /**
   * Qualified name of 'NormalizeType'.
   */
  public static final QName NORMALIZE_TYPE_QNAME = new QName(NAMESPACE_URI, "NormalizeType");
  /**
   * Qualified name of 'ChangeCase'.
   */
  public static final QName CHANGE_CASE_QNAME = new QName(NAMESPACE_URI, "ChangeCase");
  /**
   * Qualified name of 'Label'.
   */
  public static final QName LABEL_QNAME = new QName(NAMESPACE_URI, "Label");
  /**
   * Qualified name of 'GammaValue'.
   */
  public static final QName GAMMA_VALUE_QNAME = new QName(NAMESPACE_URI, "GammaValue");
  /**
   * Qualified name of 'SemanticTypeIdentifier'.
   */
  public static final QName SEMANTIC_TYPE_IDENTIFIER_QNAME = new QName(NAMESPACE_URI, "SemanticTypeIdentifier");
  /**
   * Qualified name of 'StrokeType'.
   */
  public static final QName STROKE_TYPE_QNAME = new QName(NAMESPACE_URI, "StrokeType");
  /**
   * Qualified name of 'Name', in the SE namespace.
   */
  public static final QName NAME_ELEMENT_QNAME = new QName(NAMESPACE_URI, "Name");
  /**
   * Qualified name of 'name', without namespace.
   */
  public static final QName NAME_ATTRIBUTE_QNAME = new QName(null, "name");
  /**
   * Qualified name of 'Fill'.
   */
  public static final QName FILL_QNAME = new QName(NAMESPACE_URI, "Fill");
  /**
   * Qualified name of 'PointPlacement'.
   */
  public static final QName POINT_PLACEMENT_QNAME = new QName(NAMESPACE_URI, "PointPlacement");
  /**
   * Qualified name of 'LegendGraphicType'.
   */
  public static final QName LEGEND_GRAPHIC_TYPE_QNAME = new QName(NAMESPACE_URI, "LegendGraphicType");
  /**
   * Qualified name of 'GraphicStrokeType'.
   */
  public static final QName GRAPHIC_STROKE_TYPE_QNAME = new QName(NAMESPACE_URI, "GraphicStrokeType");
  /**
   * Qualified name of 'PolygonSymbolizer'.
   */
  public static final QName POLYGON_SYMBOLIZER_QNAME = new QName(NAMESPACE_URI, "PolygonSymbolizer");
  /**
   * Qualified name of 'GraphicStroke'.
   */
  public static final QName GRAPHIC_STROKE_QNAME = new QName(NAMESPACE_URI, "GraphicStroke");
  /**
   * Qualified name of 'ChannelSelectionType'.
   */
  public static final QName CHANNEL_SELECTION_TYPE_QNAME = new QName(NAMESPACE_URI, "ChannelSelectionType");
  /**
   * Qualified name of 'InlineContent'.
   */
  public static final QName INLINE_CONTENT_QNAME = new QName(NAMESPACE_URI, "InlineContent");
  /**
   * Qualified name of 'FeatureTypeStyle'.
   */
  public static final QName FEATURE_TYPE_STYLE_QNAME = new QName(NAMESPACE_URI, "FeatureTypeStyle");
  /**
   * Qualified name of 'LinePlacementType'.
   */
  public static final QName LINE_PLACEMENT_TYPE_QNAME = new QName(NAMESPACE_URI, "LinePlacementType");
  /**
   * Qualified name of 'NumericValue'.
   */
  public static final QName NUMERIC_VALUE_QNAME = new QName(NAMESPACE_URI, "NumericValue");
  /**
   * Qualified name of 'ChangeCaseType'.
   */
  public static final QName CHANGE_CASE_TYPE_QNAME = new QName(NAMESPACE_URI, "ChangeCaseType");
  /**
   * Qualified name of 'PointSymbolizerType'.
   */
  public static final QName POINT_SYMBOLIZER_TYPE_QNAME = new QName(NAMESPACE_URI, "PointSymbolizerType");
  /**
   * Qualified name of 'AnchorPointType'.
   */
  public static final QName ANCHOR_POINT_TYPE_QNAME = new QName(NAMESPACE_URI, "AnchorPointType");
  /**
   * Qualified name of 'searchDirectionType'.
   */
  public static final QName SEARCH_DIRECTION_TYPE_QNAME = new QName(NAMESPACE_URI, "searchDirectionType");
  /**
   * Qualified name of 'InterpolationPointType'.
   */
  public static final QName INTERPOLATION_POINT_TYPE_QNAME = new QName(NAMESPACE_URI, "InterpolationPointType");
  /**
   * Qualified name of 'Title'.
   */
  public static final QName TITLE_QNAME = new QName(NAMESPACE_URI, "Title");
  /**
   * Qualified name of 'Data'.
   */
  public static final QName DATA_QNAME = new QName(NAMESPACE_URI, "Data");
  /**
   * Qualified name of 'FontType'.
   */
  public static final QName FONT_TYPE_QNAME = new QName(NAMESPACE_URI, "FontType");
  /**
   * Qualified name of 'Rotation'.
   */
  public static final QName ROTATION_QNAME = new QName(NAMESPACE_URI, "Rotation");
  /**
   * Qualified name of 'RedChannel'.
   */
  public static final QName RED_CHANNEL_QNAME = new QName(NAMESPACE_URI, "RedChannel");
  /**
   * Qualified name of 'ShadedRelief'.
   */
  public static final QName SHADED_RELIEF_QNAME = new QName(NAMESPACE_URI, "ShadedRelief");
  /**
   * Qualified name of 'Symbolizer'.
   */
  public static final QName SYMBOLIZER_QNAME = new QName(NAMESPACE_URI, "Symbolizer");
  /**
   * Qualified name of 'Displacement'.
   */
  public static final QName DISPLACEMENT_QNAME = new QName(NAMESPACE_URI, "Displacement");
  /**
   * Qualified name of 'NegativePattern'.
   */
  public static final QName NEGATIVE_PATTERN_QNAME = new QName(NAMESPACE_URI, "NegativePattern");
  /**
   * Qualified name of 'PointPlacementType'.
   */
  public static final QName POINT_PLACEMENT_TYPE_QNAME = new QName(NAMESPACE_URI, "PointPlacementType");
  /**
   * Qualified name of 'PointSymbolizer'.
   */
  public static final QName POINT_SYMBOLIZER_QNAME = new QName(NAMESPACE_URI, "PointSymbolizer");
  /**
   * Qualified name of 'ShadedReliefType'.
   */
  public static final QName SHADED_RELIEF_TYPE_QNAME = new QName(NAMESPACE_URI, "ShadedReliefType");
  /**
   * Qualified name of 'direction', without namespace.
   */
  public static final QName DIRECTION_QNAME = new QName(null, "direction");
  /**
   * Qualified name of 'WellKnownName'.
   */
  public static final QName WELL_KNOWN_NAME_QNAME = new QName(NAMESPACE_URI, "WellKnownName");
  /**
   * Qualified name of 'MarkIndex'.
   */
  public static final QName MARK_INDEX_QNAME = new QName(NAMESPACE_URI, "MarkIndex");
  /**
   * Qualified name of 'IsAligned'.
   */
  public static final QName IS_ALIGNED_QNAME = new QName(NAMESPACE_URI, "IsAligned");
  /**
   * Qualified name of 'ReliefFactor'.
   */
  public static final QName RELIEF_FACTOR_QNAME = new QName(NAMESPACE_URI, "ReliefFactor");
  /**
   * Qualified name of 'ColorReplacementType'.
   */
  public static final QName COLOR_REPLACEMENT_TYPE_QNAME = new QName(NAMESPACE_URI, "ColorReplacementType");
  /**
   * Qualified name of 'StringPositionType'.
   */
  public static final QName STRING_POSITION_TYPE_QNAME = new QName(NAMESPACE_URI, "StringPositionType");
  /**
   * Qualified name of 'MinScaleDenominator'.
   */
  public static final QName MIN_SCALE_DENOMINATOR_QNAME = new QName(NAMESPACE_URI, "MinScaleDenominator");
  /**
   * Qualified name of 'Function'.
   */
  public static final QName FUNCTION_QNAME = new QName(NAMESPACE_URI, "Function");
  /**
   * Qualified name of 'MapItemType'.
   */
  public static final QName MAP_ITEM_TYPE_QNAME = new QName(NAMESPACE_URI, "MapItemType");
  /**
   * Qualified name of 'Format'.
   */
  public static final QName FORMAT_QNAME = new QName(NAMESPACE_URI, "Format");
  /**
   * Qualified name of 'RecodeType'.
   */
  public static final QName RECODE_TYPE_QNAME = new QName(NAMESPACE_URI, "RecodeType");
  /**
   * Qualified name of 'threshholdsBelongTo', without namespace.
   */
  public static final QName THRESHHOLDS_BELONG_TO_QNAME = new QName(null, "threshholdsBelongTo");
  /**
   * Qualified name of 'CoverageName'.
   */
  public static final QName COVERAGE_NAME_QNAME = new QName(NAMESPACE_URI, "CoverageName");
  /**
   * Qualified name of 'Mark'.
   */
  public static final QName MARK_QNAME = new QName(NAMESPACE_URI, "Mark");
  /**
   * Qualified name of 'ContrastEnhancementType'.
   */
  public static final QName CONTRAST_ENHANCEMENT_TYPE_QNAME = new QName(NAMESPACE_URI, "ContrastEnhancementType");
  /**
   * Qualified name of 'CoverageStyle'.
   */
  public static final QName COVERAGE_STYLE_QNAME = new QName(NAMESPACE_URI, "CoverageStyle");
  /**
   * Qualified name of 'StringPosition'.
   */
  public static final QName STRING_POSITION_QNAME = new QName(NAMESPACE_URI, "StringPosition");
  /**
   * Qualified name of 'Radius'.
   */
  public static final QName RADIUS_QNAME = new QName(NAMESPACE_URI, "Radius");
  /**
   * Qualified name of 'GraphicType'.
   */
  public static final QName GRAPHIC_TYPE_QNAME = new QName(NAMESPACE_URI, "GraphicType");
  /**
   * Qualified name of 'GrayChannel'.
   */
  public static final QName GRAY_CHANNEL_QNAME = new QName(NAMESPACE_URI, "GrayChannel");
  /**
   * Qualified name of 'MaxScaleDenominator'.
   */
  public static final QName MAX_SCALE_DENOMINATOR_QNAME = new QName(NAMESPACE_URI, "MaxScaleDenominator");
  /**
   * Qualified name of 'StringLengthType'.
   */
  public static final QName STRING_LENGTH_TYPE_QNAME = new QName(NAMESPACE_URI, "StringLengthType");
  /**
   * Qualified name of 'LabelPlacementType'.
   */
  public static final QName LABEL_PLACEMENT_TYPE_QNAME = new QName(NAMESPACE_URI, "LabelPlacementType");

  /**
   * Holds constants only, so no instance is ever needed. QName equality uses only the namespace
   * URI and the local part; the prefix is ignored. The QName constructor turns a null namespace
   * into the empty string, so UOM_QNAME equals new QName("", "uom") but not new
   * QName(NAMESPACE_URI, "uom"). Every constant built with null therefore matches only unqualified
   * names, which is how XML attributes usually appear. Local parts are case-sensitive.
   * NAME_ELEMENT_QNAME ("Name", in the SE namespace) and NAME_ATTRIBUTE_QNAME ("name", with no
   * namespace) are two different keys on both counts. Each local part matches only that exact
   * spelling. NAMESPACE_URI is a compile-time constant, so it is ready before any of the QName
   * fields above are built, whatever their textual order. It is a separate field from
   * SeNamespace.NAMESPACE_URI.
   */
  private SeQNames() {
  }
}
