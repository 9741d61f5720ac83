/*
 * Forwards factory calls to the static CompileContext held in EvaluatorRegistry.delegate. forward,
 * supports and canCreateEvaluator treat a missing delegate as no support, and findEvaluator then
 * returns null.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.ogc.filter.Filter;
import com.luciad.ogc.evaluator.CompileContext;
import com.luciad.ogc.evaluator.Evaluator;
import com.luciad.ogc.evaluator.EvaluatorContext;
import com.luciad.ogc.filter.model.capabilities.FilterCapabilities;

import java.util.Objects;

class DelegatingEvaluatorFactory implements EvaluatorFactory {

  @Override
  public void forward(FilterCapabilities pCapabilities) {
    if (EvaluatorRegistry.delegate != null) {
      EvaluatorRegistry.delegate.forward(pCapabilities);
    }
  }

  @Override
  public boolean supports(Filter pFilter) {
    return EvaluatorRegistry.delegate != null && EvaluatorRegistry.delegate.supports(pFilter);
  }

  @Override
  public boolean canCreateEvaluator(Filter pFilter, CompileContext pRepository, EvaluatorContext pContext) {
    if (EvaluatorRegistry.delegate == null || !EvaluatorRegistry.delegate.canCreateEvaluator(pFilter, pRepository, pContext)) {
      return false;
    } else {
      try {
        // The delegate's yes is not taken alone: creation is actually attempted, and a null result
        // or a RuntimeException counts as not supported.
        return createEvaluator(pFilter, pRepository, pContext) != null;
      } catch (RuntimeException e) {
        return false;
      }
    }
  }

  @Override
  public Evaluator createEvaluator(Filter pFilter, CompileContext pRepository, EvaluatorContext pContext) {
    // A null evaluator from the delegate becomes a NullPointerException naming the filter, which
    // canCreateEvaluator and findEvaluator catch as a RuntimeException.
    return Objects.requireNonNull(EvaluatorRegistry.delegate.createEvaluator(pFilter, pRepository, pContext), () ->
            "Cannot create evaluator for " + pFilter);
  }

  @Override
  public Evaluator findEvaluator(Filter pFilter, CompileContext pRepository, EvaluatorContext pContext) {
    // A delegate that is itself an EvaluatorFactory does its own lookup. Otherwise the lookup
    // falls back to check-then-create and returns null on any failure.
    if (EvaluatorRegistry.delegate instanceof EvaluatorFactory) {
      final EvaluatorFactory factory = (EvaluatorFactory) EvaluatorRegistry.delegate;
      return factory.findEvaluator(pFilter, pRepository, pContext);
    } else if (canCreateEvaluator(pFilter, pRepository, pContext)) {
      try {
        return createEvaluator(pFilter, pRepository, pContext);
      } catch (RuntimeException e) {
        return null;
      }
    } else {
      return null;
    }
  }

}
