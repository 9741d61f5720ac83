package com.luciad.internal.ogc.constants;

import com.luciad.format.xml.bind.schema.TypeDeclaration;
import com.luciad.format.xml.bind.schema.TypePath;
import com.luciad.internal.ogc.filter.constants.FilterTypes;

import java.util.HashSet;

import javax.xml.namespace.QName;

/**
 * Only used by <code>SchemaTypes</code> to initialize <code>SchemaTypes.typeSet</code>.
 *
 */
class SchemaTypesInitializer {

  /**
   * Assigns every type field of SchemaTypes. Call it only from the static block of SchemaTypes,
   * which expects typeSet to exist once this method returns. A direct call made before SchemaTypes
   * is initialized would run the body twice and replace the objects from the nested run. When a
   * declaration passes another field as its second argument, it must come after that field's
   * assignment, or it silently receives null.
   */
  static void initialize() {
    // This creates a fresh set, so anything added earlier is discarded. The static block of
    // SchemaTypes fills the set only after this method returns.
    SchemaTypes.typeSet = new HashSet<TypeDeclaration>();

    // This is assigned first because the point, polygon, line, text and raster symbolizer types
    // pass it as their second argument.
    SchemaTypes.symbolizerType = new TypeDeclaration(TypePath.global(SeQNames.SYMBOLIZER_TYPE_QNAME), null);
    SchemaTypes.pointSymbolizerType = new TypeDeclaration(TypePath.global(SeQNames.POINT_SYMBOLIZER_TYPE_QNAME), SchemaTypes.symbolizerType);
    SchemaTypes.linePlacementType = new TypeDeclaration(TypePath.global(SeQNames.LINE_PLACEMENT_TYPE_QNAME), null);
    SchemaTypes.strokeType = new TypeDeclaration(TypePath.global(SeQNames.STROKE_TYPE_QNAME), null);
    // This is needed before the changeCase, interpolate, trim, categorize, recode, concatenate,
    // substring, stringPosition, stringLength, formatNumber and formatDate types, which pass
    // functionType as their second argument. Like interpolationPointType and mapItemType, it
    // refers to FilterTypes.EXPRESSION_TYPE, so running this also initializes FilterTypes if it
    // has not been initialized yet.
    SchemaTypes.functionType = new TypeDeclaration(TypePath.global(SeQNames.FUNCTION_TYPE_QNAME), FilterTypes.EXPRESSION_TYPE);
    SchemaTypes.changeCaseType = new TypeDeclaration(TypePath.global(SeQNames.CHANGE_CASE_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.modeType = new TypeDeclaration(TypePath.global(SeQNames.MODE_TYPE_QNAME), null);
    SchemaTypes.fillType = new TypeDeclaration(TypePath.global(SeQNames.FILL_TYPE_QNAME), null);
    SchemaTypes.polygonSymbolizerType = new TypeDeclaration(TypePath.global(SeQNames.POLYGON_SYMBOLIZER_TYPE_QNAME), SchemaTypes.symbolizerType);
    SchemaTypes.searchDirectionType = new TypeDeclaration(TypePath.global(SeQNames.SEARCH_DIRECTION_TYPE_QNAME), null);
    SchemaTypes.interpolateType = new TypeDeclaration(TypePath.global(SeQNames.INTERPOLATE_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.shadedReliefType = new TypeDeclaration(TypePath.global(SeQNames.SHADED_RELIEF_TYPE_QNAME), null);
    SchemaTypes.trimType = new TypeDeclaration(TypePath.global(SeQNames.TRIM_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.graphicFillType = new TypeDeclaration(TypePath.global(SeQNames.GRAPHIC_FILL_TYPE_QNAME), null);
    SchemaTypes.fontType = new TypeDeclaration(TypePath.global(SeQNames.FONT_TYPE_QNAME), null);
    SchemaTypes.pointPlacementType = new TypeDeclaration(TypePath.global(SeQNames.POINT_PLACEMENT_TYPE_QNAME), null);
    SchemaTypes.normalizeType = new TypeDeclaration(TypePath.global(SeQNames.NORMALIZE_TYPE_QNAME), null);
    SchemaTypes.categorizeType = new TypeDeclaration(TypePath.global(SeQNames.CATEGORIZE_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.interpolationPointType = new TypeDeclaration(TypePath.global(SeQNames.INTERPOLATION_POINT_TYPE_QNAME), FilterTypes.EXPRESSION_TYPE);
    SchemaTypes.directionType = new TypeDeclaration(TypePath.global(SeQNames.DIRECTION_TYPE_QNAME), null);
    SchemaTypes.methodType = new TypeDeclaration(TypePath.global(SeQNames.METHOD_TYPE_QNAME), null);
    SchemaTypes.mapItemType = new TypeDeclaration(TypePath.global(SeQNames.MAP_ITEM_TYPE_QNAME), FilterTypes.EXPRESSION_TYPE);
    SchemaTypes.recodeType = new TypeDeclaration(TypePath.global(SeQNames.RECODE_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.colorReplacementType = new TypeDeclaration(TypePath.global(SeQNames.COLOR_REPLACEMENT_TYPE_QNAME), null);
    SchemaTypes.baseSymbolizerType = new TypeDeclaration(TypePath.global(SeQNames.BASE_SYMBOLIZER_TYPE_QNAME), null);
    SchemaTypes.displacementType = new TypeDeclaration(TypePath.global(SeQNames.DISPLACEMENT_TYPE_QNAME), null);
    SchemaTypes.elseFilterType = new TypeDeclaration(TypePath.global(SeQNames.ELSE_FILTER_TYPE_QNAME), null);
    SchemaTypes.descriptionType = new TypeDeclaration(TypePath.global(SeQNames.DESCRIPTION_TYPE_QNAME), null);
    SchemaTypes.concatenateType = new TypeDeclaration(TypePath.global(SeQNames.CONCATENATE_TYPE_QNAME), SchemaTypes.functionType);
    // This must come before svgParameterType and vendorOptionType, which pass parameterValueType
    // as their second argument.
    SchemaTypes.parameterValueType = new TypeDeclaration(TypePath.global(SeQNames.PARAMETER_VALUE_TYPE_QNAME), null);
    SchemaTypes.haloType = new TypeDeclaration(TypePath.global(SeQNames.HALO_TYPE_QNAME), null);
    SchemaTypes.lineSymbolizerType = new TypeDeclaration(TypePath.global(SeQNames.LINE_SYMBOLIZER_TYPE_QNAME), SchemaTypes.symbolizerType);
    SchemaTypes.svgParameterType = new TypeDeclaration(TypePath.global(SeQNames.SVG_PARAMETER_TYPE_QNAME), SchemaTypes.parameterValueType);
    SchemaTypes.channelSelectionType = new TypeDeclaration(TypePath.global(SeQNames.CHANNEL_SELECTION_TYPE_QNAME), null);
    SchemaTypes.substringType = new TypeDeclaration(TypePath.global(SeQNames.SUBSTRING_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.legendGraphicType = new TypeDeclaration(TypePath.global(SeQNames.LEGEND_GRAPHIC_TYPE_QNAME), null);
    SchemaTypes.stringPositionType = new TypeDeclaration(TypePath.global(SeQNames.STRING_POSITION_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.stringLengthType = new TypeDeclaration(TypePath.global(SeQNames.STRING_LENGTH_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.graphicStrokeType = new TypeDeclaration(TypePath.global(SeQNames.GRAPHIC_STROKE_TYPE_QNAME), null);
    SchemaTypes.formatNumberType = new TypeDeclaration(TypePath.global(SeQNames.FORMAT_NUMBER_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.ruleType = new TypeDeclaration(TypePath.global(SeQNames.RULE_TYPE_QNAME), null);
    SchemaTypes.imageOutlineType = new TypeDeclaration(TypePath.global(SeQNames.IMAGE_OUTLINE_TYPE_QNAME), null);
    SchemaTypes.vendorOptionType = new TypeDeclaration(TypePath.global(SeQNames.VENDOR_OPTION_TYPE_QNAME), SchemaTypes.parameterValueType);
    SchemaTypes.externalGraphicType = new TypeDeclaration(TypePath.global(SeQNames.EXTERNAL_GRAPHIC_TYPE_QNAME), null);
    SchemaTypes.featureTypeStyleType = new TypeDeclaration(TypePath.global(SeQNames.FEATURE_TYPE_STYLE_TYPE_QNAME), null);
    SchemaTypes.coverageStyleType = new TypeDeclaration(TypePath.global(SeQNames.COVERAGE_STYLE_TYPE_QNAME), null);
    SchemaTypes.labelPlacementType = new TypeDeclaration(TypePath.global(SeQNames.LABEL_PLACEMENT_TYPE_QNAME), null);
    SchemaTypes.graphicType = new TypeDeclaration(TypePath.global(SeQNames.GRAPHIC_TYPE_QNAME), null);
    SchemaTypes.markType = new TypeDeclaration(TypePath.global(SeQNames.MARK_TYPE_QNAME), null);
    SchemaTypes.formatDateType = new TypeDeclaration(TypePath.global(SeQNames.FORMAT_DATE_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.geometryType = new TypeDeclaration(TypePath.global(SeQNames.GEOMETRY_TYPE_QNAME), null);
    SchemaTypes.thresholdsBelongToType = new TypeDeclaration(TypePath.global(SeQNames.THRESHOLDS_BELONG_TO_TYPE_QNAME), null);
    SchemaTypes.inlineContentType = new TypeDeclaration(TypePath.global(SeQNames.INLINE_CONTENT_TYPE_QNAME), null);
    SchemaTypes.textSymbolizerType = new TypeDeclaration(TypePath.global(SeQNames.TEXT_SYMBOLIZER_TYPE_QNAME), SchemaTypes.symbolizerType);
    SchemaTypes.contrastEnhancementType = new TypeDeclaration(TypePath.global(SeQNames.CONTRAST_ENHANCEMENT_TYPE_QNAME), null);
    // anonymous type of a global element
    SchemaTypes.overlapBehaviorType = new TypeDeclaration(TypePath.anonymous(null, new QName[]{SeQNames.OVERLAP_BEHAVIOR_QNAME}, null), null);
    SchemaTypes.rasterSymbolizerType = new TypeDeclaration(TypePath.global(SeQNames.RASTER_SYMBOLIZER_TYPE_QNAME), SchemaTypes.symbolizerType);
    SchemaTypes.versionType = new TypeDeclaration(TypePath.global(SeQNames.VERSION_TYPE_QNAME), null);
    SchemaTypes.selectedChannelType = new TypeDeclaration(TypePath.global(SeQNames.SELECTED_CHANNEL_TYPE_QNAME), null);
    SchemaTypes.colorMapType = new TypeDeclaration(TypePath.global(SeQNames.COLOR_MAP_TYPE_QNAME), null);
    // anonymous type of an attribute declared in a named type
    SchemaTypes.encodingType = new TypeDeclaration(TypePath.anonymous(SeQNames.INLINE_CONTENT_TYPE_QNAME, null, SeQNames.ENCODING_QNAME), null);
    SchemaTypes.stripOffPositionType = new TypeDeclaration(TypePath.global(SeQNames.STRIP_OFF_POSITION_TYPE_QNAME), null);
    SchemaTypes.onlineResourceType = new TypeDeclaration(TypePath.global(SeQNames.ONLINE_RESOURCE_TYPE_QNAME), null);
    SchemaTypes.anchorPointType = new TypeDeclaration(TypePath.global(SeQNames.ANCHOR_POINT_TYPE_QNAME), null);
    SchemaTypes.histogramType = new TypeDeclaration(TypePath.global(SeQNames.HISTOGRAM_TYPE_QNAME), null);
  }

}
