/*
 * Holds the 53 SLD schema type objects as static fields plus a set of them all, filled in two
 * steps during class initialisation. The first static block has SldSchemaTypeInitializer create
 * and assign every object; the second adds each field's value to allSchemaTypes. Java runs static
 * blocks and field initialisers in text order, so the creating block comes first and the
 * set-filling block follows the declarations.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;

import java.util.HashSet;

public class SldSchemaTypes {

  static {
    // Runs before any field declaration below; those declarations have no initialisers, so the
    // values stored here survive. Adding an initialiser such as = null to one of them would run
    // afterwards and overwrite what this call stored.
    SldSchemaTypeInitializer.initialize();
  }

  /**
   * Public and mutable; after class initialisation it holds the 53 types added by the second
   * static block.
   */
  public static HashSet<TLcdXMLSchemaType> allSchemaTypes;

  static TLcdXMLSchemaType legendGraphicType;
  static TLcdXMLSchemaType geometryType;
  static TLcdXMLSchemaType overlapBehaviorType;
  static TLcdXMLSchemaType namedLayerType;
  /**
   * Passed by SldSchemaTypeInitializer as the second constructor argument of the five symbolizer
   * types.
   */
  static TLcdXMLSchemaType symbolizerType;
  static TLcdXMLSchemaType pointSymbolizerType;
  static TLcdXMLSchemaType rasterSymbolizerType;
  static TLcdXMLSchemaType randomType;
  static TLcdXMLSchemaType elseFilterType;
  static TLcdXMLSchemaType anchorPointType;
  static TLcdXMLSchemaType selectedChannelType;
  static TLcdXMLSchemaType normalizeType;
  static TLcdXMLSchemaType colorMapEntryType;
  static TLcdXMLSchemaType haloType;
  static TLcdXMLSchemaType onlineResourceType;
  static TLcdXMLSchemaType userLayerType;
  static TLcdXMLSchemaType imageOutlineType;
  static TLcdXMLSchemaType pointPlacementType;
  static TLcdXMLSchemaType remoteOWSType;
  /**
   * Passed as the second constructor argument of vendorOptionType and cssParameterType.
   */
  static TLcdXMLSchemaType parameterValueType;
  static TLcdXMLSchemaType externalGraphicType;
  static TLcdXMLSchemaType fontType;
  static TLcdXMLSchemaType averageType;
  static TLcdXMLSchemaType histogramType;
  static TLcdXMLSchemaType shadedReliefType;
  static TLcdXMLSchemaType userStyleType;
  static TLcdXMLSchemaType ruleType;
  static TLcdXMLSchemaType vendorOptionType;
  static TLcdXMLSchemaType extentType;
  static TLcdXMLSchemaType colorMapType;
  static TLcdXMLSchemaType markType;
  static TLcdXMLSchemaType cssParameterType;
  static TLcdXMLSchemaType contrastEnhancementType;
  static TLcdXMLSchemaType featureTypeConstraintType;
  static TLcdXMLSchemaType lineSymbolizerType;
  static TLcdXMLSchemaType graphicFillType;
  static TLcdXMLSchemaType textSymbolizerType;
  static TLcdXMLSchemaType channelSelectionType;
  static TLcdXMLSchemaType labelPlacementType;
  static TLcdXMLSchemaType earliestOnTopType;
  static TLcdXMLSchemaType graphicType;
  static TLcdXMLSchemaType strokeType;
  static TLcdXMLSchemaType featureTypeStyleType;
  static TLcdXMLSchemaType namedStyleType;
  static TLcdXMLSchemaType graphicStrokeType;
  static TLcdXMLSchemaType latestOnTopType;
  static TLcdXMLSchemaType layerFeatureConstraintsType;
  static TLcdXMLSchemaType polygonSymbolizerType;
  static TLcdXMLSchemaType serviceType;
  static TLcdXMLSchemaType displacementType;
  static TLcdXMLSchemaType linePlacementType;
  static TLcdXMLSchemaType fillType;
  /**
   * The schemaTypeNN names in SldTypeConstants count these fields from legendGraphicType as 01 to
   * this one as 53, so their order here is what those numbers refer to.
   */
  static TLcdXMLSchemaType styledLayerDescriptorType;

  static {
    // HashSet accepts null, so a field left unassigned by SldSchemaTypeInitializer would be added
    // here as null instead of failing.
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
    // Each add names one field; a type added to SldSchemaTypeInitializer also needs a line here to
    // appear in allSchemaTypes.
    allSchemaTypes.add( styledLayerDescriptorType );
  }
}
