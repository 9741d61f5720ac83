package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.internal.datamodel.TLinDataObjectHelper;

import javax.xml.namespace.QName;

/**
 * Model class for a OGC filter expression that evaluates to a certain attribute of a feature.
 * Optionally the XML namespaces can be included in the name.
 */
public class TLcdOGCPropertyName extends TLcdDataObject implements ILcdOGCExpression {
  /**
   * The path is kept in the first declared property of PropertyNameType, as a TLcdOGCXPath.
   */
  private static final TLcdDataProperty CONTENT_PROPERTY = TLcdOGCFilterDataTypes.PropertyNameType.getDeclaredProperties().get(0);

  /**
   * Creates a new instance.
   */
  public TLcdOGCPropertyName() {
    super(TLcdOGCFilterDataTypes.PropertyNameType);
  }

  /**
   * Creates a new instance.
   * @param aName the XML qualified name of the property.
   */
  public TLcdOGCPropertyName(TLcdXMLName aName) {
    // The XML name is split into local name and namespace URI for the XPath, so a null name throws
    // NullPointerException.
    this(new TLcdOGCXPath(aName.getLocalName(), aName.getNameSpaceURI()));
  }

  /**
   * Creates a new instance.
   * @param aName simple name of the property.
   */
  public TLcdOGCPropertyName(TLcdOGCXPath aName) {
    this();
    setXPath(aName);
  }

  /**
   * Creates a new instance.
   *
   * @param aName the qualified name of the property.
   */
  public TLcdOGCPropertyName(QName aName) {
    // Same split as the TLcdXMLName constructor, using the QName's local part and namespace URI.
    this(new TLcdOGCXPath(aName.getLocalPart(), aName.getNamespaceURI()));
  }

  /**
   * Returns the name or path to the property.
   *
   * @return the name or xpath of the property.
   */
  public TLcdOGCXPath getXPath() {
    return (TLcdOGCXPath) getValue(CONTENT_PROPERTY);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("propertyName(");
    // A property name created with the no-arg constructor has no XPath and prints
    // "propertyName(Empty Property)".
    if (getXPath() != null) {
      sb.append(getXPath());
    } else {
      sb.append("Empty Property");
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Sets the name or xpath of the property.
   * @param aName the name that should be used.
   */
  public void setXPath(TLcdOGCXPath aName) {
    setValue(CONTENT_PROPERTY, aName);
  }

  @Override
  public boolean equals(Object obj) {
    // Equality compares the stored XPath content through the data object helper, and hashCode uses
    // the same helper.
    return TLinDataObjectHelper.dataObjectAwareEquals(this, obj);
  }

  @Override
  public int hashCode() {
    return TLinDataObjectHelper.dataObjectAwareHashCode(this);
  }
}
