/*
 * Builds the filter schema's type definitions and stores each one in a static field of
 * FilterSchemaTypes, starting from a fresh typeSet. Named types come from TypeReference.named and
 * anonymous ones from a one-element element path. A subtype passes its base's field as its parent,
 * so every base must be assigned earlier in initialize. Nothing is returned, so callers read the
 * results from FilterSchemaTypes after initialize has run.
 */
package com.luciad.internal.ogc.filter.transform;

import java.util.HashSet;

import javax.xml.namespace.QName;

import com.luciad.format.xml.bind.schema.SchemaBuiltInTypes;
import com.luciad.format.xml.bind.schema.TypeDefinition;
import com.luciad.format.xml.bind.schema.TypeReference;

class OperatorTypeInitializer {
  /**
   * Each call reassigns every field it touches, so a second call replaces the typeSet and all
   * definitions held in those fields with new instances.
   */
  static void initialize() {
    // The set is created empty and raw-typed, and nothing in this method adds to it.
    FilterSchemaTypes.typeSet = new HashSet();

    // A null parent gives baseType1 no parent definition; the same holds for each rootType, each
    // baseType and each anonymous type here.
    FilterSchemaTypes.baseType1 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_1), null);
    // The parent is read from the static field when this line runs, so this line must follow the
    // assignment of baseType1; if it were moved above that line, the subtype would get null on a
    // first run or the previous run's definition on a later one.
    FilterSchemaTypes.baseType1Subtype1 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_1_SUBTYPE_1), FilterSchemaTypes.baseType1);
    FilterSchemaTypes.rootType1 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_1), null);
    FilterSchemaTypes.baseType2 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_2), null);
    FilterSchemaTypes.baseType3 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_3), null);
    FilterSchemaTypes.baseType3Subtype1 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_3_SUBTYPE_1), FilterSchemaTypes.baseType3);
    FilterSchemaTypes.baseType4 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_4), null);
    FilterSchemaTypes.baseType4Subtype1 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_4_SUBTYPE_1), FilterSchemaTypes.baseType4);
    FilterSchemaTypes.rootType2 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_2), null);
    FilterSchemaTypes.rootType3 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_3), null);
    // Placed several lines after baseType2, which is enough, because only the relative order of a
    // base and its subtype matters.
    FilterSchemaTypes.baseType2Subtype1 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_2_SUBTYPE_1), FilterSchemaTypes.baseType2);
    FilterSchemaTypes.rootType4 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_4), null);
    FilterSchemaTypes.rootType5 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_5), null);
    FilterSchemaTypes.rootType6 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_6), null);
    FilterSchemaTypes.baseType4Subtype2 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_4_SUBTYPE_2), FilterSchemaTypes.baseType4);
    FilterSchemaTypes.rootType7 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_7), null);
    FilterSchemaTypes.rootType8 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_8), null);
    FilterSchemaTypes.baseType4Subtype3 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_4_SUBTYPE_3), FilterSchemaTypes.baseType4);
    // Must come before both baseType5Subtype1 and baseType5Subtype2, which read this field as
    // their parent.
    FilterSchemaTypes.baseType5 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_5), null);
    FilterSchemaTypes.baseType5Subtype1 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_5_SUBTYPE_1), FilterSchemaTypes.baseType5);
    FilterSchemaTypes.rootType9 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_9), null);
    FilterSchemaTypes.rootType10 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_10), null);
    FilterSchemaTypes.rootType11 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_11), null);
    FilterSchemaTypes.rootType12 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_12), null);
    // Anonymous definition keyed by an element path holding one element name, with null for the
    // other two arguments, instead of by a type name.
    FilterSchemaTypes.anonymousType1 = new TypeDefinition(TypeReference.forElementPath(null, new QName[]{FilterNames.ANONYMOUS_TYPE_ELEMENT_1}, null), null);
    FilterSchemaTypes.rootType13 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_13), null);
    FilterSchemaTypes.rootType14 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_14), null);
    FilterSchemaTypes.rootType15 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_15), null);
    FilterSchemaTypes.baseType1Subtype2 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_1_SUBTYPE_2), FilterSchemaTypes.baseType1);
    FilterSchemaTypes.baseType1Subtype3 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_1_SUBTYPE_3), FilterSchemaTypes.baseType1);
    FilterSchemaTypes.anonymousType2 = new TypeDefinition(TypeReference.forElementPath(null, new QName[]{FilterNames.ANONYMOUS_TYPE_ELEMENT_2}, null), null);
    FilterSchemaTypes.rootType16 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_16), null);
    FilterSchemaTypes.baseType2Subtype2 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_2_SUBTYPE_2), FilterSchemaTypes.baseType2);
    FilterSchemaTypes.anonymousType3 = new TypeDefinition(TypeReference.forElementPath(null, new QName[]{FilterNames.ANONYMOUS_TYPE_ELEMENT_3}, null), null);
    FilterSchemaTypes.anonymousType4 = new TypeDefinition(TypeReference.forElementPath(null, new QName[]{FilterNames.ANONYMOUS_TYPE_ELEMENT_4}, null), null);
    FilterSchemaTypes.baseType3Subtype2 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_3_SUBTYPE_2), FilterSchemaTypes.baseType3);
    FilterSchemaTypes.baseType3Subtype3 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_3_SUBTYPE_3), FilterSchemaTypes.baseType3);
    // The only definition whose parent comes from the built-in schema types rather than from a
    // field set in this method, so its position in the sequence does not matter.
    FilterSchemaTypes.builtInSubtype = new TypeDefinition(TypeReference.named(FilterNames.BUILT_IN_SUBTYPE), SchemaBuiltInTypes.BASE_TYPE);
    FilterSchemaTypes.rootType17 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_17), null);
    FilterSchemaTypes.rootType18 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_18), null);
    FilterSchemaTypes.baseType5Subtype2 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_5_SUBTYPE_2), FilterSchemaTypes.baseType5);
    FilterSchemaTypes.rootType19 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_19), null);
    FilterSchemaTypes.baseType1Subtype4 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_1_SUBTYPE_4), FilterSchemaTypes.baseType1);
    FilterSchemaTypes.baseType3Subtype4 = new TypeDefinition(TypeReference.named(FilterNames.BASE_TYPE_3_SUBTYPE_4), FilterSchemaTypes.baseType3);
    FilterSchemaTypes.rootType20 = new TypeDefinition(TypeReference.named(FilterNames.ROOT_TYPE_20), null);
    // Like the anonymous types, the filter-capabilities definition is keyed by an element path,
    // here FILTER_CAPABILITIES_ELEMENT, and has no parent.
    FilterSchemaTypes.filterCapabilitiesType = new TypeDefinition(TypeReference.forElementPath(null, new QName[]{FilterNames.FILTER_CAPABILITIES_ELEMENT}, null), null);
  }
}
