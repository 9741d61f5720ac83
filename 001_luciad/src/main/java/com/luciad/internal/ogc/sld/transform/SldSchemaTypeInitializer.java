/*
 * Creates the 53 SLD schema type objects and stores each in its field of SldSchemaTypes, along
 * with a new empty set for allSchemaTypes. SldSchemaTypes calls initialize() from its first static
 * block and fills the set itself in a later block, so this class only creates and assigns. Most
 * types are identified by the qualified name of one SLD element or value from SldNames, five by a
 * global type name. Seven types take another type as their second constructor argument, which
 * makes the order of the assignments matter.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;

import java.util.HashSet;

import javax.xml.namespace.QName;

class SldSchemaTypeInitializer {

  /**
   * A second call would replace allSchemaTypes with a new empty set and every field with a new
   * object; classes that already copied the fields, such as SldTypeConstants, would keep the
   * earlier objects and no longer hold the same instances as SldSchemaTypes.
   */
  static void initialize() {
    // SldSchemaTypes declares this field without an initializer, so this assignment is what gives
    // the set a value before the later static block of SldSchemaTypes adds to it.
    SldSchemaTypes.allSchemaTypes = new HashSet<TLcdXMLSchemaType>();

    // The element pattern used by most lines: the QName array holds the single name in
    // SldNames.legendGraphicElement, the other two identifier arguments are null, and so is the
    // constructor's second argument.
    SldSchemaTypes.legendGraphicType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.legendGraphicElement}, null ), null );
    SldSchemaTypes.geometryType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.geometryElement}, null ), null );
    SldSchemaTypes.overlapBehaviorType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.overlapBehaviorElement}, null ), null );
    SldSchemaTypes.namedLayerType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.namedLayerElement}, null ), null );
    // Built from a global type name with newGlobalTypeInstance; it has to be assigned before the
    // five symbolizer types that pass it below, since they read this field and would otherwise get
    // null.
    SldSchemaTypes.symbolizerType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance( SldNames.symbolizerTypeElement ), null );
    // Point, raster, line, text and polygon symbolizer types take symbolizerType as their second
    // argument.
    SldSchemaTypes.pointSymbolizerType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.pointSymbolizerElement}, null ), SldSchemaTypes.symbolizerType );
    SldSchemaTypes.rasterSymbolizerType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.rasterSymbolizerElement}, null ), SldSchemaTypes.symbolizerType );
    // randomType, averageType, earliestOnTopType and latestOnTopType are keyed on SldNames value
    // names rather than element names, but are otherwise built like the element types.
    SldSchemaTypes.randomType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.randomValue}, null ), null );
    SldSchemaTypes.elseFilterType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.elseFilterElement}, null ), null );
    SldSchemaTypes.anchorPointType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.anchorPointElement}, null ), null );
    // selectedChannelType and normalizeType use global type names, like symbolizerType,
    // parameterValueType and vendorOptionType; these five are the only types not identified by an
    // element or value name.
    SldSchemaTypes.selectedChannelType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance( SldNames.selectedChannelTypeElement ), null );
    SldSchemaTypes.normalizeType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance( SldNames.normalizeTypeElement ), null );
    SldSchemaTypes.colorMapEntryType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.colorMapEntryElement}, null ), null );
    SldSchemaTypes.haloType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.haloElement}, null ), null );

    // Same element pattern as above: one name, null identifier arguments, no second type.
    SldSchemaTypes.onlineResourceType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.onlineResourceElement}, null ), null );
    SldSchemaTypes.userLayerType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.userLayerElement}, null ), null );
    SldSchemaTypes.imageOutlineType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.imageOutlineElement}, null ), null );
    SldSchemaTypes.pointPlacementType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.pointPlacementElement}, null ), null );
    SldSchemaTypes.remoteOWSType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.remoteOWSElement}, null ), null );
    // Must stay above vendorOptionType and cssParameterType, which pass this field as their second
    // argument.
    SldSchemaTypes.parameterValueType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance( SldNames.parameterValueTypeElement ), null );
    SldSchemaTypes.externalGraphicType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.externalGraphicElement}, null ), null );
    SldSchemaTypes.fontType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.fontElement}, null ), null );
    SldSchemaTypes.averageType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.averageValue}, null ), null );
    SldSchemaTypes.histogramType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.histogramElement}, null ), null );
    SldSchemaTypes.shadedReliefType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.shadedReliefElement}, null ), null );

    // userStyleType and ruleType follow the element pattern, as does every other line in this
    // group except vendorOptionType and the two symbolizer types.
    SldSchemaTypes.userStyleType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.userStyleElement}, null ), null );
    SldSchemaTypes.ruleType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.ruleElement}, null ), null );
    // Combines both exceptions: a global type name and a non-null second argument,
    // parameterValueType.
    SldSchemaTypes.vendorOptionType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance( SldNames.vendorOptionTypeElement ), SldSchemaTypes.parameterValueType );
    SldSchemaTypes.extentType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.extentElement}, null ), null );
    SldSchemaTypes.colorMapType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.colorMapElement}, null ), null );
    SldSchemaTypes.markType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.markElement}, null ), null );
    // Identified by element name, yet takes parameterValueType as its second argument, the only
    // element type besides the symbolizers that does.
    SldSchemaTypes.cssParameterType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.cssParameterElement}, null ), SldSchemaTypes.parameterValueType );
    SldSchemaTypes.contrastEnhancementType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.contrastEnhancementElement}, null ), null );
    SldSchemaTypes.featureTypeConstraintType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.featureTypeConstraintElement}, null ), null );
    // Reads symbolizerType from further up; moving this line above that assignment would pass
    // null.
    SldSchemaTypes.lineSymbolizerType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.lineSymbolizerElement}, null ), SldSchemaTypes.symbolizerType );
    SldSchemaTypes.graphicFillType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.graphicFillElement}, null ), null );
    // Also reads symbolizerType; the textSymbolizerType object made here is what SldTypeConstants
    // later publishes under several names.
    SldSchemaTypes.textSymbolizerType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.textSymbolizerElement}, null ), SldSchemaTypes.symbolizerType );
    SldSchemaTypes.channelSelectionType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.channelSelectionElement}, null ), null );
    SldSchemaTypes.labelPlacementType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.labelPlacementElement}, null ), null );
    SldSchemaTypes.earliestOnTopType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.earliestOnTopValue}, null ), null );
    SldSchemaTypes.graphicType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.graphicElement}, null ), null );

    // From here to the end every line follows the element pattern except polygonSymbolizerType.
    SldSchemaTypes.strokeType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.strokeElement}, null ), null );
    SldSchemaTypes.featureTypeStyleType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.featureTypeStyleElement}, null ), null );
    SldSchemaTypes.namedStyleType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.namedStyleElement}, null ), null );
    SldSchemaTypes.graphicStrokeType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.graphicStrokeElement}, null ), null );
    SldSchemaTypes.latestOnTopType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.latestOnTopValue}, null ), null );
    SldSchemaTypes.layerFeatureConstraintsType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.layerFeatureConstraintsElement}, null ), null );
    // Last of the five types built on symbolizerType.
    SldSchemaTypes.polygonSymbolizerType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.polygonSymbolizerElement}, null ), SldSchemaTypes.symbolizerType );
    SldSchemaTypes.serviceType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.serviceElement}, null ), null );
    SldSchemaTypes.displacementType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.displacementElement}, null ), null );
    SldSchemaTypes.linePlacementType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.linePlacementElement}, null ), null );
    SldSchemaTypes.fillType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.fillElement}, null ), null );
    // The 53rd assignment; every type field of SldSchemaTypes now holds a new object, while
    // allSchemaTypes is still empty.
    SldSchemaTypes.styledLayerDescriptorType = new TLcdXMLSchemaType( TLcdXMLSchemaTypeIdentifier.newInstance( null, new QName[]{SldNames.styledLayerDescriptorElement}, null ), null );
  }
}
