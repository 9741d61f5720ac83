/*
 * Collects qualified names for SLD XML elements, attributes and enumeration values as constants.
 * QName equality compares the namespace URI and the local part but ignores the prefix, so a parsed
 * name matches a constant only when both parts agree, whatever prefix the document uses. Element
 * and value names share one namespace, while attribute names carry none.
 */
package com.luciad.internal.ogc.sld.transform;

import javax.xml.namespace.QName;

public final class SldNames {

  /**
   * The plain SLD namespace, without the ows8 suffix that SldDataModel uses, so names built here
   * do not equal names in that model's namespace.
   */
  public static final String sldNamespace = "http://www.opengis.net/sld";

  public static final QName fontElement = new QName(sldNamespace, "Font");
  public static final QName markElement = new QName(sldNamespace, "Mark");
  /**
   * DisplacementX and DisplacementY are separate elements, each compared on its own name.
   */
  public static final QName displacementYElement = new QName(sldNamespace, "DisplacementY");
  public static final QName displacementXElement = new QName(sldNamespace, "DisplacementX");
  public static final QName vendorOptionTypeElement = new QName(sldNamespace, "VendorOptionType");
  public static final QName maxScaleDenominatorElement = new QName(sldNamespace, "MaxScaleDenominator");
  public static final QName extentElement = new QName(sldNamespace, "Extent");
  public static final QName colorMapElement = new QName(sldNamespace, "ColorMap");
  public static final QName radiusElement = new QName(sldNamespace, "Radius");
  public static final QName grayChannelElement = new QName(sldNamespace, "GrayChannel");
  /**
   * Has no namespace, so it equals only an unqualified uom attribute. An attribute written with an
   * SLD prefix would not match.
   */
  public static final QName uomAttribute = new QName("uom");
  public static final QName minScaleDenominatorElement = new QName(sldNamespace, "MinScaleDenominator");
  public static final QName wellKnownNameElement = new QName(sldNamespace, "WellKnownName");
  public static final QName reliefFactorElement = new QName(sldNamespace, "ReliefFactor");
  /**
   * Compare with opacityAttribute below. The element lives in the SLD namespace and the attribute
   * has none, so the two never compare equal.
   */
  public static final QName opacityElement = new QName(sldNamespace, "Opacity");
  /**
   * An enumeration value held as a QName in the SLD namespace. Comparing it with plain text
   * requires its local part, AVERAGE.
   */
  public static final QName averageValue = new QName(sldNamespace, "AVERAGE");
  public static final QName formatElement = new QName(sldNamespace, "Format");
  public static final QName rotationElement = new QName(sldNamespace, "Rotation");
  /**
   * The red, green and blue channel names are declared apart from each other, and
   * grayChannelElement is another, separate constant.
   */
  public static final QName redChannelElement = new QName(sldNamespace, "RedChannel");
  public static final QName colorMapEntryElement = new QName(sldNamespace, "ColorMapEntry");
  public static final QName shadedReliefElement = new QName(sldNamespace, "ShadedRelief");
  public static final QName symbolizerElement = new QName(sldNamespace, "Symbolizer");
  public static final QName displacementElement = new QName(sldNamespace, "Displacement");
  public static final QName namedStyleElement = new QName(sldNamespace, "NamedStyle");
  public static final QName titleElement = new QName(sldNamespace, "Title");
  public static final QName serviceElement = new QName(sldNamespace, "Service");
  public static final QName abstractElement = new QName(sldNamespace, "Abstract");
  /**
   * Another value in the same enumeration style as AVERAGE, LATEST_ON_TOP and EARLIEST_ON_TOP,
   * each compared by namespace and local part.
   */
  public static final QName randomValue = new QName(sldNamespace, "RANDOM");
  public static final QName isDefaultElement = new QName(sldNamespace, "IsDefault");
  public static final QName linePlacementElement = new QName(sldNamespace, "LinePlacement");
  public static final QName pointSymbolizerElement = new QName(sldNamespace, "PointSymbolizer");
  public static final QName normalizeElement = new QName(sldNamespace, "Normalize");
  /**
   * An unqualified attribute name, like the other constants whose names end in Attribute.
   */
  public static final QName versionAttribute = new QName("version");
  public static final QName strokeElement = new QName(sldNamespace, "Stroke");
  public static final QName haloElement = new QName(sldNamespace, "Halo");
  public static final QName overlapBehaviorElement = new QName(sldNamespace, "OverlapBehavior");
  public static final QName featureTypeStyleElement = new QName(sldNamespace, "FeatureTypeStyle");
  public static final QName blueChannelElement = new QName(sldNamespace, "BlueChannel");
  public static final QName labelPlacementElement = new QName(sldNamespace, "LabelPlacement");
  /**
   * The local part differs in case from nameElement's Name, and the namespace differs as well, so
   * the attribute and the element stay distinct.
   */
  public static final QName nameAttribute = new QName("name");
  public static final QName textSymbolizerElement = new QName(sldNamespace, "TextSymbolizer");
  public static final QName vendorOptionElement = new QName(sldNamespace, "VendorOption");
  public static final QName geometryElement = new QName(sldNamespace, "Geometry");
  public static final QName anchorPointXElement = new QName(sldNamespace, "AnchorPointX");
  public static final QName anchorPointYElement = new QName(sldNamespace, "AnchorPointY");
  public static final QName contrastEnhancementElement = new QName(sldNamespace, "ContrastEnhancement");
  public static final QName nameElement = new QName(sldNamespace, "Name");
  /**
   * labelAttribute below shares this local part apart from case but has no namespace, so the two
   * constants are not interchangeable.
   */
  public static final QName labelElement = new QName(sldNamespace, "Label");
  /**
   * Unqualified, so it matches only a color attribute that has no namespace.
   */
  public static final QName colorAttribute = new QName("color");
  public static final QName gammaValueElement = new QName(sldNamespace, "GammaValue");
  public static final QName semanticTypeIdentifierElement = new QName(sldNamespace, "SemanticTypeIdentifier");
  public static final QName layerFeatureConstraintsElement = new QName(sldNamespace, "LayerFeatureConstraints");
  public static final QName polygonSymbolizerElement = new QName(sldNamespace, "PolygonSymbolizer");
  public static final QName sizeElement = new QName(sldNamespace, "Size");
  public static final QName graphicStrokeElement = new QName(sldNamespace, "GraphicStroke");
  public static final QName remoteOWSElement = new QName(sldNamespace, "RemoteOWS");
  public static final QName userStyleElement = new QName(sldNamespace, "UserStyle");
  public static final QName fillElement = new QName(sldNamespace, "Fill");
  public static final QName pointPlacementElement = new QName(sldNamespace, "PointPlacement");
  public static final QName histogramElement = new QName(sldNamespace, "Histogram");
  public static final QName imageOutlineElement = new QName(sldNamespace, "ImageOutline");
  public static final QName normalizeTypeElement = new QName(sldNamespace, "NormalizeType");
  public static final QName selectedChannelTypeElement = new QName(sldNamespace, "SelectedChannelType");
  public static final QName styledLayerDescriptorElement = new QName(sldNamespace, "StyledLayerDescriptor");
  public static final QName externalGraphicElement = new QName(sldNamespace, "ExternalGraphic");
  /**
   * Its local part is LATEST_ON_TOP, written with underscores, and matching is exact and case
   * sensitive.
   */
  public static final QName latestOnTopValue = new QName(sldNamespace, "LATEST_ON_TOP");
  public static final QName sourceChannelNameElement = new QName(sldNamespace, "SourceChannelName");
  public static final QName cssParameterElement = new QName(sldNamespace, "CssParameter");
  /**
   * Unqualified. Only the namespace-free attribute quantity equals it.
   */
  public static final QName quantityAttribute = new QName("quantity");
  public static final QName symbolizerTypeElement = new QName(sldNamespace, "SymbolizerType");
  public static final QName parameterValueTypeElement = new QName(sldNamespace, "ParameterValueType");
  public static final QName elseFilterElement = new QName(sldNamespace, "ElseFilter");
  public static final QName graphicElement = new QName(sldNamespace, "Graphic");
  public static final QName labelAttribute = new QName("label");
  public static final QName userLayerElement = new QName(sldNamespace, "UserLayer");
  public static final QName namedLayerElement = new QName(sldNamespace, "NamedLayer");
  public static final QName perpendicularOffsetElement = new QName(sldNamespace, "PerpendicularOffset");
  public static final QName featureTypeNameElement = new QName(sldNamespace, "FeatureTypeName");
  public static final QName legendGraphicElement = new QName(sldNamespace, "LegendGraphic");
  public static final QName valueElement = new QName(sldNamespace, "Value");
  /**
   * The Rule element in the SLD namespace, which is not the same QName as the Rule property name
   * used in SldDataModel.
   */
  public static final QName ruleElement = new QName(sldNamespace, "Rule");
  public static final QName greenChannelElement = new QName(sldNamespace, "GreenChannel");
  public static final QName channelSelectionElement = new QName(sldNamespace, "ChannelSelection");
  public static final QName earliestOnTopValue = new QName(sldNamespace, "EARLIEST_ON_TOP");
  public static final QName graphicFillElement = new QName(sldNamespace, "GraphicFill");
  public static final QName lineSymbolizerElement = new QName(sldNamespace, "LineSymbolizer");
  public static final QName onlineResourceElement = new QName(sldNamespace, "OnlineResource");
  public static final QName rasterSymbolizerElement = new QName(sldNamespace, "RasterSymbolizer");
  public static final QName brightnessOnlyElement = new QName(sldNamespace, "BrightnessOnly");
  /**
   * Unqualified, so it differs from opacityElement even though the local parts differ only in
   * case.
   */
  public static final QName opacityAttribute = new QName("opacity");
  public static final QName featureTypeConstraintElement = new QName(sldNamespace, "FeatureTypeConstraint");
  public static final QName anchorPointElement = new QName(sldNamespace, "AnchorPoint");

  /**
   * The class is final and has only this private constructor, so it cannot be instantiated or
   * subclassed.
   */
  private SldNames() {
  }
}
