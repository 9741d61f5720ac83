/*
 * A path step that passes its parent's value on unchanged and matches any name.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.format.xml.QName2;

class SingleValueStep extends AbstractPathStep {

  private boolean visited = false;
  private Object value;

  SingleValueStep(PathIterable pParent, QName2 pName, Integer pIndex) {
    super(pParent, pName, pIndex);
  }

  @Override
  protected void setInput(Object pObject) {
    this.value = pObject;
  }

  @Override
  protected boolean advance() {
    // visited is never reset, so only the first call in this step's lifetime answers true.
    if (!this.visited) {
      this.visited = true;
      return true;
    } else {
      return false;
    }
  }

  @Override
  protected Object getObject() {
    return this.value;
  }

  @Override
  protected boolean matchesName(QName2 pName) {
    return true;
  }
}
