/*
 * Builds the data model for Symbology Encoding styles (the schema namespace ending in "se/super")
 * and exposes it through a static getter and one public TLcdDataType constant per declared type.
 * The static field dataModel is created once, when the class loads, by createDataModel. That
 * method registers a schema annotation, a dependency on the XML base model and two annotation
 * factories tied to StyledLayerDescriptor.xsd, then declares every type with its instance class,
 * supertype and properties. The public constants further down look their types up in that finished
 * model by name, so dataModel must already be set when their initializers run.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.datamodel.TLcdResourceBundleDataModelDisplayNameProvider;
import com.luciad.format.xml.bind.base.model.XmlBaseDataTypes;
import com.luciad.format.xml.bind.schema.XmlSchemaDataTypes;
import com.luciad.format.xml.bind.schema.XmlValueParser;
import com.luciad.internal.format.xml.XmlSchemaResources;
import com.luciad.internal.format.xml.bind.schema.annotation.ChoiceAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.annotation.SchemaAnnotation;
import com.luciad.internal.format.xml.bind.schema.annotation.SchemaAnnotationFactory;
import com.luciad.internal.format.xml.location.SchemaLocations;
import com.luciad.internal.ogc.sld.model.CssParameter;
import com.luciad.internal.ogc.sld.model.VariableOnlineResource;
import com.luciad.internal.ogc.sld.schema.SldSchemaConstants;
import com.luciad.ogc.sld.style.SldInitializer;
import com.luciad.ogc.filter.model.FilterDataTypes;
import com.luciad.ogc.sld.style.function.CaseChangeFunction;
import com.luciad.ogc.sld.style.function.CaseChangeType;
import com.luciad.ogc.sld.style.function.Categorize;
import com.luciad.ogc.sld.style.function.CategorizeMode;
import com.luciad.ogc.sld.style.function.Concatenate;
import com.luciad.ogc.sld.style.function.DateFormatFunction;
import com.luciad.ogc.sld.style.function.FormatNumber;
import com.luciad.ogc.sld.style.function.Function;
import com.luciad.ogc.sld.style.function.Interpolate;
import com.luciad.ogc.sld.style.function.InterpolateMethod;
import com.luciad.ogc.sld.style.function.InterpolateMode;
import com.luciad.ogc.sld.style.function.InterpolationPoint;
import com.luciad.ogc.sld.style.function.MapItem;
import com.luciad.ogc.sld.style.function.Recode;
import com.luciad.ogc.sld.style.function.StringLength;
import com.luciad.ogc.sld.style.function.StringPosition;
import com.luciad.ogc.sld.style.function.StringPositionSearchDirection;
import com.luciad.ogc.sld.style.function.Substring;
import com.luciad.ogc.sld.style.function.Trim;
import com.luciad.ogc.sld.style.function.TrimStripOffPosition;

/**
 * Holds only static members: the model and its type constants are shared by every caller in the
 * JVM.
 */
public class SldDataModel {
  /**
   * Private so the class is never instantiated; callers use getDataModel or the static type
   * constants.
   */
  private SldDataModel() {
  }

  /**
   * Static initializers run in textual order, so this field is assigned before the type constants
   * further down call dataModel.getDeclaredType. Moving any of those constants above this line
   * would make them dereference a null field during class loading.
   */
  private static final TLcdDataModel dataModel = createDataModel();

  /**
   * Returns the Symbology Encoding data model.
   *
   * @return the Symbology Encoding data model
   */
  public static TLcdDataModel getDataModel() {
    // Returns the single instance built during class initialization; every call yields the same
    // object, and no further building happens here.
    return dataModel;
  }

  /**
   * Declares every type on one TLcdDataModelBuilder and builds the model once at the end.
   * Properties name their types as strings, often types whose own block comes further down
   * (NormalizeType, InlineContentType, SymbolizerType). So the blocks need not follow dependency
   * order, as long as each name is declared somewhere before createDataModel is called.
   */
  private static TLcdDataModel createDataModel() {
    // The builder's name is the namespace URI of the model. The schema annotation factory below is
    // created with the same string.
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://www.opengis.net/se/super");
    // Runs before any annotation or type is registered on the builder, so whatever it sets up is
    // in place for the rest of this method.
    SldInitializer.initialize();

    // Attaches a schema annotation to the model as a whole; the per-type and per-property details
    // come from the factories registered next.
    builder.annotate(new SchemaAnnotation());
    // The XML base model is added as a dependency so types declared here can build on types that
    // model declares.
    builder.addDependency(XmlBaseDataTypes.getDataModel());

    // This factory is given the prefix "sld" and the schema resource path that the schema
    // annotation factory below also loads.
    SldAnnotationFactory sldAnnotationFactory = new SldAnnotationFactory("sld", "net/opengis/se/super/StyledLayerDescriptor.xsd");
    builder.annotateFromFactory(sldAnnotationFactory);

    // This factory reads StyledLayerDescriptor.xsd through XmlSchemaResources and resolves schema
    // imports through the locations in SldSchemaConstants. The cast makes the call go through the
    // model-level annotation factory interface.
    builder.annotateFromFactory((TLcdDataModelBuilder.DataModelAnnotationFactory) new SchemaAnnotationFactory("http://www.opengis.net/se/super", XmlSchemaResources.getResource("net/opengis/se/super/StyledLayerDescriptor.xsd"),
                                      SchemaLocations.create(SldSchemaConstants.SCHEMA_LOCATIONS)));
    // One variable is reused for every type block; each block starts by reassigning it, so a
    // property added after a block's last reassignment lands on that block's type.
    TLcdDataTypeBuilder typeBuilder;
    // Contrast enhancement holds optional Normalize and Histogram settings plus a gamma value.
    typeBuilder = builder.typeBuilder("ContrastEnhancementType");
    typeBuilder.instanceClass(ContrastEnhancement.class);
    {
      typeBuilder.addProperty("Normalize", "NormalizeType");
      typeBuilder.addProperty("Histogram", "HistogramType");
      // GammaValue may not be null and defaults to 1.0, parsed through the XML value parser like
      // the other numeric defaults in this method.
      typeBuilder.addProperty("GammaValue", TLcdCoreDataTypes.DOUBLE_TYPE).nullable(false).defaultValue(XmlValueParser.parseDouble("1.0"));
    }
    {
      // Each "__" type in this method (thresholdsBelongTo, method, mode, searchDirection,
      // stripOffPosition, direction, encoding) subclasses the string type and maps to an enum-like
      // instance class. Attribute values are therefore typed values rather than free strings.
      typeBuilder = builder.typeBuilder("CategorizeType__thresholdsBelongTo");
      typeBuilder.superType(TLcdCoreDataTypes.STRING_TYPE);
      typeBuilder.instanceClass(CategorizeMode.class);
    }
    {
      typeBuilder = builder.typeBuilder("VendorOptionType");
      typeBuilder.instanceClass(VendorOption.class);
      typeBuilder.addProperty("name", TLcdCoreDataTypes.STRING_TYPE);
      // A vendor option pairs a plain-string name with a required parameter value, which may
      // itself be an expression.
      typeBuilder.addProperty("ParameterValue", "ParameterValueType").nullable(false);
    }
    {
      typeBuilder = builder.typeBuilder("MarkType");
      typeBuilder.instanceClass(Mark.class);
      typeBuilder.addProperty("WellKnownName", "ParameterValueType");
      {
        // The OnlineResource_InlineContent property is a choice between different data objects
        TLcdDataTypeBuilder onlineResourceType = builder.typeBuilder("VariableOnlineResourceType");
        TLcdDataTypeBuilder inlineContentType = builder.typeBuilder("InlineContentType");

        // Each addChoice names an alternative element and the type it carries. The boolean is true
        // only for the two list-valued choice properties (Graphic and Rule_OnlineResource) and
        // false for every single-valued one.
        ChoiceAnnotationFactory annotationFactory = new ChoiceAnnotationFactory();
        annotationFactory.addChoice("OnlineResource", false, onlineResourceType);
        annotationFactory.addChoice("InlineContent", false, inlineContentType);
        // The property joins the two element names with an underscore and has the general
        // data-object type, so it holds whichever alternative is present. Unlike ExternalGraphic,
        // the Mark property stays nullable, so a mark may have neither.
        typeBuilder.addProperty("OnlineResource_InlineContent", TLcdCoreDataTypes.DATA_OBJECT_TYPE).annotateFromFactory(annotationFactory);
      }
      typeBuilder.addProperty("Format", TLcdCoreDataTypes.STRING_TYPE);
      // MarkIndex uses the long type, unlike the double-typed numbers elsewhere in this model.
      typeBuilder.addProperty("MarkIndex", TLcdCoreDataTypes.LONG_TYPE);
      typeBuilder.addProperty("Fill", "FillType");
      typeBuilder.addProperty("Stroke", "StrokeType");
    }
    {
      typeBuilder = builder.typeBuilder("LabelPlacementType");
      typeBuilder.instanceClass(LabelPlacement.class);
      {
        //... and the same goes for the PointPlacement_LinePlacement property.
        TLcdDataTypeBuilder pointPlacementType = builder.typeBuilder("PointPlacementType");
        TLcdDataTypeBuilder linePlacementType = builder.typeBuilder("LinePlacementType");

        ChoiceAnnotationFactory annotationFactory = new ChoiceAnnotationFactory();
        annotationFactory.addChoice("PointPlacement", false, pointPlacementType);
        annotationFactory.addChoice("LinePlacement", false, linePlacementType);
        // Non-null: a label placement must carry either a point placement or a line placement.
        typeBuilder.addProperty("PointPlacement_LinePlacement", TLcdCoreDataTypes.DATA_OBJECT_TYPE).nullable(false).annotateFromFactory(annotationFactory);
      }
    }
    {
      typeBuilder = builder.typeBuilder("RasterSymbolizerType");
      // RasterSymbolizerType, PointSymbolizerType, TextSymbolizerType, LineSymbolizerType and
      // PolygonSymbolizerType all extend SymbolizerType. They therefore inherit uom, version, Name
      // and Description, and any of them fits where SymbolizerType is expected, such as
      // Rule.Symbolizer.
      typeBuilder.superType("SymbolizerType");
      typeBuilder.instanceClass(RasterSymbolizer.class);
      typeBuilder.addProperty("Geometry", "GeometryType");
      typeBuilder.addProperty("Opacity", "ParameterValueType");
      typeBuilder.addProperty("ChannelSelection", "ChannelSelectionType");
      // OverlapBehavior refers to the type named "_OverlapBehavior", the only type name here
      // starting with an underscore. The constant overlapBehaviorType looks it up under that exact
      // name.
      typeBuilder.addProperty("OverlapBehavior", "_OverlapBehavior");
      typeBuilder.addProperty("ColorMap", "ColorMapType");
      typeBuilder.addProperty("ContrastEnhancement", "ContrastEnhancementType");
      typeBuilder.addProperty("ShadedRelief", "ShadedReliefType");
      typeBuilder.addProperty("ImageOutline", "ImageOutlineType");
      // VendorOption is a list on every symbolizer, so any number of vendor options can be
      // attached, including none.
      typeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);
    }
    {
      typeBuilder = builder.typeBuilder("AnchorPointType");
      typeBuilder.instanceClass(AnchorPoint.class);
      // Both anchor coordinates are required and are parameter values, so each can be a literal or
      // an expression.
      typeBuilder.addProperty("AnchorPointX", "ParameterValueType").nullable(false);
      typeBuilder.addProperty("AnchorPointY", "ParameterValueType").nullable(false);
    }
    {
      typeBuilder = builder.typeBuilder("FormatDateType");
      // FormatDateType, FormatNumberType, InterpolateType, ConcatenateType, ChangeCaseType,
      // SubstringType, CategorizeType, TrimType, RecodeType, StringPositionType and
      // StringLengthType all extend FunctionType. They inherit its required fallbackValue and,
      // through it, the filter expression type.
      typeBuilder.superType("FunctionType");
      typeBuilder.instanceClass(DateFormatFunction.class);
      typeBuilder.addProperty("DateValue", "ParameterValueType").nullable(false);
      typeBuilder.addProperty("Pattern", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    }
    {
      typeBuilder = builder.typeBuilder("PointSymbolizerType");
      typeBuilder.superType("SymbolizerType");
      typeBuilder.instanceClass(PointSymbolizer.class);
      typeBuilder.addProperty("Geometry", "GeometryType");
      typeBuilder.addProperty("Graphic", "GraphicType");
      typeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);
    }
    {
      typeBuilder = builder.typeBuilder("_OverlapBehavior");
      // Unlike the "__" value types, this one declares no string supertype, only its instance
      // class.
      typeBuilder.instanceClass(OverlapBehavior.class);
    }
    {
      typeBuilder = builder.typeBuilder("FormatNumberType");
      typeBuilder.superType("FunctionType");
      typeBuilder.instanceClass(FormatNumber.class);
      // When the attributes are absent, numbers are formatted with "." as decimal point and "," as
      // grouping separator; for example, 1234.5 with a grouping pattern would read "1,234.5".
      typeBuilder.addProperty("decimalPoint", TLcdCoreDataTypes.STRING_TYPE).defaultValue(".");
      typeBuilder.addProperty("groupingSeparator", TLcdCoreDataTypes.STRING_TYPE).defaultValue(",");
      typeBuilder.addProperty("NumericValue", "ParameterValueType").nullable(false);
      // Pattern is required, while NegativePattern is optional.
      typeBuilder.addProperty("Pattern", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
      typeBuilder.addProperty("NegativePattern", TLcdCoreDataTypes.STRING_TYPE);
    }
    {
      typeBuilder = builder.typeBuilder("GraphicType");
      typeBuilder.instanceClass(Graphic.class);
      {
        // ExternalGraphic and Mark are choices for the Graphic property
        TLcdDataTypeBuilder externalGraphicType = builder.typeBuilder("ExternalGraphicType");
        // Looks up the MarkType declared in the block above, so the Mark choice of a graphic
        // carries the same type that has WellKnownName, Fill and Stroke.
        TLcdDataTypeBuilder markType = builder.typeBuilder("MarkType");

        ChoiceAnnotationFactory annotationFactory = new ChoiceAnnotationFactory();
        annotationFactory.addChoice("ExternalGraphic", true, externalGraphicType);
        annotationFactory.addChoice("Mark", true, markType);
        // A list of choices: a graphic can stack any mix of external graphics and marks, in
        // document order.
        typeBuilder.addProperty("Graphic", TLcdCoreDataTypes.DATA_OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).annotateFromFactory(
            annotationFactory);
      }
      typeBuilder.addProperty("Opacity", "ParameterValueType");
      typeBuilder.addProperty("Size", "ParameterValueType");
      typeBuilder.addProperty("Rotation", "ParameterValueType");
      typeBuilder.addProperty("AnchorPoint", "AnchorPointType");
    }
    {
      typeBuilder = builder.typeBuilder("FunctionType");
      // FunctionType is abstract and extends the filter expression type, so SE functions can
      // appear wherever filter expressions are accepted. Only its concrete subtypes are ever
      // instantiated.
      typeBuilder.superType(FilterDataTypes.EXPRESSION_TYPE);
      typeBuilder.abstractType(true);
      typeBuilder.instanceClass(Function.class);
      // fallbackValue is a non-null string on every function type, because each of them inherits
      // it from here.
      typeBuilder.addProperty("fallbackValue", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    }
    {
      typeBuilder = builder.typeBuilder("InterpolateType__method");
      typeBuilder.superType(TLcdCoreDataTypes.STRING_TYPE);
      typeBuilder.instanceClass(InterpolateMethod.class);
    }
    {
      typeBuilder = builder.typeBuilder("ParameterValueType");
      // A parameter value is a list of arbitrary objects, so mixed content (text interleaved with
      // expressions) can be kept in its original order.
      typeBuilder.instanceClass(Expression.class);
      typeBuilder.addProperty("content", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    }
    {
      typeBuilder = builder.typeBuilder("InterpolateType");
      typeBuilder.superType("FunctionType");
      typeBuilder.instanceClass(Interpolate.class);
      typeBuilder.addProperty("method", "InterpolateType__method");
      typeBuilder.addProperty("mode", "InterpolateType__mode");
      typeBuilder.addProperty("LookupValue", "ParameterValueType").nullable(false);
      // Interpolation points are a required list; the lookup value is also required, while method
      // and mode are optional.
      typeBuilder.addProperty("InterpolationPoint", "InterpolationPointType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    }
    {
      typeBuilder = builder.typeBuilder("VariableOnlineResourceType");
      typeBuilder.instanceClass(VariableOnlineResource.class);
      // Unlike OnlineResourceType, the Href here is a parameter value, so the link itself can be
      // computed from an expression.
      typeBuilder.addProperty("Href", "ParameterValueType").nullable(false);
    }
    {
      typeBuilder = builder.typeBuilder("ColorMapEntryType");
      typeBuilder.instanceClass(ColorMapEntry.class);
      // color has the general object type and is required. opacity defaults to 1.0 and quantity to
      // 0.0, so an entry with only a color maps quantity 0.0 to that color, fully opaque.
      typeBuilder.addProperty("color", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false);
      typeBuilder.addProperty("label", TLcdCoreDataTypes.STRING_TYPE);
      typeBuilder.addProperty("opacity", TLcdCoreDataTypes.DOUBLE_TYPE).defaultValue(XmlValueParser.parseDouble("1.0"));
      typeBuilder.addProperty("quantity", TLcdCoreDataTypes.DOUBLE_TYPE).defaultValue(XmlValueParser.parseDouble("0.0"));
    }
    {
      typeBuilder = builder.typeBuilder("ColorMapType");
      typeBuilder.instanceClass(ColorMap.class);
      // A color map is an ordered list of entries; the list may be empty.
      typeBuilder.addProperty("ColorMapEntry", "ColorMapEntryType").collectionType(TLcdDataProperty.CollectionType.LIST);
    }
    {
      typeBuilder = builder.typeBuilder("StringPositionType__searchDirection");
      typeBuilder.superType(TLcdCoreDataTypes.STRING_TYPE);
      typeBuilder.instanceClass(StringPositionSearchDirection.class);
    }
    {
      typeBuilder = builder.typeBuilder("ConcatenateType");
      typeBuilder.superType("FunctionType");
      typeBuilder.instanceClass(Concatenate.class);
      // Concatenate takes a required list of string values.
      typeBuilder.addProperty("StringValue", "ParameterValueType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    }
    {
      typeBuilder = builder.typeBuilder("ExternalGraphicType");
      typeBuilder.instanceClass(ExternalGraphic.class);
      {
        // ExternalGraphic uses the plain OnlineResourceType, whereas Mark uses
        // VariableOnlineResourceType; both share InlineContentType as the other alternative.
        TLcdDataTypeBuilder onlineResourceType = builder.typeBuilder("OnlineResourceType");
        TLcdDataTypeBuilder inlineContentType = builder.typeBuilder("InlineContentType");

        ChoiceAnnotationFactory annotationFactory = new ChoiceAnnotationFactory();
        annotationFactory.addChoice("OnlineResource", false, onlineResourceType);
        annotationFactory.addChoice("InlineContent", false, inlineContentType);
        // Non-null: an external graphic must carry either an online resource or inline content,
        // and Format is required as well.
        typeBuilder.addProperty("OnlineResource_InlineContent", TLcdCoreDataTypes.DATA_OBJECT_TYPE).nullable(false).annotateFromFactory(annotationFactory);
      }
      typeBuilder.addProperty("Format", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    }

    {
      typeBuilder = builder.typeBuilder("NormalizeType");
      typeBuilder.instanceClass(Normalize.class);
      // Normalize has no properties of its own beyond a list of vendor options.
      typeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);
    }
    {
      typeBuilder = builder.typeBuilder("InlineContentType");
      typeBuilder.instanceClass(InlineContent.class);
      // The encoding attribute is required and typed by the string-based encoding enum declared
      // further down; the content is kept as an object list, like ParameterValueType.
      typeBuilder.addProperty("encoding", "InlineContentType__encoding").nullable(false);
      typeBuilder.addProperty("content", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    }
    {
      typeBuilder = builder.typeBuilder("TrimType__stripOffPosition");
      typeBuilder.superType(TLcdCoreDataTypes.STRING_TYPE);
      typeBuilder.instanceClass(TrimStripOffPosition.class);
    }
    {
      typeBuilder = builder.typeBuilder("CssParameterType");
      typeBuilder.instanceClass(CssParameter.class);
      // A CSS parameter pairs a required plain-string name with a required parameter value.
      // Stroke, Fill and Font each keep a list of these.
      typeBuilder.addProperty("name", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
      typeBuilder.addProperty("ParameterValue", "ParameterValueType").nullable(false);
    }
    {
      typeBuilder = builder.typeBuilder("ChangeCaseType");
      typeBuilder.superType("FunctionType");
      typeBuilder.instanceClass(CaseChangeFunction.class);
      // direction is optional here; StringValue is the only required input.
      typeBuilder.addProperty("direction", "ChangeCaseType__direction");
      typeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);
    }
    {
      typeBuilder = builder.typeBuilder("StrokeType");
      typeBuilder.instanceClass(Stroke.class);
      typeBuilder.addProperty("GraphicFill", "GraphicType");
      typeBuilder.addProperty("GraphicStroke", "GraphicType");
      // Stroke can hold a graphic fill, a graphic stroke, any number of CSS parameters and
      // optional gaps for repeated stroke graphics.
      typeBuilder.addProperty("CssParameter", "CssParameterType").collectionType(TLcdDataProperty.CollectionType.LIST);
      typeBuilder.addProperty("GraphicStrokeInitialGap", "ParameterValueType");
      typeBuilder.addProperty("GraphicStrokeGap", "ParameterValueType");
    }
    {
      typeBuilder = builder.typeBuilder("TextSymbolizerType");
      typeBuilder.superType("SymbolizerType");
      typeBuilder.instanceClass(TextSymbolizer.class);
      typeBuilder.addProperty("Geometry", "GeometryType");
      // Label is a parameter value, so the label text can be built from expressions such as
      // property lookups.
      typeBuilder.addProperty("Label", "ParameterValueType");
      typeBuilder.addProperty("Font", "FontType");
      typeBuilder.addProperty("LabelPlacement", "LabelPlacementType");
      typeBuilder.addProperty("Halo", "HaloType");
      typeBuilder.addProperty("Fill", "FillType");
      typeBuilder.addProperty("Graphic", "GraphicType");
      typeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);
    }
    {
      typeBuilder = builder.typeBuilder("LineSymbolizerType");
      typeBuilder.superType("SymbolizerType");
      typeBuilder.instanceClass(LineSymbolizer.class);
      typeBuilder.addProperty("Geometry", "GeometryType");
      typeBuilder.addProperty("Stroke", "StrokeType");
      // LineSymbolizer and PolygonSymbolizer both carry PerpendicularOffset as a parameter value.
      typeBuilder.addProperty("PerpendicularOffset", "ParameterValueType");
      typeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);
    }
    {
      typeBuilder = builder.typeBuilder("DisplacementType");
      typeBuilder.instanceClass(Displacement.class);
      // Both displacement offsets are required parameter values.
      typeBuilder.addProperty("DisplacementX", "ParameterValueType").nullable(false);
      typeBuilder.addProperty("DisplacementY", "ParameterValueType").nullable(false);
    }
    {
      typeBuilder = builder.typeBuilder("InterpolateType__mode");
      typeBuilder.superType(TLcdCoreDataTypes.STRING_TYPE);
      typeBuilder.instanceClass(InterpolateMode.class);
    }
    {
      typeBuilder = builder.typeBuilder("SelectedChannelType");
      typeBuilder.instanceClass(SelectedChannel.class);
      // The channel name is a required plain string; contrast enhancement per channel is optional.
      typeBuilder.addProperty("SourceChannelName", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
      typeBuilder.addProperty("ContrastEnhancement", "ContrastEnhancementType");
    }
    {
      typeBuilder = builder.typeBuilder("PointPlacementType");
      typeBuilder.instanceClass(PointPlacement.class);
      typeBuilder.addProperty("AnchorPoint", "AnchorPointType");
      typeBuilder.addProperty("Displacement", "DisplacementType");
      typeBuilder.addProperty("Rotation", "ParameterValueType");
    }
    {
      typeBuilder = builder.typeBuilder("ChannelSelectionType");
      typeBuilder.instanceClass(ChannelSelection.class);
      // The four channel slots share SelectedChannelType; whether red, green, blue or gray applies
      // follows from the property name only.
      typeBuilder.addProperty("RedChannel", "SelectedChannelType");
      typeBuilder.addProperty("GreenChannel", "SelectedChannelType");
      typeBuilder.addProperty("BlueChannel", "SelectedChannelType");
      typeBuilder.addProperty("GrayChannel", "SelectedChannelType");
    }
    {
      typeBuilder = builder.typeBuilder("HistogramType");
      // Histogram declares only its instance class and no properties.
      typeBuilder.instanceClass(Histogram.class);
    }
    {
      typeBuilder = builder.typeBuilder("ImageOutlineType");
      typeBuilder.instanceClass(ImageOutline.class);
      {
        TLcdDataTypeBuilder lineSymbolizerType = builder.typeBuilder("LineSymbolizerType");
        TLcdDataTypeBuilder polygonSymbolizerType = builder.typeBuilder("PolygonSymbolizerType");

        ChoiceAnnotationFactory annotationFactory = new ChoiceAnnotationFactory();
        annotationFactory.addChoice("LineSymbolizer", false, lineSymbolizerType);
        annotationFactory.addChoice("PolygonSymbolizer", false, polygonSymbolizerType);
        // Unlike the other choice properties, this one is typed SymbolizerType, because both
        // alternatives extend SymbolizerType. It is required, so an image outline always holds one
        // of them.
        typeBuilder.addProperty("LineSymbolizer_PolygonSymbolizer", "SymbolizerType").nullable(false).annotateFromFactory(annotationFactory);
      }
    }
    {
      typeBuilder = builder.typeBuilder("InterpolationPointType");
      typeBuilder.instanceClass(InterpolationPoint.class);
      // Data is a required double and Value a required parameter value.
      typeBuilder.addProperty("Data", TLcdCoreDataTypes.DOUBLE_TYPE).nullable(false);
      typeBuilder.addProperty("Value", "ParameterValueType").nullable(false);
    }
    {
      typeBuilder = builder.typeBuilder("PolygonSymbolizerType");
      typeBuilder.superType("SymbolizerType");
      typeBuilder.instanceClass(PolygonSymbolizer.class);
      typeBuilder.addProperty("Geometry", "GeometryType");
      typeBuilder.addProperty("Fill", "FillType");
      typeBuilder.addProperty("Stroke", "StrokeType");
      typeBuilder.addProperty("PerpendicularOffset", "ParameterValueType");
      typeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);
    }
    {
      typeBuilder = builder.typeBuilder("DescriptionType");
      typeBuilder.instanceClass(Description.class);
      typeBuilder.addProperty("Title", TLcdCoreDataTypes.STRING_TYPE);
      // Title and Abstract are both optional plain strings.
      typeBuilder.addProperty("Abstract", TLcdCoreDataTypes.STRING_TYPE);
    }
    {
      typeBuilder = builder.typeBuilder("InlineContentType__encoding");
      typeBuilder.superType(TLcdCoreDataTypes.STRING_TYPE);
      typeBuilder.instanceClass(InlineContentEncoding.class);
    }
    {
      typeBuilder = builder.typeBuilder("SubstringType");
      typeBuilder.superType("FunctionType");
      typeBuilder.instanceClass(Substring.class);
      typeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);
      typeBuilder.addProperty("Position", "ParameterValueType");
      // Only StringValue is required; Position and Length are optional.
      typeBuilder.addProperty("Length", "ParameterValueType");
    }
    {
      typeBuilder = builder.typeBuilder("FeatureTypeStyleType");
      typeBuilder.instanceClass(FeatureTypeStyle.class);
      typeBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
      typeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE);
      typeBuilder.addProperty("Description", "DescriptionType");
      // FeatureTypeName is an XML qualified name, so the namespace of the feature type is kept
      // along with its local name.
      typeBuilder.addProperty("FeatureTypeName", XmlSchemaDataTypes.QNAME_TYPE);
      // SemanticTypeIdentifier is a list of plain strings.
      typeBuilder.addProperty("SemanticTypeIdentifier", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
      {
        TLcdDataTypeBuilder ruleType = builder.typeBuilder("RuleType");
        TLcdDataTypeBuilder onlineResourceType = builder.typeBuilder("OnlineResourceType");

        ChoiceAnnotationFactory annotationFactory = new ChoiceAnnotationFactory();
        annotationFactory.addChoice("Rule", true, ruleType);
        annotationFactory.addChoice("OnlineResource", true, onlineResourceType);
        // A required list of choices: the feature type style holds any mix of rules and online
        // resources, in document order.
        typeBuilder.addProperty("Rule_OnlineResource", TLcdCoreDataTypes.DATA_OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(
            false).annotateFromFactory(annotationFactory);
      }
    }
    {
      typeBuilder = builder.typeBuilder("FillType");
      typeBuilder.instanceClass(Fill.class);
      typeBuilder.addProperty("GraphicFill", "GraphicType");
      // Fill holds an optional graphic fill plus any number of CSS parameters.
      typeBuilder.addProperty("CssParameter", "CssParameterType").collectionType(TLcdDataProperty.CollectionType.LIST);
    }
    {
      typeBuilder = builder.typeBuilder("LinePlacementType");
      typeBuilder.instanceClass(LinePlacement.class);
      // A line placement only carries a perpendicular offset.
      typeBuilder.addProperty("PerpendicularOffset", "ParameterValueType");
    }
    {
      typeBuilder = builder.typeBuilder("RuleType");
      typeBuilder.instanceClass(Rule.class);
      typeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE);
      typeBuilder.addProperty("Description", "DescriptionType");
      typeBuilder.addProperty("LegendGraphic", "GraphicType");
      {
        ChoiceAnnotationFactory annotationFactory = new ChoiceAnnotationFactory();
        // The two alternatives have unrelated types: a filter or a boolean for ElseFilter. The
        // property is therefore declared with the general object type rather than the data-object
        // type.
        annotationFactory.addChoice("Filter", false, FilterDataTypes.FILTER_TYPE);
        annotationFactory.addChoice("ElseFilter", false, TLcdCoreDataTypes.BOOLEAN_TYPE);
        typeBuilder.addProperty("Filter_ElseFilter", TLcdCoreDataTypes.OBJECT_TYPE).annotateFromFactory(annotationFactory);
      }
      // The scale range defaults to 0.0 up to the XML schema value "INF", which parses to positive
      // infinity. A rule with neither bound thus spans every scale, so a scale denominator of
      // 50000 lies inside [0, INF).
      typeBuilder.addProperty("MinScaleDenominator", TLcdCoreDataTypes.DOUBLE_TYPE).nullable(false).defaultValue(XmlValueParser.parseDouble("0.0"));
      typeBuilder.addProperty("MaxScaleDenominator", TLcdCoreDataTypes.DOUBLE_TYPE).nullable(false).defaultValue(XmlValueParser.parseDouble("INF"));
      // Symbolizers form a required list typed by the shared SymbolizerType, so the list may mix
      // point, line, polygon, text and raster symbolizers.
      typeBuilder.addProperty("Symbolizer", "SymbolizerType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    }
    {
      typeBuilder = builder.typeBuilder("ChangeCaseType__direction");
      typeBuilder.superType(TLcdCoreDataTypes.STRING_TYPE);
      typeBuilder.instanceClass(CaseChangeType.class);
    }
    {
      typeBuilder = builder.typeBuilder("CategorizeType");
      typeBuilder.superType("FunctionType");
      typeBuilder.instanceClass(Categorize.class);
      // When the attribute is absent, thresholdsBelongTo defaults to the enum value parsed from
      // "succeeding".
      typeBuilder.addProperty("thresholdsBelongTo", "CategorizeType__thresholdsBelongTo").defaultValue(CategorizeMode.fromValue("succeeding"));
      typeBuilder.addProperty("LookupValue", "ParameterValueType").nullable(false);
      typeBuilder.addProperty("FirstValue", "ParameterValueType").nullable(false);
      // Thresholds and values are kept as two separate lists; nothing in this model ties their
      // lengths or pairs them.
      typeBuilder.addProperty("Threshold", "ParameterValueType").collectionType(TLcdDataProperty.CollectionType.LIST);
      typeBuilder.addProperty("Value", "ParameterValueType").collectionType(TLcdDataProperty.CollectionType.LIST);
    }
    {
      typeBuilder = builder.typeBuilder("SymbolizerType");
      typeBuilder.instanceClass(Symbolizer.class);
      // uom is typed as an XML anyURI. Every concrete symbolizer inherits this block's four
      // properties.
      typeBuilder.addProperty("uom", XmlSchemaDataTypes.ANY_URI_TYPE);
      typeBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
      typeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE);
      typeBuilder.addProperty("Description", "DescriptionType");
    }
    {
      typeBuilder = builder.typeBuilder("HaloType");
      typeBuilder.instanceClass(Halo.class);
      typeBuilder.addProperty("Radius", "ParameterValueType");
      // Radius and Fill are both optional.
      typeBuilder.addProperty("Fill", "FillType");
    }
    {
      typeBuilder = builder.typeBuilder("TrimType");
      typeBuilder.superType("FunctionType");
      typeBuilder.instanceClass(Trim.class);
      // By default, Trim strips the space character from the leading end of the string.
      typeBuilder.addProperty("stripOffChar", TLcdCoreDataTypes.STRING_TYPE).defaultValue(" ");
      typeBuilder.addProperty("stripOffPosition", "TrimType__stripOffPosition").defaultValue(TrimStripOffPosition.fromValue("leading"));
      typeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);
    }
    {
      typeBuilder = builder.typeBuilder("RecodeType");
      typeBuilder.superType("FunctionType");
      typeBuilder.instanceClass(Recode.class);
      typeBuilder.addProperty("LookupValue", "ParameterValueType").nullable(false);
      // MapItem is a required list, and each item's Key and Value are required as well.
      typeBuilder.addProperty("MapItem", "MapItemType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    }
    {
      typeBuilder = builder.typeBuilder("FontType");
      typeBuilder.instanceClass(Font.class);
      // Font settings are kept only as a list of CSS parameters.
      typeBuilder.addProperty("CssParameter", "CssParameterType").collectionType(TLcdDataProperty.CollectionType.LIST);
    }
    {
      typeBuilder = builder.typeBuilder("StringPositionType");
      typeBuilder.superType("FunctionType");
      typeBuilder.instanceClass(StringPosition.class);
      // searchDirection is optional; the lookup string and the searched string are both required.
      typeBuilder.addProperty("searchDirection", "StringPositionType__searchDirection");
      typeBuilder.addProperty("LookupString", "ParameterValueType").nullable(false);
      typeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);
    }
    {
      typeBuilder = builder.typeBuilder("ShadedReliefType");
      typeBuilder.instanceClass(ShadedRelief.class);
      // BrightnessOnly defaults to false and ReliefFactor to 55.0; neither may be null.
      typeBuilder.addProperty("BrightnessOnly", TLcdCoreDataTypes.BOOLEAN_TYPE).nullable(false).defaultValue(XmlValueParser.parseBoolean("false"));
      typeBuilder.addProperty("ReliefFactor", TLcdCoreDataTypes.DOUBLE_TYPE).nullable(false).defaultValue(XmlValueParser.parseDouble("55.0"));
    }
    {
      typeBuilder = builder.typeBuilder("OnlineResourceType");
      typeBuilder.instanceClass(OnlineResource.class);
      typeBuilder.addProperty("linkInfo", TLcdCoreDataTypes.OBJECT_TYPE);
      // linkedObject is marked as not contained, so the resource only refers to that object and
      // does not own it as part of its own tree.
      typeBuilder.addProperty("linkedObject", TLcdCoreDataTypes.OBJECT_TYPE).contained(false);
    }
    {
      typeBuilder = builder.typeBuilder("GeometryType");
      typeBuilder.instanceClass(Geometry.class);
      typeBuilder.addProperty("PropertyName", FilterDataTypes.PROPERTY_NAME_TYPE);
      // A geometry is given either as a property name or as a filter function, both typed from the
      // filter data model.
      typeBuilder.addProperty("Function", FilterDataTypes.FUNCTION_TYPE);
    }
    {
      typeBuilder = builder.typeBuilder("MapItemType");
      typeBuilder.instanceClass(MapItem.class);
      typeBuilder.addProperty("Key", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
      // Key is a plain string, while Value is a parameter value that can be computed.
      typeBuilder.addProperty("Value", "ParameterValueType").nullable(false);
    }
    {
      typeBuilder = builder.typeBuilder("StringLengthType");
      typeBuilder.superType("FunctionType");
      typeBuilder.instanceClass(StringLength.class);
      typeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);
    }
    // Display names come from the resource bundle with this base name and are set after all types
    // are declared.
    builder.displayNameProvider(new TLcdResourceBundleDataModelDisplayNameProvider("com/luciad/ogc/sld/model/TLcdSEDataTypes"));
    // All string type references made above are resolved when this call builds the model from the
    // builder.
    return builder.createDataModel();
  }

  /**
   * Each constant looks up a type by the exact name given to builder.typeBuilder above, so
   * renaming a type requires changing both strings.
   */
  public static final TLcdDataType labelPlacementType = dataModel.getDeclaredType("LabelPlacementType");
  public static final TLcdDataType linePlacementType = dataModel.getDeclaredType("LinePlacementType");
  public static final TLcdDataType graphicType = dataModel.getDeclaredType("GraphicType");
  public static final TLcdDataType colorMapEntryType = dataModel.getDeclaredType("ColorMapEntryType");
  public static final TLcdDataType inlineContentType = dataModel.getDeclaredType("InlineContentType");
  public static final TLcdDataType contrastEnhancementType = dataModel.getDeclaredType("ContrastEnhancementType");
  public static final TLcdDataType rasterSymbolizerType = dataModel.getDeclaredType("RasterSymbolizerType");
  public static final TLcdDataType formatDateType = dataModel.getDeclaredType("FormatDateType");
  public static final TLcdDataType strokeType = dataModel.getDeclaredType("StrokeType");
  public static final TLcdDataType substringType = dataModel.getDeclaredType("SubstringType");
  public static final TLcdDataType selectedChannelType = dataModel.getDeclaredType("SelectedChannelType");
  public static final TLcdDataType interpolationPointType = dataModel.getDeclaredType("InterpolationPointType");
  public static final TLcdDataType pointSymbolizerType = dataModel.getDeclaredType("PointSymbolizerType");
  public static final TLcdDataType haloType = dataModel.getDeclaredType("HaloType");
  public static final TLcdDataType recodeType = dataModel.getDeclaredType("RecodeType");
  /**
   * The "__" types are looked up by their full names, including the owning type's prefix.
   */
  public static final TLcdDataType inlineContentEncodingType = dataModel.getDeclaredType("InlineContentType__encoding");
  public static final TLcdDataType textSymbolizerType = dataModel.getDeclaredType("TextSymbolizerType");
  public static final TLcdDataType interpolateModeType = dataModel.getDeclaredType("InterpolateType__mode");
  public static final TLcdDataType stringPositionType = dataModel.getDeclaredType("StringPositionType");
  public static final TLcdDataType changeCaseType = dataModel.getDeclaredType("ChangeCaseType");
  public static final TLcdDataType fillType = dataModel.getDeclaredType("FillType");
  public static final TLcdDataType parameterValueType = dataModel.getDeclaredType("ParameterValueType");
  public static final TLcdDataType externalGraphicType = dataModel.getDeclaredType("ExternalGraphicType");
  public static final TLcdDataType categorizeType = dataModel.getDeclaredType("CategorizeType");
  public static final TLcdDataType fontType = dataModel.getDeclaredType("FontType");
  public static final TLcdDataType geometryType = dataModel.getDeclaredType("GeometryType");
  public static final TLcdDataType histogramType = dataModel.getDeclaredType("HistogramType");
  public static final TLcdDataType normalizeType = dataModel.getDeclaredType("NormalizeType");
  public static final TLcdDataType interpolateType = dataModel.getDeclaredType("InterpolateType");
  public static final TLcdDataType lineSymbolizerType = dataModel.getDeclaredType("LineSymbolizerType");
  public static final TLcdDataType symbolizerType = dataModel.getDeclaredType("SymbolizerType");
  public static final TLcdDataType displacementType = dataModel.getDeclaredType("DisplacementType");
  public static final TLcdDataType trimStripOffPositionType = dataModel.getDeclaredType("TrimType__stripOffPosition");
  public static final TLcdDataType changeCaseDirectionType = dataModel.getDeclaredType("ChangeCaseType__direction");
  public static final TLcdDataType colorMapType = dataModel.getDeclaredType("ColorMapType");
  public static final TLcdDataType markType = dataModel.getDeclaredType("MarkType");
  public static final TLcdDataType stringLengthType = dataModel.getDeclaredType("StringLengthType");
  public static final TLcdDataType interpolateMethodType = dataModel.getDeclaredType("InterpolateType__method");
  public static final TLcdDataType pointPlacementType = dataModel.getDeclaredType("PointPlacementType");
  public static final TLcdDataType imageOutlineType = dataModel.getDeclaredType("ImageOutlineType");
  public static final TLcdDataType onlineResourceType = dataModel.getDeclaredType("OnlineResourceType");
  public static final TLcdDataType stringPositionSearchDirectionType = dataModel.getDeclaredType("StringPositionType__searchDirection");
  public static final TLcdDataType mapItemType = dataModel.getDeclaredType("MapItemType");
  public static final TLcdDataType vendorOptionType = dataModel.getDeclaredType("VendorOptionType");
  public static final TLcdDataType ruleType = dataModel.getDeclaredType("RuleType");
  public static final TLcdDataType anchorPointType = dataModel.getDeclaredType("AnchorPointType");
  public static final TLcdDataType descriptionType = dataModel.getDeclaredType("DescriptionType");
  public static final TLcdDataType formatNumberType = dataModel.getDeclaredType("FormatNumberType");
  public static final TLcdDataType functionType = dataModel.getDeclaredType("FunctionType");
  public static final TLcdDataType variableOnlineResourceType = dataModel.getDeclaredType("VariableOnlineResourceType");
  public static final TLcdDataType categorizeThresholdsBelongToType = dataModel.getDeclaredType("CategorizeType__thresholdsBelongTo");
  public static final TLcdDataType concatenateType = dataModel.getDeclaredType("ConcatenateType");
  public static final TLcdDataType trimType = dataModel.getDeclaredType("TrimType");
  public static final TLcdDataType cssParameterType = dataModel.getDeclaredType("CssParameterType");
  public static final TLcdDataType polygonSymbolizerType = dataModel.getDeclaredType("PolygonSymbolizerType");
  /**
   * Looked up under the leading-underscore name used for that type in the builder.
   */
  public static final TLcdDataType overlapBehaviorType = dataModel.getDeclaredType("_OverlapBehavior");
  public static final TLcdDataType shadedReliefType = dataModel.getDeclaredType("ShadedReliefType");
  public static final TLcdDataType featureTypeStyleType = dataModel.getDeclaredType("FeatureTypeStyleType");
  public static final TLcdDataType channelSelectionType = dataModel.getDeclaredType("ChannelSelectionType");

  static {
    // System.nanoTime() never returns Long.MIN_VALUE, so this call does not run.
    if (System.nanoTime() == Long.MIN_VALUE) {
      SldRuntime.ensureInitialized();
    }
  }
}
