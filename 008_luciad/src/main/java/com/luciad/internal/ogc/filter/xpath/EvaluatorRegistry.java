package com.luciad.internal.ogc.filter.xpath;

import com.luciad.ogc.evaluator.CompileContext;

/**
 * Holds the default {@link EvaluatorFactory}, which delegates to the first registered {@link CompileContext}.
 */
public final class EvaluatorRegistry {

  private EvaluatorRegistry() {
  }

  /**
   * The default factory reads the delegate on every call, so a delegate set after getDefault() is
   * returned still takes effect.
   */
  private static final EvaluatorFactory DEFAULT_INSTANCE = new DelegatingEvaluatorFactory();
  static CompileContext delegate;

  public static EvaluatorFactory getDefault() {
    return DEFAULT_INSTANCE;
  }

  // Only the first delegate that is set is kept.
  public static void setDelegate(CompileContext pFactory) {
    if (delegate == null) {
      delegate = pFactory;
    }
  }
}
