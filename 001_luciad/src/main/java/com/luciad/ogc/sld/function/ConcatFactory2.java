/*
 * Builds a ConcatEvaluator2 from an SLD Expression by turning each of its argument slots into an
 * evaluator. canHandle and tryCreate share the same type check, but createEvaluator casts without
 * checking, so direct callers must check first or go through tryCreate.
 */
package com.luciad.ogc.sld.function;

import com.luciad.internal.ogc.filter.evaluation.EvaluatorProvider;
import com.luciad.ogc.model.FilterElement;
import com.luciad.ogc.model.FilterExpression;
import com.luciad.ogc.model.evaluation.EvaluationContext;
import com.luciad.ogc.model.evaluation.Evaluator;
import com.luciad.ogc.model.evaluation.EvaluatorFactory;
import com.luciad.ogc.model.settings.core.Configuration;
import com.luciad.ogc.sld.style.Expression;

class ConcatFactory2 implements EvaluatorProvider {
    @Override
    public boolean canHandle(FilterElement element) {
        return accepts(element);
    }

    private boolean accepts(FilterElement element) {
        return element instanceof Expression;
    }

    @Override
    public Evaluator createEvaluator(FilterElement element, EvaluatorFactory factory, EvaluationContext context) {
        return new ConcatEvaluator2(createArgumentEvaluators((Expression) element, factory, context));
    }

    @Override
    public Evaluator tryCreate(FilterElement element, EvaluatorFactory factory, EvaluationContext context) {
        // Any RuntimeException while building, including one thrown while creating a nested
        // argument's evaluator, becomes null here instead of propagating.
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
     * Produces exactly one array slot per argument, in argument order.
     */
    private Evaluator[] createArgumentEvaluators(Expression expression, EvaluatorFactory factory, EvaluationContext context) {
        Evaluator[] evaluators;
        if (expression != null) {
            int argumentCount = expression.getArgumentCount();
            evaluators = new Evaluator[argumentCount];
            for (int i = 0; i < argumentCount; i++) {
                // Literal slots become constant string evaluators; expression slots are delegated
                // to the shared factory.
                if (expression.isLiteral(i)) {
                    String literal = expression.getLiteral(i);
                    evaluators[i] = new LiteralEvaluator2(literal);
                } else if (expression.isExpression(i)) {
                    FilterExpression argument = expression.getExpression(i);
                    if (argument != null) {
                        evaluators[i] = EvaluatorProvider.create(factory, argument, factory, context);
                    } else {
                        // A slot whose expression is null, or that is neither literal nor
                        // expression, stays null; ConcatEvaluator2 tolerates such slots.
                        evaluators[i] = null;
                    }
                }
            }
        } else {
            // A null expression yields an empty array, which makes the resulting evaluator return
            // null.
            evaluators = new Evaluator[0];
        }
        return evaluators;
    }

    /**
     * Nothing here is configurable.
     */
    @Override
    public void configure(Configuration configuration) {
    }
}
