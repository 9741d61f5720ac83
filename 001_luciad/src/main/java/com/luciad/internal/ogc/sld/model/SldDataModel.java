/*
 * Builds one data model when the class loads, in the ows8 SE namespace. It adds CompositeRuleType,
 * derived from the SLD rule type and bound to CompositeRule, and ChildSymbolizerType, derived from
 * the symbolizer type and bound to ChildSymbolizer. Those classes fetch their property handles by
 * index from the two types published here, so the order of addProperty calls is a contract. The
 * static block only references SldModelPreloader.
 */
package com.luciad.internal.ogc.sld.model;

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
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaTypeMappingAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLAddToSchemaPoolAnnotation;
import com.luciad.internal.format.xml.schema.TLinXMLUtil;
import com.luciad.internal.ogc.sld.binding.SldBinding;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;
import com.luciad.ogc.sld.style.SldDataTypes;

public class SldDataModel {

  /**
   * Must stay declared before the type fields. Static fields initialize in source order, and the
   * lookups below would otherwise run against a null model.
   */
  private static final TLcdDataModel dataModel = createDataModel();

  /**
   * The <code>TLcdDataType</code> for <code>CompositeRule</code> instances.
   */
  public static final TLcdDataType compositeRuleType = dataModel.getDeclaredType("CompositeRuleType");

  /**
   * The <code>TLcdDataType</code> for <code>ChildSymbolizer</code> instances.
   */
  public static final TLcdDataType childSymbolizerType = dataModel.getDeclaredType("ChildSymbolizerType");

  static {
    //The condition never holds at runtime; the call only references the model classes.
    if (System.nanoTime() == Long.MIN_VALUE) {
      SldModelPreloader.preloadTypes();
    }
  }

  /**
   * Only static access is intended.
   */
  private SldDataModel() {
  }

  public static TLcdDataModel getDataModel() {
    return dataModel;
  }

  private static TLcdDataModel createDataModel() {
    // The same namespace URI is passed to the type-mapping factory below, so the model and the
    // schema mapping share one target namespace.
    TLcdDataModelBuilder dataModelBuilder = new TLcdDataModelBuilder("http://www.opengis.net/se/ows8");
    dataModelBuilder.annotate(new TLinXMLAddToSchemaPoolAnnotation());
    dataModelBuilder.addDependency(TLcdXMLBuiltInDataTypes.getDataModel());
    // Supplies the XML schema mapping library, with "sld" as the default namespace prefix.
    dataModelBuilder.annotateFromFactory(new SldSchemaAnnotationFactory("sld", "not_available"));
    // Maps the declared types onto the schema types in customTypes.xsd, restricted to the type ids
    // of SldBinding.SCHEMAS.
    dataModelBuilder.annotateFromFactory((TLcdDataModelBuilder.DataModelAnnotationFactory) new TLinXMLSchemaTypeMappingAnnotationFactory("http://www.opengis.net/se/ows8", TLinCachingEntityResolver.getResourceAsURL("net/opengis/se/super/customTypes.xsd"),
                                                                               TLinXMLUtil.getSchemaTypeIds(SldBinding.SCHEMAS)));

    //Composite rule type
    TLcdDataTypeBuilder mixRuleType = dataModelBuilder.typeBuilder("CompositeRuleType").superType(SldDataTypes.ruleType).instanceClass(CompositeRule.class);
    // Index 0 matches CompositeRule.elseIfRule. Besides this default of false, isElseIfRule also
    // falls back to false when the stored value is null.
    mixRuleType.addProperty("elseIfRule", TLcdCoreDataTypes.BOOLEAN_TYPE).defaultValue(TLcdXMLBuiltInDatatypeConverter.parseBoolean("false"));
    // Index 1 matches CompositeRule.rules. The list is declared non-nullable, and getRules returns
    // it as a List of Rule.
    mixRuleType.addProperty("Rule", SldDataTypes.ruleType).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // Index 2 matches CompositeRule.childProperty, so inserting a property before it would shift
    // the handles CompositeRule reads.
    mixRuleType.addProperty("ChildProperty", TLcdOGCFilterDataTypes.PropertyNameType).nullable(false);

    //Child symbolizer type
    TLcdDataTypeBuilder groupType = dataModelBuilder.typeBuilder("ChildSymbolizerType").superType(SldDataTypes.symbolizerType).instanceClass(ChildSymbolizer.class);
    // Index 0 matches ChildSymbolizer.childProperty.
    groupType.addProperty("ChildProperty", TLcdOGCFilterDataTypes.PropertyNameType).nullable(false);
    // Index 1 matches ChildSymbolizer.symbolizers. ChildSymbolizerGroup calls addAll directly on
    // this list, so it depends on the list being present.
    groupType.addProperty("Symbolizer", SldDataTypes.symbolizerType)
             .collectionType(TLcdDataProperty.CollectionType.LIST)
             .nullable(false);

    // Display names of the types and properties come from this resource bundle.
    dataModelBuilder.displayNameProvider(new TLcdResourceBundleDataModelDisplayNameProvider("com/luciad/internal/ogc/sld/model/TLinSELcdDataTypes"));
    // Types can only be looked up by name once the model has been created here.
    return dataModelBuilder.createDataModel();
  }
}
