package com.luciad.internal.ogc.sld.model;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.util.service.ServiceLookup;

import java.util.ArrayList;
import java.util.List;

/**
 * Service interface: each implementation contributes data models that belong to the SLD model.
 */
public interface ILinSLDDataModelProvider {

  List<TLcdDataModel> getDataModels();

  /**
   * Queries all available ILinSLDDataModelProvider instances.
   *
   * @return A list of all TLcdDataModel for the SLD model.
   */
  static List<TLcdDataModel> getAllDataModels() {
    ServiceLookup<ILinSLDDataModelProvider> loader = ServiceLookup.forClass(ILinSLDDataModelProvider.class);
    List<TLcdDataModel> dataModels = new ArrayList<>();
    // Results follow the lookup's iteration order. Nothing is de-duplicated, and with no providers
    // registered the list is empty.
    loader.forEach(dataModelProvider -> dataModels.addAll(dataModelProvider.getDataModels()));
    return dataModels;
  }
}
