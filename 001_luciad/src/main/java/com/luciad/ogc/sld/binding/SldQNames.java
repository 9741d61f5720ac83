package com.luciad.ogc.sld.binding;

/**
 * This class (partially) defines the S(E)LD tags (names, etc.) in accordance with the SLD schema and base library.
 */
@Deprecated
interface SldQNames {

  /**
   * The SLD Schema target namespace
   */

  public static final String sldNamespace = "http://www.opengis.net/sld";

  /**
   * The XLink namespace
   */

  public static final String xlinkNamespace = "http://www.w3.org/1999/xlink";

  /**
   * The OGC namespace
   */
  public static final String ogcNamespace = "http://www.opengis.net/ogc";

  /**
   * <FeatureTypeStyle ...>
   */
  public static final com.luciad.format.xml.QualifiedName featureTypeStyleElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "FeatureTypeStyle");

  /**
   * <Rule ...>
   */
  public static final com.luciad.format.xml.QualifiedName ruleElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Rule");

  /**
   * <Name ...>
   */
  public static final com.luciad.format.xml.QualifiedName nameElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Name");

  /**
   * <Title ...>
   */
  public static final com.luciad.format.xml.QualifiedName titleElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Title");

  /**
   * <Abstract ...>
   */
  public static final com.luciad.format.xml.QualifiedName abstractElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Abstract");

  /**
   * <FeatureTypeName ...>
   */
  public static final com.luciad.format.xml.QualifiedName featureTypeNameElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "FeatureTypeName");

  /**
   * <SemanticTypeIdentifier ...>
   */
  public static final com.luciad.format.xml.QualifiedName semanticTypeIdentifierElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "SemanticTypeIdentifier");

  /**
   * <MinScaleDenominator ...>
   */
  public static final com.luciad.format.xml.QualifiedName minScaleDenominatorElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "MinScaleDenominator");

  /**
   * <MaxScaleDenominator ...>
   */
  public static final com.luciad.format.xml.QualifiedName maxScaleDenominatorElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "MaxScaleDenominator");

  /**
   * <Symbolizer ...>
   */
  public static final com.luciad.format.xml.QualifiedName symbolizerElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Symbolizer");

  /**
   * <PointSymbolizer ...>
   */
  public static final com.luciad.format.xml.QualifiedName pointSymbolizerElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "PointSymbolizer");

  /**
   * <PolygonSymbolizer ...>
   */
  public static final com.luciad.format.xml.QualifiedName polygonSymbolizerElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "PolygonSymbolizer");

  /**
   * <LineSymbolizer ...>
   */
  public static final com.luciad.format.xml.QualifiedName lineSymbolizerElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "LineSymbolizer");

  /**
   * <TextSymbolizer ...>
   */
  public static final com.luciad.format.xml.QualifiedName textSymbolizerElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "TextSymbolizer");

  /**
   * <RasterSymbolizer ...>
   */
  public static final com.luciad.format.xml.QualifiedName rasterSymbolizerElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "RasterSymbolizer");

  /**
   * <Geometry ...>
   */
  public static final com.luciad.format.xml.QualifiedName geometryElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Geometry");

  /**
   * <Graphic ...>
   */
  public static final com.luciad.format.xml.QualifiedName graphicElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Graphic");

  /**
   * <ExternalGraphic ...>
   */
  public static final com.luciad.format.xml.QualifiedName externalGraphicElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "ExternalGraphic");

  /**
   * <Mark ...>
   */
  public static final com.luciad.format.xml.QualifiedName markElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Mark");

  /**
   * <Opacity ...>
   */
  public static final com.luciad.format.xml.QualifiedName opacityElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Opacity");

  /**
   * <Size ...>
   */
  public static final com.luciad.format.xml.QualifiedName sizeElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Size");

  /**
   * <Rotation ...>
   */
  public static final com.luciad.format.xml.QualifiedName rotationElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Rotation");

  /**
   * <WellKnownName ...>
   */
  public static final com.luciad.format.xml.QualifiedName wellKnownNameElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "WellKnownName");

  /**
   * <Fill ...>
   */
  public static final com.luciad.format.xml.QualifiedName fillElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Fill");

  /**
   * <Stroke ...>
   */
  public static final com.luciad.format.xml.QualifiedName strokeElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Stroke");

  /**
   * <GraphicFill ...>
   */
  public static final com.luciad.format.xml.QualifiedName graphicFillElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "GraphicFill");

  /**
   * <GraphicStroke ...>
   */
  public static final com.luciad.format.xml.QualifiedName graphicStrokeElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "GraphicStroke");

  /**
   * <CssParameter ...>
   */
  public static final com.luciad.format.xml.QualifiedName cssParameterElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "CssParameter");

  /**
   * <OnlineResource ...>
   */
  public static final com.luciad.format.xml.QualifiedName onlineResourceElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "OnlineResource");

  /**
   * <NamedLayer ...>
   */
  public static final com.luciad.format.xml.QualifiedName namedLayerElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "NamedLayer");

  /**
   * <UserStyle ...>
   */
  public static final com.luciad.format.xml.QualifiedName userStyleElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "UserStyle");

  /**
   * <StyledLayerDescriptor ...>
   */
  public static final com.luciad.format.xml.QualifiedName styledLayerDescriptorElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "StyledLayerDescriptor");

  /**
   * <Label ...>
   */
  public static final com.luciad.format.xml.QualifiedName labelElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Label");

  /**
   * <LabelPlacement ...>
   */
  public static final com.luciad.format.xml.QualifiedName labelPlacementElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "LabelPlacement");

  /**
   * <PointPlacement ...>
   */
  public static final com.luciad.format.xml.QualifiedName pointPlacementElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "PointPlacement");

  /**
   * <LinePlacement ...>
   */
  public static final com.luciad.format.xml.QualifiedName linePlacementElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "LinePlacement");

  /**
   * <Halo ...>
   */
  public static final com.luciad.format.xml.QualifiedName haloElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Halo");

  /**
   * <Radius ...>
   */
  public static final com.luciad.format.xml.QualifiedName radiusElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Radius");

  /**
   * <PerpendicularOffset ...>
   */
  public static final com.luciad.format.xml.QualifiedName perpendicularOffsetElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "PerpendicularOffset");

  /**
   * <AnchorPoint ...>
   */

  public static final com.luciad.format.xml.QualifiedName anchorPointElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "AnchorPoint");
  /**
   * <AnchorPointX ...>
   */
  public static final com.luciad.format.xml.QualifiedName anchorPointXElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "AnchorPointX");

  /**
   * <AnchorPointY ...>
   */
  public static final com.luciad.format.xml.QualifiedName anchorPointYElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "AnchorPointY");

  /**
   * <Displacement ...>
   */

  public static final com.luciad.format.xml.QualifiedName displacementElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Displacement");
  /**
   * <DisplacementX ...>
   */
  public static final com.luciad.format.xml.QualifiedName displacementXElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "DisplacementX");

  /**
   * <DisplacementY ...>
   */
  public static final com.luciad.format.xml.QualifiedName displacementYElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "DisplacementY");

  /**
   * <Color ...>
   */
  public static final com.luciad.format.xml.QualifiedName colorElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Color");

  /**
   * <ColorMap ...>
   */
  public static final com.luciad.format.xml.QualifiedName colorMapElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "ColorMap");

  /**
   * <ColorMapEntry ...>
   */
  public static final com.luciad.format.xml.QualifiedName colorMapEntryElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "ColorMapEntry");

  /**
   * <ChannelSelection ...>
   */
  public static final com.luciad.format.xml.QualifiedName channelSelectionElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "ChannelSelection");

  /**
   * <ImageOutline ...>
   */
  public static final com.luciad.format.xml.QualifiedName imageOutlineElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "ImageOutline");

  /**
   * <ElseFilter>
   */
  public static final com.luciad.format.xml.QualifiedName elseFilterElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "ElseFilter");

  /**
   * <LegendGraphic>
   */
  public static final com.luciad.format.xml.QualifiedName legendGraphicElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "LegendGraphic");

  /**
   * <Format>
   */
  public static final com.luciad.format.xml.QualifiedName formatElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Format");

  /**
   * <Font>
   */
  public static final com.luciad.format.xml.QualifiedName fontElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Font");

  /**
   * <SourceChannelName ...>
   */
  public static final com.luciad.format.xml.QualifiedName sourceChannelNameElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "SourceChannelName");

  /**
   * <GammaValue ...>
   */
  public static final com.luciad.format.xml.QualifiedName gammaValueElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "GammaValue");

  /**
   * <ShadedRelief ...>
   */
  public static final com.luciad.format.xml.QualifiedName shadedReliefElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "ShadedRelief");

  /**
   * <ReliefFactor ...>
   */
  public static final com.luciad.format.xml.QualifiedName reliefFactorElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "ReliefFactor");

  /**
   * <BrightnessOnly ...>
   */
  public static final com.luciad.format.xml.QualifiedName brightnessOnlyElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "BrightnessOnly");

  /**
   * <OverlapBehavior ...>
   */
  public static final com.luciad.format.xml.QualifiedName overlapBehaviorElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "OverlapBehavior");

  /**
   * <ContrastEnhancement ...>
   */
  public static final com.luciad.format.xml.QualifiedName contrastEnhancementElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "ContrastEnhancement");

  /**
   * <RedChannel>
   */
  public static final com.luciad.format.xml.QualifiedName redChannelElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "RedChannel");

  /**
   * <GreenChannel>
   */
  public static final com.luciad.format.xml.QualifiedName greenChannelElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "GreenChannel");

  /**
   * <BlueChannel>
   */
  public static final com.luciad.format.xml.QualifiedName blueChannelElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "BlueChannel");

  /**
   * <GrayChannel>
   */
  public static final com.luciad.format.xml.QualifiedName grayChannelElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "GrayChannel");

  /**
   * LATEST_ON_TOP
   */
  public static final com.luciad.format.xml.QualifiedName latestOnTopValue = com.luciad.format.xml.QualifiedName.create(sldNamespace, "LATEST_ON_TOP");

  /**
   * EARLIEST_ON_TOP
   */
  public static final com.luciad.format.xml.QualifiedName earliestOnTopValue = com.luciad.format.xml.QualifiedName.create(sldNamespace, "EARLIEST_ON_TOP");

  /**
   * AVERAGE
   */
  public static final com.luciad.format.xml.QualifiedName averageValue = com.luciad.format.xml.QualifiedName.create(sldNamespace, "AVERAGE");

  /**
   * RANDOM
   */
  public static final com.luciad.format.xml.QualifiedName randomValue = com.luciad.format.xml.QualifiedName.create(sldNamespace, "RANDOM");

  /**
   * <Normalize>
   */
  public static final com.luciad.format.xml.QualifiedName normalizeElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Normalize");

  /**
   * <Histogram>
   */
  public static final com.luciad.format.xml.QualifiedName histogramElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "Histogram");

  /**
   * <ParameterValueType ...>
   */
  public static final com.luciad.format.xml.QualifiedName parameterValueTypeElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "ParameterValueType");

  /**
   * <SelectedChannelType ...>
   */
  public static final com.luciad.format.xml.QualifiedName selectedChannelTypeElement = com.luciad.format.xml.QualifiedName.create(sldNamespace, "SelectedChannelType");

  /**
   * <xlink:href ...>
   */
  public static final com.luciad.format.xml.QualifiedName hrefAttribute = com.luciad.format.xml.QualifiedName.create(xlinkNamespace, "href");

  /**
   * <xlink:type ...>
   */
  public static final com.luciad.format.xml.QualifiedName typeAttribute = com.luciad.format.xml.QualifiedName.create(xlinkNamespace, "type");

  /**
   * <xlink:role ...>
   */
  public static final com.luciad.format.xml.QualifiedName roleAttribute = com.luciad.format.xml.QualifiedName.create(xlinkNamespace, "role");

  /**
   * <xlink:arcrole ...>
   */
  public static final com.luciad.format.xml.QualifiedName arcroleAttribute = com.luciad.format.xml.QualifiedName.create(xlinkNamespace, "arcrole");

  /**
   * <xlink:title ...>
   */
  public static final com.luciad.format.xml.QualifiedName titleAttribute = com.luciad.format.xml.QualifiedName.create(xlinkNamespace, "title");

  /**
   * <xlink:show ...>
   */
  public static final com.luciad.format.xml.QualifiedName showAttribute = com.luciad.format.xml.QualifiedName.create(xlinkNamespace, "show");

  /**
   * <xlink:actuate ...>
   */
  public static final com.luciad.format.xml.QualifiedName actuateAttribute = com.luciad.format.xml.QualifiedName.create(xlinkNamespace, "actuate");

  /**
   * <name ...>
   */
  public static final com.luciad.format.xml.QualifiedName nameAttribute = com.luciad.format.xml.QualifiedName.create(null, "name");

  /**
   * <color ...>
   */
  public static final com.luciad.format.xml.QualifiedName colorAttribute = com.luciad.format.xml.QualifiedName.create(null, "color");

  /**
   * <quantity ...>
   */
  public static final com.luciad.format.xml.QualifiedName quantityAttribute = com.luciad.format.xml.QualifiedName.create(null, "quantity");

  /**
   * <opacity ...>
   */
  public static final com.luciad.format.xml.QualifiedName opacityAttribute = com.luciad.format.xml.QualifiedName.create(null, "opacity");

  /**
   * <label ...>
   */
  public static final com.luciad.format.xml.QualifiedName labelAttribute = com.luciad.format.xml.QualifiedName.create(null, "label");

  /**
   * <expression ...>
   */
  public static final com.luciad.format.xml.QualifiedName expressionElement = com.luciad.format.xml.QualifiedName.create(ogcNamespace, "expression");

  /**
   * <PropertyName ...>
   */
  public static final com.luciad.format.xml.QualifiedName propertyNameElement = com.luciad.format.xml.QualifiedName.create(ogcNamespace, "PropertyName");
  /**
   * <Filter ...>
   */
  public static final com.luciad.format.xml.QualifiedName filterElement = com.luciad.format.xml.QualifiedName.create(ogcNamespace, "Filter");
}
