package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataType;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * A CSW query. Its Elements property holds either an element set name or a list of element names.
 */
public class TLcdCSWQuery extends ALcdCSWQuery {

  public TLcdCSWQuery() {
    super();
  }

  public TLcdCSWQuery(TLcdDataType aType) {
    super(aType);
  }

  /**
   * The element set name, or null when the query names elements or nothing.
   */
  public TLcdCSWElementSetName getElementSetName() {
    Object elements = getValue(ELEMENTS_PROPERTY);
    return elements instanceof TLcdCSWElementSetName ? (TLcdCSWElementSetName) elements : null;
  }

  public void setElementSetName(TLcdCSWElementSetName aValue) {
    setValue(ELEMENTS_PROPERTY, aValue);
  }

  /**
   * The names of the elements to return, or null when the query uses an element set name.
   */
  @SuppressWarnings("unchecked")
  public List<QName> getElements() {
    Object elements = getValue(ELEMENTS_PROPERTY);
    return elements instanceof List ? (List<QName>) elements : null;
  }

  public void setElements(List<QName> aValue) {
    setValue(ELEMENTS_PROPERTY, aValue);
  }
}
