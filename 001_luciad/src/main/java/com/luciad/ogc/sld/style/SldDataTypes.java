/*
 * Builds the styling data model once, while the class is initialized, binds it to the
 * StyledLayerDescriptor XML schema, and exposes it along with one public constant per declared
 * type. createDataModel registers the model-wide annotations and dependencies on a single
 * TLcdDataModelBuilder. It then configures each type through typeBuilder by name, so a type can be
 * referenced as a string before its own block has run. The static field dataModel holds the
 * result, and the type constants at the end are looked up from it, which is why that field must be
 * declared before them.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.datamodel.TLcdResourceBundleDataModelDisplayNameProvider;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;
import com.luciad.internal.format.xml.TLinCachingEntityResolver;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaChoiceAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaTypeMappingAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLAddToSchemaPoolAnnotation;
import com.luciad.internal.format.xml.schema.TLinXMLUtil;
import com.luciad.internal.ogc.sld.binding.SldBinding;
import com.luciad.internal.ogc.sld.model.NamedStyleObject;
import com.luciad.internal.ogc.sld.model.SemanticTypeObject;
import com.luciad.internal.ogc.sld.transform.SldResources;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;
import com.luciad.ogc.sld.expression.Alignment;
import com.luciad.ogc.sld.expression.CaseFunction;
import com.luciad.ogc.sld.expression.CaseMode;
import com.luciad.ogc.sld.expression.ConcatFunction;
import com.luciad.ogc.sld.expression.Direction;
import com.luciad.ogc.sld.expression.DrawOrder;
import com.luciad.ogc.sld.expression.Interpolate;
import com.luciad.ogc.sld.expression.InterpolationMode;
import com.luciad.ogc.sld.expression.InterpolationPoint;
import com.luciad.ogc.sld.expression.LookupEntry;
import com.luciad.ogc.sld.expression.Lookup;
import com.luciad.ogc.sld.expression.NamedExpression;
import com.luciad.ogc.sld.expression.NumberFormat;
import com.luciad.ogc.sld.expression.Pad;
import com.luciad.ogc.sld.expression.SldElement;
import com.luciad.ogc.sld.expression.SortBy;
import com.luciad.ogc.sld.expression.SortRule;
import com.luciad.ogc.sld.expression.Substring;
import com.luciad.ogc.sld.expression.ValueType;
import com.luciad.ogc.sld.expression.Wrapper;

/**
 * All members are static, and a class is initialized only once per class loader. So
 * createDataModel and its setup calls run a single time, and every caller of getDataModel and of
 * the type constants shares that one model.
 */
public class SldDataTypes {

    /**
     * Keep this field above the type constants at the end of the class. Java runs static
     * initializers in text order. If this field came after them, each getDeclaredType call there
     * would dereference a still-null dataModel, and class initialization would fail.
     */
    private static final TLcdDataModel dataModel = createDataModel();

    /**
     * Not instantiable; the class is used only through its static members.
     */
    private SldDataTypes() {
    }

    /**
     * Does no work per call: it hands back the final field filled during class initialization, so
     * the same instance comes back every time.
     */
    public static TLcdDataModel getDataModel() {
        return dataModel;
    }

    /**
     * Works in phases on one builder: first the model-wide annotations and the dependency on the
     * XML built-in types, then one block per type, then the display name provider, and last the
     * creation of the model. The order of the type blocks is free because types refer to one
     * another by name strings. The code also calls typeBuilder again with an existing name, as for
     * OnlineResourceType, RuleType or MarkType, to refer to a type whose own block appears
     * elsewhere in this method.
     */
    private static TLcdDataModel createDataModel() {
        // The same namespace is passed to TLinXMLSchemaTypeMappingAnnotationFactory below, and the two must
        // agree.
        TLcdDataModelBuilder dataModelBuilder = new TLcdDataModelBuilder("http://www.opengis.net/se/super");

        // Runs inside class initialization and before any schema annotation is registered;
        // createDataModel is private and called only from the dataModel initializer, so this runs
        // once per loading of this class.
        SldResources.initialize();
        // A model-wide annotation; together with the two factories below, it attaches XML schema
        // handling to the model as a whole rather than to a single type.
        dataModelBuilder
                .annotate(new TLinXMLAddToSchemaPoolAnnotation());
        // Makes the XML built-in types available to this model; FeatureTypeStyleType and
        // SymbolizerType below use TLcdXMLBuiltInDataTypes.QName and anyURI, which belong to that
        // model.
        dataModelBuilder.addDependency(TLcdXMLBuiltInDataTypes.getDataModel());
        // Uses the same schema resource path as the type mapping factory below; if one path
        // changes, the other has to follow, or the binding and the type mapping would be built
        // from different schema files.
        dataModelBuilder
                .annotateFromFactory(
                        new SchemaBindingFactory("sld",
                                                 "net/opengis/se/super/StyledLayerDescriptor.xsd")
                );

        // Reads the schema through the caching entity resolver as a classpath URL and takes its
        // type ids from the schemas listed in SldBinding.SCHEMAS.
        dataModelBuilder.annotateFromFactory(new TLinXMLSchemaTypeMappingAnnotationFactory(
                "http://www.opengis.net/se/super",
                TLinCachingEntityResolver.getResourceAsURL("net/opengis/se/super/StyledLayerDescriptor.xsd"),
                TLinXMLUtil.getSchemaTypeIds(SldBinding.SCHEMAS)
        ));

        // External graphic type
        {
            // The two schema elements OnlineResource and InlineContent are folded into one
            // property whose name joins them with an underscore. The choice annotation ties each
            // alternative element name to the type of its value, and a required Format string sits
            // next to it.
            TLcdDataTypeBuilder onlineResourceOrContentTypeBuilder = dataModelBuilder.typeBuilder("ExternalGraphicType")
                    .instanceClass(UserStyle.class);
            TLinXMLSchemaChoiceAnnotationFactory factory = new TLinXMLSchemaChoiceAnnotationFactory();
            factory.addChoice("OnlineResource", false, dataModelBuilder.typeBuilder("OnlineResourceType"));
            factory.addChoice("InlineContent", false, dataModelBuilder.typeBuilder("InlineContentType"));

            // Typed as DATA_OBJECT_TYPE because both alternatives are types of this model;
            // nullable(false) means one of the two has to be present.
            onlineResourceOrContentTypeBuilder.addProperty("OnlineResource_InlineContent",
                                                           TLcdCoreDataTypes.DATA_OBJECT_TYPE)
                    .nullable(false)
                    .annotateFromFactory(factory);
            onlineResourceOrContentTypeBuilder.addProperty("Format",
                                                           TLcdCoreDataTypes.STRING_TYPE)
                    .nullable(false);
        }

        // Image outline type
        {
            // Both alternatives, LineSymbolizerType and PolygonSymbolizerType, are declared
            // further down with SymbolizerType as their super type. That lets the combined
            // property use this common type instead of the generic DATA_OBJECT_TYPE.
            TLcdDataTypeBuilder imageOutlineTypeBuilder = dataModelBuilder.typeBuilder("ImageOutlineType")
                    .instanceClass(SymbolizerChoice.class);
            // The false flag passed to addChoice goes with a single-valued property. In this
            // method, true is passed only where the combined property is a LIST, as in
            // FeatureTypeStyleType and GraphicType.
            TLinXMLSchemaChoiceAnnotationFactory factory = new TLinXMLSchemaChoiceAnnotationFactory();
            factory.addChoice("LineSymbolizer", false, dataModelBuilder.typeBuilder("LineSymbolizerType"));
            factory.addChoice("PolygonSymbolizer", false, dataModelBuilder.typeBuilder("PolygonSymbolizerType"));
            imageOutlineTypeBuilder.addProperty("LineSymbolizer_PolygonSymbolizer", "SymbolizerType")
                    .nullable(false)
                    .annotateFromFactory(factory);
        }

        // A string-valued enumeration: the String super type keeps the XML lexical form while
        // instances are of InlineEncoding. Each type named with a double underscore follows this
        // pattern, and each is the type of one property of the type named before the underscores,
        // here InlineContentType.encoding.
        dataModelBuilder.typeBuilder("InlineContentType__encoding")
                .superType(TLcdCoreDataTypes.STRING_TYPE)
                .instanceClass(InlineEncoding.class);

        {
            // Extends the abstract FunctionType declared near the end, so it also inherits that
            // type's required fallbackValue property. Its direction has no default, unlike the
            // stripOffPosition of TrimType and the thresholdsBelongTo of CategorizeType.
            TLcdDataTypeBuilder changeCaseTypeBuilder = dataModelBuilder.typeBuilder("ChangeCaseType")
                    .superType("FunctionType")
                    .instanceClass(CaseFunction.class);
            changeCaseTypeBuilder.addProperty("direction", "ChangeCaseType__direction");
            changeCaseTypeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);
        }
        {
            // Inherits uom, version, Name and Description from SymbolizerType. Every property
            // added here is optional, and VendorOption is a list, as in the point, line, polygon
            // and raster symbolizers.
            TLcdDataTypeBuilder textSymbolizerTypeBuilder = dataModelBuilder.typeBuilder("TextSymbolizerType")
                    .superType("SymbolizerType")
                    .instanceClass(PolygonSymbolizer2.class);
            textSymbolizerTypeBuilder.addProperty("Geometry", "GeometryType");
            textSymbolizerTypeBuilder.addProperty("Label", "ParameterValueType");
            textSymbolizerTypeBuilder.addProperty("Font", "FontType");
            textSymbolizerTypeBuilder.addProperty("LabelPlacement", "LabelPlacementType");
            textSymbolizerTypeBuilder.addProperty("Halo", "HaloType");
            textSymbolizerTypeBuilder.addProperty("Fill", "FillType");
            textSymbolizerTypeBuilder.addProperty("Graphic", "GraphicType");
            textSymbolizerTypeBuilder.addProperty("VendorOption", "VendorOptionType")
                    .collectionType(TLcdDataProperty.CollectionType.LIST);
        }

        {
            // Each channel is optional, and all four use SelectedChannelType, so the red, green,
            // blue and gray selections share one structure.
            TLcdDataTypeBuilder channelSelectionTypeBuilder = dataModelBuilder.typeBuilder("ChannelSelectionType")
                    .instanceClass(ChannelSelection.class);
            channelSelectionTypeBuilder.addProperty("RedChannel", "SelectedChannelType");
            channelSelectionTypeBuilder.addProperty("GreenChannel", "SelectedChannelType");
            channelSelectionTypeBuilder.addProperty("BlueChannel", "SelectedChannelType");
            channelSelectionTypeBuilder.addProperty("GrayChannel", "SelectedChannelType");
        }
        {
            // Both members are required: Data is a plain double, while Value is a
            // ParameterValueType expression. InterpolateType gathers these points in its non-null
            // InterpolationPoint list.
            TLcdDataTypeBuilder interpolationPointTypeBuilder = dataModelBuilder.typeBuilder("InterpolationPointType")
                    .instanceClass(InterpolationPoint.class);
            interpolationPointTypeBuilder.addProperty("Data", TLcdCoreDataTypes.DOUBLE_TYPE).nullable(false);
            interpolationPointTypeBuilder.addProperty("Value", "ParameterValueType").nullable(false);
        }
        {
            // Radius and Fill are both optional; Fill reuses FillType, the same type
            // TextSymbolizerType uses for its own fill.
            TLcdDataTypeBuilder haloTypeBuilder = dataModelBuilder.typeBuilder("HaloType")
                    .instanceClass(DefaultMark.class);
            haloTypeBuilder.addProperty("Radius", "ParameterValueType");
            haloTypeBuilder.addProperty("Fill", "FillType");
        }

        // Type of ChangeCaseType's direction property. It is declared after the type that uses it,
        // which the name-based references allow.
        dataModelBuilder.typeBuilder("ChangeCaseType__direction")
                .superType(TLcdCoreDataTypes.STRING_TYPE)
                .instanceClass(CaseMode.class);

        {
            // GraphicFill and GraphicStroke both use GraphicType, and the CSS parameters form a
            // list of CssParameterType name and value pairs. The two gap properties are optional
            // expressions with no default.
            TLcdDataTypeBuilder strokeTypeBuilder = dataModelBuilder.typeBuilder("StrokeType")
                    .instanceClass(Stroke2.class);
            strokeTypeBuilder.addProperty("GraphicFill", "GraphicType");
            strokeTypeBuilder.addProperty("GraphicStroke", "GraphicType");
            strokeTypeBuilder.addProperty("CssParameter", "CssParameterType")
                    .collectionType(TLcdDataProperty.CollectionType.LIST);
            strokeTypeBuilder.addProperty("GraphicStrokeInitialGap", "ParameterValueType");
            strokeTypeBuilder.addProperty("GraphicStrokeGap", "ParameterValueType");

        }

        {
            // The encoding attribute is required, while content is a list of untyped objects.
            // ExternalGraphicType and MarkType both name this type as one of their choice
            // alternatives.
            TLcdDataTypeBuilder inlineContentTypeBuilder = dataModelBuilder.typeBuilder("InlineContentType")
                    .instanceClass(InlineContent.class);
            inlineContentTypeBuilder.addProperty("encoding", "InlineContentType__encoding")
                    .nullable(false);
            inlineContentTypeBuilder.addProperty("content", TLcdCoreDataTypes.OBJECT_TYPE)
                    .collectionType(TLcdDataProperty.CollectionType.LIST);
        }
        {
            // Only vendor options are modelled; NormalizeType declares no other property.
            TLcdDataTypeBuilder normalizeTypeBuilder = dataModelBuilder.typeBuilder("NormalizeType")
                    .instanceClass(ValueRange.class);
            normalizeTypeBuilder.addProperty("VendorOption", "VendorOptionType")
                    .collectionType(TLcdDataProperty.CollectionType.LIST);
        }

        {
            // Both properties are untyped objects; this type is one of the alternatives in
            // ExternalGraphicType and in the Rule_OnlineResource list of FeatureTypeStyleType.
            TLcdDataTypeBuilder onlineResourceTypeBuilder = dataModelBuilder.typeBuilder("OnlineResourceType")
                    .instanceClass(SimpleDescription.class);

            onlineResourceTypeBuilder.addProperty("linkInfo", TLcdCoreDataTypes.OBJECT_TYPE);
            // Marked as not contained: the linked object is held as a reference rather than as a
            // child owned by this resource object.
            onlineResourceTypeBuilder.addProperty("linkedObject", TLcdCoreDataTypes.OBJECT_TYPE)
                    .contained(false);

        }
        {
            // Both properties come from the OGC filter model, so a geometry can be named by a
            // property name or computed by a filter function; neither one is required here.
            TLcdDataTypeBuilder geometryTypeBuilder = dataModelBuilder.typeBuilder("GeometryType")
                    .instanceClass(Geometry.class);
            geometryTypeBuilder.addProperty("PropertyName", TLcdOGCFilterDataTypes.PropertyNameType);
            geometryTypeBuilder.addProperty("Function", TLcdOGCFilterDataTypes.FunctionType);
        }
        {
            // Both offsets are required expressions, so the model supplies no default
            // displacement.
            TLcdDataTypeBuilder displacementTypeBuilder = dataModelBuilder.typeBuilder("DisplacementType")
                    .instanceClass(Displacement.class);
            displacementTypeBuilder.addProperty("DisplacementX", "ParameterValueType").nullable(false);
            displacementTypeBuilder.addProperty("DisplacementY", "ParameterValueType").nullable(false);
        }
        {
            // Defaults are a single space for stripOffChar and the leading position. The
            // stripOffPosition default is the Alignment instance from fromValue, not the raw
            // string, because TrimType__stripOffPosition has Alignment as its instance class, and
            // defaults are created here during class initialization.
            TLcdDataTypeBuilder trimTypeBuilder = dataModelBuilder.typeBuilder("TrimType")
                    .superType("FunctionType")
                    .instanceClass(Pad.class);
            trimTypeBuilder.addProperty("stripOffChar", TLcdCoreDataTypes.STRING_TYPE).defaultValue(" ");
            trimTypeBuilder.addProperty("stripOffPosition", "TrimType__stripOffPosition")
                    .defaultValue(Alignment.fromValue("leading"));
            trimTypeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);
        }
        {
            // Both properties are non-null, with defaults parsed from XML lexical forms:
            // BrightnessOnly false and ReliefFactor 55.0. So a ShadedRelief element without
            // children still gives both values.
            TLcdDataTypeBuilder shadedReliefTypeBuilder = dataModelBuilder.typeBuilder("ShadedReliefType")
                    .instanceClass(ValueDataObject.class);
            shadedReliefTypeBuilder.addProperty("BrightnessOnly", TLcdCoreDataTypes.BOOLEAN_TYPE)
                    .nullable(false).defaultValue(TLcdXMLBuiltInDatatypeConverter.parseBoolean("false"));
            shadedReliefTypeBuilder.addProperty("ReliefFactor",
                                                TLcdCoreDataTypes.DOUBLE_TYPE)
                    .nullable(false)
                    .defaultValue(TLcdXMLBuiltInDatatypeConverter.parseDouble("55.0"));
        }

        // Declares no properties; ContrastEnhancementType refers to it next to NormalizeType.
        dataModelBuilder.typeBuilder("HistogramType")
                .instanceClass(DefaultElement.class);

        {
            // Same shape as StrokeType without the stroke-specific members: an optional
            // GraphicFill plus a list of CSS parameters.
            TLcdDataTypeBuilder fillTypeBuilder = dataModelBuilder.typeBuilder("FillType")
                    .instanceClass(CssFillStyle.class);
            fillTypeBuilder.addProperty("GraphicFill", "GraphicType");
            fillTypeBuilder.addProperty("CssParameter", "CssParameterType")
                    .collectionType(TLcdDataProperty.CollectionType.LIST);
        }
        {
            // Rule and OnlineResource elements are gathered into one non-null list, and each entry
            // is either a RuleType or an OnlineResourceType value; the choice flags are true to
            // match the LIST.
            TLcdDataTypeBuilder featureTypeStyleTypeBuilder = dataModelBuilder.typeBuilder("FeatureTypeStyleType")
                    .instanceClass(FeatureTypeStyle.class);
            featureTypeStyleTypeBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
            featureTypeStyleTypeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE);
            featureTypeStyleTypeBuilder.addProperty("Description", "DescriptionType");
            // FeatureTypeName uses the QName type from the XML built-in model that was added as a
            // dependency above.
            featureTypeStyleTypeBuilder.addProperty("FeatureTypeName", TLcdXMLBuiltInDataTypes.QName);
            featureTypeStyleTypeBuilder.addProperty("SemanticTypeIdentifier", TLcdCoreDataTypes.STRING_TYPE)
                    .collectionType(TLcdDataProperty.CollectionType.LIST);
            {
                TLinXMLSchemaChoiceAnnotationFactory factory = new TLinXMLSchemaChoiceAnnotationFactory();
                factory.addChoice("Rule", true, dataModelBuilder.typeBuilder("RuleType"));
                factory.addChoice("OnlineResource", true, dataModelBuilder.typeBuilder("OnlineResourceType"));
                featureTypeStyleTypeBuilder.addProperty("Rule_OnlineResource", TLcdCoreDataTypes.DATA_OBJECT_TYPE)
                        .collectionType(TLcdDataProperty.CollectionType.LIST)
                        .nullable(false)
                        .annotateFromFactory(factory);
            }
        }
        {
            // SourceChannelName is required; ContrastEnhancement is optional for each channel.
            TLcdDataTypeBuilder selectedChannelTypeBuilder = dataModelBuilder.typeBuilder("SelectedChannelType")
                    .instanceClass(NamedDataObject.class);
            selectedChannelTypeBuilder.addProperty("SourceChannelName", TLcdCoreDataTypes.STRING_TYPE)
                    .nullable(false);
            selectedChannelTypeBuilder.addProperty("ContrastEnhancement", "ContrastEnhancementType");
        }
        {
            // Common super type of the text, raster, point, line and polygon symbolizer types.
            // RuleType's Symbolizer list and ImageOutlineType's choice property are declared with
            // this type, so subtypes can appear there.
            TLcdDataTypeBuilder symbolizerTypeBuilder = dataModelBuilder.typeBuilder("SymbolizerType")
                    .instanceClass(SldElementBase.class);
            // uom takes the anyURI type from the XML built-in model.
            symbolizerTypeBuilder.addProperty("uom", TLcdXMLBuiltInDataTypes.anyURI);
            symbolizerTypeBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
            symbolizerTypeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE);
            symbolizerTypeBuilder.addProperty("Description", "DescriptionType");
        }
        dataModelBuilder.typeBuilder("InterpolateType__mode")
                .superType(TLcdCoreDataTypes.STRING_TYPE)
                .instanceClass(InterpolationMode.class);

        {
            // A rule has an optional name, description and legend graphic, an optional filter
            // choice, two scale bounds with defaults, and a required list of symbolizers.
            TLcdDataTypeBuilder ruleTypeBuilder = dataModelBuilder.typeBuilder("RuleType")
                    .instanceClass(Rule.class);
            ruleTypeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE);
            ruleTypeBuilder.addProperty("Description", "DescriptionType");
            ruleTypeBuilder.addProperty("LegendGraphic", "GraphicType");
            {
                // Filter and ElseFilter are alternatives: Filter holds an OGC FilterType value,
                // while ElseFilter maps to a boolean. Because one alternative is not a data
                // object, the combined property is OBJECT_TYPE. It is left nullable, so a rule can
                // carry neither.
                TLinXMLSchemaChoiceAnnotationFactory factory = new TLinXMLSchemaChoiceAnnotationFactory();
                factory.addChoice("Filter", false, TLcdOGCFilterDataTypes.FilterType);
                factory.addChoice("ElseFilter", false, TLcdCoreDataTypes.BOOLEAN_TYPE);
                ruleTypeBuilder.addProperty("Filter_ElseFilter", TLcdCoreDataTypes.OBJECT_TYPE).annotateFromFactory(factory);
            }
            // Defaults are parsed with TLcdXMLBuiltInDatatypeConverter so they take the same form as values read
            // from a document. A rule without scale bounds spans 0.0 up to the MaxScaleDenominator
            // default.
            ruleTypeBuilder.addProperty("MinScaleDenominator", TLcdCoreDataTypes.DOUBLE_TYPE).nullable(false).defaultValue(TLcdXMLBuiltInDatatypeConverter.parseDouble(
                    "0.0"));
            // INF is the XML Schema lexical form of positive infinity, which parseDouble turns
            // into the unbounded upper default.
            ruleTypeBuilder.addProperty("MaxScaleDenominator", TLcdCoreDataTypes.DOUBLE_TYPE).nullable(false).defaultValue(TLcdXMLBuiltInDatatypeConverter.parseDouble(
                    "INF"));
            // Typed as SymbolizerType, so entries may be any of the symbolizer subtypes declared
            // in this method; nullable(false) makes the list itself required.
            ruleTypeBuilder.addProperty("Symbolizer", "SymbolizerType")
                    .collectionType(TLcdDataProperty.CollectionType.LIST)
                    .nullable(false);

        }
        {
            // Both the name and the value are required, unlike VendorOptionType below, whose name
            // may be null.
            TLcdDataTypeBuilder cssParameterTypeBuilder = dataModelBuilder.typeBuilder("CssParameterType")
                    .instanceClass(NamedStyleObject.class);
            cssParameterTypeBuilder.addProperty("name", TLcdCoreDataTypes.STRING_TYPE)
                    .nullable(false);
            cssParameterTypeBuilder.addProperty("ParameterValue", "ParameterValueType")
                    .nullable(false);
        }
        {
            // FirstValue and LookupValue are required. Threshold and Value are separate lists, and
            // nothing in this declaration ties their lengths together.
            TLcdDataTypeBuilder categorizeTypeBuilder = dataModelBuilder.typeBuilder("CategorizeType")
                    .superType("FunctionType")
                    .instanceClass(SortRule.class);
            // Built with Direction.fromValue so the default has the instance class of
            // CategorizeType__thresholdsBelongTo, which gives succeeding when the attribute is
            // absent.
            categorizeTypeBuilder.addProperty("thresholdsBelongTo", "CategorizeType__thresholdsBelongTo")
                    .defaultValue(Direction.fromValue("succeeding"));
            categorizeTypeBuilder.addProperty("LookupValue", "ParameterValueType").nullable(false);
            categorizeTypeBuilder.addProperty("FirstValue", "ParameterValueType").nullable(false);
            categorizeTypeBuilder.addProperty("Threshold", "ParameterValueType")
                    .collectionType(TLcdDataProperty.CollectionType.LIST);
            categorizeTypeBuilder.addProperty("Value", "ParameterValueType")
                    .collectionType(TLcdDataProperty.CollectionType.LIST);
        }

        {
            // The point and line placement alternatives are folded into one required
            // DATA_OBJECT_TYPE property, so a label placement holds exactly one of them.
            TLcdDataTypeBuilder labelPlacementTypeBuilder = dataModelBuilder.typeBuilder("LabelPlacementType")
                    .instanceClass(ValueChoice.class);
            TLinXMLSchemaChoiceAnnotationFactory factory = new TLinXMLSchemaChoiceAnnotationFactory();
            factory.addChoice("PointPlacement", false, dataModelBuilder.typeBuilder("PointPlacementType"));
            factory.addChoice("LinePlacement", false, dataModelBuilder.typeBuilder("LinePlacementType"));
            labelPlacementTypeBuilder.addProperty("PointPlacement_LinePlacement", TLcdCoreDataTypes.DATA_OBJECT_TYPE)
                    .nullable(false)
                    .annotateFromFactory(factory);
        }
        {
            // All properties are optional. OverlapBehavior uses _OverlapBehavior, which, unlike
            // the double-underscore types, has no String super type.
            TLcdDataTypeBuilder rasterSymbolizerTypeBuilder = dataModelBuilder.typeBuilder("RasterSymbolizerType")
                    .superType("SymbolizerType")
                    .instanceClass(RasterSymbolizer.class);
            rasterSymbolizerTypeBuilder.addProperty("Geometry", "GeometryType");
            rasterSymbolizerTypeBuilder.addProperty("Opacity", "ParameterValueType");
            rasterSymbolizerTypeBuilder.addProperty("ChannelSelection", "ChannelSelectionType");
            rasterSymbolizerTypeBuilder.addProperty("OverlapBehavior", "_OverlapBehavior");
            rasterSymbolizerTypeBuilder.addProperty("ColorMap", "ColorMapType");
            rasterSymbolizerTypeBuilder.addProperty("ContrastEnhancement", "ContrastEnhancementType");
            rasterSymbolizerTypeBuilder.addProperty("ShadedRelief", "ShadedReliefType");
            rasterSymbolizerTypeBuilder.addProperty("ImageOutline", "ImageOutlineType");
            rasterSymbolizerTypeBuilder.addProperty("VendorOption", "VendorOptionType").collectionType(TLcdDataProperty.CollectionType.LIST);
        }

        {

            // The chain passes through addProperty, which returns the property builder, so
            // nullable(false) applies to StringValue, and no further property can be added in this
            // chain. ColorMapType, ConcatenateType, ParameterValueType, FontType, FunctionType and
            // VariableOnlineResourceType use the same one-property chain.
            dataModelBuilder.typeBuilder("StringLengthType")
                    .superType("FunctionType")
                    .instanceClass(Wrapper.class)
                    .addProperty("StringValue", "ParameterValueType").nullable(false);
        }

        {
            // The name may be null here; only the value expression is required.
            TLcdDataTypeBuilder vendorOptionTypeBuilder = dataModelBuilder.typeBuilder("VendorOptionType")
                    .instanceClass(CssParameter.class);
            vendorOptionTypeBuilder.addProperty("name", TLcdCoreDataTypes.STRING_TYPE);
            vendorOptionTypeBuilder.addProperty("ParameterValue", "ParameterValueType").nullable(false);
        }
        {
            // searchDirection has no default, unlike the similar string-backed attributes of
            // TrimType and CategorizeType; both the searched string and the lookup string are
            // required.
            TLcdDataTypeBuilder stringPositionTypeBuilder = dataModelBuilder.typeBuilder("StringPositionType")
                    .superType("FunctionType")
                    .instanceClass(SortBy.class);
            stringPositionTypeBuilder.addProperty("searchDirection", "StringPositionType__searchDirection");
            stringPositionTypeBuilder.addProperty("LookupString", "ParameterValueType").nullable(false);
            stringPositionTypeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);
        }
        {
            // Every property of a mark is optional, including the well-known name, the resource or
            // inline content choice, the format, the index, and its own fill and stroke.
            TLcdDataTypeBuilder markTypeBuilder = dataModelBuilder.typeBuilder("MarkType")
                    .instanceClass(Mark.class);
            markTypeBuilder.addProperty("WellKnownName", "ParameterValueType");
            {
                TLinXMLSchemaChoiceAnnotationFactory factory = new TLinXMLSchemaChoiceAnnotationFactory();
                // The online resource alternative here is VariableOnlineResourceType, whose Href
                // is an expression, not the OnlineResourceType used by ExternalGraphicType. The
                // combined property is left nullable.
                factory.addChoice("OnlineResource", false, dataModelBuilder.typeBuilder("VariableOnlineResourceType"));
                factory.addChoice("InlineContent", false, dataModelBuilder.typeBuilder("InlineContentType"));
                markTypeBuilder.addProperty("OnlineResource_InlineContent",
                                            TLcdCoreDataTypes.DATA_OBJECT_TYPE)
                        .annotateFromFactory(factory);
            }
            markTypeBuilder.addProperty("Format", TLcdCoreDataTypes.STRING_TYPE);
            // MarkIndex is the only LONG_TYPE property in this model.
            markTypeBuilder.addProperty("MarkIndex", TLcdCoreDataTypes.LONG_TYPE);
            markTypeBuilder.addProperty("Fill", "FillType");
            markTypeBuilder.addProperty("Stroke", "StrokeType");
        }

        // ColorMapEntry is the only property and is a LIST, so entries keep the order in which
        // they are added.
        dataModelBuilder.typeBuilder("ColorMapType")
                .instanceClass(ColorMap.class)
                .addProperty("ColorMapEntry", "ColorMapEntryType")
                .collectionType(TLcdDataProperty.CollectionType.LIST);

        // A required list of string expressions; nullable(false) applies to that list because the
        // chain passes through addProperty.
        dataModelBuilder.typeBuilder("ConcatenateType")
                .superType("FunctionType")
                .instanceClass(ConcatFunction.class)
                .addProperty("StringValue", "ParameterValueType")
                .collectionType(TLcdDataProperty.CollectionType.LIST)
                .nullable(false);

        {
            // color is a required untyped object, while opacity defaults to 1.0 and quantity to
            // 0.0, both parsed from XML lexical forms. An entry with only a color therefore ends
            // up with opacity 1.0 and quantity 0.0.
            TLcdDataTypeBuilder colorMapEntryTypeBuilder = dataModelBuilder.typeBuilder("ColorMapEntryType")
                    .instanceClass(ColorMapEntry.class);
            colorMapEntryTypeBuilder.addProperty("color",
                                                 TLcdCoreDataTypes.OBJECT_TYPE)
                    .nullable(false);
            colorMapEntryTypeBuilder.addProperty("label", TLcdCoreDataTypes.STRING_TYPE);
            colorMapEntryTypeBuilder.addProperty("opacity",
                                                 TLcdCoreDataTypes.DOUBLE_TYPE)
                    .defaultValue(TLcdXMLBuiltInDatatypeConverter.parseDouble("1.0"));
            colorMapEntryTypeBuilder.addProperty("quantity",
                                                 TLcdCoreDataTypes.DOUBLE_TYPE)
                    .defaultValue(TLcdXMLBuiltInDatatypeConverter.parseDouble("0.0"));
        }
        {
            // Both the date expression and the pattern are required; the pattern is a plain
            // string, not a ParameterValueType expression.
            TLcdDataTypeBuilder formatDateTypeBuilder = dataModelBuilder.typeBuilder("FormatDateType")
                    .superType("FunctionType")
                    .instanceClass(NamedExpression.class);
            formatDateTypeBuilder.addProperty("DateValue", "ParameterValueType")
                    .nullable(false);
            formatDateTypeBuilder.addProperty("Pattern", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
        }
        {
            // An optional geometry and graphic plus a vendor option list, on top of the members
            // inherited from SymbolizerType.
            TLcdDataTypeBuilder pointSymbolizerTypeBuilder = dataModelBuilder.typeBuilder("PointSymbolizerType")
                    .superType("SymbolizerType")
                    .instanceClass(Label.class);
            pointSymbolizerTypeBuilder.addProperty("Geometry", "GeometryType");
            pointSymbolizerTypeBuilder.addProperty("Graphic", "GraphicType");
            pointSymbolizerTypeBuilder.addProperty("VendorOption", "VendorOptionType")
                    .collectionType(TLcdDataProperty.CollectionType.LIST);
        }
        // The expression value is a list of untyped content objects; many properties in this
        // method refer to this type by name for their expression values.
        dataModelBuilder.typeBuilder("ParameterValueType")
                .instanceClass(Expression.class)
                .addProperty("content", TLcdCoreDataTypes.OBJECT_TYPE)
                .collectionType(TLcdDataProperty.CollectionType.LIST);
        {
            // LookupValue and the MapItem list are both required; each MapItemType entry pairs a
            // required string Key with a required value expression.
            TLcdDataTypeBuilder recodeTypeBuilder = dataModelBuilder.typeBuilder("RecodeType")
                    .superType("FunctionType")
                    .instanceClass(Lookup.class);
            recodeTypeBuilder.addProperty("LookupValue", "ParameterValueType").nullable(false);
            recodeTypeBuilder
                    .addProperty("MapItem", "MapItemType")
                    .collectionType(TLcdDataProperty.CollectionType.LIST)
                    .nullable(false);
        }
        {
            TLcdDataTypeBuilder mapItemTypeBuilder = dataModelBuilder.typeBuilder("MapItemType")
                    .instanceClass(LookupEntry.class);
            mapItemTypeBuilder.addProperty("Key", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
            mapItemTypeBuilder.addProperty("Value", "ParameterValueType").nullable(false);
        }

        // A font is described only by a list of CSS parameters, through the same CssParameterType
        // that StrokeType and FillType use.
        dataModelBuilder.typeBuilder("FontType")
                .instanceClass(Font2.class)
                .addProperty("CssParameter", "CssParameterType")
                .collectionType(TLcdDataProperty.CollectionType.LIST);

        // Declared with an instance class only: no super type and no properties.
        dataModelBuilder.typeBuilder("_OverlapBehavior")
                .instanceClass(UnitKind.class);

        dataModelBuilder.typeBuilder("InterpolateType__method")
                .superType(TLcdCoreDataTypes.STRING_TYPE)
                .instanceClass(ValueType.class);

        {
            // Both fields are optional; FeatureTypeStyleType, SymbolizerType and RuleType each use
            // this type for their Description.
            TLcdDataTypeBuilder descriptionTypeBuilder = dataModelBuilder.typeBuilder("DescriptionType")
                    .instanceClass(TitledDescription.class);
            descriptionTypeBuilder.addProperty("Title", TLcdCoreDataTypes.STRING_TYPE);
            descriptionTypeBuilder.addProperty("Abstract", TLcdCoreDataTypes.STRING_TYPE);
        }

        {
            // method and mode use the string-backed enumeration types declared in this method and
            // have no default; LookupValue and the interpolation point list are required.
            TLcdDataTypeBuilder interpolateTypeBuilder = dataModelBuilder.typeBuilder("InterpolateType")
                    .superType("FunctionType")
                    .instanceClass(Interpolate.class);
            interpolateTypeBuilder.addProperty("method", "InterpolateType__method");
            interpolateTypeBuilder.addProperty("mode", "InterpolateType__mode");
            interpolateTypeBuilder.addProperty("LookupValue", "ParameterValueType").nullable(false);
            interpolateTypeBuilder.addProperty("InterpolationPoint", "InterpolationPointType")
                    .collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
        }
        // The abstract base of every type in this method that names FunctionType as its super
        // type. It is itself a subtype of the OGC filter ExpressionType. The chained
        // nullable(false) applies to fallbackValue, which each of those subtypes inherits as a
        // required string.
        dataModelBuilder.typeBuilder("FunctionType")
                .superType(TLcdOGCFilterDataTypes.ExpressionType)
                .abstractType(true)
                .instanceClass(SldElement.class).addProperty("fallbackValue",
                                                                  TLcdCoreDataTypes.STRING_TYPE).nullable(false);

        // Href is a ParameterValueType expression rather than a plain string; MarkType offers this
        // type as its online resource alternative.
        dataModelBuilder.typeBuilder("VariableOnlineResourceType")
                .instanceClass(SemanticTypeObject.class)
                .addProperty("Href", "ParameterValueType").nullable(false);

        dataModelBuilder.typeBuilder("CategorizeType__thresholdsBelongTo")
                .superType(TLcdCoreDataTypes.STRING_TYPE)
                .instanceClass(Direction.class);

        {
            // Anchor point, displacement and rotation are all optional.
            TLcdDataTypeBuilder pointPlacementTypeBuilder = dataModelBuilder.typeBuilder("PointPlacementType")
                    .instanceClass(PointPlacement.class);
            pointPlacementTypeBuilder.addProperty("AnchorPoint", "AnchorPointType");
            pointPlacementTypeBuilder.addProperty("Displacement", "DisplacementType");
            pointPlacementTypeBuilder.addProperty("Rotation", "ParameterValueType");
        }
        {
            // Both coordinates are required expressions; PointPlacementType and GraphicType both
            // refer to this type.
            TLcdDataTypeBuilder anchorPointTypeBuilder = dataModelBuilder.typeBuilder("AnchorPointType")
                    .instanceClass(OpacityRange.class);
            anchorPointTypeBuilder.addProperty("AnchorPointX", "ParameterValueType").nullable(false);
            anchorPointTypeBuilder.addProperty("AnchorPointY", "ParameterValueType").nullable(false);
        }
        {
            // Only StringValue is required; Position and Length may be absent.
            TLcdDataTypeBuilder substringTypeBuilder = dataModelBuilder.typeBuilder("SubstringType")
                    .superType("FunctionType")
                    .instanceClass(Substring.class);
            substringTypeBuilder.addProperty("StringValue", "ParameterValueType").nullable(false);
            substringTypeBuilder.addProperty("Position", "ParameterValueType");
            substringTypeBuilder.addProperty("Length", "ParameterValueType");
        }
        {
            // Optional geometry, stroke and perpendicular offset, plus a vendor option list, on
            // top of the members inherited from SymbolizerType.
            TLcdDataTypeBuilder lineSymbolizerTypeBuilder = dataModelBuilder.typeBuilder("LineSymbolizerType")
                    .superType("SymbolizerType")
                    .instanceClass(LineSymbolizer.class);
            lineSymbolizerTypeBuilder.addProperty("Geometry", "GeometryType");
            lineSymbolizerTypeBuilder.addProperty("Stroke", "StrokeType");
            lineSymbolizerTypeBuilder.addProperty("PerpendicularOffset", "ParameterValueType");
            lineSymbolizerTypeBuilder.addProperty("VendorOption", "VendorOptionType")
                    .collectionType(TLcdDataProperty.CollectionType.LIST);
        }

        {
            // Holds only an optional PerpendicularOffset expression, the same name and type that
            // LineSymbolizerType and PolygonSymbolizerType use.
            TLcdDataTypeBuilder linePlacementTypeBuilder = dataModelBuilder.typeBuilder("LinePlacementType")
                    .instanceClass(NumericValue.class);
            linePlacementTypeBuilder.addProperty("PerpendicularOffset", "ParameterValueType");
        }

        dataModelBuilder.typeBuilder("TrimType__stripOffPosition")
                .superType(TLcdCoreDataTypes.STRING_TYPE)
                .instanceClass(Alignment.class);

        dataModelBuilder.typeBuilder("StringPositionType__searchDirection")
                .superType(TLcdCoreDataTypes.STRING_TYPE)
                .instanceClass(DrawOrder.class);

        {
            // The Graphic property is a list whose entries are each an ExternalGraphic or a Mark,
            // with the true choice flags matching the LIST. Opacity, Size, Rotation and
            // AnchorPoint are optional.
            TLcdDataTypeBuilder graphicTypeBuilder = dataModelBuilder.typeBuilder("GraphicType")
                    .instanceClass(Graphic.class);
            TLinXMLSchemaChoiceAnnotationFactory factory = new TLinXMLSchemaChoiceAnnotationFactory();
            factory.addChoice("ExternalGraphic", true, dataModelBuilder.typeBuilder("ExternalGraphicType"));
            factory.addChoice("Mark", true, dataModelBuilder.typeBuilder("MarkType"));
            graphicTypeBuilder.addProperty("Graphic", TLcdCoreDataTypes.DATA_OBJECT_TYPE)
                    .collectionType(TLcdDataProperty.CollectionType.LIST)
                    .annotateFromFactory(factory);
            graphicTypeBuilder.addProperty("Opacity", "ParameterValueType");
            graphicTypeBuilder.addProperty("Size", "ParameterValueType");
            graphicTypeBuilder.addProperty("Rotation", "ParameterValueType");
            graphicTypeBuilder.addProperty("AnchorPoint", "AnchorPointType");
        }
        {
            // Same members as LineSymbolizerType, with a Fill added next to the Stroke.
            TLcdDataTypeBuilder polygonSymbolizerTypeBuilder = dataModelBuilder.typeBuilder("PolygonSymbolizerType")
                    .superType("SymbolizerType")
                    .instanceClass(PolygonSymbolizer.class);
            polygonSymbolizerTypeBuilder.addProperty("Geometry", "GeometryType");
            polygonSymbolizerTypeBuilder.addProperty("Fill", "FillType");
            polygonSymbolizerTypeBuilder.addProperty("Stroke", "StrokeType");
            polygonSymbolizerTypeBuilder.addProperty("PerpendicularOffset", "ParameterValueType");
            polygonSymbolizerTypeBuilder.addProperty("VendorOption", "VendorOptionType")
                    .collectionType(TLcdDataProperty.CollectionType.LIST);
        }
        {
            // The separators default to a period and a comma. NumericValue and Pattern are
            // required, and NegativePattern is optional.
            TLcdDataTypeBuilder formatNumberTypeBuilder = dataModelBuilder.typeBuilder("FormatNumberType")
                    .superType("FunctionType")
                    .instanceClass(NumberFormat.class);
            formatNumberTypeBuilder.addProperty("decimalPoint",
                                                TLcdCoreDataTypes.STRING_TYPE)
                    .defaultValue(".");
            formatNumberTypeBuilder.addProperty("groupingSeparator",
                                                TLcdCoreDataTypes.STRING_TYPE)
                    .defaultValue(",");
            formatNumberTypeBuilder.addProperty("NumericValue", "ParameterValueType").nullable(false);
            formatNumberTypeBuilder.addProperty("Pattern", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
            formatNumberTypeBuilder.addProperty("NegativePattern", TLcdCoreDataTypes.STRING_TYPE);
        }

        {
            // Normalize and Histogram are optional, while GammaValue is non-null with a default of
            // 1.0, parsed from its XML lexical form.
            TLcdDataTypeBuilder contrastEnhancementTypeBuilder = dataModelBuilder.typeBuilder(
                    "ContrastEnhancementType").instanceClass(ContrastEnhancement.class);
            contrastEnhancementTypeBuilder.addProperty("Normalize", "NormalizeType");
            contrastEnhancementTypeBuilder.addProperty("Histogram", "HistogramType");
            contrastEnhancementTypeBuilder.addProperty("GammaValue",
                                                       TLcdCoreDataTypes.DOUBLE_TYPE)
                    .nullable(false)
                    .defaultValue(TLcdXMLBuiltInDatatypeConverter.parseDouble("1.0"));
        }
        // Display names are read from the resource bundle at this base path, while the types keep
        // their schema names.
        dataModelBuilder.displayNameProvider(new TLcdResourceBundleDataModelDisplayNameProvider(
                "com/luciad/ogc/sld/model/TLcdSEDataTypes"
        ));
        // Turns all the configured builders into the model; the type constants below can be looked
        // up only after this has returned into dataModel.
        return dataModelBuilder.createDataModel();
    }

    /**
     * Each constant looks up a declared type of this model by name, and that name must match the
     * string passed to typeBuilder in createDataModel.
     */
    public static final TLcdDataType channelSelectionType = dataModel.getDeclaredType("ChannelSelectionType");
    public static final TLcdDataType labelPlacementType = dataModel.getDeclaredType("LabelPlacementType");
    public static final TLcdDataType linePlacementType = dataModel.getDeclaredType("LinePlacementType");
    public static final TLcdDataType graphicType = dataModel.getDeclaredType("GraphicType");


    public static final TLcdDataType colorMapEntryType = dataModel.getDeclaredType("ColorMapEntryType");
    public static final TLcdDataType inlineContentType = dataModel.getDeclaredType("InlineContentType");
    public static final TLcdDataType contrastEnhancementType = dataModel.getDeclaredType("ContrastEnhancementType");
    public static final TLcdDataType rasterSymbolizerType = dataModel.getDeclaredType("RasterSymbolizerType");
    public static final TLcdDataType strokeType = dataModel.getDeclaredType("StrokeType");
    public static final TLcdDataType formatDateType = dataModel.getDeclaredType("FormatDateType");
    public static final TLcdDataType substringType = dataModel.getDeclaredType("SubstringType");
    public static final TLcdDataType selectedChannelType = dataModel.getDeclaredType("SelectedChannelType");
    public static final TLcdDataType interpolationPointType = dataModel.getDeclaredType("InterpolationPointType");
    public static final TLcdDataType haloType = dataModel.getDeclaredType("HaloType");
    public static final TLcdDataType pointSymbolizerType = dataModel.getDeclaredType("PointSymbolizerType");
    public static final TLcdDataType recodeType = dataModel.getDeclaredType("RecodeType");
    public static final TLcdDataType inlineContentEncodingType = dataModel.getDeclaredType("InlineContentType__encoding");
    public static final TLcdDataType textSymbolizerType = dataModel.getDeclaredType("TextSymbolizerType");
    public static final TLcdDataType interpolateModeType = dataModel.getDeclaredType("InterpolateType__mode");
    public static final TLcdDataType stringPositionType = dataModel.getDeclaredType("StringPositionType");
    public static final TLcdDataType changeCaseType = dataModel.getDeclaredType("ChangeCaseType");
    public static final TLcdDataType fillType = dataModel.getDeclaredType("FillType");
    public static final TLcdDataType externalGraphicType = dataModel.getDeclaredType("ExternalGraphicType");
    public static final TLcdDataType parameterValueType = dataModel.getDeclaredType("ParameterValueType");
    public static final TLcdDataType geometryType = dataModel.getDeclaredType("GeometryType");
    public static final TLcdDataType categorizeType = dataModel.getDeclaredType("CategorizeType");
    public static final TLcdDataType fontType = dataModel.getDeclaredType("FontType");
    public static final TLcdDataType histogramType = dataModel.getDeclaredType("HistogramType");
    public static final TLcdDataType normalizeType = dataModel.getDeclaredType("NormalizeType");
    public static final TLcdDataType symbolizerType = dataModel.getDeclaredType("SymbolizerType");
    public static final TLcdDataType interpolateType = dataModel.getDeclaredType("InterpolateType");
    public static final TLcdDataType lineSymbolizerType = dataModel.getDeclaredType("LineSymbolizerType");
    public static final TLcdDataType displacementType = dataModel.getDeclaredType("DisplacementType");
    public static final TLcdDataType changeCaseDirectionType = dataModel.getDeclaredType("ChangeCaseType__direction");
    public static final TLcdDataType trimStripOffPositionType = dataModel.getDeclaredType("TrimType__stripOffPosition");
    public static final TLcdDataType colorMapType = dataModel.getDeclaredType("ColorMapType");
    public static final TLcdDataType markType = dataModel.getDeclaredType("MarkType");
    public static final TLcdDataType stringLengthType = dataModel.getDeclaredType("StringLengthType");
    public static final TLcdDataType vendorOptionType = dataModel.getDeclaredType("VendorOptionType");
    public static final TLcdDataType stringPositionSearchDirectionType = dataModel.getDeclaredType(
            "StringPositionType__searchDirection"
    );
    public static final TLcdDataType concatenateType = dataModel.getDeclaredType("ConcatenateType");
    public static final TLcdDataType mapItemType = dataModel.getDeclaredType("MapItemType");
    public static final TLcdDataType overlapBehaviorType = dataModel.getDeclaredType("_OverlapBehavior");
    public static final TLcdDataType interpolateMethodType = dataModel.getDeclaredType("InterpolateType__method");
    public static final TLcdDataType descriptionType = dataModel.getDeclaredType("DescriptionType");
    public static final TLcdDataType functionType = dataModel.getDeclaredType("FunctionType");
    public static final TLcdDataType variableOnlineResourceType = dataModel.getDeclaredType("VariableOnlineResourceType");
    public static final TLcdDataType categorizeThresholdsBelongToType = dataModel.getDeclaredType("CategorizeType__thresholdsBelongTo");
    public static final TLcdDataType pointPlacementType = dataModel.getDeclaredType("PointPlacementType");
    public static final TLcdDataType anchorPointType = dataModel.getDeclaredType("AnchorPointType");
    public static final TLcdDataType polygonSymbolizerType = dataModel.getDeclaredType("PolygonSymbolizerType");
    public static final TLcdDataType onlineResourceType = dataModel.getDeclaredType("OnlineResourceType");
    public static final TLcdDataType formatNumberType = dataModel.getDeclaredType("FormatNumberType");
    public static final TLcdDataType cssParameterType = dataModel.getDeclaredType("CssParameterType");
    public static final TLcdDataType trimType = dataModel.getDeclaredType("TrimType");
    public static final TLcdDataType imageOutlineType = dataModel.getDeclaredType("ImageOutlineType");
    public static final TLcdDataType shadedReliefType = dataModel.getDeclaredType("ShadedReliefType");
    public static final TLcdDataType ruleType = dataModel.getDeclaredType("RuleType");
    public static final TLcdDataType featureTypeStyleType = dataModel.getDeclaredType("FeatureTypeStyleType");

    static {
        // System.nanoTime() practically never returns Long.MIN_VALUE
        if (System.nanoTime() == Long.MIN_VALUE) {
            Loader.load();
        }
    }
}
