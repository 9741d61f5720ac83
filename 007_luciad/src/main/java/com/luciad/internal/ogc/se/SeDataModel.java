/*
 * Builds the data model for the SE styling schema once, during class initialization, and exposes
 * its types as public constants. createDataModel declares each type on a TLcdDataModelBuilder by
 * name. Each declaration wires in supertypes, property types, required and list properties, and
 * choice annotations that let one property hold one of several element alternatives. The static
 * initializer then fetches each type back with getDeclaredType, using the same name string. The
 * constants read the private dataModel field, so that field must be initialized before any of
 * them, and Java's source-order static initialization guarantees this. Callers get the whole model
 * through getDataModel and single types through the constants.
 */
package com.luciad.internal.ogc.se;

import static com.luciad.datamodel.TLcdCoreDataTypes.BOOLEAN_TYPE;
import static com.luciad.datamodel.TLcdCoreDataTypes.DATA_OBJECT_TYPE;
import static com.luciad.datamodel.TLcdCoreDataTypes.DOUBLE_TYPE;
import static com.luciad.datamodel.TLcdCoreDataTypes.LONG_TYPE;
import static com.luciad.datamodel.TLcdCoreDataTypes.OBJECT_TYPE;
import static com.luciad.datamodel.TLcdCoreDataTypes.STRING_TYPE;
import static com.luciad.format.xml.bind.schema.support.PrimitiveTypeSupport.createDataObjectTypeForPrimitiveType;
import static com.luciad.internal.format.xml.mapping.XmlMappingSupport.createMapping;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.datamodel.TLcdResourceBundleDataModelDisplayNameProvider;
import com.luciad.format.xml.bind.base.model.XmlBaseDataModel;
import com.luciad.format.xml.bind.schema.XmlSchemaDataTypes;
import com.luciad.internal.format.xml.XmlResourceLocator;
import com.luciad.internal.format.xml.bind.schema.annotation.ChoiceAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.annotation.SchemaAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.annotation.SchemaBindingAnnotation;
import com.luciad.internal.ogc.filter.model.ExpressionDataObject;
import com.luciad.internal.ogc.se.binding.SeXmlBindings;
import com.luciad.internal.ogc.sld.support.SldModelInitializer;
import com.luciad.ogc.filter.model.FilterDataTypes;

/**
 * Static holder for the model and its type constants; all of its state is set during class
 * initialization and never changes afterwards.
 */
public class SeDataModel {

  /**
   * Must stay above every type constant. Static field initializers and static blocks run in source
   * order, so each getDeclaredType call below sees a built model. That includes the two inline
   * ones for channelSelectionType and labelPlacementType. Moved below them, dataModel would still
   * be null when those lookups run.
   */
  private static final TLcdDataModel dataModel = createDataModel();

  /**
   * Most of these final constants are assigned exactly once in the static block below, each from
   * the name its builder block in createDataModel declared.
   */
  public static final TLcdDataType displacementType;
  public static final TLcdDataType trimType;
  public static final TLcdDataType categorizeType;
  public static final TLcdDataType concatenateType;
  public static final TLcdDataType baseSymbolizerType;
  public static final TLcdDataType symbolizerType;
  public static final TLcdDataType contrastEnhancementType;
  public static final TLcdDataType ruleType;
  public static final TLcdDataType svgParameterType;
  public static final TLcdDataType inlineContentEncodingType;
  public static final TLcdDataType directionType;
  /**
   * Spelled exactly like the model's type name "ThreshholdsBelongToType", which is the string the
   * static block looks up.
   */
  public static final TLcdDataType threshholdsBelongToType;
  public static final TLcdDataType stringLengthType;
  public static final TLcdDataType polygonSymbolizerType;
  public static final TLcdDataType graphicType;
  public static final TLcdDataType selectedChannelType;
  public static final TLcdDataType normalizeType;
  public static final TLcdDataType overlapBehaviorType;
  public static final TLcdDataType formatDateType;
  public static final TLcdDataType lineSymbolizerType;
  public static final TLcdDataType vendorOptionType;
  public static final TLcdDataType recodeType;
  public static final TLcdDataType colorMapType;
  public static final TLcdDataType functionType;
  public static final TLcdDataType shadedReliefType;
  /**
   * Assigned inline instead of in the static block; this works only because dataModel is declared
   * and initialized above this line.
   */
  public static final TLcdDataType channelSelectionType = dataModel.getDeclaredType("ChannelSelectionType");
  public static final TLcdDataType imageOutlineType;
  public static final TLcdDataType stringPositionType;
  public static final TLcdDataType formatNumberType;
  public static final TLcdDataType fontType;
  public static final TLcdDataType methodType;
  public static final TLcdDataType searchDirectionType;
  public static final TLcdDataType interpolationPointType;
  public static final TLcdDataType changeCaseType;
  public static final TLcdDataType textSymbolizerType;
  public static final TLcdDataType versionType;
  public static final TLcdDataType onlineResourceType;
  public static final TLcdDataType externalGraphicType;
  public static final TLcdDataType substringType;
  public static final TLcdDataType geometryType;
  public static final TLcdDataType mapItemType;
  public static final TLcdDataType markType;
  public static final TLcdDataType modeType;
  public static final TLcdDataType linePlacementType;
  public static final TLcdDataType legendGraphicType;
  public static final TLcdDataType featureTypeStyleType;
  /**
   * Also assigned inline and depends on dataModel being initialized first. TextSymbolizerType's
   * LabelPlacement property refers to this type by the same name.
   */
  public static final TLcdDataType labelPlacementType = dataModel.getDeclaredType("LabelPlacementType");
  public static final TLcdDataType rasterSymbolizerType;
  public static final TLcdDataType anchorPointType;
  public static final TLcdDataType graphicStrokeType;
  public static final TLcdDataType haloType;
  public static final TLcdDataType coverageStyleType;
  public static final TLcdDataType fillType;
  public static final TLcdDataType inlineContentType;
  public static final TLcdDataType strokeType;
  public static final TLcdDataType colorReplacementType;
  public static final TLcdDataType parameterValueType;
  public static final TLcdDataType descriptionType;
  public static final TLcdDataType histogramType;
  public static final TLcdDataType elseFilterType;
  public static final TLcdDataType graphicFillType;
  public static final TLcdDataType pointPlacementType;
  public static final TLcdDataType interpolateType;
  public static final TLcdDataType stripOffPositionType;
  public static final TLcdDataType pointSymbolizerType;

  static {
    // Each lookup uses the exact name given to builder.typeBuilder in createDataModel. Names such
    // as "searchDirectionType", "directionType" and "stripOffPositionType" therefore keep their
    // lowercase first letter here. Renaming a type in one place but not the other breaks the
    // pairing.
    searchDirectionType = dataModel.getDeclaredType("searchDirectionType");
    versionType = dataModel.getDeclaredType("VersionType");
    formatDateType = dataModel.getDeclaredType("FormatDateType");
    strokeType = dataModel.getDeclaredType("StrokeType");
    shadedReliefType = dataModel.getDeclaredType("ShadedReliefType");
    haloType = dataModel.getDeclaredType("HaloType");
    pointSymbolizerType = dataModel.getDeclaredType("PointSymbolizerType");
    inlineContentType = dataModel.getDeclaredType("InlineContentType");
    graphicFillType = dataModel.getDeclaredType("GraphicFillType");
    linePlacementType = dataModel.getDeclaredType("LinePlacementType");
    coverageStyleType = dataModel.getDeclaredType("CoverageStyleType");
    // The name joins the owning type and its attribute with two underscores. The same string types
    // the encoding property of InlineContentType.
    inlineContentEncodingType = dataModel.getDeclaredType("InlineContentType__encoding");
    svgParameterType = dataModel.getDeclaredType("SvgParameterType");
    recodeType = dataModel.getDeclaredType("RecodeType");
    methodType = dataModel.getDeclaredType("MethodType");
    directionType = dataModel.getDeclaredType("directionType");
    graphicStrokeType = dataModel.getDeclaredType("GraphicStrokeType");
    elseFilterType = dataModel.getDeclaredType("ElseFilterType");
    selectedChannelType = dataModel.getDeclaredType("SelectedChannelType");
    changeCaseType = dataModel.getDeclaredType("ChangeCaseType");
    contrastEnhancementType = dataModel.getDeclaredType("ContrastEnhancementType");
    lineSymbolizerType = dataModel.getDeclaredType("LineSymbolizerType");
    graphicType = dataModel.getDeclaredType("GraphicType");
    displacementType = dataModel.getDeclaredType("DisplacementType");
    symbolizerType = dataModel.getDeclaredType("SymbolizerType");
    externalGraphicType = dataModel.getDeclaredType("ExternalGraphicType");
    parameterValueType = dataModel.getDeclaredType("ParameterValueType");
    fillType = dataModel.getDeclaredType("FillType");
    stringPositionType = dataModel.getDeclaredType("StringPositionType");
    categorizeType = dataModel.getDeclaredType("CategorizeType");
    textSymbolizerType = dataModel.getDeclaredType("TextSymbolizerType");
    geometryType = dataModel.getDeclaredType("GeometryType");
    mapItemType = dataModel.getDeclaredType("MapItemType");
    baseSymbolizerType = dataModel.getDeclaredType("BaseSymbolizerType");
    threshholdsBelongToType = dataModel.getDeclaredType("ThreshholdsBelongToType");
    stringLengthType = dataModel.getDeclaredType("StringLengthType");
    onlineResourceType = dataModel.getDeclaredType("OnlineResourceType");
    stripOffPositionType = dataModel.getDeclaredType("stripOffPositionType");
    imageOutlineType = dataModel.getDeclaredType("ImageOutlineType");
    // The leading underscore matches the "_OverlapBehavior" declaration, which is also the name
    // RasterSymbolizerType's OverlapBehavior property refers to.
    overlapBehaviorType = dataModel.getDeclaredType("_OverlapBehavior");
    substringType = dataModel.getDeclaredType("SubstringType");
    colorReplacementType = dataModel.getDeclaredType("ColorReplacementType");
    pointPlacementType = dataModel.getDeclaredType("PointPlacementType");
    rasterSymbolizerType = dataModel.getDeclaredType("RasterSymbolizerType");
    interpolationPointType = dataModel.getDeclaredType("InterpolationPointType");
    modeType = dataModel.getDeclaredType("ModeType");
    functionType = dataModel.getDeclaredType("FunctionType");
    featureTypeStyleType = dataModel.getDeclaredType("FeatureTypeStyleType");
    concatenateType = dataModel.getDeclaredType("ConcatenateType");
    formatNumberType = dataModel.getDeclaredType("FormatNumberType");
    ruleType = dataModel.getDeclaredType("RuleType");
    normalizeType = dataModel.getDeclaredType("NormalizeType");
    colorMapType = dataModel.getDeclaredType("ColorMapType");
    markType = dataModel.getDeclaredType("MarkType");
    polygonSymbolizerType = dataModel.getDeclaredType("PolygonSymbolizerType");
    trimType = dataModel.getDeclaredType("TrimType");
    fontType = dataModel.getDeclaredType("FontType");
    histogramType = dataModel.getDeclaredType("HistogramType");
    descriptionType = dataModel.getDeclaredType("DescriptionType");
    vendorOptionType = dataModel.getDeclaredType("VendorOptionType");
    legendGraphicType = dataModel.getDeclaredType("LegendGraphicType");
    anchorPointType = dataModel.getDeclaredType("AnchorPointType");
    interpolateType = dataModel.getDeclaredType("InterpolateType");
    // never true at runtime; only keeps the support class referenced
    if (System.nanoTime() == Long.MIN_VALUE) {
      SeDataModelSupport.touch();
    }
  }

  /**
   * Private, so the class is only used through its static members.
   */
  private SeDataModel() {
  }

  /**
   * Returns the single model built during class initialization. Every call returns the same
   * instance, and every type constant above was looked up from it.
   */
  public static TLcdDataModel getDataModel() {
    return dataModel;
  }

  /**
   * Called once, from the dataModel field initializer. The type blocks are not ordered by
   * dependency: properties and supertypes name other types by string. For example,
   * DisplacementType refers to ParameterValueType and TrimType extends FunctionType long before
   * those blocks appear, so a block may use a type whose own block comes later.
   */
  private static TLcdDataModel createDataModel() {
    // The builder is keyed to the SE namespace URI. The SchemaAnnotationFactory below is given the
    // same namespace string, so the two must change together.
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://www.opengis.net/se");
    // Runs before any type or annotation is added to the builder, so what it initializes is in
    // place for every step that follows.
    SldModelInitializer.initialize();
    // Annotates the model as a whole, before any of its types are declared.
    builder.annotate(new SchemaBindingAnnotation());
    // Declares the XML base data model as a dependency of this model.
    builder.addDependency(XmlBaseDataModel.getDataModel());
    // Records the "se" prefix together with the published FeatureStyle schema location.
    builder.annotateFromFactory(new SchemaLocationAnnotationFactory("se", "http://schemas.opengis.net/se/1.1.0/FeatureStyle.xsd"));
    // Ties the model to the FeatureStyle schema bundled as a resource and found through
    // XmlResourceLocator. It also ties it to the element bindings in SeXmlBindings.MAPPINGS, which
    // createMapping turns into a mapping for the factory.
    builder.annotateFromFactory(new SchemaAnnotationFactory("http://www.opengis.net/se", XmlResourceLocator.locate("net/opengis/se/1.1.0/FeatureStyle.xsd"), createMapping(SeXmlBindings.MAPPINGS)));

    // DisplacementType -----------------------------------------------------------------------------------------------

    TLcdDataTypeBuilder typeBuilder = builder.typeBuilder("DisplacementType").instanceClass(ILcdDataObject.class);
    // Both offsets are required (nullable(false)) and typed by name as ParameterValueType, whose
    // block comes near the end of this method.
    typeBuilder.addProperty("DisplacementX", "ParameterValueType").nullable(false);
    typeBuilder.addProperty("DisplacementY", "ParameterValueType").nullable(false);

    // TrimType -------------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("TrimType").superType("FunctionType").instanceClass(ExpressionDataObject.class);
    // Like every function type in this method, TrimType extends the abstract FunctionType and uses
    // ExpressionDataObject as its instance class. stripOffChar and stripOffPosition may be null,
    // while StringValue is required.
    typeBuilder.addProperty("stripOffChar", STRING_TYPE);
    typeBuilder.addProperty("stripOffPosition", "stripOffPositionType");
    typeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);

    // CategorizeType -------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("CategorizeType").superType("FunctionType").instanceClass(ExpressionDataObject.class);
    // The attribute is typed by the ThreshholdsBelongToType name, declared further down through
    // createDataObjectTypeForPrimitiveType.
    typeBuilder.addProperty("threshholdsBelongTo", "ThreshholdsBelongToType");
    typeBuilder.addProperty("LookupValue", "ParameterValueType").nullable(false);
    typeBuilder.addProperty("Value", "ParameterValueType").nullable(false);
    // Threshold and Value1 are separate list properties next to the single required Value. Neither
    // list is marked nullable(false), unlike LookupValue and Value.
    typeBuilder.addProperty("Threshold", "ParameterValueType").collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("Value1", "ParameterValueType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // ConcatenateType ------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("ConcatenateType").superType("FunctionType").instanceClass(ExpressionDataObject.class);
    // One required list of ParameterValueType values. nullable(false) applies to the list property
    // itself.
    typeBuilder.addProperty("StringValue", "ParameterValueType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);

    // BaseSymbolizerType ---------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("BaseSymbolizerType").instanceClass(ILcdDataObject.class);
    // The base symbolizer consists of one required OnlineResource.
    typeBuilder.addProperty("OnlineResource", "OnlineResourceType").nullable(false);

    // SymbolizerType -------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("SymbolizerType").abstractType(true).instanceClass(ILcdDataObject.class);
    // SymbolizerType is abstract and carries the properties shared by the five types declared
    // below with superType("SymbolizerType"): polygon, line, text, raster and point. uom uses the
    // XML schema anyURI type instead of a plain string.
    typeBuilder.addProperty("uom", XmlSchemaDataTypes.ANY_URI_TYPE);
    typeBuilder.addProperty("version", "VersionType");
    typeBuilder.addProperty("Name", STRING_TYPE);
    typeBuilder.addProperty("Description", "DescriptionType");
    typeBuilder.addProperty("BaseSymbolizer", "BaseSymbolizerType");

    // ContrastEnhancementType ----------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("ContrastEnhancementType").instanceClass(ILcdDataObject.class);
    // A choice stores one of several element alternatives in a single property. The factory lists
    // each alternative by element name along with the type builder of its content. The property
    // name joins the alternatives with an underscore, here Normalize_Histogram.
    ChoiceAnnotationFactory dataObjectAnnotationFactory = new ChoiceAnnotationFactory();
    // Fetches the NormalizeType builder by name here, before the NormalizeType block further down
    // passes the same name to builder.typeBuilder again.
    dataObjectAnnotationFactory.addChoice("Normalize", false, builder.typeBuilder("NormalizeType"));
    dataObjectAnnotationFactory.addChoice("Histogram", false, builder.typeBuilder("HistogramType"));
    // Both alternatives are added with false, as in every choice whose property holds one value.
    // The true flag appears only in the three choices whose property is a LIST: GraphicType,
    // FeatureTypeStyleType and CoverageStyleType.
    typeBuilder.addProperty("Normalize_Histogram", DATA_OBJECT_TYPE).annotateFromFactory(dataObjectAnnotationFactory);
    // GammaValue is a plain double that may be null, not a ParameterValueType.
    typeBuilder.addProperty("GammaValue", DOUBLE_TYPE);

    // RuleType -------------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("RuleType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("Name", STRING_TYPE);
    typeBuilder.addProperty("Description", "DescriptionType");
    typeBuilder.addProperty("LegendGraphic", "LegendGraphicType");
    dataObjectAnnotationFactory = new ChoiceAnnotationFactory();
    // Filter is an existing type from the filter model, so it is added with addChoiceType and a
    // data type instead of a builder. ElseFilter uses the property-less ElseFilterType declared
    // below.
    dataObjectAnnotationFactory.addChoiceType("Filter", false, FilterDataTypes.FILTER_TYPE);
    dataObjectAnnotationFactory.addChoice("ElseFilter", false, builder.typeBuilder("ElseFilterType"));
    typeBuilder.addProperty("Filter_ElseFilter", DATA_OBJECT_TYPE).annotateFromFactory(dataObjectAnnotationFactory);
    // Both scale denominators are plain nullable doubles, so a rule may set either, both or
    // neither.
    typeBuilder.addProperty("MinScaleDenominator", DOUBLE_TYPE);
    typeBuilder.addProperty("MaxScaleDenominator", DOUBLE_TYPE);
    // Symbolizer is a required list typed by the abstract SymbolizerType, so its entries are
    // instances of the concrete symbolizer subtypes declared in this method.
    typeBuilder.addProperty("Symbolizer", "SymbolizerType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);

    // SvgParameterType -----------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("SvgParameterType").superType("ParameterValueType").instanceClass(ILcdDataObject.class);
    // SvgParameterType extends ParameterValueType, inheriting its content list, and adds a
    // required name. VendorOptionType below extends the same type but leaves name nullable.
    typeBuilder.addProperty("name", STRING_TYPE).nullable(false);

    // InlineContentType__encoding ------------------------------------------------------------------------------------

    builder.typeBuilder("InlineContentType__encoding")
           .superType(STRING_TYPE)
           .instanceClass(String.class);

    // DirectionType --------------------------------------------------------------------------------------------------

    createDataObjectTypeForPrimitiveType(builder, builder.typeBuilder("directionType")
                                                         .superType(STRING_TYPE)
                                                         .instanceClass(String.class));

    // ThreshholdsBelongToType ----------------------------------------------------------------------------------------

    createDataObjectTypeForPrimitiveType(builder, builder.typeBuilder("ThreshholdsBelongToType")
                                                         .superType(STRING_TYPE)
                                                         .instanceClass(String.class));

    // StringLengthType -----------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("StringLengthType").superType("FunctionType").instanceClass(ExpressionDataObject.class);
    // Takes one required StringValue. FunctionType, its supertype, supplies the required
    // fallbackValue.
    typeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);

    // PolygonSymbolizerType ------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("PolygonSymbolizerType").superType("SymbolizerType").instanceClass(ILcdDataObject.class);
    // Geometry is typed with GeometryType, whose PropertyName and Function come from the filter
    // model. The other four symbolizer types declare the same property.
    typeBuilder.addProperty("Geometry", "GeometryType");
    typeBuilder.addProperty("Fill", "FillType");
    typeBuilder.addProperty("Stroke", "StrokeType");
    typeBuilder.addProperty("Displacement", "DisplacementType");
    typeBuilder.addProperty("PerpendicularOffset", "ParameterValueType");
    // VendorOption is an optional list that this and the other four symbolizer types declare
    // separately instead of inheriting it from SymbolizerType.
    typeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // GraphicType ----------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("GraphicType").instanceClass(ILcdDataObject.class);
    // Here the choice property is a LIST, so it holds several ExternalGraphic or Mark entries in
    // one ordered list. Both alternatives are flagged true.
    dataObjectAnnotationFactory = new ChoiceAnnotationFactory();
    dataObjectAnnotationFactory.addChoice("ExternalGraphic", true, builder.typeBuilder("ExternalGraphicType"));
    dataObjectAnnotationFactory.addChoice("Mark", true, builder.typeBuilder("MarkType"));
    typeBuilder.addProperty("ExternalGraphic_Mark", DATA_OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).annotateFromFactory(dataObjectAnnotationFactory);
    // Opacity, Size and Rotation are ParameterValueType properties, not plain doubles like
    // GammaValue, and all three are optional.
    typeBuilder.addProperty("Opacity", "ParameterValueType");
    typeBuilder.addProperty("Size", "ParameterValueType");
    typeBuilder.addProperty("Rotation", "ParameterValueType");
    typeBuilder.addProperty("AnchorPoint", "AnchorPointType");
    typeBuilder.addProperty("Displacement", "DisplacementType");

    // SelectedChannelType --------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("SelectedChannelType").instanceClass(ILcdDataObject.class);
    // A selected channel needs its SourceChannelName; its ContrastEnhancement is optional.
    typeBuilder.addProperty("SourceChannelName", STRING_TYPE).nullable(false);
    typeBuilder.addProperty("ContrastEnhancement", "ContrastEnhancementType");

    // NormalizeType --------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("NormalizeType").instanceClass(ILcdDataObject.class);
    // NormalizeType only carries vendor options. HistogramType, the other alternative of the same
    // choice, is declared with no properties at all.
    typeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // _OverlapBehavior -----------------------------------------------------------------------------------------------

    builder.typeBuilder("_OverlapBehavior")
           .superType(STRING_TYPE)
           .instanceClass(String.class);

    // FormatDateType -------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("FormatDateType").superType("FunctionType").instanceClass(ExpressionDataObject.class);
    // Both the date value and its Pattern string are required.
    typeBuilder.addProperty("DateValue", "ParameterValueType").nullable(false);
    typeBuilder.addProperty("Pattern", STRING_TYPE).nullable(false);

    // LineSymbolizerType ---------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("LineSymbolizerType").superType("SymbolizerType").instanceClass(ILcdDataObject.class);
    // Same Geometry, Stroke, PerpendicularOffset and VendorOption properties as the polygon
    // symbolizer, without its Fill and Displacement.
    typeBuilder.addProperty("Geometry", "GeometryType");
    typeBuilder.addProperty("Stroke", "StrokeType");
    typeBuilder.addProperty("PerpendicularOffset", "ParameterValueType");
    typeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // VendorOptionType -----------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("VendorOptionType").superType("ParameterValueType").instanceClass(ILcdDataObject.class);
    // name is nullable here, unlike the required name of SvgParameterType.
    typeBuilder.addProperty("name", STRING_TYPE);

    // RecodeType -----------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("RecodeType").superType("FunctionType").instanceClass(ExpressionDataObject.class);
    // RecodeType pairs a required LookupValue with a required list of MapItemType entries. Each
    // entry holds a required Data double and a required Value.
    typeBuilder.addProperty("LookupValue", "ParameterValueType").nullable(false);
    typeBuilder.addProperty("MapItem", "MapItemType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);

    // ColorMapType ---------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("ColorMapType").instanceClass(ILcdDataObject.class);
    // Categorize and Interpolate both extend FunctionType, so this choice property is typed as
    // FunctionType instead of DATA_OBJECT_TYPE. ImageOutlineType does the same with
    // SymbolizerType. The property is also required.
    dataObjectAnnotationFactory = new ChoiceAnnotationFactory();
    dataObjectAnnotationFactory.addChoice("Categorize", false, builder.typeBuilder("CategorizeType"));
    dataObjectAnnotationFactory.addChoice("Interpolate", false, builder.typeBuilder("InterpolateType"));
    typeBuilder.addProperty("Categorize_Interpolate", "FunctionType").nullable(false).annotateFromFactory(dataObjectAnnotationFactory);

    // FunctionType ---------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("FunctionType").superType(FilterDataTypes.EXPRESSION_TYPE).abstractType(true).instanceClass(ExpressionDataObject.class);
    // FunctionType is abstract and extends the filter model's EXPRESSION_TYPE, so every function
    // type here is a subtype of that expression type. Its required fallbackValue is declared once
    // here for all of them.
    typeBuilder.addProperty("fallbackValue", STRING_TYPE).nullable(false);

    // ShadedReliefType -----------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("ShadedReliefType").instanceClass(ILcdDataObject.class);
    // Both relief settings are optional scalars, a boolean and a double.
    typeBuilder.addProperty("BrightnessOnly", BOOLEAN_TYPE);
    typeBuilder.addProperty("ReliefFactor", DOUBLE_TYPE);

    // ChannelSelectionType -------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("ChannelSelectionType").instanceClass(ILcdDataObject.class);
    // Four optional channel slots, all of the same SelectedChannelType.
    typeBuilder.addProperty("RedChannel", "SelectedChannelType");
    typeBuilder.addProperty("GreenChannel", "SelectedChannelType");
    typeBuilder.addProperty("BlueChannel", "SelectedChannelType");
    typeBuilder.addProperty("GrayChannel", "SelectedChannelType");

    // ImageOutlineType -----------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("ImageOutlineType").instanceClass(ILcdDataObject.class);
    dataObjectAnnotationFactory = new ChoiceAnnotationFactory();
    dataObjectAnnotationFactory.addChoice("LineSymbolizer", false, builder.typeBuilder("LineSymbolizerType"));
    dataObjectAnnotationFactory.addChoice("PolygonSymbolizer", false, builder.typeBuilder("PolygonSymbolizerType"));
    // Typed as SymbolizerType, the common supertype of LineSymbolizerType and
    // PolygonSymbolizerType, and required.
    typeBuilder.addProperty("LineSymbolizer_PolygonSymbolizer", "SymbolizerType").nullable(false).annotateFromFactory(dataObjectAnnotationFactory);

    // StringPositionType ---------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("StringPositionType").superType("FunctionType").instanceClass(ExpressionDataObject.class);
    // searchDirection is optional and typed with searchDirectionType, declared further down with a
    // lowercase name. LookupString and StringValue are required.
    typeBuilder.addProperty("searchDirection", "searchDirectionType");
    typeBuilder.addProperty("LookupString", "ParameterValueType").nullable(false);
    typeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);

    // FormatNumberType -----------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("FormatNumberType").superType("FunctionType").instanceClass(ExpressionDataObject.class);
    // decimalPoint and groupingSeparator carry defaults of "." and ",". NumericValue and Pattern
    // are required, while NegativePattern has no default and may stay null.
    typeBuilder.addProperty("decimalPoint", STRING_TYPE).defaultValue(".");
    typeBuilder.addProperty("groupingSeparator", STRING_TYPE).defaultValue(",");
    typeBuilder.addProperty("NumericValue", "ParameterValueType").nullable(false);
    typeBuilder.addProperty("Pattern", STRING_TYPE).nullable(false);
    typeBuilder.addProperty("NegativePattern", STRING_TYPE);

    // FontType -------------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("FontType").instanceClass(ILcdDataObject.class);
    // A font is described only by its list of SvgParameter entries, each a named
    // ParameterValueType.
    typeBuilder.addProperty("SvgParameter", "SvgParameterType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // MethodType -----------------------------------------------------------------------------------------------------

    createDataObjectTypeForPrimitiveType(builder, builder.typeBuilder("MethodType")
                                                         .superType(STRING_TYPE)
                                                         .instanceClass(String.class));

    // searchDirectionType --------------------------------------------------------------------------------------------

    createDataObjectTypeForPrimitiveType(builder, builder.typeBuilder("searchDirectionType")
                                                         .superType(STRING_TYPE)
                                                         .instanceClass(String.class));

    // InterpolationPointType -----------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("InterpolationPointType").superType(FilterDataTypes.EXPRESSION_TYPE).instanceClass(ExpressionDataObject.class);
    // InterpolationPointType extends EXPRESSION_TYPE directly, not FunctionType, so it does not
    // get the required fallbackValue. MapItemType is built the same way, with a required Data
    // double and a required Value.
    typeBuilder.addProperty("Data", DOUBLE_TYPE).nullable(false);
    typeBuilder.addProperty("Value", "ParameterValueType").nullable(false);

    // ChangeCaseType -------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("ChangeCaseType").superType("FunctionType").instanceClass(ExpressionDataObject.class);
    // direction is optional and typed with the lowercase directionType, whose block comes earlier
    // in this method.
    typeBuilder.addProperty("direction", "directionType");
    typeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);

    // TextSymbolizerType ---------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("TextSymbolizerType").superType("SymbolizerType").instanceClass(ILcdDataObject.class);
    // Label, Font, LabelPlacement, Halo, Fill, Graphic and VendorOption are all optional.
    // LabelPlacement refers to LabelPlacementType, whose constant is one of the two assigned
    // inline.
    typeBuilder.addProperty("Geometry", "GeometryType");
    typeBuilder.addProperty("Label", "ParameterValueType");
    typeBuilder.addProperty("Font", "FontType");
    typeBuilder.addProperty("LabelPlacement", "LabelPlacementType");
    typeBuilder.addProperty("Halo", "HaloType");
    typeBuilder.addProperty("Fill", "FillType");
    typeBuilder.addProperty("Graphic", "GraphicType");
    typeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // VersionType ----------------------------------------------------------------------------------------------------

    createDataObjectTypeForPrimitiveType(builder, builder.typeBuilder("VersionType")
                                                         .superType(STRING_TYPE)
                                                         .instanceClass(String.class));

    // OnlineResourceType ---------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("OnlineResourceType").instanceClass(ILcdDataObject.class);
    // linkedObject is marked contained(false), while linkInfo keeps the builder's default. Both
    // are untyped OBJECT_TYPE values.
    typeBuilder.addProperty("linkInfo", OBJECT_TYPE);
    typeBuilder.addProperty("linkedObject", OBJECT_TYPE).contained(false);

    // ExternalGraphicType --------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("ExternalGraphicType").instanceClass(ILcdDataObject.class);
    // Same OnlineResource or InlineContent choice as in MarkType, but required here, as is Format.
    // In MarkType both are optional.
    dataObjectAnnotationFactory = new ChoiceAnnotationFactory();
    dataObjectAnnotationFactory.addChoice("OnlineResource", false, builder.typeBuilder("OnlineResourceType"));
    dataObjectAnnotationFactory.addChoice("InlineContent", false, builder.typeBuilder("InlineContentType"));
    typeBuilder.addProperty("OnlineResource_InlineContent", DATA_OBJECT_TYPE).nullable(false).annotateFromFactory(dataObjectAnnotationFactory);
    typeBuilder.addProperty("Format", STRING_TYPE).nullable(false);
    // ColorReplacement is an optional list; each entry wraps one required RecodeType.
    typeBuilder.addProperty("ColorReplacement", "ColorReplacementType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // SubstringType --------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("SubstringType").superType("FunctionType").instanceClass(ExpressionDataObject.class);
    // Only StringValue is required; Position and Length may be null.
    typeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);
    typeBuilder.addProperty("Position", "ParameterValueType");
    typeBuilder.addProperty("Length", "ParameterValueType");

    // GeometryType ---------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("GeometryType").instanceClass(ILcdDataObject.class);
    // Both properties use types from the filter model instead of types declared by this builder.
    typeBuilder.addProperty("PropertyName", FilterDataTypes.PROPERTY_NAME_TYPE);
    typeBuilder.addProperty("Function", FilterDataTypes.FUNCTION_TYPE);

    // MapItemType ----------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("MapItemType").superType(FilterDataTypes.EXPRESSION_TYPE).instanceClass(ExpressionDataObject.class);
    // Mirrors InterpolationPointType: a required Data double and a required Value, with no
    // fallbackValue because the supertype is EXPRESSION_TYPE.
    typeBuilder.addProperty("Data", DOUBLE_TYPE).nullable(false);
    typeBuilder.addProperty("Value", "ParameterValueType").nullable(false);

    // MarkType -------------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("MarkType").instanceClass(ILcdDataObject.class);
    // WellKnownName, the OnlineResource_InlineContent choice, Format and MarkIndex are all
    // optional. MarkIndex is a LONG_TYPE instead of a ParameterValueType.
    typeBuilder.addProperty("WellKnownName", "ParameterValueType");
    dataObjectAnnotationFactory = new ChoiceAnnotationFactory();
    dataObjectAnnotationFactory.addChoice("OnlineResource", false, builder.typeBuilder("OnlineResourceType"));
    dataObjectAnnotationFactory.addChoice("InlineContent", false, builder.typeBuilder("InlineContentType"));
    typeBuilder.addProperty("OnlineResource_InlineContent", DATA_OBJECT_TYPE).annotateFromFactory(dataObjectAnnotationFactory);
    typeBuilder.addProperty("Format", STRING_TYPE);
    typeBuilder.addProperty("MarkIndex", LONG_TYPE);
    typeBuilder.addProperty("Fill", "FillType");
    typeBuilder.addProperty("Stroke", "StrokeType");

    // ModeType -------------------------------------------------------------------------------------------------------

    createDataObjectTypeForPrimitiveType(builder, builder.typeBuilder("ModeType")
                                                         .superType(STRING_TYPE)
                                                         .instanceClass(String.class));
    // LinePlacementType ----------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("LinePlacementType").instanceClass(ILcdDataObject.class);
    // The offset and gaps are ParameterValueType properties, while IsRepeated, IsAligned and
    // GeneralizeLine are plain booleans that may be null.
    typeBuilder.addProperty("PerpendicularOffset", "ParameterValueType");
    typeBuilder.addProperty("IsRepeated", BOOLEAN_TYPE);
    typeBuilder.addProperty("InitialGap", "ParameterValueType");
    typeBuilder.addProperty("Gap", "ParameterValueType");
    typeBuilder.addProperty("IsAligned", BOOLEAN_TYPE);
    typeBuilder.addProperty("GeneralizeLine", BOOLEAN_TYPE);

    // LegendGraphicType ----------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("LegendGraphicType").instanceClass(ILcdDataObject.class);
    // The legend graphic requires a Graphic, as GraphicStrokeType and GraphicFillType also do.
    typeBuilder.addProperty("Graphic", "GraphicType").nullable(false);

    // FeatureTypeStyleType -------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("FeatureTypeStyleType").instanceClass(ILcdDataObject.class);
    // FeatureTypeStyleType and CoverageStyleType share version, Name, Description,
    // SemanticTypeIdentifier and the Rule_OnlineResource list. They differ in FeatureTypeName, a
    // QName, versus CoverageName, a plain string.
    typeBuilder.addProperty("version", "VersionType");
    typeBuilder.addProperty("Name", STRING_TYPE);
    typeBuilder.addProperty("Description", "DescriptionType");
    typeBuilder.addProperty("FeatureTypeName", XmlSchemaDataTypes.QNAME_TYPE);
    typeBuilder.addProperty("SemanticTypeIdentifier", STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);

    // A new factory is needed for each choice property, so the shared variable is reassigned each
    // time. Rules and online resources share one required list, so their relative order is kept in
    // a single sequence.
    dataObjectAnnotationFactory = new ChoiceAnnotationFactory();
    dataObjectAnnotationFactory.addChoice("Rule", true, builder.typeBuilder("RuleType"));
    dataObjectAnnotationFactory.addChoice("OnlineResource", true, builder.typeBuilder("OnlineResourceType"));
    typeBuilder.addProperty("Rule_OnlineResource", DATA_OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false).annotateFromFactory(dataObjectAnnotationFactory);

    // LabelPlacementType ---------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("LabelPlacementType").instanceClass(ILcdDataObject.class);
    // The placement choice is a single required property, not a list, so a LabelPlacementType
    // holds one PointPlacement or one LinePlacement.
    dataObjectAnnotationFactory = new ChoiceAnnotationFactory();
    dataObjectAnnotationFactory.addChoice("PointPlacement", false, builder.typeBuilder("PointPlacementType"));
    dataObjectAnnotationFactory.addChoice("LinePlacement", false, builder.typeBuilder("LinePlacementType"));
    typeBuilder.addProperty("PointPlacement_LinePlacement", DATA_OBJECT_TYPE).nullable(false).annotateFromFactory(dataObjectAnnotationFactory);
    
    // RasterSymbolizerType -------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("RasterSymbolizerType").superType("SymbolizerType").instanceClass(ILcdDataObject.class);
    // Every property is optional apart from the SymbolizerType ones it inherits. OverlapBehavior
    // refers to the "_OverlapBehavior" string type. ColorMap, ChannelSelection,
    // ContrastEnhancement, ShadedRelief and ImageOutline each refer to types with their own blocks
    // in this method.
    typeBuilder.addProperty("Geometry", "GeometryType");
    typeBuilder.addProperty("Opacity", "ParameterValueType");
    typeBuilder.addProperty("ChannelSelection", "ChannelSelectionType");
    typeBuilder.addProperty("OverlapBehavior", "_OverlapBehavior");
    typeBuilder.addProperty("ColorMap", "ColorMapType");
    typeBuilder.addProperty("ContrastEnhancement", "ContrastEnhancementType");
    typeBuilder.addProperty("ShadedRelief", "ShadedReliefType");
    typeBuilder.addProperty("ImageOutline", "ImageOutlineType");
    typeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // AnchorPointType ------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("AnchorPointType").instanceClass(ILcdDataObject.class);
    // Both coordinates are required whenever an anchor point exists, while the AnchorPoint
    // properties of GraphicType and PointPlacementType that hold it stay optional.
    typeBuilder.addProperty("AnchorPointX", "ParameterValueType").nullable(false);
    typeBuilder.addProperty("AnchorPointY", "ParameterValueType").nullable(false);

    // GraphicStrokeType ----------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("GraphicStrokeType").instanceClass(ILcdDataObject.class);
    // The Graphic is required; InitialGap and Gap are optional ParameterValueType values.
    typeBuilder.addProperty("Graphic", "GraphicType").nullable(false);
    typeBuilder.addProperty("InitialGap", "ParameterValueType");
    typeBuilder.addProperty("Gap", "ParameterValueType");

    // HaloType -------------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("HaloType").instanceClass(ILcdDataObject.class);
    // Radius and Fill are both optional.
    typeBuilder.addProperty("Radius", "ParameterValueType");
    typeBuilder.addProperty("Fill", "FillType");

    // CoverageStyleType ----------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("CoverageStyleType").instanceClass(ILcdDataObject.class);
    // CoverageName below is a plain string, not a QName as FeatureTypeName is in
    // FeatureTypeStyleType.
    typeBuilder.addProperty("version", "VersionType");
    typeBuilder.addProperty("Name", STRING_TYPE);
    typeBuilder.addProperty("Description", "DescriptionType");
    typeBuilder.addProperty("CoverageName", STRING_TYPE);
    typeBuilder.addProperty("SemanticTypeIdentifier", STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);

    // Built like the FeatureTypeStyleType choice above: a new factory, true flags and a required
    // list property.
    dataObjectAnnotationFactory = new ChoiceAnnotationFactory();
    dataObjectAnnotationFactory.addChoice("Rule", true, builder.typeBuilder("RuleType"));
    dataObjectAnnotationFactory.addChoice("OnlineResource", true, builder.typeBuilder("OnlineResourceType"));
    typeBuilder.addProperty("Rule_OnlineResource", DATA_OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false).annotateFromFactory(dataObjectAnnotationFactory);

    // FillType -------------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("FillType").instanceClass(ILcdDataObject.class);
    // GraphicFill is optional, and the SvgParameter list holds named parameter values.
    typeBuilder.addProperty("GraphicFill", "GraphicFillType");
    typeBuilder.addProperty("SvgParameter", "SvgParameterType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // InlineContentType ----------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("InlineContentType").instanceClass(ILcdDataObject.class);
    // encoding is required and typed with the string-derived InlineContentType__encoding. content
    // is an OBJECT_TYPE list, as in ParameterValueType.
    typeBuilder.addProperty("encoding", "InlineContentType__encoding").nullable(false);
    typeBuilder.addProperty("content", OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);

    // StrokeType -----------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("StrokeType").instanceClass(ILcdDataObject.class);
    // A stroke holds at most one of GraphicFill or GraphicStroke in a single property. It is
    // optional, since the choice property is not marked nullable(false).
    dataObjectAnnotationFactory = new ChoiceAnnotationFactory();
    dataObjectAnnotationFactory.addChoice("GraphicFill", false, builder.typeBuilder("GraphicFillType"));
    dataObjectAnnotationFactory.addChoice("GraphicStroke", false, builder.typeBuilder("GraphicStrokeType"));
    typeBuilder.addProperty("GraphicFill_GraphicStroke", DATA_OBJECT_TYPE).annotateFromFactory(dataObjectAnnotationFactory);
    typeBuilder.addProperty("SvgParameter", "SvgParameterType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // ColorReplacementType -------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("ColorReplacementType").instanceClass(ILcdDataObject.class);
    // A color replacement wraps exactly one required RecodeType.
    typeBuilder.addProperty("Recode", "RecodeType").nullable(false);

    // ParameterValueType ---------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("ParameterValueType").instanceClass(ILcdDataObject.class);
    // ParameterValueType is referred to by name throughout this method and stores its value as a
    // list of untyped OBJECT_TYPE items. It is the supertype of SvgParameterType and
    // VendorOptionType.
    typeBuilder.addProperty("content", OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);

    // DescriptionType ------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("DescriptionType").instanceClass(ILcdDataObject.class);
    // Title and Abstract are both optional strings.
    typeBuilder.addProperty("Title", STRING_TYPE);
    typeBuilder.addProperty("Abstract", STRING_TYPE);

    // HistogramType --------------------------------------------------------------------------------------------------

    builder.typeBuilder("HistogramType").instanceClass(ILcdDataObject.class);

    // ElseFilterType -------------------------------------------------------------------------------------------------

    builder.typeBuilder("ElseFilterType").instanceClass(ILcdDataObject.class);

    // GraphicFillType ------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("GraphicFillType").instanceClass(ILcdDataObject.class);
    // A graphic fill requires its Graphic.
    typeBuilder.addProperty("Graphic", "GraphicType").nullable(false);

    // PointPlacementType ---------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("PointPlacementType").instanceClass(ILcdDataObject.class);
    // All three placement properties are optional; AnchorPoint and Displacement reuse the types
    // also used by GraphicType.
    typeBuilder.addProperty("AnchorPoint", "AnchorPointType");
    typeBuilder.addProperty("Displacement", "DisplacementType");
    typeBuilder.addProperty("Rotation", "ParameterValueType");

    // InterpolateType ------------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("InterpolateType").superType("FunctionType").instanceClass(ExpressionDataObject.class);
    // method and mode use the string-derived MethodType and ModeType, while LookupValue and the
    // InterpolationPoint list are required.
    typeBuilder.addProperty("method", "MethodType");
    typeBuilder.addProperty("mode", "ModeType");
    typeBuilder.addProperty("LookupValue", "ParameterValueType").nullable(false);
    typeBuilder.addProperty("InterpolationPoint", "InterpolationPointType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);

    // stripOffPositionType -------------------------------------------------------------------------------------------

    createDataObjectTypeForPrimitiveType(builder, builder.typeBuilder("stripOffPositionType")
                                                         .superType(STRING_TYPE)
                                                         .instanceClass(String.class));

    // PointSymbolizerType --------------------------------------------------------------------------------------------

    typeBuilder = builder.typeBuilder("PointSymbolizerType").superType("SymbolizerType").instanceClass(ILcdDataObject.class);
    // Adds an optional Graphic to the inherited SymbolizerType properties, along with the Geometry
    // and VendorOption properties the other symbolizers also declare.
    typeBuilder.addProperty("Geometry", "GeometryType");
    typeBuilder.addProperty("Graphic", "GraphicType");
    typeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // add display name provider

    builder.displayNameProvider(new TLcdResourceBundleDataModelDisplayNameProvider("com/luciad/internal/ogc/se/model11/TLinSE11DataTypes"));

    // Builds the model from every declaration above, including the display name provider set just
    // before. Only what was added to the builder before this call is part of the returned model.
    return builder.createDataModel();
  }
}
