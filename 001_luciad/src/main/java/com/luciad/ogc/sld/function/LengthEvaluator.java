/*
 * Returns the character count of the wrapped evaluator's value, taken from its string form, as an
 * Integer, so 1234 gives 4; null gives 0.
 */
package com.luciad.ogc.sld.function;

import com.luciad.ogc.model.evaluation.Evaluator;

class LengthEvaluator implements Evaluator {
    private final Evaluator expression;

    public LengthEvaluator(Evaluator evaluator) {
        this.expression = evaluator;
    }

    @Override
    public Object getValue(Object obj) {
        Object value = this.expression.getValue(obj);
        if (value != null) {
            return Integer.valueOf(value.toString().length());
        }
        return 0;
    }
}
