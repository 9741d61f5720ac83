/*
 * Holds one XPath that selects a property, stored in the single declared property of
 * propertyNameType. The QName2 and QName constructors both build that XPath from a local name and
 * a namespace URI, and toString falls back to a placeholder when no path is set.
 */
package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.format.xml.QName2;
import com.luciad.internal.datamodel.DataObjects;
import com.luciad.ogc.filter.Expression;

import javax.xml.namespace.QName;

/**
 * A PropertyName operator.
 * <p>
 * The property name operator is used for selecting a specific (possibly nested) property using the XPath syntax.
 * </p>
 */
public class PropertyName extends TLcdDataObject implements Expression {

  private static final TLcdDataProperty qualifiedName = FilterDataModel.propertyNameType.getDeclaredProperties().get(0);
  public PropertyName() {
    super(FilterDataModel.propertyNameType);
  }

  public PropertyName(QName2 aQName2) {
    // Passes the local name first and the namespace URI second, which is the order the XPath
    // constructor takes; the QName constructor below does the same.
    this(new XPath(aQName2.getLocalName(), aQName2.getNamespaceURI()));
  }

  public PropertyName(XPath aXPath) {
    this();
    setQualifiedName(aXPath);
  }

  /**
   * Calls getLocalPart because javax.xml.namespace.QName names its local-name accessor differently
   * from QName2.
   */
  public PropertyName(QName aQName) {
    this(new XPath(aQName.getLocalPart(), aQName.getNamespaceURI()));
  }

  public XPath getQualifiedName() {
    return (XPath) getValue(qualifiedName);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("propertyName(");
    // A null path prints propertyName(Empty Property) instead of null.
    if (getQualifiedName() != null) {
      sb.append(getQualifiedName());
    } else {
      sb.append("Empty Property");
    }
    sb.append(')');
    return sb.toString();
  }

  public void setQualifiedName(XPath aQualifiedName) {
    setValue(PropertyName.qualifiedName, aQualifiedName);
  }

  @Override
  public boolean equals(Object anObject) {
    return DataObjects.areEqual(this, anObject);
  }

  @Override
  public int hashCode() {
    return DataObjects.hashCodeOf(this);
  }

}
