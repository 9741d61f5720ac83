/*
 * Builds one TLcdDataModel for the OGC SE 1.1.0 styling schema during class initialization and
 * publishes it along with a TLcdDataType constant for each declared type. createDataModel sets up
 * a TLcdDataModelBuilder with schema annotations and a dependency, declares each type by name with
 * its supertype, instance class and properties, attaches a display-name provider, and then creates
 * the model. Types refer to one another by name strings, so a type can be used before its own
 * block appears. The static constants then look those same names up again in the finished model.
 * Static field order matters: DATA_MODEL has to be initialized before any constant that reads it.
 */
package com.luciad.internal.ogc.factory;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.datamodel.TLcdResourceBundleDataModelDisplayNameProvider;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataModelBuilder;
import com.luciad.internal.format.xml.TLinCachingEntityResolver;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaChoiceAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaTypeMappingAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLAddToSchemaPoolAnnotation;
import com.luciad.internal.format.xml.schema.TLinXMLUtil;
import com.luciad.internal.ogc.filter.model.TLinOGCExpressionDataObject;
import com.luciad.internal.ogc.sld.transform.SldResources;
import com.luciad.internal.ogc.constants.SchemaTypes;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;

/**
 * Holds only static state: the built model and the type constants. The first access to any member
 * initializes the class and builds the whole model at that point. An exception thrown inside
 * createDataModel therefore reaches the caller as a class-initialization error on that first
 * access, not on a later call.
 */
public class SeDataModel {
  /**
   * This has to stay above the type constants. Java runs static initializers in textual order, and
   * every constant below calls DATA_MODEL.getDeclaredType. If a constant were moved above this
   * field, it would see a null DATA_MODEL and fail with a NullPointerException while the class is
   * being initialized.
   */
  private static final TLcdDataModel DATA_MODEL = SeDataModel.createDataModel();

  /**
   * Private so that no instances exist; callers use only the static members.
   */
  private SeDataModel() {
  }

  /**
   * Returns the SE data model.
   */
  public static TLcdDataModel getDataModel() {
    // Returns the same instance on every call. The model is built once, when the class is
    // initialized, so calling this again never rebuilds it.
    return DATA_MODEL;
  }

  /**
   * Each constant looks a type up by the exact name string passed to typeBuilder in
   * createDataModel, including case. Lowercase names such as directionType, searchDirectionType
   * and stripOffPositionType, and underscored ones such as _OverlapBehavior and
   * InlineContentType__encoding, must match character for character. Renaming a type in
   * createDataModel means changing the matching string here as well.
   */
  public static final TLcdDataType ANCHOR_POINT_TYPE = DATA_MODEL.getDeclaredType("AnchorPointType");
  public static final TLcdDataType BASE_SYMBOLIZER_TYPE = DATA_MODEL.getDeclaredType("BaseSymbolizerType");
  public static final TLcdDataType CATEGORIZE_TYPE = DATA_MODEL.getDeclaredType("CategorizeType");
  public static final TLcdDataType CHANGE_CASE_TYPE = DATA_MODEL.getDeclaredType("ChangeCaseType");
  public static final TLcdDataType CHANNEL_SELECTION_TYPE = DATA_MODEL.getDeclaredType("ChannelSelectionType");
  public static final TLcdDataType COLOR_MAP_TYPE = DATA_MODEL.getDeclaredType("ColorMapType");
  public static final TLcdDataType COLOR_REPLACEMENT_TYPE = DATA_MODEL.getDeclaredType("ColorReplacementType");
  public static final TLcdDataType CONCATENATE_TYPE = DATA_MODEL.getDeclaredType("ConcatenateType");
  public static final TLcdDataType CONTRAST_ENHANCEMENT_TYPE = DATA_MODEL.getDeclaredType("ContrastEnhancementType");
  public static final TLcdDataType COVERAGE_STYLE_TYPE = DATA_MODEL.getDeclaredType("CoverageStyleType");
  public static final TLcdDataType DESCRIPTION_TYPE = DATA_MODEL.getDeclaredType("DescriptionType");
  public static final TLcdDataType DIRECTION_TYPE = DATA_MODEL.getDeclaredType("directionType");
  public static final TLcdDataType DISPLACEMENT_TYPE = DATA_MODEL.getDeclaredType("DisplacementType");
  public static final TLcdDataType ELSE_FILTER_TYPE = DATA_MODEL.getDeclaredType("ElseFilterType");
  public static final TLcdDataType EXTERNAL_GRAPHIC_TYPE = DATA_MODEL.getDeclaredType("ExternalGraphicType");
  public static final TLcdDataType FEATURE_TYPE_STYLE_TYPE = DATA_MODEL.getDeclaredType("FeatureTypeStyleType");
  public static final TLcdDataType FILL_TYPE = DATA_MODEL.getDeclaredType("FillType");
  public static final TLcdDataType FONT_TYPE = DATA_MODEL.getDeclaredType("FontType");
  public static final TLcdDataType FORMAT_DATE_TYPE = DATA_MODEL.getDeclaredType("FormatDateType");
  public static final TLcdDataType FORMAT_NUMBER_TYPE = DATA_MODEL.getDeclaredType("FormatNumberType");
  public static final TLcdDataType FUNCTION_TYPE = DATA_MODEL.getDeclaredType("FunctionType");
  public static final TLcdDataType GEOMETRY_TYPE = DATA_MODEL.getDeclaredType("GeometryType");
  public static final TLcdDataType GRAPHIC_FILL_TYPE = DATA_MODEL.getDeclaredType("GraphicFillType");
  public static final TLcdDataType GRAPHIC_STROKE_TYPE = DATA_MODEL.getDeclaredType("GraphicStrokeType");
  public static final TLcdDataType GRAPHIC_TYPE = DATA_MODEL.getDeclaredType("GraphicType");
  public static final TLcdDataType HALO_TYPE = DATA_MODEL.getDeclaredType("HaloType");
  public static final TLcdDataType HISTOGRAM_TYPE = DATA_MODEL.getDeclaredType("HistogramType");
  public static final TLcdDataType IMAGE_OUTLINE_TYPE = DATA_MODEL.getDeclaredType("ImageOutlineType");
  public static final TLcdDataType INLINE_CONTENT_TYPE = DATA_MODEL.getDeclaredType("InlineContentType");
  public static final TLcdDataType INLINE_CONTENT_ENCODING_TYPE = DATA_MODEL.getDeclaredType("InlineContentType__encoding");
  public static final TLcdDataType INTERPOLATE_TYPE = DATA_MODEL.getDeclaredType("InterpolateType");
  public static final TLcdDataType INTERPOLATION_POINT_TYPE = DATA_MODEL.getDeclaredType("InterpolationPointType");
  public static final TLcdDataType LABEL_PLACEMENT_TYPE = DATA_MODEL.getDeclaredType("LabelPlacementType");
  public static final TLcdDataType LEGEND_GRAPHIC_TYPE = DATA_MODEL.getDeclaredType("LegendGraphicType");
  public static final TLcdDataType LINE_PLACEMENT_TYPE = DATA_MODEL.getDeclaredType("LinePlacementType");
  public static final TLcdDataType LINE_SYMBOLIZER_TYPE = DATA_MODEL.getDeclaredType("LineSymbolizerType");
  public static final TLcdDataType MAP_ITEM_TYPE = DATA_MODEL.getDeclaredType("MapItemType");
  public static final TLcdDataType MARK_TYPE = DATA_MODEL.getDeclaredType("MarkType");
  public static final TLcdDataType METHOD_TYPE = DATA_MODEL.getDeclaredType("MethodType");
  public static final TLcdDataType MODE_TYPE = DATA_MODEL.getDeclaredType("ModeType");
  public static final TLcdDataType NORMALIZE_TYPE = DATA_MODEL.getDeclaredType("NormalizeType");
  public static final TLcdDataType ONLINE_RESOURCE_TYPE = DATA_MODEL.getDeclaredType("OnlineResourceType");
  public static final TLcdDataType OVERLAP_BEHAVIOR_TYPE = DATA_MODEL.getDeclaredType("_OverlapBehavior");
  public static final TLcdDataType PARAMETER_VALUE_TYPE = DATA_MODEL.getDeclaredType("ParameterValueType");
  public static final TLcdDataType POINT_PLACEMENT_TYPE = DATA_MODEL.getDeclaredType("PointPlacementType");
  public static final TLcdDataType POINT_SYMBOLIZER_TYPE = DATA_MODEL.getDeclaredType("PointSymbolizerType");
  public static final TLcdDataType POLYGON_SYMBOLIZER_TYPE = DATA_MODEL.getDeclaredType("PolygonSymbolizerType");
  public static final TLcdDataType RASTER_SYMBOLIZER_TYPE = DATA_MODEL.getDeclaredType("RasterSymbolizerType");
  public static final TLcdDataType RECODE_TYPE = DATA_MODEL.getDeclaredType("RecodeType");
  public static final TLcdDataType RULE_TYPE = DATA_MODEL.getDeclaredType("RuleType");
  public static final TLcdDataType SELECTED_CHANNEL_TYPE = DATA_MODEL.getDeclaredType("SelectedChannelType");
  public static final TLcdDataType SEARCH_DIRECTION_TYPE = DATA_MODEL.getDeclaredType("searchDirectionType");
  public static final TLcdDataType SHADED_RELIEF_TYPE = DATA_MODEL.getDeclaredType("ShadedReliefType");
  public static final TLcdDataType STRING_LENGTH_TYPE = DATA_MODEL.getDeclaredType("StringLengthType");
  public static final TLcdDataType STRING_POSITION_TYPE = DATA_MODEL.getDeclaredType("StringPositionType");
  public static final TLcdDataType STROKE_TYPE = DATA_MODEL.getDeclaredType("StrokeType");
  public static final TLcdDataType STRIP_OFF_POSITION_TYPE = DATA_MODEL.getDeclaredType("stripOffPositionType");
  public static final TLcdDataType SUBSTRING_TYPE = DATA_MODEL.getDeclaredType("SubstringType");
  public static final TLcdDataType SVG_PARAMETER_TYPE = DATA_MODEL.getDeclaredType("SvgParameterType");
  public static final TLcdDataType SYMBOLIZER_TYPE = DATA_MODEL.getDeclaredType("SymbolizerType");
  public static final TLcdDataType TEXT_SYMBOLIZER_TYPE = DATA_MODEL.getDeclaredType("TextSymbolizerType");
  public static final TLcdDataType THRESHHOLDS_BELONG_TO_TYPE = DATA_MODEL.getDeclaredType("ThreshholdsBelongToType");
  public static final TLcdDataType TRIM_TYPE = DATA_MODEL.getDeclaredType("TrimType");
  public static final TLcdDataType VENDOR_OPTION_TYPE = DATA_MODEL.getDeclaredType("VendorOptionType");
  public static final TLcdDataType VERSION_TYPE = DATA_MODEL.getDeclaredType("VersionType");

  static {
    // never true in practice
    if (System.nanoTime() == Long.MIN_VALUE) {
      ClassInitializer.initialize();
    }
  }

  //Builds up the datamodel
  private static TLcdDataModel createDataModel() {
    // The namespace here is repeated in the TLinXMLSchemaTypeMappingAnnotationFactory below, and both must name the
    // same namespace.
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://www.opengis.net/se");
    // Runs inside createDataModel, which is called only from the DATA_MODEL initializer. It
    // therefore runs once per class initialization, before any type is declared.
    SldResources.initialize();
    builder.annotate(new TLinXMLAddToSchemaPoolAnnotation());
    // The XML built-in model is declared as a dependency because two properties below use its
    // types: FeatureTypeStyleType.FeatureTypeName is a QName and SymbolizerType.uom is an anyURI.
    builder.addDependency(TLcdXMLBuiltInDataTypes.getDataModel());
    // Registers the SeFactory annotations with the prefix se and the schema location. These
    // annotations apply model-wide, in the namespace that was passed to the builder constructor
    // above.
    builder.annotateFromFactory(new SeFactory("se", "http://schemas.opengis.net/se/1.1.0/FeatureStyle.xsd"));
    // Schema annotations are read from the FeatureStyle.xsd resource located by
    // TLinCachingEntityResolver. Its version path should stay the same as the schema location given to
    // SeFactory above.
    builder.annotateFromFactory(new TLinXMLSchemaTypeMappingAnnotationFactory(
        "http://www.opengis.net/se",
        TLinCachingEntityResolver.getResourceAsURL("net/opengis/se/1.1.0/FeatureStyle.xsd"),
        TLinXMLUtil.getSchemaTypeIds(SchemaTypes.typeSet)
    ));

    // A concrete symbolizer. From SymbolizerType it inherits uom, version, Name, Description and
    // BaseSymbolizer, and it adds Geometry, Graphic and VendorOption. All five symbolizer subtypes
    // (Point, Text, Raster, Line, Polygon) declare Geometry and the VendorOption list themselves
    // rather than getting them from the base. A change to either property must therefore be
    // repeated in all five blocks.
    TLcdDataTypeBuilder pointSymbolizerTypeBuilder = builder
        .typeBuilder("PointSymbolizerType")
        .superType("SymbolizerType")
        .instanceClass(ILcdDataObject.class);
    pointSymbolizerTypeBuilder.addProperty("Geometry", "GeometryType");
    pointSymbolizerTypeBuilder.addProperty("Graphic", "GraphicType");
    // VendorOption is a LIST, so one symbolizer can carry any number of options. Each option is a
    // VendorOptionType, which is a ParameterValueType with an added name.
    pointSymbolizerTypeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // All six properties are optional. The three flags are plain BOOLEAN_TYPE values. The offset
    // and the two gaps are ParameterValueType values rather than plain numbers.
    TLcdDataTypeBuilder linePlacementTypeBuilder = builder
        .typeBuilder("LinePlacementType")
        .instanceClass(ILcdDataObject.class);
    linePlacementTypeBuilder.addProperty("PerpendicularOffset", "ParameterValueType");
    linePlacementTypeBuilder.addProperty("IsRepeated", TLcdCoreDataTypes.BOOLEAN_TYPE);
    linePlacementTypeBuilder.addProperty("InitialGap", "ParameterValueType");
    linePlacementTypeBuilder.addProperty("Gap", "ParameterValueType");
    linePlacementTypeBuilder.addProperty("IsAligned", TLcdCoreDataTypes.BOOLEAN_TYPE);
    linePlacementTypeBuilder.addProperty("GeneralizeLine", TLcdCoreDataTypes.BOOLEAN_TYPE);

    // Four optional channel slots, all with the same type. Each filled slot needs its own
    // SourceChannelName, because SelectedChannelType marks that property required.
    TLcdDataTypeBuilder channelSelectionTypeBuilder = builder
        .typeBuilder("ChannelSelectionType")
        .instanceClass(ILcdDataObject.class);
    channelSelectionTypeBuilder.addProperty("RedChannel", "SelectedChannelType");
    channelSelectionTypeBuilder.addProperty("GreenChannel", "SelectedChannelType");
    channelSelectionTypeBuilder.addProperty("BlueChannel", "SelectedChannelType");
    channelSelectionTypeBuilder.addProperty("GrayChannel", "SelectedChannelType");

    // ChangeCase extends FunctionType, so it inherits the required fallbackValue declared on that
    // type further down. A valid ChangeCase therefore needs both fallbackValue and StringValue,
    // while direction stays optional. Like every FunctionType subtype here, it keeps
    // TLinOGCExpressionDataObject as its instance class.
    TLcdDataTypeBuilder changeCaseTypeBuilder = builder
        .typeBuilder("ChangeCaseType")
        .superType("FunctionType")
        .instanceClass(TLinOGCExpressionDataObject.class);
    changeCaseTypeBuilder.addProperty("direction", "directionType");
    changeCaseTypeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);

    //maps xsd simple type on this type
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(
        builder,
        builder
            .typeBuilder("ModeType")
            .superType(TLcdCoreDataTypes.STRING_TYPE)
            .instanceClass(String.class)
    );

    // The OnlineResource/InlineContent choice and Format are both required here. MarkType declares
    // the same choice and a Format property without nullable(false). The two blocks are
    // independent, so tightening or loosening one does not affect the other.
    TLcdDataTypeBuilder externalGraphicTypeBuilder = builder
        .typeBuilder("ExternalGraphicType")
        .instanceClass(ILcdDataObject.class);
    // This is the choice pattern used throughout. The alternatives are registered on a
    // TLinXMLSchemaChoiceAnnotationFactory and stored in a single property named after the elements joined by
    // an underscore. The property's type has to be a supertype of every alternative, hence
    // DATA_OBJECT_TYPE here. The boolean passed to addChoice is false wherever that property is
    // single-valued and true wherever it is a LIST (GraphicType, CoverageStyleType,
    // FeatureTypeStyleType), so keep the two in step when changing cardinality.
    TLinXMLSchemaChoiceAnnotationFactory externalGraphicTypeAnnotationFactory = new TLinXMLSchemaChoiceAnnotationFactory();
    externalGraphicTypeAnnotationFactory.addChoice("OnlineResource", false, builder.typeBuilder("OnlineResourceType"));
    externalGraphicTypeAnnotationFactory.addChoice("InlineContent", false, builder.typeBuilder("InlineContentType"));
    // Whichever alternative the input held lands in this one property. Code reading an
    // ExternalGraphic gets back either an OnlineResourceType or an InlineContentType object and
    // has to check the data type to tell which one it has.
    externalGraphicTypeBuilder.addProperty("OnlineResource_InlineContent", TLcdCoreDataTypes.DATA_OBJECT_TYPE).nullable(false).annotateFromFactory(externalGraphicTypeAnnotationFactory);
    externalGraphicTypeBuilder.addProperty("Format", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    externalGraphicTypeBuilder.addProperty("ColorReplacement", "ColorReplacementType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // Every property here is optional. Halo and Fill reuse the shared HaloType and FillType, and
    // HaloType in turn has its own optional FillType plus a Radius. Graphic uses the same
    // GraphicType that point symbolizers use.
    TLcdDataTypeBuilder textSymbolizerTypeBuilder = builder
        .typeBuilder("TextSymbolizerType")
        .superType("SymbolizerType")
        .instanceClass(ILcdDataObject.class);
    textSymbolizerTypeBuilder.addProperty("Geometry", "GeometryType");
    textSymbolizerTypeBuilder.addProperty("Label", "ParameterValueType");
    textSymbolizerTypeBuilder.addProperty("Font", "FontType");
    textSymbolizerTypeBuilder.addProperty("LabelPlacement", "LabelPlacementType");
    textSymbolizerTypeBuilder.addProperty("Halo", "HaloType");
    textSymbolizerTypeBuilder.addProperty("Fill", "FillType");
    textSymbolizerTypeBuilder.addProperty("Graphic", "GraphicType");
    textSymbolizerTypeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);

    TLcdDataTypeBuilder labelPlacementTypeBuilder = builder
        .typeBuilder("LabelPlacementType")
        .instanceClass(ILcdDataObject.class);
    TLinXMLSchemaChoiceAnnotationFactory labelPlacementTypeAnnotationFactory = new TLinXMLSchemaChoiceAnnotationFactory();
    labelPlacementTypeAnnotationFactory.addChoice("PointPlacement", false, builder.typeBuilder("PointPlacementType"));
    labelPlacementTypeAnnotationFactory.addChoice("LinePlacement", false, builder.typeBuilder("LinePlacementType"));
    // Being single-valued and nullable(false), this property must hold exactly one object: either
    // a PointPlacementType or a LinePlacementType.
    labelPlacementTypeBuilder.addProperty("PointPlacement_LinePlacement", TLcdCoreDataTypes.DATA_OBJECT_TYPE).nullable(false).annotateFromFactory(labelPlacementTypeAnnotationFactory);

    // LookupValue and the InterpolationPoint list are required, while method and mode are
    // optional. Those two are typed by the simple string types MethodType and ModeType, which are
    // built with createDataObjectTypeForPrimitiveType elsewhere in this method.
    TLcdDataTypeBuilder interpolateTypeBuilder = builder
        .typeBuilder("InterpolateType")
        .superType("FunctionType")
        .instanceClass(TLinOGCExpressionDataObject.class);
    interpolateTypeBuilder.addProperty("method", "MethodType");
    interpolateTypeBuilder.addProperty("mode", "ModeType");
    interpolateTypeBuilder.addProperty("LookupValue", "ParameterValueType").nullable(false);
    // nullable(false) on a LIST only requires the property itself. Nothing here sets a minimum
    // number of InterpolationPoint entries.
    interpolateTypeBuilder.addProperty("InterpolationPoint", "InterpolationPointType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);

    // Both values are core BOOLEAN and DOUBLE types rather than ParameterValueType, so each holds
    // a single literal value. Both are optional.
    TLcdDataTypeBuilder shadedReliefTypeBuilder = builder
        .typeBuilder("ShadedReliefType")
        .instanceClass(ILcdDataObject.class);
    shadedReliefTypeBuilder.addProperty("BrightnessOnly", TLcdCoreDataTypes.BOOLEAN_TYPE);
    shadedReliefTypeBuilder.addProperty("ReliefFactor", TLcdCoreDataTypes.DOUBLE_TYPE);

    // Needs StringValue and the inherited fallbackValue. Position and Length may be left unset.
    TLcdDataTypeBuilder substringTypeBuilder = builder
        .typeBuilder("SubstringType")
        .superType("FunctionType")
        .instanceClass(TLinOGCExpressionDataObject.class);
    substringTypeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);
    substringTypeBuilder.addProperty("Position", "ParameterValueType");
    substringTypeBuilder.addProperty("Length", "ParameterValueType");

    // A thin wrapper whose only property is a required GraphicType. GraphicFillType and
    // GraphicStrokeType follow the same shape, and GraphicStrokeType also adds gaps.
    TLcdDataTypeBuilder legendGraphicTypeBuilder = builder
        .typeBuilder("LegendGraphicType")
        .instanceClass(ILcdDataObject.class);
    legendGraphicTypeBuilder.addProperty("Graphic", "GraphicType").nullable(false);

    // Mirrors FeatureTypeStyleType property for property. The only difference is that CoverageName
    // is a plain STRING_TYPE where FeatureTypeStyleType has a QName FeatureTypeName. Edits that
    // should apply to both style types have to be made in both blocks.
    TLcdDataTypeBuilder coverageStyleTypeBuilder = builder
        .typeBuilder("CoverageStyleType")
        .instanceClass(ILcdDataObject.class);
    coverageStyleTypeBuilder.addProperty("version", "VersionType");
    coverageStyleTypeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE);
    coverageStyleTypeBuilder.addProperty("Description", "DescriptionType");
    coverageStyleTypeBuilder.addProperty("CoverageName", TLcdCoreDataTypes.STRING_TYPE);
    coverageStyleTypeBuilder.addProperty("SemanticTypeIdentifier", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    TLinXMLSchemaChoiceAnnotationFactory coverageStyleTypeAnnotationFactory = new TLinXMLSchemaChoiceAnnotationFactory();
    coverageStyleTypeAnnotationFactory.addChoice("Rule", true, builder.typeBuilder("RuleType"));
    coverageStyleTypeAnnotationFactory.addChoice("OnlineResource", true, builder.typeBuilder("OnlineResourceType"));
    // A required LIST whose entries may be either alternative. For example, a coverage style with
    // two Rule elements and one OnlineResource ends up with three objects in this one list, and
    // readers have to check each entry's type.
    coverageStyleTypeBuilder.addProperty("Rule_OnlineResource", TLcdCoreDataTypes.DATA_OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false).annotateFromFactory(coverageStyleTypeAnnotationFactory);

    // Has no fixed font fields. Its settings arrive as a list of SvgParameterType entries, each
    // with a required name and ParameterValueType content. FillType and StrokeType describe their
    // settings the same way.
    TLcdDataTypeBuilder fontTypeBuilder = builder
        .typeBuilder("FontType")
        .instanceClass(ILcdDataObject.class);
    fontTypeBuilder.addProperty("SvgParameter", "SvgParameterType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // All three properties are optional. AnchorPointType and DisplacementType are the same types
    // GraphicType uses, and each requires both its X and Y values once present.
    TLcdDataTypeBuilder pointPlacementTypeBuilder = builder
        .typeBuilder("PointPlacementType")
        .instanceClass(ILcdDataObject.class);
    pointPlacementTypeBuilder.addProperty("AnchorPoint", "AnchorPointType");
    pointPlacementTypeBuilder.addProperty("Displacement", "DisplacementType");
    pointPlacementTypeBuilder.addProperty("Rotation", "ParameterValueType");

    // Requires NumericValue and Pattern, plus the inherited fallbackValue. NegativePattern is
    // optional, and the two separator attributes carry defaults.
    TLcdDataTypeBuilder formatNumberTypeBuilder = builder
        .typeBuilder("FormatNumberType")
        .superType("FunctionType")
        .instanceClass(TLinOGCExpressionDataObject.class);
    // defaultValue gives the value read when the attribute is unset. A FormatNumber that sets only
    // NumericValue, Pattern and fallbackValue reads decimalPoint as "." and groupingSeparator as
    // ",".
    formatNumberTypeBuilder.addProperty("decimalPoint", TLcdCoreDataTypes.STRING_TYPE).defaultValue(".");
    formatNumberTypeBuilder.addProperty("groupingSeparator", TLcdCoreDataTypes.STRING_TYPE).defaultValue(",");
    formatNumberTypeBuilder.addProperty("NumericValue", "ParameterValueType").nullable(false);
    formatNumberTypeBuilder.addProperty("Pattern", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    formatNumberTypeBuilder.addProperty("NegativePattern", TLcdCoreDataTypes.STRING_TYPE);

    // Extends the filter ExpressionType directly instead of FunctionType, so it does not inherit
    // fallbackValue. It needs only a required DOUBLE Data and a required ParameterValueType Value.
    // MapItemType has the same shape but is declared separately.
    TLcdDataTypeBuilder interpolationPointTypeBuilder = builder
        .typeBuilder("InterpolationPointType")
        .superType(TLcdOGCFilterDataTypes.ExpressionType)
        .instanceClass(TLinOGCExpressionDataObject.class);
    interpolationPointTypeBuilder.addProperty("Data", TLcdCoreDataTypes.DOUBLE_TYPE).nullable(false);
    interpolationPointTypeBuilder.addProperty("Value", "ParameterValueType").nullable(false);

    //maps xsd simple type on this type
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(
        builder,
        builder
            .typeBuilder("MethodType")
            .superType(TLcdCoreDataTypes.STRING_TYPE)
            .instanceClass(String.class)
    );

    // The ExternalGraphic/Mark list is not marked nullable(false), unlike the Rule_OnlineResource
    // lists of the two style types. Opacity, Size and Rotation are ParameterValueType values, and
    // AnchorPoint and Displacement reuse the shared point-placement types.
    TLcdDataTypeBuilder graphicTypeBuilder = builder
        .typeBuilder("GraphicType")
        .instanceClass(ILcdDataObject.class);
    TLinXMLSchemaChoiceAnnotationFactory graphicTypeAnnotationFactory = new TLinXMLSchemaChoiceAnnotationFactory();
    graphicTypeAnnotationFactory.addChoice("ExternalGraphic", true, builder.typeBuilder("ExternalGraphicType"));
    graphicTypeAnnotationFactory.addChoice("Mark", true, builder.typeBuilder("MarkType"));
    graphicTypeBuilder.addProperty("ExternalGraphic_Mark", TLcdCoreDataTypes.DATA_OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).annotateFromFactory(graphicTypeAnnotationFactory);
    graphicTypeBuilder.addProperty("Opacity", "ParameterValueType");
    graphicTypeBuilder.addProperty("Size", "ParameterValueType");
    graphicTypeBuilder.addProperty("Rotation", "ParameterValueType");
    graphicTypeBuilder.addProperty("AnchorPoint", "AnchorPointType");
    graphicTypeBuilder.addProperty("Displacement", "DisplacementType");

    // Same properties as InterpolationPointType, also extending ExpressionType without
    // fallbackValue. Since the two types are declared independently, a change to one is not
    // reflected in the other.
    TLcdDataTypeBuilder mapItemTypeBuilder = builder
        .typeBuilder("MapItemType")
        .superType(TLcdOGCFilterDataTypes.ExpressionType)
        .instanceClass(TLinOGCExpressionDataObject.class);
    mapItemTypeBuilder.addProperty("Data", TLcdCoreDataTypes.DOUBLE_TYPE).nullable(false);
    mapItemTypeBuilder.addProperty("Value", "ParameterValueType").nullable(false);

    // Requires LookupValue and the MapItem list, plus the inherited fallbackValue.
    // ColorReplacementType uses this type as its one required property.
    TLcdDataTypeBuilder recodeTypeBuilder = builder
        .typeBuilder("RecodeType")
        .superType("FunctionType")
        .instanceClass(TLinOGCExpressionDataObject.class);
    recodeTypeBuilder.addProperty("LookupValue", "ParameterValueType").nullable(false);
    recodeTypeBuilder.addProperty("MapItem", "MapItemType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);

    // Holds exactly one required RecodeType. ExternalGraphicType keeps any number of these in its
    // ColorReplacement list.
    TLcdDataTypeBuilder colorReplacementTypeBuilder = builder
        .typeBuilder("ColorReplacementType")
        .instanceClass(ILcdDataObject.class);
    colorReplacementTypeBuilder.addProperty("Recode", "RecodeType").nullable(false);

    // Declares no properties, so an instance carries only its type. It serves as one side of
    // RuleType's Filter/ElseFilter choice.
    TLcdDataTypeBuilder elseFilterTypeBuilder = builder
        .typeBuilder("ElseFilterType")
        .instanceClass(ILcdDataObject.class);

    // Its only property, OnlineResource, is required. SymbolizerType refers to this type through
    // the optional BaseSymbolizer property.
    TLcdDataTypeBuilder baseSymbolizerTypeBuilder = builder
        .typeBuilder("BaseSymbolizerType")
        .instanceClass(ILcdDataObject.class);
    baseSymbolizerTypeBuilder.addProperty("OnlineResource", "OnlineResourceType").nullable(false);

    // Every property here is optional, including the OnlineResource/InlineContent choice, which
    // ExternalGraphicType requires. MarkIndex is a LONG, and Fill and Stroke reuse the shared
    // FillType and StrokeType.
    TLcdDataTypeBuilder markTypeBuilder = builder
        .typeBuilder("MarkType")
        .instanceClass(ILcdDataObject.class);
    markTypeBuilder.addProperty("WellKnownName", "ParameterValueType");
    TLinXMLSchemaChoiceAnnotationFactory markTypeAnnotationFactory = new TLinXMLSchemaChoiceAnnotationFactory();
    markTypeAnnotationFactory.addChoice("OnlineResource", false, builder.typeBuilder("OnlineResourceType"));
    markTypeAnnotationFactory.addChoice("InlineContent", false, builder.typeBuilder("InlineContentType"));
    markTypeBuilder.addProperty("OnlineResource_InlineContent", TLcdCoreDataTypes.DATA_OBJECT_TYPE).annotateFromFactory(markTypeAnnotationFactory);
    markTypeBuilder.addProperty("Format", TLcdCoreDataTypes.STRING_TYPE);
    markTypeBuilder.addProperty("MarkIndex", TLcdCoreDataTypes.LONG_TYPE);
    markTypeBuilder.addProperty("Fill", "FillType");
    markTypeBuilder.addProperty("Stroke", "StrokeType");

    // Two optional strings. This type is shared by the Description properties of
    // CoverageStyleType, FeatureTypeStyleType, RuleType and SymbolizerType.
    TLcdDataTypeBuilder descriptionTypeBuilder = builder
        .typeBuilder("DescriptionType")
        .instanceClass(ILcdDataObject.class);
    descriptionTypeBuilder.addProperty("Title", TLcdCoreDataTypes.STRING_TYPE);
    descriptionTypeBuilder.addProperty("Abstract", TLcdCoreDataTypes.STRING_TYPE);

    // Requires DateValue and Pattern, plus the inherited fallbackValue.
    TLcdDataTypeBuilder formatDateTypeBuilder = builder
        .typeBuilder("FormatDateType")
        .superType("FunctionType")
        .instanceClass(TLinOGCExpressionDataObject.class);
    formatDateTypeBuilder.addProperty("DateValue", "ParameterValueType").nullable(false);
    formatDateTypeBuilder.addProperty("Pattern", TLcdCoreDataTypes.STRING_TYPE).nullable(false);

    // The value holder used by many properties in this model. Its single content property is a
    // LIST of OBJECT_TYPE, so one value may hold several items of any class. SvgParameterType and
    // VendorOptionType extend this type, inherit content and add a name.
    TLcdDataTypeBuilder parameterValueTypeBuilder = builder
        .typeBuilder("ParameterValueType")
        .instanceClass(ILcdDataObject.class);
    parameterValueTypeBuilder.addProperty("content", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);

    TLcdDataTypeBuilder displacementTypeBuilder = builder
        .typeBuilder("DisplacementType")
        .instanceClass(ILcdDataObject.class);
    // Both coordinates are required once a Displacement exists. The properties that hold a
    // Displacement (on GraphicType, PointPlacementType and PolygonSymbolizerType) are themselves
    // optional.
    displacementTypeBuilder.addProperty("DisplacementX", "ParameterValueType").nullable(false);
    displacementTypeBuilder.addProperty("DisplacementY", "ParameterValueType").nullable(false);

    // Every raster-specific property is optional. OverlapBehavior is typed by _OverlapBehavior, a
    // plain String subtype declared further down. ColorMap, ContrastEnhancement, ShadedRelief and
    // ImageOutline point to the types built in their own blocks.
    TLcdDataTypeBuilder rasterSymbolizerTypeBuilder = builder
        .typeBuilder("RasterSymbolizerType")
        .superType("SymbolizerType")
        .instanceClass(ILcdDataObject.class);
    rasterSymbolizerTypeBuilder.addProperty("Geometry", "GeometryType");
    rasterSymbolizerTypeBuilder.addProperty("Opacity", "ParameterValueType");
    rasterSymbolizerTypeBuilder.addProperty("ChannelSelection", "ChannelSelectionType");
    rasterSymbolizerTypeBuilder.addProperty("OverlapBehavior", "_OverlapBehavior");
    rasterSymbolizerTypeBuilder.addProperty("ColorMap", "ColorMapType");
    rasterSymbolizerTypeBuilder.addProperty("ContrastEnhancement", "ContrastEnhancementType");
    rasterSymbolizerTypeBuilder.addProperty("ShadedRelief", "ShadedReliefType");
    rasterSymbolizerTypeBuilder.addProperty("ImageOutline", "ImageOutlineType");
    rasterSymbolizerTypeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // Inherits the content list from ParameterValueType. The name it adds is required here,
    // whereas VendorOptionType's name is optional.
    TLcdDataTypeBuilder svgParameterTypeBuilder = builder
        .typeBuilder("SvgParameterType")
        .superType("ParameterValueType")
        .instanceClass(ILcdDataObject.class);
    svgParameterTypeBuilder.addProperty("name", TLcdCoreDataTypes.STRING_TYPE).nullable(false);

    //maps xsd simple type on this type
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(
        builder,
        builder
            .typeBuilder("directionType")
            .superType(TLcdCoreDataTypes.STRING_TYPE)
            .instanceClass(String.class)
    );

    // Apart from the inherited fallbackValue, its only property is a required StringValue.
    TLcdDataTypeBuilder stringLengthTypeBuilder = builder
        .typeBuilder("StringLengthType")
        .superType("FunctionType")
        .instanceClass(TLinOGCExpressionDataObject.class);
    stringLengthTypeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);

    // Wraps one required GraphicType. It is reached from FillType.GraphicFill and from the
    // GraphicFill side of StrokeType's choice.
    TLcdDataTypeBuilder graphicFillTypeBuilder = builder
        .typeBuilder("GraphicFillType")
        .instanceClass(ILcdDataObject.class);
    graphicFillTypeBuilder.addProperty("Graphic", "GraphicType").nullable(false);

    // stripOffChar is a plain optional string, stripOffPosition uses the simple
    // stripOffPositionType, and StringValue is required.
    TLcdDataTypeBuilder trimTypeBuilder = builder
        .typeBuilder("TrimType")
        .superType("FunctionType")
        .instanceClass(TLinOGCExpressionDataObject.class);
    trimTypeBuilder.addProperty("stripOffChar", TLcdCoreDataTypes.STRING_TYPE);
    trimTypeBuilder.addProperty("stripOffPosition", "stripOffPositionType");
    trimTypeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);

    // LookupValue and the first Value are required. Threshold and Value1 are optional lists held
    // separately, and nothing in this model links an entry in one list to an entry in the other.
    TLcdDataTypeBuilder categorizeTypeBuilder = builder
        .typeBuilder("CategorizeType")
        .superType("FunctionType")
        .instanceClass(TLinOGCExpressionDataObject.class);
    categorizeTypeBuilder.addProperty("threshholdsBelongTo", "ThreshholdsBelongToType");
    categorizeTypeBuilder.addProperty("LookupValue", "ParameterValueType").nullable(false);
    categorizeTypeBuilder.addProperty("Value", "ParameterValueType").nullable(false);
    categorizeTypeBuilder.addProperty("Threshold", "ParameterValueType").collectionType(TLcdDataProperty.CollectionType.LIST);
    categorizeTypeBuilder.addProperty("Value1", "ParameterValueType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // The GraphicFill/GraphicStroke choice is optional and single-valued. The remaining stroke
    // settings come as a list of named SvgParameterType entries.
    TLcdDataTypeBuilder strokeTypeBuilder = builder
        .typeBuilder("StrokeType")
        .instanceClass(ILcdDataObject.class);
    TLinXMLSchemaChoiceAnnotationFactory strokeTypeAnnotationFactory = new TLinXMLSchemaChoiceAnnotationFactory();
    strokeTypeAnnotationFactory.addChoice("GraphicFill", false, builder.typeBuilder("GraphicFillType"));
    strokeTypeAnnotationFactory.addChoice("GraphicStroke", false, builder.typeBuilder("GraphicStrokeType"));
    strokeTypeBuilder.addProperty("GraphicFill_GraphicStroke", TLcdCoreDataTypes.DATA_OBJECT_TYPE).annotateFromFactory(strokeTypeAnnotationFactory);
    strokeTypeBuilder.addProperty("SvgParameter", "SvgParameterType").collectionType(TLcdDataProperty.CollectionType.LIST);

    TLcdDataTypeBuilder concatenateTypeBuilder = builder
        .typeBuilder("ConcatenateType")
        .superType("FunctionType")
        .instanceClass(TLinOGCExpressionDataObject.class);
    // Unlike the single StringValue of Substring, Trim, ChangeCase, StringLength and
    // StringPosition, this StringValue is a required LIST. One Concatenate therefore holds all of
    // its operands in a single property.
    concatenateTypeBuilder.addProperty("StringValue", "ParameterValueType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);

    //maps xsd simple type on this type
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(
        builder,
        builder
            .typeBuilder("stripOffPositionType")
            .superType(TLcdCoreDataTypes.STRING_TYPE)
            .instanceClass(String.class)
    );

    // Referenced from both RasterSymbolizerType and SelectedChannelType. The Normalize/Histogram
    // choice is optional, and GammaValue is a plain DOUBLE.
    TLcdDataTypeBuilder contrastEnhancementTypeBuilder = builder
        .typeBuilder("ContrastEnhancementType")
        .instanceClass(ILcdDataObject.class);
    TLinXMLSchemaChoiceAnnotationFactory contrastEnhancementTypeAnnotationFactory = new TLinXMLSchemaChoiceAnnotationFactory();
    contrastEnhancementTypeAnnotationFactory.addChoice("Normalize", false, builder.typeBuilder("NormalizeType"));
    contrastEnhancementTypeAnnotationFactory.addChoice("Histogram", false, builder.typeBuilder("HistogramType"));
    contrastEnhancementTypeBuilder.addProperty("Normalize_Histogram", TLcdCoreDataTypes.DATA_OBJECT_TYPE).annotateFromFactory(contrastEnhancementTypeAnnotationFactory);
    contrastEnhancementTypeBuilder.addProperty("GammaValue", TLcdCoreDataTypes.DOUBLE_TYPE);

    TLcdDataTypeBuilder vendorOptionTypeBuilder = builder
        .typeBuilder("VendorOptionType")
        .superType("ParameterValueType")
        .instanceClass(ILcdDataObject.class);
    // Optional here, unlike SvgParameterType's required name. The content values come from
    // ParameterValueType.
    vendorOptionTypeBuilder.addProperty("name", TLcdCoreDataTypes.STRING_TYPE);

    // Like ElseFilterType, it declares no properties, and only its presence as the Histogram
    // alternative in ContrastEnhancementType carries meaning.
    TLcdDataTypeBuilder histogramTypeBuilder = builder
        .typeBuilder("HistogramType")
        .instanceClass(ILcdDataObject.class);

    // Both properties are optional. Fill is the same FillType used by text and polygon
    // symbolizers.
    TLcdDataTypeBuilder haloTypeBuilder = builder
        .typeBuilder("HaloType")
        .instanceClass(ILcdDataObject.class);
    haloTypeBuilder.addProperty("Radius", "ParameterValueType");
    haloTypeBuilder.addProperty("Fill", "FillType");

    TLcdDataTypeBuilder colorMapTypeBuilder = builder
        .typeBuilder("ColorMapType")
        .instanceClass(ILcdDataObject.class);
    TLinXMLSchemaChoiceAnnotationFactory colorMapTypeAnnotationFactory = new TLinXMLSchemaChoiceAnnotationFactory();
    colorMapTypeAnnotationFactory.addChoice("Categorize", false, builder.typeBuilder("CategorizeType"));
    colorMapTypeAnnotationFactory.addChoice("Interpolate", false, builder.typeBuilder("InterpolateType"));
    // This choice property is typed FunctionType rather than DATA_OBJECT_TYPE. That is allowed
    // because both alternatives, CategorizeType and InterpolateType, extend FunctionType, and it
    // lets readers treat the stored value as a function without a cast from a generic data object.
    colorMapTypeBuilder.addProperty("Categorize_Interpolate", "FunctionType").nullable(false).annotateFromFactory(colorMapTypeAnnotationFactory);

    TLcdDataTypeBuilder imageOutlineTypeBuilder = builder
        .typeBuilder("ImageOutlineType")
        .instanceClass(ILcdDataObject.class);
    TLinXMLSchemaChoiceAnnotationFactory imageOutlineTypeAnnotationFactory = new TLinXMLSchemaChoiceAnnotationFactory();
    imageOutlineTypeAnnotationFactory.addChoice("LineSymbolizer", false, builder.typeBuilder("LineSymbolizerType"));
    imageOutlineTypeAnnotationFactory.addChoice("PolygonSymbolizer", false, builder.typeBuilder("PolygonSymbolizerType"));
    // Typed SymbolizerType for the same reason as ColorMap's choice: LineSymbolizerType and
    // PolygonSymbolizerType both extend it. The property is required, so an ImageOutline always
    // holds one of the two.
    imageOutlineTypeBuilder.addProperty("LineSymbolizer_PolygonSymbolizer", "SymbolizerType").nullable(false).annotateFromFactory(imageOutlineTypeAnnotationFactory);

    TLcdDataTypeBuilder featureTypeStyleTypeBuilder = builder
        .typeBuilder("FeatureTypeStyleType")
        .instanceClass(ILcdDataObject.class);
    featureTypeStyleTypeBuilder.addProperty("version", "VersionType");
    featureTypeStyleTypeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE);
    featureTypeStyleTypeBuilder.addProperty("Description", "DescriptionType");
    // The only QName property in the model, which is part of why the XML built-in model is a
    // dependency.
    featureTypeStyleTypeBuilder.addProperty("FeatureTypeName", TLcdXMLBuiltInDataTypes.QName);
    featureTypeStyleTypeBuilder.addProperty("SemanticTypeIdentifier", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    TLinXMLSchemaChoiceAnnotationFactory featureTypeStyleTypeAnnotationFactory = new TLinXMLSchemaChoiceAnnotationFactory();
    featureTypeStyleTypeAnnotationFactory.addChoice("Rule", true, builder.typeBuilder("RuleType"));
    featureTypeStyleTypeAnnotationFactory.addChoice("OnlineResource", true, builder.typeBuilder("OnlineResourceType"));
    // Same required mixed list as CoverageStyleType's Rule_OnlineResource. Both choice factories
    // pass true for each alternative to match the LIST cardinality.
    featureTypeStyleTypeBuilder.addProperty("Rule_OnlineResource", TLcdCoreDataTypes.DATA_OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false).annotateFromFactory(featureTypeStyleTypeAnnotationFactory);

    // GraphicFill and the SvgParameter list are both optional. An empty Fill is valid as far as
    // this model is concerned.
    TLcdDataTypeBuilder fillTypeBuilder = builder
        .typeBuilder("FillType")
        .instanceClass(ILcdDataObject.class);
    fillTypeBuilder.addProperty("GraphicFill", "GraphicFillType");
    fillTypeBuilder.addProperty("SvgParameter", "SvgParameterType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // Requires LookupString and StringValue, plus the inherited fallbackValue. searchDirection
    // uses the simple searchDirectionType.
    TLcdDataTypeBuilder stringPositionTypeBuilder = builder
        .typeBuilder("StringPositionType")
        .superType("FunctionType")
        .instanceClass(TLinOGCExpressionDataObject.class);
    stringPositionTypeBuilder.addProperty("searchDirection", "searchDirectionType");
    stringPositionTypeBuilder.addProperty("LookupString", "ParameterValueType").nullable(false);
    stringPositionTypeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);

    TLcdDataTypeBuilder onlineResourceTypeBuilder = builder
        .typeBuilder("OnlineResourceType")
        .instanceClass(ILcdDataObject.class);
    onlineResourceTypeBuilder.addProperty("linkInfo", TLcdCoreDataTypes.OBJECT_TYPE);
    // contained(false) makes linkedObject a reference rather than a child of this OnlineResource.
    // Whatever object it points to is not owned by this data object. linkInfo keeps the default
    // containment.
    onlineResourceTypeBuilder.addProperty("linkedObject", TLcdCoreDataTypes.OBJECT_TYPE).contained(false);

    TLcdDataTypeBuilder graphicStrokeTypeBuilder = builder
        .typeBuilder("GraphicStrokeType")
        .instanceClass(ILcdDataObject.class);
    graphicStrokeTypeBuilder.addProperty("Graphic", "GraphicType").nullable(false);
    graphicStrokeTypeBuilder.addProperty("InitialGap", "ParameterValueType");
    graphicStrokeTypeBuilder.addProperty("Gap", "ParameterValueType");

    // This is the abstract base of every SE function declared here (ChangeCase, Interpolate,
    // Substring, FormatNumber, Recode, FormatDate, StringLength, Trim, Categorize, Concatenate,
    // StringPosition). Because it extends the filter EXPRESSION_TYPE, each of them is also a
    // filter expression. All the subtypes keep TLinOGCExpressionDataObject as instance class to match it.
    TLcdDataTypeBuilder functionTypeBuilder = builder
        .typeBuilder("FunctionType")
        .superType(TLcdOGCFilterDataTypes.ExpressionType)
        .abstractType(true)
        .instanceClass(TLinOGCExpressionDataObject.class);
    // Required on every function subtype, because each one inherits it. FunctionType is abstract,
    // so no instance of FunctionType itself is created, only of its eleven subtypes.
    functionTypeBuilder.addProperty("fallbackValue", TLcdCoreDataTypes.STRING_TYPE).nullable(false);

    TLcdDataTypeBuilder inlineContentTypeBuilder = builder
        .typeBuilder("InlineContentType")
        .instanceClass(ILcdDataObject.class);
    // The encoding is required and uses the plain String subtype InlineContentType__encoding
    // declared further down. The content list of OBJECT_TYPE holds the inline data itself.
    inlineContentTypeBuilder.addProperty("encoding", "InlineContentType__encoding").nullable(false);
    inlineContentTypeBuilder.addProperty("content", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(
        TLcdDataProperty.CollectionType.LIST);

    // Stroke and PerpendicularOffset are optional. Geometry and VendorOption repeat the
    // per-symbolizer pattern noted on PointSymbolizerType.
    TLcdDataTypeBuilder lineSymbolizerTypeBuilder = builder
        .typeBuilder("LineSymbolizerType")
        .superType("SymbolizerType")
        .instanceClass(ILcdDataObject.class);
    lineSymbolizerTypeBuilder.addProperty("Geometry", "GeometryType");
    lineSymbolizerTypeBuilder.addProperty("Stroke", "StrokeType");
    lineSymbolizerTypeBuilder.addProperty("PerpendicularOffset", "ParameterValueType");
    lineSymbolizerTypeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // Name, Description, LegendGraphic and both scale denominators are optional. The scale
    // denominators are plain DOUBLE values. The Symbolizer list is required, and because
    // SymbolizerType is abstract, its entries are always instances of the five concrete symbolizer
    // subtypes.
    TLcdDataTypeBuilder ruleTypeBuilder = builder
        .typeBuilder("RuleType")
        .instanceClass(ILcdDataObject.class);
    ruleTypeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE);
    ruleTypeBuilder.addProperty("Description", "DescriptionType");
    ruleTypeBuilder.addProperty("LegendGraphic", "LegendGraphicType");
    TLinXMLSchemaChoiceAnnotationFactory ruleTypeAnnotationFactory = new TLinXMLSchemaChoiceAnnotationFactory();
    // Filter comes from TLcdOGCFilterDataTypes, outside this model, so it is added with addChoiceType and
    // an existing TLcdDataType. ElseFilter is declared in this model and is passed as a builder
    // instead.
    ruleTypeAnnotationFactory.addChoice("Filter", false, TLcdOGCFilterDataTypes.FilterType);
    ruleTypeAnnotationFactory.addChoice("ElseFilter", false, builder.typeBuilder("ElseFilterType"));
    // Optional and single-valued. It holds either a filter FilterType object from the filter model
    // or an ElseFilterType object from this model.
    ruleTypeBuilder.addProperty("Filter_ElseFilter", TLcdCoreDataTypes.DATA_OBJECT_TYPE).annotateFromFactory(ruleTypeAnnotationFactory);
    ruleTypeBuilder.addProperty("MinScaleDenominator", TLcdCoreDataTypes.DOUBLE_TYPE);
    ruleTypeBuilder.addProperty("MaxScaleDenominator", TLcdCoreDataTypes.DOUBLE_TYPE);
    ruleTypeBuilder.addProperty("Symbolizer", "SymbolizerType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);

    // This is only a String subtype. Unlike ModeType, VersionType and the other simple types,
    // TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType is not called for it.
    builder
        .typeBuilder("_OverlapBehavior")
        .superType(TLcdCoreDataTypes.STRING_TYPE)
        .instanceClass(String.class);

    // abstractType(true) lets RuleType and ImageOutlineType type their properties as
    // SymbolizerType while only the concrete subtypes are instantiated. The five properties below
    // are inherited by all of those subtypes.
    TLcdDataTypeBuilder symbolizerTypeBuilder = builder
        .typeBuilder("SymbolizerType")
        .abstractType(true)
        .instanceClass(ILcdDataObject.class);
    // anyURI comes from the XML built-in model added as a dependency at the start of this method.
    symbolizerTypeBuilder.addProperty("uom", TLcdXMLBuiltInDataTypes.anyURI);
    symbolizerTypeBuilder.addProperty("version", "VersionType");
    symbolizerTypeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE);
    symbolizerTypeBuilder.addProperty("Description", "DescriptionType");
    symbolizerTypeBuilder.addProperty("BaseSymbolizer", "BaseSymbolizerType");

    // All properties here are optional. Displacement reuses DisplacementType, which requires both
    // X and Y once present.
    TLcdDataTypeBuilder polygonSymbolizerTypeBuilder = builder
        .typeBuilder("PolygonSymbolizerType")
        .superType("SymbolizerType")
        .instanceClass(ILcdDataObject.class);
    polygonSymbolizerTypeBuilder.addProperty("Geometry", "GeometryType");
    polygonSymbolizerTypeBuilder.addProperty("Fill", "FillType");
    polygonSymbolizerTypeBuilder.addProperty("Stroke", "StrokeType");
    polygonSymbolizerTypeBuilder.addProperty("Displacement", "DisplacementType");
    polygonSymbolizerTypeBuilder.addProperty("PerpendicularOffset", "ParameterValueType");
    polygonSymbolizerTypeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);

    //maps xsd simple type on this type
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(
        builder,
        builder
            .typeBuilder("VersionType")
            .superType(TLcdCoreDataTypes.STRING_TYPE)
            .instanceClass(String.class)
    );

    // Its only property is an optional VendorOption list. An empty Normalize is therefore valid,
    // and it serves as one side of ContrastEnhancementType's choice.
    TLcdDataTypeBuilder normalizeTypeBuilder = builder
        .typeBuilder("NormalizeType")
        .instanceClass(ILcdDataObject.class);
    normalizeTypeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);

    TLcdDataTypeBuilder selectedChannelTypeBuilder = builder
        .typeBuilder("SelectedChannelType")
        .instanceClass(ILcdDataObject.class);
    // The channel name is required; the nested ContrastEnhancement is optional and applies only to
    // this channel slot.
    selectedChannelTypeBuilder.addProperty("SourceChannelName", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    selectedChannelTypeBuilder.addProperty("ContrastEnhancement", "ContrastEnhancementType");

    // As with _OverlapBehavior, this is a plain String subtype without a TLcdXMLDataModelBuilder call.
    // It is the type of InlineContentType's required encoding.
    builder
        .typeBuilder("InlineContentType__encoding")
        .superType(TLcdCoreDataTypes.STRING_TYPE)
        .instanceClass(String.class);

    TLcdDataTypeBuilder anchorPointTypeBuilder = builder
        .typeBuilder("AnchorPointType")
        .instanceClass(ILcdDataObject.class);
    // Both coordinates are required once an AnchorPoint is present. The properties holding an
    // AnchorPoint, on GraphicType and PointPlacementType, are optional.
    anchorPointTypeBuilder.addProperty("AnchorPointX", "ParameterValueType").nullable(false);
    anchorPointTypeBuilder.addProperty("AnchorPointY", "ParameterValueType").nullable(false);

    //maps xsd simple type on this type
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(
        builder,
        builder
            .typeBuilder("searchDirectionType")
            .superType(TLcdCoreDataTypes.STRING_TYPE)
            .instanceClass(String.class)
    );

    TLcdDataTypeBuilder geometryTypeBuilder = builder
        .typeBuilder("GeometryType")
        .instanceClass(ILcdDataObject.class);
    // Both properties are optional and come from the filter model rather than from this one. A
    // Geometry may name a property, use a filter function, or set neither.
    geometryTypeBuilder.addProperty("PropertyName", TLcdOGCFilterDataTypes.PropertyNameType);
    geometryTypeBuilder.addProperty("Function", TLcdOGCFilterDataTypes.FunctionType);

    //maps xsd simple type on this type
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(
        builder,
        builder
            .typeBuilder("ThreshholdsBelongToType")
            .superType(TLcdCoreDataTypes.STRING_TYPE)
            .instanceClass(String.class)
    );

    // Display names for the types built above come from this resource bundle. The provider is set
    // before createDataModel runs, so the returned model is created with it.
    builder.displayNameProvider(new TLcdResourceBundleDataModelDisplayNameProvider(
        "com/luciad/internal/ogc/se/model11/TLinSE11DataTypes"
    ));
    // Creates the model from all the type builders above. The name strings used for supertypes and
    // property types are resolved against the declared types at this step.
    return builder.createDataModel();
  }

}
