/*
 * Filters the attributes of one element for an AttributeAxis and passes the matching values on to
 * the next consumer, stopping early when that consumer returns false.
 */
package com.luciad.ogc.evaluator;

import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlName;
import com.luciad.util.ObjectFunction;

class AttributeStepVisitor implements ObjectFunction {

  final ObjectFunction consumer;
  final AttributeAxis axis;

  AttributeStepVisitor(AttributeAxis anAxis, ObjectFunction aConsumer) {
    axis = anAxis;
    consumer = aConsumer;
  }

  @Override
  public boolean applyOn(Object aFeature) throws IllegalArgumentException {
    XmlElement element = (XmlElement)aFeature;
    int i = -1;
    for (int j = 0; j < element.getAttributeCount(); j++) {
      XmlName attributeName = element.getAttributeName(j);
      // A null axis name matches every attribute, and an axis name with an empty namespace URI
      // matches on local name alone.
      if (axis.attributeName == null || attributeName.equals(axis.attributeName) ||
          (("".equals(axis.attributeName.getNamespaceUri())) &&
           (attributeName.getLocalName().equals(axis.attributeName.getLocalName())))) {
        if (axis.index == null) {
          if (!consumer.applyOn(element.getAttributeValue(j))) {
            return false;
          }
        } else {
          // i counts matches from zero, so with index 2 the second matching attribute (i = 1) is
          // passed on and the loop ends.
          i++;
          if (axis.index == i + 1) {
            if (!consumer.applyOn(element.getAttributeValue(j))) {
              return false;
            }
            break;
          }
        }
      }
    }
    return true;
  }

}
