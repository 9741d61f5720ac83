package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.schema.SchemaTypeNode;

import java.util.HashSet;

/**
 * Holder of the SLD schema type nodes. Static blocks and field initializers run in textual order:
 * the first block assigns every field, and the last block adds them to allSchemaTypes. Swapping
 * the two blocks would throw a NullPointerException, because the set would not exist yet.
 */
public class SldSchemaTypes {

  static {
    // This block precedes the field declarations, which therefore must stay without initializers.
    // Adding even "= null" to one would reset the value assigned here.
    SldSchemaTypeInitializer.initialize();
  }

  /**
   * Public and mutable; SldTypeConstants exposes this same instance.
   */
  public static HashSet<SchemaTypeNode> allSchemaTypes;

  /**
   * Package-private; code outside the package reads these through SldTypeConstants.
   */
  static SchemaTypeNode legendGraphicType;
  static SchemaTypeNode geometryType;
  static SchemaTypeNode overlapBehaviorType;
  static SchemaTypeNode namedLayerType;
  static SchemaTypeNode symbolizerType;
  static SchemaTypeNode pointSymbolizerType;
  static SchemaTypeNode rasterSymbolizerType;
  static SchemaTypeNode randomType;
  static SchemaTypeNode elseFilterType;
  static SchemaTypeNode anchorPointType;
  static SchemaTypeNode selectedChannelType;
  static SchemaTypeNode normalizeType;
  static SchemaTypeNode colorMapEntryType;
  static SchemaTypeNode haloType;
  static SchemaTypeNode onlineResourceType;
  static SchemaTypeNode userLayerType;
  static SchemaTypeNode imageOutlineType;
  static SchemaTypeNode pointPlacementType;
  static SchemaTypeNode remoteOWSType;
  static SchemaTypeNode parameterValueType;
  static SchemaTypeNode externalGraphicType;
  static SchemaTypeNode fontType;
  static SchemaTypeNode averageType;
  static SchemaTypeNode histogramType;
  static SchemaTypeNode shadedReliefType;
  static SchemaTypeNode userStyleType;
  static SchemaTypeNode ruleType;
  static SchemaTypeNode vendorOptionType;
  static SchemaTypeNode extentType;
  static SchemaTypeNode colorMapType;
  static SchemaTypeNode markType;
  static SchemaTypeNode cssParameterType;
  static SchemaTypeNode contrastEnhancementType;
  static SchemaTypeNode featureTypeConstraintType;
  static SchemaTypeNode lineSymbolizerType;
  static SchemaTypeNode graphicFillType;
  static SchemaTypeNode textSymbolizerType;
  static SchemaTypeNode channelSelectionType;
  static SchemaTypeNode labelPlacementType;
  static SchemaTypeNode earliestOnTopType;
  static SchemaTypeNode graphicType;
  static SchemaTypeNode strokeType;
  static SchemaTypeNode featureTypeStyleType;
  static SchemaTypeNode namedStyleType;
  static SchemaTypeNode graphicStrokeType;
  static SchemaTypeNode latestOnTopType;
  static SchemaTypeNode layerFeatureConstraintsType;
  static SchemaTypeNode polygonSymbolizerType;
  static SchemaTypeNode serviceType;
  static SchemaTypeNode displacementType;
  static SchemaTypeNode linePlacementType;
  static SchemaTypeNode fillType;
  static SchemaTypeNode styledLayerDescriptorType;

  static {
    // Every node assigned in SldSchemaTypeInitializer must also be added here, or allSchemaTypes
    // lacks it. HashSet drops any entry that equals one already present.
    allSchemaTypes.add( legendGraphicType );
    allSchemaTypes.add( geometryType );
    allSchemaTypes.add( overlapBehaviorType );
    allSchemaTypes.add( namedLayerType );
    allSchemaTypes.add( symbolizerType );
    allSchemaTypes.add( pointSymbolizerType );
    allSchemaTypes.add( rasterSymbolizerType );
    allSchemaTypes.add( randomType );
    allSchemaTypes.add( elseFilterType );
    allSchemaTypes.add( anchorPointType );
    allSchemaTypes.add( selectedChannelType );
    allSchemaTypes.add( normalizeType );
    allSchemaTypes.add( colorMapEntryType );
    allSchemaTypes.add( haloType );
    allSchemaTypes.add( onlineResourceType );
    allSchemaTypes.add( userLayerType );
    allSchemaTypes.add( imageOutlineType );
    allSchemaTypes.add( pointPlacementType );
    allSchemaTypes.add( remoteOWSType );
    allSchemaTypes.add( parameterValueType );
    allSchemaTypes.add( externalGraphicType );
    allSchemaTypes.add( fontType );
    allSchemaTypes.add( averageType );
    allSchemaTypes.add( histogramType );
    allSchemaTypes.add( shadedReliefType );
    allSchemaTypes.add( userStyleType );
    allSchemaTypes.add( ruleType );
    allSchemaTypes.add( vendorOptionType );
    allSchemaTypes.add( extentType );
    allSchemaTypes.add( colorMapType );
    allSchemaTypes.add( markType );
    allSchemaTypes.add( cssParameterType );
    allSchemaTypes.add( contrastEnhancementType );
    allSchemaTypes.add( featureTypeConstraintType );
    allSchemaTypes.add( lineSymbolizerType );
    allSchemaTypes.add( graphicFillType );
    allSchemaTypes.add( textSymbolizerType );
    allSchemaTypes.add( channelSelectionType );
    allSchemaTypes.add( labelPlacementType );
    allSchemaTypes.add( earliestOnTopType );
    allSchemaTypes.add( graphicType );
    allSchemaTypes.add( strokeType );
    allSchemaTypes.add( featureTypeStyleType );
    allSchemaTypes.add( namedStyleType );
    allSchemaTypes.add( graphicStrokeType );
    allSchemaTypes.add( latestOnTopType );
    allSchemaTypes.add( layerFeatureConstraintsType );
    allSchemaTypes.add( polygonSymbolizerType );
    allSchemaTypes.add( serviceType );
    allSchemaTypes.add( displacementType );
    allSchemaTypes.add( linePlacementType );
    allSchemaTypes.add( fillType );
    allSchemaTypes.add( styledLayerDescriptorType );
  }
}
