/*
 * Evaluates an XPath against an input object by running a chain of path steps built by a subclass,
 * and returns the first value the chain produces. Both step chains share one ContextHolder, so
 * evaluate must store the input in it before iterating. A fresh ResultCapturer collects the result
 * on each call.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.format.xml.QName2;
import com.luciad.ogc.evaluator.PropertyRetriever;
import com.luciad.ogc.filter.XPath;

abstract class AbstractPathEvaluator implements PropertyRetriever {

  private final XPath path;
  private final ContextHolder context;
  private final PathIterable matchingStep;
  private final PathIterable otherStep;

  AbstractPathEvaluator(XPath pPath) {
    path = pPath;
    context = new ContextHolder();
    // Two chains are prebuilt. The one starting at step 1 skips the root and is used when the
    // input itself matches step 0. The other covers every step.
    matchingStep = buildStep(pPath, 1, context);
    otherStep = buildStep(pPath, 0, context);
  }

  abstract PathIterable buildStep(XPath pPath, int pFrom, ContextHolder pRoot);
  abstract boolean matchesRoot(QName2 pName, Object pObject);
  abstract Class computeResultType();

  @Override
  public Object evaluate(Object pInput) {
    context.setObject(pInput);

    // A path without steps yields null, but the input has already been stored in the context.
    if (path.getStepCount() <= 0) {
      return null;
    }

    PathIterable selectedStep;

    if (matchesRoot(path.getNode(0), pInput)) {
      selectedStep = matchingStep;
    } else {
      selectedStep = otherStep;
    }

    final ResultCapturer capturer = new ResultCapturer();

    selectedStep.iterate(capturer);

    return capturer.getResult();
  }

  @Override
  public Class getResultType() {
    return computeResultType();
  }
}
