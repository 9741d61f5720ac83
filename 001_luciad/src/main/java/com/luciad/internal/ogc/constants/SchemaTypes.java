/*
 * Holds one TLcdXMLSchemaType per named or anonymous type of the SeQNames schema, plus typeSet, a
 * set that gathers them. On first use of the class, the static block runs SchemaTypesInitializer,
 * which creates typeSet and assigns every type field. The block then adds each type field to
 * typeSet in declaration order. Code outside the package can reach only typeSet, since the
 * individual type fields are package-private.
 */
package com.luciad.internal.ogc.constants;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;

import java.util.HashSet;

/**
 * Type definitions of the schema. They are filled in by
 * <code>SchemaTypesInitializer</code> when this class is loaded.
 *
 */
public class SchemaTypes {

  /**
   * Created by SchemaTypesInitializer, not here; it is null until initialize has run and is then
   * filled by the static block below. It is public, mutable and shared, so anything a caller adds
   * or removes changes it for every other user.
   */
  public static HashSet<TLcdXMLSchemaType> typeSet;

  //The set of all schema types defined in this class.

  static TLcdXMLSchemaType symbolizerType;
  /**
   * Like the other type fields, it is assigned by SchemaTypesInitializer; the initializer must
   * create symbolizerType before this one, because this type passes it.
   */
  static TLcdXMLSchemaType pointSymbolizerType;
  static TLcdXMLSchemaType linePlacementType;
  static TLcdXMLSchemaType strokeType;
  static TLcdXMLSchemaType functionType;
  static TLcdXMLSchemaType changeCaseType;
  static TLcdXMLSchemaType modeType;
  static TLcdXMLSchemaType fillType;
  static TLcdXMLSchemaType polygonSymbolizerType;
  static TLcdXMLSchemaType searchDirectionType;
  static TLcdXMLSchemaType interpolateType;
  static TLcdXMLSchemaType shadedReliefType;
  static TLcdXMLSchemaType trimType;
  static TLcdXMLSchemaType graphicFillType;
  static TLcdXMLSchemaType fontType;
  static TLcdXMLSchemaType pointPlacementType;
  static TLcdXMLSchemaType normalizeType;
  static TLcdXMLSchemaType categorizeType;
  static TLcdXMLSchemaType interpolationPointType;
  static TLcdXMLSchemaType directionType;
  static TLcdXMLSchemaType methodType;
  static TLcdXMLSchemaType mapItemType;
  static TLcdXMLSchemaType recodeType;
  static TLcdXMLSchemaType colorReplacementType;
  static TLcdXMLSchemaType baseSymbolizerType;
  static TLcdXMLSchemaType displacementType;
  static TLcdXMLSchemaType elseFilterType;
  static TLcdXMLSchemaType descriptionType;
  static TLcdXMLSchemaType concatenateType;
  static TLcdXMLSchemaType parameterValueType;
  static TLcdXMLSchemaType haloType;
  static TLcdXMLSchemaType lineSymbolizerType;
  static TLcdXMLSchemaType svgParameterType;
  static TLcdXMLSchemaType channelSelectionType;
  static TLcdXMLSchemaType substringType;
  static TLcdXMLSchemaType legendGraphicType;
  static TLcdXMLSchemaType stringPositionType;
  static TLcdXMLSchemaType stringLengthType;
  static TLcdXMLSchemaType graphicStrokeType;
  static TLcdXMLSchemaType formatNumberType;
  static TLcdXMLSchemaType ruleType;
  static TLcdXMLSchemaType imageOutlineType;
  /**
   * Linked to parameterValueType by the initializer, as svgParameterType is.
   */
  static TLcdXMLSchemaType vendorOptionType;
  static TLcdXMLSchemaType externalGraphicType;
  static TLcdXMLSchemaType featureTypeStyleType;
  static TLcdXMLSchemaType coverageStyleType;
  static TLcdXMLSchemaType labelPlacementType;
  static TLcdXMLSchemaType graphicType;
  static TLcdXMLSchemaType markType;
  static TLcdXMLSchemaType formatDateType;
  static TLcdXMLSchemaType geometryType;
  static TLcdXMLSchemaType thresholdsBelongToType;
  static TLcdXMLSchemaType inlineContentType;
  static TLcdXMLSchemaType textSymbolizerType;
  static TLcdXMLSchemaType contrastEnhancementType;
  /**
   * One of two type fields that is not a global named type: its identifier names an anonymous type
   * by the path of the overlap behavior element.
   */
  static TLcdXMLSchemaType overlapBehaviorType;
  static TLcdXMLSchemaType rasterSymbolizerType;
  static TLcdXMLSchemaType versionType;
  static TLcdXMLSchemaType selectedChannelType;
  static TLcdXMLSchemaType colorMapType;
  /**
   * The other non-global type, identified by the inline content type name and the encoding
   * attribute name.
   */
  static TLcdXMLSchemaType encodingType;
  static TLcdXMLSchemaType stripOffPositionType;
  static TLcdXMLSchemaType onlineResourceType;
  static TLcdXMLSchemaType anchorPointType;
  static TLcdXMLSchemaType histogramType;

  static {
    // Must run before the adds below because it creates typeSet; calling add first would throw a
    // NullPointerException on the null field.
    SchemaTypesInitializer.initialize();

    // Adds every type field declared above, in the same order; a newly added type field must also
    // be added here, or typeSet will not contain it. Because typeSet is a HashSet, its iteration
    // order does not follow this order.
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
