/*
 * Growable list of feature types kept in insertion order, with lookup by index and by name. Name
 * lookup strips any prefix and matches only the local part.
 */
package com.luciad.ogc.wfs;

import java.util.ArrayList;

import javax.xml.namespace.QName;

/**
 * <p>Helper class to build lists of ILcdWFSFeatureType objects.</p>
 * @see ILcdWFSFeatureTypeList
 */
public class TLcdWFSFeatureTypeList implements ILcdWFSFeatureTypeList {

  /**
   * Raw list; getFeatureType casts each entry back to ILcdWFSFeatureType.
   */
  private ArrayList featureTypes;

  public TLcdWFSFeatureTypeList() {
    featureTypes = new ArrayList();
  }

  @Override
  public int getFeatureTypeCount() {
    return featureTypes.size();
  }

  public void addFeatureType(ILcdWFSFeatureType aFeatureType) {
    featureTypes.add(aFeatureType);
  }

  @Override
  public ILcdWFSFeatureType getFeatureType(int aIndex) {
    return (ILcdWFSFeatureType) featureTypes.get(aIndex);
  }

  @Override
  public ILcdWFSFeatureType getFeatureType(String aID) {
    String id = aID;
    // Strip a namespace prefix, if any
    if (aID != null && aID.indexOf(":") != -1) {
      id = aID.substring(aID.indexOf(":") + 1);
    }

    for (int t = 0; t < getFeatureTypeCount(); t++) {
      QName typeName = getFeatureType(t).getQName();
      // Namespaces are ignored and the first matching type wins, so types sharing a local part
      // shadow later ones.
      if (typeName.getLocalPart().equals(id)) {
        return getFeatureType(t);
      }
    }
    return null;
  }
}
