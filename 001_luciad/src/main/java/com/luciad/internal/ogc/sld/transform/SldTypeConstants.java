package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.schema.SchemaTypeNode;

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
  public static final HashSet<SchemaTypeNode> allSchemaTypes = SldSchemaTypes.allSchemaTypes;
  /**
   * Each constant is copied once, when this class is initialized. If
   * SldSchemaTypeInitializer.initialize() runs again later, these constants keep the earlier
   * nodes.
   */
  public static final SchemaTypeNode legendGraphicType = SldSchemaTypes.legendGraphicType;
  public static final SchemaTypeNode geometryType = SldSchemaTypes.geometryType;
  public static final SchemaTypeNode overlapBehaviorType = SldSchemaTypes.overlapBehaviorType;
  public static final SchemaTypeNode namedLayerType = SldSchemaTypes.namedLayerType;
  public static final SchemaTypeNode symbolizerType = SldSchemaTypes.symbolizerType;
  public static final SchemaTypeNode pointSymbolizerType = SldSchemaTypes.pointSymbolizerType;
  public static final SchemaTypeNode rasterSymbolizerType = SldSchemaTypes.rasterSymbolizerType;
  public static final SchemaTypeNode randomType = SldSchemaTypes.randomType;
  public static final SchemaTypeNode elseFilterType = SldSchemaTypes.elseFilterType;
  public static final SchemaTypeNode anchorPointType = SldSchemaTypes.anchorPointType;
  public static final SchemaTypeNode selectedChannelType = SldSchemaTypes.selectedChannelType;
  public static final SchemaTypeNode normalizeType = SldSchemaTypes.normalizeType;
  public static final SchemaTypeNode colorMapEntryType = SldSchemaTypes.colorMapEntryType;
  public static final SchemaTypeNode haloType = SldSchemaTypes.haloType;
  public static final SchemaTypeNode onlineResourceType = SldSchemaTypes.onlineResourceType;
  public static final SchemaTypeNode userLayerType = SldSchemaTypes.userLayerType;
  public static final SchemaTypeNode imageOutlineType = SldSchemaTypes.imageOutlineType;
  public static final SchemaTypeNode pointPlacementType = SldSchemaTypes.pointPlacementType;
  public static final SchemaTypeNode remoteOWSType = SldSchemaTypes.remoteOWSType;
  public static final SchemaTypeNode parameterValueType = SldSchemaTypes.parameterValueType;
  public static final SchemaTypeNode externalGraphicType = SldSchemaTypes.externalGraphicType;
  public static final SchemaTypeNode fontType = SldSchemaTypes.fontType;
  public static final SchemaTypeNode averageType = SldSchemaTypes.averageType;
  public static final SchemaTypeNode histogramType = SldSchemaTypes.histogramType;
  public static final SchemaTypeNode shadedReliefType = SldSchemaTypes.shadedReliefType;
  public static final SchemaTypeNode userStyleType = SldSchemaTypes.userStyleType;
  public static final SchemaTypeNode ruleType = SldSchemaTypes.ruleType;
  public static final SchemaTypeNode vendorOptionType = SldSchemaTypes.vendorOptionType;
  public static final SchemaTypeNode extentType = SldSchemaTypes.extentType;
  public static final SchemaTypeNode colorMapType = SldSchemaTypes.colorMapType;
  public static final SchemaTypeNode markType = SldSchemaTypes.markType;
  public static final SchemaTypeNode cssParameterType = SldSchemaTypes.cssParameterType;
  public static final SchemaTypeNode contrastEnhancementType = SldSchemaTypes.contrastEnhancementType;
  public static final SchemaTypeNode featureTypeConstraintType = SldSchemaTypes.featureTypeConstraintType;
  public static final SchemaTypeNode lineSymbolizerType = SldSchemaTypes.lineSymbolizerType;
  public static final SchemaTypeNode graphicFillType = SldSchemaTypes.graphicFillType;
  public static final SchemaTypeNode textSymbolizerType = SldSchemaTypes.textSymbolizerType;
  public static final SchemaTypeNode channelSelectionType = SldSchemaTypes.channelSelectionType;
  public static final SchemaTypeNode labelPlacementType = SldSchemaTypes.labelPlacementType;
  public static final SchemaTypeNode earliestOnTopType = SldSchemaTypes.earliestOnTopType;
  public static final SchemaTypeNode graphicType = SldSchemaTypes.graphicType;
  public static final SchemaTypeNode strokeType = SldSchemaTypes.strokeType;
  public static final SchemaTypeNode featureTypeStyleType = SldSchemaTypes.featureTypeStyleType;
  public static final SchemaTypeNode namedStyleType = SldSchemaTypes.namedStyleType;
  public static final SchemaTypeNode graphicStrokeType = SldSchemaTypes.graphicStrokeType;
  public static final SchemaTypeNode latestOnTopType = SldSchemaTypes.latestOnTopType;
  public static final SchemaTypeNode layerFeatureConstraintsType = SldSchemaTypes.layerFeatureConstraintsType;
  public static final SchemaTypeNode polygonSymbolizerType = SldSchemaTypes.polygonSymbolizerType;
  public static final SchemaTypeNode serviceType = SldSchemaTypes.serviceType;
  public static final SchemaTypeNode displacementType = SldSchemaTypes.displacementType;
  public static final SchemaTypeNode linePlacementType = SldSchemaTypes.linePlacementType;
  public static final SchemaTypeNode fillType = SldSchemaTypes.fillType;
  public static final SchemaTypeNode styledLayerDescriptorType = SldSchemaTypes.styledLayerDescriptorType;

  /**
   * Not instantiable; holds constants only.
   */
  private SldTypeConstants() {
  }
}
