/*
 * Creates every TLcdXMLSchemaType of the SeQNames schema and stores each in its SchemaTypes field,
 * after first giving SchemaTypes.typeSet a fresh empty HashSet. Each type gets an identifier,
 * mostly a global type name from SeQNames. It also gets a second argument that is null or another
 * type object: either one made earlier in this method or the filter expression type from
 * TLinOGCFilterConstants. The SchemaTypes static block calls initialize and only then fills
 * typeSet, so the set is still empty when this method returns.
 */
package com.luciad.internal.ogc.constants;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;

import java.util.HashSet;

import javax.xml.namespace.QName;

/**
 * Only used by <code>SchemaTypes</code> to initialize <code>SchemaTypes.typeSet</code>.
 *
 */
class SchemaTypesInitializer {

  /**
   * Assignments run in order and read earlier fields directly, so a type passed as second argument
   * must be assigned above every statement that passes it. The fields start out null, so a wrong
   * order would silently pass null.
   */
  static void initialize() {
    // Assigned a new empty set on every call; SchemaTypes adds the types to it only after this
    // method returns.
    SchemaTypes.typeSet = new HashSet<TLcdXMLSchemaType>();

    // Created first, with null as second argument, because the point, polygon, line, text and
    // raster symbolizer types all pass it.
    SchemaTypes.symbolizerType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.SYMBOLIZER_TYPE_QNAME), null);
    SchemaTypes.pointSymbolizerType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.POINT_SYMBOLIZER_TYPE_QNAME), SchemaTypes.symbolizerType);
    // Line placement is one of the many types here whose second argument is null, so it depends on
    // no other assignment in this method.
    SchemaTypes.linePlacementType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.LINE_PLACEMENT_TYPE_QNAME), null);
    SchemaTypes.strokeType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.STROKE_TYPE_QNAME), null);
    // Passes the filter expression type from TLinOGCFilterConstants. It is itself passed by change
    // case, interpolate, trim, categorize, recode, concatenate, substring, string position, string
    // length, format number and format date below.
    SchemaTypes.functionType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.FUNCTION_TYPE_QNAME), TLinOGCFilterConstants.OGC.Type.ExpressionType);
    // Reads functionType from the statement right above, which is already set.
    SchemaTypes.changeCaseType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.CHANGE_CASE_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.modeType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.MODE_TYPE_QNAME), null);
    SchemaTypes.fillType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.FILL_TYPE_QNAME), null);
    SchemaTypes.polygonSymbolizerType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.POLYGON_SYMBOLIZER_TYPE_QNAME), SchemaTypes.symbolizerType);
    SchemaTypes.searchDirectionType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.SEARCH_DIRECTION_TYPE_QNAME), null);
    SchemaTypes.interpolateType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.INTERPOLATE_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.shadedReliefType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.SHADED_RELIEF_TYPE_QNAME), null);
    SchemaTypes.trimType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.TRIM_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.graphicFillType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.GRAPHIC_FILL_TYPE_QNAME), null);
    SchemaTypes.fontType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.FONT_TYPE_QNAME), null);
    // Point placement, line placement and label placement are unrelated types here; none passes
    // another.
    SchemaTypes.pointPlacementType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.POINT_PLACEMENT_TYPE_QNAME), null);
    SchemaTypes.normalizeType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.NORMALIZE_TYPE_QNAME), null);
    SchemaTypes.categorizeType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.CATEGORIZE_TYPE_QNAME), SchemaTypes.functionType);
    // Interpolation point passes the filter expression type itself rather than functionType, as
    // map item does.
    SchemaTypes.interpolationPointType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.INTERPOLATION_POINT_TYPE_QNAME), TLinOGCFilterConstants.OGC.Type.ExpressionType);
    SchemaTypes.directionType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.DIRECTION_TYPE_QNAME), null);
    SchemaTypes.methodType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.METHOD_TYPE_QNAME), null);
    // Same link as interpolation point: the filter expression type, not functionType.
    SchemaTypes.mapItemType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.MAP_ITEM_TYPE_QNAME), TLinOGCFilterConstants.OGC.Type.ExpressionType);
    SchemaTypes.recodeType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.RECODE_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.colorReplacementType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.COLOR_REPLACEMENT_TYPE_QNAME), null);
    // Base symbolizer gets null as its second argument and is not the symbolizerType that the
    // concrete symbolizer types pass.
    SchemaTypes.baseSymbolizerType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.BASE_SYMBOLIZER_TYPE_QNAME), null);
    SchemaTypes.displacementType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.DISPLACEMENT_TYPE_QNAME), null);
    SchemaTypes.elseFilterType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.ELSE_FILTER_TYPE_QNAME), null);
    // Built from SeQNames.DESCRIPTION_TYPE_QNAME, the same name that SchemaElementsInitializer
    // uses as owner for the abstract and title local paths.
    SchemaTypes.descriptionType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.DESCRIPTION_TYPE_QNAME), null);
    SchemaTypes.concatenateType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.CONCATENATE_TYPE_QNAME), SchemaTypes.functionType);
    // Assigned before svg parameter and vendor option, the two types below that pass it.
    SchemaTypes.parameterValueType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.PARAMETER_VALUE_TYPE_QNAME), null);
    SchemaTypes.haloType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.HALO_TYPE_QNAME), null);
    SchemaTypes.lineSymbolizerType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.LINE_SYMBOLIZER_TYPE_QNAME), SchemaTypes.symbolizerType);
    // Reads parameterValueType, which is set a few statements above.
    SchemaTypes.svgParameterType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.SVG_PARAMETER_TYPE_QNAME), SchemaTypes.parameterValueType);
    // Channel selection and selected channel are separate types with null as second argument;
    // neither passes the other.
    SchemaTypes.channelSelectionType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.CHANNEL_SELECTION_TYPE_QNAME), null);
    SchemaTypes.substringType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.SUBSTRING_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.legendGraphicType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.LEGEND_GRAPHIC_TYPE_QNAME), null);
    SchemaTypes.stringPositionType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.STRING_POSITION_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.stringLengthType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.STRING_LENGTH_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.graphicStrokeType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.GRAPHIC_STROKE_TYPE_QNAME), null);
    SchemaTypes.formatNumberType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.FORMAT_NUMBER_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.ruleType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.RULE_TYPE_QNAME), null);
    SchemaTypes.imageOutlineType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.IMAGE_OUTLINE_TYPE_QNAME), null);
    // Second reader of parameterValueType.
    SchemaTypes.vendorOptionType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.VENDOR_OPTION_TYPE_QNAME), SchemaTypes.parameterValueType);
    SchemaTypes.externalGraphicType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.EXTERNAL_GRAPHIC_TYPE_QNAME), null);
    // Feature type style, coverage style and rule each pass null and so depend on no earlier
    // assignment.
    SchemaTypes.featureTypeStyleType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.FEATURE_TYPE_STYLE_TYPE_QNAME), null);
    SchemaTypes.coverageStyleType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.COVERAGE_STYLE_TYPE_QNAME), null);
    SchemaTypes.labelPlacementType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.LABEL_PLACEMENT_TYPE_QNAME), null);
    SchemaTypes.graphicType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.GRAPHIC_TYPE_QNAME), null);
    SchemaTypes.markType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.MARK_TYPE_QNAME), null);
    // Last of the function types that pass functionType.
    SchemaTypes.formatDateType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.FORMAT_DATE_TYPE_QNAME), SchemaTypes.functionType);
    SchemaTypes.geometryType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.GEOMETRY_TYPE_QNAME), null);
    SchemaTypes.thresholdsBelongToType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.THRESHHOLDS_BELONG_TO_TYPE_QNAME), null);
    // Its type name, SeQNames.INLINE_CONTENT_TYPE_QNAME, is reused as the owner in the encoding
    // type identifier further down.
    SchemaTypes.inlineContentType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.INLINE_CONTENT_TYPE_QNAME), null);
    // Text symbolizer also passes symbolizerType, which is assigned at the very start of the
    // method.
    SchemaTypes.textSymbolizerType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.TEXT_SYMBOLIZER_TYPE_QNAME), SchemaTypes.symbolizerType);
    SchemaTypes.contrastEnhancementType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.CONTRAST_ENHANCEMENT_TYPE_QNAME), null);
    // anonymous type of a global element
    SchemaTypes.overlapBehaviorType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(null, new QName[]{SeQNames.OVERLAP_BEHAVIOR_QNAME}, null), null);
    // Last of the five types that pass symbolizerType.
    SchemaTypes.rasterSymbolizerType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.RASTER_SYMBOLIZER_TYPE_QNAME), SchemaTypes.symbolizerType);
    SchemaTypes.versionType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.VERSION_TYPE_QNAME), null);
    SchemaTypes.selectedChannelType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.SELECTED_CHANNEL_TYPE_QNAME), null);
    SchemaTypes.colorMapType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.COLOR_MAP_TYPE_QNAME), null);
    // anonymous type of an attribute declared in a named type
    SchemaTypes.encodingType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(SeQNames.INLINE_CONTENT_TYPE_QNAME, null, SeQNames.ENCODING_QNAME), null);
    SchemaTypes.stripOffPositionType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.STRIP_OFF_POSITION_TYPE_QNAME), null);
    SchemaTypes.onlineResourceType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.ONLINE_RESOURCE_TYPE_QNAME), null);
    SchemaTypes.anchorPointType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.ANCHOR_POINT_TYPE_QNAME), null);
    // Assigned last; no statement reads it, so it can move freely within the method.
    SchemaTypes.histogramType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.HISTOGRAM_TYPE_QNAME), null);
  }

}
