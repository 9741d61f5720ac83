/*
 * Re-exposes static fields of SchemaTypes under PARAMETER_ names: one HashSet, and SchemaParameter
 * values numbered 01 to 65. None of these fields is a compile-time constant, so each one is read
 * from SchemaTypes when ParameterSets is initialized. That read makes the JVM initialize
 * SchemaTypes first. Afterwards each field keeps whatever reference it read at that moment.
 */
package com.luciad.internal.ogc.constants;

import com.luciad.format.xml.bind.schema.SchemaParameter;

import java.util.HashSet;

/**
 * Constants taken from {@link SchemaTypes}.
 */
public final class ParameterSets {

  /**
   * Assigns the same set object that SchemaTypes.typeSet refers to, not a copy, so adding or
   * removing elements through either name changes what both see; final only fixes the reference,
   * not the contents.
   */
  public static final HashSet<SchemaParameter> PARAMETER_SET = SchemaTypes.typeSet;
  /**
   * Numbering rule: PARAMETER_01 reads schemaType1, so the number after the prefix matches the one
   * after schemaType, with a leading zero below 10.
   */
  public static final SchemaParameter PARAMETER_01 = SchemaTypes.schemaType1;
  public static final SchemaParameter PARAMETER_02 = SchemaTypes.schemaType2;
  public static final SchemaParameter PARAMETER_03 = SchemaTypes.schemaType3;
  public static final SchemaParameter PARAMETER_04 = SchemaTypes.schemaType4;
  public static final SchemaParameter PARAMETER_05 = SchemaTypes.schemaType5;
  public static final SchemaParameter PARAMETER_06 = SchemaTypes.schemaType6;
  public static final SchemaParameter PARAMETER_07 = SchemaTypes.schemaType7;
  public static final SchemaParameter PARAMETER_08 = SchemaTypes.schemaType8;
  public static final SchemaParameter PARAMETER_09 = SchemaTypes.schemaType9;
  public static final SchemaParameter PARAMETER_10 = SchemaTypes.schemaType10;
  public static final SchemaParameter PARAMETER_11 = SchemaTypes.schemaType11;
  public static final SchemaParameter PARAMETER_12 = SchemaTypes.schemaType12;
  public static final SchemaParameter PARAMETER_13 = SchemaTypes.schemaType13;
  public static final SchemaParameter PARAMETER_14 = SchemaTypes.schemaType14;
  public static final SchemaParameter PARAMETER_15 = SchemaTypes.schemaType15;
  public static final SchemaParameter PARAMETER_16 = SchemaTypes.schemaType16;
  public static final SchemaParameter PARAMETER_17 = SchemaTypes.schemaType17;
  public static final SchemaParameter PARAMETER_18 = SchemaTypes.schemaType18;
  public static final SchemaParameter PARAMETER_19 = SchemaTypes.schemaType19;
  public static final SchemaParameter PARAMETER_20 = SchemaTypes.schemaType20;
  public static final SchemaParameter PARAMETER_21 = SchemaTypes.schemaType21;
  public static final SchemaParameter PARAMETER_22 = SchemaTypes.schemaType22;
  public static final SchemaParameter PARAMETER_23 = SchemaTypes.schemaType23;
  public static final SchemaParameter PARAMETER_24 = SchemaTypes.schemaType24;
  public static final SchemaParameter PARAMETER_25 = SchemaTypes.schemaType25;
  /**
   * The declarations jump from 25 to 52 here and return to 26 further down. Each field reads a
   * separate source field, so this textual order does not change any value.
   */
  public static final SchemaParameter PARAMETER_52 = SchemaTypes.schemaType52;
  public static final SchemaParameter PARAMETER_53 = SchemaTypes.schemaType53;
  public static final SchemaParameter PARAMETER_54 = SchemaTypes.schemaType54;
  public static final SchemaParameter PARAMETER_55 = SchemaTypes.schemaType55;
  public static final SchemaParameter PARAMETER_56 = SchemaTypes.schemaType56;
  public static final SchemaParameter PARAMETER_57 = SchemaTypes.schemaType57;
  public static final SchemaParameter PARAMETER_58 = SchemaTypes.schemaType58;
  public static final SchemaParameter PARAMETER_59 = SchemaTypes.schemaType59;
  public static final SchemaParameter PARAMETER_60 = SchemaTypes.schemaType60;
  public static final SchemaParameter PARAMETER_61 = SchemaTypes.schemaType61;
  public static final SchemaParameter PARAMETER_62 = SchemaTypes.schemaType62;
  public static final SchemaParameter PARAMETER_63 = SchemaTypes.schemaType63;
  public static final SchemaParameter PARAMETER_64 = SchemaTypes.schemaType64;
  public static final SchemaParameter PARAMETER_65 = SchemaTypes.schemaType65;
  /**
   * Continues the sequence 26 to 51 after the 52 to 65 block. An entry can sit anywhere in the
   * list without affecting the others, as long as its name and source number match.
   */
  public static final SchemaParameter PARAMETER_26 = SchemaTypes.schemaType26;
  public static final SchemaParameter PARAMETER_27 = SchemaTypes.schemaType27;
  public static final SchemaParameter PARAMETER_28 = SchemaTypes.schemaType28;
  public static final SchemaParameter PARAMETER_29 = SchemaTypes.schemaType29;
  public static final SchemaParameter PARAMETER_30 = SchemaTypes.schemaType30;
  public static final SchemaParameter PARAMETER_31 = SchemaTypes.schemaType31;
  public static final SchemaParameter PARAMETER_32 = SchemaTypes.schemaType32;
  public static final SchemaParameter PARAMETER_33 = SchemaTypes.schemaType33;
  public static final SchemaParameter PARAMETER_34 = SchemaTypes.schemaType34;
  public static final SchemaParameter PARAMETER_35 = SchemaTypes.schemaType35;
  public static final SchemaParameter PARAMETER_36 = SchemaTypes.schemaType36;
  public static final SchemaParameter PARAMETER_37 = SchemaTypes.schemaType37;
  public static final SchemaParameter PARAMETER_38 = SchemaTypes.schemaType38;
  public static final SchemaParameter PARAMETER_39 = SchemaTypes.schemaType39;
  public static final SchemaParameter PARAMETER_40 = SchemaTypes.schemaType40;
  public static final SchemaParameter PARAMETER_41 = SchemaTypes.schemaType41;
  public static final SchemaParameter PARAMETER_42 = SchemaTypes.schemaType42;
  public static final SchemaParameter PARAMETER_43 = SchemaTypes.schemaType43;
  public static final SchemaParameter PARAMETER_44 = SchemaTypes.schemaType44;
  public static final SchemaParameter PARAMETER_45 = SchemaTypes.schemaType45;
  public static final SchemaParameter PARAMETER_46 = SchemaTypes.schemaType46;
  public static final SchemaParameter PARAMETER_47 = SchemaTypes.schemaType47;
  public static final SchemaParameter PARAMETER_48 = SchemaTypes.schemaType48;
  public static final SchemaParameter PARAMETER_49 = SchemaTypes.schemaType49;
  public static final SchemaParameter PARAMETER_50 = SchemaTypes.schemaType50;
  /**
   * This is the last declaration in textual order, though 65 is the highest number; static fields
   * are assigned in the order written when the class initializes.
   */
  public static final SchemaParameter PARAMETER_51 = SchemaTypes.schemaType51;

  /**
   * Private and empty, so the class serves only as a holder of static fields and other classes
   * cannot create an instance.
   */
  private ParameterSets() {
  }
}
