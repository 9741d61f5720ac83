/*
 * Holds the SLD element declarations as package-visible static fields. The static block fills them
 * by calling SchemaTypeInitializer.initialize() during class initialization. Once that
 * initialization completes, another class reading a field gets the assigned declaration rather
 * than null.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.schema.ElementDeclaration;

/**
 * Element bindings of the schema, set up by SchemaTypeInitializer.
 */
class SchemaTypes {
  static {
    // The static block stands before the field declarations. This works because none of the fields
    // has an initializer. Static initializers run in textual order, so writing, for example, =
    // null on a field below would reset it after initialize() had set it.
    SchemaTypeInitializer.initialize();
  }

  /**
   * Not final because SchemaTypeInitializer assigns the fields from outside this class; they hold
   * null only while initialization is in progress.
   */
  static ElementDeclaration normalizeBinding;
  static ElementDeclaration latestOnTopBinding;
  static ElementDeclaration graphicBinding;
  static ElementDeclaration legendGraphicBinding;
  static ElementDeclaration contrastEnhancementBinding;
  static ElementDeclaration elseFilterBinding;
  static ElementDeclaration externalGraphicBinding;
  static ElementDeclaration featureTypeStyleBinding;
  static ElementDeclaration brightnessOnlyBinding;
  static ElementDeclaration minScaleDenominatorBinding;
  /**
   * Must be assigned before the symbolizer declarations that reference it; SchemaTypeInitializer
   * keeps that order.
   */
  static ElementDeclaration symbolizerBinding;
  static ElementDeclaration pointSymbolizerBinding;
  static ElementDeclaration earliestOnTopBinding;
  static ElementDeclaration sizeBinding;
  static ElementDeclaration fillBinding;
  static ElementDeclaration gammaValueBinding;
  static ElementDeclaration randomBinding;
  static ElementDeclaration blueChannelBinding;
  static ElementDeclaration colorMapBinding;
  static ElementDeclaration onlineResourceBinding;
  static ElementDeclaration anchorPointBinding;
  static ElementDeclaration displacementXBinding;
  static ElementDeclaration featureTypeNameBinding;
  static ElementDeclaration userLayerBinding;
  static ElementDeclaration cssParameterBinding;
  static ElementDeclaration vendorOptionBinding;
  static ElementDeclaration fontBinding;
  static ElementDeclaration titleBinding;
  static ElementDeclaration linePlacementBinding;
  static ElementDeclaration colorMapEntryBinding;
  static ElementDeclaration anchorPointXBinding;
  static ElementDeclaration strokeBinding;
  static ElementDeclaration displacementBinding;
  static ElementDeclaration rotationBinding;
  static ElementDeclaration averageBinding;
  static ElementDeclaration greenChannelBinding;
  static ElementDeclaration grayChannelBinding;
  static ElementDeclaration graphicStrokeBinding;
  static ElementDeclaration labelBinding;
  static ElementDeclaration namedStyleBinding;
  static ElementDeclaration maxScaleDenominatorBinding;
  static ElementDeclaration graphicFillBinding;
  static ElementDeclaration reliefFactorBinding;
  static ElementDeclaration opacityParameterBinding;
  static ElementDeclaration extentBinding;
  static ElementDeclaration serviceBinding;
  static ElementDeclaration perpendicularOffsetBinding;
  static ElementDeclaration redChannelBinding;
  static ElementDeclaration labelPlacementBinding;
  static ElementDeclaration histogramBinding;
  static ElementDeclaration styledLayerDescriptorBinding;
  static ElementDeclaration markBinding;
  static ElementDeclaration layerFeatureConstraintsBinding;
  static ElementDeclaration displacementYBinding;
  static ElementDeclaration overlapBehaviorBinding;
  static ElementDeclaration rasterSymbolizerBinding;
  static ElementDeclaration namedLayerBinding;
  static ElementDeclaration ruleBinding;
  static ElementDeclaration wellKnownNameBinding;
  static ElementDeclaration valueBinding;
  static ElementDeclaration semanticTypeIdentifierBinding;
  static ElementDeclaration lineSymbolizerBinding;
  static ElementDeclaration geometryBinding;
  static ElementDeclaration textSymbolizerBinding;
  static ElementDeclaration pointPlacementBinding;
  static ElementDeclaration userStyleBinding;
  static ElementDeclaration opacityBinding;
  static ElementDeclaration haloBinding;
  static ElementDeclaration radiusBinding;
  static ElementDeclaration anchorPointYBinding;
  static ElementDeclaration featureTypeConstraintBinding;
  static ElementDeclaration abstractBinding;
  static ElementDeclaration channelSelectionBinding;
  static ElementDeclaration isDefaultBinding;
  static ElementDeclaration sourceChannelNameBinding;
  static ElementDeclaration nameBinding;
  static ElementDeclaration imageOutlineBinding;
  static ElementDeclaration remoteOWSBinding;
  static ElementDeclaration polygonSymbolizerBinding;
  /**
   * A new field added here needs a matching assignment in SchemaTypeInitializer.initialize(), or
   * it stays null.
   */
  static ElementDeclaration shadedReliefBinding;
}
