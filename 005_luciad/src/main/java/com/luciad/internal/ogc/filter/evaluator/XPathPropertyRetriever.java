package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetriever;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.util.ILcdFunction;

/**
 * <p>Property retriever helper class to find an object given an XPath expression of type {@link TLcdOGCXPath}.</p>
 *
 * This class implements an event based algorithm.
 * If the object matches the first step of the XPath, iteration starts from the second step;
 * otherwise all steps are applied to the object.
 * A pre-built {@link NodeIterator} is available to iterate through possible children
 * that are returned by the steps.
 * Each implementing class decides how the steps are applied to its kind of structure.
 */
abstract class XPathPropertyRetriever implements ILcdPropertyRetriever {

  /**
   * Both step chains read their start object from this holder. Each retrieveProperty call replaces
   * it, so the chains built once here can be reused for every object.
   */
  private final SingleNodeIterator objectHolder;
  private final NodeIterator remainingStepsIterator;
  private final NodeIterator allStepsIterator;
  private final TLcdOGCXPath xPath;

  /**
   * Constructs a new XPathPropertyRetriever for a given {@link TLcdOGCXPath}.
   *
   * @param aOGCXPath The XPath to evaluate.
   */
  XPathPropertyRetriever(TLcdOGCXPath aOGCXPath) {
    xPath = aOGCXPath;

    objectHolder = new SingleNodeIterator();
    // createNodeIterator runs inside this constructor, before subclass fields are assigned.
    // Implementations must not depend on their own fields while building the chain. The remaining
    // chain starts at step 1, for objects that already are the first step.
    remainingStepsIterator = createNodeIterator(xPath, 1, objectHolder);
    allStepsIterator = createNodeIterator(xPath, 0, objectHolder);
  }

  /**
   * Creates a NodeIterator that applies the steps of the XPath, starting at the given index.
   *
   * @param aXPath        The xpath to retrieve next steps from.
   * @param aIndex        The index of the current step.
   * @param aObjectHolder A node iterator that returns the  object to start iterating on.
   * @return A next NodeIterator.
   */
  abstract NodeIterator createNodeIterator(TLcdOGCXPath aXPath, int aIndex, SingleNodeIterator aObjectHolder);

  abstract boolean matchesFirstStep(TLcdXMLName aXMLName, Object aObject);

  /**
   * Resolves the type of the property defined by this XPath.
   * The algorithm to resolve this is implementation specific.
   *
   * @return The class of the property returned from the XPath.
   */
  abstract Class resolvePropertyClass();

  @Override
  public Object retrieveProperty(Object aObject) {
    objectHolder.setObject(aObject);
    // A path without steps retrieves null.
    if (xPath.getStepCount() > 0) {
      NodeIterator nodeIterator;
      if (matchesFirstStep(xPath.getStepName(0), aObject)) {
        nodeIterator = remainingStepsIterator;
      } else {
        nodeIterator = allStepsIterator;
      }

      // The collector stops iteration at the first value, so the first match wins. If nothing
      // matched, the result is null.
      FirstValueCollector collector = new FirstValueCollector();

      nodeIterator.iterate(collector);

      return collector.getReturnValue();
    }
    return null;
  }

  @Override
  public Class getPropertyClass() {
    return resolvePropertyClass();
  }

  private static class FirstValueCollector implements ILcdFunction {
    private Object value;

    Object getReturnValue() {
      return value;
    }

    @Override
    public boolean applyOn(Object object) throws IllegalArgumentException {
      // Returning false ends the iteration after one value.
      this.value = object;
      return false;
    }
  }
}
