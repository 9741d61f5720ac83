package com.luciad.ogc.evaluator;

// Retriever that evaluates with the evaluator held for the current thread.
class ThreadLocalEvaluator implements PropertyRetriever {
  final ThreadLocal evaluatorHolder;
  final FilterEvaluatorFactory factory;

  ThreadLocalEvaluator(FilterEvaluatorFactory aFactory, ThreadLocal holder) {
    factory = aFactory;
    evaluatorHolder = holder;
  }

  @Override
  public Object retrieve(Object aFeature) {
    // Returns this thread's evaluator, creating it on the first call made from this thread.
    return ((Evaluator)evaluatorHolder.get()).evaluate(aFeature);
  }

  @Override
  public Class getResultType() {
    return Object.class;
  }
}
