/*
 * Builds the SLD data model once, in the static initializer, and returns that same instance from
 * getDataModel(). The builder takes a schema annotation from SldAnnotationFactory and a binding
 * annotation, and depends on the filter and GML 3.1 data models.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.format.gml31.model.Gml31DataModel;

public class SldDataModel {

  //FeatureTypeStyle
  private final static TLcdDataModel dataModel;

  static {
    TLcdDataModelBuilder modelBuilder = new TLcdDataModelBuilder( "http://www.opengis.net/sld/FeatureTypeStyle" );
    modelBuilder.annotateFromFactory( new SldAnnotationFactory() );
    com.luciad.format.xml.bind.schema.mapping.BindingAnnotation bindingAnnotation = new com.luciad.format.xml.bind.schema.mapping.BindingAnnotation( new FeatureStyleMapping(), new com.luciad.ogc.sld.binding.SldSchemaConfigurator(), new com.luciad.ogc.sld.binding.SldEncoderConfig() );
    modelBuilder.annotate( bindingAnnotation );
    // Each dependency comes from its own getDataModel(), so those classes are initialised before
    // this model is created.
    modelBuilder.addDependency( com.luciad.internal.ogc.filter.model.FilterDataModel.getDataModel() );
    modelBuilder.addDependency( Gml31DataModel.getDataModel() );
    dataModel = modelBuilder.createDataModel();
  }

  /**
   * Returns a new mapper on each call; SldAnnotationFactory may call it while this class is still
   * initialising, which Java allows on the same thread, and it touches no static field.
   */
  static com.luciad.format.xml.bind.schema.mapping.SchemaTypeMapping getSchemaTypeMapping(){
    return new SchemaTypeMapper();
  }

  public static TLcdDataModel getDataModel() {
    return dataModel;
  }
}
