/*
 * Resolves an XPath against data objects by turning its steps into a chain of node iterators that
 * walk property values. matchesFirstStep accepts a root only when it is a data object whose data
 * type name equals the step's local name. createNodeIterator wraps a SingleNodeIterator in one
 * iterator per remaining step. A CHILD step visits the direct property values of a data object and
 * unfolds collection properties. A DESCENDANT_OR_SELF step walks the value, its properties and
 * nested collections depth-first. Each iterator implements the startOn, next, matchesName and
 * getObject hooks of FilteringNodeIterator, which also receives the step name and predicate index.
 */
package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.TLcdOGCXPath;

import java.util.Collection;
import java.util.Iterator;

/**
 * This class walks through an object structure consisting of {@link ILcdDataObject} instances,
 * their property values and collections of such values.
 */
class XPathDataEvaluator extends XPathPropertyRetriever {

  /**
   * Initializes this evaluator with the given XPath.
   *
   * @param aXPath the XPath to use.
   */
  XPathDataEvaluator(TLcdOGCXPath aXPath) {
    super(aXPath);
  }

  @Override
  boolean matchesFirstStep(TLcdXMLName aXMLName, Object aObject) {
    // Only the local name is compared, so namespaces play no part, and any value that is not a
    // data object fails.
    if (aObject instanceof ILcdDataObject) {
      return ((ILcdDataObject) aObject).getDataType().getName().equals(aXMLName.getLocalName());
    }

    return false;
  }

  @Override
  NodeIterator createNodeIterator(final TLcdOGCXPath xPath, int aIndex, SingleNodeIterator singleNodeIterator) {
    // Each step wraps the iterator of the previous one. The outermost iterator therefore belongs
    // to the last step, and the SingleNodeIterator feeds the root value in at the innermost end.
    var nodeIterator = (NodeIterator) singleNodeIterator;
    // Steps before aIndex are not turned into iterators.
    for (; aIndex < xPath.getStepCount(); aIndex++) {
      var axis = xPath.getAxis(aIndex);
      if ("CHILD".equals(axis)) {
        // The predicate is cast to Integer; a null predicate passes through the cast unchanged.
        nodeIterator = new ChildStepIterator(
            nodeIterator,
            xPath.getStepName(aIndex),
            (Integer) xPath.getPredicate(aIndex)
        );
      } else if ("DESCENDANT_OR_SELF".equals(axis)) {
        // The null name means the start value itself matches only the wildcard "*"; nested values
        // match by their own property names.
        nodeIterator = new DescendantIterator(
            null,
            nodeIterator,
            xPath.getStepName(aIndex),
            (Integer) xPath.getPredicate(aIndex));
      } else {
        // Unsupported axis: yields a single null node
        return callback -> callback.applyOn(null);
      }
    }
    return nodeIterator;
  }

  @Override
  Class resolvePropertyClass() {
    // No property class is resolved for these paths: null is returned for every XPath.
    return null;
  }

  /**
   * Visits a data object's properties in declaration order, including properties with null values.
   * A collection property is not visited itself; each of its non-null elements is visited in its
   * place. A value that is not a data object has no children.
   */
  private static class ChildStepIterator extends FilteringNodeIterator {
    private int propertyIndex = 0;
    private ILcdDataObject dataObject;
    private Iterator<?> valueIterator;
    private Object currentValue;

    ChildStepIterator(NodeIterator aNodeIterator, TLcdXMLName aNodeName, Integer aPredicateIndex) {
      super(aNodeIterator, aNodeName, aPredicateIndex);
    }

    @Override
    protected void startOn(Object aValue) {
      // The index starts at -1 because next increments it before reading a property.
      propertyIndex = -1;
      dataObject = aValue instanceof ILcdDataObject ? (ILcdDataObject) aValue : null;
      valueIterator = null;
      currentValue = null;
    }

    @Override
    protected boolean next() {
      if (dataObject == null) {
        return false;
      }
      // A collection being drained is finished first, skipping null elements; once it is
      // exhausted, control falls through to the next property.
      if (valueIterator != null) {
        while (valueIterator.hasNext()) {
          currentValue = valueIterator.next();
          if (currentValue != null) {
            return true;
          }
        }
        currentValue = null;
        valueIterator = null;
      }
      propertyIndex++;
      if (propertyIndex >= dataObject.getDataType().getProperties().size()) {
        return false;
      }
      var property = dataObject.getDataType().getProperties().get(propertyIndex);
      // A collection property installs its iterator, and next recurses to return its first
      // non-null element. A null or empty collection makes the recursion move on to the following
      // property.
      if (property.isCollection()) {
        var value = dataObject.getValue(property);
        if (value != null) {
          @SuppressWarnings("unchecked") var coll = (Collection<Object>) value;
          valueIterator = coll.iterator();
        }
        return next();
      }
      return true;
    }

    @Override
    protected Object getObject() {
      // currentValue is non-null only while a collection is being drained; otherwise the plain
      // property value at propertyIndex is read again.
      if (currentValue != null) {
        return currentValue;
      }
      return dataObject.getValue(dataObject.getDataType().getProperties().get(propertyIndex));
    }

    @Override
    protected boolean matchesName(TLcdXMLName name) {
      // The wildcard matches any property. Otherwise the property's name must equal the step's
      // local name, and collection elements match under their collection property's name.
      if (name.getLocalName().equals("*")) {
        return true;
      }
      return name.getLocalName().equals(dataObject.getDataType().getProperties().get(propertyIndex).getName());
    }
  }

  /**
   * A depth-first iterator over a value tree that also reports the property name of the value it
   * is positioned on, so descendant steps can match names.
   */
  private static abstract class ValueIterator implements Iterator<Object> {

    private final String name;

    ValueIterator(String aName) {
      name = aName;
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }

    public boolean matchName(TLcdXMLName aName) {
      if (aName.getLocalName().equals("*")) {
        return true;
      }

      return aName.getLocalName().equals(name);
    }

    public String getName() {
      return name;
    }

    /**
     * Chooses an iterator by the kind of value. Null and empty collections give null, meaning
     * nothing to visit. A collection is unfolded element by element, a data object yields itself
     * and then its properties, and any other value yields once. For example, a list [a, b] under
     * name "x" yields a and then b, each matched as "x".
     */
    public static ValueIterator of(Object aValue, String aName) {
      if (aValue == null) {
        return null;
      }

      if (aValue instanceof Collection) {
        Collection coll = (Collection) aValue;
        if (coll.isEmpty()) {
          return null;
        }
        return new CollectionIterator(coll, aName);
      } else if (aValue instanceof ILcdDataObject) {
        return new DataObjectIterator((ILcdDataObject) aValue, aName);
      } else {
        return new SingleValueIterator(aValue, aName);
      }
    }
  }

  static class CollectionIterator extends ValueIterator {
    private final Iterator<?> collectionIterator;
    private ValueIterator currentIterator;

    CollectionIterator(Collection<?> aColl, String aName) {
      super(aName);
      collectionIterator = aColl.iterator();
    }

    @Override
    public boolean hasNext() {
      // Advances to the next element whose iterator still has values. Null elements and empty
      // nested collections produce a null iterator and are skipped.
      do {
        if (currentIterator == null) {
          if (!collectionIterator.hasNext()) {
            return false;
          }
          currentIterator = of(collectionIterator.next(), getName());
        }
        if (currentIterator != null && currentIterator.hasNext()) {
          return true;
        }
        // Exhausted or empty element: move on to the next element of the collection
        currentIterator = null;
      } while (true);
    }

    @Override
    public boolean matchName(TLcdXMLName aName) {
      // Delegates to the current element's iterator, so hasNext must have positioned it first. For
      // a data-object element, the nested property name decides the match.
      return currentIterator.matchName(aName);
    }

    @Override
    public Object next() {
      return currentIterator.next();
    }
  }

  private static class SingleValueIterator extends ValueIterator {
    private Object value;

    SingleValueIterator(Object aValue, String aName) {
      super(aName);
      value = aValue;
    }

    @Override
    public boolean hasNext() {
      // next clears the value, so the iterator yields it exactly once.
      return value != null;
    }

    @Override
    public Object next() {
      Object result = value;
      value = null;
      return result;
    }
  }

  private static class DataObjectIterator extends ValueIterator {

    private final ILcdDataObject dataObject;
    private ValueIterator currentIterator;
    private int propertyIndex;

    public DataObjectIterator(ILcdDataObject aValue, String aName) {
      super(aName);
      dataObject = aValue;
      propertyIndex = -1;
    }

    @Override
    public Object next() {
      // The first call returns the data object itself and sets propertyIndex to 0; later calls
      // take values from the property iterators that hasNext sets up.
      if (currentIterator == null) {
        propertyIndex = 0;
        return dataObject;
      }
      return currentIterator.next();
    }

    @Override
    public boolean hasNext() {
      if (propertyIndex == -1) {
        // We did not start yet: the data object itself is returned first
        return true;
      }
      // Moves through the properties until one yields a value, building a nested iterator named
      // after that property. Null values and empty collections are skipped. For example,
      // properties name="A" and tags=[] yield the object, then "A", then nothing more.
      while (currentIterator == null || !currentIterator.hasNext()) {
        if (propertyIndex >= dataObject.getDataType().getProperties().size()) {
          return false;
        }
        TLcdDataProperty property = dataObject.getDataType().getProperties().get(propertyIndex++);
        Object value = dataObject.getValue(property);
        currentIterator = of(value, property.getName());
      }
      return true;
    }

    @Override
    public boolean matchName(TLcdXMLName aName) {
      // While inside a property, the nested iterator's name decides the match; for the object
      // itself, the name given to this iterator applies.
      if (currentIterator != null) {
        return currentIterator.matchName(aName);
      }
      return super.matchName(aName);
    }
  }

  /**
   * Yields the start value and every value nested under it through ValueIterator, each one a
   * candidate for name and predicate filtering.
   */
  private static class DescendantIterator extends FilteringNodeIterator {

    private ValueIterator valueIterator;
    private Object result;
    private final String name;

    DescendantIterator(String aName, NodeIterator aNodeIterator, TLcdXMLName aNodeName, Integer aPredicateIndex) {
      super(aNodeIterator, aNodeName, aPredicateIndex);
      name = aName;
    }


    @Override
    protected boolean matchesName(TLcdXMLName aName) {
      // Matches against the name of the value that valueIterator returned last.
      return valueIterator.matchName(aName);
    }

    @Override
    protected Object getObject() {
      return result;
    }

    @Override
    protected void startOn(Object aValue) {
      // A null start value or an empty collection leaves valueIterator null, so next reports no
      // nodes.
      valueIterator = ValueIterator.of(aValue, name);
    }

    @Override
    protected boolean next() {
      if (valueIterator != null && valueIterator.hasNext()) {
        result = valueIterator.next();
        return true;
      }
      return false;
    }
  }
}
