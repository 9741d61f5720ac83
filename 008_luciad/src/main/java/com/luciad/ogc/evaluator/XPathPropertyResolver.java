package com.luciad.ogc.evaluator;

import com.luciad.ogc.filter.XPath;

/**
 * <p>This class allows to create a property resolver that can be used against an XML element.</p>
 * <p>The first step of a path is not necessarily bound to the name of the element. Actually,
 * the rule for the first step is :
 * <ul>
 *   <li>If the first step name matches the name of the element, then it is ignored.</li>
 *   <li>If the first step name does not match the name of the element, it is considered
 *       as a child step instead.</li>
 * </ul>
 * </p>
 * Only the child and attribute axes are supported.
 */
@Deprecated
public class XPathPropertyResolver implements PropertyRetrieverProvider {

  // Chains the steps of the path from the given index on, starting from the holder.
  static Visitable buildStepChain(XPath aPath, int aCommonComponentCount, ValueHolder aHolder) {
    // Each new step wraps the previous one, so iteration always starts from the holder and
    // descends one step per path element.
    Visitable step = aHolder;
    for (int i = aCommonComponentCount; i < aPath.getStepCount(); i++) {
      String axis = aPath.getAxis(i);
      if ("CHILD".equals(axis)) {
        // The predicate must be an Integer or null. Null selects every match, and any other type
        // fails with ClassCastException.
        step = new ChildAxis(step, aPath.getNode(i), (Integer)aPath.getPredicate(i));
      } else if ("ATTRIBUTE".equals(axis)) {
        step = new AttributeAxis(step, aPath.getNode(i), (Integer)aPath.getPredicate(i));
      } else {
        // An unsupported axis fails when the retriever is built, not when it is evaluated.
        throw new UnsupportedOperationException("Unsupported XPath axis : " + axis);
      }
    }
    return step;
  }

  @Override
  public PropertyRetriever getRetriever(XPath path) {
    return retrieve(path);
  }

  public PropertyRetriever retrieve(XPath path) {
    // Both chains read from this one holder, and the evaluator sets it on every retrieve.
    ValueHolder holder = new ValueHolder();

    // One chain skips the first step, for when it names the element itself
    Visitable firstStep = buildStepChain(path, 1, holder);
    // For path a/b, firstStep selects child b of the element and commonComponent selects child b
    // of child a.
    Visitable commonComponent = buildStepChain(path, 0, holder);
    return new XPathEvaluator2(this, holder, path, firstStep, commonComponent);
  }

}
