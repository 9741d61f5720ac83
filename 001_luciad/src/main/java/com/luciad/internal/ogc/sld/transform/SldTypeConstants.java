/*
 * Republishes the SLD schema type objects of SldSchemaTypes as public final constants, under their
 * field names, under alias names, and under schemaTypeNN names that number the fields by position.
 * Reading any constant initialises SldSchemaTypes first, so each one copies an object that is
 * already assigned. Aliases and numbered names refer to the same instances as the plain names, so
 * identity comparisons agree across all names of one type.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;

import java.util.HashSet;

public final class SldTypeConstants {

  /**
   * final fixes only the reference: this is the very set SldSchemaTypes filled, so a change made
   * through either class shows in both.
   */
  public static final HashSet<TLcdXMLSchemaType> allSchemaTypes = SldSchemaTypes.allSchemaTypes;
  /**
   * Each value is copied once, when this class initialises; if the fields of SldSchemaTypes were
   * reassigned later, these constants would keep the earlier objects.
   */
  public static final TLcdXMLSchemaType legendGraphicType = SldSchemaTypes.legendGraphicType;
  public static final TLcdXMLSchemaType geometryType = SldSchemaTypes.geometryType;
  public static final TLcdXMLSchemaType overlapBehaviorType = SldSchemaTypes.overlapBehaviorType;
  public static final TLcdXMLSchemaType namedLayerType = SldSchemaTypes.namedLayerType;
  /**
   * Also reachable here as sldElementBaseType and schemaType05.
   */
  public static final TLcdXMLSchemaType symbolizerType = SldSchemaTypes.symbolizerType;
  public static final TLcdXMLSchemaType pointSymbolizerType = SldSchemaTypes.pointSymbolizerType;
  public static final TLcdXMLSchemaType rasterSymbolizerType = SldSchemaTypes.rasterSymbolizerType;
  public static final TLcdXMLSchemaType randomType = SldSchemaTypes.randomType;
  public static final TLcdXMLSchemaType elseFilterType = SldSchemaTypes.elseFilterType;
  public static final TLcdXMLSchemaType anchorPointType = SldSchemaTypes.anchorPointType;
  public static final TLcdXMLSchemaType selectedChannelType = SldSchemaTypes.selectedChannelType;
  public static final TLcdXMLSchemaType normalizeType = SldSchemaTypes.normalizeType;
  public static final TLcdXMLSchemaType colorMapEntryType = SldSchemaTypes.colorMapEntryType;
  public static final TLcdXMLSchemaType haloType = SldSchemaTypes.haloType;
  public static final TLcdXMLSchemaType onlineResourceType = SldSchemaTypes.onlineResourceType;
  public static final TLcdXMLSchemaType userLayerType = SldSchemaTypes.userLayerType;
  public static final TLcdXMLSchemaType imageOutlineType = SldSchemaTypes.imageOutlineType;
  public static final TLcdXMLSchemaType pointPlacementType = SldSchemaTypes.pointPlacementType;
  public static final TLcdXMLSchemaType remoteOWSType = SldSchemaTypes.remoteOWSType;
  public static final TLcdXMLSchemaType parameterValueType = SldSchemaTypes.parameterValueType;
  public static final TLcdXMLSchemaType externalGraphicType = SldSchemaTypes.externalGraphicType;
  public static final TLcdXMLSchemaType fontType = SldSchemaTypes.fontType;
  public static final TLcdXMLSchemaType averageType = SldSchemaTypes.averageType;
  public static final TLcdXMLSchemaType histogramType = SldSchemaTypes.histogramType;
  public static final TLcdXMLSchemaType shadedReliefType = SldSchemaTypes.shadedReliefType;
  public static final TLcdXMLSchemaType userStyleType = SldSchemaTypes.userStyleType;
  public static final TLcdXMLSchemaType ruleType = SldSchemaTypes.ruleType;
  public static final TLcdXMLSchemaType vendorOptionType = SldSchemaTypes.vendorOptionType;
  public static final TLcdXMLSchemaType extentType = SldSchemaTypes.extentType;
  public static final TLcdXMLSchemaType colorMapType = SldSchemaTypes.colorMapType;
  public static final TLcdXMLSchemaType markType = SldSchemaTypes.markType;
  public static final TLcdXMLSchemaType cssParameterType = SldSchemaTypes.cssParameterType;
  public static final TLcdXMLSchemaType contrastEnhancementType = SldSchemaTypes.contrastEnhancementType;
  public static final TLcdXMLSchemaType featureTypeConstraintType = SldSchemaTypes.featureTypeConstraintType;
  public static final TLcdXMLSchemaType lineSymbolizerType = SldSchemaTypes.lineSymbolizerType;
  public static final TLcdXMLSchemaType graphicFillType = SldSchemaTypes.graphicFillType;
  public static final TLcdXMLSchemaType textSymbolizerType = SldSchemaTypes.textSymbolizerType;
  public static final TLcdXMLSchemaType channelSelectionType = SldSchemaTypes.channelSelectionType;
  public static final TLcdXMLSchemaType labelPlacementType = SldSchemaTypes.labelPlacementType;
  public static final TLcdXMLSchemaType earliestOnTopType = SldSchemaTypes.earliestOnTopType;
  public static final TLcdXMLSchemaType graphicType = SldSchemaTypes.graphicType;
  public static final TLcdXMLSchemaType strokeType = SldSchemaTypes.strokeType;
  public static final TLcdXMLSchemaType featureTypeStyleType = SldSchemaTypes.featureTypeStyleType;
  public static final TLcdXMLSchemaType namedStyleType = SldSchemaTypes.namedStyleType;
  public static final TLcdXMLSchemaType graphicStrokeType = SldSchemaTypes.graphicStrokeType;
  public static final TLcdXMLSchemaType latestOnTopType = SldSchemaTypes.latestOnTopType;
  public static final TLcdXMLSchemaType layerFeatureConstraintsType = SldSchemaTypes.layerFeatureConstraintsType;
  public static final TLcdXMLSchemaType polygonSymbolizerType = SldSchemaTypes.polygonSymbolizerType;
  public static final TLcdXMLSchemaType serviceType = SldSchemaTypes.serviceType;
  public static final TLcdXMLSchemaType displacementType = SldSchemaTypes.displacementType;
  public static final TLcdXMLSchemaType linePlacementType = SldSchemaTypes.linePlacementType;
  public static final TLcdXMLSchemaType fillType = SldSchemaTypes.fillType;
  public static final TLcdXMLSchemaType styledLayerDescriptorType = SldSchemaTypes.styledLayerDescriptorType;

  // the SLD 1.0 readers of SldSchemaConfigurator read these under the names of the style
  // classes they fill; each is the schema type whose children that reader reads, and whose type
  // FeatureStyleMapping maps to that same class.
  public static final TLcdXMLSchemaType cssFillStyleType = SldSchemaTypes.fillType; // FeatureStyleBinding, GraphicFill + CssParameter
  /**
   * Same object as graphicType and schemaType41.
   */
  public static final TLcdXMLSchemaType graphicFullContentType = SldSchemaTypes.graphicType; // FullContentReader, Mark|ExternalGraphic, Opacity, Size, Rotation
  /**
   * Same object as selectedChannelType and schemaType11, which is identified by a global type name
   * rather than an element name.
   */
  public static final TLcdXMLSchemaType namedDataObjectType = SldSchemaTypes.selectedChannelType; // SelectedChannelTypeParser, ContrastEnhancement
  /**
   * Same object as symbolizerType and schemaType05; the five symbolizer types were built with it
   * as their second argument.
   */
  public static final TLcdXMLSchemaType sldElementBaseType = SldSchemaTypes.symbolizerType; // UomAttributeReader, base of the symbolizers
  /**
   * Holds imageOutlineType, also schemaType17.
   */
  public static final TLcdXMLSchemaType symbolizerChoiceType = SldSchemaTypes.imageOutlineType; // ColorMapBinding, LineSymbolizer|PolygonSymbolizer
  /**
   * Holds haloType, also schemaType14, not markType.
   */
  public static final TLcdXMLSchemaType defaultMarkType = SldSchemaTypes.haloType; // RuleBinding, Radius, Fill
  /**
   * Holds onlineResourceType, also schemaType15.
   */
  public static final TLcdXMLSchemaType simpleDescriptionType = SldSchemaTypes.onlineResourceType; // LinkXmlReader, xlink attributes
  /**
   * Holds pointSymbolizerType, also schemaType06, whatever the alias name suggests.
   */
  public static final TLcdXMLSchemaType labelType = SldSchemaTypes.pointSymbolizerType; // SelectorElementReader, Geometry, Graphic
  /**
   * Holds anchorPointType, also schemaType10.
   */
  public static final TLcdXMLSchemaType opacityRangeType = SldSchemaTypes.anchorPointType; // PairUnmarshaller, two expressions
  /**
   * Holds linePlacementType, also schemaType51.
   */
  public static final TLcdXMLSchemaType numericValueType = SldSchemaTypes.linePlacementType; // ElementReader, PerpendicularOffset
  /**
   * Holds shadedReliefType, also schemaType25.
   */
  public static final TLcdXMLSchemaType valueDataObjectType = SldSchemaTypes.shadedReliefType; // ShadedReliefParser, BrightnessOnly, ReliefFactor
  /**
   * Holds labelPlacementType, also schemaType39.
   */
  public static final TLcdXMLSchemaType valueChoiceType = SldSchemaTypes.labelPlacementType; // StyleBinder, PointPlacement|LinePlacement
  /**
   * Holds overlapBehaviorType, also schemaType03.
   */
  public static final TLcdXMLSchemaType unitKindType = SldSchemaTypes.overlapBehaviorType; // OverlapBehaviourXmlReader, LATEST_ON_TOP ...
  /**
   * Holds textSymbolizerType, also schemaType37, not polygonSymbolizerType, which is schemaType48.
   */
  public static final TLcdXMLSchemaType polygonSymbolizer2Type = SldSchemaTypes.textSymbolizerType; // UserStyleUnmarshaller, Label, Font, LabelPlacement, Halo
  // the remaining five are told apart by SldEncoderConfig, which registers the same style
  // classes in the same order and names each type by its place in SldSchemaTypes (schemaTypeNN below).
  public static final TLcdXMLSchemaType graphicSimpleContentType = SldSchemaTypes.graphicStrokeType; // SimpleContentReader, schemaType45
  /**
   * Holds graphicFillType, the 36th type field.
   */
  public static final TLcdXMLSchemaType graphicContentType = SldSchemaTypes.graphicFillType; // ContentReader, schemaType36
  /**
   * Holds legendGraphicType, the first type field.
   */
  public static final TLcdXMLSchemaType graphicValueType = SldSchemaTypes.legendGraphicType; // ValueReader, schemaType01
  /**
   * Holds parameterValueType, the 20th type field, on which vendorOptionType and cssParameterType
   * were built.
   */
  public static final TLcdXMLSchemaType expressionType = SldSchemaTypes.parameterValueType; // MixedContentReader2, schemaType20
  /**
   * Holds cssParameterType, the 32nd type field.
   */
  public static final TLcdXMLSchemaType mixedExpressionType = SldSchemaTypes.cssParameterType; // MixedContentReader2, schemaType32
  // SldEncoderConfig reads the SLD 1.0 types by their 1-based place among the fields of
  // SldSchemaTypes: the 36 style classes it registers match FeatureStyleMapping's class of each.
  public static final TLcdXMLSchemaType schemaType01 = SldSchemaTypes.legendGraphicType;
  /**
   * Numbering counts only the TLcdXMLSchemaType fields of SldSchemaTypes and skips allSchemaTypes,
   * so legendGraphicType is 01 and geometryType 02.
   */
  public static final TLcdXMLSchemaType schemaType02 = SldSchemaTypes.geometryType;
  public static final TLcdXMLSchemaType schemaType03 = SldSchemaTypes.overlapBehaviorType;
  /**
   * 04 is absent: namedLayerType, the fourth field, gets no numbered constant; 17 of the 53 are
   * left out this way, leaving 36.
   */
  public static final TLcdXMLSchemaType schemaType05 = SldSchemaTypes.symbolizerType;
  public static final TLcdXMLSchemaType schemaType06 = SldSchemaTypes.pointSymbolizerType;
  public static final TLcdXMLSchemaType schemaType07 = SldSchemaTypes.rasterSymbolizerType;
  /**
   * Worked count: randomType is 08 and elseFilterType 09, both skipped, so anchorPointType lands
   * on 10.
   */
  public static final TLcdXMLSchemaType schemaType10 = SldSchemaTypes.anchorPointType;
  public static final TLcdXMLSchemaType schemaType11 = SldSchemaTypes.selectedChannelType;
  /**
   * 12, normalizeType, is skipped.
   */
  public static final TLcdXMLSchemaType schemaType13 = SldSchemaTypes.colorMapEntryType;
  public static final TLcdXMLSchemaType schemaType14 = SldSchemaTypes.haloType;
  public static final TLcdXMLSchemaType schemaType15 = SldSchemaTypes.onlineResourceType;
  /**
   * 16, userLayerType, is skipped.
   */
  public static final TLcdXMLSchemaType schemaType17 = SldSchemaTypes.imageOutlineType;
  public static final TLcdXMLSchemaType schemaType18 = SldSchemaTypes.pointPlacementType;
  /**
   * parameterValueType is 20 because remoteOWSType, skipped at 19, sits between it and
   * pointPlacementType at 18.
   */
  public static final TLcdXMLSchemaType schemaType20 = SldSchemaTypes.parameterValueType;
  public static final TLcdXMLSchemaType schemaType21 = SldSchemaTypes.externalGraphicType;
  public static final TLcdXMLSchemaType schemaType22 = SldSchemaTypes.fontType;
  /**
   * averageType and histogramType, 23 and 24, are skipped.
   */
  public static final TLcdXMLSchemaType schemaType25 = SldSchemaTypes.shadedReliefType;
  /**
   * userStyleType, 26, is skipped.
   */
  public static final TLcdXMLSchemaType schemaType27 = SldSchemaTypes.ruleType;
  public static final TLcdXMLSchemaType schemaType28 = SldSchemaTypes.vendorOptionType;
  /**
   * extentType, 29, is skipped.
   */
  public static final TLcdXMLSchemaType schemaType30 = SldSchemaTypes.colorMapType;
  public static final TLcdXMLSchemaType schemaType31 = SldSchemaTypes.markType;
  public static final TLcdXMLSchemaType schemaType32 = SldSchemaTypes.cssParameterType;
  public static final TLcdXMLSchemaType schemaType33 = SldSchemaTypes.contrastEnhancementType;
  /**
   * featureTypeConstraintType, 34, is skipped.
   */
  public static final TLcdXMLSchemaType schemaType35 = SldSchemaTypes.lineSymbolizerType;
  public static final TLcdXMLSchemaType schemaType36 = SldSchemaTypes.graphicFillType;
  public static final TLcdXMLSchemaType schemaType37 = SldSchemaTypes.textSymbolizerType;
  public static final TLcdXMLSchemaType schemaType38 = SldSchemaTypes.channelSelectionType;
  public static final TLcdXMLSchemaType schemaType39 = SldSchemaTypes.labelPlacementType;
  /**
   * earliestOnTopType, 40, is skipped.
   */
  public static final TLcdXMLSchemaType schemaType41 = SldSchemaTypes.graphicType;
  public static final TLcdXMLSchemaType schemaType42 = SldSchemaTypes.strokeType;
  public static final TLcdXMLSchemaType schemaType43 = SldSchemaTypes.featureTypeStyleType;
  /**
   * namedStyleType, 44, is skipped.
   */
  public static final TLcdXMLSchemaType schemaType45 = SldSchemaTypes.graphicStrokeType;
  /**
   * latestOnTopType and layerFeatureConstraintsType, 46 and 47, are skipped, and serviceType, 49,
   * after this one.
   */
  public static final TLcdXMLSchemaType schemaType48 = SldSchemaTypes.polygonSymbolizerType;
  public static final TLcdXMLSchemaType schemaType50 = SldSchemaTypes.displacementType;
  public static final TLcdXMLSchemaType schemaType51 = SldSchemaTypes.linePlacementType;
  /**
   * Last numbered constant; styledLayerDescriptorType, the 53rd field, has none. Values are bound
   * by field name, so reordering SldSchemaTypes would leave them unchanged but make the numbers
   * stop matching positions.
   */
  public static final TLcdXMLSchemaType schemaType52 = SldSchemaTypes.fillType;

  /**
   * Private and empty, so the class cannot be instantiated and serves only as a holder of
   * constants.
   */
  private SldTypeConstants() {
  }
}
