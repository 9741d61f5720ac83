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

  /**
   * Not instantiable; holds constants only.
   */
  private SldTypeConstants() {
  }
}
