/*
 * Follows a compiled list of data properties from an object, expanding collections and applying
 * zero-based indices, and can return results wrapped with their parent chain. evaluate first
 * climbs parentDepth parents, then collectValues walks the properties, recursing into each element
 * of a collection that has no index. properties and predicates are parallel lists, with one
 * predicate slot per property.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.ogc.evaluator.PropertyRetriever;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

class PredicatePathRetriever implements PropertyRetriever {

  private final List<TLcdDataProperty> properties;
  private final List<Integer> predicates;
  private final boolean parentLinks;
  private final int parentDepth;


  PredicatePathRetriever(List<TLcdDataProperty> typePath, List<Integer> predicates, int aParentDepth, boolean aParentLinks) {
    Objects.requireNonNull(typePath, "Properties");
    Objects.requireNonNull(predicates, "Predicates");
    this.properties = typePath;
    this.predicates = predicates;
    this.parentDepth = aParentDepth;
    parentLinks = aParentLinks;
  }

  @Override
  public Object evaluate(Object aObject) {
    Object value = aObject;
    // The input is climbed only if it is a wrapper; a bare object is used as is even when
    // parentDepth is above zero.
    if (parentDepth > 0 && aObject instanceof ParentWrapper) {
      ParentWrapper pw = (ParentWrapper) aObject;
      for (int i = 0; i < parentDepth; i++) {
        pw = pw.getParent();
      }
      value = pw.getValue();
    }

    // With parent links on, a bare start value becomes a root wrapper so that result chains have a
    // base.
    Object wrapped = parentLinks && !(value instanceof ParentWrapper) ? new ParentWrapper(null, value) : value;

    List result = collectValues(wrapped, properties, predicates);
    int size = result.size();
    // One result is returned bare, none as null and several as the list itself.
    return size == 1 ? result.get(0) : size == 0 ? null : result;
  }

  private List collectValues(Object aObject, List<TLcdDataProperty> aProperties, List<Integer> predicates) {
    List result = null;
    Object value = aObject;
    ParentWrapper pw = null;
    if (value instanceof ParentWrapper) {
      pw = (ParentWrapper) value;
      value = pw.getValue();
    }

    for (int i = 0; i < aProperties.size(); ++i) {
      TLcdDataProperty property = aProperties.get(i);

      // Each step needs a data object whose type is, or derives from, the property's declaring
      // type. Anything else ends the walk with no result for this branch.
      if (value instanceof ILcdDataObject && property.getDeclaringType().isAssignableFrom(((ILcdDataObject) value).getDataType())) {
        value = ((ILcdDataObject) value).getValue(property);
      } else {
        value = null;
        break;
      }

      if (value instanceof Collection) {
        Integer predicate = predicates.get(i);
        // With no index, the rest of the path is evaluated on every element and the results are
        // concatenated. The loop then stops because the recursion has already covered the
        // remaining steps. For 'roads/name' over three roads that each have a name, the list holds
        // three names.
        if (predicate == null) {
          result = new ArrayList();
          for (Object v : (Collection) value) {
            Object wrapped = parentLinks ? new ParentWrapper(pw, v) : v;
            result.addAll(collectValues(wrapped, aProperties.subList(i + 1, aProperties.size()), predicates.subList(i + 1, predicates.size())));
          }
          break;
        } else {
          // Non-list collections are copied so an index can be applied, in the collection's
          // iteration order. An index past the end, such as 5 on a three-element list, gives null
          // and ends the walk.
          List values = value instanceof List ? (List) value : new ArrayList((Collection) value);
          if (predicate.intValue() < values.size()) {
            value = values.get(predicate);
          } else {
            value = null;
          }
          pw = new ParentWrapper(pw, value);
        }
      } else if (parentLinks) {
        pw = new ParentWrapper(pw, value);
      }
      if (value == null) {
        break;
      }
    }

    if (result == null) {
      if (value != null) {
        // With parent links, the single result is the wrapper of the final value so callers can
        // climb from it; otherwise it is the value itself.
        result = Collections.singletonList(parentLinks ? pw : value);
      } else {
        result = Collections.EMPTY_LIST;
      }
    }
    return result;
  }

  @Override
  public Class getResultType() {
    return Object.class;
  }

  @Override
  public String toString() {
    // Prints the stored zero-based indices, so a path written with '[2]' shows as '[1]'.
    String result = "";
    for (int i = 0; i < parentDepth; i++) {
      result += "../";
    }
    Iterator<Integer> predicatesIt = predicates.iterator();
    for (TLcdDataProperty property : properties) {
      result += property.getName();
      Integer predicate = predicatesIt.next();
      if (predicate != null) {
        result += "[" + predicate + "]";
      }
      result += "/";
    }
    return result;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + parentDepth;
    result = prime * result + predicates.hashCode();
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
    PredicatePathRetriever other = (PredicatePathRetriever) obj;
    if (parentDepth != other.parentDepth || parentLinks != other.parentLinks) {
      return false;
    }
    if (!Objects.equals(predicates, other.predicates)) {
      return false;
    }
    if (!Objects.equals(properties, other.properties)) {
      return false;
    }
    return true;
  }
}
