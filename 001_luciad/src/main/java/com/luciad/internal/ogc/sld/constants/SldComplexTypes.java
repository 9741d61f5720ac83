/*
 * Re-exports, under this class's names, the XMLComplexType objects and the complex-type set held
 * by SldComplexTypeDefinitions, so callers can depend on this class alone. Every field is a static
 * final reference read from the field of the same name in SldComplexTypeDefinitions when this
 * class is initialized, so each name here points at the very object the definitions class holds.
 * Nothing is computed or checked here: whatever the definitions field holds at that moment, null
 * included, is what callers get.
 */
package com.luciad.internal.ogc.sld.constants;

import com.luciad.format.xml.bind.schema.XMLComplexType;

import java.util.HashSet;

/**
 * Contains all XMLComplexType's relevant for the SLD OGC format.
 */
public final class SldComplexTypes {

    /**
     * The final modifier fixes only which HashSet this name points at, not what the set contains.
     * The same set object is shared with SldComplexTypeDefinitions, so an add or remove made
     * through either name is seen through both. Membership tests go through XMLComplexType's
     * equals and hashCode, and iteration order is whatever HashSet yields, so code must not rely
     * on it.
     */
    public static final HashSet<XMLComplexType> COMPLEX_TYPE_SET = SldComplexTypeDefinitions.COMPLEX_TYPE_SET;

    /**
     * XMLComplexType is neither a primitive nor a String, so these fields are not compile-time
     * constants and are not inlined into callers. Reading COMPLEX_TYPE_n is a real field access
     * that first triggers initialization of this class, which in turn initializes
     * SldComplexTypeDefinitions. Each COMPLEX_TYPE_n pairs with the field of the same number
     * there, from 1 through 59 with no gaps; for example, COMPLEX_TYPE_15 here is the same object
     * as SldComplexTypeDefinitions.COMPLEX_TYPE_15.
     */
    public static final XMLComplexType COMPLEX_TYPE_1 = SldComplexTypeDefinitions.COMPLEX_TYPE_1;
    public static final XMLComplexType COMPLEX_TYPE_2 = SldComplexTypeDefinitions.COMPLEX_TYPE_2;
    public static final XMLComplexType COMPLEX_TYPE_3 = SldComplexTypeDefinitions.COMPLEX_TYPE_3;
    public static final XMLComplexType COMPLEX_TYPE_4 = SldComplexTypeDefinitions.COMPLEX_TYPE_4;
    public static final XMLComplexType COMPLEX_TYPE_5 = SldComplexTypeDefinitions.COMPLEX_TYPE_5;
    public static final XMLComplexType COMPLEX_TYPE_6 = SldComplexTypeDefinitions.COMPLEX_TYPE_6;
    public static final XMLComplexType COMPLEX_TYPE_7 = SldComplexTypeDefinitions.COMPLEX_TYPE_7;
    public static final XMLComplexType COMPLEX_TYPE_8 = SldComplexTypeDefinitions.COMPLEX_TYPE_8;
    public static final XMLComplexType COMPLEX_TYPE_9 = SldComplexTypeDefinitions.COMPLEX_TYPE_9;
    public static final XMLComplexType COMPLEX_TYPE_10 = SldComplexTypeDefinitions.COMPLEX_TYPE_10;
    public static final XMLComplexType COMPLEX_TYPE_11 = SldComplexTypeDefinitions.COMPLEX_TYPE_11;
    public static final XMLComplexType COMPLEX_TYPE_12 = SldComplexTypeDefinitions.COMPLEX_TYPE_12;
    public static final XMLComplexType COMPLEX_TYPE_13 = SldComplexTypeDefinitions.COMPLEX_TYPE_13;
    public static final XMLComplexType COMPLEX_TYPE_14 = SldComplexTypeDefinitions.COMPLEX_TYPE_14;
    public static final XMLComplexType COMPLEX_TYPE_15 = SldComplexTypeDefinitions.COMPLEX_TYPE_15;
    public static final XMLComplexType COMPLEX_TYPE_16 = SldComplexTypeDefinitions.COMPLEX_TYPE_16;
    public static final XMLComplexType COMPLEX_TYPE_17 = SldComplexTypeDefinitions.COMPLEX_TYPE_17;
    public static final XMLComplexType COMPLEX_TYPE_18 = SldComplexTypeDefinitions.COMPLEX_TYPE_18;
    public static final XMLComplexType COMPLEX_TYPE_19 = SldComplexTypeDefinitions.COMPLEX_TYPE_19;
    public static final XMLComplexType COMPLEX_TYPE_20 = SldComplexTypeDefinitions.COMPLEX_TYPE_20;
    public static final XMLComplexType COMPLEX_TYPE_21 = SldComplexTypeDefinitions.COMPLEX_TYPE_21;
    public static final XMLComplexType COMPLEX_TYPE_22 = SldComplexTypeDefinitions.COMPLEX_TYPE_22;
    public static final XMLComplexType COMPLEX_TYPE_23 = SldComplexTypeDefinitions.COMPLEX_TYPE_23;
    public static final XMLComplexType COMPLEX_TYPE_24 = SldComplexTypeDefinitions.COMPLEX_TYPE_24;
    public static final XMLComplexType COMPLEX_TYPE_25 = SldComplexTypeDefinitions.COMPLEX_TYPE_25;
    public static final XMLComplexType COMPLEX_TYPE_26 = SldComplexTypeDefinitions.COMPLEX_TYPE_26;
    public static final XMLComplexType COMPLEX_TYPE_27 = SldComplexTypeDefinitions.COMPLEX_TYPE_27;
    public static final XMLComplexType COMPLEX_TYPE_28 = SldComplexTypeDefinitions.COMPLEX_TYPE_28;
    public static final XMLComplexType COMPLEX_TYPE_29 = SldComplexTypeDefinitions.COMPLEX_TYPE_29;
    /**
     * In this class the number suffix means nothing beyond that pairing. Renaming or renumbering a
     * field here changes what every caller using the old name receives, and the compiler reports
     * nothing, so keep the numbers on both sides in step.
     */
    public static final XMLComplexType COMPLEX_TYPE_30 = SldComplexTypeDefinitions.COMPLEX_TYPE_30;
    public static final XMLComplexType COMPLEX_TYPE_31 = SldComplexTypeDefinitions.COMPLEX_TYPE_31;
    public static final XMLComplexType COMPLEX_TYPE_32 = SldComplexTypeDefinitions.COMPLEX_TYPE_32;
    public static final XMLComplexType COMPLEX_TYPE_33 = SldComplexTypeDefinitions.COMPLEX_TYPE_33;
    public static final XMLComplexType COMPLEX_TYPE_34 = SldComplexTypeDefinitions.COMPLEX_TYPE_34;
    public static final XMLComplexType COMPLEX_TYPE_35 = SldComplexTypeDefinitions.COMPLEX_TYPE_35;
    public static final XMLComplexType COMPLEX_TYPE_36 = SldComplexTypeDefinitions.COMPLEX_TYPE_36;
    public static final XMLComplexType COMPLEX_TYPE_37 = SldComplexTypeDefinitions.COMPLEX_TYPE_37;
    public static final XMLComplexType COMPLEX_TYPE_38 = SldComplexTypeDefinitions.COMPLEX_TYPE_38;
    public static final XMLComplexType COMPLEX_TYPE_39 = SldComplexTypeDefinitions.COMPLEX_TYPE_39;
    public static final XMLComplexType COMPLEX_TYPE_40 = SldComplexTypeDefinitions.COMPLEX_TYPE_40;
    public static final XMLComplexType COMPLEX_TYPE_41 = SldComplexTypeDefinitions.COMPLEX_TYPE_41;
    public static final XMLComplexType COMPLEX_TYPE_42 = SldComplexTypeDefinitions.COMPLEX_TYPE_42;
    public static final XMLComplexType COMPLEX_TYPE_43 = SldComplexTypeDefinitions.COMPLEX_TYPE_43;
    public static final XMLComplexType COMPLEX_TYPE_44 = SldComplexTypeDefinitions.COMPLEX_TYPE_44;
    public static final XMLComplexType COMPLEX_TYPE_45 = SldComplexTypeDefinitions.COMPLEX_TYPE_45;
    public static final XMLComplexType COMPLEX_TYPE_46 = SldComplexTypeDefinitions.COMPLEX_TYPE_46;
    public static final XMLComplexType COMPLEX_TYPE_47 = SldComplexTypeDefinitions.COMPLEX_TYPE_47;
    public static final XMLComplexType COMPLEX_TYPE_48 = SldComplexTypeDefinitions.COMPLEX_TYPE_48;
    public static final XMLComplexType COMPLEX_TYPE_49 = SldComplexTypeDefinitions.COMPLEX_TYPE_49;
    public static final XMLComplexType COMPLEX_TYPE_50 = SldComplexTypeDefinitions.COMPLEX_TYPE_50;
    public static final XMLComplexType COMPLEX_TYPE_51 = SldComplexTypeDefinitions.COMPLEX_TYPE_51;
    public static final XMLComplexType COMPLEX_TYPE_52 = SldComplexTypeDefinitions.COMPLEX_TYPE_52;
    public static final XMLComplexType COMPLEX_TYPE_53 = SldComplexTypeDefinitions.COMPLEX_TYPE_53;
    public static final XMLComplexType COMPLEX_TYPE_54 = SldComplexTypeDefinitions.COMPLEX_TYPE_54;
    public static final XMLComplexType COMPLEX_TYPE_55 = SldComplexTypeDefinitions.COMPLEX_TYPE_55;
    public static final XMLComplexType COMPLEX_TYPE_56 = SldComplexTypeDefinitions.COMPLEX_TYPE_56;
    public static final XMLComplexType COMPLEX_TYPE_57 = SldComplexTypeDefinitions.COMPLEX_TYPE_57;
    public static final XMLComplexType COMPLEX_TYPE_58 = SldComplexTypeDefinitions.COMPLEX_TYPE_58;
    /**
     * COMPLEX_TYPE_59 closes the list. A type added to SldComplexTypeDefinitions cannot be reached
     * through this class until a matching line is written here.
     */
    public static final XMLComplexType COMPLEX_TYPE_59 = SldComplexTypeDefinitions.COMPLEX_TYPE_59;

    /**
     * Together with the final class, the private constructor leaves static access as the only use;
     * no instance can be created from outside.
     */
    private SldComplexTypes() {
    }
}
