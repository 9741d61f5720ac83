/*
 * Registers the filter schema's element declarations with an ElementRegistry by calling addElement
 * once per FilterSchemaElements constant, 44 calls in all. It keeps no state of its own.
 * FilterSchemaMapping.configureMapping calls it first, before adding the namespace, schema
 * location and bindings.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.schema.ElementRegistry;

/**
 * <p>Element registration table for the namespace</p>
 */
class FilterElementRegistrar {

  /**
   * Registers the elements of the filter schema.
   *
   * @param aConfig the registry to add the elements to
   */
  public static void registerElements(ElementRegistry aConfig) {

    // The calls are not grouped by kind of element. A new FilterSchemaElements constant reaches
    // the registry only if a call is added here, since FilterSchemaMapping adds elements only
    // through this method. Each call of registerElements adds all of them again, and the registry
    // decides how duplicates are treated.
    aConfig.addElement(FilterSchemaElements.LOGICAL_OPERATOR_NAME_TYPE);
    aConfig.addElement(FilterSchemaElements.GEOMETRY);
    aConfig.addElement(FilterSchemaElements.PROPERTY_NAME);
    aConfig.addElement(FilterSchemaElements.SRS_NAME_TYPE);
    aConfig.addElement(FilterSchemaElements.FILTER_CAPABILITIES);
    aConfig.addElement(FilterSchemaElements.FUNCTIONS);
    aConfig.addElement(FilterSchemaElements.LOGICAL_OPERATOR_NAMES);
    aConfig.addElement(FilterSchemaElements.TEMPORAL_OPERATOR_NAME_TYPE);
    aConfig.addElement(FilterSchemaElements.COMPARISON_OPERATOR_NAME_TYPE);
    aConfig.addElement(FilterSchemaElements.COMPARISON_OPERATORS);
    aConfig.addElement(FilterSchemaElements.ARITHMETIC_OPERATOR_NAME_TYPE);
    aConfig.addElement(FilterSchemaElements.COMPARISON_OPERATORS_TYPE_SIMPLE);
    aConfig.addElement(FilterSchemaElements.COMPARISON_OPERATORS_TYPE_COMPLEX);
    aConfig.addElement(FilterSchemaElements.GEOMETRY_OPERANDS);
    aConfig.addElement(FilterSchemaElements.SPATIAL_OPERATORS_EMPTY);
    aConfig.addElement(FilterSchemaElements.SPATIAL_OPERATORS);
    aConfig.addElement(FilterSchemaElements.DISTANCE_OPERATORS);
    aConfig.addElement(FilterSchemaElements.SPATIAL_CAPABILITIES_TYPE);
    aConfig.addElement(FilterSchemaElements.TEMPORAL_OPERANDS);
    aConfig.addElement(FilterSchemaElements.SPATIAL_OPERATORS_TYPE);
    aConfig.addElement(FilterSchemaElements.GEOMETRY_OPERAND_TYPE);
    aConfig.addElement(FilterSchemaElements.COMPARISON_OPERATORS_TYPE_EMPTY);
    aConfig.addElement(FilterSchemaElements.FUNCTION_NAMES_TYPE);
    aConfig.addElement(FilterSchemaElements.ID_CAPABILITIES_TYPE);
    aConfig.addElement(FilterSchemaElements.ARITHMETIC_OPERATORS);
    aConfig.addElement(FilterSchemaElements.ABSTRACT_VALUE);
    aConfig.addElement(FilterSchemaElements.ARITHMETIC_OPERATORS_TYPE);
    aConfig.addElement(FilterSchemaElements.EXPRESSION);
    aConfig.addElement(FilterSchemaElements.SCALAR_CAPABILITIES_TYPE);
    aConfig.addElement(FilterSchemaElements.TEMPORAL_OPERATORS);
    aConfig.addElement(FilterSchemaElements.SPATIAL_OPERATORS_TYPE_EMPTY);
    aConfig.addElement(FilterSchemaElements.LITERAL);
    aConfig.addElement(FilterSchemaElements.VALUE);
    aConfig.addElement(FilterSchemaElements.LOGICAL_OPERATORS);
    aConfig.addElement(FilterSchemaElements.TEMPORAL_OPERANDS_TYPE);
    aConfig.addElement(FilterSchemaElements.FILTER_CAPABILITIES_TYPE);
    aConfig.addElement(FilterSchemaElements.FUNCTION_SIMPLE);
    aConfig.addElement(FilterSchemaElements.ARITHMETIC_OPERATOR_TYPE);
    aConfig.addElement(FilterSchemaElements.FUNCTION);
    aConfig.addElement(FilterSchemaElements.COMPARISON_OPERATORS_ELEMENT);
    aConfig.addElement(FilterSchemaElements.PROPERTY_NAME_TYPE);
    aConfig.addElement(FilterSchemaElements.BINARY_SPATIAL_OPERATOR_TYPE);
    aConfig.addElement(FilterSchemaElements.FUNCTION_EXPRESSION);
    aConfig.addElement(FilterSchemaElements.ID);
  }
}
