package com.luciad.internal.ogc.filter.xml;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.gml31.model.TLcdGML31DataTypes;

/**
 * Internal helper class that provides the filter 1.1 data model with direct mapping.
 */
public class TLinOGCFilter11DataTypes {

  /**
   * Created once at class load; the filter 1.1 schema is built on the GML 3.1 data model.
   */
  static final TLcdDataModel filter11DataModel = FilterDataModelFactory.createFilterDataModel("net/opengis/filter/1.1.0/filter.xsd", TLcdGML31DataTypes.getDataModel());

  public static TLcdDataModel getDataModelWithDirectMapping() {
    return filter11DataModel;
  }
}
