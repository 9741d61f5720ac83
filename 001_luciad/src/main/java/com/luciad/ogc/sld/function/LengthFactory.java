/*
 * Creates a LengthEvaluator for a Wrapper element from an evaluator built for the wrapped
 * expression. canHandle and tryCreate share one type check, while createEvaluator casts without
 * checking.
 */
package com.luciad.ogc.sld.function;

import com.luciad.internal.ogc.filter.evaluation.EvaluatorProvider;
import com.luciad.ogc.model.FilterElement;
import com.luciad.ogc.model.evaluation.EvaluationContext;
import com.luciad.ogc.model.evaluation.Evaluator;
import com.luciad.ogc.model.evaluation.EvaluatorFactory;
import com.luciad.ogc.model.settings.core.Configuration;
import com.luciad.ogc.sld.expression.Wrapper;

import java.util.Objects;

class LengthFactory implements EvaluatorProvider {
    @Override
    public boolean canHandle(FilterElement element) {
        return accepts(element);
    }

    private boolean accepts(FilterElement element) {
        return element instanceof Wrapper;
    }

    @Override
    public Evaluator createEvaluator(FilterElement element, EvaluatorFactory factory, EvaluationContext context) {
        Wrapper wrapper = (Wrapper) element;
        // A null evaluator for the wrapped expression throws a NullPointerException with this
        // message.
        Evaluator evaluator = Objects.requireNonNull(EvaluatorProvider.create(factory, wrapper.getExpression(), factory, context),
                () -> "Cannot build evaluator for " + wrapper.getExpression());
        return new LengthEvaluator(evaluator);
    }

    @Override
    public Evaluator tryCreate(FilterElement element, EvaluatorFactory factory, EvaluationContext context) {
        if (accepts(element)) {
            // That exception, or any other RuntimeException while building, becomes null here
            // instead of propagating.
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
