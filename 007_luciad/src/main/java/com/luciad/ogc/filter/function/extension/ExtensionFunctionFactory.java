package com.luciad.ogc.filter.function.extension;

/**
 * A source of vendor extension functions that an evaluator factory may be given. The SE function
 * factories accept one and use none.
 */
public interface ExtensionFunctionFactory {
}
