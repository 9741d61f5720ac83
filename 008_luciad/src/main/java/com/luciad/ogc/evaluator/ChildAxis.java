/*
 * Selects child nodes of each element its parent axis yields, by wrapping the consumer in a
 * ChildStepVisitor before handing it to the parent axis.
 */
package com.luciad.ogc.evaluator;

import com.luciad.format.xml.XmlName;
import com.luciad.util.ObjectFunction;

class ChildAxis implements Visitable {
  private final Visitable parentAxis;
  final XmlName elementName;
  final Integer index;

  public ChildAxis(Visitable anEntryPoint, XmlName anElementName, Integer anIndex) {
    parentAxis = anEntryPoint;
    elementName = anElementName;
    index = anIndex;
  }

  @Override
  public void iterate(ObjectFunction aVisitor) {
    parentAxis.iterate(new ChildStepVisitor(this, aVisitor));
  }

}
