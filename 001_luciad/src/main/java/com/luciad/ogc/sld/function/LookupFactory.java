/*
 * Builds a LookupEvaluator from a Lookup element: each entry's expression gets an evaluator stored
 * under the entry's key, the input expression gets its own evaluator, and the element's label
 * becomes the fallback. canHandle and tryCreate share one type check, while createEvaluator casts
 * without checking.
 */
package com.luciad.ogc.sld.function;

import com.luciad.internal.ogc.filter.evaluation.EvaluatorProvider;
import com.luciad.ogc.model.FilterElement;
import com.luciad.ogc.model.evaluation.EvaluationContext;
import com.luciad.ogc.model.evaluation.Evaluator;
import com.luciad.ogc.model.evaluation.EvaluatorFactory;
import com.luciad.ogc.model.settings.core.Configuration;
import com.luciad.ogc.sld.expression.Lookup;
import com.luciad.ogc.sld.expression.LookupEntry;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

class LookupFactory implements EvaluatorProvider {
    @Override
    public boolean canHandle(FilterElement element) {
        return accepts(element);
    }

    private boolean accepts(FilterElement element) {
        return element instanceof Lookup;
    }

    @Override
    public Evaluator createEvaluator(FilterElement element, EvaluatorFactory factory, EvaluationContext context) {
        Lookup lookup = (Lookup) element;
        // Keys are stored in a HashMap, so an entry repeating an earlier key replaces it and the
        // last such entry wins.
        Map choices = new HashMap();
        for (LookupEntry lookupEntry : lookup.getEntries()) {
            // A missing evaluator for any entry, or for the input expression, stops the build with
            // a NullPointerException carrying this message.
            Evaluator evaluator = Objects.requireNonNull(EvaluatorProvider.create(factory, lookupEntry.getExpression(), factory, context),
                    () -> "Could not create an evaluator for " + lookupEntry.getExpression());
            choices.put(lookupEntry.getKey(), evaluator);
        }
        Evaluator expressionEvaluator = Objects.requireNonNull(EvaluatorProvider.create(factory, lookup.getExpression(), factory, context),
                () -> "Could not create an evalutor for " + lookup.getExpression());
        return new LookupEvaluator(expressionEvaluator, choices, lookup.getLabel());
    }

    @Override
    public Evaluator tryCreate(FilterElement element, EvaluatorFactory factory, EvaluationContext context) {
        // Any such RuntimeException becomes null here.
        if (accepts(element)) {
            try {
                return createEvaluator(element, factory, context);
            } catch (RuntimeException unused) {
                return null;
            }
        }
        return null;
    }

    /**
     * Nothing is configured.
     */
    @Override
    public void configure(Configuration configuration) {
    }
}
