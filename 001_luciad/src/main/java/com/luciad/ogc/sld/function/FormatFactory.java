/*
 * Creates a FormatEvaluator for a NumberFormat element by first building an evaluator for the
 * element's inner expression and then pairing it with the element's format settings.
 */
package com.luciad.ogc.sld.function;

import com.luciad.internal.ogc.filter.evaluation.EvaluatorProvider;
import com.luciad.ogc.model.FilterElement;
import com.luciad.ogc.model.evaluation.EvaluationContext;
import com.luciad.ogc.model.evaluation.Evaluator;
import com.luciad.ogc.model.evaluation.EvaluatorFactory;
import com.luciad.ogc.model.settings.core.Configuration;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.expression.NumberFormat;

import java.util.Objects;

class FormatFactory implements EvaluatorProvider {
    @Override
    public boolean canHandle(FilterElement element) {
        return accepts(element);
    }

    private boolean accepts(FilterElement element) {
        return element instanceof NumberFormat;
    }

    @Override
    public Evaluator createEvaluator(FilterElement element, EvaluatorFactory factory, EvaluationContext context) {
        // The cast relies on the caller having checked canHandle, as tryCreate does.
        NumberFormat numberFormat = (NumberFormat) element;
        Expression expression = numberFormat.getExpression();
        // A null evaluator for the inner expression fails here with a NullPointerException
        // carrying this message, before any DecimalFormat is built.
        Evaluator evaluator = Objects.requireNonNull(EvaluatorProvider.create(factory, expression, factory, context), () -> {
            return "Cannot create evaluator for " + expression;
        });
        return new FormatEvaluator(evaluator, numberFormat);
    }

    @Override
    public Evaluator tryCreate(FilterElement element, EvaluatorFactory factory, EvaluationContext context) {
        if (accepts(element)) {
            try {
                // Failures while building become null, including the null check above and an
                // invalid pattern rejected by DecimalFormat with IllegalArgumentException.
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
