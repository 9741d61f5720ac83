/*
 * Bridges a parent step to a child step. Each parent value becomes the child's input, and each
 * matching child is handed to the next consumer. A false from that consumer stops the whole
 * iteration by returning false upward.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.util.ObjectFunction;

class StepConsumer implements ObjectFunction {

  final ObjectFunction consumer;
  final AbstractPathStep step;

  StepConsumer(AbstractPathStep pStep, ObjectFunction consumer) {
    this.step = pStep;
    this.consumer = consumer;
  }

  @Override
  public boolean applyOn(Object pO) throws IllegalArgumentException {
    this.step.setInput(pO);

    int matchIndex = -1;

    while (this.step.advance()) {
      if (this.step.name == null || this.step.matchesName(this.step.name)) {
        if (this.step.index == null) {
          if (!this.consumer.applyOn(this.step.getObject())) {
            return false;
          }
        } else if (this.step.index == ++matchIndex + 1) { // XPath indices start with 1
          if (!this.consumer.applyOn(this.step.getObject())) {
            return false;
          }
          break;
        }
      }
    }

    return true;
  }
}
