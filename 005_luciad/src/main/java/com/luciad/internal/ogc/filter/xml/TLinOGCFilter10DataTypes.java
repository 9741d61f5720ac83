package com.luciad.internal.ogc.filter.xml;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;

/**
 * Internal helper class that provides the filter 1.0 data model with direct mapping.
 */
public class TLinOGCFilter10DataTypes {

  /**
   * Created once at class load; the filter 1.0 schema is built on the GML 2 data model.
   */
  static final TLcdDataModel filter10DataModel = FilterDataModelFactory.createFilterDataModel("net/opengis/filter/1.0.0/filter.xsd", TLcdGML2DataTypes.getDataModel());

  public static TLcdDataModel getDataModelWithDirectMapping() {
    return filter10DataModel;
  }
}
