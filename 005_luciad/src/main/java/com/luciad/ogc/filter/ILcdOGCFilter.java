package com.luciad.ogc.filter;

import com.luciad.util.ILcdFilter;

/**
 * <p/>
 * Main interface for OGC filters. Each instance of this interface represents
 * a condition that can be evaluated in order to make a selection.
 * The condition is based on the OGC restricted CQL syntax.
 * <p/>
 * This restricted CQL syntax is defined in the document OpenGIS Filter Encoding
 * implementation specification version 1.0.0 (OpenGIS project document
 * OGC 02-008.pdf. For your convenience, the relevant excerpts of the CQL-related
 * section are given below.
 * <P>
 * From OGC specifications:
 * <pre>
 * 5.3.2 Text representation
 *
 * This specification defines the text representation of a restricted CQL query as
 * a list of one or more conditions joined by ORs or ANDs. Conditions take the following forms:
 *
 *     simpleCondition;
 *     spatialCondition
 *
 * A simpleCondition has the following form:
 *
 *     propertyName comparison operator (propertyName | constant );
 *
 * A spatialCondition has the form:
 *
 *     propertyName spatialOperator wktGeometry;
 *
 * ...
 *
 * The following syntax rules are generic to expressions and do not refer to the specific operator type:
 *
 * -- An expression must have exactly one operator node
 *
 * -- A node (operator or operand) is called a “descendent” of an operator node if it is that node’s operand
 * or the value of any of its children.
 *
 * -- An expression must have at least one descendent which is an operand node.
 *
 * -- If the operator is unary, the expression must have exactly one descendent operand node. If the operator is
 * binary, the expression must have two descendent operand nodes.
 *
 * -- If the operator is binary, then either the two children must either both be of the same class (scalar or spatial),
 * or one must be a leaf node of class float or integer, and the second a leaf node of class expression
 * (the expression must contain exactly one descendent operand node of class float or integer).
 *
 * ...
 *
 * A propertyName is the label of an attribute of a feature, as described in 0 of this report.
 * The evaluated result of the propertyName expression must be a single-valued attribute of the feature
 * and must not have a compound value.
 *
 * Constants are either quoted strings, numeric values or keywords. As in CQL, quoted constants are
 * enclosed in single quotes, for example ‘string constant’.  If a quoted string itself
 * includes a single quote, then the single quote shall be preceded with another single quote.
 * For example, "this is a test" is represented by 'this ''is'' a test'.
 *
 * Un-quoted numerics as described in 0 define signed integer and float values.
 *
 * Un-quoted keywords as described in 0 define the TRUE, FALSE, and NULL keywords.
 *
 * ...
 * </pre>
 * <p/>
 */
public interface ILcdOGCFilter extends ILcdFilter {

}
