/*
 * Builds an InterpolateEvaluator from an Interpolate element: each point's result expression and
 * the input expression get their own evaluators, and the points go into a map sorted by threshold.
 * Build failures surface as exceptions from createEvaluator.
 */
package com.luciad.ogc.sld.function;

import com.luciad.internal.ogc.filter.evaluation.EvaluatorProvider;
import com.luciad.ogc.model.FilterElement;
import com.luciad.ogc.model.evaluation.EvaluationContext;
import com.luciad.ogc.model.evaluation.Evaluator;
import com.luciad.ogc.model.evaluation.EvaluatorFactory;
import com.luciad.ogc.model.settings.core.Configuration;
import com.luciad.ogc.sld.expression.Interpolate;
import com.luciad.ogc.sld.expression.InterpolationPoint;

import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

class InterpolateFactory implements EvaluatorFactory {
    /**
     * Shared with InterpolateEvaluator, which logs its missing-mode fallback through it.
     */
    static final com.luciad.util.logging.Logger LOG = com.luciad.util.logging.LoggerFactory.getLogger(InterpolateFactory.class);

    @Override
    public boolean canHandle(FilterElement element) {
        return accepts(element);
    }

    private boolean accepts(FilterElement element) {
        return element instanceof Interpolate;
    }

    @Override
    public Evaluator createEvaluator(FilterElement element, EvaluatorFactory factory, EvaluationContext context) {
        Interpolate interpolate = (Interpolate) element;
        // A TreeMap keeps thresholds ascending, which the evaluator's headMap/tailMap search
        // relies on; a repeated threshold keeps only the last point's evaluator.
        SortedMap treeMap = new TreeMap();
        for (InterpolationPoint interpolationPoint : interpolate.getPoints()) {
            // A point whose result gets no evaluator aborts the whole build with a
            // NullPointerException naming that result.
            Evaluator evaluator = Objects.requireNonNull(EvaluatorProvider.create(factory, interpolationPoint.getResult(), factory, context),
                    () -> "Cannot create evaluator for " + interpolationPoint.getResult());
            treeMap.put(interpolationPoint.getThreshold(), evaluator);
        }
        // Built after all points, so a bad point is reported before a bad input expression.
        Evaluator expressionEvaluator = Objects.requireNonNull(EvaluatorProvider.create(factory, interpolate.getExpression(), factory, context),
                () -> "Cannot create evaluator for " + interpolate.getExpression());
        return new InterpolateEvaluator(expressionEvaluator, treeMap, interpolate.getType(), interpolate.getMode());
    }

    @Override
    public void configure(Configuration configuration) {
    }
}
