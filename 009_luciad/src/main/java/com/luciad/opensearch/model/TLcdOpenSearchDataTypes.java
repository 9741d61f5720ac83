/*
 * Builds the OpenSearch 1.1 data model once, when the class is initialized, and exposes it and its
 * declared types as static constants. createDataModel configures a TLcdDataModelBuilder in a fixed
 * sequence: schema-pool annotation, XLink dependency, mapping, decoder and encoder libraries, and
 * a schema-type mapping against the bundled opensearch.xsd. It then declares the query,
 * description, Url and Image types with their simple value types. The public constants are
 * resolved by name from that finished model, so they depend on DATAMODEL being assigned before
 * them. The class has no instances; a static block at the end guards a call that instantiates the
 * bound data-object classes.
 */
package com.luciad.opensearch.model;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.datamodel.TLcdResourceBundleDataModelDisplayNameProvider;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedMappingLibrary;
import com.luciad.format.xml.bind.xlink.model.TLcdXLinkDataTypes;
import com.luciad.internal.format.xml.TLinCachingEntityResolver;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLSchemaMappingAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLAddToSchemaPoolAnnotation;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaTypeMappingAnnotationFactory;
import com.luciad.internal.format.xml.schema.TLinXMLUtil;
import com.luciad.internal.ogc.csw.xml.CSWEntityResources;
import com.luciad.internal.opensearch.xml.OpenSearchDecoderLibrary;
import com.luciad.internal.opensearch.xml.OpenSearchEncoderLibrary;
import com.luciad.internal.opensearch.xml.OpenSearchMappingLibrary;
import com.luciad.internal.opensearch.xml.OpenSearchSchemaTypes;

public class TLcdOpenSearchDataTypes {
  /**
   * Static fields are initialized in textual order, so this field must stay above the type
   * constants; if it moved below them, each getDeclaredType call would run on a null DATAMODEL and
   * class initialization would fail with a NullPointerException.
   */
  private static final TLcdDataModel DATAMODEL = createDataModel();

  /**
   * Each lookup string must match, character for character, a name passed to typeBuilder in
   * createDataModel; several include a leading underscore that the Java field name drops, e.g.
   * "_OpenSearchDescription_Url" backs OpenSearchDescription_Url.
   */
  public static final TLcdDataType queryType__startPage = DATAMODEL.getDeclaredType("queryType__startPage");
  public static final TLcdDataType queryType__count = DATAMODEL.getDeclaredType("queryType__count");
  public static final TLcdDataType OpenSearchDescription_Image__width = DATAMODEL.getDeclaredType("_OpenSearchDescription_Image__width");
  public static final TLcdDataType OpenSearchDescription_Url = DATAMODEL.getDeclaredType("_OpenSearchDescription_Url");
  public static final TLcdDataType queryType__totalResults = DATAMODEL.getDeclaredType("queryType__totalResults");
  public static final TLcdDataType OpenSearchDescription_Url__pageOffset = DATAMODEL.getDeclaredType("_OpenSearchDescription_Url__pageOffset");
  public static final TLcdDataType OpenSearchDescription_SyndicationRight = DATAMODEL.getDeclaredType("_OpenSearchDescription_SyndicationRight");
  public static final TLcdDataType OpenSearchDescription_Attribution = DATAMODEL.getDeclaredType("_OpenSearchDescription_Attribution");
  public static final TLcdDataType OpenSearchDescription_ShortName = DATAMODEL.getDeclaredType("_OpenSearchDescription_ShortName");
  public static final TLcdDataType queryType__title = DATAMODEL.getDeclaredType("queryType__title");
  public static final TLcdDataType OpenSearchDescription_Image = DATAMODEL.getDeclaredType("_OpenSearchDescription_Image");
  public static final TLcdDataType queryType = DATAMODEL.getDeclaredType("queryType");
  public static final TLcdDataType OpenSearchDescription_Description = DATAMODEL.getDeclaredType("_OpenSearchDescription_Description");
  public static final TLcdDataType OpenSearchDescription_Url__template = DATAMODEL.getDeclaredType("_OpenSearchDescription_Url__template");
  public static final TLcdDataType OpenSearchDescription = DATAMODEL.getDeclaredType("_OpenSearchDescription");
  public static final TLcdDataType queryType__startIndex = DATAMODEL.getDeclaredType("queryType__startIndex");
  public static final TLcdDataType OpenSearchDescription_Url__type = DATAMODEL.getDeclaredType("_OpenSearchDescription_Url__type");
  public static final TLcdDataType OpenSearchDescription_Developer = DATAMODEL.getDeclaredType("_OpenSearchDescription_Developer");
  public static final TLcdDataType queryType__role = DATAMODEL.getDeclaredType("queryType__role");
  public static final TLcdDataType OpenSearchDescription_LongName = DATAMODEL.getDeclaredType("_OpenSearchDescription_LongName");
  public static final TLcdDataType OpenSearchDescription_Url__indexOffset = DATAMODEL.getDeclaredType("_OpenSearchDescription_Url__indexOffset");
  public static final TLcdDataType OpenSearchDescription_Tags = DATAMODEL.getDeclaredType("_OpenSearchDescription_Tags");
  public static final TLcdDataType OpenSearchDescription_Image__height = DATAMODEL.getDeclaredType("_OpenSearchDescription_Image__height");

  /**
   * Private so the class serves only as a holder of static members.
   */
  private TLcdOpenSearchDataTypes() {
  }

  /**
   * Returns the single model built during class initialization; every call yields the same
   * instance.
   */
  public static TLcdDataModel getDataModel() {
    return DATAMODEL;
  }

  /**
   * Runs once, from the DATAMODEL initializer. Type properties refer to other types by name
   * string, and some of those names are declared further down (queryType__count is referenced here
   * before its typeBuilder call), so declaration order within this method is not significant for
   * them.
   */
  private static TLcdDataModel createDataModel() {
    TLcdDataTypeBuilder typeBuilder;
    // The namespace URI given here is the same one passed to the schema-type mapping factory
    // below, tying the model to the OpenSearch 1.1 namespace.
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://a9.com/-/spec/opensearch/1.1/");
    CSWEntityResources.initialize();

    builder.annotate(new TLinXMLAddToSchemaPoolAnnotation());

    // Makes the XLink model a dependency of this one, so the OpenSearch model is built on top of
    // its types.
    builder.addDependency(TLcdXLinkDataTypes.getDataModel());

    // Anonymous factory registered under the "os" prefix; each of its three methods returns a new
    // OpenSearch library instance for mapping, decoding and encoding.
    builder.annotateFromFactory(new ALinXMLSchemaMappingAnnotationFactory("os", "") {
      @Override
      public ILcdXMLSchemaBasedMappingLibrary createMappingLibrary() {
        return new OpenSearchMappingLibrary();
      }

      @Override
      public ILcdXMLSchemaBasedDecoderLibrary createDecoderLibrary() {
        return new OpenSearchDecoderLibrary();
      }

      @Override
      public ILcdXMLSchemaBasedEncoderLibrary createEncoderLibrary() {
        return new OpenSearchEncoderLibrary();
      }
    });

    // Maps model types to schema types in opensearch.xsd, which is located as a classpath resource
    // through the caching entity resolver; the type ids come from
    // OpenSearchSchemaTypes.SchemaTypes.
    builder.annotateFromFactory(new TLinXMLSchemaTypeMappingAnnotationFactory(
            "http://a9.com/-/spec/opensearch/1.1/",
            TLinCachingEntityResolver.getResourceAsURL("com/a9/opensearch/opensearch.xsd"),
            TLinXMLUtil.getSchemaTypeIds(OpenSearchSchemaTypes.SchemaTypes))
    );

    // queryType is bound to TLcdOpenSearchQuery; only role is declared non-nullable, and the
    // encoding, language and searchTerms properties use the generic object type instead of a
    // dedicated type.
    typeBuilder = builder.typeBuilder("queryType").instanceClass(TLcdOpenSearchQuery.class);
    typeBuilder.addProperty("count", "queryType__count");
    typeBuilder.addProperty("inputEncoding", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("language", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("outputEncoding", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("role", "queryType__role").nullable(false);
    typeBuilder.addProperty("searchTerms", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("startIndex", "queryType__startIndex");
    typeBuilder.addProperty("startPage", "queryType__startPage");
    typeBuilder.addProperty("title", "queryType__title");
    typeBuilder.addProperty("totalResults", "queryType__totalResults");

    // The simple value types derive from the core string or long types with String or Long
    // instance classes; typeBuilder is reassigned for each but not used further, since these types
    // declare no properties.
    typeBuilder = builder.typeBuilder("queryType__title").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    typeBuilder = builder.typeBuilder("_OpenSearchDescription_Url__template").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    typeBuilder = builder.typeBuilder("queryType__count").superType(TLcdCoreDataTypes.LONG_TYPE).instanceClass(Long.class);
    typeBuilder = builder.typeBuilder("_OpenSearchDescription_Url__type").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    typeBuilder = builder.typeBuilder("_OpenSearchDescription_LongName").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    typeBuilder = builder.typeBuilder("queryType__startPage").superType(TLcdCoreDataTypes.LONG_TYPE).instanceClass(Long.class);
    typeBuilder = builder.typeBuilder("_OpenSearchDescription_Url__pageOffset").superType(TLcdCoreDataTypes.LONG_TYPE).instanceClass(Long.class);

    // A Url data object requires template and type, while indexOffset and pageOffset are optional
    // long values.
    typeBuilder = builder.typeBuilder("_OpenSearchDescription_Url").instanceClass(TLcdOpenSearchDescription.Url.class);
    typeBuilder.addProperty("indexOffset", "_OpenSearchDescription_Url__indexOffset");
    typeBuilder.addProperty("pageOffset", "_OpenSearchDescription_Url__pageOffset");
    typeBuilder.addProperty("template", "_OpenSearchDescription_Url__template").nullable(false);
    typeBuilder.addProperty("type", "_OpenSearchDescription_Url__type").nullable(false);

    typeBuilder = builder.typeBuilder("_OpenSearchDescription_Url__indexOffset").superType(TLcdCoreDataTypes.LONG_TYPE).instanceClass(Long.class);
    typeBuilder = builder.typeBuilder("_OpenSearchDescription_Attribution").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    typeBuilder = builder.typeBuilder("queryType__totalResults").superType(TLcdCoreDataTypes.LONG_TYPE).instanceClass(Long.class);

    // Image width and height use dedicated long types, but its type property is left as the
    // generic object type.
    typeBuilder = builder.typeBuilder("_OpenSearchDescription_Image").instanceClass(TLcdOpenSearchDescription.Image.class);
    typeBuilder.addProperty("height", "_OpenSearchDescription_Image__height");
    typeBuilder.addProperty("type", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("width", "_OpenSearchDescription_Image__width");

    typeBuilder = builder.typeBuilder("_OpenSearchDescription_ShortName").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    typeBuilder = builder.typeBuilder("_OpenSearchDescription_Developer").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    typeBuilder = builder.typeBuilder("_OpenSearchDescription_Description").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    // Unlike the other string-derived types here, this one is bound to the nested
    // TLcdOpenSearchDescription.SyndicationRight class rather than to String.
    typeBuilder = builder.typeBuilder("_OpenSearchDescription_SyndicationRight").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(TLcdOpenSearchDescription.SyndicationRight.class);
    typeBuilder = builder.typeBuilder("queryType__startIndex").superType(TLcdCoreDataTypes.LONG_TYPE).instanceClass(Long.class);

    typeBuilder = builder.typeBuilder("_OpenSearchDescription_Image__width").superType(TLcdCoreDataTypes.LONG_TYPE).instanceClass(Long.class);
    // Like SyndicationRight, the role type keeps a string supertype but is bound to
    // TLcdOpenSearchQuery.Role as its instance class.
    typeBuilder = builder.typeBuilder("queryType__role").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(TLcdOpenSearchQuery.Role.class);
    typeBuilder = builder.typeBuilder("_OpenSearchDescription_Tags").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    typeBuilder = builder.typeBuilder("_OpenSearchDescription_Image__height").superType(TLcdCoreDataTypes.LONG_TYPE).instanceClass(Long.class);

    // The description type requires ShortName, Description and Urls; Urls is a list of the Url
    // type, and Query reuses queryType declared above.
    typeBuilder = builder.typeBuilder("_OpenSearchDescription").instanceClass(TLcdOpenSearchDescription.class);
    typeBuilder.addProperty("ShortName", "_OpenSearchDescription_ShortName").nullable(false);
    typeBuilder.addProperty("Description", "_OpenSearchDescription_Description").nullable(false);
    typeBuilder.addProperty("Urls", "_OpenSearchDescription_Url").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    typeBuilder.addProperty("Contact", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("Tags", "_OpenSearchDescription_Tags");
    typeBuilder.addProperty("LongName", "_OpenSearchDescription_LongName");
    typeBuilder.addProperty("Image", "_OpenSearchDescription_Image");
    typeBuilder.addProperty("Query", "queryType");
    typeBuilder.addProperty("Developer", "_OpenSearchDescription_Developer");
    typeBuilder.addProperty("Attribution", "_OpenSearchDescription_Attribution");
    typeBuilder.addProperty("SyndicationRight", "_OpenSearchDescription_SyndicationRight");
    typeBuilder.addProperty("AdultContent", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("Language", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("InputEncoding", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("OutputEncoding", TLcdCoreDataTypes.OBJECT_TYPE);

    // Display names for the model's types and properties are read from the resource bundle at this
    // path.
    builder.displayNameProvider(new TLcdResourceBundleDataModelDisplayNameProvider("com/luciad/opensearch/model/TLcdOpenSearchDataTypes"));

    // The finished model is what DATAMODEL holds and what every type constant above is looked up
    // from.
    return builder.createDataModel();
  }

  /**
   * Holds a single method that constructs each of the four data-object classes bound in
   * createDataModel, passing a null data type.
   */
  private static class ClassPreloader {
    static void preloadClasses() {
      new TLcdOpenSearchQuery((TLcdDataType) null);
      new TLcdOpenSearchDescription.Url((TLcdDataType) null);
      new TLcdOpenSearchDescription.Image((TLcdDataType) null);
      new TLcdOpenSearchDescription((TLcdDataType) null);
    }
  }

  static {
    // System.nanoTime() practically never returns Long.MIN_VALUE, so this call does not run
    if (System.nanoTime() == Long.MIN_VALUE) {
      // This static block comes after every static field, so DATAMODEL and the type constants are
      // already assigned whenever the guarded call is reached.
      ClassPreloader.preloadClasses();
    }
  }
}
