/*
 * Builds the transformer that converts SLD style objects to SE data objects and back.
 * createMapping declares the type and property correspondences between the two data models and
 * attaches custom transformations where values change shape. createTransformer installs that
 * mapping plus any mappings carried by custom data models. Several transformations receive the
 * transformer itself and look up other mappings through its provider while they run, so the
 * mapping must be configured on that same transformer before it transforms anything. simplifyValue
 * reduces literal expressions to plain values for LinkInfoTransformation.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.transformation.TLcdDataModelMapping;
import com.luciad.datamodel.transformation.TLcdDataTypeMapping;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.internal.ogc.constants.MappingAnnotation;
import com.luciad.internal.ogc.factory.SeDataModel;
import com.luciad.internal.ogc.sld.model.SldDataModel;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.Collection;

public class SldTransformerFactory {
  static final ILcdLogger logger = TLcdLoggerFactory.getLogger("com.luciad.ogc.sld.binding.SLDFeatureTypeStyleReader");

  /**
   * A null collection is allowed and skips the custom models. Models without a MappingAnnotation
   * add nothing.
   */
  public static TLcdTransformer createTransformer(Collection<TLcdDataModel> customDataModels) {
    TLcdTransformer transformer = new TLcdTransformer();

    // The built-in mapping is configured first; custom mappings follow in the collection's
    // iteration order.
    createMapping(transformer).configure(transformer);

    if (customDataModels != null) {
      for (TLcdDataModel model : customDataModels) {
        MappingAnnotation mappingAnnotation = model.getAnnotation(MappingAnnotation.class);
        if (mappingAnnotation != null) {
          mappingAnnotation.getMapping().configure(transformer);
        }
      }
    }

    return transformer;
  }

  /**
   * The transformer passed here is only stored in transformations for later lookups.
   * createTransformer passes the transformer that the returned mapping is then configured on.
   */
  public static TLcdDataModelMapping createMapping(TLcdTransformer aTransformer) {
    TLcdDataModel sld = SldDataTypes.getDataModel();
    TLcdDataModel se = SeDataModel.getDataModel();
    TLcdDataModelMapping mapping = new TLcdDataModelMapping(sld, se);

    NamedObjectTransformation cssParameterTransformation = new NamedObjectTransformation(aTransformer);
    NamedLayerTransformation vendorOptionTransformation = new NamedLayerTransformation(aTransformer);
    mapping.mapType(SldDataTypes.vendorOptionType, SeDataModel.VENDOR_OPTION_TYPE, vendorOptionTransformation);

    // parameterValueType maps to two SE types. The SVG_PARAMETER_TYPE entry is the one
    // NamedObjectTransformation fetches from the provider to convert style expressions.
    mapping.mapType(SldDataTypes.parameterValueType, SeDataModel.SVG_PARAMETER_TYPE);
    mapping.mapType(SldDataTypes.parameterValueType, SeDataModel.PARAMETER_VALUE_TYPE);

    // CssParameter objects go through NamedObjectTransformation, so the parameter name travels
    // with the converted expression.
    mapping.mapType(SldDataTypes.cssParameterType, SeDataModel.SVG_PARAMETER_TYPE, cssParameterTransformation);

    // The Categorize property names differ between the models, with FirstValue becoming Value and
    // Value becoming Value1, so each is mapped explicitly.
    TLcdDataTypeMapping categorize = mapping.mapType(SldDataTypes.categorizeType);
    categorize.mapProperty
            (SldDataTypes.categorizeType.getDeclaredProperty("FirstValue"),
             SeDataModel.CATEGORIZE_TYPE.getDeclaredProperty("Value"));
    categorize.mapProperty(
            SldDataTypes.categorizeType.getDeclaredProperty("Value"),
            SeDataModel.CATEGORIZE_TYPE.getDeclaredProperty("Value1"));
    categorize.mapProperty(
            SldDataTypes.categorizeType.getDeclaredProperty("thresholdsBelongTo"),
            SeDataModel.CATEGORIZE_TYPE.getDeclaredProperty("threshholdsBelongTo"));

    TLcdDataTypeMapping font = mapping.mapType(SldDataTypes.fontType);
    // Font, fill and stroke all name the same parameter list CssParameter in SLD and SvgParameter
    // in SE.
    font.mapProperty("CssParameter", "SvgParameter");


    TLcdDataTypeMapping fill = mapping.mapType(SldDataTypes.fillType);
    fill.mapProperty("CssParameter", "SvgParameter");
    fill.mapProperty("GraphicFill", "GraphicFill", new GraphicTransformation(SeDataModel.GRAPHIC_FILL_TYPE, aTransformer));


    TLcdDataTypeMapping stroke = mapping.mapType(SldDataTypes.strokeType);
    stroke.mapProperty("GraphicStrokeInitialGap", new InitialGapPropertyTransformation(aTransformer));
    stroke.mapProperty("GraphicStrokeGap", new GapPropertyTransformation(aTransformer));
    // Fill and stroke are combined in one property in SE. But must be separated when converted to SLD
    stroke.mapProperty("GraphicFill", "GraphicFill_GraphicStroke", new GraphicTransformation(SeDataModel.GRAPHIC_FILL_TYPE, aTransformer));
    stroke.mapProperty("GraphicStroke", "GraphicFill_GraphicStroke", new GraphicTransformation(SeDataModel.GRAPHIC_STROKE_TYPE, aTransformer));
    // In the SE-to-SLD direction, the combined GraphicFill_GraphicStroke property is read by a
    // single transformation registered on the inverse mapping.
    stroke.getInverse().mapProperty("GraphicFill_GraphicStroke", new GraphicFillPropertyTransformation(aTransformer));
    stroke.mapProperty("CssParameter", "SvgParameter");

    TLcdDataTypeMapping graphic = mapping.mapType(SldDataTypes.graphicType);
    // The SLD Graphic property corresponds to the SE ExternalGraphic_Mark property.
    graphic.mapProperty("Graphic", "ExternalGraphic_Mark");

    TLcdDataTypeMapping mapItems = mapping.mapType(SldDataTypes.mapItemType);
    // Map item keys become numeric SE Data values through NumericStringTransformation; for
    // example, key "5" becomes 5.0.
    mapItems.mapProperty("Key", "Data", new NumericStringTransformation());

    // graphicType also maps to the SE legend graphic type, through its own GraphicTransformation
    // instance.
    mapping.mapType(
            SldDataTypes.graphicType,
            SeDataModel.LEGEND_GRAPHIC_TYPE,
            new GraphicTransformation(SeDataModel.LEGEND_GRAPHIC_TYPE, aTransformer)
    );

    mapping.mapType(SldDataTypes.variableOnlineResourceType, SeDataModel.ONLINE_RESOURCE_TYPE,
                    new LinkInfoTransformation()) ;

    TLcdDataTypeMapping rule = mapping.mapType(SldDataTypes.ruleType);
    // only Double values are kept for the min and max scale denominators
    rule.mapProperty("MinScaleDenominator", "MinScaleDenominator",
            new MinScaleDenominatorTransformation());
    rule.mapProperty("MaxScaleDenominator", "MaxScaleDenominator",
            new MaxScaleDenominatorTransformation());

    // The else filter flag is converted so that true becomes an SE ElseFilter object and other
    // filters pass through.
    rule.mapProperty("Filter_ElseFilter", "Filter_ElseFilter", new ElseFilterTransformation());

    // contrast enhancement
    mapping.mapType(SldDataTypes.contrastEnhancementType, SeDataModel.CONTRAST_ENHANCEMENT_TYPE,
                    new ContrastEnhancementTransformation(aTransformer)) ;
    mapping.mapType(SldDataTypes.histogramType, SeDataModel.HISTOGRAM_TYPE) ;
    mapping.mapType(SldDataTypes.normalizeType, SeDataModel.NORMALIZE_TYPE) ;

    // overlap behaviour and color map
    mapping.mapType(SldDataTypes.overlapBehaviorType, SeDataModel.OVERLAP_BEHAVIOR_TYPE,
                    new OverlapBehaviorTransformation()) ;
    mapping.mapType(SldDataTypes.colorMapType, SeDataModel.COLOR_MAP_TYPE,
                    new ColorMapTransformation(aTransformer)) ;

    // additional types
    mapping.mapType(SldDataModel.childSymbolizerType, SldCustomTypes.childSymbolizerType);
    // Like the child symbolizer type before it, the composite rule type maps to the type
    // SldCustomTypes loads from the custom schema.
    mapping.mapType(SldDataModel.compositeRuleType, SldCustomTypes.compositeRuleType);
    // additional types from other data models
    mapping.mapType(TLcdOGCFilterDataTypes.LiteralType, TLcdOGCFilterDataTypes.LiteralType);
    // Filter literal, property name and function types are the same in both models and map to
    // themselves.
    mapping.mapType(TLcdOGCFilterDataTypes.PropertyNameType, TLcdOGCFilterDataTypes.PropertyNameType);
    mapping.mapType(TLcdOGCFilterDataTypes.FunctionType, TLcdOGCFilterDataTypes.FunctionType);
    return mapping;
  }

  /**
   * Simplifies the value of an expression representing a literal value.
   *
   * @param expression The expression whose value should be simplified. The value
   *                   should be an expression.
   * @return A basic java object or the original value of the property, if the value
   *         can not be simplified. If the value represents an empty expression (so
   *         no value), an empty String instance will be returned.
   */
  static Object simplifyValue(Expression expression) {
    if (expression.getContentCount() == 0) {
      return "";
    }
    // Only a one-part literal unwraps. An expression with one literal "x" returns "x", while one
    // with a single non-literal part, or with several parts, is returned as it is.
    if (expression.getContentCount() == 1 && expression.isLiteralPart(0)) {
      return expression.getContent(0);
    }
    return expression;
  }
}
