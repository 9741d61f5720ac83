/*
 * Exposes the FES schema types as public final constants by copying references out of
 * FesTypeRegistry. The first field read here forces FesTypeRegistry to initialise, which runs its
 * loader call and fills its set, and only then are the values copied. Each constant is read once,
 * when FesTypes itself is initialised, and never refreshed. Callers get fixed references while the
 * registry's fields remain package-private and non-final.
 */
package com.luciad.internal.ogc.filter.constants;

import com.luciad.format.xml.bind.schema.SchemaType;

import java.util.HashSet;

/**
 * The class is final, and it is paired with the private constructor below so that it serves purely
 * as a holder of constants.
 */
public final class FesTypes {
  /**
   * The constructor is private, which blocks instantiation from outside this class.
   */
  private FesTypes() {
  }

  /**
   * Only the reference is final: this is the same HashSet object the registry filled, not a copy.
   * Adding or removing elements through either class changes what both see. Reading this field is
   * the first access to FesTypeRegistry from here, so it triggers that class's static initializer
   * before the value is taken.
   */
  public static final HashSet<SchemaType> SCHEMA_TYPE_SET = FesTypeRegistry.SCHEMA_TYPE_SET;

  /**
   * The value is captured once, when this class is initialised. If the registry field is later
   * reassigned, this constant keeps the old reference, and if the field was still null at capture
   * time, this constant stays null.
   */
  public static final SchemaType SCHEMA_TYPE_01 = FesTypeRegistry.SCHEMA_TYPE_01;
  public static final SchemaType SCHEMA_TYPE_02 = FesTypeRegistry.SCHEMA_TYPE_02;
  public static final SchemaType SCHEMA_TYPE_03 = FesTypeRegistry.SCHEMA_TYPE_03;
  public static final SchemaType SCHEMA_TYPE_04 = FesTypeRegistry.SCHEMA_TYPE_04;
  public static final SchemaType SCHEMA_TYPE_05 = FesTypeRegistry.SCHEMA_TYPE_05;
  public static final SchemaType SCHEMA_TYPE_06 = FesTypeRegistry.SCHEMA_TYPE_06;
  public static final SchemaType SCHEMA_TYPE_07 = FesTypeRegistry.SCHEMA_TYPE_07;
  public static final SchemaType SCHEMA_TYPE_08 = FesTypeRegistry.SCHEMA_TYPE_08;
  public static final SchemaType SCHEMA_TYPE_09 = FesTypeRegistry.SCHEMA_TYPE_09;
  public static final SchemaType SCHEMA_TYPE_10 = FesTypeRegistry.SCHEMA_TYPE_10;
  public static final SchemaType SCHEMA_TYPE_11 = FesTypeRegistry.SCHEMA_TYPE_11;
  public static final SchemaType SCHEMA_TYPE_12 = FesTypeRegistry.SCHEMA_TYPE_12;
  public static final SchemaType SCHEMA_TYPE_13 = FesTypeRegistry.SCHEMA_TYPE_13;
  public static final SchemaType SCHEMA_TYPE_14 = FesTypeRegistry.SCHEMA_TYPE_14;
  public static final SchemaType SCHEMA_TYPE_15 = FesTypeRegistry.SCHEMA_TYPE_15;
  public static final SchemaType SCHEMA_TYPE_16 = FesTypeRegistry.SCHEMA_TYPE_16;
  public static final SchemaType SCHEMA_TYPE_17 = FesTypeRegistry.SCHEMA_TYPE_17;
  public static final SchemaType SCHEMA_TYPE_18 = FesTypeRegistry.SCHEMA_TYPE_18;
  public static final SchemaType SCHEMA_TYPE_19 = FesTypeRegistry.SCHEMA_TYPE_19;
  public static final SchemaType SCHEMA_TYPE_20 = FesTypeRegistry.SCHEMA_TYPE_20;
  public static final SchemaType SCHEMA_TYPE_21 = FesTypeRegistry.SCHEMA_TYPE_21;
  public static final SchemaType SCHEMA_TYPE_22 = FesTypeRegistry.SCHEMA_TYPE_22;
  public static final SchemaType SCHEMA_TYPE_23 = FesTypeRegistry.SCHEMA_TYPE_23;
  public static final SchemaType SCHEMA_TYPE_24 = FesTypeRegistry.SCHEMA_TYPE_24;
  public static final SchemaType SCHEMA_TYPE_25 = FesTypeRegistry.SCHEMA_TYPE_25;
  public static final SchemaType SCHEMA_TYPE_26 = FesTypeRegistry.SCHEMA_TYPE_26;
  public static final SchemaType SCHEMA_TYPE_27 = FesTypeRegistry.SCHEMA_TYPE_27;
  public static final SchemaType SCHEMA_TYPE_28 = FesTypeRegistry.SCHEMA_TYPE_28;
  public static final SchemaType SCHEMA_TYPE_29 = FesTypeRegistry.SCHEMA_TYPE_29;
  public static final SchemaType SCHEMA_TYPE_30 = FesTypeRegistry.SCHEMA_TYPE_30;
  public static final SchemaType SCHEMA_TYPE_31 = FesTypeRegistry.SCHEMA_TYPE_31;
  public static final SchemaType SCHEMA_TYPE_32 = FesTypeRegistry.SCHEMA_TYPE_32;
  public static final SchemaType SCHEMA_TYPE_33 = FesTypeRegistry.SCHEMA_TYPE_33;
  public static final SchemaType SCHEMA_TYPE_34 = FesTypeRegistry.SCHEMA_TYPE_34;
  public static final SchemaType SCHEMA_TYPE_35 = FesTypeRegistry.SCHEMA_TYPE_35;
  public static final SchemaType SCHEMA_TYPE_36 = FesTypeRegistry.SCHEMA_TYPE_36;
  public static final SchemaType SCHEMA_TYPE_37 = FesTypeRegistry.SCHEMA_TYPE_37;
  public static final SchemaType SCHEMA_TYPE_38 = FesTypeRegistry.SCHEMA_TYPE_38;
  public static final SchemaType SCHEMA_TYPE_39 = FesTypeRegistry.SCHEMA_TYPE_39;
  public static final SchemaType SCHEMA_TYPE_40 = FesTypeRegistry.SCHEMA_TYPE_40;
  public static final SchemaType SCHEMA_TYPE_41 = FesTypeRegistry.SCHEMA_TYPE_41;
  public static final SchemaType SCHEMA_TYPE_42 = FesTypeRegistry.SCHEMA_TYPE_42;
  public static final SchemaType SCHEMA_TYPE_43 = FesTypeRegistry.SCHEMA_TYPE_43;
  public static final SchemaType SCHEMA_TYPE_44 = FesTypeRegistry.SCHEMA_TYPE_44;
  public static final SchemaType SCHEMA_TYPE_45 = FesTypeRegistry.SCHEMA_TYPE_45;
  public static final SchemaType SCHEMA_TYPE_46 = FesTypeRegistry.SCHEMA_TYPE_46;
  public static final SchemaType SCHEMA_TYPE_47 = FesTypeRegistry.SCHEMA_TYPE_47;
  public static final SchemaType SCHEMA_TYPE_48 = FesTypeRegistry.SCHEMA_TYPE_48;
  public static final SchemaType SCHEMA_TYPE_49 = FesTypeRegistry.SCHEMA_TYPE_49;
  public static final SchemaType SCHEMA_TYPE_50 = FesTypeRegistry.SCHEMA_TYPE_50;
  public static final SchemaType SCHEMA_TYPE_51 = FesTypeRegistry.SCHEMA_TYPE_51;
  public static final SchemaType SCHEMA_TYPE_52 = FesTypeRegistry.SCHEMA_TYPE_52;
  public static final SchemaType SCHEMA_TYPE_53 = FesTypeRegistry.SCHEMA_TYPE_53;
  public static final SchemaType SCHEMA_TYPE_54 = FesTypeRegistry.SCHEMA_TYPE_54;
  public static final SchemaType SCHEMA_TYPE_55 = FesTypeRegistry.SCHEMA_TYPE_55;
  public static final SchemaType SCHEMA_TYPE_56 = FesTypeRegistry.SCHEMA_TYPE_56;
  public static final SchemaType SCHEMA_TYPE_57 = FesTypeRegistry.SCHEMA_TYPE_57;
  public static final SchemaType SCHEMA_TYPE_58 = FesTypeRegistry.SCHEMA_TYPE_58;
  public static final SchemaType SCHEMA_TYPE_59 = FesTypeRegistry.SCHEMA_TYPE_59;
  public static final SchemaType SCHEMA_TYPE_60 = FesTypeRegistry.SCHEMA_TYPE_60;
  public static final SchemaType SCHEMA_TYPE_61 = FesTypeRegistry.SCHEMA_TYPE_61;
  public static final SchemaType SCHEMA_TYPE_62 = FesTypeRegistry.SCHEMA_TYPE_62;
  public static final SchemaType SCHEMA_TYPE_63 = FesTypeRegistry.SCHEMA_TYPE_63;
  public static final SchemaType SCHEMA_TYPE_64 = FesTypeRegistry.SCHEMA_TYPE_64;
  public static final SchemaType SCHEMA_TYPE_65 = FesTypeRegistry.SCHEMA_TYPE_65;
  public static final SchemaType SCHEMA_TYPE_66 = FesTypeRegistry.SCHEMA_TYPE_66;
  public static final SchemaType SCHEMA_TYPE_67 = FesTypeRegistry.SCHEMA_TYPE_67;
  public static final SchemaType SCHEMA_TYPE_68 = FesTypeRegistry.SCHEMA_TYPE_68;
  public static final SchemaType SCHEMA_TYPE_69 = FesTypeRegistry.SCHEMA_TYPE_69;
  public static final SchemaType SCHEMA_TYPE_70 = FesTypeRegistry.SCHEMA_TYPE_70;
  public static final SchemaType SCHEMA_TYPE_71 = FesTypeRegistry.SCHEMA_TYPE_71;
  public static final SchemaType SCHEMA_TYPE_72 = FesTypeRegistry.SCHEMA_TYPE_72;
  public static final SchemaType SCHEMA_TYPE_73 = FesTypeRegistry.SCHEMA_TYPE_73;
  public static final SchemaType SCHEMA_TYPE_74 = FesTypeRegistry.SCHEMA_TYPE_74;
  public static final SchemaType SCHEMA_TYPE_75 = FesTypeRegistry.SCHEMA_TYPE_75;
  /**
   * The copies run in declaration order, but all of them happen after the registry's initializer
   * has finished. That means SCHEMA_TYPE_76 sees the same loaded state as SCHEMA_TYPE_01.
   */
  public static final SchemaType SCHEMA_TYPE_76 = FesTypeRegistry.SCHEMA_TYPE_76;
}
