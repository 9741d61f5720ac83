/*
 * Creates the FES type identifiers and stores them in FesTypeRegistry's static fields, beginning
 * with a fresh empty allTypes set that the registry fills after this returns. Each identifier
 * pairs a TypeName with a second argument that is another identifier, a built-in type or null. The
 * TypeName is global for a named type, local for an element reached through an optional enclosing
 * type, or member with an index on a named type. Several identifiers read fields set earlier in
 * the same method, so the statement order matters.
 */
package com.luciad.internal.ogc.fes;

import com.luciad.format.xml.bind.schema.BuiltInTypes;
import com.luciad.format.xml.bind.schema.TypeIdentifier;
import com.luciad.format.xml.bind.schema.TypeName;

import java.util.HashSet;

import javax.xml.namespace.QName;

/**
 * initializes a registry with type information.
 */
class FesTypeInitializer {
  /**
   * Call this only from FesTypeRegistry's static block. A direct first call writes a registry
   * field, which triggers that block, which runs this method and fills allTypes. The outer call
   * then resumes and replaces allTypes with a new empty set and each identifier with a new object.
   */
  static void initialize() {

    // Created first; the registry adds each identifier to this set once this method returns.
    FesTypeRegistry.allTypes = new HashSet<TypeIdentifier>();
    // A local name: the enclosing type, the temporalOperand element path, and null as third
    // argument.
    FesTypeRegistry.temporalOperandElementTypeId = new TypeIdentifier(TypeName.local(FesQNames.temporalOperandsType, new QName[] {FesQNames.temporalOperand}, null), null);
    FesTypeRegistry.typeNamesListTypeId = new TypeIdentifier(TypeName.global(FesQNames.typeNamesListType), null);
    FesTypeRegistry.scalarCapabilitiesTypeId = new TypeIdentifier(TypeName.global(FesQNames.scalarCapabilitiesType), null);
    FesTypeRegistry.sortOrderTypeId = new TypeIdentifier(TypeName.global(FesQNames.sortOrderType), null);
    FesTypeRegistry.temporalOperatorTypeId = new TypeIdentifier(TypeName.global(FesQNames.temporalOperatorType), null);
    FesTypeRegistry.logicOpsTypeId = new TypeIdentifier(TypeName.global(FesQNames.logicOpsType), null);
    // Member 1 and member 0 of the temporal operator name type, with null in the other three
    // slots.
    FesTypeRegistry.temporalOperatorNameMember1TypeId = new TypeIdentifier(TypeName.member(FesQNames.temporalOperatorNameType, null, null, null, 1), null);
    FesTypeRegistry.temporalOperatorNameMember0TypeId = new TypeIdentifier(TypeName.member(FesQNames.temporalOperatorNameType, null, null, null, 0), null);
    // Assigned before bboxTypeId, distanceBufferTypeId and binarySpatialOpTypeId, which read it.
    FesTypeRegistry.spatialOpsTypeId = new TypeIdentifier(TypeName.global(FesQNames.spatialOpsType), null);
    // Reads spatialOpsTypeId, assigned on the line above; if this line moved before that one, null
    // would be passed instead.
    FesTypeRegistry.bboxTypeId = new TypeIdentifier(TypeName.global(FesQNames.bboxType), FesTypeRegistry.spatialOpsTypeId);
    FesTypeRegistry.abstractIdTypeId = new TypeIdentifier(TypeName.global(FesQNames.abstractIdType), null);
    // abstractIdTypeId is assigned on the line just before, which this relies on.
    FesTypeRegistry.resourceIdTypeId = new TypeIdentifier(TypeName.global(FesQNames.resourceIdType), FesTypeRegistry.abstractIdTypeId);
    FesTypeRegistry.extendedCapabilitiesTypeId = new TypeIdentifier(TypeName.global(FesQNames.extendedCapabilitiesType), null);
    FesTypeRegistry.uomUriTypeId = new TypeIdentifier(TypeName.global(FesQNames.uomUri), null);
    // Spatial operator name members 1 and 0, built like the temporal ones.
    FesTypeRegistry.spatialOperatorNameMember1TypeId = new TypeIdentifier(TypeName.member(FesQNames.spatialOperatorNameType, null, null, null, 1), null);
    FesTypeRegistry.spatialOperatorNameMember0TypeId = new TypeIdentifier(TypeName.member(FesQNames.spatialOperatorNameType, null, null, null, 0), null);
    FesTypeRegistry.uomIdentifierTypeId = new TypeIdentifier(TypeName.global(FesQNames.uomIdentifier), null);
    FesTypeRegistry.spatialOperatorTypeId = new TypeIdentifier(TypeName.global(FesQNames.spatialOperatorType), null);
    FesTypeRegistry.temporalOperandsTypeId = new TypeIdentifier(TypeName.global(FesQNames.temporalOperandsType), null);
    // Must stay above the binary comparison, like, nil, between and null identifiers, which all
    // take it.
    FesTypeRegistry.comparisonOpsTypeId = new TypeIdentifier(TypeName.global(FesQNames.comparisonOpsType), null);
    FesTypeRegistry.binaryComparisonOpTypeId = new TypeIdentifier(TypeName.global(FesQNames.binaryComparisonOpType), FesTypeRegistry.comparisonOpsTypeId);
    FesTypeRegistry.temporalOperatorNameTypeId = new TypeIdentifier(TypeName.global(FesQNames.temporalOperatorNameType), null);
    FesTypeRegistry.abstractQueryExpressionTypeId = new TypeIdentifier(TypeName.global(FesQNames.abstractQueryExpressionType), null);
    // abstractQueryExpressionTypeId is assigned on the previous line.
    FesTypeRegistry.abstractAdhocQueryExpressionTypeId = new TypeIdentifier(TypeName.global(FesQNames.abstractAdhocQueryExpressionType), FesTypeRegistry.abstractQueryExpressionTypeId);
    FesTypeRegistry.idCapabilitiesTypeId = new TypeIdentifier(TypeName.global(FesQNames.idCapabilitiesType), null);
    FesTypeRegistry.propertyIsLikeTypeId = new TypeIdentifier(TypeName.global(FesQNames.propertyIsLikeType), FesTypeRegistry.comparisonOpsTypeId);
    FesTypeRegistry.spatialOperatorsTypeId = new TypeIdentifier(TypeName.global(FesQNames.spatialOperatorsType), null);
    // No enclosing type: the filterCapabilities element is named without a containing type.
    FesTypeRegistry.filterCapabilitiesElementTypeId = new TypeIdentifier(TypeName.local(null, new QName[] {FesQNames.filterCapabilities}, null), null);
    // Relies on spatialOpsTypeId from near the start of the method.
    FesTypeRegistry.distanceBufferTypeId = new TypeIdentifier(TypeName.global(FesQNames.distanceBufferType), FesTypeRegistry.spatialOpsTypeId);
    FesTypeRegistry.comparisonOperatorTypeId = new TypeIdentifier(TypeName.global(FesQNames.comparisonOperatorType), null);
    FesTypeRegistry.uomSymbolTypeId = new TypeIdentifier(TypeName.global(FesQNames.uomSymbol), null);
    FesTypeRegistry.upperBoundaryTypeId = new TypeIdentifier(TypeName.global(FesQNames.upperBoundaryType), null);
    FesTypeRegistry.temporalOperatorsTypeId = new TypeIdentifier(TypeName.global(FesQNames.temporalOperatorsType), null);
    FesTypeRegistry.aliasesTypeId = new TypeIdentifier(TypeName.global(FesQNames.aliasesType), null);
    FesTypeRegistry.temporalOpsTypeId = new TypeIdentifier(TypeName.global(FesQNames.temporalOpsType), null);
    FesTypeRegistry.extensionOperatorTypeId = new TypeIdentifier(TypeName.global(FesQNames.extensionOperatorType), null);
    FesTypeRegistry.propertyIsNilTypeId = new TypeIdentifier(TypeName.global(FesQNames.propertyIsNilType), FesTypeRegistry.comparisonOpsTypeId);
    FesTypeRegistry.sortByTypeId = new TypeIdentifier(TypeName.global(FesQNames.sortByType), null);
    FesTypeRegistry.propertyIsBetweenTypeId = new TypeIdentifier(TypeName.global(FesQNames.propertyIsBetweenType), FesTypeRegistry.comparisonOpsTypeId);
    // temporalOpsTypeId is assigned a few statements earlier.
    FesTypeRegistry.binaryTemporalOpTypeId = new TypeIdentifier(TypeName.global(FesQNames.binaryTemporalOpType), FesTypeRegistry.temporalOpsTypeId);
    FesTypeRegistry.matchActionTypeId = new TypeIdentifier(TypeName.global(FesQNames.matchActionType), null);
    FesTypeRegistry.abstractSortingClauseTypeId = new TypeIdentifier(TypeName.global(FesQNames.abstractSortingClauseType), null);
    FesTypeRegistry.typeNamesTypeId = new TypeIdentifier(TypeName.global(FesQNames.typeNamesType), null);
    FesTypeRegistry.spatialCapabilitiesTypeId = new TypeIdentifier(TypeName.global(FesQNames.spatialCapabilitiesType), null);
    FesTypeRegistry.geometryOperandsTypeId = new TypeIdentifier(TypeName.global(FesQNames.geometryOperandsType), null);
    FesTypeRegistry.lowerBoundaryTypeId = new TypeIdentifier(TypeName.global(FesQNames.lowerBoundaryType), null);
    FesTypeRegistry.binarySpatialOpTypeId = new TypeIdentifier(TypeName.global(FesQNames.binarySpatialOpType), FesTypeRegistry.spatialOpsTypeId);
    // logicOpsTypeId is set near the top, before both this and the binary logic identifier.
    FesTypeRegistry.unaryLogicOpTypeId = new TypeIdentifier(TypeName.global(FesQNames.unaryLogicOpType), FesTypeRegistry.logicOpsTypeId);
    FesTypeRegistry.comparisonOperatorsTypeId = new TypeIdentifier(TypeName.global(FesQNames.comparisonOperatorsType), null);
    FesTypeRegistry.argumentTypeId = new TypeIdentifier(TypeName.global(FesQNames.argumentType), null);
    FesTypeRegistry.binaryLogicOpTypeId = new TypeIdentifier(TypeName.global(FesQNames.binaryLogicOpType), FesTypeRegistry.logicOpsTypeId);
    // Like filterCapabilities, logicalOperators is a local element with no enclosing type.
    FesTypeRegistry.logicalOperatorsElementTypeId = new TypeIdentifier(TypeName.local(null, new QName[] {FesQNames.logicalOperators}, null), null);
    FesTypeRegistry.literalTypeId = new TypeIdentifier(TypeName.global(FesQNames.literalType), null);
    FesTypeRegistry.abstractProjectionClauseTypeId = new TypeIdentifier(TypeName.global(FesQNames.abstractProjectionClauseType), null);
    // Comparison operator name members 1 and 0.
    FesTypeRegistry.comparisonOperatorNameMember1TypeId = new TypeIdentifier(TypeName.member(FesQNames.comparisonOperatorNameType, null, null, null, 1), null);
    FesTypeRegistry.comparisonOperatorNameMember0TypeId = new TypeIdentifier(TypeName.member(FesQNames.comparisonOperatorNameType, null, null, null, 0), null);
    FesTypeRegistry.resourceIdentifierTypeId = new TypeIdentifier(TypeName.global(FesQNames.resourceIdentifierType), null);
    // Local element geometryOperand inside geometryOperandsType.
    FesTypeRegistry.geometryOperandElementTypeId = new TypeIdentifier(TypeName.local(FesQNames.geometryOperandsType, new QName[] {FesQNames.geometryOperand}, null), null);
    FesTypeRegistry.abstractSelectionClauseTypeId = new TypeIdentifier(TypeName.global(FesQNames.abstractSelectionClauseType), null);
    FesTypeRegistry.comparisonOperatorNameTypeId = new TypeIdentifier(TypeName.global(FesQNames.comparisonOperatorNameType), null);
    FesTypeRegistry.versionActionTokensTypeId = new TypeIdentifier(TypeName.global(FesQNames.versionActionTokens), null);
    FesTypeRegistry.temporalCapabilitiesTypeId = new TypeIdentifier(TypeName.global(FesQNames.temporalCapabilitiesType), null);
    FesTypeRegistry.conformanceTypeId = new TypeIdentifier(TypeName.global(FesQNames.conformanceType), null);
    // abstractSelectionClauseTypeId is assigned a few statements above and must stay before this
    // line.
    FesTypeRegistry.filterTypeId = new TypeIdentifier(TypeName.global(FesQNames.filterType), FesTypeRegistry.abstractSelectionClauseTypeId);
    FesTypeRegistry.propertyIsNullTypeId = new TypeIdentifier(TypeName.global(FesQNames.propertyIsNullType), FesTypeRegistry.comparisonOpsTypeId);
    FesTypeRegistry.extensionOpsTypeId = new TypeIdentifier(TypeName.global(FesQNames.extensionOpsType), null);
    FesTypeRegistry.spatialOperatorNameTypeId = new TypeIdentifier(TypeName.global(FesQNames.spatialOperatorNameType), null);
    FesTypeRegistry.availableFunctionsTypeId = new TypeIdentifier(TypeName.global(FesQNames.availableFunctionsType), null);
    // The only identifier built on a built-in type, DOUBLE, instead of an FES identifier or null.
    FesTypeRegistry.measureTypeId = new TypeIdentifier(TypeName.global(FesQNames.measureType), BuiltInTypes.DOUBLE);
    FesTypeRegistry.availableFunctionTypeId = new TypeIdentifier(TypeName.global(FesQNames.availableFunctionType), null);
    FesTypeRegistry.versionTypeId = new TypeIdentifier(TypeName.global(FesQNames.versionType), null);
    FesTypeRegistry.additionalOperatorsTypeId = new TypeIdentifier(TypeName.global(FesQNames.additionalOperatorsType), null);
    FesTypeRegistry.sortPropertyTypeId = new TypeIdentifier(TypeName.global(FesQNames.sortPropertyType), null);
    FesTypeRegistry.schemaElementTypeId = new TypeIdentifier(TypeName.global(FesQNames.schemaElement), null);
    FesTypeRegistry.functionTypeId = new TypeIdentifier(TypeName.global(FesQNames.functionType), null);
    FesTypeRegistry.xpathTypeId = new TypeIdentifier(TypeName.global(FesQNames.xpath), null);
    // Last assignment; no identifier is in allTypes until the registry's static block adds them
    // after this returns.
    FesTypeRegistry.argumentsTypeId = new TypeIdentifier(TypeName.global(FesQNames.argumentsType), null);
  }

}
