package com.luciad.internal.ogc.se.schema;

import com.luciad.format.xml.bind.schema.datamodel.DataModelBackedSchema;
import com.luciad.internal.ogc.sld.model.SldDataModel;

/**
 * Schema backed by the SLD data model.
 */
public class DataModelSchema extends DataModelBackedSchema {


  public DataModelSchema(){
    // All schema types come from the shared SLD data model.
    super( SldDataModel.getDataModel() );
  }

}
