/*
 * Builds every declaration held by SchemaElements, one constructor call per field, and stores each
 * directly into its field. Each ElementDeclaration gets an ElementKey, a type constant and a third
 * argument. That argument is either null or a declaration assigned higher up in the same method,
 * so statement order carries a dependency: a reference to a field not yet assigned would pass
 * null. Keys come in two forms: ElementKey.global with one QName, and ElementKey.local with an
 * optional QName plus a QName array. Types come from FesTypeConstants, BuiltInTypes or
 * CommonSchemaTypes.
 */
package com.luciad.internal.ogc.fes;

import com.luciad.format.xml.bind.schema.BuiltInTypes;
import com.luciad.format.xml.bind.schema.ElementDeclaration;
import com.luciad.format.xml.bind.schema.ElementKey;
import com.luciad.internal.ogc.common.schema.CommonSchemaTypes;

import javax.xml.namespace.QName;

/**
 * Has no state of its own. It is package-private, so only classes in com.luciad.internal.ogc.fes
 * can call initialize().
 */
class SchemaElementsInitializer {
  /**
   * Runs from the static block of SchemaElements while that class is being initialized. It is one
   * straight pass with no branches. Each statement assigns a different field, and the only fields
   * it reads are ones set by earlier statements. An exception from any key factory or constructor
   * here would surface as an ExceptionInInitializerError, and SchemaElements would then be
   * unusable.
   */
  static void initialize() {
    // Assigned first because schemaElement02, 09, 17, 25, 27, 38, 48, 54, 55, 57, 61, 78, 85 and
    // 88 pass it as their third argument. Every one of those also uses FILTER_TYPE_40. Its own
    // third argument is null.
    SchemaElements.schemaElement01 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_080), FesTypeConstants.FILTER_TYPE_35, null);
    // schemaElement01 was assigned on the line above, so the value passed here is that
    // declaration. Moving this line above it would pass null instead, and nothing would report it.
    SchemaElements.schemaElement02 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_066), FesTypeConstants.FILTER_TYPE_40, SchemaElements.schemaElement01);
    // A local key here pairs a QName with a one-element QName array, in this case QNAME_073 with
    // {QNAME_097}. The same first QName can occur in several local keys with different arrays. For
    // example, QNAME_099 is paired with {QNAME_020} for schemaElement59 (FILTER_TYPE_27) and with
    // {QNAME_152} for schemaElement65 (FILTER_TYPE_45).
    SchemaElements.schemaElement03 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_073, new QName[]{FesQNames.QNAME_097}), FesTypeConstants.FILTER_TYPE_72, null);
    SchemaElements.schemaElement04 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_111, new QName[]{FesQNames.QNAME_125}), FesTypeConstants.FILTER_TYPE_70, null);
    SchemaElements.schemaElement05 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_122, new QName[]{FesQNames.QNAME_114}), FesTypeConstants.FILTER_TYPE_36, null);
    // BuiltInTypes.ANY_TYPE is used here and for schemaElement22, 30 and 46, all with global keys
    // and a null third argument. schemaElement06 is passed later as the third argument of
    // schemaElement82 and of no other declaration.
    SchemaElements.schemaElement06 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_094), BuiltInTypes.ANY_TYPE, null);
    // A local key may have a null first QName and a two-entry array. All seven such keys
    // (schemaElement07, 08, 32, 43, 44, 72 and 80) start their array with QNAME_053, which is also
    // the QName of the global key of schemaElement58.
    SchemaElements.schemaElement07 = new ElementDeclaration(ElementKey.local(null, new QName[]{FesQNames.QNAME_053, FesQNames.QNAME_058}), FesTypeConstants.FILTER_TYPE_63, null);
    SchemaElements.schemaElement08 = new ElementDeclaration(ElementKey.local(null, new QName[]{FesQNames.QNAME_053, FesQNames.QNAME_011}), FesTypeConstants.FILTER_TYPE_68, null);
    SchemaElements.schemaElement09 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_153), FesTypeConstants.FILTER_TYPE_40, SchemaElements.schemaElement01);
    SchemaElements.schemaElement10 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_110), FesTypeConstants.FILTER_TYPE_06, null);
    // schemaElement10, built on the line above, is the third argument of three declarations: this
    // one with FILTER_TYPE_48, and schemaElement31 and 62, both with FILTER_TYPE_51.
    SchemaElements.schemaElement11 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_141), FesTypeConstants.FILTER_TYPE_48, SchemaElements.schemaElement10);
    // schemaElement12 is the third argument of eleven later declarations. Eight use FILTER_TYPE_47
    // (13, 14, 23, 24, 37, 49, 74, 77), two use FILTER_TYPE_29 (35, 63) and one uses
    // FILTER_TYPE_10 (69).
    SchemaElements.schemaElement12 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_028), FesTypeConstants.FILTER_TYPE_09, null);
    SchemaElements.schemaElement13 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_102), FesTypeConstants.FILTER_TYPE_47, SchemaElements.schemaElement12);
    SchemaElements.schemaElement14 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_044), FesTypeConstants.FILTER_TYPE_47, SchemaElements.schemaElement12);
    SchemaElements.schemaElement15 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_131), FesTypeConstants.FILTER_TYPE_11, null);
    // schemaElement15, built on the line above, is referenced only here.
    SchemaElements.schemaElement16 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_019), FesTypeConstants.FILTER_TYPE_12, SchemaElements.schemaElement15);
    SchemaElements.schemaElement17 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_087), FesTypeConstants.FILTER_TYPE_40, SchemaElements.schemaElement01);
    SchemaElements.schemaElement18 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_081, new QName[]{FesQNames.QNAME_037}), FesTypeConstants.FILTER_TYPE_32, null);
    // schemaElement19 is the third argument of ten declarations. Six use FILTER_TYPE_21 (20, 26,
    // 53, 68, 70, 84). The others are schemaElement33, 36, 66 and 71, with FILTER_TYPE_37, 65, 26
    // and 39 respectively.
    SchemaElements.schemaElement19 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_155), FesTypeConstants.FILTER_TYPE_20, null);
    SchemaElements.schemaElement20 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_027), FesTypeConstants.FILTER_TYPE_21, SchemaElements.schemaElement19);
    // The only declaration whose type comes from CommonSchemaTypes rather than FesTypeConstants or
    // BuiltInTypes.
    SchemaElements.schemaElement21 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_134, new QName[]{FesQNames.QNAME_154}), CommonSchemaTypes.SHARED_TYPE, null);
    // schemaElement22 has a single dependant, schemaElement76, which is built near the end of the
    // method with FILTER_TYPE_38.
    SchemaElements.schemaElement22 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_121), BuiltInTypes.ANY_TYPE, null);
    SchemaElements.schemaElement23 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_067), FesTypeConstants.FILTER_TYPE_47, SchemaElements.schemaElement12);
    SchemaElements.schemaElement24 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_079), FesTypeConstants.FILTER_TYPE_47, SchemaElements.schemaElement12);
    SchemaElements.schemaElement25 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_003), FesTypeConstants.FILTER_TYPE_40, SchemaElements.schemaElement01);
    SchemaElements.schemaElement26 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_021), FesTypeConstants.FILTER_TYPE_21, SchemaElements.schemaElement19);
    SchemaElements.schemaElement27 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_123), FesTypeConstants.FILTER_TYPE_40, SchemaElements.schemaElement01);
    SchemaElements.schemaElement28 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_022, new QName[]{FesQNames.QNAME_076}), FesTypeConstants.FILTER_TYPE_57, null);
    SchemaElements.schemaElement29 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_149, new QName[]{FesQNames.QNAME_161}), FesTypeConstants.FILTER_TYPE_49, null);
    SchemaElements.schemaElement30 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_001), BuiltInTypes.ANY_TYPE, null);
    SchemaElements.schemaElement31 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_144), FesTypeConstants.FILTER_TYPE_51, SchemaElements.schemaElement10);
    SchemaElements.schemaElement32 = new ElementDeclaration(ElementKey.local(null, new QName[]{FesQNames.QNAME_053, FesQNames.QNAME_137}), FesTypeConstants.FILTER_TYPE_25, null);
    SchemaElements.schemaElement33 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_064), FesTypeConstants.FILTER_TYPE_37, SchemaElements.schemaElement19);
    SchemaElements.schemaElement34 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_074, new QName[]{FesQNames.QNAME_162}), FesTypeConstants.FILTER_TYPE_73, null);
    SchemaElements.schemaElement35 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_031), FesTypeConstants.FILTER_TYPE_29, SchemaElements.schemaElement12);
    SchemaElements.schemaElement36 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_062), FesTypeConstants.FILTER_TYPE_65, SchemaElements.schemaElement19);
    SchemaElements.schemaElement37 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_025), FesTypeConstants.FILTER_TYPE_47, SchemaElements.schemaElement12);
    SchemaElements.schemaElement38 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_095), FesTypeConstants.FILTER_TYPE_40, SchemaElements.schemaElement01);
    // One of two local keys typed with BuiltInTypes.ANY_SIMPLE_TYPE. The other, schemaElement91,
    // is the last statement of the method.
    SchemaElements.schemaElement39 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_075, new QName[]{FesQNames.QNAME_018}), BuiltInTypes.ANY_SIMPLE_TYPE, null);
    SchemaElements.schemaElement40 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_059), FesTypeConstants.FILTER_TYPE_52, null);
    SchemaElements.schemaElement41 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_026, new QName[]{FesQNames.QNAME_060}), FesTypeConstants.FILTER_TYPE_77, null);
    SchemaElements.schemaElement42 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_130, new QName[]{FesQNames.QNAME_101}), FesTypeConstants.FILTER_TYPE_58, null);
    SchemaElements.schemaElement43 = new ElementDeclaration(ElementKey.local(null, new QName[]{FesQNames.QNAME_053, FesQNames.QNAME_068}), FesTypeConstants.FILTER_TYPE_13, null);
    SchemaElements.schemaElement44 = new ElementDeclaration(ElementKey.local(null, new QName[]{FesQNames.QNAME_053, FesQNames.QNAME_120}), FesTypeConstants.FILTER_TYPE_62, null);
    // schemaElement45 must stay above schemaElement52, seven statements later, which passes it as
    // its third argument. No other declaration refers to it.
    SchemaElements.schemaElement45 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_173), FesTypeConstants.FILTER_TYPE_23, null);
    // schemaElement46 is the third argument of schemaElement47, 67 and 89, whose types are
    // FILTER_TYPE_76, 75 and 53.
    SchemaElements.schemaElement46 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_002), BuiltInTypes.ANY_TYPE, null);
    SchemaElements.schemaElement47 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_083), FesTypeConstants.FILTER_TYPE_76, SchemaElements.schemaElement46);
    SchemaElements.schemaElement48 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_171), FesTypeConstants.FILTER_TYPE_40, SchemaElements.schemaElement01);
    SchemaElements.schemaElement49 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_106), FesTypeConstants.FILTER_TYPE_47, SchemaElements.schemaElement12);
    SchemaElements.schemaElement50 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_119), FesTypeConstants.FILTER_TYPE_66, null);
    SchemaElements.schemaElement51 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_132, new QName[]{FesQNames.QNAME_117}), FesTypeConstants.FILTER_TYPE_50, null);
    SchemaElements.schemaElement52 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_098), FesTypeConstants.FILTER_TYPE_24, SchemaElements.schemaElement45);
    SchemaElements.schemaElement53 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_105), FesTypeConstants.FILTER_TYPE_21, SchemaElements.schemaElement19);
    SchemaElements.schemaElement54 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_023), FesTypeConstants.FILTER_TYPE_40, SchemaElements.schemaElement01);
    SchemaElements.schemaElement55 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_112), FesTypeConstants.FILTER_TYPE_40, SchemaElements.schemaElement01);
    SchemaElements.schemaElement56 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_172, new QName[]{FesQNames.QNAME_086}), FesTypeConstants.FILTER_TYPE_69, null);
    SchemaElements.schemaElement57 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_050), FesTypeConstants.FILTER_TYPE_40, SchemaElements.schemaElement01);
    // This global QNAME_053 is the same QName that opens the array of every local key with a null
    // first QName. It can sit mid-list because no statement passes schemaElement58 as a third
    // argument.
    SchemaElements.schemaElement58 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_053), FesTypeConstants.FILTER_TYPE_28, null);
    SchemaElements.schemaElement59 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_099, new QName[]{FesQNames.QNAME_020}), FesTypeConstants.FILTER_TYPE_27, null);
    SchemaElements.schemaElement60 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_166, new QName[]{FesQNames.QNAME_115}), FesTypeConstants.FILTER_TYPE_05, null);
    SchemaElements.schemaElement61 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_096), FesTypeConstants.FILTER_TYPE_40, SchemaElements.schemaElement01);
    SchemaElements.schemaElement62 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_072), FesTypeConstants.FILTER_TYPE_51, SchemaElements.schemaElement10);
    SchemaElements.schemaElement63 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_042), FesTypeConstants.FILTER_TYPE_29, SchemaElements.schemaElement12);
    SchemaElements.schemaElement64 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_030, new QName[]{FesQNames.QNAME_104}), FesTypeConstants.FILTER_TYPE_33, null);
    // schemaElement65 and schemaElement81 share the array {QNAME_152} and FILTER_TYPE_45 but
    // differ in first QName (QNAME_099 and QNAME_136). schemaElement73 and schemaElement86 pair
    // the same way around {QNAME_090} with FILTER_TYPE_19.
    SchemaElements.schemaElement65 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_099, new QName[]{FesQNames.QNAME_152}), FesTypeConstants.FILTER_TYPE_45, null);
    SchemaElements.schemaElement66 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_056), FesTypeConstants.FILTER_TYPE_26, SchemaElements.schemaElement19);
    // The global key QNAME_125 also appears as the array entry of the local key of
    // schemaElement04.
    SchemaElements.schemaElement67 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_125), FesTypeConstants.FILTER_TYPE_75, SchemaElements.schemaElement46);
    SchemaElements.schemaElement68 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_126), FesTypeConstants.FILTER_TYPE_21, SchemaElements.schemaElement19);
    SchemaElements.schemaElement69 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_065), FesTypeConstants.FILTER_TYPE_10, SchemaElements.schemaElement12);
    SchemaElements.schemaElement70 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_148), FesTypeConstants.FILTER_TYPE_21, SchemaElements.schemaElement19);
    SchemaElements.schemaElement71 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_046), FesTypeConstants.FILTER_TYPE_39, SchemaElements.schemaElement19);
    SchemaElements.schemaElement72 = new ElementDeclaration(ElementKey.local(null, new QName[]{FesQNames.QNAME_053, FesQNames.QNAME_082}), FesTypeConstants.FILTER_TYPE_03, null);
    SchemaElements.schemaElement73 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_030, new QName[]{FesQNames.QNAME_090}), FesTypeConstants.FILTER_TYPE_19, null);
    SchemaElements.schemaElement74 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_165), FesTypeConstants.FILTER_TYPE_47, SchemaElements.schemaElement12);
    SchemaElements.schemaElement75 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_071, new QName[]{FesQNames.QNAME_167}), FesTypeConstants.FILTER_TYPE_01, null);
    SchemaElements.schemaElement76 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_029), FesTypeConstants.FILTER_TYPE_38, SchemaElements.schemaElement22);
    SchemaElements.schemaElement77 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_128), FesTypeConstants.FILTER_TYPE_47, SchemaElements.schemaElement12);
    SchemaElements.schemaElement78 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_040), FesTypeConstants.FILTER_TYPE_40, SchemaElements.schemaElement01);
    SchemaElements.schemaElement79 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_045, new QName[]{FesQNames.QNAME_089}), FesTypeConstants.FILTER_TYPE_04, null);
    SchemaElements.schemaElement80 = new ElementDeclaration(ElementKey.local(null, new QName[]{FesQNames.QNAME_053, FesQNames.QNAME_133}), FesTypeConstants.FILTER_TYPE_44, null);
    SchemaElements.schemaElement81 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_136, new QName[]{FesQNames.QNAME_152}), FesTypeConstants.FILTER_TYPE_45, null);
    // The only use of schemaElement06 as a third argument, so schemaElement06 has to stay above
    // this line.
    SchemaElements.schemaElement82 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_103), FesTypeConstants.FILTER_TYPE_64, SchemaElements.schemaElement06);
    SchemaElements.schemaElement83 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_081, new QName[]{FesQNames.QNAME_052}), FesTypeConstants.FILTER_TYPE_46, null);
    SchemaElements.schemaElement84 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_041), FesTypeConstants.FILTER_TYPE_21, SchemaElements.schemaElement19);
    SchemaElements.schemaElement85 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_135), FesTypeConstants.FILTER_TYPE_40, SchemaElements.schemaElement01);
    SchemaElements.schemaElement86 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_145, new QName[]{FesQNames.QNAME_090}), FesTypeConstants.FILTER_TYPE_19, null);
    SchemaElements.schemaElement87 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_078, new QName[]{FesQNames.QNAME_024}), FesTypeConstants.FILTER_TYPE_18, null);
    SchemaElements.schemaElement88 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_156), FesTypeConstants.FILTER_TYPE_40, SchemaElements.schemaElement01);
    // Last statement with a non-null third argument. Every declaration used in that position (01,
    // 06, 10, 12, 15, 19, 22, 45, 46) has a null third argument itself, so no chain of references
    // is more than one step deep.
    SchemaElements.schemaElement89 = new ElementDeclaration(ElementKey.global(FesQNames.QNAME_164), FesTypeConstants.FILTER_TYPE_53, SchemaElements.schemaElement46);
    SchemaElements.schemaElement90 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_017, new QName[]{FesQNames.QNAME_116}), FesTypeConstants.FILTER_TYPE_30, null);
    // After this line, each of the ninety-one fields has been assigned exactly once, to a newly
    // constructed declaration.
    SchemaElements.schemaElement91 = new ElementDeclaration(ElementKey.local(FesQNames.QNAME_026, new QName[]{FesQNames.QNAME_159}), BuiltInTypes.ANY_SIMPLE_TYPE, null);
  }
}
