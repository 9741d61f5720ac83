package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;

import java.util.HashSet;

/**
 * Public read-only view of the package-private nodes in SldSchemaTypes. Reading any constant here
 * first initializes SldSchemaTypes, which builds all nodes.
 */
public final class SldTypeConstants {

  /**
   * Same set instance as SldSchemaTypes.allSchemaTypes. Final fixes only the reference, so changes
   * to the set show through both names.
   */
  public static final HashSet<TLcdXMLSchemaType> allSchemaTypes = SldSchemaTypes.allSchemaTypes;
  /**
   * Each constant is copied once, when this class is initialized. If
   * SldSchemaTypeInitializer.initialize() runs again later, these constants keep the earlier
   * nodes.
   */
  public static final TLcdXMLSchemaType legendGraphicType = SldSchemaTypes.legendGraphicType;
  public static final TLcdXMLSchemaType geometryType = SldSchemaTypes.geometryType;
  public static final TLcdXMLSchemaType overlapBehaviorType = SldSchemaTypes.overlapBehaviorType;
  public static final TLcdXMLSchemaType namedLayerType = SldSchemaTypes.namedLayerType;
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

  // sld10: the SLD 1.0 readers of SldSchemaConfigurator read these under the names of the style // sld10
  // classes they fill; each is the schema type whose children that reader reads, and whose type // sld10
  // FeatureStyleMapping maps to that same class. // sld10
  public static final TLcdXMLSchemaType cssFillStyleType = SldSchemaTypes.fillType; // sld10: FeatureStyleBinding, GraphicFill + CssParameter
  public static final TLcdXMLSchemaType graphicFullContentType = SldSchemaTypes.graphicType; // sld10: FullContentReader, Mark|ExternalGraphic, Opacity, Size, Rotation
  public static final TLcdXMLSchemaType namedDataObjectType = SldSchemaTypes.selectedChannelType; // sld10: SelectedChannelTypeParser, ContrastEnhancement
  public static final TLcdXMLSchemaType sldElementBaseType = SldSchemaTypes.symbolizerType; // sld10: UomAttributeReader, base of the symbolizers
  public static final TLcdXMLSchemaType symbolizerChoiceType = SldSchemaTypes.imageOutlineType; // sld10: ColorMapBinding, LineSymbolizer|PolygonSymbolizer
  public static final TLcdXMLSchemaType defaultMarkType = SldSchemaTypes.haloType; // sld10: RuleBinding, Radius, Fill
  public static final TLcdXMLSchemaType simpleDescriptionType = SldSchemaTypes.onlineResourceType; // sld10: LinkXmlReader, xlink attributes
  public static final TLcdXMLSchemaType labelType = SldSchemaTypes.pointSymbolizerType; // sld10: SelectorElementReader, Geometry, Graphic
  public static final TLcdXMLSchemaType opacityRangeType = SldSchemaTypes.anchorPointType; // sld10: PairUnmarshaller, two expressions
  public static final TLcdXMLSchemaType numericValueType = SldSchemaTypes.linePlacementType; // sld10: ElementReader, PerpendicularOffset
  public static final TLcdXMLSchemaType valueDataObjectType = SldSchemaTypes.shadedReliefType; // sld10: ShadedReliefParser, BrightnessOnly, ReliefFactor
  public static final TLcdXMLSchemaType valueChoiceType = SldSchemaTypes.labelPlacementType; // sld10: StyleBinder, PointPlacement|LinePlacement
  public static final TLcdXMLSchemaType unitKindType = SldSchemaTypes.overlapBehaviorType; // sld10: OverlapBehaviourXmlReader, LATEST_ON_TOP ...
  public static final TLcdXMLSchemaType polygonSymbolizer2Type = SldSchemaTypes.textSymbolizerType; // sld10: UserStyleUnmarshaller, Label, Font, LabelPlacement, Halo
  // sld10: the remaining five are told apart by SldEncoderConfig, which registers the same style // sld10
  // classes in the same order and names each type by its place in SldSchemaTypes (schemaTypeNN below). // sld10
  public static final TLcdXMLSchemaType graphicSimpleContentType = SldSchemaTypes.graphicStrokeType; // sld10: SimpleContentReader, schemaType45
  public static final TLcdXMLSchemaType graphicContentType = SldSchemaTypes.graphicFillType; // sld10: ContentReader, schemaType36
  public static final TLcdXMLSchemaType graphicValueType = SldSchemaTypes.legendGraphicType; // sld10: ValueReader, schemaType01
  public static final TLcdXMLSchemaType expressionType = SldSchemaTypes.parameterValueType; // sld10: MixedContentReader2, schemaType20
  public static final TLcdXMLSchemaType mixedExpressionType = SldSchemaTypes.cssParameterType; // sld10: MixedContentReader2, schemaType32
  // sld10: SldEncoderConfig reads the SLD 1.0 types by their 1-based place among the fields of // sld10
  // SldSchemaTypes: the 36 style classes it registers match FeatureStyleMapping's class of each. // sld10
  public static final TLcdXMLSchemaType schemaType01 = SldSchemaTypes.legendGraphicType; // sld10
  public static final TLcdXMLSchemaType schemaType02 = SldSchemaTypes.geometryType; // sld10
  public static final TLcdXMLSchemaType schemaType03 = SldSchemaTypes.overlapBehaviorType; // sld10
  public static final TLcdXMLSchemaType schemaType05 = SldSchemaTypes.symbolizerType; // sld10
  public static final TLcdXMLSchemaType schemaType06 = SldSchemaTypes.pointSymbolizerType; // sld10
  public static final TLcdXMLSchemaType schemaType07 = SldSchemaTypes.rasterSymbolizerType; // sld10
  public static final TLcdXMLSchemaType schemaType10 = SldSchemaTypes.anchorPointType; // sld10
  public static final TLcdXMLSchemaType schemaType11 = SldSchemaTypes.selectedChannelType; // sld10
  public static final TLcdXMLSchemaType schemaType13 = SldSchemaTypes.colorMapEntryType; // sld10
  public static final TLcdXMLSchemaType schemaType14 = SldSchemaTypes.haloType; // sld10
  public static final TLcdXMLSchemaType schemaType15 = SldSchemaTypes.onlineResourceType; // sld10
  public static final TLcdXMLSchemaType schemaType17 = SldSchemaTypes.imageOutlineType; // sld10
  public static final TLcdXMLSchemaType schemaType18 = SldSchemaTypes.pointPlacementType; // sld10
  public static final TLcdXMLSchemaType schemaType20 = SldSchemaTypes.parameterValueType; // sld10
  public static final TLcdXMLSchemaType schemaType21 = SldSchemaTypes.externalGraphicType; // sld10
  public static final TLcdXMLSchemaType schemaType22 = SldSchemaTypes.fontType; // sld10
  public static final TLcdXMLSchemaType schemaType25 = SldSchemaTypes.shadedReliefType; // sld10
  public static final TLcdXMLSchemaType schemaType27 = SldSchemaTypes.ruleType; // sld10
  public static final TLcdXMLSchemaType schemaType28 = SldSchemaTypes.vendorOptionType; // sld10
  public static final TLcdXMLSchemaType schemaType30 = SldSchemaTypes.colorMapType; // sld10
  public static final TLcdXMLSchemaType schemaType31 = SldSchemaTypes.markType; // sld10
  public static final TLcdXMLSchemaType schemaType32 = SldSchemaTypes.cssParameterType; // sld10
  public static final TLcdXMLSchemaType schemaType33 = SldSchemaTypes.contrastEnhancementType; // sld10
  public static final TLcdXMLSchemaType schemaType35 = SldSchemaTypes.lineSymbolizerType; // sld10
  public static final TLcdXMLSchemaType schemaType36 = SldSchemaTypes.graphicFillType; // sld10
  public static final TLcdXMLSchemaType schemaType37 = SldSchemaTypes.textSymbolizerType; // sld10
  public static final TLcdXMLSchemaType schemaType38 = SldSchemaTypes.channelSelectionType; // sld10
  public static final TLcdXMLSchemaType schemaType39 = SldSchemaTypes.labelPlacementType; // sld10
  public static final TLcdXMLSchemaType schemaType41 = SldSchemaTypes.graphicType; // sld10
  public static final TLcdXMLSchemaType schemaType42 = SldSchemaTypes.strokeType; // sld10
  public static final TLcdXMLSchemaType schemaType43 = SldSchemaTypes.featureTypeStyleType; // sld10
  public static final TLcdXMLSchemaType schemaType45 = SldSchemaTypes.graphicStrokeType; // sld10
  public static final TLcdXMLSchemaType schemaType48 = SldSchemaTypes.polygonSymbolizerType; // sld10
  public static final TLcdXMLSchemaType schemaType50 = SldSchemaTypes.displacementType; // sld10
  public static final TLcdXMLSchemaType schemaType51 = SldSchemaTypes.linePlacementType; // sld10
  public static final TLcdXMLSchemaType schemaType52 = SldSchemaTypes.fillType; // sld10

  /**
   * Not instantiable; holds constants only.
   */
  private SldTypeConstants() {
  }
}
