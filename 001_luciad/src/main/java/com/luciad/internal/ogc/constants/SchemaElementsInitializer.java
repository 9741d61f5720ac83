/*
 * Builds every ElementDeclaration of the SeQNames schema and stores each in the matching static
 * field of SchemaElements. Each declaration pairs an ElementPath, which names where the element
 * sits, with a content type taken from ParameterSets or BuiltInTypes, plus a third argument that
 * is either null or another declaration. initialize is called from the static block of
 * SchemaElements, so these assignments run while that class is being initialized. Their order
 * matters wherever a statement reads a field set by an earlier one.
 */
package com.luciad.internal.ogc.constants;

import com.luciad.format.xml.bind.schema.BuiltInTypes;
import com.luciad.format.xml.bind.schema.ElementDeclaration;
import com.luciad.format.xml.bind.schema.ElementPath;
import com.luciad.internal.ogc.filter.constants.FilterElements;

import javax.xml.namespace.QName;

/**
 * only used by <code>SchemaElements</code> in a static block
 *
 */
class SchemaElementsInitializer {

  /**
   * Runs top to bottom with no checks. A statement that reads functionElement or symbolizerElement
   * must stay below the statement that assigns it; otherwise it passes null, since the fields
   * start out null.
   */
  static void initialize() {
    // Created first because it is linked to FilterElements.EXPRESSION and is itself passed as the
    // third argument by trim, change case, substring, string position, format number, interpolate,
    // categorize, recode, concatenate, string length and format date.
    SchemaElements.functionElement = new ElementDeclaration(ElementPath.global(SeQNames.FUNCTION_QNAME), ParameterSets.FUNCTION_TYPE, FilterElements.EXPRESSION);
    // First reader of functionElement; it sits right after the assignment above, so the field it
    // passes is already set.
    SchemaElements.trimElement = new ElementDeclaration(ElementPath.global(SeQNames.TRIM_QNAME), ParameterSets.TRIM_TYPE, SchemaElements.functionElement);
    // Content is the built-in double type, as for gamma value, relief factor and both scale
    // denominators; no other declaration is linked.
    SchemaElements.dataElement = new ElementDeclaration(ElementPath.global(SeQNames.DATA_QNAME), BuiltInTypes.DOUBLE, null);
    // Gap and position share ParameterSets.PARAMETER_VALUE_TYPE with many other declarations here,
    // and each keeps its own global name.
    SchemaElements.gapElement = new ElementDeclaration(ElementPath.global(SeQNames.GAP_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    SchemaElements.positionElement = new ElementDeclaration(ElementPath.global(SeQNames.POSITION_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    // Base symbolizer is separate from symbolizerElement and is not passed to any declaration
    // below; the concrete symbolizers link to symbolizerElement instead.
    SchemaElements.baseSymbolizerElement = new ElementDeclaration(ElementPath.global(SeQNames.BASE_SYMBOLIZER_QNAME), ParameterSets.BASE_SYMBOLIZER_TYPE, null);
    // Declared with ElementPath.local, using the description type name as owner and a one-name
    // path, so the path for abstract is given relative to that type instead of as a global element
    // name.
    SchemaElements.abstractElement = new ElementDeclaration(ElementPath.local(SeQNames.DESCRIPTION_TYPE_QNAME, new QName[]{SeQNames.ABSTRACT_QNAME}), BuiltInTypes.STRING, null);
    SchemaElements.featureTypeStyleElement = new ElementDeclaration(ElementPath.global(SeQNames.FEATURE_TYPE_STYLE_QNAME), ParameterSets.FEATURE_TYPE_STYLE_TYPE, null);
    SchemaElements.colorReplacementElement = new ElementDeclaration(ElementPath.global(SeQNames.COLOR_REPLACEMENT_QNAME), ParameterSets.COLOR_REPLACEMENT_TYPE, null);
    // Format, semantic type identifier, coverage name, pattern, well-known name, source channel
    // name and negative pattern all take the built-in string type.
    SchemaElements.formatElement = new ElementDeclaration(ElementPath.global(SeQNames.FORMAT_QNAME), BuiltInTypes.STRING, null);
    SchemaElements.anchorPointYElement = new ElementDeclaration(ElementPath.global(SeQNames.ANCHOR_POINT_Y_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    SchemaElements.semanticTypeIdentifierElement = new ElementDeclaration(ElementPath.global(SeQNames.SEMANTIC_TYPE_IDENTIFIER_QNAME), BuiltInTypes.STRING, null);
    SchemaElements.numericValueElement = new ElementDeclaration(ElementPath.global(SeQNames.NUMERIC_VALUE_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    // Assigned before every declaration that passes it as third argument: the text, polygon, line,
    // point and raster symbolizers.
    SchemaElements.symbolizerElement = new ElementDeclaration(ElementPath.global(SeQNames.SYMBOLIZER_QNAME), ParameterSets.SYMBOLIZER_TYPE, null);
    // First of those symbolizer declarations, placed directly after symbolizerElement so that the
    // field it reads is no longer null.
    SchemaElements.textSymbolizerElement = new ElementDeclaration(ElementPath.global(SeQNames.TEXT_SYMBOLIZER_QNAME), ParameterSets.TEXT_SYMBOLIZER_TYPE, SchemaElements.symbolizerElement);
    SchemaElements.lookupStringElement = new ElementDeclaration(ElementPath.global(SeQNames.LOOKUP_STRING_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    SchemaElements.gammaValueElement = new ElementDeclaration(ElementPath.global(SeQNames.GAMMA_VALUE_QNAME), BuiltInTypes.DOUBLE, null);
    // The only declaration here whose content is the built-in QName type.
    SchemaElements.featureTypeNameElement = new ElementDeclaration(ElementPath.global(SeQNames.FEATURE_TYPE_NAME_QNAME), BuiltInTypes.QNAME, null);
    SchemaElements.fillElement = new ElementDeclaration(ElementPath.global(SeQNames.FILL_QNAME), ParameterSets.FILL_TYPE, null);
    // Change case is another function-like declaration and, like trim, passes functionElement as
    // its third argument.
    SchemaElements.changeCaseElement = new ElementDeclaration(ElementPath.global(SeQNames.CHANGE_CASE_QNAME), ParameterSets.CHANGE_CASE_TYPE, SchemaElements.functionElement);
    SchemaElements.coverageStyleElement = new ElementDeclaration(ElementPath.global(SeQNames.COVERAGE_STYLE_QNAME), ParameterSets.COVERAGE_STYLE_TYPE, null);
    // Is repeated, generalize line, brightness only and is aligned all take the built-in boolean
    // type.
    SchemaElements.isRepeatedElement = new ElementDeclaration(ElementPath.global(SeQNames.IS_REPEATED_QNAME), BuiltInTypes.BOOLEAN, null);
    SchemaElements.coverageNameElement = new ElementDeclaration(ElementPath.global(SeQNames.COVERAGE_NAME_QNAME), BuiltInTypes.STRING, null);
    SchemaElements.substringElement = new ElementDeclaration(ElementPath.global(SeQNames.SUBSTRING_QNAME), ParameterSets.SUBSTRING_TYPE, SchemaElements.functionElement);
    SchemaElements.generalizeLineElement = new ElementDeclaration(ElementPath.global(SeQNames.GENERALIZE_LINE_QNAME), BuiltInTypes.BOOLEAN, null);
    SchemaElements.colorMapElement = new ElementDeclaration(ElementPath.global(SeQNames.COLOR_MAP_QNAME), ParameterSets.COLOR_MAP_TYPE, null);
    SchemaElements.normalizeElement = new ElementDeclaration(ElementPath.global(SeQNames.NORMALIZE_QNAME), ParameterSets.NORMALIZE_TYPE, null);
    SchemaElements.brightnessOnlyElement = new ElementDeclaration(ElementPath.global(SeQNames.BRIGHTNESS_ONLY_QNAME), BuiltInTypes.BOOLEAN, null);
    // String position, substring and format number also pass functionElement, so all of them
    // depend on the first statement having run.
    SchemaElements.stringPositionElement = new ElementDeclaration(ElementPath.global(SeQNames.STRING_POSITION_QNAME), ParameterSets.STRING_POSITION_TYPE, SchemaElements.functionElement);
    SchemaElements.legendGraphicElement = new ElementDeclaration(ElementPath.global(SeQNames.LEGEND_GRAPHIC_QNAME), ParameterSets.LEGEND_GRAPHIC_TYPE, null);
    SchemaElements.graphicStrokeElement = new ElementDeclaration(ElementPath.global(SeQNames.GRAPHIC_STROKE_QNAME), ParameterSets.GRAPHIC_STROKE_TYPE, null);
    SchemaElements.patternElement = new ElementDeclaration(ElementPath.global(SeQNames.PATTERN_QNAME), BuiltInTypes.STRING, null);
    // Graphic, mark, external graphic, fill and stroke each have their own ParameterSets type and
    // no link to another declaration.
    SchemaElements.graphicElement = new ElementDeclaration(ElementPath.global(SeQNames.GRAPHIC_QNAME), ParameterSets.GRAPHIC_TYPE, null);
    SchemaElements.svgParameterElement = new ElementDeclaration(ElementPath.global(SeQNames.SVG_PARAMETER_QNAME), ParameterSets.SVG_PARAMETER_TYPE, null);
    SchemaElements.elseFilterElement = new ElementDeclaration(ElementPath.global(SeQNames.ELSE_FILTER_QNAME), ParameterSets.ELSE_FILTER_TYPE, null);
    // Rule, feature type style and coverage style have their own ParameterSets types and pass null
    // as third argument.
    SchemaElements.ruleElement = new ElementDeclaration(ElementPath.global(SeQNames.RULE_QNAME), ParameterSets.RULE_TYPE, null);
    SchemaElements.overlapBehaviorElement = new ElementDeclaration(ElementPath.global(SeQNames.OVERLAP_BEHAVIOR_QNAME), ParameterSets.OVERLAP_BEHAVIOR_TYPE, null);
    SchemaElements.formatNumberElement = new ElementDeclaration(ElementPath.global(SeQNames.FORMAT_NUMBER_QNAME), ParameterSets.FORMAT_NUMBER_TYPE, SchemaElements.functionElement);
    SchemaElements.displacementElement = new ElementDeclaration(ElementPath.global(SeQNames.DISPLACEMENT_QNAME), ParameterSets.DISPLACEMENT_TYPE, null);
    SchemaElements.wellKnownNameElement = new ElementDeclaration(ElementPath.global(SeQNames.WELL_KNOWN_NAME_QNAME), BuiltInTypes.STRING, null);
    SchemaElements.anchorPointElement = new ElementDeclaration(ElementPath.global(SeQNames.ANCHOR_POINT_QNAME), ParameterSets.ANCHOR_POINT_TYPE, null);
    SchemaElements.lengthElement = new ElementDeclaration(ElementPath.global(SeQNames.LENGTH_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    SchemaElements.anchorPointXElement = new ElementDeclaration(ElementPath.global(SeQNames.ANCHOR_POINT_X_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    SchemaElements.shadedReliefElement = new ElementDeclaration(ElementPath.global(SeQNames.SHADED_RELIEF_QNAME), ParameterSets.SHADED_RELIEF_TYPE, null);
    SchemaElements.channelSelectionElement = new ElementDeclaration(ElementPath.global(SeQNames.CHANNEL_SELECTION_QNAME), ParameterSets.CHANNEL_SELECTION_TYPE, null);
    SchemaElements.fontElement = new ElementDeclaration(ElementPath.global(SeQNames.FONT_QNAME), ParameterSets.FONT_TYPE, null);
    // The red, green, blue and gray channel declarations share ParameterSets.SELECTED_CHANNEL_TYPE
    // and differ only in their global names.
    SchemaElements.redChannelElement = new ElementDeclaration(ElementPath.global(SeQNames.RED_CHANNEL_QNAME), ParameterSets.SELECTED_CHANNEL_TYPE, null);
    SchemaElements.valueElement = new ElementDeclaration(ElementPath.global(SeQNames.VALUE_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    SchemaElements.isAlignedElement = new ElementDeclaration(ElementPath.global(SeQNames.IS_ALIGNED_QNAME), BuiltInTypes.BOOLEAN, null);
    SchemaElements.greenChannelElement = new ElementDeclaration(ElementPath.global(SeQNames.GREEN_CHANNEL_QNAME), ParameterSets.SELECTED_CHANNEL_TYPE, null);
    SchemaElements.sizeElement = new ElementDeclaration(ElementPath.global(SeQNames.SIZE_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    // Mark index is the only declaration here with the built-in integer type.
    SchemaElements.markIndexElement = new ElementDeclaration(ElementPath.global(SeQNames.MARK_INDEX_QNAME), BuiltInTypes.INTEGER, null);
    SchemaElements.strokeElement = new ElementDeclaration(ElementPath.global(SeQNames.STROKE_QNAME), ParameterSets.STROKE_TYPE, null);
    SchemaElements.graphicFillElement = new ElementDeclaration(ElementPath.global(SeQNames.GRAPHIC_FILL_QNAME), ParameterSets.GRAPHIC_FILL_TYPE, null);
    SchemaElements.markElement = new ElementDeclaration(ElementPath.global(SeQNames.MARK_QNAME), ParameterSets.MARK_TYPE, null);
    SchemaElements.displacementXElement = new ElementDeclaration(ElementPath.global(SeQNames.DISPLACEMENT_X_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    SchemaElements.blueChannelElement = new ElementDeclaration(ElementPath.global(SeQNames.BLUE_CHANNEL_QNAME), ParameterSets.SELECTED_CHANNEL_TYPE, null);
    // Reads functionElement again; that field is set by the first statement of the method, so this
    // line may move anywhere below it.
    SchemaElements.interpolateElement = new ElementDeclaration(ElementPath.global(SeQNames.INTERPOLATE_QNAME), ParameterSets.INTERPOLATE_TYPE, SchemaElements.functionElement);
    SchemaElements.opacityElement = new ElementDeclaration(ElementPath.global(SeQNames.OPACITY_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    // Reads symbolizerElement, which is assigned before this point; moving this statement above
    // that assignment would give the polygon symbolizer a null third argument.
    SchemaElements.polygonSymbolizerElement = new ElementDeclaration(ElementPath.global(SeQNames.POLYGON_SYMBOLIZER_QNAME), ParameterSets.POLYGON_SYMBOLIZER_TYPE, SchemaElements.symbolizerElement);
    SchemaElements.displacementYElement = new ElementDeclaration(ElementPath.global(SeQNames.DISPLACEMENT_Y_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    SchemaElements.initialGapElement = new ElementDeclaration(ElementPath.global(SeQNames.INITIAL_GAP_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    // Label shares the parameter value type with numeric measures such as size and rotation rather
    // than taking the built-in string type.
    SchemaElements.labelElement = new ElementDeclaration(ElementPath.global(SeQNames.LABEL_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    SchemaElements.reliefFactorElement = new ElementDeclaration(ElementPath.global(SeQNames.RELIEF_FACTOR_QNAME), BuiltInTypes.DOUBLE, null);
    SchemaElements.grayChannelElement = new ElementDeclaration(ElementPath.global(SeQNames.GRAY_CHANNEL_QNAME), ParameterSets.SELECTED_CHANNEL_TYPE, null);
    SchemaElements.categorizeElement = new ElementDeclaration(ElementPath.global(SeQNames.CATEGORIZE_QNAME), ParameterSets.CATEGORIZE_TYPE, SchemaElements.functionElement);
    SchemaElements.interpolationPointElement = new ElementDeclaration(ElementPath.global(SeQNames.INTERPOLATION_POINT_QNAME), ParameterSets.INTERPOLATION_POINT_TYPE, null);
    SchemaElements.minScaleDenominatorElement = new ElementDeclaration(ElementPath.global(SeQNames.MIN_SCALE_DENOMINATOR_QNAME), BuiltInTypes.DOUBLE, null);
    SchemaElements.sourceChannelNameElement = new ElementDeclaration(ElementPath.global(SeQNames.SOURCE_CHANNEL_NAME_QNAME), BuiltInTypes.STRING, null);
    SchemaElements.radiusElement = new ElementDeclaration(ElementPath.global(SeQNames.RADIUS_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    SchemaElements.lookupValueElement = new ElementDeclaration(ElementPath.global(SeQNames.LOOKUP_VALUE_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    SchemaElements.linePlacementElement = new ElementDeclaration(ElementPath.global(SeQNames.LINE_PLACEMENT_QNAME), ParameterSets.LINE_PLACEMENT_TYPE, null);
    // Description is declared globally with ParameterSets.DESCRIPTION_TYPE, while abstractElement
    // and titleElement use local paths under SeQNames.DESCRIPTION_TYPE_QNAME.
    SchemaElements.descriptionElement = new ElementDeclaration(ElementPath.global(SeQNames.DESCRIPTION_QNAME), ParameterSets.DESCRIPTION_TYPE, null);
    SchemaElements.stringValueElement = new ElementDeclaration(ElementPath.global(SeQNames.STRING_VALUE_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    SchemaElements.lineSymbolizerElement = new ElementDeclaration(ElementPath.global(SeQNames.LINE_SYMBOLIZER_QNAME), ParameterSets.LINE_SYMBOLIZER_TYPE, SchemaElements.symbolizerElement);
    SchemaElements.pointPlacementElement = new ElementDeclaration(ElementPath.global(SeQNames.POINT_PLACEMENT_QNAME), ParameterSets.POINT_PLACEMENT_TYPE, null);
    SchemaElements.rotationElement = new ElementDeclaration(ElementPath.global(SeQNames.ROTATION_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    SchemaElements.geometryElement = new ElementDeclaration(ElementPath.global(SeQNames.GEOMETRY_QNAME), ParameterSets.GEOMETRY_TYPE, null);
    SchemaElements.histogramElement = new ElementDeclaration(ElementPath.global(SeQNames.HISTOGRAM_QNAME), ParameterSets.HISTOGRAM_TYPE, null);
    SchemaElements.inlineContentElement = new ElementDeclaration(ElementPath.global(SeQNames.INLINE_CONTENT_QNAME), ParameterSets.INLINE_CONTENT_TYPE, null);
    SchemaElements.negativePatternElement = new ElementDeclaration(ElementPath.global(SeQNames.NEGATIVE_PATTERN_QNAME), BuiltInTypes.STRING, null);
    SchemaElements.haloElement = new ElementDeclaration(ElementPath.global(SeQNames.HALO_QNAME), ParameterSets.HALO_TYPE, null);
    SchemaElements.pointSymbolizerElement = new ElementDeclaration(ElementPath.global(SeQNames.POINT_SYMBOLIZER_QNAME), ParameterSets.POINT_SYMBOLIZER_TYPE, SchemaElements.symbolizerElement);
    // Linked to FilterElements.EXPRESSION directly rather than through functionElement, the same
    // link that functionElement and propertyNameElement use.
    SchemaElements.literalElement = new ElementDeclaration(ElementPath.global(SeQNames.LITERAL_QNAME), ParameterSets.LITERAL_TYPE, FilterElements.EXPRESSION);
    SchemaElements.dateValueElement = new ElementDeclaration(ElementPath.global(SeQNames.DATE_VALUE_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    SchemaElements.recodeElement = new ElementDeclaration(ElementPath.global(SeQNames.RECODE_QNAME), ParameterSets.RECODE_TYPE, SchemaElements.functionElement);
    SchemaElements.imageOutlineElement = new ElementDeclaration(ElementPath.global(SeQNames.IMAGE_OUTLINE_QNAME), ParameterSets.IMAGE_OUTLINE_TYPE, null);
    // Built the same way as abstractElement: a local path under the description type, with
    // built-in string content.
    SchemaElements.titleElement = new ElementDeclaration(ElementPath.local(SeQNames.DESCRIPTION_TYPE_QNAME, new QName[]{SeQNames.TITLE_QNAME}), BuiltInTypes.STRING, null);
    // Property name also passes FilterElements.EXPRESSION, so three declarations here tie into
    // that element: function, literal and property name.
    SchemaElements.propertyNameElement = new ElementDeclaration(ElementPath.global(SeQNames.PROPERTY_NAME_QNAME), ParameterSets.PROPERTY_NAME_TYPE, FilterElements.EXPRESSION);
    SchemaElements.thresholdElement = new ElementDeclaration(ElementPath.global(SeQNames.THRESHOLD_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    // Paired with minScaleDenominatorElement; both are global and use the built-in double type.
    SchemaElements.maxScaleDenominatorElement = new ElementDeclaration(ElementPath.global(SeQNames.MAX_SCALE_DENOMINATOR_QNAME), BuiltInTypes.DOUBLE, null);
    SchemaElements.perpendicularOffsetElement = new ElementDeclaration(ElementPath.global(SeQNames.PERPENDICULAR_OFFSET_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);
    SchemaElements.externalGraphicElement = new ElementDeclaration(ElementPath.global(SeQNames.EXTERNAL_GRAPHIC_QNAME), ParameterSets.EXTERNAL_GRAPHIC_TYPE, null);
    SchemaElements.onlineResourceElement = new ElementDeclaration(ElementPath.global(SeQNames.ONLINE_RESOURCE_QNAME), ParameterSets.ONLINE_RESOURCE_TYPE, null);
    // Concatenate and string length, on the next line, reuse functionElement like the other
    // function declarations.
    SchemaElements.concatenateElement = new ElementDeclaration(ElementPath.global(SeQNames.CONCATENATE_QNAME), ParameterSets.CONCATENATE_TYPE, SchemaElements.functionElement);
    SchemaElements.stringLengthElement = new ElementDeclaration(ElementPath.global(SeQNames.STRING_LENGTH_QNAME), ParameterSets.STRING_LENGTH_TYPE, SchemaElements.functionElement);
    // Last of the symbolizer declarations that reads symbolizerElement.
    SchemaElements.rasterSymbolizerElement = new ElementDeclaration(ElementPath.global(SeQNames.RASTER_SYMBOLIZER_QNAME), ParameterSets.RASTER_SYMBOLIZER_TYPE, SchemaElements.symbolizerElement);
    // Last reader of functionElement in this method.
    SchemaElements.formatDateElement = new ElementDeclaration(ElementPath.global(SeQNames.FORMAT_DATE_QNAME), ParameterSets.FORMAT_DATE_TYPE, SchemaElements.functionElement);
    SchemaElements.contrastEnhancementElement = new ElementDeclaration(ElementPath.global(SeQNames.CONTRAST_ENHANCEMENT_QNAME), ParameterSets.CONTRAST_ENHANCEMENT_TYPE, null);
    // Map item and the parameter value declaration after it pass null as their third argument.
    SchemaElements.mapItemElement = new ElementDeclaration(ElementPath.global(SeQNames.MAP_ITEM_QNAME), ParameterSets.MAP_ITEM_TYPE, null);
    // Assigned last; nothing in this method reads it, so its position carries no ordering
    // constraint.
    SchemaElements.parameterValueElement = new ElementDeclaration(ElementPath.global(SeQNames.PARAMETER_VALUE_QNAME), ParameterSets.PARAMETER_VALUE_TYPE, null);

  }
}
