package com.luciad.internal.ogc.constants;

import com.luciad.format.xml.bind.schema.TypeDeclaration;

import java.util.HashSet;

/**
 * Type definitions of the schema. They are filled in by
 * <code>SchemaTypesInitializer</code> when this class is loaded.
 *
 */
public class SchemaTypes {

  /**
   * This field is public and mutable. SchemaTypesInitializer creates it and the static block below
   * fills it, so it is null until this class is initialized. Because it is a HashSet, iterating
   * over it does not follow the declaration order of the fields.
   */
  public static HashSet<TypeDeclaration> typeSet;

  //The set of all schema types defined in this class.

  static TypeDeclaration symbolizerType;
  static TypeDeclaration pointSymbolizerType;
  static TypeDeclaration linePlacementType;
  static TypeDeclaration strokeType;
  static TypeDeclaration functionType;
  static TypeDeclaration changeCaseType;
  static TypeDeclaration modeType;
  static TypeDeclaration fillType;
  static TypeDeclaration polygonSymbolizerType;
  static TypeDeclaration searchDirectionType;
  static TypeDeclaration interpolateType;
  static TypeDeclaration shadedReliefType;
  static TypeDeclaration trimType;
  static TypeDeclaration graphicFillType;
  static TypeDeclaration fontType;
  static TypeDeclaration pointPlacementType;
  static TypeDeclaration normalizeType;
  static TypeDeclaration categorizeType;
  static TypeDeclaration interpolationPointType;
  static TypeDeclaration directionType;
  static TypeDeclaration methodType;
  static TypeDeclaration mapItemType;
  static TypeDeclaration recodeType;
  static TypeDeclaration colorReplacementType;
  static TypeDeclaration baseSymbolizerType;
  static TypeDeclaration displacementType;
  static TypeDeclaration elseFilterType;
  static TypeDeclaration descriptionType;
  static TypeDeclaration concatenateType;
  static TypeDeclaration parameterValueType;
  static TypeDeclaration haloType;
  static TypeDeclaration lineSymbolizerType;
  static TypeDeclaration svgParameterType;
  static TypeDeclaration channelSelectionType;
  static TypeDeclaration substringType;
  static TypeDeclaration legendGraphicType;
  static TypeDeclaration stringPositionType;
  static TypeDeclaration stringLengthType;
  static TypeDeclaration graphicStrokeType;
  static TypeDeclaration formatNumberType;
  static TypeDeclaration ruleType;
  static TypeDeclaration imageOutlineType;
  static TypeDeclaration vendorOptionType;
  static TypeDeclaration externalGraphicType;
  static TypeDeclaration featureTypeStyleType;
  static TypeDeclaration coverageStyleType;
  static TypeDeclaration labelPlacementType;
  static TypeDeclaration graphicType;
  static TypeDeclaration markType;
  static TypeDeclaration formatDateType;
  static TypeDeclaration geometryType;
  static TypeDeclaration thresholdsBelongToType;
  static TypeDeclaration inlineContentType;
  static TypeDeclaration textSymbolizerType;
  static TypeDeclaration contrastEnhancementType;
  static TypeDeclaration overlapBehaviorType;
  static TypeDeclaration rasterSymbolizerType;
  static TypeDeclaration versionType;
  static TypeDeclaration selectedChannelType;
  static TypeDeclaration colorMapType;
  static TypeDeclaration encodingType;
  static TypeDeclaration stripOffPositionType;
  static TypeDeclaration onlineResourceType;
  static TypeDeclaration anchorPointType;
  static TypeDeclaration histogramType;

  static {
    // This call must come before the add calls. initialize() creates typeSet, and without it the
    // first add would throw NullPointerException. The initializer assigns the fields below while
    // this class is still being initialized, which the JVM allows on the same thread.
    SchemaTypesInitializer.initialize();

    // Every type field declared above is added here, in declaration order. A new type field needs
    // both an assignment in SchemaTypesInitializer and a line here, or it is left out of typeSet.
    // A field that was never assigned would add null, which HashSet accepts without complaint.
    typeSet.add(symbolizerType);
    typeSet.add(pointSymbolizerType);
    typeSet.add(linePlacementType);
    typeSet.add(strokeType);
    typeSet.add(functionType);
    typeSet.add(changeCaseType);
    typeSet.add(modeType);
    typeSet.add(fillType);
    typeSet.add(polygonSymbolizerType);
    typeSet.add(searchDirectionType);
    typeSet.add(interpolateType);
    typeSet.add(shadedReliefType);
    typeSet.add(trimType);
    typeSet.add(graphicFillType);
    typeSet.add(fontType);
    typeSet.add(pointPlacementType);
    typeSet.add(normalizeType);
    typeSet.add(categorizeType);
    typeSet.add(interpolationPointType);
    typeSet.add(directionType);
    typeSet.add(methodType);
    typeSet.add(mapItemType);
    typeSet.add(recodeType);
    typeSet.add(colorReplacementType);
    typeSet.add(baseSymbolizerType);
    typeSet.add(displacementType);
    typeSet.add(elseFilterType);
    typeSet.add(descriptionType);
    typeSet.add(concatenateType);
    typeSet.add(parameterValueType);
    typeSet.add(haloType);
    typeSet.add(lineSymbolizerType);
    typeSet.add(svgParameterType);
    typeSet.add(channelSelectionType);
    typeSet.add(substringType);
    typeSet.add(legendGraphicType);
    typeSet.add(stringPositionType);
    typeSet.add(stringLengthType);
    typeSet.add(graphicStrokeType);
    typeSet.add(formatNumberType);
    typeSet.add(ruleType);
    typeSet.add(imageOutlineType);
    typeSet.add(vendorOptionType);
    typeSet.add(externalGraphicType);
    typeSet.add(featureTypeStyleType);
    typeSet.add(coverageStyleType);
    typeSet.add(labelPlacementType);
    typeSet.add(graphicType);
    typeSet.add(markType);
    typeSet.add(formatDateType);
    typeSet.add(geometryType);
    typeSet.add(thresholdsBelongToType);
    typeSet.add(inlineContentType);
    typeSet.add(textSymbolizerType);
    typeSet.add(contrastEnhancementType);
    typeSet.add(overlapBehaviorType);
    typeSet.add(rasterSymbolizerType);
    typeSet.add(versionType);
    typeSet.add(selectedChannelType);
    typeSet.add(colorMapType);
    typeSet.add(encodingType);
    typeSet.add(stripOffPositionType);
    typeSet.add(onlineResourceType);
    typeSet.add(anchorPointType);
    typeSet.add(histogramType);
  }

}
