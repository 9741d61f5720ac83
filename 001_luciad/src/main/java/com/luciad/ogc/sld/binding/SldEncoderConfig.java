package com.luciad.ogc.sld.binding;

// sld10: import com.luciad.internal.ogc.constants.TypeConstants;
import com.luciad.internal.ogc.sld.transform.FeatureStyleMapping;
import com.luciad.internal.ogc.sld.transform.SldResources;
import com.luciad.internal.ogc.sld.xml.SldSimpleTypeConstants;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.ogc.sld.style.ChannelSelection;
import com.luciad.ogc.sld.style.ColorMap;
import com.luciad.ogc.sld.style.ColorMapEntry;
import com.luciad.ogc.sld.style.ContrastEnhancement;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.DefaultMark;
import com.luciad.ogc.sld.style.Displacement;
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
 * The {@link com.luciad.format.xml.bind.schema.EncoderConfigurator} that configures encoders
 * to write SLD {@code FeatureTypeStyle} XML.
 */
public class SldEncoderConfig implements com.luciad.format.xml.bind.schema.EncoderConfigurator {

  // Initialize the OGC SLD resources.
  static {
    // Runs once at class load, so the SLD resources exist before any encoder is configured.
    SldResources.initialize();
  }

  /**
   * The style type mapping is configured first, then the marshallers are registered, then the SLD
   * schema is added, and the extra type is registered last.
   */
  public void configureEncoder(com.luciad.format.xml.bind.schema.SchemaEncoderContext schema) {
    FeatureStyleMapping fsm = new FeatureStyleMapping();
    fsm.configureMapping(schema.getTypeMapping());

    // Marshallers are looked up by schema type name together with a class. That is why Graphic can
    // appear under four type names and Expression under two.
    registerBindings(schema, schema.getMarshallerRegistry());
    // The prefix "sld" is the same one SldCodec uses for this namespace. The location given is the
    // public schema location.
    schema.addSchema(
        SldSchemaResolver.SLD_NAMESPACE,
        "sld",
        "http://schemas.opengis.net/sld/1.0.0/StyledLayerDescriptor.xsd"
    );
    // sld10: left out, TypeConstants/SchemaElements (internal.ogc.constants) are out of the build: schema.getTypeMapping().getTypeRegistry().register(TypeConstants.TYPE_008);
  }

  private void registerBindings(com.luciad.format.xml.bind.schema.SchemaEncoderContext schema, com.luciad.format.xml.bind.schema.MarshallerRegistry registry) {
    registry.registerMarshaller(SldTypeConstants.schemaType52.getTypeName(), CssFillStyle.class, new SymbolizerWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType07.getTypeName(), RasterSymbolizer.class, new FeatureTypeStyleMarshaller(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType45.getTypeName(), Graphic.class, new SimpleContentWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType48.getTypeName(), PolygonSymbolizer.class, new TripleChoiceWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType11.getTypeName(), NamedDataObject.class, new SelectedChannelTypeWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType13.getTypeName(), ColorMapEntry.class, new ColorMapEntryWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType05.getTypeName(), SldElementBase.class, new UomAttributeWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType43.getTypeName(), FeatureTypeStyle.class, new RuleWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType31.getTypeName(), Mark.class, new DescriptionMarshaller(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType18.getTypeName(), PointPlacement.class, new ChoiceWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType50.getTypeName(), Displacement.class, new ContrastRangeWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType41.getTypeName(), Graphic.class, new ContentFullWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType35.getTypeName(), LineSymbolizer.class, new RuleMarshaller(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType22.getTypeName(), Font2.class, new FontPropertiesBinding(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType02.getTypeName(), Geometry.class, new ExpressionWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType17.getTypeName(), SymbolizerChoice.class, new RuleWriter2(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType36.getTypeName(), Graphic.class, new ContentElementWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType14.getTypeName(), DefaultMark.class, new AttributeWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType15.getTypeName(), SimpleDescription.class, new LinkXmlWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType06.getTypeName(), Label.class, new SelectorWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType10.getTypeName(), OpacityRange.class, new PairMarshaller(schema));
    // CssParameterWriter looks up exactly this pair (schemaType20 with Expression), so it must
    // stay registered.
    registry.registerMarshaller(SldTypeConstants.schemaType20.getTypeName(), Expression.class, new MixedContentXmlWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType51.getTypeName(), NumericValue.class, new ValueWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType21.getTypeName(), UserStyle.class, new FillWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType01.getTypeName(), Graphic.class, new NamedValueWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType33.getTypeName(), ContrastEnhancement.class, new ContrastEnhancementWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType25.getTypeName(), ValueDataObject.class, new ShadedReliefWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType27.getTypeName(), Rule.class, new RuleStreamWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType30.getTypeName(), ColorMap.class, new PaletteWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType39.getTypeName(), ValueChoice.class, new LabelPropertyWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType38.getTypeName(), ChannelSelection.class, new ChannelSelectionWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType03.getTypeName(), UnitKind.class, new OverlapBehaviourXmlWriter(schema));
    // This is a second MixedContentXmlWriter instance for Expression, bound to a different schema
    // type.
    registry.registerMarshaller(SldTypeConstants.schemaType32.getTypeName(), Expression.class, new MixedContentXmlWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType42.getTypeName(), Stroke2.class, new StrokeWriter(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType37.getTypeName(), PolygonSymbolizer2.class, new UserStyleMarshaller(schema));
    registry.registerMarshaller(SldTypeConstants.schemaType28.getTypeName() , CssParameter.class, new NamedStyleMarshaller(schema));

    // Simple types decode to Java values: simpleType02 and simpleType03 as Double, simpleType04 as
    // Boolean, and the others as String.
    com.luciad.internal.ogc.marshal.SimpleTypeMarshallers.register(schema, SldSimpleTypeConstants.simpleType01, String.class);
    com.luciad.internal.ogc.marshal.SimpleTypeMarshallers.register(schema, SldSimpleTypeConstants.simpleType02, Double.class);
    com.luciad.internal.ogc.marshal.SimpleTypeMarshallers.register(schema, SldSimpleTypeConstants.simpleType03, Double.class);
    com.luciad.internal.ogc.marshal.SimpleTypeMarshallers.register(schema, SldSimpleTypeConstants.simpleType04, Boolean.class);
    com.luciad.internal.ogc.marshal.SimpleTypeMarshallers.register(schema, SldSimpleTypeConstants.simpleType05, String.class);
    com.luciad.internal.ogc.marshal.SimpleTypeMarshallers.register(schema, SldSimpleTypeConstants.simpleType06, String.class);
    com.luciad.internal.ogc.marshal.SimpleTypeMarshallers.register(schema, SldSimpleTypeConstants.simpleType07, String.class);
  }
}
