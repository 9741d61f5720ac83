/*
 * Builds every element declaration of the filter schema and stores each one in a static field of
 * SchemaElements. A declaration pairs an element selector with a type from SchemaTypes and, in
 * some cases, takes an earlier declaration as its third argument. forElement builds a selector
 * from one name; forPath builds one from a scope and a list of names. The static initializer of
 * SchemaElements runs this method while that class is being initialized.
 */
package com.luciad.internal.ogc.filter.transform;

import javax.xml.namespace.QName;

import com.luciad.format.xml.bind.schema.ElementDeclaration;
import com.luciad.format.xml.bind.schema.ElementSelector;

class SchemaElementInitializer {
    /**
     * Order matters: a declaration that takes another as its third argument reads that field at
     * the moment of the call. So 01, 03, 06, 12 and 18 are assigned before any declaration that
     * refers to them, and moving one below its users would pass null instead. Calling this again
     * replaces all 63 fields with new objects.
     */
    static void initialize() {
        // Declaration 01 has no third argument itself, and nine later declarations name it: 02,
        // 08, 13, 20, 23, 24, 25, 26 and 41.
        SchemaElements.schemaElement01 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_01), SchemaTypes.TYPE_01, null);
        SchemaElements.schemaElement02 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_02), SchemaTypes.TYPE_02, SchemaElements.schemaElement01);
        // Eleven later declarations name declaration 03: 04, 11, 16, 27, 32, 37, 48, 51, 54, 57
        // and 58.
        SchemaElements.schemaElement03 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_03), SchemaTypes.TYPE_03, null);
        SchemaElements.schemaElement04 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_04), SchemaTypes.TYPE_04, SchemaElements.schemaElement03);
        // Path selector built from SCOPE_05 and a one-name path; path-based declarations here
        // never take a third argument.
        SchemaElements.schemaElement05 = new ElementDeclaration(ElementSelector.forPath (FilterElementNames.SCOPE_05, new QName[]{FilterElementNames.NAME_05}), SchemaTypes.TYPE_05, null);
        SchemaElements.schemaElement06 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_06), SchemaTypes.TYPE_06, null);
        SchemaElements.schemaElement07 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_07), SchemaTypes.TYPE_07, SchemaElements.schemaElement06);
        SchemaElements.schemaElement08 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_08), SchemaTypes.TYPE_08, SchemaElements.schemaElement01);
        SchemaElements.schemaElement09 = new ElementDeclaration(ElementSelector.forPath (FilterElementNames.SCOPE_09, new QName[]{FilterElementNames.NAME_09}), SchemaTypes.TYPE_09, null);
        // A null scope with a two-name path starting at NAME_38 is used for 10, 28 and 45; NAME_38
        // also has its own plain declaration, 38.
        SchemaElements.schemaElement10 = new ElementDeclaration(ElementSelector.forPath (null, new QName[]{FilterElementNames.NAME_38, FilterElementNames.NAME_10}), SchemaTypes.TYPE_10, null);
        // TYPE_04 is shared by 04, 11, 27, 32, 37, 51, 54 and 58, each with declaration 03, so
        // changing that type affects all eight.
        SchemaElements.schemaElement11 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_11), SchemaTypes.TYPE_04, SchemaElements.schemaElement03);
        SchemaElements.schemaElement12 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_12), SchemaTypes.TYPE_12, null);
        // TYPE_08 is likewise shared by 08, 13, 23, 25, 26 and 41, each with declaration 01.
        SchemaElements.schemaElement13 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_13), SchemaTypes.TYPE_08, SchemaElements.schemaElement01);
        SchemaElements.schemaElement14 = new ElementDeclaration(ElementSelector.forPath (FilterElementNames.SCOPE_14, new QName[]{FilterElementNames.NAME_14}), SchemaTypes.TYPE_14, null);
        SchemaElements.schemaElement15 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_15), SchemaTypes.TYPE_15, SchemaElements.schemaElement12);
        SchemaElements.schemaElement16 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_16), SchemaTypes.TYPE_16, SchemaElements.schemaElement03);
        SchemaElements.schemaElement17 = new ElementDeclaration(ElementSelector.forPath (FilterElementNames.SCOPE_17, new QName[]{FilterElementNames.NAME_17}), SchemaTypes.TYPE_17, null);
        // Declaration 18 selects the element that OperatorReader checks for. Declarations 19, 21,
        // 31, 33, 35, 52 and 61 refer to it, and 19 selects the property-name element that
        // ExtentTypeReader reads.
        SchemaElements.schemaElement18 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.EXPRESSION), SchemaTypes.TYPE_18, null);
        SchemaElements.schemaElement19 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.PROPERTY_NAME), SchemaTypes.TYPE_19, SchemaElements.schemaElement18);
        SchemaElements.schemaElement20 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_20), SchemaTypes.TYPE_20, SchemaElements.schemaElement01);
        // TYPE_21 is shared by 21, 33, 52 and 61, each with declaration 18.
        SchemaElements.schemaElement21 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_21), SchemaTypes.TYPE_21, SchemaElements.schemaElement18);
        SchemaElements.schemaElement22 = new ElementDeclaration(ElementSelector.forPath (FilterElementNames.SCOPE_22, new QName[]{FilterElementNames.NAME_22}), SchemaTypes.TYPE_22, null);
        SchemaElements.schemaElement23 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_23), SchemaTypes.TYPE_08, SchemaElements.schemaElement01);
        SchemaElements.schemaElement24 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_24), SchemaTypes.TYPE_24, SchemaElements.schemaElement01);
        SchemaElements.schemaElement25 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_25), SchemaTypes.TYPE_08, SchemaElements.schemaElement01);
        SchemaElements.schemaElement26 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_26), SchemaTypes.TYPE_08, SchemaElements.schemaElement01);
        SchemaElements.schemaElement27 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_27), SchemaTypes.TYPE_04, SchemaElements.schemaElement03);
        SchemaElements.schemaElement28 = new ElementDeclaration(ElementSelector.forPath (null, new QName[]{FilterElementNames.NAME_38, FilterElementNames.NAME_28}), SchemaTypes.TYPE_28, null);
        SchemaElements.schemaElement29 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_29), SchemaTypes.TYPE_29, null);
        SchemaElements.schemaElement30 = new ElementDeclaration(ElementSelector.forPath (FilterElementNames.SCOPE_30, new QName[]{FilterElementNames.NAME_30}), SchemaTypes.TYPE_30, null);
        SchemaElements.schemaElement31 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_31), SchemaTypes.TYPE_31, SchemaElements.schemaElement18);
        SchemaElements.schemaElement32 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_32), SchemaTypes.TYPE_04, SchemaElements.schemaElement03);
        SchemaElements.schemaElement33 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_33), SchemaTypes.TYPE_21, SchemaElements.schemaElement18);
        SchemaElements.schemaElement34 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_34), SchemaTypes.TYPE_07, SchemaElements.schemaElement06);
        SchemaElements.schemaElement35 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_35), SchemaTypes.TYPE_35, SchemaElements.schemaElement18);
        SchemaElements.schemaElement36 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_36), SchemaTypes.TYPE_36, null);
        SchemaElements.schemaElement37 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_37), SchemaTypes.TYPE_04, SchemaElements.schemaElement03);
        SchemaElements.schemaElement38 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_38), SchemaTypes.TYPE_38, null);
        // Shares SCOPE_22 with declaration 22 but names NAME_39, so two different names are
        // declared under one scope; 50 does the same with SCOPE_09.
        SchemaElements.schemaElement39 = new ElementDeclaration(ElementSelector.forPath (FilterElementNames.SCOPE_22, new QName[]{FilterElementNames.NAME_39}), SchemaTypes.TYPE_39, null);
        SchemaElements.schemaElement40 = new ElementDeclaration(ElementSelector.forPath (FilterElementNames.SCOPE_40, new QName[]{FilterElementNames.NAME_40}), SchemaTypes.TYPE_40, null);
        SchemaElements.schemaElement41 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_41), SchemaTypes.TYPE_08, SchemaElements.schemaElement01);
        SchemaElements.schemaElement42 = new ElementDeclaration(ElementSelector.forPath (FilterElementNames.SCOPE_42, new QName[]{FilterElementNames.NAME_42}), SchemaTypes.TYPE_42, null);
        // Selects SPATIAL_OPERATOR under SCOPE_43; SpatialCapabilitiesReader loops over elements
        // with this same name.
        SchemaElements.schemaElement43 = new ElementDeclaration(ElementSelector.forPath (FilterElementNames.SCOPE_43, new QName[]{FilterElementNames.SPATIAL_OPERATOR}), SchemaTypes.TYPE_43, null);
        SchemaElements.schemaElement44 = new ElementDeclaration(ElementSelector.forPath (FilterElementNames.SCOPE_44, new QName[]{FilterElementNames.NAME_44}), SchemaTypes.TYPE_44, null);
        SchemaElements.schemaElement45 = new ElementDeclaration(ElementSelector.forPath (null, new QName[]{FilterElementNames.NAME_38, FilterElementNames.NAME_45}), SchemaTypes.TYPE_45, null);
        SchemaElements.schemaElement46 = new ElementDeclaration(ElementSelector.forPath (FilterElementNames.SCOPE_46, new QName[]{FilterElementNames.NAME_46}), SchemaTypes.TYPE_46, null);
        SchemaElements.schemaElement47 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_47), SchemaTypes.TYPE_47, null);
        SchemaElements.schemaElement48 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_48), SchemaTypes.TYPE_48, SchemaElements.schemaElement03);
        SchemaElements.schemaElement49 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_49), SchemaTypes.TYPE_49, SchemaElements.schemaElement06);
        SchemaElements.schemaElement50 = new ElementDeclaration(ElementSelector.forPath (FilterElementNames.SCOPE_09, new QName[]{FilterElementNames.NAME_50}), SchemaTypes.TYPE_50, null);
        SchemaElements.schemaElement51 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_51), SchemaTypes.TYPE_04, SchemaElements.schemaElement03);
        SchemaElements.schemaElement52 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_52), SchemaTypes.TYPE_21, SchemaElements.schemaElement18);
        // Same name and type as 46 but under SCOPE_42, which 42 also uses, so NAME_46 is declared
        // under two scopes.
        SchemaElements.schemaElement53 = new ElementDeclaration(ElementSelector.forPath (FilterElementNames.SCOPE_42, new QName[]{FilterElementNames.NAME_46}), SchemaTypes.TYPE_46, null);
        SchemaElements.schemaElement54 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_54), SchemaTypes.TYPE_04, SchemaElements.schemaElement03);
        SchemaElements.schemaElement55 = new ElementDeclaration(ElementSelector.forPath (FilterElementNames.SCOPE_55, new QName[]{FilterElementNames.NAME_55}), SchemaTypes.TYPE_55, null);
        SchemaElements.schemaElement56 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_56), SchemaTypes.TYPE_56, null);
        // TYPE_48 is shared by 48 and 57, and TYPE_07 by 07 and 34; each pair also has the same
        // third argument.
        SchemaElements.schemaElement57 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_57), SchemaTypes.TYPE_48, SchemaElements.schemaElement03);
        SchemaElements.schemaElement58 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_58), SchemaTypes.TYPE_04, SchemaElements.schemaElement03);
        SchemaElements.schemaElement59 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_59), SchemaTypes.TYPE_59, null);
        SchemaElements.schemaElement60 = new ElementDeclaration(ElementSelector.forPath (FilterElementNames.SCOPE_60, new QName[]{FilterElementNames.NAME_60}), SchemaTypes.TYPE_60, null);
        SchemaElements.schemaElement61 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_61), SchemaTypes.TYPE_21, SchemaElements.schemaElement18);
        SchemaElements.schemaElement62 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_62), SchemaTypes.TYPE_62, SchemaElements.schemaElement12);
        // Last assignment; after it every SchemaElements field holds a declaration, which is the
        // state that code reading SchemaElements sees once its initialization has finished.
        SchemaElements.schemaElement63 = new ElementDeclaration(ElementSelector.forElement (FilterElementNames.NAME_63), SchemaTypes.TYPE_63, null);
    }
}
