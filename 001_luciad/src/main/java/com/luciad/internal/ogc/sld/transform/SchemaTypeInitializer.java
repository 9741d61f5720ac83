/*
 * Fills the static fields of SchemaTypes with element declarations. Each declaration is built from
 * an element name in SldNames, a content type, and a third declaration argument. The content type
 * comes from SldTypes, or from XsdTypes for simple content. The third argument is null except for
 * the point, raster, line, text and polygon symbolizers, which all receive the generic symbolizer
 * declaration. SchemaTypes' static initializer calls the one static method, so the declarations
 * exist as soon as SchemaTypes is first used.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.schema.ElementDeclaration;
import com.luciad.format.xml.bind.schema.ElementName;
import com.luciad.format.xml.bind.schema.XsdTypes;

/**
 * No fields and no instance methods; the results are held in SchemaTypes, not here.
 */
class SchemaTypeInitializer {
  /**
   * Runs during SchemaTypes' class initialization. Writing SchemaTypes fields from here does not
   * start that initialization again, because the JVM lets the thread already initializing a class
   * access it. SldNames, SldTypes and XsdTypes are initialized on first access along the way.
   * Every assignment creates a new ElementDeclaration, so a second call would replace the objects
   * rather than reuse them.
   */
  static void initialize() {
    // Each line follows the same pattern. ElementName.of wraps the name constant, the second
    // argument is the content type, and the third is null unless the element is one of the five
    // symbolizers.
    SchemaTypes.normalizeBinding = new ElementDeclaration(ElementName.of(SldNames.normalizeElement), SldTypes.NORMALIZE_TYPE, null);
    // The name comes from SldNames.latestOnTopValue rather than from an ...Element constant, as it
    // does for earliestOnTop, random and average. All four still become element declarations with
    // their own SldTypes type.
    SchemaTypes.latestOnTopBinding = new ElementDeclaration(ElementName.of(SldNames.latestOnTopValue), SldTypes.LATEST_ON_TOP_TYPE, null);
    SchemaTypes.graphicBinding = new ElementDeclaration(ElementName.of(SldNames.graphicElement), SldTypes.GRAPHIC_TYPE, null);
    SchemaTypes.legendGraphicBinding = new ElementDeclaration(ElementName.of(SldNames.legendGraphicElement), SldTypes.LEGEND_GRAPHIC_TYPE, null);
    SchemaTypes.contrastEnhancementBinding = new ElementDeclaration(ElementName.of(SldNames.contrastEnhancementElement), SldTypes.CONTRAST_ENHANCEMENT_TYPE, null);
    SchemaTypes.elseFilterBinding = new ElementDeclaration(ElementName.of(SldNames.elseFilterElement), SldTypes.ELSE_FILTER_TYPE, null);
    SchemaTypes.externalGraphicBinding = new ElementDeclaration(ElementName.of(SldNames.externalGraphicElement), SldTypes.EXTERNAL_GRAPHIC_TYPE, null);
    SchemaTypes.featureTypeStyleBinding = new ElementDeclaration(ElementName.of(SldNames.featureTypeStyleElement), SldTypes.FEATURE_TYPE_STYLE_TYPE, null);
    // Simple-content elements use XsdTypes. BOOLEAN is used here and for isDefault, DOUBLE for the
    // scale denominators, gamma value and relief factor, and STRING for name, title, abstract,
    // value and similar text elements.
    SchemaTypes.brightnessOnlyBinding = new ElementDeclaration(ElementName.of(SldNames.brightnessOnlyElement), XsdTypes.BOOLEAN, null);
    SchemaTypes.minScaleDenominatorBinding = new ElementDeclaration(ElementName.of(SldNames.minScaleDenominatorElement), XsdTypes.DOUBLE, null);
    // Must stay above the five symbolizer declarations that pass it as their third argument.
    // Static fields start as null, so moving this line below any of them would give that
    // declaration null instead of the symbolizer declaration.
    SchemaTypes.symbolizerBinding = new ElementDeclaration(ElementName.of(SldNames.symbolizerElement), SldTypes.SYMBOLIZER_TYPE, null);
    // First of the five declarations that take symbolizerBinding as their third argument. The
    // raster, line, text and polygon symbolizers further down follow the same pattern.
    SchemaTypes.pointSymbolizerBinding = new ElementDeclaration(ElementName.of(SldNames.pointSymbolizerElement), SldTypes.POINT_SYMBOLIZER_TYPE, SchemaTypes.symbolizerBinding);
    SchemaTypes.earliestOnTopBinding = new ElementDeclaration(ElementName.of(SldNames.earliestOnTopValue), SldTypes.EARLIEST_ON_TOP_TYPE, null);
    // PARAMETER_VALUE_TYPE is shared by many elements. Size, displacement X and Y, anchor point X
    // and Y, rotation, label, perpendicular offset, well-known name, opacity and radius all use
    // it.
    SchemaTypes.sizeBinding = new ElementDeclaration(ElementName.of(SldNames.sizeElement), SldTypes.PARAMETER_VALUE_TYPE, null);
    SchemaTypes.fillBinding = new ElementDeclaration(ElementName.of(SldNames.fillElement), SldTypes.FILL_TYPE, null);
    SchemaTypes.gammaValueBinding = new ElementDeclaration(ElementName.of(SldNames.gammaValueElement), XsdTypes.DOUBLE, null);
    SchemaTypes.randomBinding = new ElementDeclaration(ElementName.of(SldNames.randomValue), SldTypes.RANDOM_TYPE, null);
    // The red, green, blue and gray channel elements all share CHANNEL_TYPE and differ only in
    // their name.
    SchemaTypes.blueChannelBinding = new ElementDeclaration(ElementName.of(SldNames.blueChannelElement), SldTypes.CHANNEL_TYPE, null);
    SchemaTypes.colorMapBinding = new ElementDeclaration(ElementName.of(SldNames.colorMapElement), SldTypes.COLOR_MAP_TYPE, null);
    SchemaTypes.onlineResourceBinding = new ElementDeclaration(ElementName.of(SldNames.onlineResourceElement), SldTypes.ONLINE_RESOURCE_TYPE, null);
    SchemaTypes.anchorPointBinding = new ElementDeclaration(ElementName.of(SldNames.anchorPointElement), SldTypes.ANCHOR_POINT_TYPE, null);
    SchemaTypes.displacementXBinding = new ElementDeclaration(ElementName.of(SldNames.displacementXElement), SldTypes.PARAMETER_VALUE_TYPE, null);
    SchemaTypes.featureTypeNameBinding = new ElementDeclaration(ElementName.of(SldNames.featureTypeNameElement), XsdTypes.STRING, null);
    SchemaTypes.userLayerBinding = new ElementDeclaration(ElementName.of(SldNames.userLayerElement), SldTypes.USER_LAYER_TYPE, null);
    SchemaTypes.cssParameterBinding = new ElementDeclaration(ElementName.of(SldNames.cssParameterElement), SldTypes.CSS_PARAMETER_TYPE, null);
    // Vendor options have their own VENDOR_OPTION_TYPE, separate from the CSS_PARAMETER_TYPE of
    // the CssParameter element.
    SchemaTypes.vendorOptionBinding = new ElementDeclaration(ElementName.of(SldNames.vendorOptionElement), SldTypes.VENDOR_OPTION_TYPE, null);
    SchemaTypes.fontBinding = new ElementDeclaration(ElementName.of(SldNames.fontElement), SldTypes.FONT_TYPE, null);
    SchemaTypes.titleBinding = new ElementDeclaration(ElementName.of(SldNames.titleElement), XsdTypes.STRING, null);
    SchemaTypes.linePlacementBinding = new ElementDeclaration(ElementName.of(SldNames.linePlacementElement), SldTypes.LINE_PLACEMENT_TYPE, null);
    SchemaTypes.colorMapEntryBinding = new ElementDeclaration(ElementName.of(SldNames.colorMapEntryElement), SldTypes.COLOR_MAP_ENTRY_TYPE, null);
    SchemaTypes.anchorPointXBinding = new ElementDeclaration(ElementName.of(SldNames.anchorPointXElement), SldTypes.PARAMETER_VALUE_TYPE, null);
    SchemaTypes.strokeBinding = new ElementDeclaration(ElementName.of(SldNames.strokeElement), SldTypes.STROKE_TYPE, null);
    // The displacement container uses DISPLACEMENT_TYPE, while its X and Y parts use
    // PARAMETER_VALUE_TYPE.
    SchemaTypes.displacementBinding = new ElementDeclaration(ElementName.of(SldNames.displacementElement), SldTypes.DISPLACEMENT_TYPE, null);
    SchemaTypes.rotationBinding = new ElementDeclaration(ElementName.of(SldNames.rotationElement), SldTypes.PARAMETER_VALUE_TYPE, null);
    SchemaTypes.averageBinding = new ElementDeclaration(ElementName.of(SldNames.averageValue), SldTypes.AVERAGE_TYPE, null);
    SchemaTypes.greenChannelBinding = new ElementDeclaration(ElementName.of(SldNames.greenChannelElement), SldTypes.CHANNEL_TYPE, null);
    SchemaTypes.grayChannelBinding = new ElementDeclaration(ElementName.of(SldNames.grayChannelElement), SldTypes.CHANNEL_TYPE, null);
    SchemaTypes.graphicStrokeBinding = new ElementDeclaration(ElementName.of(SldNames.graphicStrokeElement), SldTypes.GRAPHIC_STROKE_TYPE, null);
    SchemaTypes.labelBinding = new ElementDeclaration(ElementName.of(SldNames.labelElement), SldTypes.PARAMETER_VALUE_TYPE, null);
    SchemaTypes.namedStyleBinding = new ElementDeclaration(ElementName.of(SldNames.namedStyleElement), SldTypes.NAMED_STYLE_TYPE, null);
    SchemaTypes.maxScaleDenominatorBinding = new ElementDeclaration(ElementName.of(SldNames.maxScaleDenominatorElement), XsdTypes.DOUBLE, null);
    SchemaTypes.graphicFillBinding = new ElementDeclaration(ElementName.of(SldNames.graphicFillElement), SldTypes.GRAPHIC_FILL_TYPE, null);
    SchemaTypes.reliefFactorBinding = new ElementDeclaration(ElementName.of(SldNames.reliefFactorElement), XsdTypes.DOUBLE, null);
    // The opacity parameter is declared with plain STRING content, unlike the opacity element,
    // which uses PARAMETER_VALUE_TYPE.
    SchemaTypes.opacityParameterBinding = new ElementDeclaration(ElementName.of(SldNames.opacityParameterElement), XsdTypes.STRING, null);
    SchemaTypes.extentBinding = new ElementDeclaration(ElementName.of(SldNames.extentElement), SldTypes.EXTENT_TYPE, null);
    SchemaTypes.serviceBinding = new ElementDeclaration(ElementName.of(SldNames.serviceElement), SldTypes.SERVICE_TYPE, null);
    SchemaTypes.perpendicularOffsetBinding = new ElementDeclaration(ElementName.of(SldNames.perpendicularOffsetElement), SldTypes.PARAMETER_VALUE_TYPE, null);
    SchemaTypes.redChannelBinding = new ElementDeclaration(ElementName.of(SldNames.redChannelElement), SldTypes.CHANNEL_TYPE, null);
    SchemaTypes.labelPlacementBinding = new ElementDeclaration(ElementName.of(SldNames.labelPlacementElement), SldTypes.LABEL_PLACEMENT_TYPE, null);
    SchemaTypes.histogramBinding = new ElementDeclaration(ElementName.of(SldNames.histogramElement), SldTypes.HISTOGRAM_TYPE, null);
    SchemaTypes.styledLayerDescriptorBinding = new ElementDeclaration(ElementName.of(SldNames.styledLayerDescriptorElement), SldTypes.STYLED_LAYER_DESCRIPTOR_TYPE, null);
    SchemaTypes.markBinding = new ElementDeclaration(ElementName.of(SldNames.markElement), SldTypes.MARK_TYPE, null);
    SchemaTypes.layerFeatureConstraintsBinding = new ElementDeclaration(ElementName.of(SldNames.layerFeatureConstraintsElement), SldTypes.LAYER_FEATURE_CONSTRAINTS_TYPE, null);
    SchemaTypes.displacementYBinding = new ElementDeclaration(ElementName.of(SldNames.displacementYElement), SldTypes.PARAMETER_VALUE_TYPE, null);
    SchemaTypes.overlapBehaviorBinding = new ElementDeclaration(ElementName.of(SldNames.overlapBehaviorElement), SldTypes.OVERLAP_BEHAVIOR_TYPE, null);
    // Another declaration tied to symbolizerBinding; that field was assigned further up, so the
    // value passed here is not null.
    SchemaTypes.rasterSymbolizerBinding = new ElementDeclaration(ElementName.of(SldNames.rasterSymbolizerElement), SldTypes.RASTER_SYMBOLIZER_TYPE, SchemaTypes.symbolizerBinding);
    SchemaTypes.namedLayerBinding = new ElementDeclaration(ElementName.of(SldNames.namedLayerElement), SldTypes.NAMED_LAYER_TYPE, null);
    SchemaTypes.ruleBinding = new ElementDeclaration(ElementName.of(SldNames.ruleElement), SldTypes.RULE_TYPE, null);
    SchemaTypes.wellKnownNameBinding = new ElementDeclaration(ElementName.of(SldNames.wellKnownNameElement), SldTypes.PARAMETER_VALUE_TYPE, null);
    SchemaTypes.valueBinding = new ElementDeclaration(ElementName.of(SldNames.valueElement), XsdTypes.STRING, null);
    SchemaTypes.semanticTypeIdentifierBinding = new ElementDeclaration(ElementName.of(SldNames.semanticTypeIdentifierElement), XsdTypes.STRING, null);
    // The line symbolizer depends on symbolizerBinding in the same way as the point and raster
    // symbolizers.
    SchemaTypes.lineSymbolizerBinding = new ElementDeclaration(ElementName.of(SldNames.lineSymbolizerElement), SldTypes.LINE_SYMBOLIZER_TYPE, SchemaTypes.symbolizerBinding);
    SchemaTypes.geometryBinding = new ElementDeclaration(ElementName.of(SldNames.geometryElement), SldTypes.GEOMETRY_TYPE, null);
    SchemaTypes.textSymbolizerBinding = new ElementDeclaration(ElementName.of(SldNames.textSymbolizerElement), SldTypes.TEXT_SYMBOLIZER_TYPE, SchemaTypes.symbolizerBinding);
    SchemaTypes.pointPlacementBinding = new ElementDeclaration(ElementName.of(SldNames.pointPlacementElement), SldTypes.POINT_PLACEMENT_TYPE, null);
    SchemaTypes.userStyleBinding = new ElementDeclaration(ElementName.of(SldNames.userStyleElement), SldTypes.USER_STYLE_TYPE, null);
    SchemaTypes.opacityBinding = new ElementDeclaration(ElementName.of(SldNames.opacityElement), SldTypes.PARAMETER_VALUE_TYPE, null);
    SchemaTypes.haloBinding = new ElementDeclaration(ElementName.of(SldNames.haloElement), SldTypes.HALO_TYPE, null);
    SchemaTypes.radiusBinding = new ElementDeclaration(ElementName.of(SldNames.radiusElement), SldTypes.PARAMETER_VALUE_TYPE, null);
    SchemaTypes.anchorPointYBinding = new ElementDeclaration(ElementName.of(SldNames.anchorPointYElement), SldTypes.PARAMETER_VALUE_TYPE, null);
    SchemaTypes.featureTypeConstraintBinding = new ElementDeclaration(ElementName.of(SldNames.featureTypeConstraintElement), SldTypes.FEATURE_TYPE_CONSTRAINT_TYPE, null);
    SchemaTypes.abstractBinding = new ElementDeclaration(ElementName.of(SldNames.abstractElement), XsdTypes.STRING, null);
    SchemaTypes.channelSelectionBinding = new ElementDeclaration(ElementName.of(SldNames.channelSelectionElement), SldTypes.CHANNEL_SELECTION_TYPE, null);
    SchemaTypes.isDefaultBinding = new ElementDeclaration(ElementName.of(SldNames.isDefaultElement), XsdTypes.BOOLEAN, null);
    SchemaTypes.sourceChannelNameBinding = new ElementDeclaration(ElementName.of(SldNames.sourceChannelNameElement), XsdTypes.STRING, null);
    SchemaTypes.nameBinding = new ElementDeclaration(ElementName.of(SldNames.nameElement), XsdTypes.STRING, null);
    SchemaTypes.imageOutlineBinding = new ElementDeclaration(ElementName.of(SldNames.imageOutlineElement), SldTypes.IMAGE_OUTLINE_TYPE, null);
    SchemaTypes.remoteOWSBinding = new ElementDeclaration(ElementName.of(SldNames.remoteOWSElement), SldTypes.REMOTE_OWS_TYPE, null);
    SchemaTypes.polygonSymbolizerBinding = new ElementDeclaration(ElementName.of(SldNames.polygonSymbolizerElement), SldTypes.POLYGON_SYMBOLIZER_TYPE, SchemaTypes.symbolizerBinding);
    // Last assignment. Once this returns, the SchemaTypes static block ends and the fields become
    // visible to other classes with their declarations set.
    SchemaTypes.shadedReliefBinding = new ElementDeclaration(ElementName.of(SldNames.shadedReliefElement), SldTypes.SHADED_RELIEF_TYPE, null);
  }
}
