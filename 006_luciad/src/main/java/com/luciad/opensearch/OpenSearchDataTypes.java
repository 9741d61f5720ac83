/*
 * Builds one data model for OpenSearch description documents when the class loads, and exposes its
 * named types as constants. createDataModel sets up a model builder with XML binding annotations,
 * a dependency on the XML core model and two schema annotation factories. It then declares simple
 * string- or long-based types and four composite types (Url, query, description, image) whose
 * properties refer to those types by name. OpenSearchDescription, OpenSearchUrl, OpenSearchQuery
 * and OpenSearchImage take their property constants from these types by index. They therefore rely
 * on this class being initialized first and on the order of the addProperty calls here.
 */
package com.luciad.opensearch;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.datamodel.TLcdResourceBundleDataModelDisplayNameProvider;
import com.luciad.format.xml.bind.model.core.XmlCoreDataTypes;
import com.luciad.format.xml.bind.schema.SchemaValues;
import com.luciad.internal.format.xml.XmlResources;
import com.luciad.internal.format.xml.bind.schema.annotation.SchemaAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.annotation.XmlBindingAnnotation;
import com.luciad.internal.format.xml.schema.SchemaResolvers;
import com.luciad.internal.ogc.binding.schema.OgcSchemaSupport;
import com.luciad.internal.opensearch.binding.OpenSearchSchemas;

public class OpenSearchDataTypes {

  /**
   * Must stay above the type constants: static fields initialize in textual order, so moving it
   * below them would make every getDeclaredType call run on a null model and throw during class
   * initialization.
   */
  private static final TLcdDataModel DATA_MODEL = createDataModel();

  /**
   * Each constant looks a type up by the exact string given to typeBuilder in createDataModel, and
   * nothing checks the two at compile time, so a rename must change both strings.
   */
  public static final TLcdDataType URL_TYPE = DATA_MODEL.getDeclaredType("_OpenSearchDescription_Url");
  public static final TLcdDataType URL_TEMPLATE_TYPE = DATA_MODEL.getDeclaredType("_OpenSearchDescription_Url__template");
  public static final TLcdDataType URL_TYPE_TYPE = DATA_MODEL.getDeclaredType("_OpenSearchDescription_Url__type");
  public static final TLcdDataType URL_PAGE_OFFSET_TYPE = DATA_MODEL.getDeclaredType("_OpenSearchDescription_Url__pageOffset");
  public static final TLcdDataType URL_INDEX_OFFSET_TYPE = DATA_MODEL.getDeclaredType("_OpenSearchDescription_Url__indexOffset");
  public static final TLcdDataType QUERY_TYPE = DATA_MODEL.getDeclaredType("queryType");
  public static final TLcdDataType QUERY_ROLE_TYPE = DATA_MODEL.getDeclaredType("queryType__role");
  public static final TLcdDataType QUERY_TOTAL_RESULTS_TYPE = DATA_MODEL.getDeclaredType("queryType__totalResults");
  public static final TLcdDataType QUERY_TITLE_TYPE = DATA_MODEL.getDeclaredType("queryType__title");
  public static final TLcdDataType QUERY_COUNT_TYPE = DATA_MODEL.getDeclaredType("queryType__count");
  public static final TLcdDataType QUERY_START_PAGE_TYPE = DATA_MODEL.getDeclaredType("queryType__startPage");
  public static final TLcdDataType QUERY_START_INDEX_TYPE = DATA_MODEL.getDeclaredType("queryType__startIndex");
  public static final TLcdDataType OPEN_SEARCH_DESCRIPTION_TYPE = DATA_MODEL.getDeclaredType("_OpenSearchDescription");
  public static final TLcdDataType SHORT_NAME_TYPE = DATA_MODEL.getDeclaredType("_OpenSearchDescription_ShortName");
  public static final TLcdDataType DESCRIPTION_STRING_TYPE = DATA_MODEL.getDeclaredType("_OpenSearchDescription_Description");
  public static final TLcdDataType LONG_NAME_TYPE = DATA_MODEL.getDeclaredType("_OpenSearchDescription_LongName");
  public static final TLcdDataType TAGS_TYPE = DATA_MODEL.getDeclaredType("_OpenSearchDescription_Tags");
  public static final TLcdDataType IMAGE_TYPE = DATA_MODEL.getDeclaredType("_OpenSearchDescription_Image");
  public static final TLcdDataType IMAGE_WIDTH_TYPE = DATA_MODEL.getDeclaredType("_OpenSearchDescription_Image__width");
  public static final TLcdDataType IMAGE_HEIGHT_TYPE = DATA_MODEL.getDeclaredType("_OpenSearchDescription_Image__height");
  public static final TLcdDataType SYNDICATION_RIGHT_TYPE = DATA_MODEL.getDeclaredType("_OpenSearchDescription_SyndicationRight");
  public static final TLcdDataType DEVELOPER_TYPE = DATA_MODEL.getDeclaredType("_OpenSearchDescription_Developer");
  public static final TLcdDataType ATTRIBUTION_TYPE = DATA_MODEL.getDeclaredType("_OpenSearchDescription_Attribution");

  static {
    // The static block runs after all field initializers above, so if loadTypes were ever called,
    // the data object classes it constructs would find DATA_MODEL and every type constant already
    // assigned when their own property lookups run.
    initializeTypeLoaderIfNeeded();
  }

  private static void initializeTypeLoaderIfNeeded() {
    // Practically never true; keeps a reference to the type loader.
    if (System.nanoTime() == Long.MIN_VALUE) {
      OpenSearchTypeLoader.loadTypes();
    }
  }

  private OpenSearchDataTypes() {
  }

  /**
   * Return the <code>TLcdDataModel</code> containing all supported OpenSearch types.
   *
   * @return the OpenSearch related <code>TLcdDataModel</code>.
   */
  public static TLcdDataModel getDataModel() {
    // Returns the single model built during class initialization; every call gets the same
    // instance.
    return DATA_MODEL;
  }

  /**
   * The order is schema support initialization, the XML binding annotation, the XML core model
   * dependency, then both annotation factories, all before the first type is declared.
   */
  private static TLcdDataModel createDataModel() {
    // The builder is named with the OpenSearch namespace URI, the same string passed to
    // SchemaAnnotationFactory below.
    TLcdDataModelBuilder lOpenSearchModelBuilder = new TLcdDataModelBuilder("http://a9.com/-/spec/opensearch/1.1/");

    OgcSchemaSupport.initialize();

    lOpenSearchModelBuilder.annotate(new XmlBindingAnnotation());

    lOpenSearchModelBuilder.addDependency(XmlCoreDataTypes.getDataModel());

    // Supplies the OpenSearch-specific type, element and attribute mappings, registered with
    // prefix os and an empty namespace string.
    lOpenSearchModelBuilder.annotateFromFactory(new OpenSearchSchemaFactory("os", ""));

    // Annotates types from the bundled opensearch.xsd resource, resolving schema references
    // through the locations in OpenSearchSchemas.
    lOpenSearchModelBuilder.annotateFromFactory(new SchemaAnnotationFactory(
        "http://a9.com/-/spec/opensearch/1.1/",
        XmlResources.getResource("com/a9/opensearch/opensearch.xsd"),
        SchemaResolvers.create(OpenSearchSchemas.LOCATIONS)
    ));

    // Reused for each simple type: every block gives a core supertype, STRING_TYPE or LONG_TYPE,
    // and the Java class that holds the values.
    TLcdDataTypeBuilder lTmp;

    lTmp = lOpenSearchModelBuilder.typeBuilder("_OpenSearchDescription_Url__type");
    lTmp.superType(TLcdCoreDataTypes.STRING_TYPE);
    lTmp.instanceClass(String.class);

    lTmp = lOpenSearchModelBuilder.typeBuilder("_OpenSearchDescription_Developer");
    lTmp.superType(TLcdCoreDataTypes.STRING_TYPE);
    lTmp.instanceClass(String.class);

    lTmp = lOpenSearchModelBuilder.typeBuilder("_OpenSearchDescription_Url__pageOffset");
    lTmp.superType(TLcdCoreDataTypes.LONG_TYPE);
    lTmp.instanceClass(Long.class);

    lTmp = lOpenSearchModelBuilder.typeBuilder("_OpenSearchDescription_Image__width");
    lTmp.superType(TLcdCoreDataTypes.LONG_TYPE);
    lTmp.instanceClass(Long.class);

    lTmp = lOpenSearchModelBuilder.typeBuilder("_OpenSearchDescription_SyndicationRight");
    lTmp.superType(TLcdCoreDataTypes.STRING_TYPE);
    // This string-based type holds SyndicationRight enum constants rather than Strings, which is
    // what the cast in OpenSearchDescription.getSyndicationRight expects.
    lTmp.instanceClass(SyndicationRight.class);

    // "_OpenSearchDescription_Url" data model
    TLcdDataTypeBuilder lUrlBuilder = lOpenSearchModelBuilder.typeBuilder("_OpenSearchDescription_Url");
    // The order of the four addProperty calls fixes the indexes OpenSearchUrl uses: indexOffset 0,
    // pageOffset 1, template 2, type 3.
    lUrlBuilder.instanceClass(OpenSearchUrl.class);
    // Both offsets default to the long 1, and OpenSearchUrl.getIndexOffset and getPageOffset fall
    // back to the same 1 when nothing is stored; changing one without the other makes them
    // disagree.
    lUrlBuilder.addProperty("indexOffset", "_OpenSearchDescription_Url__indexOffset").defaultValue(SchemaValues.parseLong("1"));
    lUrlBuilder.addProperty("pageOffset", "_OpenSearchDescription_Url__pageOffset").defaultValue(SchemaValues.parseLong("1"));
    lUrlBuilder.addProperty("template", "_OpenSearchDescription_Url__template").nullable(false);
    lUrlBuilder.addProperty("type", "_OpenSearchDescription_Url__type").nullable(false);

    // "queryType" data model
    TLcdDataTypeBuilder lQueryBuilder = lOpenSearchModelBuilder.typeBuilder("queryType");
    // Properties are added in alphabetical order, and OpenSearchQuery reads them by position from
    // count at 0 to totalResults at 9, so inserting one shifts every later index.
    lQueryBuilder.instanceClass(OpenSearchQuery.class);
    // Properties name types such as queryType__count whose builders appear further down; type
    // builders are not declared in the order of the properties that use them.
    lQueryBuilder.addProperty("count", "queryType__count");
    // The defaults UTF-8 and * are repeated in OpenSearchQuery.getInputEncoding and getLanguage,
    // which return them when no value is stored, so a change here should be mirrored there.
    lQueryBuilder.addProperty("inputEncoding", TLcdCoreDataTypes.OBJECT_TYPE).defaultValue("UTF-8");
    lQueryBuilder.addProperty("language", TLcdCoreDataTypes.OBJECT_TYPE).defaultValue("*");
    // Untyped properties use OBJECT_TYPE, so the model puts no type on their values, while
    // OpenSearchQuery casts them to String.
    lQueryBuilder.addProperty("outputEncoding", TLcdCoreDataTypes.OBJECT_TYPE);
    lQueryBuilder.addProperty("role", "queryType__role").nullable(false);
    lQueryBuilder.addProperty("searchTerms", TLcdCoreDataTypes.OBJECT_TYPE);
    lQueryBuilder.addProperty("startIndex", "queryType__startIndex");
    lQueryBuilder.addProperty("startPage", "queryType__startPage");
    lQueryBuilder.addProperty("title", "queryType__title");
    lQueryBuilder.addProperty("totalResults", "queryType__totalResults");

    lTmp = lOpenSearchModelBuilder.typeBuilder("queryType__startPage");
    lTmp.superType(TLcdCoreDataTypes.LONG_TYPE);
    lTmp.instanceClass(Long.class);

    // "_OpenSearchDescription" data model
    TLcdDataTypeBuilder lOSDescriptionBuilder = lOpenSearchModelBuilder.typeBuilder("_OpenSearchDescription");
    // Declaration order sets the indexes 0 to 14 in OpenSearchDescription, from ShortName through
    // OutputEncoding.
    lOSDescriptionBuilder.instanceClass(OpenSearchDescription.class);
    lOSDescriptionBuilder.addProperty("ShortName", "_OpenSearchDescription_ShortName").nullable(false);
    lOSDescriptionBuilder.addProperty("Description", "_OpenSearchDescription_Description").nullable(false);
    // Urls is a non-nullable list of Url objects; ShortName and Description are the other required
    // properties.
    lOSDescriptionBuilder.addProperty("Urls", "_OpenSearchDescription_Url").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    lOSDescriptionBuilder.addProperty("Contact", TLcdCoreDataTypes.OBJECT_TYPE);
    lOSDescriptionBuilder.addProperty("Tags", "_OpenSearchDescription_Tags");
    lOSDescriptionBuilder.addProperty("LongName", "_OpenSearchDescription_LongName");
    lOSDescriptionBuilder.addProperty("Image", "_OpenSearchDescription_Image");
    lOSDescriptionBuilder.addProperty("Query", "queryType");
    lOSDescriptionBuilder.addProperty("Developer", "_OpenSearchDescription_Developer");
    lOSDescriptionBuilder.addProperty("Attribution", "_OpenSearchDescription_Attribution");
    // The label must be one of the four SyndicationRight labels, because fromValue throws
    // IllegalArgumentException for anything else and that would fail class initialization.
    lOSDescriptionBuilder.addProperty("SyndicationRight", "_OpenSearchDescription_SyndicationRight").defaultValue(SyndicationRight.fromValue("open"));
    lOSDescriptionBuilder.addProperty("AdultContent", TLcdCoreDataTypes.OBJECT_TYPE);
    lOSDescriptionBuilder.addProperty("Language", TLcdCoreDataTypes.OBJECT_TYPE);
    lOSDescriptionBuilder.addProperty("InputEncoding", TLcdCoreDataTypes.OBJECT_TYPE);
    lOSDescriptionBuilder.addProperty("OutputEncoding", TLcdCoreDataTypes.OBJECT_TYPE);

    lTmp = lOpenSearchModelBuilder.typeBuilder("_OpenSearchDescription_Description");
    lTmp.superType(TLcdCoreDataTypes.STRING_TYPE);
    lTmp.instanceClass(String.class);

    lTmp = lOpenSearchModelBuilder.typeBuilder("_OpenSearchDescription_ShortName");
    lTmp.superType(TLcdCoreDataTypes.STRING_TYPE);
    lTmp.instanceClass(String.class);

    lTmp = lOpenSearchModelBuilder.typeBuilder("_OpenSearchDescription_Url__template");
    lTmp.superType(TLcdCoreDataTypes.STRING_TYPE);
    lTmp.instanceClass(String.class);

    lTmp = lOpenSearchModelBuilder.typeBuilder("queryType__role");
    lTmp.superType(TLcdCoreDataTypes.STRING_TYPE);
    lTmp.instanceClass(QueryRole.class);

    lTmp = lOpenSearchModelBuilder.typeBuilder("queryType__title");
    lTmp.superType(TLcdCoreDataTypes.STRING_TYPE);
    lTmp.instanceClass(String.class);

    lTmp = lOpenSearchModelBuilder.typeBuilder("_OpenSearchDescription_Tags");
    lTmp.superType(TLcdCoreDataTypes.STRING_TYPE);
    lTmp.instanceClass(String.class);

    lTmp = lOpenSearchModelBuilder.typeBuilder("queryType__totalResults");
    lTmp.superType(TLcdCoreDataTypes.LONG_TYPE);
    lTmp.instanceClass(Long.class);

    lTmp = lOpenSearchModelBuilder.typeBuilder("_OpenSearchDescription_Url__indexOffset");
    lTmp.superType(TLcdCoreDataTypes.LONG_TYPE);
    lTmp.instanceClass(Long.class);

    lTmp = lOpenSearchModelBuilder.typeBuilder("queryType__startIndex");
    lTmp.superType(TLcdCoreDataTypes.LONG_TYPE);
    lTmp.instanceClass(Long.class);

    lTmp = lOpenSearchModelBuilder.typeBuilder("_OpenSearchDescription_Image__height");
    lTmp.superType(TLcdCoreDataTypes.LONG_TYPE);
    lTmp.instanceClass(Long.class);

    lTmp = lOpenSearchModelBuilder.typeBuilder("queryType__count");
    lTmp.superType(TLcdCoreDataTypes.LONG_TYPE);
    lTmp.instanceClass(Long.class);

    lTmp = lOpenSearchModelBuilder.typeBuilder("_OpenSearchDescription_Attribution");
    lTmp.superType(TLcdCoreDataTypes.STRING_TYPE);
    lTmp.instanceClass(String.class);

    lTmp = lOpenSearchModelBuilder.typeBuilder("_OpenSearchDescription_LongName");
    lTmp.superType(TLcdCoreDataTypes.STRING_TYPE);
    lTmp.instanceClass(String.class);

    // "_OpenSearchDescription_Image" data model
    TLcdDataTypeBuilder lImagebuilder = lOpenSearchModelBuilder.typeBuilder("_OpenSearchDescription_Image");
    // Added as height, type, width, which is why OpenSearchImage maps height to index 0 and width
    // to index 2.
    lImagebuilder.instanceClass(OpenSearchImage.class);
    lImagebuilder.addProperty("height", "_OpenSearchDescription_Image__height");
    lImagebuilder.addProperty("type", TLcdCoreDataTypes.OBJECT_TYPE);
    lImagebuilder.addProperty("width", "_OpenSearchDescription_Image__width");

    lOpenSearchModelBuilder.displayNameProvider(new TLcdResourceBundleDataModelDisplayNameProvider("com/luciad/opensearch/model/TLcdOpenSearchDataTypes"));

    // The type constants at the top are all looked up on this one returned model.
    return lOpenSearchModelBuilder.createDataModel();
  }

}
