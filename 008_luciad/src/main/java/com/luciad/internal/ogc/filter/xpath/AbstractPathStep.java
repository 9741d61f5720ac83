/*
 * Base for one XPath step. A step is iterated by first iterating its parent and wrapping the
 * consumer in a StepConsumer, which feeds each parent value into the setInput, advance,
 * matchesName and getObject hooks.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.format.xml.QName2;
import com.luciad.util.ObjectFunction;

abstract class AbstractPathStep implements PathIterable {

  private final PathIterable parent;
  final QName2 name;
  final Integer index;

  protected AbstractPathStep(PathIterable pParent, QName2 pName, Integer pIndex) {
    parent = pParent;
    name = pName;
    index = pIndex;
  }

  @Override
  public void iterate(ObjectFunction pConsumer) {
    parent.iterate(new StepConsumer(this, pConsumer));
  }

  protected abstract void setInput(Object pObject);
  protected abstract boolean advance();
  protected abstract Object getObject();
  protected abstract boolean matchesName(QName2 pName);
}
