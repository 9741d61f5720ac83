package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.schema.DecoderConfigurator;
import com.luciad.format.xml.bind.schema.ReaderRegistry;
import com.luciad.format.xml.bind.schema.SchemaDecoder;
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

/**
 * Configures a SchemaDecoder for SLD: the type mapping, a reader per SLD type, the simple value
 * types and the SLD namespace.
 */
public class SldSchemaConfigurator implements DecoderConfigurator {

  static {
    // Runs once when this class initializes, before any decoder is configured.
    SldResources.initialize();
  }

  /**
   * The type mapping is configured on the decoder before any reader is registered.
   */
  public void configureDecoder(SchemaDecoder aDecoder) {
    (new FeatureStyleMapping()).configureMapping(aDecoder.getTypeMapping());

    // Readers are added to the decoder's own registry, so each decoder gets its own reader
    // instances.
    registerBindings(aDecoder, aDecoder.getReaderRegistry());

    // The SLD namespace is registered after all readers are in place.
    aDecoder.registerNamespace("http://www.opengis.net/sld");
  }

  /**
   * Registers the binders.
   */
  private void registerBindings(SchemaDecoder aContext, ReaderRegistry aRegistry) {
    // Reader class names do not always match the type they read, e.g. FeatureStyleBinding reads
    // cssFillStyleType; go by the type QName and class passed in each call.
    aRegistry.register(SldTypeConstants.cssFillStyleType.getTypeQName(), CssFillStyle.class, new FeatureStyleBinding(aContext));
    aRegistry.register(SldTypeConstants.rasterSymbolizerType.getTypeQName(), RasterSymbolizer.class, new StyleReader(aContext));
    // Graphic is registered under four type QNames (simple, full, content and value), each with
    // its own reader; the QName alone tells them apart.
    aRegistry.register(SldTypeConstants.graphicSimpleContentType.getTypeQName(), Graphic.class, new SimpleContentReader(aContext));
    aRegistry.register(SldTypeConstants.polygonSymbolizerType.getTypeQName(), PolygonSymbolizer.class, new UserStyleBinder(aContext));
    aRegistry.register(SldTypeConstants.namedDataObjectType.getTypeQName(), NamedDataObject.class, new SelectedChannelTypeParser(aContext));
    // ColorMapEntry is read from attributes by ColorLabelBinding.
    aRegistry.register(SldTypeConstants.colorMapEntryType.getTypeQName(), ColorMapEntry.class, new ColorLabelBinding(aContext));
    aRegistry.register(SldTypeConstants.sldElementBaseType.getTypeQName(), SldElementBase.class, new UomAttributeReader(aContext));
    aRegistry.register(SldTypeConstants.featureTypeStyleType.getTypeQName(), FeatureTypeStyle.class, new RuleParser(aContext));
    aRegistry.register(SldTypeConstants.markType.getTypeQName(), Mark.class, new DescriptionBinder(aContext));
    aRegistry.register(SldTypeConstants.pointPlacementType.getTypeQName(), PointPlacement.class, new ChoiceElementReader(aContext));
    aRegistry.register(SldTypeConstants.displacementType.getTypeQName(), Displacement.class, new ValuePairBinding(aContext));
    aRegistry.register(SldTypeConstants.graphicFullContentType.getTypeQName(), Graphic.class, new FullContentReader(aContext));
    aRegistry.register(SldTypeConstants.lineSymbolizerType.getTypeQName(), LineSymbolizer.class, new RuleBinder(aContext));
    aRegistry.register(SldTypeConstants.fontType.getTypeQName(), Font2.class, new MapReader(aContext));
    aRegistry.register(SldTypeConstants.geometryType.getTypeQName(), Geometry.class, new ExpressionReader(aContext));
    aRegistry.register(SldTypeConstants.symbolizerChoiceType.getTypeQName(), SymbolizerChoice.class, new ColorMapBinding(aContext));
    aRegistry.register(SldTypeConstants.graphicContentType.getTypeQName(), Graphic.class, new ContentReader(aContext));
    aRegistry.register(SldTypeConstants.defaultMarkType.getTypeQName(), DefaultMark.class, new RuleBinding(aContext));
    aRegistry.register(SldTypeConstants.simpleDescriptionType.getTypeQName(), SimpleDescription.class, new LinkXmlReader(aContext));
    aRegistry.register(SldTypeConstants.labelType.getTypeQName(), Label.class, new SelectorElementReader(aContext));
    aRegistry.register(SldTypeConstants.opacityRangeType.getTypeQName(), OpacityRange.class, new PairUnmarshaller(aContext));
    // expressionType and mixedExpressionType both map Expression to MixedContentReader2, each with
    // its own instance.
    aRegistry.register(SldTypeConstants.expressionType.getTypeQName(), Expression.class, new MixedContentReader2(aContext));
    aRegistry.register(SldTypeConstants.numericValueType.getTypeQName(), NumericValue.class, new ElementReader(aContext));
    aRegistry.register(SldTypeConstants.userStyleType.getTypeQName(), UserStyle.class, new FillParser(aContext));
    aRegistry.register(SldTypeConstants.graphicValueType.getTypeQName(), Graphic.class, new ValueReader(aContext));
    aRegistry.register(SldTypeConstants.contrastEnhancementType.getTypeQName(), ContrastEnhancement.class, new ContrastEnhancementReader(aContext));
    aRegistry.register(SldTypeConstants.valueDataObjectType.getTypeQName(), ValueDataObject.class, new ShadedReliefParser(aContext));
    aRegistry.register(SldTypeConstants.ruleType.getTypeQName(), Rule.class, new RuleReader2(aContext));
    // PaletteBinding reads its entries through the binding it looks up for the colorMapEntry type
    // in initialize.
    aRegistry.register(SldTypeConstants.colorMapType.getTypeQName(), ColorMap.class, new PaletteBinding(aContext));
    aRegistry.register(SldTypeConstants.valueChoiceType.getTypeQName(), ValueChoice.class, new StyleBinder(aContext));
    aRegistry.register(SldTypeConstants.channelSelectionType.getTypeQName(), ChannelSelection.class, new ChannelSelectionReader(aContext));
    aRegistry.register(SldTypeConstants.unitKindType.getTypeQName(), UnitKind.class, new OverlapBehaviourXmlReader(aContext));
    aRegistry.register(SldTypeConstants.mixedExpressionType.getTypeQName(), Expression.class, new MixedContentReader2(aContext));
    aRegistry.register(SldTypeConstants.strokeType.getTypeQName(), Stroke2.class, new ChoiceStyleXmlReader(aContext));
    aRegistry.register(SldTypeConstants.polygonSymbolizer2Type.getTypeQName(), PolygonSymbolizer2.class, new UserStyleUnmarshaller(aContext));
    aRegistry.register(SldTypeConstants.cssParameterType.getTypeQName(), CssParameter.class, new NamedStyleUnmarshaller(aContext));
    // The value types bind to plain Java types; doubleValueType and secondDoubleValueType both map
    // to Double.
    SimpleTypeBindings.registerSimpleType(aContext, SldTypeNames.stringValueType, String.class);
    SimpleTypeBindings.registerSimpleType(aContext, SldTypeNames.doubleValueType, Double.class);
    SimpleTypeBindings.registerSimpleType(aContext, SldTypeNames.secondDoubleValueType, Double.class);
    SimpleTypeBindings.registerSimpleType(aContext, SldTypeNames.booleanValueType, Boolean.class);
  }

}
