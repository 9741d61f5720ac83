/*
 * Evaluates an XPath on an XML element: it stores the element in the holder both step chains start
 * from, runs one chain, and keeps only the first value it yields.
 */
package com.luciad.ogc.evaluator;

import com.luciad.format.xml.XmlElement;
import com.luciad.ogc.filter.XPath;

class XPathEvaluator2 implements PropertyRetriever {

  final ValueHolder state;
  final XPath path;
  final Visitable firstStepAxis;
  final Visitable rootAxis;
  final XPathPropertyResolver resolver;

  XPathEvaluator2(XPathPropertyResolver aFactory, ValueHolder aHolder, XPath aPath,
                  Visitable aChildComponent, Visitable aCommonComponent) {
    resolver = aFactory;
    state = aHolder;
    path = aPath;
    firstStepAxis = aChildComponent;
    rootAxis = aCommonComponent;
  }

  @Override
  public Object retrieve(Object aFeature) {
    state.setValue(aFeature);
    XmlElement element = (XmlElement)aFeature;
    if (path.getStepCount() > 0) {
      Visitable step;
      // For path Road/name on element Road, the chain without the first step looks for name
      // children; on any other element, Road is looked up as a child first.
      if (path.getNode(0).equals(element.getName())) {
        step = firstStepAxis;
      } else {
        step = rootAxis;
      }
      LastValueCapture capture = new LastValueCapture();
      step.iterate(capture);
      Object value = capture.getLastValue();
      // A matched element gives its first child, or null when it has none; attribute values are
      // returned unchanged.
      if (value instanceof XmlElement) {
        XmlElement subelement = (XmlElement)value;
        if (subelement.getChildCount() > 0) {
          return subelement.getChild(0);
        } else {
          return null;
        }
      } else {
        return value;
      }
    }
    return null;
  }

  @Override
  public Class getResultType() {
    return Object.class;
  }

}
