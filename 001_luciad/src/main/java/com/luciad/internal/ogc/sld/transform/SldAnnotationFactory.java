/*
 * Supplies the schema annotation of the SLD data model, joining the type mapping from
 * SldDataModel, which maps no schema type to a data type, with the SLD namespace and the resolved
 * location of the SLD 1.0.0 schema resource.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.ILcdAnnotation;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.format.xml.bind.schema.mapping.SchemaAnnotation;
import com.luciad.internal.format.xml.SchemaLocator;

class SldAnnotationFactory implements TLcdDataModelBuilder.DataModelAnnotationFactory<SchemaAnnotation> {

  public SchemaAnnotation createSchemaAnnotation( TLcdDataModel aDataModel ) {
    String schemaLocation = SchemaLocator.resolveSchemaLocation( "net/opengis/sld/1.0.0/StyledLayerDescriptor.xsd" );
    return new SchemaAnnotation( SldDataModel.getSchemaTypeMapping(), "http://www.opengis.net/sld", schemaLocation );
  }

  /**
   * The data model argument is not used; each call builds a new annotation.
   */
  public ILcdAnnotation createAnnotation( TLcdDataModel aDataModel ) {
    return createSchemaAnnotation( aDataModel );
  }
}
