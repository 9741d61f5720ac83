/*
 * Builds the data model for one OGC Filter schema resource, layered on the core filter data types
 * and a GML model the caller supplies. createFilterDataModel resolves the resource to a schema URL
 * and attaches two annotations to the builder. The first bundles the mapping, decoder and encoder
 * libraries. The second binds the ogc namespace to the type mapping from createTypeMapping. The
 * encoder library keeps the resource name, so that encoding declares the 1.0.0 filter schema
 * location when that name contains "1.0.0".
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;
import com.luciad.format.xml.bind.schema.dataobject.ILcdXMLSchemaTypeMapping;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaMappingAnnotation;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaTypeMappingAnnotation;
import com.luciad.internal.format.xml.TLinCachingEntityResolver;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;
import com.luciad.ogc.filter.xml.TLcdOGCFilterEncoderLibrary;

/**
 * Factory class for the OGC Filter data model.
 */
public class FilterDataModelFactory {
  /**
   * The builder takes its name from the resource. The GML model becomes a dependency so that
   * schema types referring to GML content can resolve against it.
   */
  static TLcdDataModel createFilterDataModel(String aResourceName, TLcdDataModel aGMLDataModel) {
    TLcdDataModelBuilder filterModelBuilder = new TLcdDataModelBuilder(aResourceName);
    filterModelBuilder.addDependency(TLcdOGCFilterDataTypes.getDataModel());
    filterModelBuilder.addDependency(aGMLDataModel);

    // The one resolved URL is shared by the mapping library and the type mapping annotation, so
    // both point at the same schema.
    String schemaURL = TLinCachingEntityResolver.getResourceAsURL(aResourceName);
    // A single mapping library instance serves as the mapping and is also handed to the decoder
    // library.
    OGCFilterMappingLibrary filterMappingLibrary = new OGCFilterMappingLibrary(schemaURL);

    filterModelBuilder.annotate(new TLcdXMLSchemaMappingAnnotation(
            filterMappingLibrary,
            new OGCFilterDecoderLibrary(filterMappingLibrary),
            new VersionedFilterEncoderLibrary(aResourceName)));
    filterModelBuilder.annotate(new TLcdXMLSchemaTypeMappingAnnotation(
            createTypeMapping(),
            "http://www.opengis.net/ogc",
            schemaURL));
    return filterModelBuilder.createDataModel();
  }

  /**
   * Maps OGC filter schema types to the declared filter data types.
   *
   * @return a filter data type mapping
   */
  private static ILcdXMLSchemaTypeMapping createTypeMapping() {
    return new ILcdXMLSchemaTypeMapping() {
      public TLcdDataType getType(TLcdXMLSchemaTypeIdentifier aTypeId) {
        // This branch is checked first and has no namespace test, so a global type named
        // FeatureIdType in any namespace becomes a string.
        if (aTypeId.isGlobal() && aTypeId.getTypeName().getLocalPart().equals("FeatureIdType")) {
          // represent feature ids as strings.
          return TLcdCoreDataTypes.STRING_TYPE;
        } else if (aTypeId.isGlobal() && aTypeId.getTypeName().getNamespaceURI().equals("http://www.opengis.net/ogc")) {
          return TLcdOGCFilterDataTypes.getDataModel().getDeclaredType(aTypeId.getTypeName().getLocalPart());
          // types of a single OGC element map to the declared type named after that element, prefixed with '_'
        } else if (aTypeId.getElementNames() != null && aTypeId.getElementNames().length == 1 && aTypeId.getElementNames()[0].getNamespaceURI().equals("http://www.opengis.net/ogc")) {
          // For example, an anonymous type of the OGC element Filter_Capabilities resolves to the
          // declared type "_Filter_Capabilities". The null check skips identifiers that carry no
          // element names.
          return TLcdOGCFilterDataTypes.getDataModel().getDeclaredType("_" + aTypeId.getElementNames()[0].getLocalPart());
        }
        // A type that matches no branch gets null and receives no filter data type from this
        // mapping.
        return null;
      }
    };
  }

  /**
   * Encoder library that registers the 1.0.0 filter schema location when the resource is a 1.0.0 schema.
   */
  private static class VersionedFilterEncoderLibrary extends TLcdOGCFilterEncoderLibrary {
    /**
     * The resource name as passed to createFilterDataModel, kept only for the version test in
     * configureEncoder.
     */
    private final String resource;

    public VersionedFilterEncoderLibrary(String aResource) {
      resource = aResource;
    }

    @Override
    public void configureEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
      super.configureEncoder(aEncoder);
      // This is a substring test on the whole name, so a path such as
      // ".../filter/1.0.0/filter.xsd" qualifies. Any other name keeps only the configuration done
      // by super, which always runs first.
      if (resource.contains("1.0.0")) {
        aEncoder.registerNamespaceURI("http://www.opengis.net/ogc", "ogc", "http://schemas.opengis.net/filter/1.0.0/filter.xsd");
      }
    }
  }
}
