/*
 * Joins the values of several argument evaluators into one string, or passes a single argument's
 * value through unchanged; the argument array comes from ConcatFactory2 and may hold null slots.
 */
package com.luciad.ogc.sld.function;

import com.luciad.internal.ogc.filter.evaluation.WrappedValue;
import com.luciad.ogc.model.evaluation.Evaluator;

class ConcatEvaluator2 implements Evaluator {
    private final Evaluator[] args;

    public ConcatEvaluator2(Evaluator[] evaluators) {
        this.args = evaluators;
    }

    @Override
    public Object getValue(Object obj) {
        // With two or more arguments, each non-null result is unwrapped and appended in its string
        // form, and null evaluators or results are skipped; arguments yielding "a", null and 3
        // give "a3".
        if (this.args.length > 1) {
            StringBuffer stringBuffer = new StringBuffer();
            for (Evaluator argument : this.args) {
                if (argument != null) {
                    Object value = argument.getValue(obj);
                    if (value != null) {
                        if (value instanceof WrappedValue) {
                            value = ((WrappedValue) value).getValue();
                        }
                        stringBuffer.append(value);
                    }
                }
            }
            return stringBuffer.toString();
        }
        // A single argument keeps its value's own type rather than becoming a string; zero
        // arguments give null.
        Evaluator[] arguments = this.args;
        if (arguments.length > 0 && arguments[0] != null) {
            Object firstValue = arguments[0].getValue(obj);
            return firstValue instanceof WrappedValue ? ((WrappedValue) firstValue).getValue() : firstValue;
        }
        return null;
    }
}
