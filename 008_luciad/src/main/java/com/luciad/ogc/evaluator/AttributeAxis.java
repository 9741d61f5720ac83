/*
 * Selects attribute values from each element its parent axis yields: iterate wraps the consumer in
 * an AttributeStepVisitor that filters by name and position.
 */
package com.luciad.ogc.evaluator;

import com.luciad.format.xml.XmlName;
import com.luciad.util.ObjectFunction;

/**
 * This class defines the way XML attributes have to be selected.
 */
class AttributeAxis implements Visitable {
  private final Visitable parentAxis;
  final XmlName attributeName;
  /**
   * One-based position among matching attributes; null selects every match.
   */
  final Integer index;

  public AttributeAxis(Visitable anAxis, XmlName anAttributeName, Integer anIndex) {
    parentAxis = anAxis;
    attributeName = anAttributeName;
    index = anIndex;
  }

  @Override
  public void iterate(ObjectFunction aVisitor) {
    parentAxis.iterate(new AttributeStepVisitor(this, aVisitor));
  }

}
