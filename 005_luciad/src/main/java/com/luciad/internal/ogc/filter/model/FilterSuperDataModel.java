package com.luciad.internal.ogc.filter.model;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdResourceBundleDataModelDisplayNameProvider;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedMappingLibrary;
import com.luciad.format.xml.bind.schema.dataobject.ILcdXMLSchemaTypeMapping;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaTypeMappingAnnotation;
import com.luciad.format.xml.bind.xlink.model.TLcdXLinkDataTypes;
import com.luciad.internal.format.xml.TLinCachingEntityResolver;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLSchemaMappingAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLAddToSchemaPoolAnnotation;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLCustomStringBasedSchemaTypeMapping;
import com.luciad.internal.ogc.filterSuper.xml.FilterSuperMappingLibrary;

/**
 * Internal utility class that creates the filter super data model.
 */
public class FilterSuperDataModel {

  /**
   * The private constructor keeps the class from being instantiated, so all access goes through
   * the static members.
   */
  private FilterSuperDataModel() {
  }

  /**
   * This is initialized during class initialization, before the static block below runs, so
   * getDataModel never sees it unset.
   */
  private static final TLcdDataModel DATAMODEL = createDataModel();

  public static TLcdDataModel getDataModel() {
    return DATAMODEL;
  }

  private static TLcdDataModel createDataModel() {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://www.opengis.net/fes/super");
    builder.annotate(new TLinXMLAddToSchemaPoolAnnotation());
    builder.addDependency(TLcdXLinkDataTypes.getDataModel());
    // The anonymous factory ties the "ogc" prefix and the schema resource to a mapping library
    // created on demand by createMappingLibrary.
    builder.annotateFromFactory(new ALinXMLSchemaMappingAnnotationFactory("ogc", "net/opengis/filter/super/filterAll.xsd") {
      public ILcdXMLSchemaBasedMappingLibrary createMappingLibrary() {
        return new FilterSuperMappingLibrary();
      }
    });
    // The factory receives the model being built, which lets createSchemaTypeMapping look up
    // declared types that only exist once the builder has created the model.
    builder.annotateFromFactory(new TLcdDataModelBuilder.DataModelAnnotationFactory<TLcdXMLSchemaTypeMappingAnnotation>() {
      @Override
      public TLcdXMLSchemaTypeMappingAnnotation createAnnotation(TLcdDataModel aDataModel) {
        return new TLcdXMLSchemaTypeMappingAnnotation(createSchemaTypeMapping(aDataModel),
                                                      "http://www.opengis.net/fes/super",
                                                      TLinCachingEntityResolver.getResourceAsURL("net/opengis/filter/super/filterAll.xsd"));
      }
    });
    // Display names for the model's types come from the resource bundle at this path.
    builder.displayNameProvider(new TLcdResourceBundleDataModelDisplayNameProvider(
        "com/luciad/internal/ogc/filter/model/TLcdOGCFilterSuperDataTypes"
    ));
    return builder.createDataModel();
  }

  /**
   * Maps schema-derived names to declared types of aDataModel in a string-based mapping for the
   * super namespace. Several names share a target: for example, both ComparisonOperatorNameType_0
   * and ComparisonOperatorNameType_1 resolve to ComparisonOperatorNameType, and
   * AbstractSelectionClauseType resolves to FilterType.
   */
  public static ILcdXMLSchemaTypeMapping createSchemaTypeMapping(TLcdDataModel aDataModel) {
    TLinXMLCustomStringBasedSchemaTypeMapping result = new TLinXMLCustomStringBasedSchemaTypeMapping("http://www.opengis.net/fes/super", aDataModel);
    result.map("ComparisonOperatorNameType_1", aDataModel.getDeclaredType("ComparisonOperatorNameType"));
    result.map("ComparisonOperatorNameType_0", aDataModel.getDeclaredType("ComparisonOperatorNameType"));
    result.map("TemporalOperandsType_TemporalOperand", aDataModel.getDeclaredType("TemporalOperand"));
    result.map("AbstractSelectionClauseType", aDataModel.getDeclaredType("FilterType"));
    result.map("TemporalOperatorNameType_1", aDataModel.getDeclaredType("TemporalOperatorNameType"));
    result.map("_LogicalOperators", aDataModel.getDeclaredType("LogicalOperators"));
    result.map("SpatialOperatorNameType_0", aDataModel.getDeclaredType("SpatialOperatorNameType"));
    result.map("TemporalOperatorNameType_0", aDataModel.getDeclaredType("TemporalOperatorNameType"));
    result.map("GeometryOperandsType_GeometryOperand", aDataModel.getDeclaredType("GeometryOperand"));
    result.map("SpatialOperatorNameType_1", aDataModel.getDeclaredType("SpatialOperatorNameType"));
    return result;
  }

  static {
    if (System.nanoTime() == Long.MIN_VALUE) {
      FilterSuperDataModel.InitHelper.initialize();
    }
  }

  private static class InitHelper {

    static void initialize() {
    }
  }
}
