/*
 * Returns the string given at construction for every object, ignoring its argument; ConcatFactory2
 * uses it for literal arguments.
 */
package com.luciad.ogc.sld.function;

import com.luciad.ogc.model.evaluation.Evaluator;

class LiteralEvaluator2 implements Evaluator {
    private final String literal;

    LiteralEvaluator2(String str) {
        this.literal = str;
    }

    @Override
    public Object getValue(Object obj) {
        return this.literal;
    }
}
