/*
 * Configures a schema-based encoder to write SLD 1.0 feature type styles. configureEncoder first
 * applies the feature style mapping to the encoder's mapping, then registers a type marshaller for
 * each pair of SLD type identifier and model class, plus simple-type marshallers for string,
 * double and boolean values. Finally it binds the SLD namespace to the "sld" prefix with its
 * schema location. The static initializer calls SldResources.initialize once when the class loads.
 * Writers such as CssParameterWriter fetch marshallers registered here in their own initialize, so
 * each pair they look up must stay registered.
 */
package com.luciad.ogc.sld.binding;

// import com.luciad.internal.ogc.constants.TypeConstants;
import com.luciad.internal.ogc.sld.transform.FeatureStyleMapping;
import com.luciad.internal.ogc.sld.transform.SldResources;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeNames;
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
public class SldEncoderConfig implements com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary {

  // Initialize the OGC SLD resources.
  static {
    SldResources.initialize();
  }

  /**
   * Each call sets up only the encoder passed in; calling it twice on one encoder repeats every
   * registration.
   */
  public void configureEncoder(com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder schema) {
    FeatureStyleMapping fsm = new FeatureStyleMapping();
    // A new FeatureStyleMapping is built on each call and configures the mapping object taken from
    // this encoder.
    fsm.configureMapping(schema.getMapping());

    // The encoder's own type marshaller provider receives the registrations, and the encoder is
    // passed alongside it so each writer can be constructed with it.
    registerBindings(schema, schema.getTypeMarshallerProvider());
    schema.registerNamespaceURI(
        SldNames.sldNamespace,
        "sld",
        "http://schemas.opengis.net/sld/1.0.0/StyledLayerDescriptor.xsd"
    );
    // left out, TypeConstants/SchemaElements (internal.ogc.constants) are out of the build: schema.getTypeMapping().getTypeRegistry().register(TypeConstants.TYPE_008);
  }

  /**
   * Each call pairs a type identifier with a model class and a writer. One class can appear under
   * several types: Graphic is registered for the graphic stroke, graphic, graphic fill and legend
   * graphic types, each with a different writer, and Expression for both the parameter value and
   * CSS parameter types.
   */
  private void registerBindings(com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder schema, com.luciad.format.xml.bind.schema.TLcdXMLTypeMarshallerProvider registry) {
    registry.registerTypeMarshaller(SldTypeConstants.fillType.getIdentifier(), CssFillStyle.class, new SymbolizerWriter(schema));
    // The model classes here match those that SldBindings creates for the corresponding elements;
    // for example, RasterSymbolizer for the raster symbolizer.
    registry.registerTypeMarshaller(SldTypeConstants.rasterSymbolizerType.getIdentifier(), RasterSymbolizer.class, new FeatureTypeStyleMarshaller(schema));
    registry.registerTypeMarshaller(SldTypeConstants.graphicStrokeType.getIdentifier(), Graphic.class, new SimpleContentWriter(schema));
    registry.registerTypeMarshaller(SldTypeConstants.polygonSymbolizerType.getIdentifier(), PolygonSymbolizer.class, new TripleChoiceWriter(schema));
    // NamedDataObject is registered only for the selected channel type, which is also the only
    // element for which SldBindings creates a NamedDataObject.
    registry.registerTypeMarshaller(SldTypeConstants.selectedChannelType.getIdentifier(), NamedDataObject.class, new SelectedChannelTypeWriter(schema));
    registry.registerTypeMarshaller(SldTypeConstants.colorMapEntryType.getIdentifier(), ColorMapEntry.class, new ColorMapEntryWriter(schema));
    // left out, the uom attribute is SE only: registry.registerMarshaller(SldTypeConstants.symbolizerType.getTypeName(), SldElementBase.class, new UomAttributeWriter(schema));
    registry.registerTypeMarshaller(SldTypeConstants.featureTypeStyleType.getIdentifier(), FeatureTypeStyle.class, new RuleWriter(schema));
    registry.registerTypeMarshaller(SldTypeConstants.markType.getIdentifier(), Mark.class, new DescriptionMarshaller(schema));
    registry.registerTypeMarshaller(SldTypeConstants.pointPlacementType.getIdentifier(), PointPlacement.class, new ChoiceWriter(schema));
    registry.registerTypeMarshaller(SldTypeConstants.displacementType.getIdentifier(), Displacement.class, new ContrastRangeWriter(schema));
    registry.registerTypeMarshaller(SldTypeConstants.graphicType.getIdentifier(), Graphic.class, new ContentFullWriter(schema));
    registry.registerTypeMarshaller(SldTypeConstants.lineSymbolizerType.getIdentifier(), LineSymbolizer.class, new RuleMarshaller(schema));
    registry.registerTypeMarshaller(SldTypeConstants.fontType.getIdentifier(), Font2.class, new FontPropertiesBinding(schema));
    registry.registerTypeMarshaller(SldTypeConstants.geometryType.getIdentifier(), Geometry.class, new ExpressionWriter(schema));
    // SymbolizerChoice, as SldBindings creates for the image outline element.
    registry.registerTypeMarshaller(SldTypeConstants.imageOutlineType.getIdentifier(), SymbolizerChoice.class, new RuleWriter2(schema));
    registry.registerTypeMarshaller(SldTypeConstants.graphicFillType.getIdentifier(), Graphic.class, new ContentElementWriter(schema));
    // DefaultMark, matching the class SldBindings creates for the halo element.
    registry.registerTypeMarshaller(SldTypeConstants.haloType.getIdentifier(), DefaultMark.class, new AttributeWriter(schema));
    // SimpleDescription, matching the online resource entry in SldBindings.
    registry.registerTypeMarshaller(SldTypeConstants.onlineResourceType.getIdentifier(), SimpleDescription.class, new LinkXmlWriter(schema));
    // Label, matching what SldBindings creates for the point symbolizer element.
    registry.registerTypeMarshaller(SldTypeConstants.pointSymbolizerType.getIdentifier(), Label.class, new SelectorWriter(schema));
    // OpacityRange, matching the anchor point entry in SldBindings.
    registry.registerTypeMarshaller(SldTypeConstants.anchorPointType.getIdentifier(), OpacityRange.class, new PairMarshaller(schema));
    // CssParameterWriter looks up exactly this pair (parameterValueType with Expression), so it must
    // stay registered.
    registry.registerTypeMarshaller(SldTypeConstants.parameterValueType.getIdentifier(), Expression.class, new MixedContentXmlWriter(schema));
    registry.registerTypeMarshaller(SldTypeConstants.linePlacementType.getIdentifier(), NumericValue.class, new ValueWriter(schema));
    // UserStyle, matching the external graphic entry in SldBindings.
    registry.registerTypeMarshaller(SldTypeConstants.externalGraphicType.getIdentifier(), UserStyle.class, new FillWriter(schema));
    registry.registerTypeMarshaller(SldTypeConstants.legendGraphicType.getIdentifier(), Graphic.class, new NamedValueWriter(schema));
    registry.registerTypeMarshaller(SldTypeConstants.contrastEnhancementType.getIdentifier(), ContrastEnhancement.class, new ContrastEnhancementWriter(schema));
    // ValueDataObject, matching the shaded relief entry in SldBindings.
    registry.registerTypeMarshaller(SldTypeConstants.shadedReliefType.getIdentifier(), ValueDataObject.class, new ShadedReliefWriter(schema));
    registry.registerTypeMarshaller(SldTypeConstants.ruleType.getIdentifier(), Rule.class, new RuleStreamWriter(schema));
    registry.registerTypeMarshaller(SldTypeConstants.colorMapType.getIdentifier(), ColorMap.class, new PaletteWriter(schema));
    // ValueChoice, matching the label placement entry in SldBindings.
    registry.registerTypeMarshaller(SldTypeConstants.labelPlacementType.getIdentifier(), ValueChoice.class, new LabelPropertyWriter(schema));
    registry.registerTypeMarshaller(SldTypeConstants.channelSelectionType.getIdentifier(), ChannelSelection.class, new ChannelSelectionWriter(schema));
    registry.registerTypeMarshaller(SldTypeConstants.overlapBehaviorType.getIdentifier(), UnitKind.class, new OverlapBehaviourXmlWriter(schema));
    // This is a separate MixedContentXmlWriter instance from the one for the parameter value type,
    // so the two types do not share a writer object.
    registry.registerTypeMarshaller(SldTypeConstants.cssParameterType.getIdentifier(), Expression.class, new MixedContentXmlWriter(schema));
    registry.registerTypeMarshaller(SldTypeConstants.strokeType.getIdentifier(), Stroke2.class, new StrokeWriter(schema));
    // PolygonSymbolizer2, matching what SldBindings creates for the text symbolizer element.
    registry.registerTypeMarshaller(SldTypeConstants.textSymbolizerType.getIdentifier(), PolygonSymbolizer2.class, new UserStyleMarshaller(schema));
    // left out, VendorOption is no SLD 1.0 element: registry.registerMarshaller(SldTypeConstants.vendorOptionType.getTypeName() , CssParameter.class, new NamedStyleMarshaller(schema));

    com.luciad.internal.ogc.marshal.SimpleTypeMarshallers.register(schema, SldTypeNames.stringValueType, String.class);
    // Simple value types map to plain Java classes: String for string values, Double for double
    // values and Boolean for boolean values.
    com.luciad.internal.ogc.marshal.SimpleTypeMarshallers.register(schema, SldTypeNames.doubleValueType, Double.class);
    // left out, which SLD 1.0 elements have this simple type is not known: com.luciad.internal.ogc.marshal.SimpleTypeMarshallers.register(schema, SldSimpleTypeConstants.simpleType03, Double.class);
    com.luciad.internal.ogc.marshal.SimpleTypeMarshallers.register(schema, SldTypeNames.booleanValueType, Boolean.class);
    // left out, which SLD 1.0 elements have this simple type is not known: com.luciad.internal.ogc.marshal.SimpleTypeMarshallers.register(schema, SldSimpleTypeConstants.simpleType05, String.class);
    // left out, which SLD 1.0 elements have this simple type is not known: com.luciad.internal.ogc.marshal.SimpleTypeMarshallers.register(schema, SldSimpleTypeConstants.simpleType06, String.class);
    // left out, which SLD 1.0 elements have this simple type is not known: com.luciad.internal.ogc.marshal.SimpleTypeMarshallers.register(schema, SldSimpleTypeConstants.simpleType07, String.class);
  }
}
