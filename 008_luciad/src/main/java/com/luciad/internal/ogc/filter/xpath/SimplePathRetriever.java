/*
 * Follows a fixed chain of data properties from a data object and returns the last value, or null
 * as soon as one link is null. Paths of one or two properties take dedicated branches through the
 * fields first and second; longer paths loop over the list.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.ogc.evaluator.PropertyRetriever;

import java.util.List;
import java.util.Objects;

class SimplePathRetriever implements PropertyRetriever {

  private final List<TLcdDataProperty> properties;
  private final int propertyCount;

  /**
   * Set only for paths of one or two properties; null otherwise, in which case evaluate uses the
   * loop.
   */
  private final TLcdDataProperty first;
  private final TLcdDataProperty second;

  SimplePathRetriever(List<TLcdDataProperty> typePath) {
    Objects.requireNonNull(typePath);
    this.properties = typePath;
    this.propertyCount = properties.size();

    if (propertyCount == 1) {
      first = properties.get(0);
      second = null;
    } else if (propertyCount == 2) {
      first = properties.get(0);
      second = properties.get(1);
    } else {
      first = null;
      second = null;
    }
  }

  @Override
  public Object evaluate(Object aObject) {
    if (propertyCount == 1) {
      return ((ILcdDataObject) aObject).getValue(first);
    }
    if (propertyCount == 2) {
      // The input and every intermediate non-null value must be data objects, or the casts fail.
      ILcdDataObject dataObject = (ILcdDataObject) ((ILcdDataObject) aObject).getValue(first);
      return dataObject != null ? dataObject.getValue(second) : null;
    }

    // With an empty list the loop does not run and the input itself is returned, as for a path
    // that only names the object's own type.
    for (TLcdDataProperty property : properties) {
      aObject = ((ILcdDataObject) aObject).getValue(property);
      if (aObject == null) {
        return null;
      }
    }
    return aObject;
  }

  @Override
  public Class getResultType() {
    return Object.class;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + properties.hashCode();
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    SimplePathRetriever other = (SimplePathRetriever) obj;
    if (!properties.equals(other.properties)) {
      return false;
    }
    return true;
  }
}
