/*
 * Configures a schema-based XML decoder to read SLD documents. configureDecoder sets up the
 * feature style mapping, registers one type unmarshaller per SLD schema type, each built around
 * the same decoder, and then registers the SLD namespace URI on the mapping. It also binds the
 * simple string, double and boolean value types to the matching Java classes. Some unmarshallers
 * depend on each other through the provider: PaletteBinding, for instance, looks up the entry
 * unmarshaller registered here for the colorMapEntry type.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLTypeUnmarshallerProvider;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.ogc.sld.transform.FeatureStyleMapping;
import com.luciad.internal.ogc.sld.transform.SldResources;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.internal.ogc.sld.transform.SldTypeNames;
import com.luciad.internal.ogc.xml.SimpleTypeBindings;
import com.luciad.ogc.sld.style.ColorMap;
import com.luciad.ogc.sld.style.ColorMapEntry;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.DefaultMark;
import com.luciad.ogc.sld.style.Displacement;
import com.luciad.ogc.sld.style.ChannelSelection;
import com.luciad.ogc.sld.style.ContrastEnhancement;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.Font2;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.Label;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.style.NamedDataObject;
import com.luciad.ogc.sld.style.NumericValue;
import com.luciad.ogc.sld.style.OpacityRange;
import com.luciad.ogc.sld.style.PointPlacement;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.PolygonSymbolizer2;
import com.luciad.ogc.sld.style.RasterSymbolizer;
import com.luciad.ogc.sld.style.Rule;
import com.luciad.ogc.sld.style.SimpleDescription;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.ogc.sld.style.Stroke2;
import com.luciad.ogc.sld.style.SymbolizerChoice;
import com.luciad.ogc.sld.style.UnitKind;
import com.luciad.ogc.sld.style.UserStyle;
import com.luciad.ogc.sld.style.ValueChoice;
import com.luciad.ogc.sld.style.ValueDataObject;

public class SldSchemaConfigurator implements ILcdXMLSchemaBasedDecoderLibrary {

  static {
    // Runs once when the class is loaded, so SLD resources are initialized before any decoder is
    // configured.
    SldResources.initialize();
  }

  /**
   * Each call builds new unmarshaller instances bound to the given decoder.
   */
  public void configureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
    (new FeatureStyleMapping()).configureMapping(aDecoder.getMapping());

    // The provider passed is the decoder's own, so the registrations land on the decoder being
    // configured.
    registerBindings(aDecoder, aDecoder.getTypeUnmarshallerProvider());

    // The SLD namespace is registered last, after FeatureStyleMapping has filled the mapping and
    // the unmarshallers are in place.
    aDecoder.getMapping().registerNamespaceURI("http://www.opengis.net/sld");
  }

  /**
   * Registers the binders.
   */
  private void registerBindings(TLcdXMLSchemaBasedDecoder aContext, TLcdXMLTypeUnmarshallerProvider aRegistry) {
    // Each registration keys an unmarshaller by schema type identifier together with the Java
    // class it produces. The constructor receives the decoder, through which an unmarshaller such
    // as PaletteBinding fetches other registered ones.
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.cssFillStyleType.getIdentifier(), CssFillStyle.class, new FeatureStyleBinding(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.rasterSymbolizerType.getIdentifier(), RasterSymbolizer.class, new StyleReader(aContext));
    // Graphic is produced under four type identifiers here (simple, full, plain and value
    // content), each with its own reader, so the type identifier and not the class selects the
    // reader.
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.graphicSimpleContentType.getIdentifier(), Graphic.class, new SimpleContentReader(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.polygonSymbolizerType.getIdentifier(), PolygonSymbolizer.class, new UserStyleBinder(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.namedDataObjectType.getIdentifier(), NamedDataObject.class, new SelectedChannelTypeParser(aContext));
    // PaletteBinding, registered for the colorMap type, fetches this ColorLabelBinding in its
    // initialize step through the same colorMapEntry type and ColorMapEntry class.
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.colorMapEntryType.getIdentifier(), ColorMapEntry.class, new ColorLabelBinding(aContext));
    // left out, the uom attribute is SE only and no reader here reads its base type through it: aRegistry.registerTypeUnmarshaller(SldTypeConstants.sldElementBaseType.getIdentifier(), SldElementBase.class, new UomAttributeReader(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.featureTypeStyleType.getIdentifier(), FeatureTypeStyle.class, new RuleParser(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.markType.getIdentifier(), Mark.class, new DescriptionBinder(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.pointPlacementType.getIdentifier(), PointPlacement.class, new ChoiceElementReader(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.displacementType.getIdentifier(), Displacement.class, new ValuePairBinding(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.graphicFullContentType.getIdentifier(), Graphic.class, new FullContentReader(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.lineSymbolizerType.getIdentifier(), LineSymbolizer.class, new RuleBinder(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.fontType.getIdentifier(), Font2.class, new MapReader(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.geometryType.getIdentifier(), Geometry.class, new ExpressionReader(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.symbolizerChoiceType.getIdentifier(), SymbolizerChoice.class, new ColorMapBinding(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.graphicContentType.getIdentifier(), Graphic.class, new ContentReader(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.defaultMarkType.getIdentifier(), DefaultMark.class, new RuleBinding(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.simpleDescriptionType.getIdentifier(), SimpleDescription.class, new LinkXmlReader(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.labelType.getIdentifier(), Label.class, new SelectorElementReader(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.opacityRangeType.getIdentifier(), OpacityRange.class, new PairUnmarshaller(aContext));
    // Expression is read by MixedContentReader2 both here and for the mixed expression type, with
    // a separate instance for each registration.
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.expressionType.getIdentifier(), Expression.class, new MixedContentReader2(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.numericValueType.getIdentifier(), NumericValue.class, new ElementReader(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.externalGraphicType.getIdentifier(), UserStyle.class, new FillParser(aContext)); // FillParser reads OnlineResource, Format
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.graphicValueType.getIdentifier(), Graphic.class, new ValueReader(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.contrastEnhancementType.getIdentifier(), ContrastEnhancement.class, new ContrastEnhancementReader(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.valueDataObjectType.getIdentifier(), ValueDataObject.class, new ShadedReliefParser(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.ruleType.getIdentifier(), Rule.class, new RuleReader2(aContext));
    // PaletteBinding and ColorLabelBinding must be registered on the same provider, since the
    // palette finds its entry reader by lookup rather than by constructing it.
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.colorMapType.getIdentifier(), ColorMap.class, new PaletteBinding(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.valueChoiceType.getIdentifier(), ValueChoice.class, new StyleBinder(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.channelSelectionType.getIdentifier(), ChannelSelection.class, new ChannelSelectionReader(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.unitKindType.getIdentifier(), UnitKind.class, new OverlapBehaviourXmlReader(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.mixedExpressionType.getIdentifier(), Expression.class, new MixedContentReader2(aContext));
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.strokeType.getIdentifier(), Stroke2.class, new ChoiceStyleXmlReader(aContext));
    // PolygonSymbolizer2 has its own type identifier and reader, separate from the one registered
    // for the polygonSymbolizer type.
    aRegistry.registerTypeUnmarshaller(SldTypeConstants.polygonSymbolizer2Type.getIdentifier(), PolygonSymbolizer2.class, new UserStyleUnmarshaller(aContext));
    // left out, VendorOption is no SLD 1.0 element: aRegistry.registerTypeUnmarshaller(SldTypeConstants.vendorOptionType.getIdentifier(), CssParameter.class, new NamedStyleUnmarshaller(aContext)); // NamedStyleUnmarshaller reads a VendorOption
    // The value types bind to plain Java types; doubleValueType and secondDoubleValueType both map
    // to Double.
    SimpleTypeBindings.registerSimpleType(aContext, SldTypeNames.stringValueType, String.class);
    SimpleTypeBindings.registerSimpleType(aContext, SldTypeNames.doubleValueType, Double.class);
    // left out, which SLD 1.0 elements have this second double type is not known: SimpleTypeBindings.registerSimpleType(aContext, SldTypeNames.secondDoubleValueType, Double.class);
    SimpleTypeBindings.registerSimpleType(aContext, SldTypeNames.booleanValueType, Boolean.class);
  }

}
