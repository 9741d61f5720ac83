package com.luciad.ogc.wfs.client;

import com.luciad.ogc.metadata.featuretype.FeatureTypeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * An object representation of a WFS <code>Capabilities</code> object.
 * </p>
 * <p>
 * This class provides access to the name of the service and the
 * feature types contained within a WFS Capabilities document.
 * </p>
 */
public class ServiceMetadata {

  /**
   * The delegate is held without copying, so later changes to it show through.
   */
  private com.luciad.internal.ogc.wfs.common.model.WFSServiceInfo delegate;

  ServiceMetadata(com.luciad.internal.ogc.wfs.common.model.WFSServiceInfo aDelegate) {
    delegate = aDelegate;
  }

  /**
   * Retrieves the name of the service.
   *
   * @return the name of the service
   */
  public String getName() {
    return delegate.getName();
  }

  /**
   * Retrieves a list with all featuretypes in the service.
   *
   * @return a list with <code>FeatureTypeInfo</code> objects.
   */
  List<FeatureTypeInfo> getFeatureTypes() {
    // A read-only view of the delegate's list. Changes made to the delegate are still visible
    // through it.
    return Collections.unmodifiableList(delegate.getFeatureTypes());
  }

  /**
   * Returns a list with all featuretype names.
   *
   * @return a list with all featuretype names.
   */
  public List<String> getFeatureTypeNames() {
    // Names keep the delegate's order. Unlike getFeatureTypes, the result is a snapshot taken at
    // the time of the call.
    List<FeatureTypeInfo> ftList = delegate.getFeatureTypes();
    List<String> nameList = new ArrayList<String>(ftList.size());
    for (FeatureTypeInfo ft : ftList) {
      nameList.add(ft.getName());
    }
    return Collections.unmodifiableList(nameList);
  }

}
