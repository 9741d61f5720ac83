/*
 * Turns a SortBy element into an IndexOfEvaluator, handing it evaluators for the element's
 * expression and its key together with the element's order. canHandle and tryCreate share one type
 * check, while createEvaluator casts without checking, so direct callers must check first.
 */
package com.luciad.ogc.sld.function;

import com.luciad.internal.ogc.filter.evaluation.EvaluatorProvider;
import com.luciad.ogc.model.FilterElement;
import com.luciad.ogc.model.evaluation.EvaluationContext;
import com.luciad.ogc.model.evaluation.Evaluator;
import com.luciad.ogc.model.evaluation.EvaluatorFactory;
import com.luciad.ogc.model.settings.core.Configuration;
import com.luciad.ogc.sld.expression.SortBy;

import java.util.Objects;

class PairFactory implements EvaluatorProvider {
    @Override
    public boolean canHandle(FilterElement element) {
        return accepts(element);
    }

    private boolean accepts(FilterElement element) {
        return element instanceof SortBy;
    }

    @Override
    public Evaluator createEvaluator(FilterElement element, EvaluatorFactory factory, EvaluationContext context) {
        SortBy sortBy = (SortBy) element;
        // The expression evaluator is built before the key evaluator; a null result for either
        // aborts with a NullPointerException naming the part that failed.
        Evaluator expressionEvaluator = Objects.requireNonNull(EvaluatorProvider.create(factory, sortBy.getExpression(), factory, context),
                () -> "Cannot create evaluator for " + sortBy.getExpression());
        Evaluator keyEvaluator = Objects.requireNonNull(EvaluatorProvider.create(factory, sortBy.getKey(), factory, context),
                () -> "Cannot create evaluator for " + sortBy.getKey());
        return new IndexOfEvaluator(expressionEvaluator, keyEvaluator, sortBy.getOrder());
    }

    @Override
    public Evaluator tryCreate(FilterElement element, EvaluatorFactory factory, EvaluationContext context) {
        if (accepts(element)) {
            // Any RuntimeException during building, including those null checks, yields null
            // instead.
            try {
                return createEvaluator(element, factory, context);
            } catch (RuntimeException unused) {
                return null;
            }
        }
        return null;
    }

    /**
     * No settings are read.
     */
    @Override
    public void configure(Configuration configuration) {
    }
}
