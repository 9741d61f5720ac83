/*
 * Filters the children of one element for a ChildAxis and feeds the selected ones to the next
 * consumer; a false return from that consumer is passed back, so the whole chain stops.
 */
package com.luciad.ogc.evaluator;

import com.luciad.format.xml.XmlElement;
import com.luciad.util.ObjectFunction;

class ChildStepVisitor implements ObjectFunction {
  final ObjectFunction consumer;
  final ChildAxis axis;

  ChildStepVisitor(ChildAxis anAxis, ObjectFunction aConsumer) {
    axis = anAxis;
    consumer = aConsumer;
  }

  @Override
  public boolean applyOn(Object aFeature) throws IllegalArgumentException {
    XmlElement element = (XmlElement)aFeature;
    int i = -1;
    if (axis.elementName != null) {
      for (int j = 0; j < element.getChildCount(); j++) {
        // Named steps consider element children only; other child nodes are skipped.
        Object node = element.getChild(j);
        if (!(node instanceof XmlElement)) {
          continue;
        }
        XmlElement child = (XmlElement)node;
        // An axis name with an empty namespace URI matches any child with the same local name,
        // whatever its namespace.
        if (child.getName().equals(axis.elementName) ||
            (("".equals(axis.elementName.getNamespaceUri())) &&
             child.getName().getLocalName().equals(axis.elementName.getLocalName()))) {
          if (axis.index == null) {
            if (!consumer.applyOn(child)) {
              return false;
            }
          } else {
            // Only matching element children advance the counter, so index 1 picks the first
            // matching child even when other nodes come before it.
            i++;
            if (axis.index == i + 1) { // index starting at 1
              if (!consumer.applyOn(child)) {
                return false;
              }
              break;
            }
          }
        }
      }
    } else { // simply select all child elements
      // Without a name, every child, element or not, is passed on and counted toward the index.
      for (int j = 0; j < element.getChildCount(); j++) {
        Object child = element.getChild(j);
        if (axis.index == null) {
          if (!consumer.applyOn(child)) {
            return false;
          }
        } else {
          i++;
          if (axis.index == i + 1) { // index starting at 1
            if (!consumer.applyOn(child)) {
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
