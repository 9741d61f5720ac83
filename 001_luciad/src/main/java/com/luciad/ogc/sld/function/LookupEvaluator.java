/*
 * Picks one of several evaluators by the string form of the input value and evaluates the chosen
 * one on the same object.
 */
package com.luciad.ogc.sld.function;

import com.luciad.ogc.model.evaluation.Evaluator;

import java.util.Map;

class LookupEvaluator implements Evaluator {
    private final Evaluator expression;
    private final String fallback;
    private final Map<String, Evaluator> choices;

    public LookupEvaluator(Evaluator evaluator, Map<String, Evaluator> map, String str) {
        this.expression = evaluator;
        this.choices = map;
        this.fallback = str;
    }

    @Override
    public Object getValue(Object obj) {
        Object value = this.expression.getValue(obj);
        if (value != null) {
            // An input of Integer 3 matches the key "3"; a null input or a key with no entry
            // returns the fallback string.
            Evaluator choice = this.choices.get(value.toString());
            if (choice != null) {
                return choice.getValue(obj);
            }
        }
        return this.fallback;
    }
}
