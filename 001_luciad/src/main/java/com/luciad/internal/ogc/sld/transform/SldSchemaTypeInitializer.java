package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.schema.SchemaTypeNode;
import com.luciad.format.xml.bind.schema.SchemaTypeReference;

import java.util.HashSet;

import javax.xml.namespace.QName;

/**
 * Fills SldSchemaTypes from inside that class's static block. Within the same thread the JVM lets
 * this code read and write those fields before SldSchemaTypes has finished initializing.
 */
class SldSchemaTypeInitializer {

  /**
   * Each call replaces the set and every node with new instances. Values already copied into
   * SldTypeConstants keep the old ones.
   */
  static void initialize() {
    // Created before any node so that the later block in SldSchemaTypes has a set to add to.
    SldSchemaTypes.allSchemaTypes = new HashSet<SchemaTypeNode>();

    // The second constructor argument is either null or another node from this class. Such a node
    // must be assigned earlier in this method, or null is passed in its place.
    SldSchemaTypes.legendGraphicType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.legendGraphicElement}, null ), null );
    SldSchemaTypes.geometryType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.geometryElement}, null ), null );
    SldSchemaTypes.overlapBehaviorType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.overlapBehaviorElement}, null ), null );
    SldSchemaTypes.namedLayerType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.namedLayerElement}, null ), null );
    // A named type reference rather than an element path. The point, raster, line, text and
    // polygon symbolizer nodes pass this as their second argument, so it must stay above them.
    SldSchemaTypes.symbolizerType = new SchemaTypeNode( SchemaTypeReference.named( SldNames.symbolizerTypeElement ), null );
    SldSchemaTypes.pointSymbolizerType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.pointSymbolizerElement}, null ), SldSchemaTypes.symbolizerType );
    SldSchemaTypes.rasterSymbolizerType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.rasterSymbolizerElement}, null ), SldSchemaTypes.symbolizerType );
    SldSchemaTypes.randomType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.randomValue}, null ), null );
    SldSchemaTypes.elseFilterType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.elseFilterElement}, null ), null );
    SldSchemaTypes.anchorPointType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.anchorPointElement}, null ), null );
    // Named type references, like the symbolizer, parameter value and vendor option types. The
    // rest are built from a single element QName.
    SldSchemaTypes.selectedChannelType = new SchemaTypeNode( SchemaTypeReference.named( SldNames.selectedChannelTypeElement ), null );
    SldSchemaTypes.normalizeType = new SchemaTypeNode( SchemaTypeReference.named( SldNames.normalizeTypeElement ), null );
    SldSchemaTypes.colorMapEntryType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.colorMapEntryElement}, null ), null );
    SldSchemaTypes.haloType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.haloElement}, null ), null );

    SldSchemaTypes.onlineResourceType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.onlineResourceElement}, null ), null );
    SldSchemaTypes.userLayerType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.userLayerElement}, null ), null );
    SldSchemaTypes.imageOutlineType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.imageOutlineElement}, null ), null );
    SldSchemaTypes.pointPlacementType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.pointPlacementElement}, null ), null );
    SldSchemaTypes.remoteOWSType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.remoteOWSElement}, null ), null );
    // Must stay above vendorOptionType and cssParameterType, which pass this node as their second
    // argument.
    SldSchemaTypes.parameterValueType = new SchemaTypeNode( SchemaTypeReference.named( SldNames.parameterValueTypeElement ), null );
    SldSchemaTypes.externalGraphicType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.externalGraphicElement}, null ), null );
    SldSchemaTypes.fontType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.fontElement}, null ), null );
    SldSchemaTypes.averageType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.averageValue}, null ), null );
    SldSchemaTypes.histogramType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.histogramElement}, null ), null );
    SldSchemaTypes.shadedReliefType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.shadedReliefElement}, null ), null );

    SldSchemaTypes.userStyleType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.userStyleElement}, null ), null );
    SldSchemaTypes.ruleType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.ruleElement}, null ), null );
    SldSchemaTypes.vendorOptionType = new SchemaTypeNode( SchemaTypeReference.named( SldNames.vendorOptionTypeElement ), SldSchemaTypes.parameterValueType );
    SldSchemaTypes.extentType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.extentElement}, null ), null );
    SldSchemaTypes.colorMapType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.colorMapElement}, null ), null );
    SldSchemaTypes.markType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.markElement}, null ), null );
    SldSchemaTypes.cssParameterType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.cssParameterElement}, null ), SldSchemaTypes.parameterValueType );
    SldSchemaTypes.contrastEnhancementType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.contrastEnhancementElement}, null ), null );
    SldSchemaTypes.featureTypeConstraintType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.featureTypeConstraintElement}, null ), null );
    SldSchemaTypes.lineSymbolizerType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.lineSymbolizerElement}, null ), SldSchemaTypes.symbolizerType );
    SldSchemaTypes.graphicFillType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.graphicFillElement}, null ), null );
    SldSchemaTypes.textSymbolizerType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.textSymbolizerElement}, null ), SldSchemaTypes.symbolizerType );
    SldSchemaTypes.channelSelectionType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.channelSelectionElement}, null ), null );
    SldSchemaTypes.labelPlacementType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.labelPlacementElement}, null ), null );
    SldSchemaTypes.earliestOnTopType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.earliestOnTopValue}, null ), null );
    SldSchemaTypes.graphicType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.graphicElement}, null ), null );

    SldSchemaTypes.strokeType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.strokeElement}, null ), null );
    SldSchemaTypes.featureTypeStyleType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.featureTypeStyleElement}, null ), null );
    SldSchemaTypes.namedStyleType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.namedStyleElement}, null ), null );
    SldSchemaTypes.graphicStrokeType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.graphicStrokeElement}, null ), null );
    SldSchemaTypes.latestOnTopType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.latestOnTopValue}, null ), null );
    SldSchemaTypes.layerFeatureConstraintsType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.layerFeatureConstraintsElement}, null ), null );
    SldSchemaTypes.polygonSymbolizerType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.polygonSymbolizerElement}, null ), SldSchemaTypes.symbolizerType );
    SldSchemaTypes.serviceType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.serviceElement}, null ), null );
    SldSchemaTypes.displacementType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.displacementElement}, null ), null );
    SldSchemaTypes.linePlacementType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.linePlacementElement}, null ), null );
    SldSchemaTypes.fillType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.fillElement}, null ), null );
    SldSchemaTypes.styledLayerDescriptorType = new SchemaTypeNode( SchemaTypeReference.create( null, new QName[]{SldNames.styledLayerDescriptorElement}, null ), null );
  }
}
