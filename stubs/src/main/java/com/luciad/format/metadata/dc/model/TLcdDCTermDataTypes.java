/* Stand-in for the core SDK class TLcdDCTermDataTypes, written from its callers in this project. */
package com.luciad.format.metadata.dc.model;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;

/**
 * The Dublin Core terms data model (http://purl.org/dc/terms/). Its elements (abstract, modified,
 * references, spatial ...) are simple literals of the DC elements model.
 */
public final class TLcdDCTermDataTypes {

  private static final TLcdDataModel DATA_MODEL = new TLcdDataModelBuilder("http://purl.org/dc/terms/")
      .addDependency(TLcdDCElemDataTypes.getDataModel())
      .createDataModel();

  private TLcdDCTermDataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }
}
