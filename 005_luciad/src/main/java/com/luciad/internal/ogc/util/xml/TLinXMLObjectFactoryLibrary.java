/*
 * Stores registrations in three parallel lists that share one index, and on lookup returns the
 * registered factory itself rather than creating one.
 */
package com.luciad.internal.ogc.util.xml;

import com.luciad.format.xml.ILcdXMLObjectFactory;
import com.luciad.format.xml.TLcdXMLName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Object factories registered per schema type (or anonymous element path).
 */
public class TLinXMLObjectFactoryLibrary {

  private final List<TLcdXMLName> fTypes = new ArrayList<>();
  private final List<TLcdXMLName[]> fElementNames = new ArrayList<>();
  private final List<ILcdXMLObjectFactory> fFactories = new ArrayList<>();

  /**
   * Duplicates are kept; since lookup returns the first match, the earliest registration of a type
   * and path wins.
   */
  public void registerObjectFactory(TLcdXMLName aTypeName, TLcdXMLName[] aElementNames, ILcdXMLObjectFactory aFactory) {
    fTypes.add(aTypeName);
    fElementNames.add(aElementNames);
    fFactories.add(aFactory);
  }

  /**
   * The factory registered for aTypeName and aElementNames, or null.
   */
  public ILcdXMLObjectFactory createObjectFactory(TLcdXMLName aTypeName, TLcdXMLName[] aElementNames) {
    for (int i = 0; i < fFactories.size(); i++) {
      // Same matching as the reader library: types compare by Objects.equals, and null registered
      // names accept any path.
      if (Objects.equals(fTypes.get(i), aTypeName) &&
          (fElementNames.get(i) == null || Arrays.equals(fElementNames.get(i), aElementNames))) {
        return fFactories.get(i);
      }
    }
    return null;
  }

  /**
   * Index runs from 0 to getXMLTypeCount() - 1 in registration order.
   */
  public TLcdXMLName[] getXMLElementNames(int aIndex) {
    return fElementNames.get(aIndex);
  }

  public TLcdXMLName getXMLType(int aIndex) {
    return fTypes.get(aIndex);
  }

  public int getXMLTypeCount() {
    return fFactories.size();
  }
}
