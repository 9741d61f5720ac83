/*
 * Holds one ElementDeclaration per element of the SeQNames schema as static fields for code in
 * this package to read. The fields start out null and get their values only through the static
 * block, which hands the work to SchemaElementsInitializer. That initializer writes straight into
 * these fields while this class is still being initialized, which Java allows for the thread
 * running the initialization. The first read of any field therefore builds the whole set of
 * declarations.
 */
package com.luciad.internal.ogc.constants;

import com.luciad.format.xml.bind.schema.ElementDeclaration;

/**
 * Constant definitions for the schema elements. They are filled in by
 * <code>SchemaElementsInitializer</code> when this class is loaded.
 */
class SchemaElements {

  /**
   * Built first by the initializer because many other declarations, such as trim and change case,
   * pass it as their third constructor argument; assigning them earlier would hand them null.
   */
  static ElementDeclaration functionElement;
  static ElementDeclaration trimElement;
  static ElementDeclaration dataElement;
  static ElementDeclaration gapElement;
  static ElementDeclaration positionElement;
  static ElementDeclaration baseSymbolizerElement;
  /**
   * Unlike most fields here, this is declared by a local path inside the description type rather
   * than as a global element; titleElement is built the same way.
   */
  static ElementDeclaration abstractElement;
  static ElementDeclaration featureTypeStyleElement;
  static ElementDeclaration colorReplacementElement;
  static ElementDeclaration formatElement;
  static ElementDeclaration anchorPointYElement;
  static ElementDeclaration semanticTypeIdentifierElement;
  static ElementDeclaration numericValueElement;
  /**
   * Passed as the third argument of the text, polygon, line, point and raster symbolizer
   * declarations, so the initializer creates it before all of them.
   */
  static ElementDeclaration symbolizerElement;
  static ElementDeclaration textSymbolizerElement;
  static ElementDeclaration lookupStringElement;
  static ElementDeclaration gammaValueElement;
  static ElementDeclaration featureTypeNameElement;
  static ElementDeclaration fillElement;
  static ElementDeclaration changeCaseElement;
  static ElementDeclaration coverageStyleElement;
  static ElementDeclaration isRepeatedElement;
  static ElementDeclaration coverageNameElement;
  static ElementDeclaration substringElement;
  static ElementDeclaration generalizeLineElement;
  static ElementDeclaration colorMapElement;
  static ElementDeclaration normalizeElement;
  static ElementDeclaration brightnessOnlyElement;
  static ElementDeclaration stringPositionElement;
  static ElementDeclaration legendGraphicElement;
  static ElementDeclaration graphicStrokeElement;
  static ElementDeclaration patternElement;
  static ElementDeclaration graphicElement;
  static ElementDeclaration svgParameterElement;
  static ElementDeclaration elseFilterElement;
  static ElementDeclaration ruleElement;
  static ElementDeclaration overlapBehaviorElement;
  static ElementDeclaration formatNumberElement;
  static ElementDeclaration displacementElement;
  static ElementDeclaration wellKnownNameElement;
  static ElementDeclaration anchorPointElement;
  static ElementDeclaration lengthElement;
  static ElementDeclaration anchorPointXElement;
  static ElementDeclaration shadedReliefElement;
  static ElementDeclaration channelSelectionElement;
  static ElementDeclaration fontElement;
  static ElementDeclaration redChannelElement;
  static ElementDeclaration valueElement;
  static ElementDeclaration isAlignedElement;
  static ElementDeclaration greenChannelElement;
  static ElementDeclaration sizeElement;
  static ElementDeclaration markIndexElement;
  static ElementDeclaration strokeElement;
  static ElementDeclaration graphicFillElement;
  static ElementDeclaration markElement;
  static ElementDeclaration displacementXElement;
  static ElementDeclaration blueChannelElement;
  static ElementDeclaration interpolateElement;
  static ElementDeclaration opacityElement;
  static ElementDeclaration polygonSymbolizerElement;
  static ElementDeclaration displacementYElement;
  static ElementDeclaration initialGapElement;
  static ElementDeclaration labelElement;
  static ElementDeclaration reliefFactorElement;
  static ElementDeclaration grayChannelElement;
  static ElementDeclaration categorizeElement;
  static ElementDeclaration interpolationPointElement;
  static ElementDeclaration minScaleDenominatorElement;
  static ElementDeclaration sourceChannelNameElement;
  static ElementDeclaration radiusElement;
  static ElementDeclaration lookupValueElement;
  static ElementDeclaration linePlacementElement;
  static ElementDeclaration descriptionElement;
  static ElementDeclaration stringValueElement;
  static ElementDeclaration lineSymbolizerElement;
  static ElementDeclaration pointPlacementElement;
  static ElementDeclaration rotationElement;
  static ElementDeclaration geometryElement;
  static ElementDeclaration histogramElement;
  static ElementDeclaration inlineContentElement;
  static ElementDeclaration negativePatternElement;
  static ElementDeclaration haloElement;
  static ElementDeclaration pointSymbolizerElement;
  /**
   * Linked to FilterElements.EXPRESSION rather than to functionElement, as functionElement and
   * propertyNameElement are.
   */
  static ElementDeclaration literalElement;
  static ElementDeclaration dateValueElement;
  static ElementDeclaration recodeElement;
  static ElementDeclaration imageOutlineElement;
  static ElementDeclaration titleElement;
  static ElementDeclaration propertyNameElement;
  static ElementDeclaration thresholdElement;
  static ElementDeclaration maxScaleDenominatorElement;
  static ElementDeclaration perpendicularOffsetElement;
  static ElementDeclaration externalGraphicElement;
  static ElementDeclaration onlineResourceElement;
  static ElementDeclaration concatenateElement;
  static ElementDeclaration stringLengthElement;
  static ElementDeclaration rasterSymbolizerElement;
  static ElementDeclaration formatDateElement;
  static ElementDeclaration contrastEnhancementElement;
  static ElementDeclaration mapItemElement;
  /**
   * Uses the same ParameterSets.PARAMETER_VALUE_TYPE that many other declarations share, such as
   * size, opacity and rotation.
   */
  static ElementDeclaration parameterValueElement;

  static {
    // The fields above carry no initializers, so nothing resets them after this call; a field
    // declared below this block with its own initializer would overwrite the assigned value,
    // because static initializers run in source order.
    SchemaElementsInitializer.initialize();
  }

}
