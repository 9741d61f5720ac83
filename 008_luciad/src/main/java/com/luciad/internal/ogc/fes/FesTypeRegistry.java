/*
 * Holds the FES type identifiers as static fields together with a set of all of them. On first use
 * of the class, its static block calls FesTypeInitializer to assign the fields and then adds each
 * one to allTypes. FesTypeConstants republishes the same objects as public constants. Outside the
 * package only allTypes can be reached directly; the package-private identifiers are reached
 * through FesTypeConstants.
 */
package com.luciad.internal.ogc.fes;

import com.luciad.format.xml.bind.schema.TypeIdentifier;

import java.util.HashSet;

/**
 * <p>Registry of types used internally by the FES decoder and encoder.</p>
 */
public class FesTypeRegistry {
  /**
   * Public and mutable; FesTypeConstants.ALL_TYPES refers to this same instance.
   */
  public static HashSet<TypeIdentifier> allTypes;
  /**
   * None of these declarations has an initializer. Because they come before the static block, one
   * added here would run first and then be overwritten by FesTypeInitializer.
   */
  static TypeIdentifier temporalOperandElementTypeId;
  static TypeIdentifier typeNamesListTypeId;
  static TypeIdentifier scalarCapabilitiesTypeId;
  static TypeIdentifier sortOrderTypeId;
  static TypeIdentifier temporalOperatorTypeId;
  static TypeIdentifier logicOpsTypeId;
  static TypeIdentifier temporalOperatorNameMember1TypeId;
  static TypeIdentifier temporalOperatorNameMember0TypeId;
  /**
   * Second argument for the bbox, distance buffer and binary spatial operator identifiers.
   */
  static TypeIdentifier spatialOpsTypeId;
  static TypeIdentifier bboxTypeId;
  static TypeIdentifier abstractIdTypeId;
  static TypeIdentifier resourceIdTypeId;
  static TypeIdentifier extendedCapabilitiesTypeId;
  static TypeIdentifier uomUriTypeId;
  static TypeIdentifier spatialOperatorNameMember1TypeId;
  static TypeIdentifier spatialOperatorNameMember0TypeId;
  static TypeIdentifier uomIdentifierTypeId;
  static TypeIdentifier spatialOperatorTypeId;
  static TypeIdentifier temporalOperandsTypeId;
  /**
   * Second argument for the binary comparison, like, nil, between and null identifiers.
   */
  static TypeIdentifier comparisonOpsTypeId;
  static TypeIdentifier binaryComparisonOpTypeId;
  static TypeIdentifier temporalOperatorNameTypeId;
  static TypeIdentifier abstractQueryExpressionTypeId;
  static TypeIdentifier abstractAdhocQueryExpressionTypeId;
  static TypeIdentifier idCapabilitiesTypeId;
  static TypeIdentifier propertyIsLikeTypeId;
  static TypeIdentifier spatialOperatorsTypeId;
  static TypeIdentifier filterCapabilitiesElementTypeId;
  /**
   * Its type name is where FesEncoderSchema registers the distance buffer encoder.
   */
  static TypeIdentifier distanceBufferTypeId;
  static TypeIdentifier comparisonOperatorTypeId;
  static TypeIdentifier uomSymbolTypeId;
  static TypeIdentifier upperBoundaryTypeId;
  static TypeIdentifier temporalOperatorsTypeId;
  static TypeIdentifier aliasesTypeId;
  static TypeIdentifier temporalOpsTypeId;
  static TypeIdentifier extensionOperatorTypeId;
  static TypeIdentifier propertyIsNilTypeId;
  static TypeIdentifier sortByTypeId;
  static TypeIdentifier propertyIsBetweenTypeId;
  static TypeIdentifier binaryTemporalOpTypeId;
  static TypeIdentifier matchActionTypeId;
  static TypeIdentifier abstractSortingClauseTypeId;
  static TypeIdentifier typeNamesTypeId;
  static TypeIdentifier spatialCapabilitiesTypeId;
  static TypeIdentifier geometryOperandsTypeId;
  static TypeIdentifier lowerBoundaryTypeId;
  /**
   * Its type name is where FesEncoderSchema registers the binary spatial encoder.
   */
  static TypeIdentifier binarySpatialOpTypeId;
  static TypeIdentifier unaryLogicOpTypeId;
  static TypeIdentifier comparisonOperatorsTypeId;
  static TypeIdentifier argumentTypeId;
  static TypeIdentifier binaryLogicOpTypeId;
  static TypeIdentifier logicalOperatorsElementTypeId;
  /**
   * Its type name is where FesEncoderSchema registers the literal content encoder.
   */
  static TypeIdentifier literalTypeId;
  static TypeIdentifier abstractProjectionClauseTypeId;
  static TypeIdentifier comparisonOperatorNameMember1TypeId;
  static TypeIdentifier comparisonOperatorNameMember0TypeId;
  static TypeIdentifier resourceIdentifierTypeId;
  static TypeIdentifier geometryOperandElementTypeId;
  /**
   * The filter identifier is built on this one.
   */
  static TypeIdentifier abstractSelectionClauseTypeId;
  static TypeIdentifier comparisonOperatorNameTypeId;
  static TypeIdentifier versionActionTokensTypeId;
  static TypeIdentifier temporalCapabilitiesTypeId;
  static TypeIdentifier conformanceTypeId;
  static TypeIdentifier filterTypeId;
  static TypeIdentifier propertyIsNullTypeId;
  static TypeIdentifier extensionOpsTypeId;
  static TypeIdentifier spatialOperatorNameTypeId;
  static TypeIdentifier availableFunctionsTypeId;
  /**
   * Built on BuiltInTypes.DOUBLE rather than on another FES identifier.
   */
  static TypeIdentifier measureTypeId;
  static TypeIdentifier availableFunctionTypeId;
  static TypeIdentifier versionTypeId;
  static TypeIdentifier additionalOperatorsTypeId;
  static TypeIdentifier sortPropertyTypeId;
  static TypeIdentifier schemaElementTypeId;
  static TypeIdentifier functionTypeId;
  static TypeIdentifier xpathTypeId;
  static TypeIdentifier argumentsTypeId;

  static {

    // Must come first, because it creates allTypes and assigns every field; without it the adds
    // below would fail on a null set.
    FesTypeInitializer.initialize();

    // A HashSet accepts null, so a field that FesTypeInitializer never assigned would be added as
    // null without an error.
    allTypes.add(temporalOperandElementTypeId);
    allTypes.add(typeNamesListTypeId);
    allTypes.add(scalarCapabilitiesTypeId);
    allTypes.add(sortOrderTypeId);
    allTypes.add(temporalOperatorTypeId);
    allTypes.add(logicOpsTypeId);
    allTypes.add(temporalOperatorNameMember1TypeId);
    allTypes.add(temporalOperatorNameMember0TypeId);
    allTypes.add(spatialOpsTypeId);
    allTypes.add(bboxTypeId);
    allTypes.add(abstractIdTypeId);
    allTypes.add(resourceIdTypeId);
    allTypes.add(extendedCapabilitiesTypeId);
    allTypes.add(uomUriTypeId);
    allTypes.add(spatialOperatorNameMember1TypeId);
    allTypes.add(spatialOperatorNameMember0TypeId);
    allTypes.add(uomIdentifierTypeId);
    allTypes.add(spatialOperatorTypeId);
    allTypes.add(temporalOperandsTypeId);
    allTypes.add(comparisonOpsTypeId);
    allTypes.add(binaryComparisonOpTypeId);
    allTypes.add(temporalOperatorNameTypeId);
    allTypes.add(abstractQueryExpressionTypeId);
    allTypes.add(abstractAdhocQueryExpressionTypeId);
    allTypes.add(idCapabilitiesTypeId);
    allTypes.add(propertyIsLikeTypeId);
    allTypes.add(spatialOperatorsTypeId);
    allTypes.add(filterCapabilitiesElementTypeId);
    allTypes.add(distanceBufferTypeId);
    allTypes.add(comparisonOperatorTypeId);
    allTypes.add(uomSymbolTypeId);
    allTypes.add(upperBoundaryTypeId);
    allTypes.add(temporalOperatorsTypeId);
    allTypes.add(aliasesTypeId);
    allTypes.add(temporalOpsTypeId);
    allTypes.add(extensionOperatorTypeId);
    allTypes.add(propertyIsNilTypeId);
    allTypes.add(sortByTypeId);
    allTypes.add(propertyIsBetweenTypeId);
    allTypes.add(binaryTemporalOpTypeId);
    allTypes.add(matchActionTypeId);
    allTypes.add(abstractSortingClauseTypeId);
    allTypes.add(typeNamesTypeId);
    allTypes.add(spatialCapabilitiesTypeId);
    allTypes.add(geometryOperandsTypeId);
    allTypes.add(lowerBoundaryTypeId);
    allTypes.add(binarySpatialOpTypeId);
    allTypes.add(unaryLogicOpTypeId);
    allTypes.add(comparisonOperatorsTypeId);
    allTypes.add(argumentTypeId);
    allTypes.add(binaryLogicOpTypeId);
    allTypes.add(logicalOperatorsElementTypeId);
    allTypes.add(literalTypeId);
    allTypes.add(abstractProjectionClauseTypeId);
    allTypes.add(comparisonOperatorNameMember1TypeId);
    allTypes.add(comparisonOperatorNameMember0TypeId);
    allTypes.add(resourceIdentifierTypeId);
    allTypes.add(geometryOperandElementTypeId);
    allTypes.add(abstractSelectionClauseTypeId);
    allTypes.add(comparisonOperatorNameTypeId);
    allTypes.add(versionActionTokensTypeId);
    allTypes.add(temporalCapabilitiesTypeId);
    allTypes.add(conformanceTypeId);
    allTypes.add(filterTypeId);
    allTypes.add(propertyIsNullTypeId);
    allTypes.add(extensionOpsTypeId);
    allTypes.add(spatialOperatorNameTypeId);
    allTypes.add(availableFunctionsTypeId);
    allTypes.add(measureTypeId);
    allTypes.add(availableFunctionTypeId);
    allTypes.add(versionTypeId);
    allTypes.add(additionalOperatorsTypeId);
    allTypes.add(sortPropertyTypeId);
    allTypes.add(schemaElementTypeId);
    allTypes.add(functionTypeId);
    allTypes.add(xpathTypeId);
    // A new identifier needs a field, an assignment in FesTypeInitializer, and an add here, or it
    // is missing from allTypes and ALL_TYPES.
    allTypes.add(argumentsTypeId);
  }
}
