/*
 * The global element declarations of the SLD 1.0.0 schema (ogc/sld/1.0.0/StyledLayerDescriptor.xsd):
 * each element name with its type (the anonymous types are the SldSchemaTypes nodes named after their
 * element, the simple ones SldTypeNames) and the head of its substitution group.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElement;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElementIdentifier;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;

import javax.xml.namespace.QName;

/**
 * SLD 1.0 element declarations, registered on a schema set by ElementTypeRegistrar.
 */
final class SldElements {

  /**
   * The fields are built in declaration order when the class is first used. Each one is a global
   * element of the SLD namespace made by element(), and this root, like most, names no
   * substitution group head.
   */
  static final TLcdXMLSchemaElement STYLED_LAYER_DESCRIPTOR = element("StyledLayerDescriptor", SldSchemaTypes.styledLayerDescriptorType, null);
  /**
   * Name, Title, Abstract, FeatureTypeName, Value, SemanticTypeIdentifier, Format and
   * SourceChannelName all take this one string type. A single type marshaller keyed on that type's
   * identifier, as SimpleTypeMarshallers.register keys it, can write the text of every one of
   * them.
   */
  static final TLcdXMLSchemaElement NAME = element("Name", SldTypeNames.stringValueType, null);
  static final TLcdXMLSchemaElement TITLE = element("Title", SldTypeNames.stringValueType, null);
  static final TLcdXMLSchemaElement ABSTRACT = element("Abstract", SldTypeNames.stringValueType, null);
  /**
   * NamedLayer and UserLayer, like NamedStyle and UserStyle, are separate elements with their own
   * types. None of them is declared here as replacing another.
   */
  static final TLcdXMLSchemaElement NAMED_LAYER = element("NamedLayer", SldSchemaTypes.namedLayerType, null);
  static final TLcdXMLSchemaElement NAMED_STYLE = element("NamedStyle", SldSchemaTypes.namedStyleType, null);
  static final TLcdXMLSchemaElement USER_LAYER = element("UserLayer", SldSchemaTypes.userLayerType, null);
  static final TLcdXMLSchemaElement REMOTE_OWS = element("RemoteOWS", SldSchemaTypes.remoteOWSType, null);
  static final TLcdXMLSchemaElement SERVICE = element("Service", SldSchemaTypes.serviceType, null);
  static final TLcdXMLSchemaElement ONLINE_RESOURCE = element("OnlineResource", SldSchemaTypes.onlineResourceType, null);
  static final TLcdXMLSchemaElement LAYER_FEATURE_CONSTRAINTS = element("LayerFeatureConstraints", SldSchemaTypes.layerFeatureConstraintsType, null);
  static final TLcdXMLSchemaElement FEATURE_TYPE_CONSTRAINT = element("FeatureTypeConstraint", SldSchemaTypes.featureTypeConstraintType, null);
  static final TLcdXMLSchemaElement FEATURE_TYPE_NAME = element("FeatureTypeName", SldTypeNames.stringValueType, null);
  static final TLcdXMLSchemaElement EXTENT = element("Extent", SldSchemaTypes.extentType, null);
  static final TLcdXMLSchemaElement VALUE = element("Value", SldTypeNames.stringValueType, null);
  static final TLcdXMLSchemaElement USER_STYLE = element("UserStyle", SldSchemaTypes.userStyleType, null);
  /**
   * IsDefault and BrightnessOnly share the boolean simple type; a marshaller from
   * SimpleTypeMarshallers writes Boolean values through String.valueOf, as true or false.
   */
  static final TLcdXMLSchemaElement IS_DEFAULT = element("IsDefault", SldTypeNames.booleanValueType, null);
  static final TLcdXMLSchemaElement FEATURE_TYPE_STYLE = element("FeatureTypeStyle", SldSchemaTypes.featureTypeStyleType, null);
  static final TLcdXMLSchemaElement SEMANTIC_TYPE_IDENTIFIER = element("SemanticTypeIdentifier", SldTypeNames.stringValueType, null);
  static final TLcdXMLSchemaElement RULE = element("Rule", SldSchemaTypes.ruleType, null);
  static final TLcdXMLSchemaElement LEGEND_GRAPHIC = element("LegendGraphic", SldSchemaTypes.legendGraphicType, null);
  static final TLcdXMLSchemaElement ELSE_FILTER = element("ElseFilter", SldSchemaTypes.elseFilterType, null);
  /**
   * The scale denominators, GammaValue and ReliefFactor take the double simple type; through
   * SimpleTypeMarshallers a Double.POSITIVE_INFINITY value is written as INF rather than Java's
   * Infinity.
   */
  static final TLcdXMLSchemaElement MIN_SCALE_DENOMINATOR = element("MinScaleDenominator", SldTypeNames.doubleValueType, null);
  static final TLcdXMLSchemaElement MAX_SCALE_DENOMINATOR = element("MaxScaleDenominator", SldTypeNames.doubleValueType, null);
  /**
   * Head of the symbolizer substitution group. It must stay above its five members, because their
   * initializers read this field, and a simple-name reference to a static field declared later is
   * a compile error there.
   */
  static final TLcdXMLSchemaElement SYMBOLIZER = element("Symbolizer", SldSchemaTypes.symbolizerType, null);
  /**
   * Member of the Symbolizer group. When AbstractMarshaller.marshalElement is asked to write a
   * value as Symbolizer, it looks for a member whose type marshaller is an AbstractMarshaller for
   * a class, other than Object, that the value is an instance of. It then writes the value under
   * that member's name, e.g. LineSymbolizer.
   */
  static final TLcdXMLSchemaElement LINE_SYMBOLIZER = element("LineSymbolizer", SldSchemaTypes.lineSymbolizerType, SYMBOLIZER);
  static final TLcdXMLSchemaElement GEOMETRY = element("Geometry", SldSchemaTypes.geometryType, null);
  static final TLcdXMLSchemaElement STROKE = element("Stroke", SldSchemaTypes.strokeType, null);
  static final TLcdXMLSchemaElement CSS_PARAMETER = element("CssParameter", SldSchemaTypes.cssParameterType, null);
  static final TLcdXMLSchemaElement GRAPHIC_FILL = element("GraphicFill", SldSchemaTypes.graphicFillType, null);
  static final TLcdXMLSchemaElement GRAPHIC_STROKE = element("GraphicStroke", SldSchemaTypes.graphicStrokeType, null);
  /**
   * Polygon, point, text and raster symbolizers join the same group. marshalElement takes the
   * first matching member in the schema set's order, so if two members' marshallers accept the
   * same class, that order picks the element name.
   */
  static final TLcdXMLSchemaElement POLYGON_SYMBOLIZER = element("PolygonSymbolizer", SldSchemaTypes.polygonSymbolizerType, SYMBOLIZER);
  static final TLcdXMLSchemaElement FILL = element("Fill", SldSchemaTypes.fillType, null);
  static final TLcdXMLSchemaElement POINT_SYMBOLIZER = element("PointSymbolizer", SldSchemaTypes.pointSymbolizerType, SYMBOLIZER);
  static final TLcdXMLSchemaElement GRAPHIC = element("Graphic", SldSchemaTypes.graphicType, null);
  /**
   * Opacity, Size, Rotation, WellKnownName, Label, AnchorPointX/Y, DisplacementX/Y,
   * PerpendicularOffset and Radius all take the parameter value type. Each therefore holds an
   * expression in mixed content rather than a plain simple value.
   */
  static final TLcdXMLSchemaElement OPACITY = element("Opacity", SldSchemaTypes.parameterValueType, null);
  static final TLcdXMLSchemaElement SIZE = element("Size", SldSchemaTypes.parameterValueType, null);
  static final TLcdXMLSchemaElement ROTATION = element("Rotation", SldSchemaTypes.parameterValueType, null);
  static final TLcdXMLSchemaElement EXTERNAL_GRAPHIC = element("ExternalGraphic", SldSchemaTypes.externalGraphicType, null);
  static final TLcdXMLSchemaElement FORMAT = element("Format", SldTypeNames.stringValueType, null);
  static final TLcdXMLSchemaElement MARK = element("Mark", SldSchemaTypes.markType, null);
  // xsd:string in the schema; DescriptionBinder reads it as an Expression (a mixed-content value, as
  // the style model stores it), and plain text is valid mixed content.
  static final TLcdXMLSchemaElement WELL_KNOWN_NAME = element("WellKnownName", SldSchemaTypes.parameterValueType, null);
  static final TLcdXMLSchemaElement TEXT_SYMBOLIZER = element("TextSymbolizer", SldSchemaTypes.textSymbolizerType, SYMBOLIZER);
  static final TLcdXMLSchemaElement LABEL = element("Label", SldSchemaTypes.parameterValueType, null);
  static final TLcdXMLSchemaElement FONT = element("Font", SldSchemaTypes.fontType, null);
  static final TLcdXMLSchemaElement LABEL_PLACEMENT = element("LabelPlacement", SldSchemaTypes.labelPlacementType, null);
  static final TLcdXMLSchemaElement POINT_PLACEMENT = element("PointPlacement", SldSchemaTypes.pointPlacementType, null);
  static final TLcdXMLSchemaElement ANCHOR_POINT = element("AnchorPoint", SldSchemaTypes.anchorPointType, null);
  static final TLcdXMLSchemaElement ANCHOR_POINT_X = element("AnchorPointX", SldSchemaTypes.parameterValueType, null);
  static final TLcdXMLSchemaElement ANCHOR_POINT_Y = element("AnchorPointY", SldSchemaTypes.parameterValueType, null);
  static final TLcdXMLSchemaElement DISPLACEMENT = element("Displacement", SldSchemaTypes.displacementType, null);
  static final TLcdXMLSchemaElement DISPLACEMENT_X = element("DisplacementX", SldSchemaTypes.parameterValueType, null);
  static final TLcdXMLSchemaElement DISPLACEMENT_Y = element("DisplacementY", SldSchemaTypes.parameterValueType, null);
  static final TLcdXMLSchemaElement LINE_PLACEMENT = element("LinePlacement", SldSchemaTypes.linePlacementType, null);
  static final TLcdXMLSchemaElement PERPENDICULAR_OFFSET = element("PerpendicularOffset", SldSchemaTypes.parameterValueType, null);
  static final TLcdXMLSchemaElement HALO = element("Halo", SldSchemaTypes.haloType, null);
  static final TLcdXMLSchemaElement RADIUS = element("Radius", SldSchemaTypes.parameterValueType, null);
  static final TLcdXMLSchemaElement RASTER_SYMBOLIZER = element("RasterSymbolizer", SldSchemaTypes.rasterSymbolizerType, SYMBOLIZER);
  static final TLcdXMLSchemaElement CHANNEL_SELECTION = element("ChannelSelection", SldSchemaTypes.channelSelectionType, null);
  /**
   * The four channel elements share one type and differ only in name, so a value of that type gets
   * its role only from the element it is written under.
   */
  static final TLcdXMLSchemaElement RED_CHANNEL = element("RedChannel", SldSchemaTypes.selectedChannelType, null);
  static final TLcdXMLSchemaElement GREEN_CHANNEL = element("GreenChannel", SldSchemaTypes.selectedChannelType, null);
  static final TLcdXMLSchemaElement BLUE_CHANNEL = element("BlueChannel", SldSchemaTypes.selectedChannelType, null);
  static final TLcdXMLSchemaElement GRAY_CHANNEL = element("GrayChannel", SldSchemaTypes.selectedChannelType, null);
  static final TLcdXMLSchemaElement SOURCE_CHANNEL_NAME = element("SourceChannelName", SldTypeNames.stringValueType, null);
  static final TLcdXMLSchemaElement OVERLAP_BEHAVIOR = element("OverlapBehavior", SldSchemaTypes.overlapBehaviorType, null);
  /**
   * These upper-case names must match the schema's local names exactly. Each has its own type and
   * no head, and marshalElement writes nothing for a null value, so an absent choice produces no
   * element.
   */
  static final TLcdXMLSchemaElement LATEST_ON_TOP = element("LATEST_ON_TOP", SldSchemaTypes.latestOnTopType, null);
  static final TLcdXMLSchemaElement EARLIEST_ON_TOP = element("EARLIEST_ON_TOP", SldSchemaTypes.earliestOnTopType, null);
  static final TLcdXMLSchemaElement AVERAGE = element("AVERAGE", SldSchemaTypes.averageType, null);
  static final TLcdXMLSchemaElement RANDOM = element("RANDOM", SldSchemaTypes.randomType, null);
  static final TLcdXMLSchemaElement COLOR_MAP = element("ColorMap", SldSchemaTypes.colorMapType, null);
  static final TLcdXMLSchemaElement COLOR_MAP_ENTRY = element("ColorMapEntry", SldSchemaTypes.colorMapEntryType, null);
  static final TLcdXMLSchemaElement CONTRAST_ENHANCEMENT = element("ContrastEnhancement", SldSchemaTypes.contrastEnhancementType, null);
  static final TLcdXMLSchemaElement NORMALIZE = element("Normalize", SldSchemaTypes.normalizeType, null);
  static final TLcdXMLSchemaElement HISTOGRAM = element("Histogram", SldSchemaTypes.histogramType, null);
  static final TLcdXMLSchemaElement GAMMA_VALUE = element("GammaValue", SldTypeNames.doubleValueType, null);
  static final TLcdXMLSchemaElement SHADED_RELIEF = element("ShadedRelief", SldSchemaTypes.shadedReliefType, null);
  static final TLcdXMLSchemaElement BRIGHTNESS_ONLY = element("BrightnessOnly", SldTypeNames.booleanValueType, null);
  static final TLcdXMLSchemaElement RELIEF_FACTOR = element("ReliefFactor", SldTypeNames.doubleValueType, null);
  static final TLcdXMLSchemaElement IMAGE_OUTLINE = element("ImageOutline", SldSchemaTypes.imageOutlineType, null);

  /**
   * Builds a global element named aLocalName in SldNames.sldNamespace; aSubstitutionGroup is the
   * head element, or null for an element in no group. Names compare as QNames, so spelling and
   * case must match the schema exactly.
   */
  private static TLcdXMLSchemaElement element(String aLocalName, TLcdXMLSchemaType aType, TLcdXMLSchemaElement aSubstitutionGroup) {
    return new TLcdXMLSchemaElement(
        TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(new QName(SldNames.sldNamespace, aLocalName)), aType, aSubstitutionGroup);
  }

  /**
   * No instances; the class only holds these constants.
   */
  private SldElements() {
  }
}
