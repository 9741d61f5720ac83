/*
 * Turns an OGC XPath into a property retriever. Subclasses supply node iterators for a given
 * starting step, a test that tells whether an object is the element named by the first step, the
 * class that is retrieved, and a final value transform. Each retriever builds its two iterators
 * once, and both share one SingleNodeIterator whose value is replaced on every call.
 */
package com.luciad.ogc.filter.evaluator;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.ogc.filter.evaluator.TLcdXMLElementPropertyRetrieverProvider.NodeIterator;
import com.luciad.ogc.filter.evaluator.TLcdXMLElementPropertyRetrieverProvider.SingleNodeIterator;
import com.luciad.util.ILcdFunction;

/**
 *
 * Convenience base class for implementing {@link ILcdPropertyRetrieverProvider}.
 *
 */
abstract class ALcdPropertyRetrieverProvider implements ILcdPropertyRetrieverProvider {

  abstract NodeIterator createNodeIterator(TLcdOGCXPath aXPath, int aStepIndex, SingleNodeIterator aSingleNodeIterator);

  abstract boolean isElementRoot(TLcdXMLName aName, Object aObject);

  abstract Class getRetrievedClass();

  abstract Object transformValue(Object aValue);

  public ILcdPropertyRetriever getPropertyRetriever(final TLcdOGCXPath aXPath) {
    final SingleNodeIterator singleNodeIterator = new SingleNodeIterator();
    // Starting at step 1 skips the first step when the object itself is that element; starting at
    // step 0 treats the first step as a property of the object.
    final NodeIterator elementRootNodeIterator = createNodeIterator(aXPath, 1, singleNodeIterator);
    final NodeIterator propertyRootNodeIterator = createNodeIterator(aXPath, 0, singleNodeIterator);

    return new ILcdPropertyRetriever() {
      public Object retrieveProperty(Object aObject) {
        // This must run before iterate, because both iterators read the object from the shared
        // single-node iterator.
        singleNodeIterator.setValue(aObject);
        if (aXPath.getStepCount() > 0) {
          NodeIterator nodeIterator;
          if (isElementRoot(aXPath.getStepName(0), aObject)) {
            nodeIterator = elementRootNodeIterator;
          } else {
            nodeIterator = propertyRootNodeIterator;
          }
          // A fresh capture each call keeps only the last value handed to it, and null reaches
          // transformValue when no node matches.
          ObjectCapture capture = new ObjectCapture();
          nodeIterator.iterate(capture);
          return transformValue(capture.getCapturedValue());
        }
        // A path with no steps yields null without calling transformValue.
        return null;
      }

      public Class getPropertyClass() {
        return getRetrievedClass();
      }
    };
  }

  private static class ObjectCapture implements ILcdFunction {

    private Object value;

    public Object getCapturedValue() {
      return value;
    }

    public boolean applyOn(Object object) throws IllegalArgumentException {
      value = object;
      return false;
    }
  }
}
