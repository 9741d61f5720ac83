package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.format.xml.bind.schema.annotation.TypeResolver;
import com.luciad.format.xml.bind.schema.annotation.TypeResolverAnnotation;
import com.luciad.format.xml.bind.schema.annotation.XmlLibraryAnnotation;
import com.luciad.internal.format.xml.SchemaResources;
import com.luciad.ogc.filter.FilterDataModel;

/**
 * <p>Factory class for the data model implementation of the ogc filter specification</p>
 */
public class FilterDataModelFactory {

  /**
   * Creates a data model for the supplied filter schema that depends on the filter data model and the supplied model.
   *
   * @param aFilterFile  the name of the filter schema, also used as name of the data model
   * @param aFilterModel the data model the created data model depends on
   * @return a newly created data model
   */
  static TLcdDataModel createFilterDataModel(String aFilterFile, TLcdDataModel aFilterModel) {
    // create a builder for the data model
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(aFilterFile);

    // add the filter data model as dependency
    builder.addDependency(FilterDataModel.getDataModel());

    // add the supplied data model as dependency
    builder.addDependency(aFilterModel);

    // (1) add the required xml-specific annotation
    String schemaLocation = SchemaResources.getSchemaLocation(aFilterFile);
    // The same mapping instance is given to the configurator and to the library annotation, so
    // decoding and the annotation share one schema location.
    FilterSchemaMapping schemaMapping = new FilterSchemaMapping(schemaLocation);
    FilterSchemaConfigurator schemaConfigurator = new FilterSchemaConfigurator(schemaMapping);
    // The filter file name also chooses the encoder namespace setup. See VersionedEncoderConfig.
    VersionedEncoderConfig configInstances =
            new VersionedEncoderConfig(aFilterFile);
    // The type resolver annotation below uses the same schema location for the ogc namespace.
    builder.annotate(new XmlLibraryAnnotation(schemaMapping, schemaConfigurator, configInstances));

    // (2) add the type resolver
    builder.annotate(new TypeResolverAnnotation(createTypeResolver(), "http://www.opengis.net/ogc", schemaLocation));

    // create the data model
    return builder.createDataModel();
  }

  /**
   * Creates a new type resolver for the filter schema.
   *
   * @return a type resolver instance
   */
  private static TypeResolver createTypeResolver() {
    // Each call returns a new resolver instance.
    return new FilterDataTypeResolver();
  }


}
