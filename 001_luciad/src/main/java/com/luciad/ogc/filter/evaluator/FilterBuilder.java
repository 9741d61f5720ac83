package com.luciad.ogc.filter.evaluator;

import com.luciad.ogc.common.conversion.ObjectConverter;
import com.luciad.ogc.filter.model.ILcdOGCExpression;

/**
 * Builds, for an expression of a style (e.g. the child property of a composite rule), the
 * converter that gives its value for an object.
 */
public interface FilterBuilder {

  ObjectConverter buildFilter( ILcdOGCExpression aExpression );
}
