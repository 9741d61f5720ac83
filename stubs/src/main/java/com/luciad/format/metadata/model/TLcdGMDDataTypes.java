/* Stand-in for the core SDK class TLcdGMDDataTypes, written from its callers in this project. */
package com.luciad.format.metadata.model;

import com.luciad.datamodel.TLcdDataModel;

/**
 * The gmd (ISO 19139) data model. In this stand-in the ISO 19115 classes and their gmd encoding
 * share one data model.
 */
public final class TLcdGMDDataTypes {

  private TLcdGMDDataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return TLcdISO19115DataTypes.getDataModel();
  }
}
