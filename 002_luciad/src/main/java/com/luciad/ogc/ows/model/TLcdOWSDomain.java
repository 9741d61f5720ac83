package com.luciad.ogc.ows.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A named parameter or constraint of an operation, with its allowed values. Instead of a list of
 * values a domain may carry a value-kind object such as {@link TLcdOWSNoValues}, and a default value.
 */
public class TLcdOWSDomain implements Cloneable {

  private String fName;
  private List<String> fValues = new ArrayList<String>();
  private Object fValueObjects;
  private TLcdOWSValue fDefaultValue;

  public TLcdOWSDomain() {
  }

  public TLcdOWSDomain(String aName, String[] aValues) {
    fName = aName;
    if (aValues != null) {
      fValues.addAll(Arrays.asList(aValues));
    }
  }

  public String getName() {
    return fName;
  }

  public void setName(String aName) {
    fName = aName;
  }

  public int getValueCount() {
    return fValues.size();
  }

  public String getValue(int aIndex) {
    return fValues.get(aIndex);
  }

  public void addValue(String aValue) {
    fValues.add(aValue);
  }

  /**
   * @return the value-kind object (e.g. {@link TLcdOWSNoValues}), or null when the domain lists its values
   */
  public Object getValueObjects() {
    return fValueObjects;
  }

  public void setValueObjects(Object aValueObjects) {
    fValueObjects = aValueObjects;
  }

  public TLcdOWSValue getDefaultValue() {
    return fDefaultValue;
  }

  public void setDefaultValue(TLcdOWSValue aDefaultValue) {
    fDefaultValue = aDefaultValue;
  }

  @Override
  public Object clone() {
    try {
      TLcdOWSDomain clone = (TLcdOWSDomain) super.clone();
      clone.fValues = new ArrayList<String>(fValues);
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public String toString() {
    return fName + "=" + fValues;
  }
}
