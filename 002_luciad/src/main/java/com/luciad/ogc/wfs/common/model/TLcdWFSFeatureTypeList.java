package com.luciad.ogc.wfs.common.model;

import java.util.ArrayList;
import java.util.List;
import javax.xml.namespace.QName;

/**
 * The FeatureTypeList section of WFS capabilities: the operations allowed on all types and the
 * feature types themselves.
 */
public class TLcdWFSFeatureTypeList {

  private TLcdWFSOperationList fOperations;
  private final List<TLcdWFSFeatureType> fFeatureTypes = new ArrayList<TLcdWFSFeatureType>();

  public TLcdWFSOperationList getOperations() {
    return fOperations;
  }

  public void setOperations(TLcdWFSOperationList aOperations) {
    fOperations = aOperations;
  }

  public int getFeatureTypeCount() {
    return fFeatureTypes.size();
  }

  public TLcdWFSFeatureType getFeatureType(int aIndex) {
    return fFeatureTypes.get(aIndex);
  }

  /**
   * @return the feature type with the given qualified name, or null
   */
  public TLcdWFSFeatureType getFeatureType(QName aName) {
    for (TLcdWFSFeatureType featureType : fFeatureTypes) {
      if (featureType.getName() != null && featureType.getName().equals(aName)) {
        return featureType;
      }
    }
    return null;
  }

  public void addFeatureType(TLcdWFSFeatureType aFeatureType) {
    fFeatureTypes.add(aFeatureType);
  }
}
