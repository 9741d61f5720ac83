/*
 * Collects the qualified names used to read and write Filter 1.1.0 capabilities documents as
 * shared constants; every field is implicitly public, static and final, so referencing or
 * implementing the interface exposes them. Most element names come with a type name carrying a
 * Type suffix, for example OGC_SPATIAL_OPERATORS and OGC_SPATIAL_OPERATORS_TYPE.
 */
package com.luciad.internal.ogc.util.xml;

import com.luciad.format.xml.TLcdXMLName;

/**
 * Element, type and attribute names of the OGC Filter 1.1.0 capabilities schema
 * (filterCapabilities.xsd), used by the legacy capabilities readers and adapters.
 */
public interface ILinOGCConstants11 {

  /**
   * Namespace URI of every OGC_ name below; each is built from this constant, so changing it
   * changes all of them.
   */
  String OGC_NS = "http://www.opengis.net/ogc";

  /**
   * Attribute names, built without OGC_NS, unlike the element and type names that follow.
   */
  TLcdXMLName NAME_ATTRIBUTE = TLcdXMLName.getInstance("", "name");
  TLcdXMLName NARGS_ATTRIBUTE = TLcdXMLName.getInstance("", "nArgs");
  TLcdXMLName OGC_ARITHMETIC_OPERATORS = TLcdXMLName.getInstance(OGC_NS, "ArithmeticOperators");
  TLcdXMLName OGC_ARITHMETIC_OPERATORS_TYPE = TLcdXMLName.getInstance(OGC_NS, "ArithmeticOperatorsType");
  TLcdXMLName OGC_COMPARISON_OPERATOR = TLcdXMLName.getInstance(OGC_NS, "ComparisonOperator");
  TLcdXMLName OGC_COMPARISON_OPERATORS = TLcdXMLName.getInstance(OGC_NS, "ComparisonOperators");
  TLcdXMLName OGC_COMPARISON_OPERATORS_TYPE = TLcdXMLName.getInstance(OGC_NS, "ComparisonOperatorsType");
  TLcdXMLName OGC_COMPARISON_OPERATOR_TYPE = TLcdXMLName.getInstance(OGC_NS, "ComparisonOperatorType");
  /**
   * OGC_EID, OGC_FID, OGC_FILTER___CAPABILITIES, OGC_LOGICAL_OPERATORS and OGC_SIMPLE_ARITHMETIC
   * have no Type constant in this interface.
   */
  TLcdXMLName OGC_EID = TLcdXMLName.getInstance(OGC_NS, "EID");
  TLcdXMLName OGC_FID = TLcdXMLName.getInstance(OGC_NS, "FID");
  /**
   * An underscore inside the XML local name appears as three underscores in the constant name, as
   * here for Filter_Capabilities, while single underscores separate the words taken from the
   * camel-case name.
   */
  TLcdXMLName OGC_FILTER___CAPABILITIES = TLcdXMLName.getInstance(OGC_NS, "Filter_Capabilities");
  TLcdXMLName OGC_FUNCTIONS = TLcdXMLName.getInstance(OGC_NS, "Functions");
  TLcdXMLName OGC_FUNCTIONS_TYPE = TLcdXMLName.getInstance(OGC_NS, "FunctionsType");
  TLcdXMLName OGC_FUNCTION_NAME = TLcdXMLName.getInstance(OGC_NS, "FunctionName");
  TLcdXMLName OGC_FUNCTION_NAMES = TLcdXMLName.getInstance(OGC_NS, "FunctionNames");
  TLcdXMLName OGC_FUNCTION_NAMES_TYPE = TLcdXMLName.getInstance(OGC_NS, "FunctionNamesType");
  TLcdXMLName OGC_FUNCTION_NAME_TYPE = TLcdXMLName.getInstance(OGC_NS, "FunctionNameType");
  TLcdXMLName OGC_GEOMETRY_OPERAND = TLcdXMLName.getInstance(OGC_NS, "GeometryOperand");
  TLcdXMLName OGC_GEOMETRY_OPERANDS = TLcdXMLName.getInstance(OGC_NS, "GeometryOperands");
  TLcdXMLName OGC_GEOMETRY_OPERANDS_TYPE = TLcdXMLName.getInstance(OGC_NS, "GeometryOperandsType");
  TLcdXMLName OGC_GEOMETRY_OPERAND_TYPE = TLcdXMLName.getInstance(OGC_NS, "GeometryOperandType");
  TLcdXMLName OGC_ID___CAPABILITIES = TLcdXMLName.getInstance(OGC_NS, "Id_Capabilities");
  TLcdXMLName OGC_ID___CAPABILITIES_TYPE = TLcdXMLName.getInstance(OGC_NS, "Id_CapabilitiesType");
  TLcdXMLName OGC_LOGICAL_OPERATORS = TLcdXMLName.getInstance(OGC_NS, "LogicalOperators");
  TLcdXMLName OGC_SCALAR___CAPABILITIES = TLcdXMLName.getInstance(OGC_NS, "Scalar_Capabilities");
  TLcdXMLName OGC_SCALAR___CAPABILITIES_TYPE = TLcdXMLName.getInstance(OGC_NS, "Scalar_CapabilitiesType");
  TLcdXMLName OGC_SIMPLE_ARITHMETIC = TLcdXMLName.getInstance(OGC_NS, "SimpleArithmetic");
  TLcdXMLName OGC_SPATIAL_OPERATOR = TLcdXMLName.getInstance(OGC_NS, "SpatialOperator");
  TLcdXMLName OGC_SPATIAL_OPERATORS = TLcdXMLName.getInstance(OGC_NS, "SpatialOperators");
  TLcdXMLName OGC_SPATIAL_OPERATORS_TYPE = TLcdXMLName.getInstance(OGC_NS, "SpatialOperatorsType");
  /**
   * A type name with no element constant of its own.
   */
  TLcdXMLName OGC_SPATIAL_OPERATOR_NAME_TYPE = TLcdXMLName.getInstance(OGC_NS, "SpatialOperatorNameType");
  TLcdXMLName OGC_SPATIAL_OPERATOR_TYPE = TLcdXMLName.getInstance(OGC_NS, "SpatialOperatorType");
  TLcdXMLName OGC_SPATIAL___CAPABILITIES = TLcdXMLName.getInstance(OGC_NS, "Spatial_Capabilities");
  TLcdXMLName OGC_SPATIAL___CAPABILITIES_TYPE = TLcdXMLName.getInstance(OGC_NS, "Spatial_CapabilitiesType");
}
