package com.luciad.internal.ogc.filterSuper.xml;

import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectMappingLibrary;
import com.luciad.internal.ogc.filter.model.FilterSuperDataModel;

/**
 * Mapping library of the version-neutral filter data model (namespace
 * http://www.opengis.net/fes/super), as FilterMappingLibrary is for FES 2.0.
 */
public class FilterSuperMappingLibrary extends TLcdXMLDataObjectMappingLibrary {

  public FilterSuperMappingLibrary() {
    super(FilterSuperDataModel.getDataModel());
  }
}
