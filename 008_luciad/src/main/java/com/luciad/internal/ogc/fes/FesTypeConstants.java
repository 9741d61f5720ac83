/*
 * Exposes the FES type identifiers as public constants, copied from FesTypeRegistry when this
 * class is initialized. The first read of any constant loads the registry, whose static block
 * builds each identifier through FesTypeInitializer and collects them in one set. The constants
 * are the same objects as the registry fields, and ALL_TYPES is the same set instance.
 * FesEncoderSchema registers type marshallers under the type names of the distance buffer, binary
 * spatial operator and literal identifiers.
 */
package com.luciad.internal.ogc.fes;

import com.luciad.format.xml.bind.schema.TypeIdentifier;

import java.util.HashSet;

/**
 * Contains the type identifiers of the FES types.
 */
public final class FesTypeConstants {
  /**
   * The registry's own set, so a change made through either name shows through both.
   */
  public static final HashSet<TypeIdentifier> ALL_TYPES = FesTypeRegistry.allTypes;
  /**
   * Identifier of a local element, temporalOperand inside temporalOperandsType, rather than of a
   * global type.
   */
  public static final TypeIdentifier TEMPORAL_OPERAND_ELEMENT_TYPE_ID = FesTypeRegistry.temporalOperandElementTypeId;
  public static final TypeIdentifier TYPE_NAMES_LIST_TYPE_ID = FesTypeRegistry.typeNamesListTypeId;
  public static final TypeIdentifier SCALAR_CAPABILITIES_TYPE_ID = FesTypeRegistry.scalarCapabilitiesTypeId;
  public static final TypeIdentifier SORT_ORDER_TYPE_ID = FesTypeRegistry.sortOrderTypeId;
  public static final TypeIdentifier TEMPORAL_OPERATOR_TYPE_ID = FesTypeRegistry.temporalOperatorTypeId;
  public static final TypeIdentifier LOGIC_OPS_TYPE_ID = FesTypeRegistry.logicOpsTypeId;
  /**
   * Member identifiers carry an index on the temporal operator name type: 1 here and 0 on the next
   * constant.
   */
  public static final TypeIdentifier TEMPORAL_OPERATOR_NAME_MEMBER1_TYPE_ID = FesTypeRegistry.temporalOperatorNameMember1TypeId;
  public static final TypeIdentifier TEMPORAL_OPERATOR_NAME_MEMBER0_TYPE_ID = FesTypeRegistry.temporalOperatorNameMember0TypeId;
  /**
   * Identifier that the bbox, distance buffer and binary spatial operator identifiers take as
   * their second argument.
   */
  public static final TypeIdentifier SPATIAL_OPS_TYPE_ID = FesTypeRegistry.spatialOpsTypeId;
  /**
   * Built with the spatial ops identifier as its second argument.
   */
  public static final TypeIdentifier BBOX_TYPE_ID = FesTypeRegistry.bboxTypeId;
  public static final TypeIdentifier ABSTRACT_ID_TYPE_ID = FesTypeRegistry.abstractIdTypeId;
  /**
   * Built with the abstract id identifier as its second argument.
   */
  public static final TypeIdentifier RESOURCE_ID_TYPE_ID = FesTypeRegistry.resourceIdTypeId;
  public static final TypeIdentifier EXTENDED_CAPABILITIES_TYPE_ID = FesTypeRegistry.extendedCapabilitiesTypeId;
  public static final TypeIdentifier UOM_URI_TYPE_ID = FesTypeRegistry.uomUriTypeId;
  /**
   * Members 1 and 0 of the spatial operator name type, indexed like the temporal pair.
   */
  public static final TypeIdentifier SPATIAL_OPERATOR_NAME_MEMBER1_TYPE_ID = FesTypeRegistry.spatialOperatorNameMember1TypeId;
  public static final TypeIdentifier SPATIAL_OPERATOR_NAME_MEMBER0_TYPE_ID = FesTypeRegistry.spatialOperatorNameMember0TypeId;
  public static final TypeIdentifier UOM_IDENTIFIER_TYPE_ID = FesTypeRegistry.uomIdentifierTypeId;
  public static final TypeIdentifier SPATIAL_OPERATOR_TYPE_ID = FesTypeRegistry.spatialOperatorTypeId;
  public static final TypeIdentifier TEMPORAL_OPERANDS_TYPE_ID = FesTypeRegistry.temporalOperandsTypeId;
  /**
   * Second argument of the binary comparison, like, nil, between and null identifiers.
   */
  public static final TypeIdentifier COMPARISON_OPS_TYPE_ID = FesTypeRegistry.comparisonOpsTypeId;
  public static final TypeIdentifier BINARY_COMPARISON_OP_TYPE_ID = FesTypeRegistry.binaryComparisonOpTypeId;
  public static final TypeIdentifier TEMPORAL_OPERATOR_NAME_TYPE_ID = FesTypeRegistry.temporalOperatorNameTypeId;
  public static final TypeIdentifier ABSTRACT_QUERY_EXPRESSION_TYPE_ID = FesTypeRegistry.abstractQueryExpressionTypeId;
  public static final TypeIdentifier ABSTRACT_ADHOC_QUERY_EXPRESSION_TYPE_ID = FesTypeRegistry.abstractAdhocQueryExpressionTypeId;
  public static final TypeIdentifier ID_CAPABILITIES_TYPE_ID = FesTypeRegistry.idCapabilitiesTypeId;
  public static final TypeIdentifier PROPERTY_IS_LIKE_TYPE_ID = FesTypeRegistry.propertyIsLikeTypeId;
  public static final TypeIdentifier SPATIAL_OPERATORS_TYPE_ID = FesTypeRegistry.spatialOperatorsTypeId;
  /**
   * Local element identifier with no enclosing type, for the filterCapabilities element.
   */
  public static final TypeIdentifier FILTER_CAPABILITIES_ELEMENT_TYPE_ID = FesTypeRegistry.filterCapabilitiesElementTypeId;
  /**
   * FesEncoderSchema registers DistanceBufferEncoder under this identifier's type name.
   */
  public static final TypeIdentifier DISTANCE_BUFFER_TYPE_ID = FesTypeRegistry.distanceBufferTypeId;
  public static final TypeIdentifier COMPARISON_OPERATOR_TYPE_ID = FesTypeRegistry.comparisonOperatorTypeId;
  public static final TypeIdentifier UOM_SYMBOL_TYPE_ID = FesTypeRegistry.uomSymbolTypeId;
  public static final TypeIdentifier UPPER_BOUNDARY_TYPE_ID = FesTypeRegistry.upperBoundaryTypeId;
  public static final TypeIdentifier TEMPORAL_OPERATORS_TYPE_ID = FesTypeRegistry.temporalOperatorsTypeId;
  public static final TypeIdentifier ALIASES_TYPE_ID = FesTypeRegistry.aliasesTypeId;
  public static final TypeIdentifier TEMPORAL_OPS_TYPE_ID = FesTypeRegistry.temporalOpsTypeId;
  public static final TypeIdentifier EXTENSION_OPERATOR_TYPE_ID = FesTypeRegistry.extensionOperatorTypeId;
  public static final TypeIdentifier PROPERTY_IS_NIL_TYPE_ID = FesTypeRegistry.propertyIsNilTypeId;
  public static final TypeIdentifier SORT_BY_TYPE_ID = FesTypeRegistry.sortByTypeId;
  public static final TypeIdentifier PROPERTY_IS_BETWEEN_TYPE_ID = FesTypeRegistry.propertyIsBetweenTypeId;
  /**
   * Built on the temporal ops identifier.
   */
  public static final TypeIdentifier BINARY_TEMPORAL_OP_TYPE_ID = FesTypeRegistry.binaryTemporalOpTypeId;
  public static final TypeIdentifier MATCH_ACTION_TYPE_ID = FesTypeRegistry.matchActionTypeId;
  public static final TypeIdentifier ABSTRACT_SORTING_CLAUSE_TYPE_ID = FesTypeRegistry.abstractSortingClauseTypeId;
  public static final TypeIdentifier TYPE_NAMES_TYPE_ID = FesTypeRegistry.typeNamesTypeId;
  public static final TypeIdentifier SPATIAL_CAPABILITIES_TYPE_ID = FesTypeRegistry.spatialCapabilitiesTypeId;
  public static final TypeIdentifier GEOMETRY_OPERANDS_TYPE_ID = FesTypeRegistry.geometryOperandsTypeId;
  public static final TypeIdentifier LOWER_BOUNDARY_TYPE_ID = FesTypeRegistry.lowerBoundaryTypeId;
  /**
   * FesEncoderSchema registers BinarySpatialEncoder under this identifier's type name.
   */
  public static final TypeIdentifier BINARY_SPATIAL_OP_TYPE_ID = FesTypeRegistry.binarySpatialOpTypeId;
  /**
   * The unary and binary logic identifiers are both built on the logic ops identifier.
   */
  public static final TypeIdentifier UNARY_LOGIC_OP_TYPE_ID = FesTypeRegistry.unaryLogicOpTypeId;
  public static final TypeIdentifier COMPARISON_OPERATORS_TYPE_ID = FesTypeRegistry.comparisonOperatorsTypeId;
  public static final TypeIdentifier ARGUMENT_TYPE_ID = FesTypeRegistry.argumentTypeId;
  public static final TypeIdentifier BINARY_LOGIC_OP_TYPE_ID = FesTypeRegistry.binaryLogicOpTypeId;
  public static final TypeIdentifier LOGICAL_OPERATORS_ELEMENT_TYPE_ID = FesTypeRegistry.logicalOperatorsElementTypeId;
  /**
   * FesEncoderSchema registers ContentEncoder under this identifier's type name, so literal
   * content is written through it.
   */
  public static final TypeIdentifier LITERAL_TYPE_ID = FesTypeRegistry.literalTypeId;
  public static final TypeIdentifier ABSTRACT_PROJECTION_CLAUSE_TYPE_ID = FesTypeRegistry.abstractProjectionClauseTypeId;
  /**
   * Members 1 and 0 of the comparison operator name type.
   */
  public static final TypeIdentifier COMPARISON_OPERATOR_NAME_MEMBER1_TYPE_ID = FesTypeRegistry.comparisonOperatorNameMember1TypeId;
  public static final TypeIdentifier COMPARISON_OPERATOR_NAME_MEMBER0_TYPE_ID = FesTypeRegistry.comparisonOperatorNameMember0TypeId;
  public static final TypeIdentifier RESOURCE_IDENTIFIER_TYPE_ID = FesTypeRegistry.resourceIdentifierTypeId;
  /**
   * Local element identifier for geometryOperand inside geometryOperandsType.
   */
  public static final TypeIdentifier GEOMETRY_OPERAND_ELEMENT_TYPE_ID = FesTypeRegistry.geometryOperandElementTypeId;
  public static final TypeIdentifier ABSTRACT_SELECTION_CLAUSE_TYPE_ID = FesTypeRegistry.abstractSelectionClauseTypeId;
  public static final TypeIdentifier COMPARISON_OPERATOR_NAME_TYPE_ID = FesTypeRegistry.comparisonOperatorNameTypeId;
  public static final TypeIdentifier VERSION_ACTION_TOKENS_TYPE_ID = FesTypeRegistry.versionActionTokensTypeId;
  public static final TypeIdentifier TEMPORAL_CAPABILITIES_TYPE_ID = FesTypeRegistry.temporalCapabilitiesTypeId;
  public static final TypeIdentifier CONFORMANCE_TYPE_ID = FesTypeRegistry.conformanceTypeId;
  /**
   * Built with the abstract selection clause identifier as its second argument.
   */
  public static final TypeIdentifier FILTER_TYPE_ID = FesTypeRegistry.filterTypeId;
  public static final TypeIdentifier PROPERTY_IS_NULL_TYPE_ID = FesTypeRegistry.propertyIsNullTypeId;
  public static final TypeIdentifier EXTENSION_OPS_TYPE_ID = FesTypeRegistry.extensionOpsTypeId;
  public static final TypeIdentifier SPATIAL_OPERATOR_NAME_TYPE_ID = FesTypeRegistry.spatialOperatorNameTypeId;
  public static final TypeIdentifier AVAILABLE_FUNCTIONS_TYPE_ID = FesTypeRegistry.availableFunctionsTypeId;
  /**
   * The only identifier whose second argument is a built-in type, BuiltInTypes.DOUBLE, rather than
   * an FES identifier or null.
   */
  public static final TypeIdentifier MEASURE_TYPE_ID = FesTypeRegistry.measureTypeId;
  public static final TypeIdentifier AVAILABLE_FUNCTION_TYPE_ID = FesTypeRegistry.availableFunctionTypeId;
  public static final TypeIdentifier VERSION_TYPE_ID = FesTypeRegistry.versionTypeId;
  public static final TypeIdentifier ADDITIONAL_OPERATORS_TYPE_ID = FesTypeRegistry.additionalOperatorsTypeId;
  public static final TypeIdentifier SORT_PROPERTY_TYPE_ID = FesTypeRegistry.sortPropertyTypeId;
  public static final TypeIdentifier SCHEMA_ELEMENT_TYPE_ID = FesTypeRegistry.schemaElementTypeId;
  public static final TypeIdentifier FUNCTION_TYPE_ID = FesTypeRegistry.functionTypeId;
  public static final TypeIdentifier XPATH_TYPE_ID = FesTypeRegistry.xpathTypeId;
  public static final TypeIdentifier ARGUMENTS_TYPE_ID = FesTypeRegistry.argumentsTypeId;

  /**
   * Private, so the class cannot be instantiated and is used only for its constants.
   */
  private FesTypeConstants() {
  }
}
